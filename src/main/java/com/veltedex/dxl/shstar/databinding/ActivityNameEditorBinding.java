/*
 * Holds typed references to the activity_name_editor layout: an EditText, a TextView, two
 * LinearLayouts named itemUserName and llSubmit, and the included navigation bar binding, each
 * stored once by the constructor. The static inflate and bind factories resolve through
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_name_editor, which produces the
 * binding for that layout id.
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

public abstract class ActivityNameEditorBinding extends ViewDataBinding {
  /**
   * The only editable view in this binding; nothing here binds its text, so the input has to be
   * read from the widget directly.
   */
  @NonNull
  public final EditText et1;

  /**
   * This is the included bar's binding object; its views are reached through its fields.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final LinearLayout itemUserName;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final TextView text1;

  /**
   * Views are stored exactly in parameter order, so swapping two LinearLayout arguments would
   * compile and mislabel them.
   */
  protected ActivityNameEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et1, ViewBaseNavBarBinding header, LinearLayout itemUserName, LinearLayout llSubmit,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.header = header;
    this.itemUserName = itemUserName;
    this.llSubmit = llSubmit;
    this.text1 = text1;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static ActivityNameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_name_editor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNameEditorBinding>inflateInternal(inflater, R.layout.activity_name_editor, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the root's layout_ attributes apply only after the view is attached.
   */
  @NonNull
  public static ActivityNameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_name_editor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNameEditorBinding>inflateInternal(inflater, R.layout.activity_name_editor, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_name_editor layout, since the lookup is
   * keyed by that layout id.
   */
  public static ActivityNameEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNameEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNameEditorBinding)bind(component, view, R.layout.activity_name_editor);
  }
}
