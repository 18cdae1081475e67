/*
 * Exposes the three text views of the item_card_recharge layout as final fields of a binding
 * object. Instances come from inflating that layout or from binding a view already inflated from
 * it. Each overload that takes no component asks DataBindingUtil for its default component and
 * passes it to the matching deprecated overload; only those deprecated overloads refer to
 * R.layout.item_card_recharge. The fields are fixed once the constructor returns.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemCardRechargeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  /**
   * Being abstract, the class is built only through a subclass, which supplies the three text
   * views after ViewDataBinding is set up with the component, root and local field count.
   */
  protected ItemCardRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent1, TextView tvContent2, TextView tvContent3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
  }

  @NonNull
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to root or root only
    // lends layout parameters.
    return ViewDataBinding.<ItemCardRechargeBinding>inflateInternal(inflater, R.layout.item_card_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCardRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false yield an unattached view without parent layout parameters.
    return ViewDataBinding.<ItemCardRechargeBinding>inflateInternal(inflater, R.layout.item_card_recharge, null, false, component);
  }

  public static ItemCardRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCardRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the data-binding root of item_card_recharge for the cast to this class to
    // be valid.
    return (ItemCardRechargeBinding)bind(component, view, R.layout.item_card_recharge);
  }
}
