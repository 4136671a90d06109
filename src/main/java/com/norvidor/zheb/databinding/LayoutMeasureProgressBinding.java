/*
 * Binds layout_measure_progress by inflating it straight into a required parent and then treating
 * that parent as the root. As a result, getRoot returns the container the caller passed in rather
 * than a newly created view. bind then requires both child views to be found under it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ProgressView;

public final class LayoutMeasureProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView tvFinishedTargetDay;

  private LayoutMeasureProgressBinding(@NonNull View rootView, @NonNull ProgressView progress,
      @NonNull TextView tvFinishedTargetDay) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvFinishedTargetDay = tvFinishedTargetDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the NonNull contract at runtime, because the annotation alone does not stop a
    // caller from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind runs
    // against parent and the returned view is ignored.
    inflater.inflate(R.layout.layout_measure_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutMeasureProgressBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_finished_target_day;
      TextView tvFinishedTargetDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedTargetDay == null) {
        break missingId;
      }

      return new LayoutMeasureProgressBinding(rootView, progress, tvFinishedTargetDay);
    }
    // id names whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
