/*
 * Binds the medical list item layout: a RelativeLayout root with two required TextViews and one
 * required ImageView. Inflation and binding meet in bind, which checks medical_company,
 * medical_image and medical_name in that order. It builds the binding only when all three exist
 * and otherwise throws with the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class SymptomDetailMedicalListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type, so a caller needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView medicalCompany;

  @NonNull
  public final ImageView medicalImage;

  @NonNull
  public final TextView medicalName;

  private SymptomDetailMedicalListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView medicalCompany, @NonNull ImageView medicalImage,
      @NonNull TextView medicalName) {
    this.rootView = rootView;
    this.medicalCompany = medicalCompany;
    this.medicalImage = medicalImage;
    this.medicalName = medicalName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomDetailMedicalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which drops layout params a parent would supply, and leaves the
    // view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomDetailMedicalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Keeping attachToRoot false makes the return
    // value the item root.
    View root = inflater.inflate(R.layout.symptom_detail_medical_list_item, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SymptomDetailMedicalListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Checked first, so a layout lacking both medical_company and medical_name reports
      // medical_company.
      id = R.id.medical_company;
      TextView medicalCompany = ViewBindings.findChildViewById(rootView, id);
      if (medicalCompany == null) {
        break missingId;
      }

      id = R.id.medical_image;
      // A view under this id that is not an ImageView throws ClassCastException rather than the
      // missing-view error.
      ImageView medicalImage = ViewBindings.findChildViewById(rootView, id);
      if (medicalImage == null) {
        break missingId;
      }

      id = R.id.medical_name;
      TextView medicalName = ViewBindings.findChildViewById(rootView, id);
      if (medicalName == null) {
        break missingId;
      }

      // Only reached with all three views found. The cast requires a RelativeLayout root.
      return new SymptomDetailMedicalListItemBinding((RelativeLayout) rootView, medicalCompany,
          medicalImage, medicalName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
