/*
 * Binds the assessment_report_item layout: a RelativeLayout root with two TextViews found by id.
 * Both inflate overloads create the view tree and send its root to bind. bind finds the two
 * TextViews in order and constructs the holder, or throws NullPointerException with the name of
 * the first missing id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class AssessmentReportItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView reportName;

  @NonNull
  public final TextView reportTime;

  /**
   * Private, so only bind creates instances, and only after both TextViews were found.
   */
  private AssessmentReportItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView reportName, @NonNull TextView reportTime) {
    this.rootView = rootView;
    this.reportName = reportName;
    this.reportTime = reportTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root for bind; a given parent still provides
    // its LayoutParams.
    View root = inflater.inflate(R.layout.assessment_report_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentReportItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    // report_name is checked before report_time. If both are absent, only report_name appears in
    // the error.
    missingId: {
      id = R.id.report_name;
      TextView reportName = ViewBindings.findChildViewById(rootView, id);
      if (reportName == null) {
        break missingId;
      }

      id = R.id.report_time;
      TextView reportTime = ViewBindings.findChildViewById(rootView, id);
      if (reportTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, otherwise ClassCastException.
      return new AssessmentReportItemBinding((RelativeLayout) rootView, reportName, reportTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
