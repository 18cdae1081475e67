/*
 * Declares typed, final view references for the activity_timing_switch layout and the static entry
 * points that produce them. The inflate overloads load that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The forms without a component fill in DataBindingUtil's default component, then
 * delegate to the deprecated variants that take it explicitly. A concrete subclass supplies the
 * constructor arguments by matching views in the tree, so every field is set once at construction
 * and stays fixed for the life of the binding.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Each public field is assigned once in the constructor, so callers read views straight from the
 * binding instead of calling findViewById; the NonNull marks promise callers a value for every
 * slot.
 */
@SuppressWarnings("rawtypes")
public abstract class ActivityTimingSwitchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox checkBox1;

    @NonNull
    public final android.widget.CheckBox checkBox2;

    /**
     * Unlike the other fields this is a nested binding for an included layout, not a View, so the
     * nav bar's own views are reached through it.
     */
    @NonNull
    public final com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding header;

    @NonNull
    public final android.widget.LinearLayout llInterceptStrange;

    @NonNull
    public final android.widget.LinearLayout llItem1;

    @NonNull
    public final android.widget.LinearLayout llItem2;

    @NonNull
    public final android.widget.LinearLayout llLayout1;

    @NonNull
    public final android.widget.LinearLayout llMdr1;

    @NonNull
    public final android.widget.LinearLayout llMdr2;

    @NonNull
    public final android.widget.LinearLayout llSave;

    @NonNull
    public final android.widget.TextView mdr1Tv;

    @NonNull
    public final android.widget.TextView mdr2Tv;

    @NonNull
    public final android.widget.RelativeLayout rlRootview;

    @NonNull
    public final android.widget.TextView tvContent2;

    @NonNull
    public final android.widget.TextView tvSbumit;

    @NonNull
    public final android.widget.TextView tvTime1;

    @NonNull
    public final android.widget.TextView tvTime2;

    /**
     * Arguments arrive in alphabetical field order, not layout order; a subclass must pass each
     * view in exactly this position, or the wrong view lands in a field or its cast fails at
     * runtime.
     */
    protected ActivityTimingSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox checkBox1
        , android.widget.CheckBox checkBox2
        , com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding header
        , android.widget.LinearLayout llInterceptStrange
        , android.widget.LinearLayout llItem1
        , android.widget.LinearLayout llItem2
        , android.widget.LinearLayout llLayout1
        , android.widget.LinearLayout llMdr1
        , android.widget.LinearLayout llMdr2
        , android.widget.LinearLayout llSave
        , android.widget.TextView mdr1Tv
        , android.widget.TextView mdr2Tv
        , android.widget.RelativeLayout rlRootview
        , android.widget.TextView tvContent2
        , android.widget.TextView tvSbumit
        , android.widget.TextView tvTime1
        , android.widget.TextView tvTime2
    ) {
        // _localFieldCount sizes the superclass's table of observed objects, one entry per object
        // whose changes this binding listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.header = header;
        this.llInterceptStrange = llInterceptStrange;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llLayout1 = llLayout1;
        this.llMdr1 = llMdr1;
        this.llMdr2 = llMdr2;
        this.llSave = llSave;
        this.mdr1Tv = mdr1Tv;
        this.mdr2Tv = mdr2Tv;
        this.rlRootview = rlRootview;
        this.tvContent2 = tvContent2;
        this.tvSbumit = tvSbumit;
        this.tvTime1 = tvTime1;
        this.tvTime2 = tvTime2;
    }

    /**
     * Convenience form that uses the default component; with attachToRoot false the parent only
     * supplies layout parameters and the returned root is not added to it.
     */
    @NonNull
    public static ActivityTimingSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id and the caller's component to inflateInternal, which inflates the view
     * tree and returns the binding built for it.
     */
    @NonNull
    @Deprecated
    public static ActivityTimingSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityTimingSwitchBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_timing_switch, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the root view gets no layout parameters from a container until
     * it is added somewhere.
     */
    @NonNull
    public static ActivityTimingSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes null and false for parent and attach, which matches the parentless overload above.
     */
    @NonNull
    @Deprecated
    public static ActivityTimingSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityTimingSwitchBinding>inflateInternal(inflater, com.veltedex.dxl.shstar.R.layout.activity_timing_switch, null, false, component);
    }
    /**
     * Use this when the view was inflated elsewhere; the view must come from
     * activity_timing_switch.
     */
    public static ActivityTimingSwitchBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to the inherited bind with this layout id and casts the result; a view from a
     * different layout would not yield this type.
     */
    @Deprecated
    public static ActivityTimingSwitchBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityTimingSwitchBinding)bind(component, view, com.veltedex.dxl.shstar.R.layout.activity_timing_switch);
    }
}
