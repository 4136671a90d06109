/*
 * Ties the activity_measure_oximeter_help layout to typed view references. inflate builds the tree
 * and passes its root to bind, which finds twenty views under it (five RelativeLayouts, five
 * CheckBoxes, five LinearLayouts and five TextViews) and passes them, with the root, to the
 * private constructor. If any of them is missing, bind throws and no instance is created, so a
 * returned binding never holds a null field. The binding keeps no state beyond these references.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * All fields are final and set once by the constructor, so a binding stays tied to the tree it was
 * built from.
 */
public final class ActivityMeasureOximeterHelpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned from a lookup that bind has already checked for null.
   */
  @NonNull
  public final RelativeLayout bloodPressureFiveview;

  @NonNull
  public final RelativeLayout bloodPressureFourview;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final CheckBox checkboxFive;

  @NonNull
  public final CheckBox checkboxFour;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxThree;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final LinearLayout contextFiveView;

  @NonNull
  public final LinearLayout contextFourView;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final LinearLayout contextThreeView;

  @NonNull
  public final LinearLayout contextTwoView;

  /**
   * Named textView1 after its layout id, which bind looks up as R.id.textView1.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView toBuy;

  /**
   * Only three title views are bound, for five, four and three; the binding has no tvTitle field
   * for one or two.
   */
  @NonNull
  public final TextView tvTitleFive;

  @NonNull
  public final TextView tvTitleFour;

  @NonNull
  public final TextView tvTitleThree;

  /**
   * Private so bind is the only way to build an instance; nothing here checks its arguments, so
   * the non-null guarantee on the fields comes from bind.
   */
  private ActivityMeasureOximeterHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureFiveview,
      @NonNull RelativeLayout bloodPressureFourview,
      @NonNull RelativeLayout bloodPressureOneview,
      @NonNull RelativeLayout bloodPressureThreeview,
      @NonNull RelativeLayout bloodPressureTwoview, @NonNull CheckBox checkboxFive,
      @NonNull CheckBox checkboxFour, @NonNull CheckBox checkboxOne, @NonNull CheckBox checkboxThree,
      @NonNull CheckBox checkboxTwo, @NonNull LinearLayout contextFiveView,
      @NonNull LinearLayout contextFourView, @NonNull LinearLayout contextOneView,
      @NonNull LinearLayout contextThreeView, @NonNull LinearLayout contextTwoView,
      @NonNull TextView textView1, @NonNull TextView toBuy, @NonNull TextView tvTitleFive,
      @NonNull TextView tvTitleFour, @NonNull TextView tvTitleThree) {
    this.rootView = rootView;
    this.bloodPressureFiveview = bloodPressureFiveview;
    this.bloodPressureFourview = bloodPressureFourview;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureThreeview = bloodPressureThreeview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.checkboxFive = checkboxFive;
    this.checkboxFour = checkboxFour;
    this.checkboxOne = checkboxOne;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.contextFiveView = contextFiveView;
    this.contextFourView = contextFourView;
    this.contextOneView = contextOneView;
    this.contextThreeView = contextThreeView;
    this.contextTwoView = contextTwoView;
    this.textView1 = textView1;
    this.toBuy = toBuy;
    this.tvTitleFive = tvTitleFive;
    this.tvTitleFour = tvTitleFour;
    this.tvTitleThree = tvTitleThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, which is the inflated root when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivityMeasureOximeterHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureOximeterHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself; a given parent is
    // used only to build that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_measure_oximeter_help, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation by an explicit addView, so attachToParent true with a
      // null parent throws a NullPointerException here.
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureOximeterHelpBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below; the
    // constructor call is reached only after all twenty lookups succeed.
    missingId: {
      id = R.id.blood_pressure_fiveview;
      // Lookups run in alphabetical order of the field names, so when several views are missing,
      // the one reported is the earliest; a layout lacking both checkbox_two and to_buy reports
      // checkbox_two.
      RelativeLayout bloodPressureFiveview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureFiveview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_fourview;
      RelativeLayout bloodPressureFourview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureFourview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_oneview;
      RelativeLayout bloodPressureOneview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureOneview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_threeview;
      RelativeLayout bloodPressureThreeview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureThreeview == null) {
        break missingId;
      }

      id = R.id.blood_pressure_twoview;
      RelativeLayout bloodPressureTwoview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureTwoview == null) {
        break missingId;
      }

      id = R.id.checkbox_five;
      CheckBox checkboxFive = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFive == null) {
        break missingId;
      }

      id = R.id.checkbox_four;
      CheckBox checkboxFour = ViewBindings.findChildViewById(rootView, id);
      if (checkboxFour == null) {
        break missingId;
      }

      id = R.id.checkbox_one;
      CheckBox checkboxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOne == null) {
        break missingId;
      }

      id = R.id.checkbox_three;
      CheckBox checkboxThree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThree == null) {
        break missingId;
      }

      id = R.id.checkbox_two;
      CheckBox checkboxTwo = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTwo == null) {
        break missingId;
      }

      id = R.id.context_five_view;
      LinearLayout contextFiveView = ViewBindings.findChildViewById(rootView, id);
      if (contextFiveView == null) {
        break missingId;
      }

      id = R.id.context_four_view;
      LinearLayout contextFourView = ViewBindings.findChildViewById(rootView, id);
      if (contextFourView == null) {
        break missingId;
      }

      id = R.id.context_one_view;
      LinearLayout contextOneView = ViewBindings.findChildViewById(rootView, id);
      if (contextOneView == null) {
        break missingId;
      }

      id = R.id.context_three_view;
      LinearLayout contextThreeView = ViewBindings.findChildViewById(rootView, id);
      if (contextThreeView == null) {
        break missingId;
      }

      id = R.id.context_two_view;
      LinearLayout contextTwoView = ViewBindings.findChildViewById(rootView, id);
      if (contextTwoView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      id = R.id.tv_title_five;
      TextView tvTitleFive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFive == null) {
        break missingId;
      }

      id = R.id.tv_title_four;
      TextView tvTitleFour = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFour == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise this throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityMeasureOximeterHelpBinding((LinearLayout) rootView, bloodPressureFiveview,
          bloodPressureFourview, bloodPressureOneview, bloodPressureThreeview,
          bloodPressureTwoview, checkboxFive, checkboxFour, checkboxOne, checkboxThree, checkboxTwo,
          contextFiveView, contextFourView, contextOneView, contextThreeView, contextTwoView,
          textView1, toBuy, tvTitleFive, tvTitleFour, tvTitleThree);
    }
    // id holds the value assigned just before the failed lookup, and getResourceName turns it into
    // the full package:type/entry name, so the message names the missing entry, such as
    // context_two_view, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it, and a layout missing any of these views
    // fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
