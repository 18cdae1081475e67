/*
 * Gives typed access to the activity_youth_sound_recording layout: an included nav-bar binding
 * (header), a SmartRefreshLayout wrapping a RecyclerView, two TextViews, an ImageView and a
 * LinearLayout. Instances come only from the static inflate and bind methods. These hand the
 * layout id to ViewDataBinding, which builds the matching concrete subclass, and that subclass
 * fills every field through the protected constructor.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.veltedex.dxl.shstar.R;

public abstract class ActivityYouthSoundRecordingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backToTheBottom;

  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final RecyclerView idListview;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView soundRecordingBut;

  @NonNull
  public final TextView tip;

  /**
   * The view parameters arrive in alphabetical order of field name, not in layout order. A
   * subclass must pass each cast slot in exactly this order, or a view would be stored under the
   * wrong field.
   */
  protected ActivityYouthSoundRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backToTheBottom, ViewBaseNavBarBinding header,
      RecyclerView idListview, LinearLayout llDel, SmartRefreshLayout refreshLayout,
      TextView soundRecordingBut, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToTheBottom = backToTheBottom;
    this.header = header;
    this.idListview = idListview;
    this.llDel = llDel;
    this.refreshLayout = refreshLayout;
    this.soundRecordingBut = soundRecordingBut;
    this.tip = tip;
  }

  /**
   * Delegates with the default component from DataBindingUtil. Use this rather than the deprecated
   * overload that takes a component.
   */
  @NonNull
  public static ActivityYouthSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYouthSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityYouthSoundRecordingBinding>inflateInternal(inflater, R.layout.activity_youth_sound_recording, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached. The caller must add binding.getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityYouthSoundRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYouthSoundRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with root null and attachToRoot false.
    return ViewDataBinding.<ActivityYouthSoundRecordingBinding>inflateInternal(inflater, R.layout.activity_youth_sound_recording, null, false, component);
  }

  /**
   * For a view that was already inflated from activity_youth_sound_recording, such as an
   * activity's content view.
   */
  public static ActivityYouthSoundRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYouthSoundRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks the layout id up and returns a ViewDataBinding. The cast narrows
    // it to this type.
    return (ActivityYouthSoundRecordingBinding)bind(component, view, R.layout.activity_youth_sound_recording);
  }
}
