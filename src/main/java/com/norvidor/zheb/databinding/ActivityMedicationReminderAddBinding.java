/*
 * Holds typed references to the views of the medication reminder add screen, whose root is a
 * LinearLayout. An instance comes from an inflate method or from bind on an already inflated view;
 * inflate builds the view tree and always ends in bind. bind looks up every child view by id and
 * passes them all to the private constructor, so an instance exists only when all 27 child views
 * were found. Every public field is therefore non-null and final, and the references do not change
 * after binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the root through getRoot
 * without knowing this layout.
 */
public final class ActivityMedicationReminderAddBinding implements ViewBinding {
  /**
   * Set to the view that bind received and exposed only through getRoot, typed as the LinearLayout
   * the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only EditText among the bound views; every other text field in this binding is a plain
   * TextView.
   */
  @NonNull
  public final EditText editDrugName;

  @NonNull
  public final ImageView ivChargeTip;

  @NonNull
  public final ImageView ivCycleTip;

  @NonNull
  public final ImageView ivDesTip;

  @NonNull
  public final ImageView ivDrugImage;

  @NonNull
  public final ImageView ivFamilyRelationTip;

  @NonNull
  public final ImageView ivStartDateTip;

  @NonNull
  public final ImageView ivTimesTip;

  @NonNull
  public final RelativeLayout layoutCharge;

  @NonNull
  public final RelativeLayout layoutCycle;

  @NonNull
  public final RelativeLayout layoutDes;

  @NonNull
  public final RelativeLayout layoutFamilyInfo;

  @NonNull
  public final RelativeLayout layoutStartDate;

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
  public final TextView tvFamilyRelation;

  @NonNull
  public final TextView tvFamilyRelationTip;

  @NonNull
  public final TextView tvMedicationCycle;

  @NonNull
  public final TextView tvMedicationStartDate;

  @NonNull
  public final TextView tvMedicationTimes;

  @NonNull
  public final TextView tvSearchDrug;

  @NonNull
  public final TextView tvStartDateTip;

  @NonNull
  public final TextView tvTimesTip;

