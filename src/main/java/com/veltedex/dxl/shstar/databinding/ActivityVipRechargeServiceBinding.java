/*
 * Exposes typed references to the views of activity_vip_recharge_service, with the included nav
 * bar available as the nested header binding. The static entry points either inflate that layout
 * or attach to a view already built from it. Overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call inflateInternal or the inherited bind with
 * the activity_vip_recharge_service layout id. A concrete subclass fills every field through the
 * constructor, and the fields never change afterwards.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * All twenty-seven fields are final and set only in the constructor; NonNull tells callers that
 * each one holds a view, or the nested binding, rather than null.
 */
@SuppressWarnings("rawtypes")
public abstract class ActivityVipRechargeServiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amount;

    @NonNull
    public final android.widget.CheckBox checkBox1;

    @NonNull
    public final android.widget.CheckBox checkBox2;

    @NonNull
    public final android.widget.HorizontalScrollView hScroll;

    @NonNull
    public final android.widget.HorizontalScrollView hScroll1;

    /**
     * Nested binding for the included layout, not a View; go through it to reach the nav bar's own
     * views.
     */
    @NonNull
    public final com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding header;

    @NonNull
    public final android.widget.LinearLayout itemWx;

    @NonNull
    public final android.widget.LinearLayout itemZfb;

    @NonNull
    public final android.widget.ImageView ivImage3;

    @NonNull
    public final android.widget.ImageView ivTab;

    @NonNull
    public final android.widget.ImageView ivVipBg1;

    @NonNull
    public final android.widget.ImageView ivVipBg2;

    @NonNull
    public final android.widget.ImageView ivVipFunctionIntroduction1;

    @NonNull
    public final android.widget.ImageView ivVipFunctionIntroduction2;

    @NonNull
    public final android.widget.TextView jichuText;

    @NonNull
    public final android.widget.LinearLayout llLayout1;

    @NonNull
    public final android.widget.LinearLayout llVip1;

    @NonNull
    public final android.widget.LinearLayout llVip3;

    @NonNull
    public final android.widget.TextView moneyflag;

    /**
     * Although its name reads like an action, this field is a LinearLayout, so a click listener
     * goes on the container rather than on a button.
     */
    @NonNull
    public final android.widget.LinearLayout submit;

    @NonNull
    public final android.widget.TextView tvAfterTime;

    @NonNull
    public final android.widget.TextView tvDeviceNumber;

    @NonNull
    public final android.widget.TextView tvIllustrate;

    @NonNull
    public final android.widget.TextView tvTip1;

    @NonNull
    public final android.widget.TextView tvTip2;

    @NonNull
    public final android.widget.TextView tvTip3;

    @NonNull
    public final android.widget.TextView tvVip1;

    /**
     * Parameters follow alphabetical field order; a subclass that passes an array slot in the
     * wrong position would assign the wrong view or fail its cast.
     */
    protected ActivityVipRechargeServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amount
        , android.widget.CheckBox checkBox1
        , android.widget.CheckBox checkBox2
        , android.widget.HorizontalScrollView hScroll
        , android.widget.HorizontalScrollView hScroll1
        , com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding header
        , android.widget.LinearLayout itemWx
        , android.widget.LinearLayout itemZfb
        , android.widget.ImageView ivImage3
        , android.widget.ImageView ivTab
        , android.widget.ImageView ivVipBg1
        , android.widget.ImageView ivVipBg2
        , android.widget.ImageView ivVipFunctionIntroduction1
        , android.widget.ImageView ivVipFunctionIntroduction2
        , android.widget.TextView jichuText
        , android.widget.LinearLayout llLayout1
        , android.widget.LinearLayout llVip1
        , android.widget.LinearLayout llVip3
        , android.widget.TextView moneyflag
        , android.widget.LinearLayout submit
        , android.widget.TextView tvAfterTime
        , android.widget.TextView tvDeviceNumber
        , android.widget.TextView tvIllustrate
        , android.widget.TextView tvTip1
        , android.widget.TextView tvTip2
        , android.widget.TextView tvTip3
        , android.widget.TextView tvVip1
    ) {
        // _localFieldCount sizes the superclass's table of observed objects, one entry per object
        // whose changes this binding listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.hScroll = hScroll;
        this.hScroll1 = hScroll1;
        this.header = header;
        this.itemWx = itemWx;
        this.itemZfb = itemZfb;
        this.ivImage3 = ivImage3;
        this.ivTab = ivTab;
        this.ivVipBg1 = ivVipBg1;
        this.ivVipBg2 = ivVipBg2;
        this.ivVipFunctionIntroduction1 = ivVipFunctionIntroduction1;
        this.ivVipFunctionIntroduction2 = ivVipFunctionIntroduction2;
        this.jichuText = jichuText;
        this.llLayout1 = llLayout1;
        this.llVip1 = llVip1;
        this.llVip3 = llVip3;
        this.moneyflag = moneyflag;
        this.submit = submit;
        this.tvAfterTime = tvAfterTime;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvIllustrate = tvIllustrate;
        this.tvTip1 = tvTip1;
        this.tvTip2 = tvTip2;
        this.tvTip3 = tvTip3;
        this.tvVip1 = tvVip1;
    }

    /**
     * Default-component form; with attachToRoot false the parent only supplies layout parameters
     * and the root is returned unattached.
     */
    @NonNull
    public static ActivityVipRechargeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id, parent, attach flag and component to inflateInternal, which inflates
     * the tree and builds the binding for it.
     */
    @NonNull
    @Deprecated
    public static ActivityVipRechargeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipRechargeServiceBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_vip_recharge_service, root, attachToRoot, component);
    }
    /**
     * Parentless form that uses the default component.
     */
    @NonNull
    public static ActivityVipRechargeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false, so the root has no parent and gets no layout parameters from one.
     */
    @NonNull
    @Deprecated
    public static ActivityVipRechargeServiceBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityVipRechargeServiceBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_vip_recharge_service, null, false, component);
    }
    /**
     * For a view already inflated from activity_vip_recharge_service; the default component is
     * filled in.
     */
    public static ActivityVipRechargeServiceBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The inherited bind looks up the binding by layout id and the result is cast; a view from
     * another layout would not produce this type.
     */
    @Deprecated
    public static ActivityVipRechargeServiceBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityVipRechargeServiceBinding)bind(component, view, com.veltedex.dxl.shstar.R.layout.activity_vip_recharge_service);
    }
}
