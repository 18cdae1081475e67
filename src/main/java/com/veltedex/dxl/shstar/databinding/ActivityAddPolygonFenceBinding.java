/*
 * Abstract data-binding class for the activity_add_polygon_fence layout that exposes each view
 * with an id, plus two included-layout bindings, as public final fields. Its constructor stores
 * what a generated subclass passes in by position. The static inflate and bind factories route to
 * ViewDataBinding with this layout's resource id, using the default component unless one is given.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public abstract class ActivityAddPolygonFenceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout addFenceMap;

  @NonNull
  public final CheckBox deviceFenceAlarmIn;

  @NonNull
  public final CheckBox deviceFenceAlarmOut;

  @NonNull
  public final EditText deviceFenceName;

  @NonNull
  public final LinearLayout dragLayout;

  @NonNull
  public final LinearLayout dragLayout1;

  @NonNull
  public final RelativeLayout dragLayout3;

  @NonNull
  public final AutoCompleteTextView etSearch;

  /**
   * Binding of the included navigation bar layout; tabLayout1 is also a nested binding, not a
   * plain view.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageButton ibEmpty;

  @NonNull
  public final ImageButton ibRetract;

  @NonNull
  public final LinearLayout idZoom;

  @NonNull
  public final RelativeLayout layoutItem3;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final FrameLayout mapFl;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final SimpleListView sugList;

  @NonNull
  public final ViewProSegmentedControlButton2Binding tabLayout1;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTips;

  /**
   * Arguments are positional and must match the order in which a subclass supplies the mapped
   * views; _localFieldCount is passed unchanged to the base class.
   */
  protected ActivityAddPolygonFenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout addFenceMap, CheckBox deviceFenceAlarmIn,
      CheckBox deviceFenceAlarmOut, EditText deviceFenceName, LinearLayout dragLayout,
      LinearLayout dragLayout1, RelativeLayout dragLayout3, AutoCompleteTextView etSearch,
      ViewBaseNavBarBinding header, ImageButton ibEmpty, ImageButton ibRetract,
      LinearLayout idZoom, RelativeLayout layoutItem3, LinearLayout llRoot, FrameLayout mapFl,
      ImageView searchImg, SimpleListView sugList, ViewProSegmentedControlButton2Binding tabLayout1,
      TextView tvSave, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFenceMap = addFenceMap;
    this.deviceFenceAlarmIn = deviceFenceAlarmIn;
    this.deviceFenceAlarmOut = deviceFenceAlarmOut;
    this.deviceFenceName = deviceFenceName;
    this.dragLayout = dragLayout;
    this.dragLayout1 = dragLayout1;
    this.dragLayout3 = dragLayout3;
    this.etSearch = etSearch;
    this.header = header;
    this.ibEmpty = ibEmpty;
    this.ibRetract = ibRetract;
    this.idZoom = idZoom;
    this.layoutItem3 = layoutItem3;
    this.llRoot = llRoot;
    this.mapFl = mapFl;
    this.searchImg = searchImg;
    this.sugList = sugList;
    this.tabLayout1 = tabLayout1;
    this.tvSave = tvSave;
    this.tvTips = tvTips;
  }

  /**
   * Inflates into the given parent, attaching only when attachToRoot is true, and uses the default
   * binding component.
   */
  @NonNull
  public static ActivityAddPolygonFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed to activity_add_polygon_fence, so the returned object always matches
   * these fields.
   */
  @Deprecated
  @NonNull
  public static ActivityAddPolygonFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPolygonFenceBinding>inflateInternal(inflater, R.layout.activity_add_polygon_fence, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching; the caller must place the root view itself.
   */
  @NonNull
  public static ActivityAddPolygonFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddPolygonFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddPolygonFenceBinding>inflateInternal(inflater, R.layout.activity_add_polygon_fence, null, false, component);
  }

  /**
   * Expects a view inflated from activity_add_polygon_fence; the cast fails for a view from any
   * other layout.
   */
  public static ActivityAddPolygonFenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPolygonFenceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddPolygonFenceBinding)bind(component, view, R.layout.activity_add_polygon_fence);
  }
}