  /**
   * Private so that instances come only from bind, which has already checked each argument; values
   * are stored as given, with no further checks.
   */
  private ActivityMedicationReminderAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDrugName, @NonNull ImageView ivChargeTip, @NonNull ImageView ivCycleTip,
      @NonNull ImageView ivDesTip, @NonNull ImageView ivDrugImage,
      @NonNull ImageView ivFamilyRelationTip, @NonNull ImageView ivStartDateTip,
      @NonNull ImageView ivTimesTip, @NonNull RelativeLayout layoutCharge,
      @NonNull RelativeLayout layoutCycle, @NonNull RelativeLayout layoutDes,
      @NonNull RelativeLayout layoutFamilyInfo, @NonNull RelativeLayout layoutStartDate,
      @NonNull RelativeLayout layoutTimes, @NonNull TextView tvCharge,
      @NonNull TextView tvChargeTip, @NonNull TextView tvCycleTip, @NonNull TextView tvDesTip,
      @NonNull TextView tvDescription, @NonNull TextView tvFamilyRelation,
      @NonNull TextView tvFamilyRelationTip, @NonNull TextView tvMedicationCycle,
      @NonNull TextView tvMedicationStartDate, @NonNull TextView tvMedicationTimes,
      @NonNull TextView tvSearchDrug, @NonNull TextView tvStartDateTip,
      @NonNull TextView tvTimesTip) {
    this.rootView = rootView;
    this.editDrugName = editDrugName;
    this.ivChargeTip = ivChargeTip;
    this.ivCycleTip = ivCycleTip;
    this.ivDesTip = ivDesTip;
    this.ivDrugImage = ivDrugImage;
    this.ivFamilyRelationTip = ivFamilyRelationTip;
    this.ivStartDateTip = ivStartDateTip;
    this.ivTimesTip = ivTimesTip;
    this.layoutCharge = layoutCharge;
    this.layoutCycle = layoutCycle;
    this.layoutDes = layoutDes;
    this.layoutFamilyInfo = layoutFamilyInfo;
    this.layoutStartDate = layoutStartDate;
    this.layoutTimes = layoutTimes;
    this.tvCharge = tvCharge;
    this.tvChargeTip = tvChargeTip;
    this.tvCycleTip = tvCycleTip;
    this.tvDesTip = tvDesTip;
    this.tvDescription = tvDescription;
    this.tvFamilyRelation = tvFamilyRelation;
    this.tvFamilyRelationTip = tvFamilyRelationTip;
    this.tvMedicationCycle = tvMedicationCycle;
    this.tvMedicationStartDate = tvMedicationStartDate;
    this.tvMedicationTimes = tvMedicationTimes;
    this.tvSearchDrug = tvSearchDrug;
    this.tvStartDateTip = tvStartDateTip;
    this.tvTimesTip = tvTimesTip;
  }

  /**
   * Returns the view bind was given; the views held in the public fields all sit beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is not attached anywhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMedicationReminderAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationReminderAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so that the root view itself is returned rather than the
    // parent; passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_medication_reminder_add, parent, false);
    // Attaching is done by hand instead; parent must be non-null when attachToParent is true,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated copy of this layout. Lookups run in a fixed order and id is reassigned
   * before each one, so on failure it holds the id of the first view not found, for example
   * iv_charge_tip if edit_drug_name was found but that one was not.
   */
  @NonNull
  public static ActivityMedicationReminderAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.edit_drug_name;
      EditText editDrugName = ViewBindings.findChildViewById(rootView, id);
      if (editDrugName == null) {
        break missingId;
      }

      id = R.id.iv_charge_tip;
      ImageView ivChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeTip == null) {
        break missingId;
      }

      id = R.id.iv_cycle_tip;
      ImageView ivCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTip == null) {
        break missingId;
      }

      id = R.id.iv_des_tip;
      ImageView ivDesTip = ViewBindings.findChildViewById(rootView, id);
      if (ivDesTip == null) {
        break missingId;
      }

      id = R.id.iv_drug_image;
      ImageView ivDrugImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugImage == null) {
        break missingId;
      }

      id = R.id.iv_family_relation_tip;
      ImageView ivFamilyRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyRelationTip == null) {
        break missingId;
      }

      id = R.id.iv_start_date_tip;
      ImageView ivStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStartDateTip == null) {
        break missingId;
      }

      id = R.id.iv_times_tip;
      ImageView ivTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTimesTip == null) {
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

      id = R.id.layout_family_info;
      RelativeLayout layoutFamilyInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyInfo == null) {
        break missingId;
      }

      id = R.id.layout_start_date;
      RelativeLayout layoutStartDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartDate == null) {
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

      id = R.id.tv_family_relation;
      TextView tvFamilyRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelation == null) {
        break missingId;
      }

      id = R.id.tv_family_relation_tip;
      TextView tvFamilyRelationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRelationTip == null) {
        break missingId;
      }

      id = R.id.tv_medication_cycle;
      TextView tvMedicationCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationCycle == null) {
        break missingId;
      }

      id = R.id.tv_medication_start_date;
      TextView tvMedicationStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationStartDate == null) {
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

      id = R.id.tv_start_date_tip;
      TextView tvStartDateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateTip == null) {
        break missingId;
      }

      id = R.id.tv_times_tip;
      TextView tvTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTip == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root that is not a LinearLayout
      // fails with a ClassCastException only when all lookups succeed.
      return new ActivityMedicationReminderAddBinding((LinearLayout) rootView, editDrugName,
          ivChargeTip, ivCycleTip, ivDesTip, ivDrugImage, ivFamilyRelationTip, ivStartDateTip,
          ivTimesTip, layoutCharge, layoutCycle, layoutDes, layoutFamilyInfo, layoutStartDate,
          layoutTimes, tvCharge, tvChargeTip, tvCycleTip, tvDesTip, tvDescription,
          tvFamilyRelation, tvFamilyRelationTip, tvMedicationCycle, tvMedicationStartDate,
          tvMedicationTimes, tvSearchDrug, tvStartDateTip, tvTimesTip);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry, so the message names the missing view rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull promise of bind, so callers never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
