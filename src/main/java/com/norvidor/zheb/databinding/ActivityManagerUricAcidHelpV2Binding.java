/*
 * Binds the views of the activity_manager_uric_acid_help_v2 layout into one object holding its
 * sixteen required child views as final fields. inflate builds the view tree from the layout and
 * delegates to bind, and bind can also be called alone on a tree that already exists. bind
 * resolves the ids one at a time, stops at the first one it cannot find, and otherwise passes all
 * sixteen views to the private constructor. Because that constructor is the only way to make an
 * instance, any binding a caller holds has every field set, and its root is always the
 * LinearLayout that bind was given.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityManagerUricAcidHelpV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout attentionMatter;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final CheckBox checkboxFour;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxThree;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final TextView contextFourView;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final ImageView contextThreeView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView tvTitleFour;

  @NonNull
  public final TextView tvTitleThree;

  /**
   * Private so bind is the only caller, and bind has already checked each argument, so no field
   * can be null.
   */
  private ActivityManagerUricAcidHelpV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout attentionMatter, @NonNull RelativeLayout bloodPressureOneview,
      @NonNull RelativeLayout bloodPressureThreeview, @NonNull RelativeLayout bloodPressureTwoview,
      @NonNull CheckBox checkboxFour, @NonNull CheckBox checkboxOne, @NonNull CheckBox checkboxThree,
      @NonNull CheckBox checkboxTwo, @NonNull TextView contextFourView,
      @NonNull LinearLayout contextOneView, @NonNull ImageView contextThreeView,
      @NonNull LinearLayout contextTwoView, @NonNull TextView textView1, @NonNull TextView toBuy,
      @NonNull TextView tvTitleFour, @NonNull TextView tvTitleThree) {
    this.rootView = rootView;
    this.attentionMatter = attentionMatter;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureThreeview = bloodPressureThreeview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.checkboxFour = checkboxFour;
    this.checkboxOne = checkboxOne;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.contextFourView = contextFourView;
    this.contextOneView = contextOneView;
    this.contextThreeView = contextThreeView;
    this.contextTwoView = contextTwoView;
    this.textView1 = textView1;
    this.toBuy = toBuy;
    this.tvTitleFour = tvTitleFour;
    this.tvTitleThree = tvTitleThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerUricAcidHelpV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerUricAcidHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so the inflater returns the
    // layout root, which is what bind must search, rather than the parent.
    View root = inflater.inflate(R.layout.activity_manager_uric_acid_help_v2, parent, false);
    // Attaching happens here by hand, so a true attachToParent needs a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerUricAcidHelpV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block past the return, so control falls to the
    // throw with id naming the failing view.
    missingId: {
      // The ids are checked in a fixed order and the first one missing ends the search; if both
      // checkbox_four and tv_title_four were absent, only checkbox_four would be reported.
      id = R.id.attention_matter;
      RelativeLayout attentionMatter = ViewBindings.findChildViewById(rootView, id);
      if (attentionMatter == null) {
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

      id = R.id.context_four_view;
      // findChildViewById is generic, so the assignment to a TextView checks the found view's
      // type; a view of some other class under context_four_view would raise ClassCastException
      // here instead of the missing-view error.
      TextView contextFourView = ViewBindings.findChildViewById(rootView, id);
      if (contextFourView == null) {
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

      // The root is cast to LinearLayout only after all sixteen lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new ActivityManagerUricAcidHelpV2Binding((LinearLayout) rootView, attentionMatter,
          bloodPressureOneview, bloodPressureThreeview, bloodPressureTwoview, checkboxFour,
          checkboxOne, checkboxThree, checkboxTwo, contextFourView, contextOneView, contextThreeView,
          contextTwoView, textView1, toBuy, tvTitleFour, tvTitleThree);
    }
    // Turns the integer id into its package:type/name resource name so the exception message names
    // the view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
