/*
 * Exposes typed references to every view with an id in the activity_map_address layout, including
 * two nested bindings for included layouts, and obtains them by inflating the layout or by binding
 * an existing root view. Inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the overload that takes one. That overload calls into
 * ViewDataBinding with the activity_map_address layout id.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;
import com.veltedex.dxl.shstar.page.my.weight.SimpleListView;

public abstract class ActivityMapAddressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addFenceMap;

  /**
   * This is a child binding for an included layout, not a plain view, so its own views are reached
   * through it. The subclass forwards invalidation and the lifecycle owner to it.
   */
  @NonNull
  public final ViewYouthCommonSeekbarZoomInOutBinding devMoreRailAddInclude;

  @NonNull
  public final ImageView devMoreRailAddIv;

  @NonNull
  public final RelativeLayout devMoreRailAddRl;

  @NonNull
  public final TextView devMoreRailAddTv;

  @NonNull
  public final LinearLayout dragLayout;

  @NonNull
  public final LinearLayout dragLayout1;

  @NonNull
  public final RelativeLayout dragLayout3;

  @NonNull
  public final AutoCompleteTextView etSearch;

  /**
   * Nested binding for the included view_base_nav_bar layout, which the subclass keeps in step
   * with this binding.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout idZoom;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RelativeLayout layoutItem3;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout mapFl;

  @NonNull
  public final ImageView searchImg;

  /**
   * Held as the app's SimpleListView type, so callers can use its own methods without casting.
   */
  @NonNull
  public final SimpleListView sugList;

  @NonNull
  public final TextView tvFenceAddress;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments arrive in field declaration order, not in the order the views appear in the layout.
   * The subclass passes each one by position from its slot index, so changing this order means
   * changing that call too.
   */
  protected ActivityMapAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout addFenceMap, ViewYouthCommonSeekbarZoomInOutBinding devMoreRailAddInclude,
      ImageView devMoreRailAddIv, RelativeLayout devMoreRailAddRl, TextView devMoreRailAddTv,
      LinearLayout dragLayout, LinearLayout dragLayout1, RelativeLayout dragLayout3,
      AutoCompleteTextView etSearch, ViewBaseNavBarBinding header, LinearLayout idZoom,
      ImageView ivLocation, RelativeLayout layoutItem3, LinearLayout llRoot, FrameLayout mapFl,
      ImageView searchImg, SimpleListView sugList, TextView tvFenceAddress, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFenceMap = addFenceMap;
    this.devMoreRailAddInclude = devMoreRailAddInclude;
    this.devMoreRailAddIv = devMoreRailAddIv;
    this.devMoreRailAddRl = devMoreRailAddRl;
    this.devMoreRailAddTv = devMoreRailAddTv;
    this.dragLayout = dragLayout;
    this.dragLayout1 = dragLayout1;
    this.dragLayout3 = dragLayout3;
    this.etSearch = etSearch;
    this.header = header;
    this.idZoom = idZoom;
    this.ivLocation = ivLocation;
    this.layoutItem3 = layoutItem3;
    this.llRoot = llRoot;
    this.mapFl = mapFl;
    this.searchImg = searchImg;
    this.sugList = sugList;
    this.tvFenceAddress = tvFenceAddress;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and then looks up the binding class mapped to
    // activity_map_address.
    return ViewDataBinding.<ActivityMapAddressBinding>inflateInternal(inflater, R.layout.activity_map_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the result is a detached tree that the caller must add to a
    // parent or set as content.
    return ViewDataBinding.<ActivityMapAddressBinding>inflateInternal(inflater, R.layout.activity_map_address, null, false, component);
  }

  public static ActivityMapAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an activity_map_address tree.
    return (ActivityMapAddressBinding)bind(component, view, R.layout.activity_map_address);
  }
}
