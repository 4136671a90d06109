/*
 * Binds the views of the activity_manager_cholesterol_help layout into one object with a field for
 * each of its twelve required child views. A caller either inflates the layout, which builds the
 * view tree and hands it to bind, or calls bind on a tree it already holds. bind looks up each id
 * in turn and passes the results to the private constructor, so an instance exists only when every
 * field is non-null. The layout's root must be a LinearLayout, and all fields are final, so a
 * binding never changes after it is made.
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

public final class ActivityManagerCholesterolHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureThreeview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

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
  public final TextView textView1;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView tvTitleThree;

  private ActivityManagerCholesterolHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureOneview, @NonNull RelativeLayout bloodPressureThreeview,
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
  public static ActivityManagerCholesterolHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerCholesterolHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout root, and bind would then look for the ids under the wrong view; the
    // parent is still passed so the inflater can build layout params for the root.
    View root = inflater.inflate(R.layout.activity_manager_cholesterol_help, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerCholesterolHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block, skipping the return and reaching the throw with id still set to
    // the lookup that failed.
    missingId: {
      // Lookups stop at the first miss, so only one id is ever reported; if checkbox_two and
      // to_buy were both absent, the message would name checkbox_two because it is checked first.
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

      // The cast throws ClassCastException when rootView is not a LinearLayout, even after every
      // child was found.
      return new ActivityManagerCholesterolHelpBinding((LinearLayout) rootView,
          bloodPressureOneview, bloodPressureThreeview, bloodPressureTwoview, checkboxOne,
          checkboxThree, checkboxTwo, contextOneView, contextThreeView, contextTwoView, textView1,
          toBuy, tvTitleThree);
    }
    // getResourceName turns the integer id back into its package:type/name form so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
