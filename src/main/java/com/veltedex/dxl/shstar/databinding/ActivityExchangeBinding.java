/*
 * Declares typed handles for the views of R.layout.activity_exchange: an EditText, an ImageView, a
 * TextView and the nested nav-bar binding. It also declares the static entry points that create
 * this binding. Each inflate or bind overload that takes no component fetches DataBindingUtil's
 * default component. It then delegates to the Object-taking variant, which calls inflateInternal
 * or bind with this layout id. A concrete subclass fills the final fields through the protected
 * constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityExchangeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRecommendedCode;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivBut;

  @NonNull
  public final TextView tvItem;

  /**
   * Subclasses pass widgets already found in the inflated tree; _localFieldCount tells the base
   * class how many observed fields to track.
   */
  protected ActivityExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etRecommendedCode, ViewBaseNavBarBinding header, ImageView ivBut, TextView tvItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRecommendedCode = etRecommendedCode;
    this.header = header;
    this.ivBut = ivBut;
    this.tvItem = tvItem;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot keeps its LayoutInflater meaning: when true, the new tree is added to root.
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate
   */
  @NonNull
  @Deprecated
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is inflated detached, with no layout params
    // taken from a parent.
    return ViewDataBinding.<ActivityExchangeBinding>inflateInternal(inflater, R.layout.activity_exchange, null, false, component);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind
   */
  @Deprecated
  public static ActivityExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_exchange; it is the only layout id this class
    // hands to bind.
    return (ActivityExchangeBinding)bind(component, view, R.layout.activity_exchange);
  }
}
