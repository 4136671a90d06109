/*
 * Binds the activity_assessment_report_result layout to typed fields. inflate() builds the view
 * tree, then bind() finds five TextViews by id beneath the root and passes them, with the root
 * cast to LinearLayout, to the private constructor. Callers that already hold an inflated view can
 * call bind() directly. If any child is absent, construction stops with a NullPointerException
 * naming that id, so every public field of a built instance is non-null.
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

public final class ActivityAssessmentReportResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultAgain;

  @NonNull
  public final TextView resultComment;

  @NonNull
  public final TextView resultConsultDoctor;

  @NonNull
  public final TextView resultContent;

  @NonNull
  public final TextView resultTime;

  private ActivityAssessmentReportResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultAgain, @NonNull TextView resultComment,
      @NonNull TextView resultConsultDoctor, @NonNull TextView resultContent,
      @NonNull TextView resultTime) {
    this.rootView = rootView;
    this.resultAgain = resultAgain;
    this.resultComment = resultComment;
    this.resultConsultDoctor = resultConsultDoctor;
    this.resultContent = resultContent;
    this.resultTime = resultTime;
  }

  /**
   * Returns the same LinearLayout object that bind() received, so callers can hand it to
   * setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a detached view, and its root layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false even when a parent is given lets the parent supply layout
    // params. The view is then added by hand only when requested, so attachToParent may be true
    // only when parent is non-null.
    View root = inflater.inflate(R.layout.activity_assessment_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentReportResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failing one can be reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The block ends only through such a break, because a full set of views returns inside it.
    missingId: {
      id = R.id.result_again;
      TextView resultAgain = ViewBindings.findChildViewById(rootView, id);
      if (resultAgain == null) {
        break missingId;
      }

      id = R.id.result_comment;
      TextView resultComment = ViewBindings.findChildViewById(rootView, id);
      if (resultComment == null) {
        break missingId;
      }

      id = R.id.result_consult_doctor;
      TextView resultConsultDoctor = ViewBindings.findChildViewById(rootView, id);
      if (resultConsultDoctor == null) {
        break missingId;
      }

      id = R.id.result_content;
      TextView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.result_time;
      TextView resultTime = ViewBindings.findChildViewById(rootView, id);
      if (resultTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAssessmentReportResultBinding((LinearLayout) rootView, resultAgain,
          resultComment, resultConsultDoctor, resultContent, resultTime);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so a missing
    // result_time view produces a message ending in that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
