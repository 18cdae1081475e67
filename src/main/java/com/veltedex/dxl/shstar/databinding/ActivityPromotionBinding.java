/*
 * Gives typed access to the activity_promotion layout: an image, two item rows, a number text and
 * the included nav bar as a nested binding. Its static factories either inflate the layout or
 * attach to a view already inflated from it. All of them end in ViewDataBinding, which builds the
 * concrete subclass that hands the found views to the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityPromotionBinding extends ViewDataBinding {
  /**
   * Nested binding of the included bar layout, through which the bar's own views are reached.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final TextView tvNumber;

  /**
   * Parameters are in field-name order (header, ivImage, llItem1, llItem2, tvNumber), not in
   * layout order.
   */
  protected ActivityPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, ImageView ivImage, LinearLayout llItem1, LinearLayout llItem2,
      TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.ivImage = ivImage;
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_promotion; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityPromotionBinding>inflateInternal(inflater, R.layout.activity_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach, so the caller must add the returned root view.
    return ViewDataBinding.<ActivityPromotionBinding>inflateInternal(inflater, R.layout.activity_promotion, null, false, component);
  }

  public static ActivityPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout; the cast assumes the view came from
    // activity_promotion.
    return (ActivityPromotionBinding)bind(component, view, R.layout.activity_promotion);
  }
}
