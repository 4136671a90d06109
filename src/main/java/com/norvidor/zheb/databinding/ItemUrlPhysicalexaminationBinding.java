/*
 * Binds the item_url_physicalexamination layout, a ConstraintLayout with one image view and four
 * text views, into an object that keeps a reference to each. inflate builds the view tree and
 * hands its root to bind. bind resolves the five children in field order and fills the private
 * constructor only when all are present. If a lookup fails, control leaves the labeled block with
 * id set to that child's id, and a NullPointerException names it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemUrlPhysicalexaminationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvOrganization;

  @NonNull
  public final AppCompatTextView tvReportTime;

  @NonNull
  public final AppCompatTextView tvReportTimeTip;

  /**
   * Private, so every instance has all five views set to non-null values by bind.
   */
  private ItemUrlPhysicalexaminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReport, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvOrganization, @NonNull AppCompatTextView tvReportTime,
      @NonNull AppCompatTextView tvReportTimeTip) {
    this.rootView = rootView;
    this.ivReport = ivReport;
    this.tvDesc = tvDesc;
    this.tvOrganization = tvOrganization;
    this.tvReportTime = tvReportTime;
    this.tvReportTimeTip = tvReportTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUrlPhysicalexaminationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUrlPhysicalexaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this step; attachment follows only when
    // requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_url_physicalexamination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUrlPhysicalexaminationBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below always knows which child was
    // missing.
    missingId: {
      id = R.id.iv_report;
      // The search covers only views below rootView and returns null when the id is absent from
      // the inflated tree.
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      AppCompatTextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_report_time;
      AppCompatTextView tvReportTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTime == null) {
        break missingId;
      }

      // Example: if only tv_report_time_tip is missing, the four earlier lookups succeed, this one
      // returns null, and the message names R.id.tv_report_time_tip.
      id = R.id.tv_report_time_tip;
      AppCompatTextView tvReportTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTimeTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ItemUrlPhysicalexaminationBinding((ConstraintLayout) rootView, ivReport, tvDesc,
          tvOrganization, tvReportTime, tvReportTimeTip);
    }
    // getResourceName converts the numeric id held in id into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
