/*
 * Binds the activity_manager_blood_pressur_help_v2 layout, whose root is a LinearLayout, to twelve
 * typed child views. These are three RelativeLayout sections, three CheckBoxes, three context
 * views of mixed types, and three TextViews. The inflate overloads create the views and hand the
 * root to bind. bind resolves all twelve ids in a fixed order, then builds the instance in one
 * constructor call. If any id is absent it throws a NullPointerException naming the first one it
 * failed to find, so no partially filled binding is ever returned.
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

public final class ActivityManagerBloodPressurHelpV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The oneview, twoview and threeview sections are RelativeLayouts, while the context views
   * paired with them by name are not all the same type.
   */
  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  /**
   * The three CheckBoxes are separate fields; nothing in this class links their checked states to
   * each other or to the sections.
   */
  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxThree;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final LinearLayout contextOneView;

  /**
   * Unlike contextOneView and contextTwoView, which are LinearLayouts, this context view is an
   * ImageView. Code that treats the three context views alike must allow for the different type.
   */
  @NonNull
  public final ImageView contextThreeView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView tvTitleThree;

  /**
   * Private and reached only from bind, which passes a located view for each of the twelve
   * parameters in this exact order.
   */
  private ActivityManagerBloodPressurHelpV2Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureOneview,
      @NonNull RelativeLayout bloodPressureThreeview,
      @NonNull RelativeLayout bloodPressureTwoview, @NonNull CheckBox checkboxOne,
      @NonNull CheckBox checkboxThree, @NonNull CheckBox checkboxTwo,
      @NonNull LinearLayout contextOneView, @NonNull ImageView contextThreeView,
      @NonNull LinearLayout contextTwoView, @NonNull TextView textView1, @NonNull TextView toBuy,
      @NonNull TextView tvTitleThree) {
    this.rootView = rootView;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureThreeview = bloodPressureThreeview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.checkboxOne = checkboxOne;
    this.checkboxThree = checkboxThree;
    this.checkboxTwo = checkboxTwo;
    this.contextOneView = contextOneView;
    this.contextThreeView = contextThreeView;
    this.contextTwoView = contextTwoView;
    this.textView1 = textView1;
    this.toBuy = toBuy;
    this.tvTitleThree = tvTitleThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerBloodPressurHelpV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must attach getRoot() somewhere before
    // it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerBloodPressurHelpV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The parent only shapes the root's layout
    // parameters, and the branch below adds the root when requested, which needs a non-null parent
    // to avoid NullPointerException.
    View root = inflater.inflate(R.layout.activity_manager_blood_pressur_help_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerBloodPressurHelpV2Binding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that the first missing view can be named in the exception.
    int id;
    // The lookups follow id name order, so the "three" ids come before the "two" ids, for example
    // checkbox_three before checkbox_two. If both of those CheckBoxes are missing, the break
    // leaves id at R.id.checkbox_three and the exception names that view. A successful pass
    // performs all twelve lookups before constructing anything.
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

      // textView1 is looked up by that exact id name, so renaming it in the layout changes the id
      // this lookup needs.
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

      id = R.id.tv_title_three;
      TextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; another root type causes
      // ClassCastException here.
      return new ActivityManagerBloodPressurHelpV2Binding((LinearLayout) rootView,
          bloodPressureOneview, bloodPressureThreeview, bloodPressureTwoview, checkboxOne,
          checkboxThree, checkboxTwo, contextOneView, contextThreeView, contextTwoView, textView1,
          toBuy, tvTitleThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message includes the full package:id/entry resource name of whichever of the
    // twelve ids was missing first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
