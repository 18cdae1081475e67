/*
 * Abstract holder for the activity_change_mobile_phone_number layout: the included nav bar binding
 * and two LinearLayouts, set once in the constructor and final thereafter. The inflate overloads
 * end in ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in
 * ViewDataBinding.bind. When the caller gives no component, the default one from DataBindingUtil
 * is filled in.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityChangeMobilePhoneNumberBinding extends ViewDataBinding {
    /**
     * Typed as a binding of its own rather than a View.
     */
    @NonNull
    public final ViewBaseNavBarBinding header;
    @NonNull
    public final LinearLayout itemPV;
    @NonNull
    public final LinearLayout itemSMS;

    /**
     * _localFieldCount is forwarded to ViewDataBinding, which sizes its field-listener table from
     * it. Subclasses must pass the three views in this order.
     */
    protected ActivityChangeMobilePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewBaseNavBarBinding header, LinearLayout itemPV, LinearLayout itemSMS) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.itemPV = itemPV;
        this.itemSMS = itemSMS;
    }

    @NonNull
    public static ActivityChangeMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChangeMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Attaches the new tree to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityChangeMobilePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_mobile_phone_number, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangeMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityChangeMobilePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment; the caller must add getRoot() to a container itself.
        return ViewDataBinding.<ActivityChangeMobilePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_mobile_phone_number, null, false, component);
    }

    public static ActivityChangeMobilePhoneNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityChangeMobilePhoneNumberBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Finds the binding by layout id and casts it to this type.
        return (ActivityChangeMobilePhoneNumberBinding)bind(component, view, R.layout.activity_change_mobile_phone_number);
    }
}
