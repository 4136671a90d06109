/*
 * Binds the logistic history layout: a LinearLayout root holding one required PullDownView.
 * inflate builds R.layout.activity_logistic_history and always passes the root to bind, which
 * finds the PullDownView by id before constructing, so a binding exists only when that view is
 * present.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.PullDownView;

public final class ActivityLogisticHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id in bind and cast to PullDownView at assignment, so a view of another class under
   * pulldown_logistic_history throws ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final PullDownView pulldownLogisticHistory;

  private ActivityLogisticHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PullDownView pulldownLogisticHistory) {
    this.rootView = rootView;
    this.pulldownLogisticHistory = pulldownLogisticHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so this call returns the layout root; the
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_logistic_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.pulldown_logistic_history;
      PullDownView pulldownLogisticHistory = ViewBindings.findChildViewById(rootView, id);
      if (pulldownLogisticHistory == null) {
        break missingId;
      }

      return new ActivityLogisticHistoryBinding((LinearLayout) rootView,
          pulldownLogisticHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
