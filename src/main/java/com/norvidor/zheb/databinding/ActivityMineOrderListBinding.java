/*
 * Binds the activity_mine_order_list layout. The inflate overloads build its tree, and bind finds
 * three RelativeLayout containers and one TextView among the root's children. The private
 * constructor stores them in final fields. A failed lookup throws with the missing id's resource
 * name, so every instance has all four fields set.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMineOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutHomeDoctorOrder;

  @NonNull
  public final RelativeLayout layoutInternetHospital;

  @NonNull
  public final RelativeLayout layoutMedicalTreatmentOrder;

  @NonNull
  public final TextView tvNothing;

  private ActivityMineOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutHomeDoctorOrder,
      @NonNull RelativeLayout layoutInternetHospital,
      @NonNull RelativeLayout layoutMedicalTreatmentOrder, @NonNull TextView tvNothing) {
    this.rootView = rootView;
    this.layoutHomeDoctorOrder = layoutHomeDoctorOrder;
    this.layoutInternetHospital = layoutInternetHospital;
    this.layoutMedicalTreatmentOrder = layoutMedicalTreatmentOrder;
    this.tvNothing = tvNothing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the new root rather than parent. Adding happens
    // on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    // id is set before each lookup so that, after a break, it names the one that failed. For
    // example, if only tv_nothing is absent, the three container lookups pass and the message
    // names tv_nothing.
    missingId: {
      id = R.id.layout_home_doctor_order;
      RelativeLayout layoutHomeDoctorOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeDoctorOrder == null) {
        break missingId;
      }

      id = R.id.layout_internet_hospital;
      RelativeLayout layoutInternetHospital = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetHospital == null) {
        break missingId;
      }

      id = R.id.layout_medical_treatment_order;
      RelativeLayout layoutMedicalTreatmentOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicalTreatmentOrder == null) {
        break missingId;
      }

      id = R.id.tv_nothing;
      TextView tvNothing = ViewBindings.findChildViewById(rootView, id);
      if (tvNothing == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new ActivityMineOrderListBinding((LinearLayout) rootView, layoutHomeDoctorOrder,
          layoutInternetHospital, layoutMedicalTreatmentOrder, tvNothing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
