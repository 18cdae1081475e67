/*
 * Holds typed references to the views with ids in the activity_homework_reminder layout, plus the
 * nested binding of its included navigation bar, so callers reach views through final fields
 * instead of lookups. The static inflate overloads build the view tree from that layout and return
 * a concrete subclass that fills these fields, while bind wraps a tree that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component, and all paths end in
 * inflateInternal or the inherited bind, both keyed on R.layout.activity_homework_reminder.
 */
package com.veltedex.dxl.shstar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veltedex.dxl.shstar.R;

/**
 * Abstract because the field-filling constructor is protected; callers always receive a subclass
 * that maps layout views into these fields.
 */
public abstract class ActivityHomeworkReminderBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbIcon8;

  @NonNull
  public final CheckBox cbOperationSwitch;

  @NonNull
  public final TextView cleanTv4;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etName;

  @NonNull
  public final FrameLayout flItem1;

  @NonNull
  public final FrameLayout flItem2;

  @NonNull
  public final FrameLayout flItem3;

  @NonNull
  public final FrameLayout flItem4;

  @NonNull
  public final FrameLayout flItem5;

  @NonNull
  public final FrameLayout flItem6;

  @NonNull
  public final FrameLayout flItem7;

  @NonNull
  public final FrameLayout flItem8;

  /**
   * Nested binding for the included navigation bar layout rather than a plain View, so the bar's
   * own views are reached through this object.
   */
  @NonNull
  public final ViewBaseNavBarBinding header;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivImage4;

  @NonNull
  public final ImageView ivImage5;

  @NonNull
  public final ImageView ivImage6;

  @NonNull
  public final ImageView ivImage7;

  @NonNull
  public final ImageView ivImage8;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llItem1;

  @NonNull
  public final LinearLayout llItem8;

  @NonNull
  public final LinearLayout llMdr5;

  @NonNull
  public final LinearLayout llMdr6;

  @NonNull
  public final LinearLayout llReset3;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView mdr5Tv;

  @NonNull
  public final TextView mdr6Tv;

  /**
   * Root view of the inflated tree; the subclass takes it from binding slot 0.
   */
  @NonNull
  public final RelativeLayout rlRootview;

  @NonNull
  public final TextView set3Tv;

  @NonNull
  public final TextView tvNumberOfWords;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView week3Tv;

  /**
   * Parameters follow field-name order, not layout order, so a subclass must pass its views in
   * exactly this sequence. _localFieldCount sizes the base class's table of observed objects.
   */
  protected ActivityHomeworkReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbIcon8, CheckBox cbOperationSwitch, TextView cleanTv4,
      EditText etContent, EditText etName, FrameLayout flItem1, FrameLayout flItem2,
      FrameLayout flItem3, FrameLayout flItem4, FrameLayout flItem5, FrameLayout flItem6,
      FrameLayout flItem7, FrameLayout flItem8, ViewBaseNavBarBinding header, ImageView ivImage,
      ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4,
      ImageView ivImage5, ImageView ivImage6, ImageView ivImage7, ImageView ivImage8,
      LinearLayout llDel, LinearLayout llItem1, LinearLayout llItem8, LinearLayout llMdr5,
      LinearLayout llMdr6, LinearLayout llReset3, LinearLayout llSave, TextView mdr5Tv,
      TextView mdr6Tv, RelativeLayout rlRootview, TextView set3Tv, TextView tvNumberOfWords,
      TextView tvTime1, TextView tvTime2, TextView tvTips, TextView week3Tv) {
    // The base class has to be set up first, before any field below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIcon8 = cbIcon8;
    this.cbOperationSwitch = cbOperationSwitch;
    this.cleanTv4 = cleanTv4;
    this.etContent = etContent;
    this.etName = etName;
    this.flItem1 = flItem1;
    this.flItem2 = flItem2;
    this.flItem3 = flItem3;
    this.flItem4 = flItem4;
    this.flItem5 = flItem5;
    this.flItem6 = flItem6;
    this.flItem7 = flItem7;
    this.flItem8 = flItem8;
    this.header = header;
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivImage4 = ivImage4;
    this.ivImage5 = ivImage5;
    this.ivImage6 = ivImage6;
    this.ivImage7 = ivImage7;
    this.ivImage8 = ivImage8;
    this.llDel = llDel;
    this.llItem1 = llItem1;
    this.llItem8 = llItem8;
    this.llMdr5 = llMdr5;
    this.llMdr6 = llMdr6;
    this.llReset3 = llReset3;
    this.llSave = llSave;
    this.mdr5Tv = mdr5Tv;
    this.mdr6Tv = mdr6Tv;
    this.rlRootview = rlRootview;
    this.set3Tv = set3Tv;
    this.tvNumberOfWords = tvNumberOfWords;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTips = tvTips;
    this.week3Tv = week3Tv;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters and may be null.
   */
  @NonNull
  public static ActivityHomeworkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single place that names the layout for the parented form; the explicit type argument fixes
    // the return type of inflateInternal.
    return ViewDataBinding.<ActivityHomeworkReminderBinding>inflateInternal(inflater, R.layout.activity_homework_reminder, root, attachToRoot, component);
  }

  /**
   * Parentless form: the component overload below passes a null root and false, so the tree is
   * unattached and gets no parent layout parameters.
   */
  @NonNull
  public static ActivityHomeworkReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeworkReminderBinding>inflateInternal(inflater, R.layout.activity_homework_reminder, null, false, component);
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one, using the default
   * component.
   */
  public static ActivityHomeworkReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind creates the binding for the view from the layout id; the cast narrows its
    // general ViewDataBinding result to this type.
    return (ActivityHomeworkReminderBinding)bind(component, view, R.layout.activity_homework_reminder);
  }
}
