/*
 * Binds the activity_health_estimate layout, a LinearLayout root with one required ListView,
 * estimate_listview, found by id in bind after inflate or on an existing tree.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityHealthEstimateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView estimateListview;

  private ActivityHealthEstimateBinding(@NonNull LinearLayout rootView,
      @NonNull ListView estimateListview) {
    this.rootView = rootView;
    this.estimateListview = estimateListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only supplies layout params, and the explicit addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_health_estimate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEstimateBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup; if it returns null, id is R.id.estimate_listview, and the message carries
      // its full resource name.
      id = R.id.estimate_listview;
      ListView estimateListview = ViewBindings.findChildViewById(rootView, id);
      if (estimateListview == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; another type throws ClassCastException here.
      return new ActivityHealthEstimateBinding((LinearLayout) rootView, estimateListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
