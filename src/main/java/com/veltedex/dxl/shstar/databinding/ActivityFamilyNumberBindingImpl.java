/*
 * Wires the family-number screen's inflated view tree to typed view fields through the Android
 * data binding library. The public constructor has mapBindings walk the root and fill a 36-slot
 * array from the static include and id tables. The private constructor then casts each slot and
 * hands it to the superclass. The one observed child is the included nav-bar binding, so
 * invalidation, pending checks, the lifecycle owner and binding passes all forward to header. One
 * long of dirty bits, read and written while holding this object's lock, records what still needs
 * rebinding.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFamilyNumberBindingImpl extends ActivityFamilyNumberBinding {

    /**
     * Tells mapBindings which include sits under which parent slot; it is filled once in the
     * static block and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to fixed slots in the bindings array; a view whose id is not listed here
     * is not captured into any field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included nav bar, and slots 2 to 35 come from the id
        // table, giving 36; mapBindings below must get the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // Under root slot 0, the include tagged view_base_nav_bar fills slot 1 with a binding for
        // that layout, so bindings[1] is a ViewBaseNavBarBinding, not a View.
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers given here are the indices the private constructor reads, so moving one
        // id to another slot means changing its cast too.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivShx2q_sosqqh_banner, 2);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.svList, 3);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem1, 4);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage1, 5);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvName, 6);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName1, 7);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone, 8);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etPhone1, 9);
        // Slot 10 holds an extra TextView between the first phone row and llItemDhm1, which pushes
        // every later slot up by one.
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.textView, 10);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemDhm1, 11);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSortPhone1, 12);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvFormat1, 13);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem2, 14);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage2, 15);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvName2, 16);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName2, 17);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone2, 18);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etPhone2, 19);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemDhm2, 20);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSortPhone2, 21);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvFormat2, 22);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItem3, 23);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.ivImage3, 24);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvName3, 25);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etName3, 26);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvPhone3, 27);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etPhone3, 28);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llItemDhm3, 29);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.etSortPhone3, 30);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.tvFormat3, 31);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llTip, 32);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.agreement1, 33);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.llSubmit, 34);
        sViewsWithIds.put(com.veltedex.dxl.shstar.R.id.text1, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFamilyNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order. For example, the first
     * argument is the CheckBox from slot 33 and the eleventh is the header from slot 1; a wrong
     * index hands a field the wrong view or fails the cast.
     */
    private ActivityFamilyNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the header is local field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[30]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            );
        // Registers header as a child binding so its changes reach onFieldChange here.
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it from that view later.
        setRootTag(root);
        // Runs last because it calls into header, which must already be assigned.
        invalidateAll();
    }

    /**
     * Overwrites all bits with 0x2, the flag not tied to any field, so a rebind stays pending even
     * if header never changes; header is invalidated as well.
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
     * Work is pending if this binding's own bits are set or if header reports pending work of its
     * own.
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
     * The layout declares no variables, so nothing is stored and true comes back for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 is observed; any other id reports no change.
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
     * Field id 0 sets bit 0x1 and returns true, which asks for a rebind; other field ids return
     * false.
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
        // Reading and clearing under one lock means bits set during the pass are kept for the next
        // pass rather than wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout takes a bound value, so running the header's pending bindings is
        // the whole pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
