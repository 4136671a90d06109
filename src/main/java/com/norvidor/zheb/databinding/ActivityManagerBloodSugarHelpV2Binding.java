/*
 * Binds the eleven required views of the activity_manager_blood_sugar_help_v2 layout to final
 * fields, including three checkboxes and a list. Callers inflate the layout through inflate, or
 * pass an existing tree to bind, and both paths create the instance only in bind. bind checks each
 * id in turn and stops at the first one it cannot find, throwing with that id's name, so a binding
 * either holds all eleven views or is not made.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityManagerBloodSugarHelpV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; it must be a LinearLayout because bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final ListView bloodSugarList;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxThree;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final ImageView contextThreeView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView tvTitleThree;

  /**
   * Reached only from bind, after every lookup has returned a view; the parameter order matches
   * the order of the lookups.
   */
  private ActivityManagerBloodSugarHelpV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureOneview,
      @NonNull RelativeLayout bloodPressureThreeview,
      @NonNull RelativeLayout bloodPressureTwoview, @NonNull ListView bloodSugarList,
      @NonNull CheckBox checkboxOne, @NonNull CheckBox checkboxThree,
      @NonNull CheckBox checkboxTwo, @NonNull LinearLayout contextOneView,
      @NonNull ImageView contextThreeView, @NonNull LinearLayout contextTwoView,
      @NonNull TextView tvTitleThree) {
    this.rootView = rootView;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureThreeview = bloodPressureThreeview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.bloodSugarList = bloodSugarList;
    this.checkboxOne = checkboxOne;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.contextOneView = contextOneView;
    this.contextThreeView = contextThreeView;
    this.contextTwoView = contextTwoView;
    this.tvTitleThree = tvTitleThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Hands back the LinearLayout that bind received, the tree that holds all eleven field views.
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodSugarHelpV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the new tree stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodSugarHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the returned view is the inflated root
    // itself; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_manager_blood_sugar_help_v2, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBloodSugarHelpV2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // Any break leaves the block with id set to the lookup that failed, and the code after the
    // block turns that id into an error.
    missingId: {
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

      id = R.id.blood_sugar_list;
      ListView bloodSugarList = ViewBindings.findChildViewById(rootView, id);
      if (bloodSugarList == null) {
        break missingId;
      }

      // Lookups run in the listed order, not in the numbered order of the names, so checkbox_three
      // is tested before checkbox_two; if both are missing, checkbox_three is the one reported.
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

      id = R.id.context_one_view;
      LinearLayout contextOneView = ViewBindings.findChildViewById(rootView, id);
      if (contextOneView == null) {
        break missingId;
      }

      id = R.id.context_three_view;
      ImageView contextThreeView = ViewBindings.findChildViewById(rootView, id);
      if (contextThreeView == null) {
        break missingId;
      }

      id = R.id.context_two_view;
      LinearLayout contextTwoView = ViewBindings.findChildViewById(rootView, id);
      if (contextTwoView == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      // Every local passed here has been checked against null, so each field of the new binding
      // refers to a real view.
      return new ActivityManagerBloodSugarHelpV2Binding((LinearLayout) rootView,
          bloodPressureOneview, bloodPressureThreeview, bloodPressureTwoview, bloodSugarList,
          checkboxOne, checkboxThree, checkboxTwo, contextOneView, contextThreeView, contextTwoView,
          tvTitleThree);
    }
    // getResourceName turns the failed id into its package:id/name form, e.g.
    // package:id/blood_sugar_list if the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops the caller at the first missing view rather than handing back a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
