/*
 * Gives typed access to the mail-list-add layout's included navigation bar binding and its save
 * row, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every factory ends up on activity_mail_list_add, and the short forms pass the
 * default binding component. The returned binding is cast to this type.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityMailListAddBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSave;

  /**
   * _localFieldCount tells the parent how many observer slots to reserve. The view references are
   * stored once and never reassigned.
   */
  protected ActivityMailListAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout llSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llSave = llSave;
  }

  @NonNull
  public static ActivityMailListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMailListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMailListAddBinding>inflateInternal(inflater, R.layout.activity_mail_list_add, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMailListAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attach false, so the returned root is not added to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMailListAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMailListAddBinding>inflateInternal(inflater, R.layout.activity_mail_list_add, null, false, component);
  }

  public static ActivityMailListAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMailListAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a general binding, so this cast relies on the view having been
    // inflated from activity_mail_list_add.
    return (ActivityMailListAddBinding)bind(component, view, R.layout.activity_mail_list_add);
  }
}
