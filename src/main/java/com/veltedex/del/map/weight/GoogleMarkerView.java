/*
 * Builds the marker layout in code: a vertical column whose top row holds the left image and the
 * stacked texts, with the icon underneath. Setters write into the views directly, and the text
 * getters read back from them.
 */
package com.veltedex.del.map.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A marker drawn from views: a bubble (rootll) holding an optional left image (ivImg2) and up to
 * four lines of text (titleTv1, titleTv, titleTv2, titleTv3), above the marker icon (ivImg).
 * Setting a text or the icon shows its view; callers hide the parts they do not use.
 */
public class GoogleMarkerView extends LinearLayout {
    /**
     * Public so callers can hide, style or fill parts the setters do not cover, such as ivImg2.
     */
    public final LinearLayout rootll;
    public final ImageView ivImg2;
    public final TextView titleTv1;
    public final TextView titleTv;
    public final TextView titleTv2;
    public final TextView titleTv3;
    public final ImageView ivImg;
    /**
     * Kept so getIcon returns the bitmap last passed to setIcon, null included.
     */
    private Bitmap icon;

    public GoogleMarkerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        rootll = new LinearLayout(context);
        rootll.setGravity(Gravity.CENTER);
        // Six density-independent pixels; at density 3 that is 18 px on each side.
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        rootll.setPadding(pad, pad, pad, pad);
        ivImg2 = new ImageView(context);
        rootll.addView(ivImg2);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        // Creation order is display order: titleTv1 sits on top, then titleTv, titleTv2 and
        // titleTv3.
        titleTv1 = text(context, texts);
        titleTv = text(context, texts);
        titleTv2 = text(context, texts);
        titleTv3 = text(context, texts);
        rootll.addView(texts);
        addView(rootll);
        ivImg = new ImageView(context);
        addView(ivImg);
    }

    private static TextView text(Context context, LinearLayout parent) {
        TextView tv = new TextView(context);
        // 12 scaled pixels, the unit setTextSize uses by default.
        tv.setTextSize(12f);
        parent.addView(tv);
        return tv;
    }

    private static void show(TextView tv, String text) {
        tv.setText(text);
        // Any text, even an empty string, makes the line visible.
        tv.setVisibility(View.VISIBLE);
    }

    public String getTitle() {
        return titleTv.getText().toString();
    }

    public void setTitle(String title) {
        show(titleTv, title);
    }

    public String getTitle1() {
        return titleTv1.getText().toString();
    }

    public void setTitle1(String title) {
        show(titleTv1, title);
    }

    public String getTitle2() {
        return titleTv2.getText().toString();
    }

    public void setTitle2(String title) {
        show(titleTv2, title);
    }

    public String getTitle3() {
        return titleTv3.getText().toString();
    }

    public void setTitle3(String title) {
        show(titleTv3, title);
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
        ivImg.setImageBitmap(icon);
        // GONE rather than INVISIBLE, so a null icon takes no space below the bubble.
        ivImg.setVisibility(icon != null ? View.VISIBLE : View.GONE);
    }
}
