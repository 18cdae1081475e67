/*
 * Provides typed access to the activity_query_number layout: a Banner, two content texts, each
 * with a copy text, and the included nav bar as a nested binding. Its static factories inflate the
 * layout or attach to an existing view. Each factory reaches ViewDataBinding, which builds the
 * concrete subclass that passes these views in through the protected constructor.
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
import com.youth.banner.Banner;

public abstract class ActivityQueryNumberBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView copy1;

  @NonNull
  public final TextView copy2;

  /**
   * Binding object of the included bar layout, not a View; the bar's widgets are reached through
   * it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  /**
   * Arguments are in field-name order (banner, copy1, copy2, header, tvContent1, tvContent2), not
   * in layout order.
   */
  protected ActivityQueryNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView copy1, TextView copy2, ViewBaseNavBarBinding header,
      TextView tvContent1, TextView tvContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.header = header;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
  }

  @NonNull
  public static ActivityQueryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQueryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityQueryNumberBinding>inflateInternal(inflater, R.layout.activity_query_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQueryNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQueryNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates a detached tree with no parent; the caller is responsible for attaching the root.
    return ViewDataBinding.<ActivityQueryNumberBinding>inflateInternal(inflater, R.layout.activity_query_number, null, false, component);
  }

  public static ActivityQueryNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQueryNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_query_number; the cast relies on that origin.
    return (ActivityQueryNumberBinding)bind(component, view, R.layout.activity_query_number);
  }
}
