/*
 * Holds typed references to the views of R.layout.activity_pro_agreement_privacy: the included nav
 * bar binding and the FrameLayout webcontent. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. The runtime therefore creates the concrete subclass, which locates the
 * views and passes them to the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityProAgreementPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final FrameLayout webcontent;

  /**
   * Only subclasses construct this, handing over views already located in the inflated tree;
   * _localFieldCount sizes the parent's observed-field table.
   */
  protected ActivityProAgreementPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, FrameLayout webcontent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.webcontent = webcontent;
  }

  @NonNull
  public static ActivityProAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component argument use DataBindingUtil.getDefaultComponent(), which
    // is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProAgreementPrivacyBinding>inflateInternal(inflater, R.layout.activity_pro_agreement_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProAgreementPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the returned tree is detached until the
    // caller adds getRoot() somewhere.
    return ViewDataBinding.<ActivityProAgreementPrivacyBinding>inflateInternal(inflater, R.layout.activity_pro_agreement_privacy, null, false, component);
  }

  public static ActivityProAgreementPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProAgreementPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a tree inflated from
    // activity_pro_agreement_privacy, the layout id passed here.
    return (ActivityProAgreementPrivacyBinding)bind(component, view, R.layout.activity_pro_agreement_privacy);
  }
}
