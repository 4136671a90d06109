/*
 * Gives typed access to the dialog_choose_mesurement layout: five Button fields under a
 * LinearLayout root. The inflate overloads load the layout and pass its root to bind. bind checks
 * the five IDs one by one and stops at the first absent one. Callers therefore either receive all
 * five buttons non-null or get a NullPointerException whose message names the missing resource.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogChooseMesurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBloodPressure;

  @NonNull
  public final Button btnBloodSugar;

  @NonNull
  public final Button btnUacid;

  @NonNull
  public final Button btnWeight;

  @NonNull
  public final Button menuCancel;

  /**
   * Private so that instances come only from bind, which checks every view before calling it.
   */
  private DialogChooseMesurementBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBloodPressure, @NonNull Button btnBloodSugar, @NonNull Button btnUacid,
      @NonNull Button btnWeight, @NonNull Button menuCancel) {
    this.rootView = rootView;
    this.btnBloodPressure = btnBloodPressure;
    this.btnBloodSugar = btnBloodSugar;
    this.btnUacid = btnUacid;
    this.btnWeight = btnWeight;
    this.menuCancel = menuCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseMesurementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseMesurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true the view is added
    // explicitly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_choose_mesurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseMesurementBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported when several are missing; e.g. with
    // btn_uacid and menu_cancel both absent, the break at btn_uacid leaves id as R.id.btn_uacid.
    missingId: {
      id = R.id.btn_blood_pressure;
      Button btnBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodPressure == null) {
        break missingId;
      }

      id = R.id.btn_blood_sugar;
      Button btnBloodSugar = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodSugar == null) {
        break missingId;
      }

      id = R.id.btn_uacid;
      Button btnUacid = ViewBindings.findChildViewById(rootView, id);
      if (btnUacid == null) {
        break missingId;
      }

      id = R.id.btn_weight;
      Button btnWeight = ViewBindings.findChildViewById(rootView, id);
      if (btnWeight == null) {
        break missingId;
      }

      id = R.id.menu_cancel;
      // The last required view; reaching the constructor below means all five lookups returned
      // non-null.
      Button menuCancel = ViewBindings.findChildViewById(rootView, id);
      if (menuCancel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new DialogChooseMesurementBinding((LinearLayout) rootView, btnBloodPressure,
          btnBloodSugar, btnUacid, btnWeight, menuCancel);
    }
    // getResourceName gives the package-qualified entry name, so the message points at the exact
    // layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
