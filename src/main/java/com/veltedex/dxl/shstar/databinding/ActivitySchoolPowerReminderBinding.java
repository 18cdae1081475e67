/*
 * Holds typed references to the views with ids in the activity_school_power_reminder layout, plus
 * the included nav-bar binding, and offers static factories that inflate or bind that layout. A
 * subclass passes the already-resolved views into the protected constructor, which stores each in
 * a final public field, so callers read views as fields instead of looking them up by id. The
 * overloads without a component use DataBindingUtil's default component. Inflating ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind, both with the same
 * layout id.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so a subclass supplies the view lookup and rebinding. Callers obtain instances through
 * inflate or bind.
 */
public abstract class ActivitySchoolPowerReminderBinding extends ViewDataBinding {
    @NonNull
    public final TextView bjnz2Tv;
    @NonNull
    public final TextView bjnz3Tv;
    @NonNull
    public final CheckBox cbApp1;
    @NonNull
    public final CheckBox cbPhone1;
    @NonNull
    public final CheckBox cbSms1;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CardView cvMap;
    @NonNull
    public final FrameLayout flPowerCheckBox;
    /**
     * A binding for the included nav-bar layout rather than a raw view, so its own fields and
     * pending bindings are reached through it.
     */
    @NonNull
    public final ViewBaseNavBarBinding header;
    @NonNull
    public final ImageView ivYtzxSzfdBanner;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layoutItem1;
    @NonNull
    public final LinearLayout layoutItem2;
    @NonNull
    public final LinearLayout layoutItem3;
    /**
     * Typed as TextView, although most fields with this prefix are LinearLayout. A subclass must
     * cast the matching slot to TextView.
     */
    @NonNull
    public final TextView llConfirm;
    @NonNull
    public final LinearLayout llDel;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    public final LinearLayout llItem0;
    @NonNull
    public final LinearLayout llItem1;
    @NonNull
    public final LinearLayout llItem2;
    @NonNull
    public final LinearLayout llItem3;
    @NonNull
    public final LinearLayout llPowerTime1;
    /**
     * An ImageView, not a layout, so it cannot be used as a container of child views.
     */
    @NonNull
    public final ImageView llPowerTime2;
    @NonNull
    public final LinearLayout llTime1;
    @NonNull
    public final LinearLayout llTime2;
    @NonNull
    public final LinearLayout llTime3;
    @NonNull
    public final FrameLayout mapFlDialog;
    /**
     * The RelativeLayout at the root of the inflated layout.
     */
    @NonNull
    public final RelativeLayout rlRootview;
    @NonNull
    public final Spinner spinner2;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvSms;
    @NonNull
    public final TextView tvText1;
    @NonNull
    public final TextView tvText2;
    @NonNull
    public final TextView tvText3;
    @NonNull
    public final TextView tvTime2;
    @NonNull
    public final TextView tvTime3;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track. The remaining
     * arguments are assigned one to one, in this order, to the fields, so a caller that swaps two
     * of the same type gets mismatched fields with no error.
     */
    protected ActivitySchoolPowerReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView bjnz2Tv, TextView bjnz3Tv, CheckBox cbApp1, CheckBox cbPhone1, CheckBox cbSms1,
        CheckBox checkBox1, CardView cvMap, FrameLayout flPowerCheckBox,
        ViewBaseNavBarBinding header, ImageView ivYtzxSzfdBanner, LinearLayout layout1,
        LinearLayout layoutItem1, LinearLayout layoutItem2, LinearLayout layoutItem3,
        TextView llConfirm, LinearLayout llDel, LinearLayout llEdit, LinearLayout llItem,
        LinearLayout llItem0, LinearLayout llItem1, LinearLayout llItem2, LinearLayout llItem3,
        LinearLayout llPowerTime1, ImageView llPowerTime2, LinearLayout llTime1,
        LinearLayout llTime2, LinearLayout llTime3, FrameLayout mapFlDialog,
        RelativeLayout rlRootview, Spinner spinner2, TextView tvPhone, TextView tvSms,
        TextView tvText1, TextView tvText2, TextView tvText3, TextView tvTime2, TextView tvTime3,
        TextView tvTips, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bjnz2Tv = bjnz2Tv;
        this.bjnz3Tv = bjnz3Tv;
        this.cbApp1 = cbApp1;
        this.cbPhone1 = cbPhone1;
        this.cbSms1 = cbSms1;
        this.checkBox1 = checkBox1;
        this.cvMap = cvMap;
        this.flPowerCheckBox = flPowerCheckBox;
        this.header = header;
        this.ivYtzxSzfdBanner = ivYtzxSzfdBanner;
        this.layout1 = layout1;
        this.layoutItem1 = layoutItem1;
        this.layoutItem2 = layoutItem2;
        this.layoutItem3 = layoutItem3;
        this.llConfirm = llConfirm;
        this.llDel = llDel;
        this.llEdit = llEdit;
        this.llItem = llItem;
        this.llItem0 = llItem0;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.llPowerTime1 = llPowerTime1;
        this.llPowerTime2 = llPowerTime2;
        this.llTime1 = llTime1;
        this.llTime2 = llTime2;
        this.llTime3 = llTime3;
        this.mapFlDialog = mapFlDialog;
        this.rlRootview = rlRootview;
        this.spinner2 = spinner2;
        this.tvPhone = tvPhone;
        this.tvSms = tvSms;
        this.tvText1 = tvText1;
        this.tvText2 = tvText2;
        this.tvText3 = tvText3;
        this.tvTime2 = tvTime2;
        this.tvTime3 = tvTime3;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }
    /**
     * Inflates without a parent, so the root is not attached and gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivitySchoolPowerReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a root and attachToRoot false, the parent supplies layout params without adding the
     * view. With true, the view is also added.
     */
    @NonNull
    public static ActivitySchoolPowerReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates activity_school_power_reminder and returns the binding for that
     * layout id, typed by the explicit type argument.
     */
    @NonNull
    @Deprecated
    public static ActivitySchoolPowerReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySchoolPowerReminderBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_school_power_reminder, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolPowerReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySchoolPowerReminderBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_school_power_reminder, null, false, component);
    }
    /**
     * Binds an already-inflated view using the default component. The view should be the root of
     * this layout.
     */
    public static ActivitySchoolPowerReminderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySchoolPowerReminderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the layout id resolves to this binding type. A view from another layout
        // yields a binding of a different class.
        return (ActivitySchoolPowerReminderBinding)bind(component, view, com.veltedex.dxl.shstar.R.layout.activity_school_power_reminder);
    }
}
