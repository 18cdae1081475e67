/*
 * Gives typed access to the five views of the security-guard item layout: checkBox1, two text
 * views and two image views. inflate loads R.layout.item_security_guard through
 * ViewDataBinding.inflateInternal, optionally into a parent. bind wraps a view already inflated
 * from that layout. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and delegate, so all paths meet in the two component-taking methods.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemSecurityGuardBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final ImageView ivAqsh;

  @NonNull
  public final ImageView ivDel;

  /**
   * The views are stored as final fields, so a binding stays tied to the one inflated item it was
   * built for.
   */
  protected ItemSecurityGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox1, TextView content1, TextView content2, ImageView ivAqsh,
      ImageView ivDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox1 = checkBox1;
    this.content1 = content1;
    this.content2 = content2;
    this.ivAqsh = ivAqsh;
    this.ivDel = ivDel;
  }

  @NonNull
  public static ItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the item is added to root; when false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSecurityGuardBinding>inflateInternal(inflater, R.layout.item_security_guard, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSecurityGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached item that the caller must place
    // in a container.
    return ViewDataBinding.<ItemSecurityGuardBinding>inflateInternal(inflater, R.layout.item_security_guard, null, false, component);
  }

  public static ItemSecurityGuardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSecurityGuardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_security_guard; bind chooses the binding class by
    // that layout id.
    return (ItemSecurityGuardBinding)bind(component, view, R.layout.item_security_guard);
  }
}
