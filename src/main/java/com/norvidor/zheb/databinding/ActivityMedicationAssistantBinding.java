/*
 * Holds typed references to the medication assistant screen's views: two category rows with their
 * labels, a herb ListView, an ExpandableListView, several containers, and a nested binding for the
 * included bottom section. Callers inflate R.layout.activity_medication_assistant through either
 * inflate method or pass an existing view to bind. Both routes end in bind, which looks up each
 * child by ID in a fixed order and stops at the first absent one. viewBottom differs from the
 * other fields because it holds a second binding object built from the included view rather than
 * the view itself, so that section's children are reached through that object.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMedicationAssistantBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chineseMedicine;

  @NonNull
  public final TextView chineseMedicineText;

  @NonNull
  public final ListView herbListview;

  @NonNull
  public final ExpandableListView medicineListview;

  @NonNull
  public final FrameLayout medicineTopGroup;

  @NonNull
  public final LinearLayout usepharmacyLayout;

  @NonNull
  public final LayoutCommonGridAdditionBinding viewBottom;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final RelativeLayout westernMedicine;

  @NonNull
  public final TextView westernMedicineText;

  private ActivityMedicationAssistantBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chineseMedicine, @NonNull TextView chineseMedicineText,
      @NonNull ListView herbListview, @NonNull ExpandableListView medicineListview,
      @NonNull FrameLayout medicineTopGroup, @NonNull LinearLayout usepharmacyLayout,
      @NonNull LayoutCommonGridAdditionBinding viewBottom, @NonNull LinearLayout viewTop,
      @NonNull RelativeLayout westernMedicine, @NonNull TextView westernMedicineText) {
    this.rootView = rootView;
    this.chineseMedicine = chineseMedicine;
    this.chineseMedicineText = chineseMedicineText;
    this.herbListview = herbListview;
    this.medicineListview = medicineListview;
    this.medicineTopGroup = medicineTopGroup;
    this.usepharmacyLayout = usepharmacyLayout;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
    this.westernMedicine = westernMedicine;
    this.westernMedicineText = westernMedicineText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself for bind. parent, when
    // given, only contributes layout parameters until addView attaches the root explicitly.
    View root = inflater.inflate(R.layout.activity_medication_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the first view not
    // found. For example, if medicine_listview is absent, the views before it were found and the
    // message reports medicine_listview.
    missingId: {
      id = R.id.chinese_medicine;
      RelativeLayout chineseMedicine = ViewBindings.findChildViewById(rootView, id);
      if (chineseMedicine == null) {
        break missingId;
      }

      id = R.id.chinese_medicine_text;
      TextView chineseMedicineText = ViewBindings.findChildViewById(rootView, id);
      if (chineseMedicineText == null) {
        break missingId;
      }

      id = R.id.herb_listview;
      ListView herbListview = ViewBindings.findChildViewById(rootView, id);
      if (herbListview == null) {
        break missingId;
      }

      id = R.id.medicine_listview;
      ExpandableListView medicineListview = ViewBindings.findChildViewById(rootView, id);
      if (medicineListview == null) {
        break missingId;
      }

      id = R.id.medicine_topGroup;
      FrameLayout medicineTopGroup = ViewBindings.findChildViewById(rootView, id);
      if (medicineTopGroup == null) {
        break missingId;
      }

      id = R.id.usepharmacy_layout;
      LinearLayout usepharmacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (usepharmacyLayout == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Only a plain View is requested here because the included layout is handed to another
      // binding class rather than stored directly.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      // Binding the include happens before view_top is checked, so anything
      // LayoutCommonGridAdditionBinding.bind throws surfaces ahead of a missing-view error for the
      // later IDs.
      LayoutCommonGridAdditionBinding binding_viewBottom = LayoutCommonGridAdditionBinding.bind(viewBottom);

      id = R.id.view_top;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.western_medicine;
      RelativeLayout westernMedicine = ViewBindings.findChildViewById(rootView, id);
      if (westernMedicine == null) {
        break missingId;
      }

      id = R.id.western_medicine_text;
      TextView westernMedicineText = ViewBindings.findChildViewById(rootView, id);
      if (westernMedicineText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityMedicationAssistantBinding((RelativeLayout) rootView, chineseMedicine,
          chineseMedicineText, herbListview, medicineListview, medicineTopGroup, usepharmacyLayout,
          binding_viewBottom, viewTop, westernMedicine, westernMedicineText);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
