/*
 * Holds typed references to the views of fragment_platform_recharge: an amount field, two
 * checkboxes inside two selectable rows, a remarks text, a submit button, a list, and tabLayout1,
 * which is the nested binding of an included segmented-control layout. The static inflate and bind
 * factories resolve to ViewDataBinding's inflateInternal or bind with this layout id. The
 * no-component overloads fill in DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;

public abstract class FragmentPlatformRechargeBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final LinearLayout itemWx;
    @NonNull
    public final LinearLayout itemZfb;
    @NonNull
    public final TextView remarks;
    @NonNull
    public final Button submit;
    @NonNull
    public final RecyclerView swiperefreshlayout;
    /**
     * tabLayout1 is a binding object, not a View. The included layout's views are reached through
     * it, and its pending work is tied to this binding's own rebind cycle.
     */
    @NonNull
    public final ViewProSegmentedControlButton3Binding tabLayout1;

    /**
     * The views arrive already located and cast by the concrete subclass; this constructor only
     * stores them.
     */
    protected FragmentPlatformRechargeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView amount, CheckBox checkBox1, CheckBox checkBox2,
            LinearLayout itemWx, LinearLayout itemZfb, TextView remarks, Button submit,
            RecyclerView swiperefreshlayout, ViewProSegmentedControlButton3Binding tabLayout1) {
        // _localFieldCount tells the base class how many observed local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.itemWx = itemWx;
        this.itemZfb = itemZfb;
        this.remarks = remarks;
        this.submit = submit;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tabLayout1 = tabLayout1;
    }

    @NonNull
    public static FragmentPlatformRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlatformRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_platform_recharge into root, adds it to root
        // only when attachToRoot is true, and returns the binding mapped to that layout.
        return ViewDataBinding.<FragmentPlatformRechargeBinding>inflateInternal(inflater, R.layout.fragment_platform_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlatformRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlatformRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the returned root is detached and has no container layout
        // params.
        return ViewDataBinding.<FragmentPlatformRechargeBinding>inflateInternal(inflater, R.layout.fragment_platform_recharge, null, false, component);
    }

    public static FragmentPlatformRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlatformRechargeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view was inflated from fragment_platform_recharge.
        return (FragmentPlatformRechargeBinding)bind(component, view, R.layout.fragment_platform_recharge);
    }
}
