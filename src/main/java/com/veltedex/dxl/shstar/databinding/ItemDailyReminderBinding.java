/*
 * Binds the item_daily_reminder layout to an object with five final view fields: three text views,
 * an image view and a linear layout. Callers reach it by inflating the layout or by binding a view
 * that was inflated from it. The overloads lacking a component obtain DataBindingUtil's default
 * component and forward to the deprecated overloads, which are the only code here naming
 * R.layout.item_daily_reminder. Fields are assigned once, in the constructor.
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

public abstract class ItemDailyReminderBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final LinearLayout layout1;

  /**
   * Callable only from a subclass because the class is abstract; ViewDataBinding takes the
   * component, root and local field count, then the five views are stored.
   */
  protected ItemDailyReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2, TextView content3, ImageView ivDel,
      LinearLayout layout1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.ivDel = ivDel;
    this.layout1 = layout1;
  }

  @NonNull
  public static ItemDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil last had set, and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false keeps it detached while still using
    // root for layout parameters.
    return ViewDataBinding.<ItemDailyReminderBinding>inflateInternal(inflater, R.layout.item_daily_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDailyReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemDailyReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false returns a detached view with no parent layout
    // parameters, to be added by the caller.
    return ViewDataBinding.<ItemDailyReminderBinding>inflateInternal(inflater, R.layout.item_daily_reminder, null, false, component);
  }

  public static ItemDailyReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemDailyReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only if the view is the root of item_daily_reminder inflated with data binding, since
    // the result is cast to this type.
    return (ItemDailyReminderBinding)bind(component, view, R.layout.item_daily_reminder);
  }
}
