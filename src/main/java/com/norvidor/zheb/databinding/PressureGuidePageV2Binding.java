/*
 * Binds the pressure_guide_page_v2 layout and exposes its LinearLayout root and two ImageViews,
 * bloodsugar_problem and pressure_problem. inflate builds the tree and hands it to bind. bind
 * looks up both images in that order and creates the binding only when both exist; if the first is
 * missing, the second is never searched.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class PressureGuidePageV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bloodsugarProblem;

  @NonNull
  public final ImageView pressureProblem;

  /**
   * Only reachable from bind, after both image views have been found.
   */
  private PressureGuidePageV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bloodsugarProblem, @NonNull ImageView pressureProblem) {
    this.rootView = rootView;
    this.bloodsugarProblem = bloodsugarProblem;
    this.pressureProblem = pressureProblem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PressureGuidePageV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PressureGuidePageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; the manual addView below
    // attaches it, so attachToParent true with no parent fails.
    View root = inflater.inflate(R.layout.pressure_guide_page_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PressureGuidePageV2Binding bind(@NonNull View rootView) {
    int id;
    // If bloodsugar_problem is found but pressure_problem is not, the break leaves id at
    // R.id.pressure_problem, and that is the name reported.
    missingId: {
      id = R.id.bloodsugar_problem;
      ImageView bloodsugarProblem = ViewBindings.findChildViewById(rootView, id);
      if (bloodsugarProblem == null) {
        break missingId;
      }

      id = R.id.pressure_problem;
      ImageView pressureProblem = ViewBindings.findChildViewById(rootView, id);
      if (pressureProblem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PressureGuidePageV2Binding((LinearLayout) rootView, bloodsugarProblem,
          pressureProblem);
    }
    // The resource name of the last id tried goes into the message of the NullPointerException
    // thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
