/*
 * Exposes the views of the activity_pro_mine_about layout: four text views plus an included
 * navigation bar. It also provides the static factories that inflate the layout or attach to it.
 * The included bar is held as its own ViewBaseNavBarBinding rather than as a plain view, so its
 * widgets are reached through header. All factories delegate to ViewDataBinding, which builds the
 * concrete subclass that fills these fields.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityProMineAboutBinding extends ViewDataBinding {
  /**
   * A binding object for the included bar layout, not a View; the outer binding forwards
   * invalidation and lifecycle calls to it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersionName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUser;

  /**
   * Called by the subclass with views already found in the tree, passed in field-name order.
   */
  protected ActivityProMineAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewBaseNavBarBinding header, TextView tvAppName, TextView tvAppVersionName,
      TextView tvPrivacy, TextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.tvAppName = tvAppName;
    this.tvAppVersionName = tvAppVersionName;
    this.tvPrivacy = tvPrivacy;
    this.tvUser = tvUser;
  }

  @NonNull
  public static ActivityProMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, then delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_pro_mine_about under root; attachToRoot decides whether the new tree is
    // added to it.
    return ViewDataBinding.<ActivityProMineAboutBinding>inflateInternal(inflater, R.layout.activity_pro_mine_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProMineAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProMineAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityProMineAboutBinding>inflateInternal(inflater, R.layout.activity_pro_mine_about, null, false, component);
  }

  public static ActivityProMineAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProMineAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout instead of inflating a new one.
    return (ActivityProMineAboutBinding)bind(component, view, R.layout.activity_pro_mine_about);
  }
}
