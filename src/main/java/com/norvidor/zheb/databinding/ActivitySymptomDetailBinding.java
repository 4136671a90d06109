/*
 * Gives typed references to the views of the activity_symptom_detail layout, so callers read
 * fields instead of searching by ID. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up each child by ID in a fixed order and wraps the view_bottom child in
 * its own LayoutCommonGridAdditionBinding. It then hands everything to the private constructor.
 * Every field is final and set once, so a binding always refers to the single tree it was built
 * from, and a new tree needs a new bind call.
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

public final class ActivitySymptomDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts it to
   * RelativeLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout detailDisease;

  @NonNull
  public final TextView detailDiseaseText;

  @NonNull
  public final RelativeLayout detailMedical;

  @NonNull
  public final TextView detailMedicalText;

  @NonNull
  public final RelativeLayout detailReason;

  @NonNull
  public final TextView detailReasonText;

  @NonNull
  public final RelativeLayout detailResult;

  @NonNull
  public final TextView detailResultTex;

  @NonNull
  public final RelativeLayout detailSummarize;

  @NonNull
  public final TextView detailSummarizeText;

  @NonNull
  public final ListView diseaseListview;

  @NonNull
  public final ListView medicalListview;

  /**
   * Held as the binding that bind builds from the view_bottom child, not as a plain View.
   */
  @NonNull
  public final LayoutCommonGridAdditionBinding viewBottom;

  @NonNull
  public final RelativeLayout viewDisease;

  @NonNull
  public final RelativeLayout viewMedical;

  @NonNull
  public final RelativeLayout viewReason;

  @NonNull
  public final TextView viewReasonText;

  @NonNull
  public final RelativeLayout viewResult;

  @NonNull
  public final TextView viewResultText;

  @NonNull
  public final RelativeLayout viewSummarize;

  @NonNull
  public final TextView viewSummarizeText;

  /**
   * Private so that instances come only from bind, and only after every required view has been
   * found non-null.
   */
  private ActivitySymptomDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailDisease, @NonNull TextView detailDiseaseText,
      @NonNull RelativeLayout detailMedical, @NonNull TextView detailMedicalText,
      @NonNull RelativeLayout detailReason, @NonNull TextView detailReasonText,
      @NonNull RelativeLayout detailResult, @NonNull TextView detailResultTex,
      @NonNull RelativeLayout detailSummarize, @NonNull TextView detailSummarizeText,
      @NonNull ListView diseaseListview, @NonNull ListView medicalListview,
      @NonNull LayoutCommonGridAdditionBinding viewBottom, @NonNull RelativeLayout viewDisease,
      @NonNull RelativeLayout viewMedical, @NonNull RelativeLayout viewReason,
      @NonNull TextView viewReasonText, @NonNull RelativeLayout viewResult,
      @NonNull TextView viewResultText, @NonNull RelativeLayout viewSummarize,
      @NonNull TextView viewSummarizeText) {
    this.rootView = rootView;
    this.detailDisease = detailDisease;
    this.detailDiseaseText = detailDiseaseText;
    this.detailMedical = detailMedical;
    this.detailMedicalText = detailMedicalText;
    this.detailReason = detailReason;
    this.detailReasonText = detailReasonText;
    this.detailResult = detailResult;
    this.detailResultTex = detailResultTex;
    this.detailSummarize = detailSummarize;
    this.detailSummarizeText = detailSummarizeText;
    this.diseaseListview = diseaseListview;
    this.medicalListview = medicalListview;
    this.viewBottom = viewBottom;
    this.viewDisease = viewDisease;
    this.viewMedical = viewMedical;
    this.viewReason = viewReason;
    this.viewReasonText = viewReasonText;
    this.viewResult = viewResult;
    this.viewResultText = viewResultText;
    this.viewSummarize = viewSummarize;
    this.viewSummarizeText = viewSummarizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: with no parent nothing is attached, and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySymptomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from the root's layout_ attributes.
    // Passing false keeps the root detached and makes inflate return the root rather than parent;
    // attaching is then done by addView below.
    View root = inflater.inflate(R.layout.activity_symptom_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySymptomDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID it was seeking, so
    // the code after the block knows which view was absent. Reaching the return means all lookups
    // succeeded.
    missingId: {
      id = R.id.detail_disease;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // ID; that null is what drives each break.
      RelativeLayout detailDisease = ViewBindings.findChildViewById(rootView, id);
      if (detailDisease == null) {
        break missingId;
      }

      id = R.id.detail_disease_text;
      TextView detailDiseaseText = ViewBindings.findChildViewById(rootView, id);
      if (detailDiseaseText == null) {
        break missingId;
      }

      id = R.id.detail_medical;
      RelativeLayout detailMedical = ViewBindings.findChildViewById(rootView, id);
      if (detailMedical == null) {
        break missingId;
      }

      id = R.id.detail_medical_text;
      TextView detailMedicalText = ViewBindings.findChildViewById(rootView, id);
      if (detailMedicalText == null) {
        break missingId;
      }

      id = R.id.detail_reason;
      RelativeLayout detailReason = ViewBindings.findChildViewById(rootView, id);
      if (detailReason == null) {
        break missingId;
      }

      id = R.id.detail_reason_text;
      TextView detailReasonText = ViewBindings.findChildViewById(rootView, id);
      if (detailReasonText == null) {
        break missingId;
      }

      id = R.id.detail_result;
      RelativeLayout detailResult = ViewBindings.findChildViewById(rootView, id);
      if (detailResult == null) {
        break missingId;
      }

      id = R.id.detail_result_tex;
      TextView detailResultTex = ViewBindings.findChildViewById(rootView, id);
      if (detailResultTex == null) {
        break missingId;
      }

      id = R.id.detail_summarize;
      RelativeLayout detailSummarize = ViewBindings.findChildViewById(rootView, id);
      if (detailSummarize == null) {
        break missingId;
      }

      id = R.id.detail_summarize_text;
      TextView detailSummarizeText = ViewBindings.findChildViewById(rootView, id);
      if (detailSummarizeText == null) {
        break missingId;
      }

      id = R.id.disease_listview;
      ListView diseaseListview = ViewBindings.findChildViewById(rootView, id);
      if (diseaseListview == null) {
        break missingId;
      }

      id = R.id.medical_listview;
      ListView medicalListview = ViewBindings.findChildViewById(rootView, id);
      if (medicalListview == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Looked up as a plain View because only the binding built from it is kept.
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }
      // The child becomes the root passed to LayoutCommonGridAdditionBinding.bind. The resulting
      // binding, not the View, goes into the viewBottom field.
      LayoutCommonGridAdditionBinding binding_viewBottom = LayoutCommonGridAdditionBinding.bind(viewBottom);

      id = R.id.view_disease;
      RelativeLayout viewDisease = ViewBindings.findChildViewById(rootView, id);
      if (viewDisease == null) {
        break missingId;
      }

      id = R.id.view_medical;
      RelativeLayout viewMedical = ViewBindings.findChildViewById(rootView, id);
      if (viewMedical == null) {
        break missingId;
      }

      id = R.id.view_reason;
      RelativeLayout viewReason = ViewBindings.findChildViewById(rootView, id);
      if (viewReason == null) {
        break missingId;
      }

      id = R.id.view_reason_text;
      TextView viewReasonText = ViewBindings.findChildViewById(rootView, id);
      if (viewReasonText == null) {
        break missingId;
      }

      id = R.id.view_result;
      RelativeLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.view_result_text;
      TextView viewResultText = ViewBindings.findChildViewById(rootView, id);
      if (viewResultText == null) {
        break missingId;
      }

      id = R.id.view_summarize;
      RelativeLayout viewSummarize = ViewBindings.findChildViewById(rootView, id);
      if (viewSummarize == null) {
        break missingId;
      }

      id = R.id.view_summarize_text;
      TextView viewSummarizeText = ViewBindings.findChildViewById(rootView, id);
      if (viewSummarizeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout. The arguments
      // follow the constructor's parameter order.
      return new ActivitySymptomDetailBinding((RelativeLayout) rootView, detailDisease,
          detailDiseaseText, detailMedical, detailMedicalText, detailReason, detailReasonText,
          detailResult, detailResultTex, detailSummarize, detailSummarizeText, diseaseListview,
          medicalListview, binding_viewBottom, viewDisease, viewMedical, viewReason,
          viewReasonText, viewResult, viewResultText, viewSummarize, viewSummarizeText);
    }
    // Example: if detail_disease and detail_disease_text are found but detail_medical is not, id
    // holds R.id.detail_medical. getResourceName then yields a name of the form
    // package:id/detail_medical for the message, and later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return. A layout lacking any listed ID
    // therefore fails at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
