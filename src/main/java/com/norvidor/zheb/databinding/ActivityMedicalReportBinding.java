/*
 * Wraps the medical report screen's inflated layout so callers can reach its add row, its
 * EmptyView, its SwipeMenuListView and its add label through typed final fields instead of
 * repeated lookups. Either inflate method loads R.layout.activity_medical_report and hands the
 * result to bind. bind resolves every child by ID and builds the instance, and it can also be
 * called directly on a view inflated elsewhere. Construction is all-or-nothing: the private
 * constructor runs only after each lookup has succeeded.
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
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

public final class ActivityMedicalReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAdd;

  @NonNull
  public final EmptyView nodataImageLayout;

  @NonNull
  public final SwipeMenuListView reportListview;

  @NonNull
  public final TextView tvAdd;

  private ActivityMedicalReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAdd, @NonNull EmptyView nodataImageLayout,
      @NonNull SwipeMenuListView reportListview, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.layoutAdd = layoutAdd;
    this.nodataImageLayout = nodataImageLayout;
    this.reportListview = reportListview;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. A
    // non-null parent still supplies the layout parameters, and attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_medical_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    // Example: if layout_add is found but nodata_image_layout is not, id still holds
    // R.id.nodata_image_layout at the break, so the exception names that entry and the later IDs
    // are never checked.
    missingId: {
      id = R.id.layout_add;
      RelativeLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.nodata_image_layout;
      EmptyView nodataImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (nodataImageLayout == null) {
        break missingId;
      }

      id = R.id.report_listview;
      SwipeMenuListView reportListview = ViewBindings.findChildViewById(rootView, id);
      if (reportListview == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityMedicalReportBinding((RelativeLayout) rootView, layoutAdd,
          nodataImageLayout, reportListview, tvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
