/*
 * Holds typed, final references to the disease detail layout's containers, labels and lists, so
 * the screen reads fields instead of searching by id. inflate builds
 * R.layout.activity_disease_detail and hands its root to bind. bind looks up each required id in a
 * fixed order and either builds the binding or throws on the first id it cannot find. The
 * view_addition element is wrapped in its own LayoutCommonGridAdditionBinding, so its children are
 * reached through viewAddition. Every field is set once in the private constructor, so one binding
 * only ever refers to the views of one inflation.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityDiseaseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each disease* container has a matching disease*Text label below; all of them are filled in by
   * the single lookup pass in bind and are non-null once the constructor has run.
   */
  @NonNull
  public final RelativeLayout diseaseIntroduction;

  @NonNull
  public final TextView diseaseIntroductionText;

  @NonNull
  public final RelativeLayout diseaseMedical;

  @NonNull
  public final TextView diseaseMedicalText;

  @NonNull
  public final RelativeLayout diseasePrevent;

  @NonNull
  public final TextView diseasePreventText;

  @NonNull
  public final RelativeLayout diseaseTreatment;

  @NonNull
  public final TextView diseaseTreatmentText;

  @NonNull
  public final RelativeLayout diseaseTypical;

  @NonNull
  public final TextView diseaseTypicalText;

  /**
   * Two lists from the layout; nothing here sets an adapter, so the screen must attach one before
   * they show rows.
   */
  @NonNull
  public final ListView medicalListview;

  @NonNull
  public final ListView typicalListview;

  /**
   * Not a raw view: bind wraps the view_addition element with
   * LayoutCommonGridAdditionBinding.bind, so that element's own required children must also be
   * present.
   */
  @NonNull
  public final LayoutCommonGridAdditionBinding viewAddition;

  /**
   * viewIntroduction, viewPrevent and viewTreatment each have a *Text field, but viewMedical and
   * viewTypical have none in this binding.
   */
  @NonNull
  public final RelativeLayout viewIntroduction;

  @NonNull
  public final TextView viewIntroductionText;

  @NonNull
  public final RelativeLayout viewMedical;

  @NonNull
  public final RelativeLayout viewPrevent;

  @NonNull
  public final TextView viewPreventText;

  @NonNull
  public final RelativeLayout viewTreatment;

  @NonNull
  public final TextView viewTreatmentText;

  @NonNull
  public final RelativeLayout viewTypical;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityDiseaseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout diseaseIntroduction, @NonNull TextView diseaseIntroductionText,
      @NonNull RelativeLayout diseaseMedical, @NonNull TextView diseaseMedicalText,
      @NonNull RelativeLayout diseasePrevent, @NonNull TextView diseasePreventText,
      @NonNull RelativeLayout diseaseTreatment, @NonNull TextView diseaseTreatmentText,
      @NonNull RelativeLayout diseaseTypical, @NonNull TextView diseaseTypicalText,
      @NonNull ListView medicalListview, @NonNull ListView typicalListview,
      @NonNull LayoutCommonGridAdditionBinding viewAddition,
      @NonNull RelativeLayout viewIntroduction, @NonNull TextView viewIntroductionText,
      @NonNull RelativeLayout viewMedical, @NonNull RelativeLayout viewPrevent,
      @NonNull TextView viewPreventText, @NonNull RelativeLayout viewTreatment,
      @NonNull TextView viewTreatmentText, @NonNull RelativeLayout viewTypical) {
    this.rootView = rootView;
    this.diseaseIntroduction = diseaseIntroduction;
    this.diseaseIntroductionText = diseaseIntroductionText;
    this.diseaseMedical = diseaseMedical;
    this.diseaseMedicalText = diseaseMedicalText;
    this.diseasePrevent = diseasePrevent;
    this.diseasePreventText = diseasePreventText;
    this.diseaseTreatment = diseaseTreatment;
    this.diseaseTreatmentText = diseaseTreatmentText;
    this.diseaseTypical = diseaseTypical;
    this.diseaseTypicalText = diseaseTypicalText;
    this.medicalListview = medicalListview;
    this.typicalListview = typicalListview;
    this.viewAddition = viewAddition;
    this.viewIntroduction = viewIntroduction;
    this.viewIntroductionText = viewIntroductionText;
    this.viewMedical = viewMedical;
    this.viewPrevent = viewPrevent;
    this.viewPreventText = viewPreventText;
    this.viewTreatment = viewTreatment;
    this.viewTreatmentText = viewTreatmentText;
    this.viewTypical = viewTypical;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root params are not resolved against any container; the caller
    // places the root itself, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type; attaching is
    // done by hand on the next line, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_disease_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiseaseDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names exactly the view that was
    // missing.
    int id;
    // Each null result breaks out of this labelled block and skips the return; for example, if
    // disease_medical is absent, id still equals R.id.disease_medical and none of the later
    // lookups run.
    missingId: {
      id = R.id.disease_introduction;
      RelativeLayout diseaseIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (diseaseIntroduction == null) {
        break missingId;
      }

      id = R.id.disease_introduction_text;
      TextView diseaseIntroductionText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseIntroductionText == null) {
        break missingId;
      }

      id = R.id.disease_medical;
      RelativeLayout diseaseMedical = ViewBindings.findChildViewById(rootView, id);
      if (diseaseMedical == null) {
        break missingId;
      }

      id = R.id.disease_medical_text;
      TextView diseaseMedicalText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseMedicalText == null) {
        break missingId;
      }

      id = R.id.disease_prevent;
      RelativeLayout diseasePrevent = ViewBindings.findChildViewById(rootView, id);
      if (diseasePrevent == null) {
        break missingId;
      }

      id = R.id.disease_prevent_text;
      TextView diseasePreventText = ViewBindings.findChildViewById(rootView, id);
      if (diseasePreventText == null) {
        break missingId;
      }

      id = R.id.disease_treatment;
      RelativeLayout diseaseTreatment = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTreatment == null) {
        break missingId;
      }

      id = R.id.disease_treatment_text;
      TextView diseaseTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTreatmentText == null) {
        break missingId;
      }

      id = R.id.disease_typical;
      RelativeLayout diseaseTypical = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypical == null) {
        break missingId;
      }

      id = R.id.disease_typical_text;
      TextView diseaseTypicalText = ViewBindings.findChildViewById(rootView, id);
      if (diseaseTypicalText == null) {
        break missingId;
      }

      id = R.id.medical_listview;
      ListView medicalListview = ViewBindings.findChildViewById(rootView, id);
      if (medicalListview == null) {
        break missingId;
      }

      id = R.id.typical_listview;
      ListView typicalListview = ViewBindings.findChildViewById(rootView, id);
      if (typicalListview == null) {
        break missingId;
      }

      id = R.id.view_addition;
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // A missing child inside view_addition makes this nested bind throw with that child's id,
      // before the lookups below run and without reaching this method's own error path.
      LayoutCommonGridAdditionBinding binding_viewAddition = LayoutCommonGridAdditionBinding.bind(viewAddition);

      id = R.id.view_introduction;
      RelativeLayout viewIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroduction == null) {
        break missingId;
      }

      id = R.id.view_introduction_text;
      TextView viewIntroductionText = ViewBindings.findChildViewById(rootView, id);
      if (viewIntroductionText == null) {
        break missingId;
      }

      id = R.id.view_medical;
      RelativeLayout viewMedical = ViewBindings.findChildViewById(rootView, id);
      if (viewMedical == null) {
        break missingId;
      }

      id = R.id.view_prevent;
      RelativeLayout viewPrevent = ViewBindings.findChildViewById(rootView, id);
      if (viewPrevent == null) {
        break missingId;
      }

      id = R.id.view_prevent_text;
      TextView viewPreventText = ViewBindings.findChildViewById(rootView, id);
      if (viewPreventText == null) {
        break missingId;
      }

      id = R.id.view_treatment;
      RelativeLayout viewTreatment = ViewBindings.findChildViewById(rootView, id);
      if (viewTreatment == null) {
        break missingId;
      }

      id = R.id.view_treatment_text;
      TextView viewTreatmentText = ViewBindings.findChildViewById(rootView, id);
      if (viewTreatmentText == null) {
        break missingId;
      }

      id = R.id.view_typical;
      RelativeLayout viewTypical = ViewBindings.findChildViewById(rootView, id);
      if (viewTypical == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type fails here with
      // ClassCastException instead of the missing-view message.
      return new ActivityDiseaseDetailBinding((RelativeLayout) rootView, diseaseIntroduction,
          diseaseIntroductionText, diseaseMedical, diseaseMedicalText, diseasePrevent,
          diseasePreventText, diseaseTreatment, diseaseTreatmentText, diseaseTypical,
          diseaseTypicalText, medicalListview, typicalListview, binding_viewAddition,
          viewIntroduction, viewIntroductionText, viewMedical, viewPrevent, viewPreventText,
          viewTreatment, viewTreatmentText, viewTypical);
    }
    // Turns the numeric id into its resource name so the message says which layout element is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
