/*
 * Holds typed references to the views of the fragment_member_management layout, and gives static
 * factories that either inflate that layout or attach to a view that is already inflated. The
 * constructor only stores the views it is handed. The concrete binding that ViewDataBinding's
 * inflateInternal and bind return is what locates those views. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take one, so
 * every path ends at the same layout resource.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veltedex.dxl.shstar.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMemberManagementBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Despite its name, this field is the RecyclerView; the SmartRefreshLayout is held in
     * refreshLayout.
     */
    @NonNull
    public final RecyclerView swiperefreshlayout;
    @NonNull
    public final TextView tvDeviceNumber;

    protected FragmentMemberManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivQrCode, LinearLayout noData, SmartRefreshLayout refreshLayout,
            RecyclerView swiperefreshlayout, TextView tvDeviceNumber) {
        // The base class receives the binding component, the root view and the count of observed
        // local fields before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.noData = noData;
        this.refreshLayout = refreshLayout;
        this.swiperefreshlayout = swiperefreshlayout;
        this.tvDeviceNumber = tvDeviceNumber;
    }

    @NonNull
    public static FragmentMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_member_management into root, adding the
        // result to root only when attachToRoot is true, and returns the binding mapped to that
        // layout.
        return ViewDataBinding.<FragmentMemberManagementBinding>inflateInternal(inflater, R.layout.fragment_member_management, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMemberManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root with no container layout
        // params, so the caller must add it to a parent.
        return ViewDataBinding.<FragmentMemberManagementBinding>inflateInternal(inflater, R.layout.fragment_member_management, null, false, component);
    }

    public static FragmentMemberManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMemberManagementBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if view was inflated from fragment_member_management; another
        // layout's binding would fail here.
        return (FragmentMemberManagementBinding)bind(component, view, R.layout.fragment_member_management);
    }
}
