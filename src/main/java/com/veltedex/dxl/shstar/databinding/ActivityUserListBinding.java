/*
 * Holds typed references to the views of activity_user_list: an EditText, the included nav bar
 * binding, a LinearLayout, a SmartRefreshLayout and a RecyclerView. The static inflate overloads
 * load that layout, and the bind overloads attach to a view that is already inflated. The shorter
 * forms substitute DataBindingUtil's default component, then delegate to the deprecated ones.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("rawtypes")
public abstract class ActivityUserListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText etUsername;

    /**
     * A nested binding for the included layout rather than a View; its views are reached through
     * it.
     */
    @NonNull
    public final com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding header;

    @NonNull
    public final android.widget.LinearLayout noData;

    /**
     * SmartRefreshLayout comes from an outside library, so this layout inflates only when that
     * library is on the classpath.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Despite its field name this is a RecyclerView; go by the field type, not the name, when
     * attaching an adapter.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView swiperefreshlayout;

    /**
     * Fields are assigned once here, and a subclass must pass the views in this exact order.
     */
    protected ActivityUserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etUsername
        , com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding header
        , android.widget.LinearLayout noData
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView swiperefreshlayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etUsername = etUsername;
        this.header = header;
        this.noData = noData;
        this.refreshLayout = refreshLayout;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    /**
     * Uses the default component; with attachToRoot false the parent only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityUserListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Loads activity_user_list through inflateInternal with the caller's component.
     */
    @NonNull
    @Deprecated
    public static ActivityUserListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_user_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityUserListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static ActivityUserListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityUserListBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_user_list, null, false, component);
    }
    /**
     * Attaches to a view already inflated from activity_user_list, looking it up by that layout
     * id.
     */
    public static ActivityUserListBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUserListBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityUserListBinding)bind(component, view, com.veltedex.dxl.shstar.R.layout.activity_user_list);
    }
}
