/*
 * Builds a full-screen dialog for binding a device by scanning a code or by typing it in, and
 * forwards those taps to the OnItemClickListener given at construction. builder() inflates the
 * layout, wires every click handler and creates the Dialog, so it must run before setCancelable,
 * setCanceledOnTouchOutside, show or tvPending, which all use fields that builder() assigns.
 * tvPending then chooses which of the pending-requests banner, the close icon and the two text
 * buttons are visible. The close icon either dismisses the dialog or finishes the host Activity,
 * depending on LoginData's user type and the size of HomePageTabAction's list.
 */
package com.veltedex.dxl.shstar.components;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltedex.dxl.shstar.R;
import com.veltedex.dxl.shstar.action.HomePageTabAction;
import com.veltedex.dxl.shstar.base.BaseApplication;
import com.veltedex.dxl.shstar.data.LoginData;

import java.util.Objects;

/**
 * 添加设备Dialog
 */
public class DeviceBindingPageDialog {
    private Context context;
    private Dialog dialog;
    private Display display;
    LinearLayout itemPending;
    ImageView ivClose1;
    TextView tvPending;
    TextView tvClose1;
    TextView tvClose2;
    private boolean showTitle = false;

    private OnItemClickListener listener;

    /**
     * Caches the default display so builder() can size the content to the screen, and keeps the
     * listener for the click handlers; a null listener only fails later, when one of the forwarded
     * areas is tapped.
     */
    public DeviceBindingPageDialog(Context context,OnItemClickListener listener){
        this.context=context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        this.listener=listener;
    }

    /**
     * Each call inflates a fresh view and creates a new Dialog, replacing the earlier view fields
     * and dialog, so setters called before this call are lost.
     */
    public DeviceBindingPageDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(R.layout.view_device_binding_page, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());
        // Setting both minimums to the display size makes the content at least as large as the
        // screen.
        view.setMinimumHeight(display.getHeight());
        // 获取自定义Dialog布局中的控件
        LinearLayout llScanCodeBinding = (LinearLayout) view.findViewById(R.id.llScanCodeBinding);
        itemPending = (LinearLayout) view.findViewById(R.id.itemPending);
        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose1 = (ImageView) view.findViewById(R.id.ivClose1);
        tvPending = (TextView) view.findViewById(R.id.tvPending);
        tvClose1 = (TextView) view.findViewById(R.id.tvClose1);
        tvClose2 = (TextView) view.findViewById(R.id.tvClose2);
        tvPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onTvPendingClick();
            }
        });
        // This icon only hides the pending banner; the dialog stays open.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemPending.setVisibility(View.GONE);
            }
        });

        llScanCodeBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onScanCodeClick();
            }
        });
        //输入绑定
        LinearLayout tvInputBinding=view.findViewById(R.id.llInputBinding);
        tvInputBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onInputClick();
            }
        });
        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle2);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero window offsets keep the dialog at the position its style's gravity gives, with no
        // shift.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        ivClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // User type 2 always just dismisses; any other type finishes the host Activity
                // when the tab list is empty, else dismisses. Example: type 1 with an empty list
                // gives size 0 <= 0, so the Activity finishes; this cast requires the context to
                // be an Activity.
                if (LoginData.INSTANCE.getUserType() == 2) {
                    dialog.dismiss();
                } else {
                    if (HomePageTabAction.INSTANCE.getList().size() <= 0) {
                        ((Activity) context).finish();
                    } else {
                        dialog.dismiss();
                    }

                }
            }
        });
        tvClose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication application = BaseApplication.instance();
                // Throws NullPointerException before toLogin is reached if no application instance
                // is available.
                Objects.requireNonNull(application);
                BaseApplication application1 = (BaseApplication) application;
                application.toLogin();
            }
        });
        tvClose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Terminates the process with exit status 0.
                System.exit(0);
                ((Activity) context).finish();
            }
        });

        return this;
    }

    public DeviceBindingPageDialog setTitle(String title){
        showTitle=true;
        return this;
    }
    /**
     * Needs builder() to have run first, since dialog is only created there.
     */
    public DeviceBindingPageDialog setCancelable(boolean cancel){
        dialog.setCancelable(cancel);
        return this;
    }
    public DeviceBindingPageDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    public void show() {
        dialog.show();
    }

    /**
     * The null check makes a call before builder() a no-op instead of throwing.
     */
    public void dismiss(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    /**
     * s is a count of pending items. Example: s = 3 shows the banner with text built from 3, shows
     * the close icon and hides both text buttons; s = 0 hides the banner as well. If isId is true
     * and the user type is 2, the two text buttons replace the close icon whatever s is; a null
     * isId throws on unboxing.
     */
    public void tvPending(int s, Boolean isId) {
        if (s > 0) {
            tvPending.setText("您有" + s + "条待处理申请 >>");
            itemPending.setVisibility(View.VISIBLE);
            tvClose1.setVisibility(View.GONE);
            tvClose2.setVisibility(View.GONE);
            ivClose1.setVisibility(View.VISIBLE);
        } else {
            itemPending.setVisibility(View.GONE);
            tvClose1.setVisibility(View.GONE);
            tvClose2.setVisibility(View.GONE);
            ivClose1.setVisibility(View.VISIBLE);
        }

        if (isId && LoginData.INSTANCE.getUserType()==2){
            tvClose1.setVisibility(View.VISIBLE);
            tvClose2.setVisibility(View.VISIBLE);
            ivClose1.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for the scan-code area, the input area and the pending-requests text, each called
     * on the main thread from a view click.
     */
    public interface OnItemClickListener {
        void onScanCodeClick();
        void onInputClick();
        void onTvPendingClick();
    }
}
