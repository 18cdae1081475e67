/*
 * Concrete binding for activity_t013_warn: it finds the layout's views, passes them to the
 * abstract parent and rebinds the included navigation bar. Construction runs mapBindings with two
 * static tables, registers header as a contained binding, then calls invalidateAll. Changes to
 * header and invalidateAll set bits in mDirtyFlags. executeBindings clears them and runs header's
 * bindings, and hasPendingBindings reports work pending here or in header.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityT013WarnBindingImpl extends ActivityT013WarnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: 0 is the root LinearLayout, 1 the included nav bar, 2 to 15 the views
        // mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        // Maps view ids to bindings slots; the constructor reads the same numbers, e.g. cbApp1
        // from slot 11, so both must agree.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivYtzx_szfd_banner, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvSms, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTips, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbSms1, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem2, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbPhone1, 9);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem3, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.cbApp1, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvItem1, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTip1, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvTip2, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llPhone, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityT013WarnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 16-element array handed to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityT013WarnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering header as field 0; arguments follow the
        // parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[7]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then tags the root with this binding so later
        // bind calls can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any header bit is dropped, but the nonzero value still marks
                // a rebind as pending.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because onChangeHeader and executeBindings change the flags too.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Nothing is stored; any id and value yields true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // fieldId 0 means the whole header changed; it sets bit 0x1 (flags 0 become 0x1), and
        // returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting in one locked step means a change during binding sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
