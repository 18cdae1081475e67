/*
 * Builds the concrete binding for activity_t004_warn by walking the inflated tree once, casting
 * the found views into the parent's fields and wiring the included nav bar binding as a child.
 * State lives in mDirtyFlags, guarded by synchronized(this): invalidateAll and header change
 * callbacks set bits, and executeBindings takes and clears them before running the header's own
 * bindings. The constructor must finish assigning header before invalidateAll runs, because
 * invalidation and later calls forward to it.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityT004WarnBindingImpl extends ActivityT004WarnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sixteen slots, one per index of the bindings array; slot 0, the root, holds one include
    // named view_base_nav_bar placed at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"view_base_nav_bar"},
        new int[] {1},
        new int[] {com.veltedex.dxl.shstar.R.layout.view_base_nav_bar});
    // Maps each view id to its bindings index, 2 to 15; for example R.id.tvSms maps to 3, so
    // bindings[3] becomes the tvSms field.
    sViewsWithIds = new SparseIntArray();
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
  private final LinearLayout mboundView0;

  public ActivityT004WarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an Object[16] from the tree using the two static tables, and the private
    // constructor then casts its entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityT004WarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the header binding; the argument order follows the parent
    // constructor, so bindings[11] goes to cbApp1 and bindings[6] to tvTips.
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
    // Registers header as a child so its changes reach onFieldChange under local id 0.
    setContainedBinding(this.header);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Index 0 is the root LinearLayout found by mapBindings; its tag is cleared once the lookup is
    // done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last because it dereferences header and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 rather than OR-ing replaces earlier bits, including the all-ones start
        // value, while keeping the flags nonzero so a rebind stays pending.
        mDirtyFlags = 0x2L;
    }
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
    // A clean parent still reports pending work if the included header has any.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the nested header observes the same lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the header registered in the constructor; any other id is not tracked and
        // yields false.
        return onChangeHeader((com.veltedex.dxl.shstar.databinding.ViewBaseNavBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHeader(ViewBaseNavBarBinding Header, int fieldId) {
    // Only field id 0 of the header marks it dirty with bit 0x1; returning true lets the base
    // class schedule a rebind.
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
      // Copies then zeroes the flags under the lock, so a change arriving during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Apart from clearing flags, the only work here is running the header's pending bindings.
    executeBindingsOn(header);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
