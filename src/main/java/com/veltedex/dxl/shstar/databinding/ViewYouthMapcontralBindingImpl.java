/*
 * Builds the concrete binding for view_youth_mapcontral by finding each view with an id in the
 * inflated tree and passing it to the abstract binding's constructor. A static table maps view ids
 * to slots in a bindings array; the constructor casts the slots into the parent's fields and keeps
 * slot 0 as the root. The layout has no variables or observed fields, so the rebind methods only
 * track and clear a dirty flag.
 */
package com.veltedex.dxl.shstar.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public class ViewYouthMapcontralBindingImpl extends ViewYouthMapcontralBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 1 to 20 are used, and slot 0 is
    // left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_zoom, 1);
    sViewsWithIds.put(R.id.idLocation2, 2);
    sViewsWithIds.put(R.id.idLocation, 3);
    sViewsWithIds.put(R.id.tvElectronicFence, 4);
    sViewsWithIds.put(R.id.tvLocationFrequency, 5);
    sViewsWithIds.put(R.id.tvDevTracking, 6);
    sViewsWithIds.put(R.id.llItem, 7);
    sViewsWithIds.put(R.id.layer_map_btn, 8);
    sViewsWithIds.put(R.id.ivNav, 9);
    sViewsWithIds.put(R.id.ivGunardianListen, 10);
    sViewsWithIds.put(R.id.llItem2, 11);
    sViewsWithIds.put(R.id.ivSatellite, 12);
    sViewsWithIds.put(R.id.ibDeviceLocation, 13);
    sViewsWithIds.put(R.id.ibZoomIn, 14);
    sViewsWithIds.put(R.id.ibZoomOut, 15);
    sViewsWithIds.put(R.id.ivShx2qDwLijidingwei, 16);
    sViewsWithIds.put(R.id.ivPhone, 17);
    sViewsWithIds.put(R.id.llItem1, 18);
    sViewsWithIds.put(R.id.id_zoom_in, 19);
    sViewsWithIds.put(R.id.id_zoom_out, 20);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ViewYouthMapcontralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The bindings array has 21 slots, indexes 0 to 20, one more than the highest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ViewYouthMapcontralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes the slots in the parent's alphabetical field order. For example,
    // R.id.ibDeviceLocation maps to 13, so bindings[13] is cast to ImageButton and becomes the
    // first view argument, ibDeviceLocation; R.id.id_zoom maps to 1, so bindings[1] becomes
    // idZoom.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.ImageButton) bindings[14]
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageButton) bindings[19]
        , (android.widget.ImageButton) bindings[20]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the marker tag that the layout's root carries so data binding could find it, leaving
    // the tag free for app use.
    this.mboundView0.setTag(null);
    // Ties this binding to the root view, so a later lookup of the binding from that view finds
    // this instance.
    setRootTag(root);
    // Marks the binding dirty and schedules a first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any previous flags with bit 0, the only flag this binding uses; the lock guards
        // mDirtyFlags against concurrent threads.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind has been requested but executeBindings has not run yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a field count of zero, no observed objects are registered, so false is returned and no
    // rebind is requested.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock; there are no variables to write into views, so
    // running this only ends the pending state.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
