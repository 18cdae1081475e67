/*
 * Exposes typed, final references to the views of the activity_health_management layout, plus the
 * nested binding for the included nav bar, so callers reach those views without looking them up by
 * id. Instances come only from the static inflate and bind factories, which pass this layout's id
 * to ViewDataBinding; the concrete subclass fills the fields from its mapped view array. The
 * overloads without a component argument fetch DataBindingUtil's default component and delegate to
 * the deprecated overloads that take one.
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
import com.veltedex.dxl.shstar.page.home.weight.MainViewPager;

public abstract class ActivityHealthManagementBinding extends ViewDataBinding {
  /**
   * This is a binding object for the included nav bar layout, not a View; the nav bar's own views
   * are reached through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final TextView tabImg1;

  @NonNull
  public final TextView tabImg2;

  @NonNull
  public final TextView tabImg3;

  @NonNull
  public final LinearLayout tabLine1;

  @NonNull
  public final LinearLayout tabLine2;

  @NonNull
  public final LinearLayout tabLine3;

  @NonNull
  public final View tabView1;

  @NonNull
  public final View tabView2;

  @NonNull
  public final View tabView3;

  /**
   * Typed as the pager class from the home package, so the subclass cast fails if the layout
   * declares another class for this id.
   */
  @NonNull
  public final MainViewPager viewPage;

  /**
   * Only subclasses call this. The third argument is how many observable fields the subclass
   * tracks, and each view argument is stored as given.
   */
  protected ActivityHealthManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, LinearLayout tab1, LinearLayout tab2, LinearLayout tab3,
      TextView tabImg1, TextView tabImg2, TextView tabImg3, LinearLayout tabLine1,
      LinearLayout tabLine2, LinearLayout tabLine3, View tabView1, View tabView2, View tabView3,
      MainViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabImg1 = tabImg1;
    this.tabImg2 = tabImg2;
    this.tabImg3 = tabImg3;
    this.tabLine1 = tabLine1;
    this.tabLine2 = tabLine2;
    this.tabLine3 = tabLine3;
    this.tabView1 = tabView1;
    this.tabView2 = tabView2;
    this.tabView3 = tabView3;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityHealthManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the inflated view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthManagementBinding>inflateInternal(inflater, R.layout.activity_health_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHealthManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root has no parent and no
    // layout params from one.
    return ViewDataBinding.<ActivityHealthManagementBinding>inflateInternal(inflater, R.layout.activity_health_management, null, false, component);
  }

  public static ActivityHealthManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the view is mapped as an activity_health_management root. The
    // view should have been inflated from that layout for the cast to hold.
    return (ActivityHealthManagementBinding)bind(component, view, R.layout.activity_health_management);
  }
}
