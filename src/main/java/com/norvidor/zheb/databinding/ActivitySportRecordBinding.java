/*
 * Binds the activity_sport_record layout: a back button, a guideline, a record list, a title
 * spinner and a SmartRefreshLayout. inflate produces the root, and bind looks up the five required
 * ids in a fixed order, throwing for the first missing one. If all are found, it constructs the
 * binding with the root cast to ConstraintLayout. Callers then use the public fields and getRoot.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySportRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final RecyclerView rvSportRecord;

  @NonNull
  public final AppCompatSpinner spinnerTitle;

  /**
   * Refresh container from the SmartRefreshLayout library. bind finds it by id like any other view
   * and requires it to be present.
   */
  @NonNull
  public final SmartRefreshLayout srlSportRecord;

  private ActivitySportRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull Guideline glTop,
      @NonNull RecyclerView rvSportRecord, @NonNull AppCompatSpinner spinnerTitle,
      @NonNull SmartRefreshLayout srlSportRecord) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.glTop = glTop;
    this.rvSportRecord = rvSportRecord;
    this.spinnerTitle = spinnerTitle;
    this.srlSportRecord = srlSportRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Because addView is called on it below,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first missing view; later ids are not checked, so each call reports at most
      // one missing id.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.gl_top;
      Guideline glTop = ViewBindings.findChildViewById(rootView, id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.rv_sport_record;
      RecyclerView rvSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSportRecord == null) {
        break missingId;
      }

      id = R.id.spinner_title;
      AppCompatSpinner spinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTitle == null) {
        break missingId;
      }

      id = R.id.srl_sport_record;
      SmartRefreshLayout srlSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlSportRecord == null) {
        break missingId;
      }

      // All five views were found. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivitySportRecordBinding((ConstraintLayout) rootView, btnBack, glTop,
          rvSportRecord, spinnerTitle, srlSportRecord);
    }
    // id holds the failed lookup, for example R.id.spinner_title when that is the first absent
    // view. It is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
