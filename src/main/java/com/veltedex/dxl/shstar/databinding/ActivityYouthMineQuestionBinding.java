/*
 * Gives typed access to the views of the activity_youth_mine_question layout: an included nav-bar
 * binding held as header, and a WebView. Callers get an instance from an inflate overload, or from
 * bind for a view that is already inflated. Every path ends in ViewDataBinding, which picks the
 * concrete subclass for the layout id and fills these final fields once.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityYouthMineQuestionBinding extends ViewDataBinding {
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final WebView webView;

  /**
   * Only subclasses call this, passing views already pulled from the inflated tree.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected ActivityYouthMineQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewBaseNavBarBinding header, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.webView = webView;
  }

  /**
   * Passes the process-wide default component, so the result is the same as calling the
   * four-argument overload with that component.
   */
  @NonNull
  public static ActivityYouthMineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYouthMineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that ViewDataBinding creates for
    // this layout id. The generic argument only fixes the return type.
    return ViewDataBinding.<ActivityYouthMineQuestionBinding>inflateInternal(inflater, R.layout.activity_youth_mine_question, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the inflated root gets no layout params from a container and is
   * never attached.
   */
  @NonNull
  public static ActivityYouthMineQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYouthMineQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityYouthMineQuestionBinding>inflateInternal(inflater, R.layout.activity_youth_mine_question, null, false, component);
  }

  /**
   * Expects a view inflated from activity_youth_mine_question. The result is cast to this type in
   * the overload below.
   */
  public static ActivityYouthMineQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYouthMineQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYouthMineQuestionBinding)bind(component, view, R.layout.activity_youth_mine_question);
  }
}
