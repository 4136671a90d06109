/*
 * Holds typed references to the views of the medication reminder calendar screen, rooted in a
 * LinearLayout. inflate builds the view tree and hands it to bind, which resolves each of the 16
 * child views by id before calling the private constructor. An instance therefore exists only when
 * all of them are present. Unlike the add screen's binding, this one has a button, btnHadMeal, has
 * no family or start date views, and holds editDrugName as a plain TextView.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMedicationReminderCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHadMeal;

  /**
   * Uses the same edit_drug_name id as the add screen but is bound as a TextView, so code holding
   * this field cannot call EditText methods on it.
   */
  @NonNull
  public final TextView editDrugName;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final RelativeLayout layoutCharge;

  @NonNull
  public final RelativeLayout layoutCycle;

  @NonNull
  public final RelativeLayout layoutDes;

  @NonNull
  public final RelativeLayout layoutTimes;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvCycleTip;

  @NonNull
  public final TextView tvDesTip;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMedicationCycle;

  @NonNull
  public final TextView tvMedicationTimes;

  @NonNull
  public final TextView tvSearchDrug;

  @NonNull
  public final TextView tvTimesTip;

  /**
   * Called only from bind, after every lookup has succeeded; it stores each reference without
   * checking it.
   */
  private ActivityMedicationReminderCalenderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHadMeal, @NonNull TextView editDrugName, @NonNull ImageView ivDrugImage,
      @NonNull RelativeLayout layoutCharge, @NonNull RelativeLayout layoutCycle,
      @NonNull RelativeLayout layoutDes, @NonNull RelativeLayout layoutTimes,
      @NonNull TextView tvCharge, @NonNull TextView tvChargeTip, @NonNull TextView tvCycleTip,
      @NonNull TextView tvDesTip, @NonNull TextView tvDescription, @NonNull TextView tvMedicationCycle,
      @NonNull TextView tvMedicationTimes, @NonNull TextView tvSearchDrug,
      @NonNull TextView tvTimesTip) {
    this.rootView = rootView;
    this.btnHadMeal = btnHadMeal;
    this.editDrugName = editDrugName;
    this.ivDrugImage = ivDrugImage;
    this.layoutCharge = layoutCharge;
    this.layoutCycle = layoutCycle;
    this.layoutDes = layoutDes;
    this.layoutTimes = layoutTimes;
    this.tvCharge = tvCharge;
    this.tvChargeTip = tvChargeTip;
    this.tvCycleTip = tvCycleTip;
    this.tvDesTip = tvDesTip;
    this.tvDescription = tvDescription;
    this.tvMedicationCycle = tvMedicationCycle;
    this.tvMedicationTimes = tvMedicationTimes;
    this.tvSearchDrug = tvSearchDrug;
    this.tvTimesTip = tvTimesTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationReminderCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationReminderCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that inflate returns the root itself; the parent is only used
    // for layout params, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_medication_reminder_calender, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view, checking ids in order from btn_had_meal to tv_times_tip; id
   * is reassigned before each lookup, so at the break it names that view.
   */
  @NonNull
  public static ActivityMedicationReminderCalenderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_had_meal;
      Button btnHadMeal = ViewBindings.findChildViewById(rootView, id);
      if (btnHadMeal == null) {
        break missingId;
      }

      id = R.id.edit_drug_name;
      TextView editDrugName = ViewBindings.findChildViewById(rootView, id);
      if (editDrugName == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.layout_charge;
      RelativeLayout layoutCharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutCharge == null) {
        break missingId;
      }

      id = R.id.layout_cycle;
      RelativeLayout layoutCycle = ViewBindings.findChildViewById(rootView, id);
      if (layoutCycle == null) {
        break missingId;
      }

      id = R.id.layout_des;
      RelativeLayout layoutDes = ViewBindings.findChildViewById(rootView, id);
      if (layoutDes == null) {
        break missingId;
      }

      id = R.id.layout_times;
      RelativeLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      id = R.id.tv_charge_tip;
      TextView tvChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTip == null) {
        break missingId;
      }

      id = R.id.tv_cycle_tip;
      TextView tvCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTip == null) {
        break missingId;
      }

      id = R.id.tv_des_tip;
      TextView tvDesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDesTip == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_medication_cycle;
      TextView tvMedicationCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationCycle == null) {
        break missingId;
      }

      id = R.id.tv_medication_times;
      TextView tvMedicationTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationTimes == null) {
        break missingId;
      }

      id = R.id.tv_search_drug;
      TextView tvSearchDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchDrug == null) {
        break missingId;
      }

      id = R.id.tv_times_tip;
      TextView tvTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all 16 lookups succeed, matching the return
      // type of getRoot.
      return new ActivityMedicationReminderCalenderBinding((LinearLayout) rootView, btnHadMeal,
          editDrugName, ivDrugImage, layoutCharge, layoutCycle, layoutDes, layoutTimes, tvCharge,
          tvChargeTip, tvCycleTip, tvDesTip, tvDescription, tvMedicationCycle, tvMedicationTimes,
          tvSearchDrug, tvTimesTip);
    }
    // The numeric id is turned into its resource name so the error message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
