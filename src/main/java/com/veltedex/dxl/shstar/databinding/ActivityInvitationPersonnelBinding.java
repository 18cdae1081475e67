/*
 * Holds typed references to the included header binding and the three LinearLayouts of
 * activity_invitation_personnel, with static factories that create the binding. inflate builds a
 * new tree and bind wraps an existing one. The public forms supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass the layout
 * id to ViewDataBinding.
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

public abstract class ActivityInvitationPersonnelBinding extends ViewDataBinding {
  /**
   * header is a nested binding for the included layout, not a View.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Parameters follow alphabetical field order. The three LinearLayouts share a type, so a
   * subclass that swaps two of them compiles but stores the wrong views.
   */
  protected ActivityInvitationPersonnelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout llAdd, LinearLayout llItem,
      LinearLayout llSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.llAdd = llAdd;
    this.llItem = llItem;
    this.llSubmit = llSubmit;
  }

  @NonNull
  public static ActivityInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInvitationPersonnelBinding>inflateInternal(inflater, R.layout.activity_invitation_personnel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back detached, and the caller adds
    // it to a container.
    return ViewDataBinding.<ActivityInvitationPersonnelBinding>inflateInternal(inflater, R.layout.activity_invitation_personnel, null, false, component);
  }

  public static ActivityInvitationPersonnelBinding bind(@NonNull View view) {
    // Wraps an existing view tree. The layout id in the deprecated overload decides what comes
    // back, and the cast assumes it is this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvitationPersonnelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInvitationPersonnelBinding)bind(component, view, R.layout.activity_invitation_personnel);
  }
}
