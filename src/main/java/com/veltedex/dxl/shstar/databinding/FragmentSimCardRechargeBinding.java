/*
 * Holds typed references to the views of the fragment_sim_card_recharge layout, one public final
 * field per view, each fixed once at construction. Instances come either from an inflate overload,
 * which creates the view tree, or from bind, which wraps a tree that already exists. The overloads
 * without a component argument pass DataBindingUtil's default component and forward to the
 * deprecated overloads, which call into ViewDataBinding with this layout's resource id. A concrete
 * subclass looks up the views and passes them to the constructor in its parameter order.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class FragmentSimCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final TextView iccid;

  @NonNull
  public final LinearLayout itemWx;

  @NonNull
  public final LinearLayout itemZfb;

  @NonNull
  public final LinearLayout llListSimAdd3;

  @NonNull
  public final LinearLayout llListSimAdd4;

  @NonNull
  public final LinearLayout llListSimTitle3;

  @NonNull
  public final LinearLayout llListSimTitle4;

  @NonNull
  public final TextView phone;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvPackageInformation;

  /**
   * Each field is assigned from the parameter in the same position. Several parameters share a
   * type, such as the two CheckBoxes and the five TextViews, so reordering them without updating
   * the subclass call would swap views and still compile.
   */
  protected FragmentSimCardRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, CheckBox checkBox1, CheckBox checkBox2,
      TextView expiredTime, TextView iccid, LinearLayout itemWx, LinearLayout itemZfb,
      LinearLayout llListSimAdd3, LinearLayout llListSimAdd4, LinearLayout llListSimTitle3,
      LinearLayout llListSimTitle4, TextView phone, Button submit, TextView tvPackageInformation) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.expiredTime = expiredTime;
    this.iccid = iccid;
    this.itemWx = itemWx;
    this.itemZfb = itemZfb;
    this.llListSimAdd3 = llListSimAdd3;
    this.llListSimAdd4 = llListSimAdd4;
    this.llListSimTitle3 = llListSimTitle3;
    this.llListSimTitle4 = llListSimTitle4;
    this.phone = phone;
    this.submit = submit;
    this.tvPackageInformation = tvPackageInformation;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static FragmentSimCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the framework creates, and the result is typed as
    // this class.
    return ViewDataBinding.<FragmentSimCardRechargeBinding>inflateInternal(inflater, R.layout.fragment_sim_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSimCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSimCardRechargeBinding>inflateInternal(inflater, R.layout.fragment_sim_card_recharge, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one; view must be the root of
   * fragment_sim_card_recharge, because the binding is looked up by that layout id.
   */
  public static FragmentSimCardRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimCardRechargeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSimCardRechargeBinding)bind(component, view, R.layout.fragment_sim_card_recharge);
  }
}
