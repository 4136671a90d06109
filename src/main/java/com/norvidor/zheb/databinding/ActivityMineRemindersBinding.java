/*
 * Wraps the activity_mine_reminders layout so callers reach its LinearLayout root, a FrameLayout,
 * two RadioButtons, their RadioGroup and two plain Views through final fields instead of repeated
 * lookups. An instance comes either from inflate, which builds the view tree and hands it to bind,
 * or from bind called directly on a tree that already exists. bind checks that all six views are
 * present before it constructs anything, so every public field of an instance is non-null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMineRemindersBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameoutReminders;

  @NonNull
  public final RadioButton rbMeasure;

  @NonNull
  public final RadioButton rbMedication;

  @NonNull
  public final RadioGroup rgReminders;

  @NonNull
  public final View viewMeasure;

  @NonNull
  public final View viewMedication;

  /**
   * Private so that instances come only from bind, which has already found each argument in the
   * tree.
   */
  private ActivityMineRemindersBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameoutReminders, @NonNull RadioButton rbMeasure,
      @NonNull RadioButton rbMedication, @NonNull RadioGroup rgReminders,
      @NonNull View viewMeasure, @NonNull View viewMedication) {
    this.rootView = rootView;
    this.frameoutReminders = frameoutReminders;
    this.rbMeasure = rbMeasure;
    this.rbMedication = rbMedication;
    this.rgReminders = rgReminders;
    this.viewMeasure = viewMeasure;
    this.viewMedication = viewMedication;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and is attached
    // nowhere; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted, so the parent only supplies layout
    // parameters here; attaching is done by hand below, and the tree then goes through bind like
    // any other.
    View root = inflater.inflate(R.layout.activity_mine_reminders, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineRemindersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameout_reminders;
      FrameLayout frameoutReminders = ViewBindings.findChildViewById(rootView, id);
      if (frameoutReminders == null) {
        break missingId;
      }

      id = R.id.rb_measure;
      RadioButton rbMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rbMeasure == null) {
        break missingId;
      }

      id = R.id.rb_medication;
      RadioButton rbMedication = ViewBindings.findChildViewById(rootView, id);
      if (rbMedication == null) {
        break missingId;
      }

      id = R.id.rg_reminders;
      RadioGroup rgReminders = ViewBindings.findChildViewById(rootView, id);
      if (rgReminders == null) {
        break missingId;
      }

      id = R.id.view_measure;
      View viewMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasure == null) {
        break missingId;
      }

      id = R.id.view_medication;
      View viewMedication = ViewBindings.findChildViewById(rootView, id);
      if (viewMedication == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException rather than the missing-view message.
      return new ActivityMineRemindersBinding((LinearLayout) rootView, frameoutReminders,
          rbMeasure, rbMedication, rgReminders, viewMeasure, viewMedication);
    }
    // id still holds the lookup that returned null; if frameout_reminders and rb_measure were
    // found but rb_medication was not, the message names rb_medication in its full
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
