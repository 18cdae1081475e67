/*
 * Holds typed references to the views of fragment_platform_recharge_new, a variant of the recharge
 * screen. In place of a list and tab include, it has device-number and expiry texts, two nested
 * scroll views and a container for added rows. The static inflate and bind factories pass
 * R.layout.fragment_platform_recharge_new to ViewDataBinding's inflateInternal or bind, with the
 * no-component overloads supplying DataBindingUtil's default component. The concrete binding
 * returned by those calls locates the views and passes them to the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class FragmentPlatformRechargeNewBinding extends ViewDataBinding {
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
    public final LinearLayout llListAdd;
    /**
     * Two separate NestedScrollView references are exposed; programPlayParentScroll and
     * programPlayMusicListScroll are distinct views.
     */
    @NonNull
    public final NestedScrollView programPlayMusicListScroll;
    @NonNull
    public final NestedScrollView programPlayParentScroll;
    @NonNull
    public final Button submit;
    @NonNull
    public final TextView tvDeviceNumber;
    @NonNull
    public final TextView tvServiceExpireTime;

    /**
     * The parameter order must match the order in which the concrete subclass casts its slots,
     * since each argument is stored by position.
     */
    protected FragmentPlatformRechargeNewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView amount, CheckBox checkBox1, CheckBox checkBox2,
            LinearLayout itemWx, LinearLayout itemZfb, LinearLayout llListAdd,
            NestedScrollView programPlayMusicListScroll, NestedScrollView programPlayParentScroll,
            Button submit, TextView tvDeviceNumber, TextView tvServiceExpireTime) {
        // The base class receives the component, root and observed-field count before any view
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.itemWx = itemWx;
        this.itemZfb = itemZfb;
        this.llListAdd = llListAdd;
        this.programPlayMusicListScroll = programPlayMusicListScroll;
        this.programPlayParentScroll = programPlayParentScroll;
        this.submit = submit;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvServiceExpireTime = tvServiceExpireTime;
    }

    @NonNull
    public static FragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is filled in, and the call goes to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, adding the result only when attachToRoot
        // is true, and returns its mapped binding.
        return ViewDataBinding.<FragmentPlatformRechargeNewBinding>inflateInternal(inflater, R.layout.fragment_platform_recharge_new, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is filled in, and the call goes to the two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlatformRechargeNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and false, the returned root is detached, so the caller must add it
        // to a container.
        return ViewDataBinding.<FragmentPlatformRechargeNewBinding>inflateInternal(inflater, R.layout.fragment_platform_recharge_new, null, false, component);
    }

    public static FragmentPlatformRechargeNewBinding bind(@NonNull View view) {
        // Binds using DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlatformRechargeNewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes view came from fragment_platform_recharge_new.
        return (FragmentPlatformRechargeNewBinding)bind(component, view, R.layout.fragment_platform_recharge_new);
    }
}
