/*
 * Turns the activity_other_detection layout into typed view references: inflate builds the tree
 * from that layout, and bind pulls 27 required descendants out of it by id, one lookup per public
 * field. bind checks the ids in a fixed order and stops at the first missing one, reporting its
 * resource name in a NullPointerException. A layout change that drops any of these ids therefore
 * fails at binding time rather than later, when the field is used. The root is a ScrollView, and
 * the resulting object only holds references; it never reads or changes the views.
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
 * Instances exist only through bind because the constructor is private, so callers never see a
 * partly filled binding.
 */
public final class ActivityOtherDetectionBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts its argument to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public field here, it is final and set once in bind, so later changes to the view
   * tree do not update it.
   */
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
  public final TextView textBmi;

  @NonNull
  public final TextView textBmiData;

  @NonNull
  public final TextView textBodyFatRateData;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textGo;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textWaterData;

  @NonNull
  public final TextView textWeight;

  @NonNull
  public final TextView textWeightData;

  @NonNull
  public final LinearLayout titlebarBackArea;

  @NonNull
  public final TextView titlebarTitle;

  @NonNull
  public final LinearLayout weightLayout;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or two LinearLayout
   * arguments still compiles but binds the wrong views; keep this order in step with the call at
   * the end of bind.
   */
  private ActivityOtherDetectionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bmiLayout, @NonNull TextView bmrData, @NonNull LinearLayout bmrLayout,
      @NonNull LinearLayout bodyFatRateLayout, @NonNull LinearLayout bodyWaterLayout,
      @NonNull TextView boneMassData, @NonNull LinearLayout boneMassLayout,
      @NonNull TextView entrailsData, @NonNull LinearLayout entrailsLayout,
      @NonNull TextView proteinData, @NonNull LinearLayout proteinLayout,
      @NonNull TextView skeletonData, @NonNull LinearLayout skeletonLayout,
      @NonNull TextView subcutaneousFatRateData,
      @NonNull LinearLayout subcutaneousFatRateLayout, @NonNull TextView textBmi,
      @NonNull TextView textBmiData, @NonNull TextView textBodyFatRateData,
      @NonNull TextView textDescription, @NonNull TextView textGo, @NonNull TextView textState,
      @NonNull TextView textWaterData, @NonNull TextView textWeight,
      @NonNull TextView textWeightData, @NonNull LinearLayout titlebarBackArea,
      @NonNull TextView titlebarTitle, @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.bmiLayout = bmiLayout;
    this.bmrData = bmrData;
    this.bmrLayout = bmrLayout;
    this.bodyFatRateLayout = bodyFatRateLayout;
    this.bodyWaterLayout = bodyWaterLayout;
    this.boneMassData = boneMassData;
    this.boneMassLayout = boneMassLayout;
    this.entrailsData = entrailsData;
    this.entrailsLayout = entrailsLayout;
    this.proteinData = proteinData;
    this.proteinLayout = proteinLayout;
    this.skeletonData = skeletonData;
    this.skeletonLayout = skeletonLayout;
    this.subcutaneousFatRateData = subcutaneousFatRateData;
    this.subcutaneousFatRateLayout = subcutaneousFatRateLayout;
    this.textBmi = textBmi;
    this.textBmiData = textBmiData;
    this.textBodyFatRateData = textBodyFatRateData;
    this.textDescription = textDescription;
    this.textGo = textGo;
    this.textState = textState;
    this.textWaterData = textWaterData;
    this.textWeight = textWeight;
    this.textWeightData = textWeightData;
    this.titlebarBackArea = titlebarBackArea;
    this.titlebarTitle = titlebarTitle;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind received, which is the view to pass to setContentView or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityOtherDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the layout params while the
    // call returns the inflated root itself; attachToParent true needs a non-null parent because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_other_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherDetectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the error.
    int id;
    // Every step assigns id before searching, so when a break jumps out, id still holds the id
    // that failed; e.g., if bmi_layout and bmr_data are found but bmr_layout is not, the message
    // names bmr_layout and the remaining 24 lookups are skipped.
    missingId: {
      id = R.id.bmi_layout;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches, which sends control to the error below.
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

      // Each search walks the subtree from the root again, so bind costs one traversal per field.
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

      // A view found under this id whose class is not TextView throws ClassCastException at this
      // assignment instead of producing the missing-view error.
      id = R.id.text_bmi;
      TextView textBmi = ViewBindings.findChildViewById(rootView, id);
      if (textBmi == null) {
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

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_go;
      TextView textGo = ViewBindings.findChildViewById(rootView, id);
      if (textGo == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_water_data;
      TextView textWaterData = ViewBindings.findChildViewById(rootView, id);
      if (textWaterData == null) {
        break missingId;
      }

      id = R.id.text_weight;
      TextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.text_weight_data;
      TextView textWeightData = ViewBindings.findChildViewById(rootView, id);
      if (textWeightData == null) {
        break missingId;
      }

      // The ids are checked in alphabetical order, so when several are absent, only the
      // alphabetically first one reaches the message, not the first one in the layout.
      id = R.id.titlebar_back_area;
      LinearLayout titlebarBackArea = ViewBindings.findChildViewById(rootView, id);
      if (titlebarBackArea == null) {
        break missingId;
      }

      id = R.id.titlebar_title;
      TextView titlebarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titlebarTitle == null) {
        break missingId;
      }

      // This is the last lookup; control reaches the constructor call only once all 27 views are
      // found.
      id = R.id.weight_layout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ScrollView; the arguments
      // follow the constructor's parameter order exactly.
      return new ActivityOtherDetectionBinding((ScrollView) rootView, bmiLayout, bmrData, bmrLayout,
          bodyFatRateLayout, bodyWaterLayout, boneMassData, boneMassLayout, entrailsData,
          entrailsLayout, proteinData, proteinLayout, skeletonData, skeletonLayout,
          subcutaneousFatRateData, subcutaneousFatRateLayout, textBmi, textBmiData,
          textBodyFatRateData, textDescription, textGo, textState, textWaterData, textWeight,
          textWeightData, titlebarBackArea, titlebarTitle, weightLayout);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
