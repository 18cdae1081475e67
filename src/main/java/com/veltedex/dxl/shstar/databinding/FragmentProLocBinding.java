/*
 * Holds final references to the views of the fragment_pro_loc layout, plus one nested binding for
 * an included layout, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which hands
 * the fixed layout id to ViewDataBinding. A concrete subclass supplies every field through the
 * protected constructor, so the fields are set once and never reassigned.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

/**
 * Abstract with a protected constructor, so instances come from a concrete subclass, reached
 * through the static factories below.
 */
public abstract class FragmentProLocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aaDwSx1;

  @NonNull
  public final Button butRecharge;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView csq;

  /**
   * Unlike the other fields, this is a binding object for the included view_youth_mapcontral
   * layout rather than a View. The subclass observes it as local field 0, so its changes mark this
   * binding dirty and its pending work runs inside this binding's executeBindings.
   */
  @NonNull
  public final ViewYouthMapcontralBinding devMoreRailAddIncludeMapcontral;

  @NonNull
  public final TextView devNameTv;

  @NonNull
  public final LinearLayout dragLayout;

  @NonNull
  public final RelativeLayout dragLayout1;

  @NonNull
  public final FrameLayout dragLayout2;

  @NonNull
  public final LinearLayout dragLayout3;

  @NonNull
  public final FrameLayout flBatteryView;

  @NonNull
  public final ImageButton iconGjShezhi;

  @NonNull
  public final ImageView ivBatteryView;

  @NonNull
  public final LinearLayout ivFootprint;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout5;

  /**
   * Filled from slot 1 of the subclass's bindings array, the slot the subclass names as the parent
   * of the included view_youth_mapcontral layout.
   */
  @NonNull
  public final LinearLayout layoutItem3;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llMsgBut;

  /**
   * Filled from slot 0 of the subclass's bindings array, a view found by its tag rather than by
   * id; the subclass clears that tag after mapping.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llViewTip;

  @NonNull
  public final TextView locDateTv;

  @NonNull
  public final TextView locTypeAddressTv;

  @NonNull
  public final TextView locTypeSignleTv;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final LinearLayout pathFl;

  @NonNull
  public final TextView pathIvLocText;

  @NonNull
  public final ImageView pathIvLocType;

  @NonNull
  public final TextView pathTvAddress;

  @NonNull
  public final TextView pathTvName;

  @NonNull
  public final TextView pathTvNo;

  @NonNull
  public final TextView pathTvTime;

  @NonNull
  public final Button play;

  @NonNull
  public final SeekBar progressBar2;

  @NonNull
  public final TextView speed;

  @NonNull
  public final TextView tvBackStep;

  @NonNull
  public final TextView tvBatteryView;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRoughPositioning;

  @NonNull
  public final TextView tvSbumit;

  @NonNull
  public final TextView tvSignal;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array entries.
   * Swapping two parameters of the same type, such as two TextViews, would still compile but wire
   * the wrong view to a field. _localFieldCount tells the base class how many observable slots to
   * track; the subclass passes 1.
   */
  protected FragmentProLocBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aaDwSx1, Button butRecharge, TextView confirmTv, ImageView csq,
      ViewYouthMapcontralBinding devMoreRailAddIncludeMapcontral, TextView devNameTv,
      LinearLayout dragLayout, RelativeLayout dragLayout1, FrameLayout dragLayout2,
      LinearLayout dragLayout3, FrameLayout flBatteryView, ImageButton iconGjShezhi,
      ImageView ivBatteryView, LinearLayout ivFootprint, ImageView ivImage, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout5, LinearLayout layoutItem3,
      LinearLayout llClose, LinearLayout llLayout1, LinearLayout llMsgBut, LinearLayout llRoot,
      LinearLayout llSave, LinearLayout llTip, LinearLayout llView1, LinearLayout llViewTip,
      TextView locDateTv, TextView locTypeAddressTv, TextView locTypeSignleTv, FrameLayout map,
      LinearLayout pathFl, TextView pathIvLocText, ImageView pathIvLocType, TextView pathTvAddress,
      TextView pathTvName, TextView pathTvNo, TextView pathTvTime, Button play,
      SeekBar progressBar2, TextView speed, TextView tvBackStep, TextView tvBatteryView,
      TextView tvNextStep, TextView tvOnline, TextView tvRoughPositioning, TextView tvSbumit,
      TextView tvSignal, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aaDwSx1 = aaDwSx1;
    this.butRecharge = butRecharge;
    this.confirmTv = confirmTv;
    this.csq = csq;
    this.devMoreRailAddIncludeMapcontral = devMoreRailAddIncludeMapcontral;
    this.devNameTv = devNameTv;
    this.dragLayout = dragLayout;
    this.dragLayout1 = dragLayout1;
    this.dragLayout2 = dragLayout2;
    this.dragLayout3 = dragLayout3;
    this.flBatteryView = flBatteryView;
    this.iconGjShezhi = iconGjShezhi;
    this.ivBatteryView = ivBatteryView;
    this.ivFootprint = ivFootprint;
    this.ivImage = ivImage;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout5 = layout5;
    this.layoutItem3 = layoutItem3;
    this.llClose = llClose;
    this.llLayout1 = llLayout1;
    this.llMsgBut = llMsgBut;
    this.llRoot = llRoot;
    this.llSave = llSave;
    this.llTip = llTip;
    this.llView1 = llView1;
    this.llViewTip = llViewTip;
    this.locDateTv = locDateTv;
    this.locTypeAddressTv = locTypeAddressTv;
    this.locTypeSignleTv = locTypeSignleTv;
    this.map = map;
    this.pathFl = pathFl;
    this.pathIvLocText = pathIvLocText;
    this.pathIvLocType = pathIvLocType;
    this.pathTvAddress = pathTvAddress;
    this.pathTvName = pathTvName;
    this.pathTvNo = pathTvNo;
    this.pathTvTime = pathTvTime;
    this.play = play;
    this.progressBar2 = progressBar2;
    this.speed = speed;
    this.tvBackStep = tvBackStep;
    this.tvBatteryView = tvBatteryView;
    this.tvNextStep = tvNextStep;
    this.tvOnline = tvOnline;
    this.tvRoughPositioning = tvRoughPositioning;
    this.tvSbumit = tvSbumit;
    this.tvSignal = tvSignal;
    this.tvTips = tvTips;
  }

  /**
   * With a non-null root and attachToRoot true, the new view is added to root. With attachToRoot
   * false, root only supplies layout parameters. The default component is used.
   */
  @NonNull
  public static FragmentProLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the view binding and
   *     manually bind it using {@link DataBindingUtil#bind(DataBindingComponent, View, int)}.
   */
  @NonNull
  @Deprecated
  public static FragmentProLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload in this class ends here with the fixed layout id fragment_pro_loc;
    // the component argument may be null.
    return ViewDataBinding.<FragmentProLocBinding>inflateInternal(inflater, R.layout.fragment_pro_loc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProLocBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout parameters and is not attached,
    // so the caller must add it to a view hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for the view binding and
   *     manually bind it using {@link DataBindingUtil#bind(DataBindingComponent, View, int)}.
   */
  @Deprecated
  public static FragmentProLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProLocBinding>inflateInternal(inflater, R.layout.fragment_pro_loc, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_pro_loc, using the default component.
   */
  public static FragmentProLocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instead of LayoutBindingComponent.
   * @deprecated use {@link #inflate(LayoutInflater)} for the view binding and
   *     manually bind it using {@link DataBindingUtil#bind(DataBindingComponent, View, int)}.
   */
  @Deprecated
  public static FragmentProLocBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class with the fixed layout id and casts the returned ViewDataBinding
    // down to this type.
    return (FragmentProLocBinding)bind(component, view, R.layout.fragment_pro_loc);
  }
}
