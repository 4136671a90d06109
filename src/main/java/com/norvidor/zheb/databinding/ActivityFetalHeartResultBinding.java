/*
 * Binds the views of R.layout.activity_fetal_heart_result, whose root is a VerticalScrollView.
 * Both inflate methods feed into bind, which finds seven children by id and wraps the
 * view_addition child in its own MeasureResultAdditionBinding. It then passes everything to the
 * private constructor. A missing id ends in a NullPointerException naming that id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.VerticalScrollView;

public final class ActivityFetalHeartResultBinding implements ViewBinding {
  @NonNull
  private final VerticalScrollView rootView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final LinearLayout layoutSep2;

  @NonNull
  public final TextView tvPregantProcessTips;

  @NonNull
  public final TextView tvPsychologyProcess;

  /**
   * Holds a nested binding rather than a view; the included view itself is reached through
   * viewAddition.getRoot().
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Both separators are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View viewSep1;

  @NonNull
  public final View viewSep2;

  private ActivityFetalHeartResultBinding(@NonNull VerticalScrollView rootView,
      @NonNull Button btnRecord, @NonNull LinearLayout layoutSep2,
      @NonNull TextView tvPregantProcessTips, @NonNull TextView tvPsychologyProcess,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull View viewSep1,
      @NonNull View viewSep2) {
    this.rootView = rootView;
    this.btnRecord = btnRecord;
    this.layoutSep2 = layoutSep2;
    this.tvPregantProcessTips = tvPregantProcessTips;
    this.tvPsychologyProcess = tvPsychologyProcess;
    this.viewAddition = viewAddition;
    this.viewSep1 = viewSep1;
    this.viewSep2 = viewSep2;
  }

  @Override
  @NonNull
  public VerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetalHeartResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetalHeartResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is done separately below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fetal_heart_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetalHeartResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.layout_sep2;
      LinearLayout layoutSep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSep2 == null) {
        break missingId;
      }

      id = R.id.tv_pregant_process_tips;
      TextView tvPregantProcessTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPregantProcessTips == null) {
        break missingId;
      }

      id = R.id.tv_psychology_process;
      TextView tvPsychologyProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvPsychologyProcess == null) {
        break missingId;
      }

      id = R.id.view_addition;
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // Any failure inside MeasureResultAdditionBinding.bind surfaces here, before view_sep1 and
      // view_sep2 are checked.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_sep1;
      View viewSep1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSep1 == null) {
        break missingId;
      }

      id = R.id.view_sep2;
      View viewSep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSep2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a VerticalScrollView.
      return new ActivityFetalHeartResultBinding((VerticalScrollView) rootView, btnRecord,
          layoutSep2, tvPregantProcessTips, tvPsychologyProcess, binding_viewAddition, viewSep1,
          viewSep2);
    }
    // id still holds the first id that failed, because each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
