/*
 * Binds the medication_assistant_item_group layout, a LinearLayout row with a CheckBox, an
 * ImageView and two TextViews. The inflate overloads create the row and pass it to bind, which
 * requires all four children to be present before the private constructor runs. Afterwards the
 * fields never change, so callers read them from the binding instead of calling findViewById
 * again.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MedicationAssistantItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Callers set listeners or checked state on this CheckBox directly; the binding holds only the
   * reference, not any of its state.
   */
  @NonNull
  public final CheckBox medicationCheckbox;

  @NonNull
  public final ImageView medicationCuttingline;

  @NonNull
  public final TextView medicationNo;

  @NonNull
  public final TextView medicationType;

  private MedicationAssistantItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox medicationCheckbox, @NonNull ImageView medicationCuttingline,
      @NonNull TextView medicationNo, @NonNull TextView medicationType) {
    this.rootView = rootView;
    this.medicationCheckbox = medicationCheckbox;
    this.medicationCuttingline = medicationCuttingline;
    this.medicationNo = medicationNo;
    this.medicationType = medicationType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationAssistantItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent reaches parent.addView and throws NullPointerException.
   */
  @NonNull
  public static MedicationAssistantItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the inflater from attaching, so root is the row itself; parent, when
    // given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.medication_assistant_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationAssistantItemGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups run in a fixed order: medication_checkbox, medication_cuttingline,
    // medication_no, medication_type. If medication_no is missing, the first two succeed, id is
    // left at R.id.medication_no, and the exception names it.
    missingId: {
      id = R.id.medication_checkbox;
      CheckBox medicationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (medicationCheckbox == null) {
        break missingId;
      }

      id = R.id.medication_cuttingline;
      ImageView medicationCuttingline = ViewBindings.findChildViewById(rootView, id);
      if (medicationCuttingline == null) {
        break missingId;
      }

      id = R.id.medication_no;
      TextView medicationNo = ViewBindings.findChildViewById(rootView, id);
      if (medicationNo == null) {
        break missingId;
      }

      id = R.id.medication_type;
      TextView medicationType = ViewBindings.findChildViewById(rootView, id);
      if (medicationType == null) {
        break missingId;
      }

      return new MedicationAssistantItemGroupBinding((LinearLayout) rootView, medicationCheckbox,
          medicationCuttingline, medicationNo, medicationType);
    }
    // Reached only by a break, when id holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
