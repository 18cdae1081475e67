/*
 * Declares the typed view holder for the activity_edit_user_info layout. It exposes the included
 * nav bar binding as header, three LinearLayout rows (itemCheck, itemPhoneNumber, itemUserName)
 * and three TextViews (tvDevName, tvDevPhone, tvSchoolName). The inflate overloads all pass that
 * layout id to ViewDataBinding.inflateInternal, and the bind overloads wrap a root view that is
 * already inflated. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityEditUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout itemCheck;

  @NonNull
  public final LinearLayout itemPhoneNumber;

  @NonNull
  public final LinearLayout itemUserName;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvDevPhone;

  @NonNull
  public final TextView tvSchoolName;

  /**
   * Takes the views in field order, each already cast by the subclass that mapped the layout.
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected ActivityEditUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout itemCheck, LinearLayout itemPhoneNumber,
      LinearLayout itemUserName, TextView tvDevName, TextView tvDevPhone, TextView tvSchoolName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.itemCheck = itemCheck;
    this.itemPhoneNumber = itemPhoneNumber;
    this.itemUserName = itemUserName;
    this.tvDevName = tvDevName;
    this.tvDevPhone = tvDevPhone;
    this.tvSchoolName = tvSchoolName;
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. The parent and attachToRoot flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.activity_edit_user_info, so the binding type
    // always matches the layout.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityEditUserInfoBinding>inflateInternal(inflater, R.layout.activity_edit_user_info, null, false, component);
  }

  public static ActivityEditUserInfoBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_edit_user_info layout; a view from another layout
    // yields a binding that fails this cast.
    return (ActivityEditUserInfoBinding)bind(component, view, R.layout.activity_edit_user_info);
  }
}
