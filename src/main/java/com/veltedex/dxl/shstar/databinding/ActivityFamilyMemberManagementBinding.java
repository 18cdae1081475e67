/*
 * Declares typed handles for the views of R.layout.activity_family_member_management: two
 * LinearLayouts, two TextViews, a MainViewPager and the nested nav-bar binding. It also declares
 * the static inflate and bind entry points that create this binding. Overloads that take no
 * component look up DataBindingUtil's default component. They then call the deprecated
 * Object-taking variants, which pass this layout id to inflateInternal or bind. A subclass
 * supplies the views through the protected constructor.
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

public abstract class ActivityFamilyMemberManagementBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final TextView tabImg1;

  @NonNull
  public final TextView tabImg2;

  /**
   * Typed as MainViewPager rather than a platform class, so callers reach its own methods without
   * a cast.
   */
  @NonNull
  public final MainViewPager viewPage;

  /**
   * The widget arguments must arrive in the order of the parameters; tab1 and tab2 share a type,
   * as do tabImg1 and tabImg2, so a swap would still compile.
   */
  protected ActivityFamilyMemberManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, LinearLayout tab1, LinearLayout tab2,
      TextView tabImg1, TextView tabImg2, MainViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabImg1 = tabImg1;
    this.tabImg2 = tabImg2;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityFamilyMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, matching LayoutInflater.
    return ViewDataBinding.<ActivityFamilyMemberManagementBinding>inflateInternal(inflater, R.layout.activity_family_member_management, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyMemberManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityFamilyMemberManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params.
    return ViewDataBinding.<ActivityFamilyMemberManagementBinding>inflateInternal(inflater, R.layout.activity_family_member_management, null, false, component);
  }

  @NonNull
  public static ActivityFamilyMemberManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityFamilyMemberManagementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_family_member_management.
    return (ActivityFamilyMemberManagementBinding)bind(component, view, R.layout.activity_family_member_management);
  }
}
