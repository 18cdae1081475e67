/*
 * Gives typed access to the activity_id_card layout: two text inputs, an image, a save
 * LinearLayout, a TextView and the nested binding of the included navigation bar. The inflate
 * overloads create the tree from that layout, and bind attaches to one already inflated. Overloads
 * without a component pass DataBindingUtil's default, and all paths end at inflateInternal or the
 * inherited bind keyed on R.layout.activity_id_card.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityIdCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText etClassName;

  @NonNull
  public final EditText etStudentName;

  /**
   * Included navigation bar, exposed as its own binding rather than as a View.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivYtzxSzfdBanner;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvSbumit;

  /**
   * Parameters come in field-name order, so the subclass passes its slots in that order, for
   * example etClassName from slot 4 before etStudentName from slot 3.
   */
  protected ActivityIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etClassName, EditText etStudentName, ViewBaseNavBarBinding header,
      ImageView ivYtzxSzfdBanner, LinearLayout llSave, TextView tvSbumit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etClassName = etClassName;
    this.etStudentName = etStudentName;
    this.header = header;
    this.ivYtzxSzfdBanner = ivYtzxSzfdBanner;
    this.llSave = llSave;
    this.tvSbumit = tvSbumit;
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the overload it calls passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdCardBinding>inflateInternal(inflater, R.layout.activity_id_card, null, false, component);
  }

  public static ActivityIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding built by the inherited bind for this layout id to this type.
    return (ActivityIdCardBinding)bind(component, view, R.layout.activity_id_card);
  }
}
