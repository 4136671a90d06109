/*
 * Wraps the activity_uploading_report layout, exposing its RelativeLayout root and ten descendant
 * views, a mix of layouts, image views, a GridView and text views, as typed final fields. inflate
 * builds the tree from the layout resource and passes it to bind, which looks up each id in a
 * fixed order and only then calls the private constructor. A binding therefore exists only when
 * all ten views were found, and callers can read the fields without null checks.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityUploadingReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageAmount;

  @NonNull
  public final LinearLayout reportBottomview;

  @NonNull
  public final LinearLayout reportPhotoView;

  @NonNull
  public final ImageView reportPhotoalbum;

  @NonNull
  public final ImageView reportPhotograph;

  @NonNull
  public final LinearLayout reportPhotographView;

  @NonNull
  public final GridView reportPicGridview;

  @NonNull
  public final RelativeLayout reportTopview;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Typed only as View, so any widget carrying the view_sep id satisfies the lookup.
   */
  @NonNull
  public final View viewSep;

  /**
   * Private: only bind calls it, after all ten lookups have returned non-null views.
   */
  private ActivityUploadingReportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageAmount, @NonNull LinearLayout reportBottomview,
      @NonNull LinearLayout reportPhotoView, @NonNull ImageView reportPhotoalbum,
      @NonNull ImageView reportPhotograph, @NonNull LinearLayout reportPhotographView,
      @NonNull GridView reportPicGridview, @NonNull RelativeLayout reportTopview,
      @NonNull AppCompatTextView tvDesc, @NonNull View viewSep) {
    this.rootView = rootView;
    this.imageAmount = imageAmount;
    this.reportBottomview = reportBottomview;
    this.reportPhotoView = reportPhotoView;
    this.reportPhotoalbum = reportPhotoalbum;
    this.reportPhotograph = reportPhotograph;
    this.reportPhotographView = reportPhotographView;
    this.reportPicGridview = reportPicGridview;
    this.reportTopview = reportTopview;
    this.tvDesc = tvDesc;
    this.viewSep = viewSep;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadingReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadingReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters; attaching stays with addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_uploading_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadingReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks run in field order, image_amount first and view_sep last, each setting id before its
    // lookup. If, say, report_photograph and tv_desc were both absent, the break happens at
    // report_photograph, the fifth check, and the message names only it; tv_desc is never reached.
    missingId: {
      id = R.id.image_amount;
      TextView imageAmount = ViewBindings.findChildViewById(rootView, id);
      if (imageAmount == null) {
        break missingId;
      }

      id = R.id.report_bottomview;
      LinearLayout reportBottomview = ViewBindings.findChildViewById(rootView, id);
      if (reportBottomview == null) {
        break missingId;
      }

      id = R.id.report_photo_view;
      LinearLayout reportPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotoView == null) {
        break missingId;
      }

      id = R.id.report_photoalbum;
      ImageView reportPhotoalbum = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotoalbum == null) {
        break missingId;
      }

      id = R.id.report_photograph;
      ImageView reportPhotograph = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotograph == null) {
        break missingId;
      }

      id = R.id.report_photograph_view;
      LinearLayout reportPhotographView = ViewBindings.findChildViewById(rootView, id);
      if (reportPhotographView == null) {
        break missingId;
      }

      id = R.id.report_pic_gridview;
      GridView reportPicGridview = ViewBindings.findChildViewById(rootView, id);
      if (reportPicGridview == null) {
        break missingId;
      }

      id = R.id.report_topview;
      RelativeLayout reportTopview = ViewBindings.findChildViewById(rootView, id);
      if (reportTopview == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.view_sep;
      View viewSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSep == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here even when every child was found.
      return new ActivityUploadingReportBinding((RelativeLayout) rootView, imageAmount,
          reportBottomview, reportPhotoView, reportPhotoalbum, reportPhotograph,
          reportPhotographView, reportPicGridview, reportTopview, tvDesc, viewSep);
    }
    // Reached only via a break; id then holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
