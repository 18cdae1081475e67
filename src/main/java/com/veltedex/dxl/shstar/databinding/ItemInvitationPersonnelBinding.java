/*
 * Gives typed access to the views of the item_invitation_personnel layout: two text inputs and
 * five text views, each held in a final field. A caller either inflates the layout through one of
 * the static inflate methods or wraps a view that is already inflated with bind. Both paths end in
 * ViewDataBinding, which picks the concrete subclass and fills these fields through the protected
 * constructor. The overloads without a component argument forward to the deprecated ones and pass
 * DataBindingUtil's default component.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ItemInvitationPersonnelBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives views already found in the inflated tree. The superclass keeps the component, the
   * root view and the number of observable local fields.
   */
  protected ItemInvitationPersonnelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText et1, EditText et2, TextView title, TextView tv1, TextView tv2,
      TextView tvError, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et2 = et2;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvError = tvError;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_invitation_personnel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInvitationPersonnelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_invitation_personnel, null, false, component);
  }

  public static ItemInvitationPersonnelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInvitationPersonnelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_invitation_personnel layout, because the
    // binding is looked up by that layout id before the cast.
    return (ItemInvitationPersonnelBinding)bind(component, view, R.layout.item_invitation_personnel);
  }
}
