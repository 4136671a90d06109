/*
 * Binds the views of the activity_manager_weight_help layout into one object with ten required
 * child views as final fields. inflate builds the tree from the layout and passes it to bind, and
 * callers holding an existing tree may call bind directly. bind looks the ids up one by one and,
 * only if all ten are present, hands them to the private constructor. A missing id ends in an
 * exception that names it, so no partly filled binding is ever returned.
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

public final class ActivityManagerWeightHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bloodPressureOneview;

  @NonNull
  public final RelativeLayout bloodPressureTwoview;

  @NonNull
  public final CheckBox checkboxOne;

  @NonNull
  public final CheckBox checkboxTwo;

  @NonNull
  public final LinearLayout contextOneView;

  @NonNull
  public final LinearLayout contextTwoView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView toBuy;

  @NonNull
  public final TextView toBuy2;

  /**
   * Private so that every instance passes through bind's null checks first.
   */
  private ActivityManagerWeightHelpBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bloodPressureOneview, @NonNull RelativeLayout bloodPressureTwoview,
      @NonNull CheckBox checkboxOne, @NonNull CheckBox checkboxTwo,
      @NonNull LinearLayout contextOneView, @NonNull LinearLayout contextTwoView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView toBuy,
      @NonNull TextView toBuy2) {
    this.rootView = rootView;
    this.bloodPressureOneview = bloodPressureOneview;
    this.bloodPressureTwoview = bloodPressureTwoview;
    this.checkboxOne = checkboxOne;
    this.checkboxTwo = checkboxTwo;
    this.contextOneView = contextOneView;
    this.contextTwoView = contextTwoView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.toBuy = toBuy;
    this.toBuy2 = toBuy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerWeightHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerWeightHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs; the parent, when given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_manager_weight_help, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerWeightHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw while id still
    // holds the failed lookup's value.
    missingId: {
      // The search stops at the first absent id; if to_buy and to_buy2 were both missing, only
      // to_buy would appear in the message because it is checked first.
      id = R.id.blood_pressure_oneview;
      RelativeLayout bloodPressureOneview = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureOneview == null) {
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

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      id = R.id.to_buy2;
      TextView toBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (toBuy2 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all ten lookups pass, and fails with
      // ClassCastException if the root is of another type.
      return new ActivityManagerWeightHelpBinding((LinearLayout) rootView, bloodPressureOneview,
          bloodPressureTwoview, checkboxOne, checkboxTwo, contextOneView, contextTwoView, textView1,
          textView2, toBuy, toBuy2);
    }
    // getResourceName renders the failing integer id as a package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
