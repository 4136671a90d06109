/*
 * Gives the medication cycle screen a typed handle on its single ListView under a LinearLayout
 * root. inflate loads R.layout.activity_medication_cycle detached and passes it to bind, which
 * finds the list by ID or throws a NullPointerException naming the missing ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMedicationCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvMedicationCycle;

  private ActivityMedicationCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ListView lvMedicationCycle) {
    this.rootView = rootView;
    this.lvMedicationCycle = lvMedicationCycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind expects. The optional parent
    // only provides layout parameters before addView attaches it.
    View root = inflater.inflate(R.layout.activity_medication_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationCycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.lv_medication_cycle;
      ListView lvMedicationCycle = ViewBindings.findChildViewById(rootView, id);
      if (lvMedicationCycle == null) {
        break missingId;
      }

      // With one required child, the only failure paths are a missing lv_medication_cycle or a
      // root that is not a LinearLayout, which makes this cast throw.
      return new ActivityMedicationCycleBinding((LinearLayout) rootView, lvMedicationCycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
