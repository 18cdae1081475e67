/*
 * Concrete binding for activity_youth_sound_recording. It turns the inflated tree into eight slots
 * and stores them in the parent's fields. It has no variables or expressions, so its binding
 * passes only keep the included nav bar in step. Dirty state lives in one long guarded by this.
 * invalidateAll and onChangeHeader set bits in it, and executeBindings clears it and then runs the
 * header's own bindings.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ActivityYouthSoundRecordingBindingImpl extends ActivityYouthSoundRecordingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots. The root's include of view_base_nav_bar goes into slot 1 as a binding
        // object.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"view_base_nav_bar"},
            new int[] {1},
            new int[] {R.layout.view_base_nav_bar});
        // Views with ids fill slots 2 to 7. For example, R.id.tip maps to 2 and
        // R.id.soundRecordingBut to 7. Changing a slot number here means changing the matching
        // cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tip, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.id_listview, 4);
        sViewsWithIds.put(R.id.back_to_the_bottom, 5);
        sViewsWithIds.put(R.id.llDel, 6);
        sViewsWithIds.put(R.id.soundRecordingBut, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityYouthSoundRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, placing each view or included binding at the
        // slot the tables above give it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityYouthSoundRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Maps slots to the parent's alphabetical parameters. For example, backToTheBottom is
        // bindings[5] and tip is bindings[2]. The 1 is the single observed field, header, which is
        // registered as local id 0 on the next line.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        setContainedBinding(this.header);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried into mapBindings. setRootTag then stores this binding on
        // the root for later bind() lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the first dirty bit and requests a rebind, so the header gets its initial
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with flag 1, the "all" bit in the mapping below, including
                // the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included nav bar too, so a full refresh reaches it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Asks the header as well, since its pending work is flushed by this binding's
        // executeBindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared in this layout, so no id is accepted.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The header needs the same owner to observe LiveData. Passing null clears it on both.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header registered by setContainedBinding. Other ids fall
                // through to false.
                return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding Header, int fieldId) {
        // fieldId 0 means the whole header object changed. That sets flag 0 (0x1) and returns
        // true, which schedules a rebind.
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
        synchronized(this) {
            // Takes the flags and resets them atomically. A change that arrives after this line
            // marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings now, within this pass, rather than on its own
        // schedule.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
