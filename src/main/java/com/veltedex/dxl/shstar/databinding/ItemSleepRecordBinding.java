/*
 * Gives typed access to the two TextViews of the sleep record item layout. It also offers static
 * ways to inflate that layout or to attach to a view that is already inflated. A concrete subclass
 * finds the views and hands them to the protected constructor. Every inflate and bind overload
 * ends in a library call with R.layout.item_sleep_record, using the default component unless one
 * is passed.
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

public abstract class ItemSleepRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  /**
   * Receives views already located in the inflated tree; they are stored once in final fields.
   */
  protected ItemSleepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
  }

  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the new item root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSleepRecordBinding>inflateInternal(inflater, R.layout.item_sleep_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the item detached, with no parent layout params
    // applied.
    return ViewDataBinding.<ItemSleepRecordBinding>inflateInternal(inflater, R.layout.item_sleep_record, null, false, component);
  }

  public static ItemSleepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSleepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_sleep_record layout for this cast to hold.
    return (ItemSleepRecordBinding)bind(component, view, R.layout.item_sleep_record);
  }
}
