/*
 * Holds typed, non-null references to the views of the activity_t099_content_warn layout: an edit
 * field, a word-count text, two tappable texts and the nested navigation bar. Static factories
 * build the binding either by inflating the layout or by attaching to a root that is already
 * inflated. Overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one, which hand the layout id to ViewDataBinding. The concrete
 * subclass supplies the located views to the protected constructor, which only stores them.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityT099ContentWarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText etContent;

  /**
   * The header is a child binding, not a view; reach the navigation bar's own views through it.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvNumberOfWords;

  /**
   * cancel, confirm and tvNumberOfWords are all TextView, so passing them in the wrong order would
   * compile but wire the wrong views.
   */
  protected ActivityT099ContentWarnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView confirm, EditText etContent, ViewBaseNavBarBinding header,
      LinearLayout llPhone, TextView tvNumberOfWords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.etContent = etContent;
    this.header = header;
    this.llPhone = llPhone;
    this.tvNumberOfWords = tvNumberOfWords;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static ActivityT099ContentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityT099ContentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityT099ContentWarnBinding>inflateInternal(inflater, R.layout.activity_t099_content_warn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityT099ContentWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityT099ContentWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityT099ContentWarnBinding>inflateInternal(inflater, R.layout.activity_t099_content_warn, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_t099_content_warn layout, because the lookup
   * uses that layout id.
   */
  public static ActivityT099ContentWarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityT099ContentWarnBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityT099ContentWarnBinding)bind(component, view, R.layout.activity_t099_content_warn);
  }
}
