/*
 * Gives typed access to the views of the activity_add_blood_sugar layout: a ScrollView root plus
 * twenty-four required children, held in final fields. Both inflate overloads end in bind, which
 * looks up each child by id in the constructor's argument order and hands them all to the private
 * constructor. Any lookup that returns null stops the process and throws a NullPointerException
 * naming that id, so no instance ever has a null field. An instance holds only references to the
 * views and keeps no other state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.chart.TickRulerView;

/**
 * Immutable after construction; only the references are fixed, and the widgets they point to
 * remain ordinary mutable views.
 */
public final class ActivityAddBloodSugarBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ScrollView type, so callers need not
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddRecord;

  @NonNull
  public final CheckBox checkboxSugarUnit;

  /**
   * checkboxTimePoint1 to 8 are eight independent fields, not an array; code that treats them as a
   * group must list each one.
   */
  @NonNull
  public final CheckBox checkboxTimePoint1;

  @NonNull
  public final CheckBox checkboxTimePoint2;

  @NonNull
  public final CheckBox checkboxTimePoint3;

  @NonNull
  public final CheckBox checkboxTimePoint4;

  @NonNull
  public final CheckBox checkboxTimePoint5;

  @NonNull
  public final CheckBox checkboxTimePoint6;

  @NonNull
  public final CheckBox checkboxTimePoint7;

  @NonNull
  public final CheckBox checkboxTimePoint8;

  @NonNull
  public final EditText editRemark;

  @NonNull
  public final ImageView imageArrowLeft;

  @NonNull
  public final ImageView imageArrowRight;

  @NonNull
  public final LinearLayout sugarUnit;

  @NonNull
  public final TextView textRulerValue;

  @NonNull
  public final TickRulerView tickRuler;

  /**
   * Like the checkboxes, timePoint1 to 8 are eight separate LinearLayout fields, bound from ids
   * time_point1 to time_point8.
   */
  @NonNull
  public final LinearLayout timePoint1;

  @NonNull
  public final LinearLayout timePoint2;

  @NonNull
  public final LinearLayout timePoint3;

  @NonNull
  public final LinearLayout timePoint4;

  @NonNull
  public final LinearLayout timePoint5;

  @NonNull
  public final LinearLayout timePoint6;

  @NonNull
  public final LinearLayout timePoint7;

  @NonNull
  public final LinearLayout timePoint8;

  /**
   * Takes the root plus twenty-four views in a fixed order that bind's return statement must
   * match; adding a view means changing the field, this signature and bind together.
   */
  private ActivityAddBloodSugarBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddRecord, @NonNull CheckBox checkboxSugarUnit,
      @NonNull CheckBox checkboxTimePoint1, @NonNull CheckBox checkboxTimePoint2,
      @NonNull CheckBox checkboxTimePoint3, @NonNull CheckBox checkboxTimePoint4,
      @NonNull CheckBox checkboxTimePoint5, @NonNull CheckBox checkboxTimePoint6,
      @NonNull CheckBox checkboxTimePoint7, @NonNull CheckBox checkboxTimePoint8,
      @NonNull EditText editRemark, @NonNull ImageView imageArrowLeft,
      @NonNull ImageView imageArrowRight, @NonNull LinearLayout sugarUnit,
      @NonNull TextView textRulerValue, @NonNull TickRulerView tickRuler,
      @NonNull LinearLayout timePoint1, @NonNull LinearLayout timePoint2,
      @NonNull LinearLayout timePoint3, @NonNull LinearLayout timePoint4,
      @NonNull LinearLayout timePoint5, @NonNull LinearLayout timePoint6,
      @NonNull LinearLayout timePoint7, @NonNull LinearLayout timePoint8) {
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.checkboxSugarUnit = checkboxSugarUnit;
    this.checkboxTimePoint1 = checkboxTimePoint1;
    this.checkboxTimePoint2 = checkboxTimePoint2;
    this.checkboxTimePoint3 = checkboxTimePoint3;
    this.checkboxTimePoint4 = checkboxTimePoint4;
    this.checkboxTimePoint5 = checkboxTimePoint5;
    this.checkboxTimePoint6 = checkboxTimePoint6;
    this.checkboxTimePoint7 = checkboxTimePoint7;
    this.checkboxTimePoint8 = checkboxTimePoint8;
    this.editRemark = editRemark;
    this.imageArrowLeft = imageArrowLeft;
    this.imageArrowRight = imageArrowRight;
    this.sugarUnit = sugarUnit;
    this.textRulerValue = textRulerValue;
    this.tickRuler = tickRuler;
    this.timePoint1 = timePoint1;
    this.timePoint2 = timePoint2;
    this.timePoint3 = timePoint3;
    this.timePoint4 = timePoint4;
    this.timePoint5 = timePoint5;
    this.timePoint6 = timePoint6;
    this.timePoint7 = timePoint7;
    this.timePoint8 = timePoint8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's root for bind; parent only shapes
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.activity_add_blood_sugar, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodSugarBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // Using break instead of a throw at each lookup keeps one exit for all twenty-four failures.
    missingId: {
      // Lookups run top to bottom and stop at the first null, e.g. with checkbox_time_point3 and
      // time_point8 both absent, only checkbox_time_point3 is reported.
      id = R.id.button_add_record;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
        break missingId;
      }

      // checkbox_sugar_unit is looked up on its own, separate from the sugar_unit LinearLayout
      // found later; both must be present.
      id = R.id.checkbox_sugar_unit;
      CheckBox checkboxSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSugarUnit == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point1;
      CheckBox checkboxTimePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint1 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point2;
      CheckBox checkboxTimePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint2 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point3;
      CheckBox checkboxTimePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint3 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point4;
      CheckBox checkboxTimePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint4 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point5;
      CheckBox checkboxTimePoint5 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint5 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point6;
      CheckBox checkboxTimePoint6 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint6 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point7;
      CheckBox checkboxTimePoint7 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint7 == null) {
        break missingId;
      }

      id = R.id.checkbox_time_point8;
      CheckBox checkboxTimePoint8 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTimePoint8 == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      // The generic result is assigned to an EditText, so a view of another type under edit_remark
      // fails with ClassCastException at this assignment.
      EditText editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      // Both arrows are required like every other view here; a layout that drops one makes bind
      // throw rather than leave the field null.
      id = R.id.image_arrow_left;
      ImageView imageArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft == null) {
        break missingId;
      }

      id = R.id.image_arrow_right;
      ImageView imageArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight == null) {
        break missingId;
      }

      id = R.id.sugar_unit;
      LinearLayout sugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (sugarUnit == null) {
        break missingId;
      }

      id = R.id.text_ruler_value;
      TextView textRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (textRulerValue == null) {
        break missingId;
      }

      id = R.id.tickRuler;
      TickRulerView tickRuler = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler == null) {
        break missingId;
      }

      id = R.id.time_point1;
      LinearLayout timePoint1 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint1 == null) {
        break missingId;
      }

      id = R.id.time_point2;
      LinearLayout timePoint2 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint2 == null) {
        break missingId;
      }

      id = R.id.time_point3;
      LinearLayout timePoint3 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint3 == null) {
        break missingId;
      }

      id = R.id.time_point4;
      LinearLayout timePoint4 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint4 == null) {
        break missingId;
      }

      id = R.id.time_point5;
      LinearLayout timePoint5 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint5 == null) {
        break missingId;
      }

      id = R.id.time_point6;
      LinearLayout timePoint6 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint6 == null) {
        break missingId;
      }

      id = R.id.time_point7;
      LinearLayout timePoint7 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint7 == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all twenty-four views were found.
      id = R.id.time_point8;
      LinearLayout timePoint8 = ViewBindings.findChildViewById(rootView, id);
      if (timePoint8 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; any other root type throws
      // ClassCastException here even though all children exist.
      return new ActivityAddBloodSugarBinding((ScrollView) rootView, buttonAddRecord,
          checkboxSugarUnit, checkboxTimePoint1, checkboxTimePoint2, checkboxTimePoint3,
          checkboxTimePoint4, checkboxTimePoint5, checkboxTimePoint6, checkboxTimePoint7,
          checkboxTimePoint8, editRemark, imageArrowLeft, imageArrowRight, sugarUnit, textRulerValue,
          tickRuler, timePoint1, timePoint2, timePoint3, timePoint4, timePoint5, timePoint6,
          timePoint7, timePoint8);
    }
    // Runs only after a break; getResourceName turns the integer id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return keeps bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
