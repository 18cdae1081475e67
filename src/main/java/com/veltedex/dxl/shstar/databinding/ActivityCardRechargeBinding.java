/*
 * Abstract holder for the views of the activity_card_recharge layout, plus static inflate and bind
 * entry points. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and every bind overload ends in ViewDataBinding.bind, so the library picks the concrete
 * subclass. The constructor just stores the five references, which stay fixed because the fields
 * are final.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCardRechargeBinding extends ViewDataBinding {
    @NonNull
    public final ViewBaseNavBarBinding header;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Typed RecyclerView; the SmartRefreshLayout is the separate refreshLayout field.
     */
    @NonNull
    public final RecyclerView swiperefreshlayout;
    @NonNull
    public final TextView title;

    /**
     * Argument order must match the casts in ActivityCardRechargeBindingImpl, which pass slots 1,
     * 5, 3, 4 and 2 in that order.
     */
    protected ActivityCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewBaseNavBarBinding header, LinearLayout noData, SmartRefreshLayout refreshLayout,
        RecyclerView swiperefreshlayout, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.noData = noData;
        this.refreshLayout = refreshLayout;
        this.swiperefreshlayout = swiperefreshlayout;
        this.title = title;
    }

    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_card_recharge, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityCardRechargeBinding>inflateInternal(inflater, R.layout.activity_card_recharge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller adds getRoot() to a container.
        return ViewDataBinding.<ActivityCardRechargeBinding>inflateInternal(inflater, R.layout.activity_card_recharge, null, false, component);
    }

    public static ActivityCardRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by layout id and casts it to this type.
        return (ActivityCardRechargeBinding)bind(component, view, R.layout.activity_card_recharge);
    }
}
