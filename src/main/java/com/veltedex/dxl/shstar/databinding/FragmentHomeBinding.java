/*
 * Declares typed handles for the views of the fragment_home layout, along with the static entry
 * points that inflate that layout or attach to an existing view of it. The thirteen public final
 * fields are filled once by the constructor from views supplied by a concrete subclass, so callers
 * read views directly instead of looking them up by id. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_home, and every bind overload ends in the inherited bind
 * with the same layout id. The shorter overloads differ only in passing
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBatteryView;

  @NonNull
  public final FrameLayout flStatus;

  @NonNull
  public final ImageView ivBatteryView;

  @NonNull
  public final LinearLayout llDevDetail;

  @NonNull
  public final LinearLayout llDevUnbind;

  @NonNull
  public final LinearLayout llHomeItemAdd;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvBatteryView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvExpirationReminder;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSwitch;

  /**
   * Views arrive positionally, so a caller must keep this exact order. Two FrameLayouts, two
   * ImageViews, three LinearLayouts and five TextViews share types, so swapping two of the same
   * type would still compile but would wire the wrong views.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBatteryView, FrameLayout flStatus, ImageView ivBatteryView,
      LinearLayout llDevDetail, LinearLayout llDevUnbind, LinearLayout llHomeItemAdd,
      SwipeRefreshLayout swipeLayout, TextView tvBatteryView, TextView tvDeviceName,
      TextView tvExpirationReminder, ImageView tvImage, TextView tvStatus, TextView tvSwitch) {
    // _localFieldCount is passed up unchanged and sets how many observable fields the base class
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flBatteryView = flBatteryView;
    this.flStatus = flStatus;
    this.ivBatteryView = ivBatteryView;
    this.llDevDetail = llDevDetail;
    this.llDevUnbind = llDevUnbind;
    this.llHomeItemAdd = llHomeItemAdd;
    this.swipeLayout = swipeLayout;
    this.tvBatteryView = tvBatteryView;
    this.tvDeviceName = tvDeviceName;
    this.tvExpirationReminder = tvExpirationReminder;
    this.tvImage = tvImage;
    this.tvStatus = tvStatus;
    this.tvSwitch = tvSwitch;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the returned root has no parent-derived
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot fixed to false.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated from fragment_home, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the general binding type, so the result is cast back to
    // FragmentHomeBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
