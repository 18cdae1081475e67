/*
 * Holds typed references to the views of R.layout.activity_phone_editor: an EditText, a
 * LinearLayout and the binding of an included nav bar. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads end in
 * ViewDataBinding.bind. The data binding runtime therefore picks the concrete subclass that fills
 * these fields from the layout, not from code here.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityPhoneEditorBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout llSubmit;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; _localFieldCount
   * sizes the parent's table of observed fields.
   */
  protected ActivityPhoneEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et1, ViewBaseNavBarBinding header, LinearLayout llSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.header = header;
    this.llSubmit = llSubmit;
  }

  @NonNull
  public static ActivityPhoneEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads pass DataBindingUtil.getDefaultComponent(), which is null unless the
    // app has installed a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneEditorBinding>inflateInternal(inflater, R.layout.activity_phone_editor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<ActivityPhoneEditorBinding>inflateInternal(inflater, R.layout.activity_phone_editor, null, false, component);
  }

  public static ActivityPhoneEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a tree inflated from activity_phone_editor, which
    // is the layout id handed to the runtime here.
    return (ActivityPhoneEditorBinding)bind(component, view, R.layout.activity_phone_editor);
  }
}
