/*
 * Binds the SOS family-number screen's view tree to the typed fields declared in
 * ActivityFamilyNumberSosBinding. mapBindings fills a 35-slot array from a static include table
 * and id table. A private constructor casts the slots into the superclass fields. The included
 * nav-bar binding is the only thing observed. Dirty bits, guarded by this object's lock, record
 * pending work, and every binding pass, invalidation, pending-work check and lifecycle change is
 * passed on to that header.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFamilyNumberSosBindingImpl extends ActivityFamilyNumberSosBinding {

    /**
     * Says which include goes in which slot; it is built once and shared by all instances.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slot 1 the nav bar; the id table uses slots 2 to 34, so the total
        // is 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sViewsWithIds = new SparseIntArray();
        // The banner's id maps to slot 2, which the constructor passes as ivShx2qSosBanner.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivShx2q_sos_banner, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.svList, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvName, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName1, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etPhone1, 9);
        // Here llItemDhm1 follows etPhone1 directly at slot 10, so the slot numbers for the rows
        // differ from the family-number layout's table.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemDhm1, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSortPhone1, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvFormat1, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem2, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage2, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvName2, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName2, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone2, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etPhone2, 18);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemDhm2, 19);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSortPhone2, 20);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvFormat2, 21);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem3, 22);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage3, 23);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvName3, 24);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName3, 25);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone3, 26);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etPhone3, 27);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemDhm3, 28);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSortPhone3, 29);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvFormat3, 30);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llTip, 31);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.agreement1, 32);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llSubmit, 33);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.text1, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Maps the view tree once against both tables and passes the filled array on.
     */
    public ActivityFamilyNumberSosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Casts must line up with the superclass parameters by position. Example: R.id.agreement1 was
     * put at slot 32, so the first argument is (CheckBox) bindings[32]; the header from slot 1 is
     * the eleventh.
     */
    private ActivityFamilyNumberSosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the header, numbered 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[32]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[29]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            );
        // Makes header a child binding whose changes call onFieldChange here.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout from slot 0 has no superclass field, so it is kept only here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after header is set, since it invalidates header and requests a rebind.
        invalidateAll();
    }

    /**
     * Sets the state to bit 0x2 alone, marking a full rebind; header gets its own invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's bits under the lock, then asks header; either one with work makes the
     * answer true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
     * No variables exist for this layout, so the value is dropped and true is reported whatever
     * the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Keeps the nav bar on the same lifecycle owner as this screen.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Any local field id other than 0 is not watched, so it returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0, bit 0x1 is set and true asks for a rebind; any other field id changes
     * nothing.
     */
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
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
        // The swap to 0 happens inside the lock, so bits set during the pass stay for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout binds no values itself; the pass just runs header's pending bindings.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
