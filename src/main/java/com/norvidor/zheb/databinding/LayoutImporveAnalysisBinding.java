/*
 * Connects the layout_imporve_analysis layout, a LinearLayout root holding a LinearLayout, a
 * RelativeLayout and two TextViews, to typed fields. inflate creates the views, and bind finds the
 * four children by id in declaration order before calling the private constructor. A binding
 * therefore exists only when every child was found. A missing child ends in a NullPointerException
 * whose message names its id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutImporveAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBottomSep;

  @NonNull
  public final RelativeLayout layoutImproveAnalysis;

  @NonNull
  public final TextView tvCalendarRate;

  @NonNull
  public final TextView tvCalendarRateTip;

  private LayoutImporveAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBottomSep, @NonNull RelativeLayout layoutImproveAnalysis,
      @NonNull TextView tvCalendarRate, @NonNull TextView tvCalendarRateTip) {
    this.rootView = rootView;
    this.layoutBottomSep = layoutBottomSep;
    this.layoutImproveAnalysis = layoutImproveAnalysis;
    this.tvCalendarRate = tvCalendarRate;
    this.tvCalendarRateTip = tvCalendarRateTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImporveAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from one and stays detached until the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImporveAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_imporve_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImporveAnalysisBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // layout_bottom_sep is tried first, so when every child is missing it is the one named in
      // the error.
      id = R.id.layout_bottom_sep;
      LinearLayout layoutBottomSep = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSep == null) {
        break missingId;
      }

      id = R.id.layout_improve_analysis;
      RelativeLayout layoutImproveAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutImproveAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_calendar_rate;
      TextView tvCalendarRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarRate == null) {
        break missingId;
      }

      id = R.id.tv_calendar_rate_tip;
      TextView tvCalendarRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarRateTip == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, which is thrown
      // instead of the missing-view error.
      return new LayoutImporveAnalysisBinding((LinearLayout) rootView, layoutBottomSep,
          layoutImproveAnalysis, tvCalendarRate, tvCalendarRateTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
