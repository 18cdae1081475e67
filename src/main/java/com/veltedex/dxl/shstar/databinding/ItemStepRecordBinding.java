/*
 * Gives typed access to the step record item layout: two TextViews and a plain View called
 * viewLine. A concrete subclass resolves them and passes them to the protected constructor. The
 * static inflate overloads create a fresh tree from R.layout.item_step_record, and bind wraps a
 * tree that is already inflated. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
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

public abstract class ItemStepRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final View viewLine;

  /**
   * The views are fixed at construction in final fields, so callers can read them without null
   * checks.
   */
  protected ItemStepRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content1, TextView content2, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content1 = content1;
    this.content2 = content2;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root itself.
    return ViewDataBinding.<ItemStepRecordBinding>inflateInternal(inflater, R.layout.item_step_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the item root gets no layout params from a container.
    return ViewDataBinding.<ItemStepRecordBinding>inflateInternal(inflater, R.layout.item_step_record, null, false, component);
  }

  public static ItemStepRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStepRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is item_step_record.
    return (ItemStepRecordBinding)bind(component, view, R.layout.item_step_record);
  }
}
