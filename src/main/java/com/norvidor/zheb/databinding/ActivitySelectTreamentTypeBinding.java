/*
 * Wraps a LinearLayout-rooted layout with three RadioButtons, each held in a final public field.
 * inflate builds the view tree from the layout resource and hands it to bind. bind checks the
 * three IDs in a fixed order and either builds the wrapper with all of them or throws a
 * NullPointerException naming the first absent one.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivitySelectTreamentTypeBinding implements ViewBinding {
  /**
   * Held privately, and callers reach it through getRoot, which returns it typed as LinearLayout
   * rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbBuyMedical;

  @NonNull
  public final RadioButton rbInHospital;

  @NonNull
  public final RadioButton rbOutpatient;

  private ActivitySelectTreamentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbBuyMedical, @NonNull RadioButton rbInHospital,
      @NonNull RadioButton rbOutpatient) {
    this.rootView = rootView;
    this.rbBuyMedical = rbBuyMedical;
    this.rbInHospital = rbInHospital;
    this.rbOutpatient = rbOutpatient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTreamentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and no parent layout
    // parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTreamentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_treament_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTreamentTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Example: with rb_buy_medical and rb_in_hospital present but rb_outpatient missing, the first
    // two checks pass, id ends as R.id.rb_outpatient, and the break leads to the throw below
    // naming it.
    missingId: {
      id = R.id.rb_buy_medical;
      RadioButton rbBuyMedical = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyMedical == null) {
        break missingId;
      }

      id = R.id.rb_in_hospital;
      RadioButton rbInHospital = ViewBindings.findChildViewById(rootView, id);
      if (rbInHospital == null) {
        break missingId;
      }

      id = R.id.rb_outpatient;
      RadioButton rbOutpatient = ViewBindings.findChildViewById(rootView, id);
      if (rbOutpatient == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, and the root must also be a
      // LinearLayout for the cast to succeed.
      return new ActivitySelectTreamentTypeBinding((LinearLayout) rootView, rbBuyMedical,
          rbInHospital, rbOutpatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
