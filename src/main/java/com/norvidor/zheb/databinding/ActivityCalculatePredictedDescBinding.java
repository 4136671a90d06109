/*
 * Wraps a layout whose root is a ScrollView and which exposes no child views, so bind only checks
 * that the root is non-null and casts it. inflate builds the tree, optionally adds it to a parent,
 * and then calls bind.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class ActivityCalculatePredictedDescBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityCalculatePredictedDescBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatePredictedDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatePredictedDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding manually makes the return value the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_calculate_predicted_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatePredictedDescBinding bind(@NonNull View rootView) {
    // This is the only check bind makes, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ScrollView.
    return new ActivityCalculatePredictedDescBinding((ScrollView) rootView);
  }
}
