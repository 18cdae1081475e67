/*
 * Holds typed handles to every id-tagged view of the package-information layout and the static
 * entry points that build or attach a binding for it. Each public final field is assigned once in
 * the constructor from views the subclass has already located, so callers reach the date picker,
 * progress bar, text views and included navigation bar without lookups. All inflate overloads end
 * in inflateInternal with R.layout.activity_package_information, and the bind overloads end in
 * ViewDataBinding.bind with the same layout id. The shorter forms only supply DataBindingUtil's
 * default component to the deprecated ones.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityPackageInformationBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker2;

  /**
   * A binding for the included navigation-bar layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final TextView iccid;

  @NonNull
  public final LinearLayout llDatePicker2;

  @NonNull
  public final LinearLayout llListSimAdd3;

  @NonNull
  public final LinearLayout llListSimAdd4;

  @NonNull
  public final LinearLayout llListSimTitle3;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  /**
   * Progress bar placed alongside the used and remaining flow text views in the layout.
   */
  @NonNull
  public final ProgressBar pbTotalFlow;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLeftFlow;

  @NonNull
  public final TextView tvSbumit;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvUsedFlow;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the view
   * arguments arrive already cast from the subclass's slot array and are stored as given.
   */
  protected ActivityPackageInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker datePicker2, ViewBaseNavBarBinding header, TextView iccid,
      LinearLayout llDatePicker2, LinearLayout llListSimAdd3, LinearLayout llListSimAdd4,
      LinearLayout llListSimTitle3, LinearLayout llView1, LinearLayout llView2,
      ProgressBar pbTotalFlow, TextView phone, TextView title, TextView tvCancel, TextView tvDate,
      TextView tvLeftFlow, TextView tvSbumit, TextView tvTitle4, TextView tvUsedFlow) {
    // The base class must be set up before the fields are assigned, and it takes the root and
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker2 = datePicker2;
    this.header = header;
    this.iccid = iccid;
    this.llDatePicker2 = llDatePicker2;
    this.llListSimAdd3 = llListSimAdd3;
    this.llListSimAdd4 = llListSimAdd4;
    this.llListSimTitle3 = llListSimTitle3;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.pbTotalFlow = pbTotalFlow;
    this.phone = phone;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvLeftFlow = tvLeftFlow;
    this.tvSbumit = tvSbumit;
    this.tvTitle4 = tvTitle4;
    this.tvUsedFlow = tvUsedFlow;
  }

  @NonNull
  public static ActivityPackageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered globally through DataBindingUtil; when attachToRoot is false,
    // root is used for layout parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, typed through
    // the explicit generic argument.
    return ViewDataBinding.<ActivityPackageInformationBinding>inflateInternal(inflater, R.layout.activity_package_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPackageInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument form, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPackageInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new root view gets no parent layout
    // parameters and is attached nowhere.
    return ViewDataBinding.<ActivityPackageInformationBinding>inflateInternal(inflater, R.layout.activity_package_information, null, false, component);
  }

  public static ActivityPackageInformationBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated instead of inflating a new one, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPackageInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on the layout id and returns a general ViewDataBinding, so the result
    // is cast back to this type.
    return (ActivityPackageInformationBinding)bind(component, view, R.layout.activity_package_information);
  }
}
