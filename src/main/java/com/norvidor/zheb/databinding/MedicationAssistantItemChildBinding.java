/*
 * Binds the medication_assistant_item_child layout, a LinearLayout root with a single required
 * TextView, medicationChildType. inflate creates the row and hands it to bind. bind finds that one
 * child by id or throws naming it, then wraps both views.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MedicationAssistantItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView medicationChildType;

  private MedicationAssistantItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView medicationChildType) {
    this.rootView = rootView;
    this.medicationChildType = medicationChildType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationAssistantItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationAssistantItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medication_assistant_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationAssistantItemChildBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block has a single exit, and id is always
    // R.id.medication_child_type when the throw below runs.
    missingId: {
      id = R.id.medication_child_type;
      TextView medicationChildType = ViewBindings.findChildViewById(rootView, id);
      if (medicationChildType == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view whose class is not LinearLayout passes the
      // search and fails here with ClassCastException.
      return new MedicationAssistantItemChildBinding((LinearLayout) rootView, medicationChildType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
