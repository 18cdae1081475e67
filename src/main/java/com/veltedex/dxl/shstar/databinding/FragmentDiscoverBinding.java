/*
 * Gives typed access to fragment_discover: a ProgressBar (Pb1), a FrameLayout (flView), an
 * ImageView (ivTaoBao) and a WebView. The static inflate and bind methods pass the layout id to
 * ViewDataBinding. That creates the concrete subclass, which assigns each final field once through
 * the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  /**
   * Named Pb1 after its view id. The capital letter is kept as it stands in the layout.
   */
  @NonNull
  public final ProgressBar Pb1;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivTaoBao;

  @NonNull
  public final WebView webView;

  /**
   * Views are passed in the alphabetical order of their field names. Subclasses must follow that
   * order.
   */
  protected FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar Pb1, FrameLayout flView, ImageView ivTaoBao, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Pb1 = Pb1;
    this.flView = flView;
    this.ivTaoBao = ivTaoBao;
    this.webView = webView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil rather than the deprecated explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached. The caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDiscoverBinding>inflateInternal(inflater, R.layout.fragment_discover, null, false, component);
  }

  /**
   * For a view already inflated from fragment_discover.
   */
  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind finds for this layout id.
    return (FragmentDiscoverBinding)bind(component, view, R.layout.fragment_discover);
  }
}
