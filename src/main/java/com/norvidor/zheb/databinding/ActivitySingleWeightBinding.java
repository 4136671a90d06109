/*
 * Exposes the views of the activity_single_weight layout as typed fields, so callers reach each
 * one without repeated lookups. Both inflate overloads inflate the layout detached, add it to the
 * parent when asked, and pass the root to bind. bind looks up every required child by id and
 * builds the object only after all lookups succeed. If a view is absent, it throws a
 * NullPointerException naming that id, so the layout and this class must stay in step.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Each instance holds one fixed reference per required view. All references are set once in the
 * constructor and never reassigned.
 */
public final class ActivitySingleWeightBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot. It must be a ScrollView because bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bmiLayout;

  @NonNull
  public final TextView bmrData;

  @NonNull
  public final LinearLayout bmrLayout;

  @NonNull
  public final LinearLayout bodyFatRateLayout;

  @NonNull
  public final LinearLayout bodyWaterLayout;

  @NonNull
  public final TextView boneMassData;

  @NonNull
  public final LinearLayout boneMassLayout;

  /**
   * Declared as a TextView, so the layout's btn_delete view must be a TextView or a subclass. A
   * view of another type fails the cast where bind assigns it.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView entrailsData;

  @NonNull
  public final LinearLayout entrailsLayout;

  @NonNull
  public final TextView proteinData;

  @NonNull
  public final LinearLayout proteinLayout;

  @NonNull
  public final TextView skeletonData;

  @NonNull
  public final LinearLayout skeletonLayout;

  @NonNull
  public final TextView subcutaneousFatRateData;

  @NonNull
  public final LinearLayout subcutaneousFatRateLayout;

  @NonNull
  public final TextView textBmiData;

  @NonNull
  public final TextView textBodyFatRateData;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textWaterData;

  @NonNull
  public final TextView textWeightData;

  @NonNull
  public final LinearLayout weightLayout;

  private ActivitySingleWeightBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bmiLayout, @NonNull TextView bmrData,
      @NonNull LinearLayout bmrLayout, @NonNull LinearLayout bodyFatRateLayout,
      @NonNull LinearLayout bodyWaterLayout, @NonNull TextView boneMassData,
      @NonNull LinearLayout boneMassLayout, @NonNull TextView btnDelete,
      @NonNull TextView entrailsData, @NonNull LinearLayout entrailsLayout,
      @NonNull TextView proteinData, @NonNull LinearLayout proteinLayout,
      @NonNull TextView skeletonData, @NonNull LinearLayout skeletonLayout,
      @NonNull TextView subcutaneousFatRateData,
      @NonNull LinearLayout subcutaneousFatRateLayout, @NonNull TextView textBmiData,
      @NonNull TextView textBodyFatRateData, @NonNull TextView textDate,
      @NonNull TextView textDescription, @NonNull TextView textState, @NonNull TextView textTime,
      @NonNull TextView textWaterData, @NonNull TextView textWeightData,
      @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.bmrData = bmrData;
    this.bmrLayout = bmrLayout;
    this.bodyFatRateLayout = bodyFatRateLayout;
    this.bodyWaterLayout = bodyWaterLayout;
    this.boneMassData = boneMassData;
    this.boneMassLayout = boneMassLayout;
    this.btnDelete = btnDelete;
    this.entrailsData = entrailsData;
    this.entrailsLayout = entrailsLayout;
    this.proteinData = proteinData;
    this.proteinLayout = proteinLayout;
    this.skeletonData = skeletonData;
    this.skeletonLayout = skeletonLayout;
    this.subcutaneousFatRateData = subcutaneousFatRateData;
    this.subcutaneousFatRateLayout = subcutaneousFatRateLayout;
    this.textBmiData = textBmiData;
    this.textBodyFatRateData = textBodyFatRateData;
    this.textDate = textDate;
    this.textDescription = textDescription;
    this.textState = textState;
    this.textTime = textTime;
    this.textWaterData = textWaterData;
    this.textWeightData = textWeightData;
    this.weightLayout = weightLayout;
  }

  /**
   * Returns the inflated top-level view, which a caller such as an activity passes on as its
   * content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is attached to nothing and gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivitySingleWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attach stays false here. With attach
    // set to true, LayoutInflater would return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_single_weight, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a hierarchy that is already inflated, so it also serves views inflated elsewhere. The
   * first missing id in lookup order is the one reported, even when several are missing.
   */
  @NonNull
  public static ActivitySingleWeightBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it still names the view that was not
    // found, which the error message needs.
    int id;
    // A labelled block: any break skips the return and falls through to the error path below it.
    // Normal completion always returns from inside the block.
    missingId: {
      // The ids come from R.id. Renaming a view in the layout means
      // changing the matching constant here too.
      id = R.id.bmi_layout;
      // findChildViewById searches the children of rootView, not rootView itself. It returns null
      // when no child has this id.
      LinearLayout bmiLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmiLayout == null) {
        break missingId;
      }

      id = R.id.bmr_data;
      TextView bmrData = ViewBindings.findChildViewById(rootView, id);
      if (bmrData == null) {
        break missingId;
      }

      id = R.id.bmr_layout;
      LinearLayout bmrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bmrLayout == null) {
        break missingId;
      }

      id = R.id.body_fat_rate_layout;
      LinearLayout bodyFatRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatRateLayout == null) {
        break missingId;
      }

      id = R.id.body_water_layout;
      LinearLayout bodyWaterLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyWaterLayout == null) {
        break missingId;
      }

      id = R.id.bone_mass_data;
      TextView boneMassData = ViewBindings.findChildViewById(rootView, id);
      if (boneMassData == null) {
        break missingId;
      }

      id = R.id.bone_mass_layout;
      LinearLayout boneMassLayout = ViewBindings.findChildViewById(rootView, id);
      if (boneMassLayout == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.entrails_data;
      TextView entrailsData = ViewBindings.findChildViewById(rootView, id);
      if (entrailsData == null) {
        break missingId;
      }

      id = R.id.entrails_layout;
      LinearLayout entrailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (entrailsLayout == null) {
        break missingId;
      }

      id = R.id.protein_data;
      TextView proteinData = ViewBindings.findChildViewById(rootView, id);
      if (proteinData == null) {
        break missingId;
      }

      id = R.id.protein_layout;
      LinearLayout proteinLayout = ViewBindings.findChildViewById(rootView, id);
      if (proteinLayout == null) {
        break missingId;
      }

      id = R.id.skeleton_data;
      TextView skeletonData = ViewBindings.findChildViewById(rootView, id);
      if (skeletonData == null) {
        break missingId;
      }

      id = R.id.skeleton_layout;
      LinearLayout skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }

      id = R.id.subcutaneous_fat_rate_data;
      TextView subcutaneousFatRateData = ViewBindings.findChildViewById(rootView, id);
      if (subcutaneousFatRateData == null) {
        break missingId;
      }

      id = R.id.subcutaneous_fat_rate_layout;
      LinearLayout subcutaneousFatRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (subcutaneousFatRateLayout == null) {
        break missingId;
      }

      id = R.id.text_bmi_data;
      TextView textBmiData = ViewBindings.findChildViewById(rootView, id);
      if (textBmiData == null) {
        break missingId;
      }

      id = R.id.text_body_fat_rate_data;
      TextView textBodyFatRateData = ViewBindings.findChildViewById(rootView, id);
      if (textBodyFatRateData == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_water_data;
      TextView textWaterData = ViewBindings.findChildViewById(rootView, id);
      if (textWaterData == null) {
        break missingId;
      }

      id = R.id.text_weight_data;
      TextView textWeightData = ViewBindings.findChildViewById(rootView, id);
      if (textWeightData == null) {
        break missingId;
      }

      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The cast happens only after all 24 child lookups succeed. If the root is not a ScrollView,
      // a ClassCastException is thrown instead of the missing-view error.
      return new ActivitySingleWeightBinding((ScrollView) rootView, bmiLayout, bmrData, bmrLayout,
          bodyFatRateLayout, bodyWaterLayout, boneMassData, boneMassLayout, btnDelete,
          entrailsData, entrailsLayout, proteinData, proteinLayout, skeletonData, skeletonLayout,
          subcutaneousFatRateData, subcutaneousFatRateLayout, textBmiData, textBodyFatRateData,
          textDate, textDescription, textState, textTime, textWaterData, textWeightData,
          weightLayout);
    }
    // Turns the numeric id into its full resource name. For example, a missing bmi_layout is
    // reported by a name ending in id/bmi_layout, not by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
