/*
 * Holds typed references to the three views of the fragment_msg layout: the empty-state container,
 * the refresh layout and the list. Its static factories inflate that layout or bind to an existing
 * view. Each convenience overload supplies DataBindingUtil's default component and delegates to a
 * deprecated overload, which calls ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_msg.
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
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMsgBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The field named swiperefreshlayout is the RecyclerView, not the SmartRefreshLayout.
     */
    @NonNull
    public final RecyclerView swiperefreshlayout;

    protected FragmentMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout noData, SmartRefreshLayout refreshLayout, RecyclerView swiperefreshlayout) {
        // The base class stores the component, root and local field count; the views are then kept
        // as final references.
        super(_bindingComponent, _root, _localFieldCount);
        this.noData = noData;
        this.refreshLayout = refreshLayout;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view comes back attached to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<FragmentMsgBinding>inflateInternal(inflater, R.layout.fragment_msg, null, false, component);
    }

    public static FragmentMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMsgBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_msg for this cast to succeed.
        return (FragmentMsgBinding)bind(component, view, R.layout.fragment_msg);
    }
}
