/*
 * Binds the insurance-record layout, whose only required child is the app's PullDownView list
 * under a LinearLayout root. bind throws NullPointerException with the resource name when that
 * view is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityInsuranceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullDownView insuranceListview;

  private ActivityInsuranceRecordBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView insuranceListview) {
    this.rootView = rootView;
    this.insuranceListview = insuranceListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, the same as the three-argument form called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInsuranceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_insurance_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInsuranceRecordBinding bind(@NonNull View rootView) {
    // A single required view, so the lookup failure throws directly without a labeled block.
    int id = R.id.insurance_listview;
    PullDownView insuranceListview = ViewBindings.findChildViewById(rootView, id);
    if (insuranceListview == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout root, otherwise ClassCastException.
    return new ActivityInsuranceRecordBinding((LinearLayout) rootView, insuranceListview);
  }
}
