/*
 * Holds twenty view fields for the view_youth_mapcontral layout: ImageButtons, ImageViews and
 * LinearLayouts, exposed so map-control code can set listeners and visibility without id lookups.
 * The fields are declared and passed to the constructor in alphabetical order of field name, not
 * layout order, and ViewYouthMapcontralBindingImpl must fill them in that order. A binding is made
 * by inflating the layout or by binding an already inflated view. The short overloads add the
 * default binding component and forward to the deprecated ones, which call the ViewDataBinding
 * base class with this layout's id.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ViewYouthMapcontralBinding extends ViewDataBinding {
  /**
   * The ib-prefixed fields, and idLocation, idLocation2, idZoomIn and idZoomOut, are ImageButtons.
   */
  @NonNull
  public final ImageButton ibDeviceLocation;

  @NonNull
  public final ImageButton ibZoomIn;

  @NonNull
  public final ImageButton ibZoomOut;

  @NonNull
  public final ImageButton idLocation;

  @NonNull
  public final ImageButton idLocation2;

  /**
   * Despite the id prefix, idZoom is a LinearLayout container, not a button.
   */
  @NonNull
  public final LinearLayout idZoom;

  @NonNull
  public final ImageButton idZoomIn;

  @NonNull
  public final ImageButton idZoomOut;

  /**
   * ivGunardianListen through ivShx2qDwLijidingwei are plain ImageViews; any click behavior is
   * added by calling code.
   */
  @NonNull
  public final ImageView ivGunardianListen;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivSatellite;

  @NonNull
  public final ImageView ivShx2qDwLijidingwei;

  @NonNull
  public final ImageView layerMapBtn;

  /**
   * llItem, llItem1 and llItem2 are LinearLayouts, so each can group child views and show or hide
   * them together.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  /**
   * Despite their tv prefix, tvDevTracking, tvElectronicFence and tvLocationFrequency are
   * ImageViews, not TextViews.
   */
  @NonNull
  public final ImageView tvDevTracking;

  @NonNull
  public final ImageView tvElectronicFence;

  @NonNull
  public final ImageView tvLocationFrequency;

  /**
   * Twenty view arguments follow the field order; since many share the type ImageButton or
   * ImageView, swapping two arguments compiles but binds the wrong views.
   */
  protected ViewYouthMapcontralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton ibDeviceLocation, ImageButton ibZoomIn, ImageButton ibZoomOut,
      ImageButton idLocation, ImageButton idLocation2, LinearLayout idZoom, ImageButton idZoomIn,
      ImageButton idZoomOut, ImageView ivGunardianListen, ImageView ivNav, ImageView ivPhone,
      ImageView ivSatellite, ImageView ivShx2qDwLijidingwei, ImageView layerMapBtn,
      LinearLayout llItem, LinearLayout llItem1, LinearLayout llItem2, ImageView tvDevTracking,
      ImageView tvElectronicFence, ImageView tvLocationFrequency) {
    // The base class takes the root and the observed-field count before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibDeviceLocation = ibDeviceLocation;
    this.ibZoomIn = ibZoomIn;
    this.ibZoomOut = ibZoomOut;
    this.idLocation = idLocation;
    this.idLocation2 = idLocation2;
    this.idZoom = idZoom;
    this.idZoomIn = idZoomIn;
    this.idZoomOut = idZoomOut;
    this.ivGunardianListen = ivGunardianListen;
    this.ivNav = ivNav;
    this.ivPhone = ivPhone;
    this.ivSatellite = ivSatellite;
    this.ivShx2qDwLijidingwei = ivShx2qDwLijidingwei;
    this.layerMapBtn = layerMapBtn;
    this.llItem = llItem;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.tvDevTracking = tvDevTracking;
    this.tvElectronicFence = tvElectronicFence;
    this.tvLocationFrequency = tvLocationFrequency;
  }

  @NonNull
  public static ViewYouthMapcontralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYouthMapcontralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding; the root view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewYouthMapcontralBinding>inflateInternal(inflater, R.layout.view_youth_mapcontral, root, attachToRoot, component);
  }

  @NonNull
  public static ViewYouthMapcontralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewYouthMapcontralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are not applied until the caller sets
    // layout parameters.
    return ViewDataBinding.<ViewYouthMapcontralBinding>inflateInternal(inflater, R.layout.view_youth_mapcontral, null, false, component);
  }

  public static ViewYouthMapcontralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewYouthMapcontralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from view_youth_mapcontral.
    return (ViewYouthMapcontralBinding)bind(component, view, R.layout.view_youth_mapcontral);
  }
}
