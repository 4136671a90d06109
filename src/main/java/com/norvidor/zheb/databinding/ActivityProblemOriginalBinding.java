/*
 * Gives typed access to the three ID'd views of the activity_problem_original layout under its
 * LinearLayout root. inflate builds the view tree and passes it to bind, which looks up each
 * required child by ID and builds the holder only if all three are found; otherwise it throws.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityProblemOriginalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackXy;

  @NonNull
  public final RelativeLayout layoutXyBar;

  @NonNull
  public final RecyclerView rvExist;

  private ActivityProblemOriginalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackXy, @NonNull RelativeLayout layoutXyBar,
      @NonNull RecyclerView rvExist) {
    this.rootView = rootView;
    this.ivBackXy = ivBackXy;
    this.layoutXyBar = layoutXyBar;
    this.rvExist = rvExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProblemOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProblemOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the parent only supplies layout parameters.
    // Attaching happens afterwards through addView, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_problem_original, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProblemOriginalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.iv_back_xy;
      // findChildViewById searches beneath the root's children, so the root view itself is never
      // matched.
      ImageView ivBackXy = ViewBindings.findChildViewById(rootView, id);
      if (ivBackXy == null) {
        break missingId;
      }

      id = R.id.layout_xy_bar;
      RelativeLayout layoutXyBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutXyBar == null) {
        break missingId;
      }

      id = R.id.rv_exist;
      RecyclerView rvExist = ViewBindings.findChildViewById(rootView, id);
      if (rvExist == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException.
      return new ActivityProblemOriginalBinding((LinearLayout) rootView, ivBackXy, layoutXyBar,
          rvExist);
    }
    // Example: if rv_exist is absent, id still holds R.id.rv_exist, and the exception message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
