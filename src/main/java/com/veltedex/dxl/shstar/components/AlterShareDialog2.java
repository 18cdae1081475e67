package com.veltedex.dxl.shstar.components;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veltedex.dxl.shstar.R;

/**
 * Bottom share sheet; every button dismisses the dialog after notifying the listener, so the
 * listener must never be null.
 */
public class AlterShareDialog2 extends Dialog implements View.OnClickListener {
    TextView positiveButton;
    TextView tvShareWeiXin, tvShareQq, tvShareLink;

    private Display display;
    private AlterDialogListener listener;

    public AlterShareDialog2(Context context, AlterDialogListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        init(context);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        listener.onPositive();
    }

    private void init(Context context) {
        setCancelable(true);
        // Must come before setContentView, which fixes the window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_youth_share_alter2, null);
        // Minimum width is the full display width, so the sheet spans the screen.
        view.setMinimumWidth(display.getWidth());

        tvShareWeiXin = view.findViewById(R.id.tv_share_wei_xin);
        tvShareQq = view.findViewById(R.id.tv_share_qq);
        tvShareLink = view.findViewById(R.id.tv_share_link);

        positiveButton = view.findViewById(R.id.positiveButton_alter_cancel);
        positiveButton.setOnClickListener(this);
        tvShareWeiXin.setOnClickListener(this);
        tvShareQq.setOnClickListener(this);
        tvShareLink.setOnClickListener(this);

        setContentView(view);
    }

    /**
     * Shows at once with default window placement.
     */
    public static AlterShareDialog2 getAlterDialog(Context activity, AlterDialogListener listener) {
        AlterShareDialog2 AlterShareDialog = new AlterShareDialog2(activity, listener);
        AlterShareDialog.show();
        return AlterShareDialog;
    }

    /**
     * Returns unshown; the caller must call show(). The window is anchored to the bottom.
     */
    public static AlterShareDialog2 initDialog(Context activity, AlterDialogListener listener) {
        AlterShareDialog2 AlterShareDialog = new AlterShareDialog2(activity, listener);
        Window dialogWindow = AlterShareDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        return AlterShareDialog;
    }

    public void setPositiveButtonText(String str) {
        positiveButton.setText(str);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.positiveButton_alter_cancel:
                listener.onPositive();
                break;
            case R.id.tv_share_wei_xin:
                listener.onWechat();
                break;
            case R.id.tv_share_qq:
                listener.onQQ();
                break;
            case R.id.tv_share_link:
                listener.onCopy();
                break;
            default:
                break;
        }
        // Runs for every click, including ids not handled above.
        dismiss();
    }


    public interface AlterDialogListener {
        void onPositive();

        void onCopy();

        void onQQ();

        void onWechat();

        /**
         * No button in this dialog calls onCircle, onSpace or onWeibo.
         */
        void onCircle();

        void onSpace();

        void onWeibo();
    }
}
