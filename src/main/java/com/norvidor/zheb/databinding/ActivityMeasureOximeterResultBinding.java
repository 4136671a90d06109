/*
 * Binds the oximeter result layout to typed view references so callers reach its views without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * both of which end in bind, or pass an already inflated view straight to bind. bind resolves
 * every listed child id under the root, and it calls the private constructor only when all of them
 * are found, so a returned instance never holds a missing view. The view_addition child is wrapped
 * in a nested MeasureResultAdditionBinding rather than kept as a plain View. Instances hold no
 * state beyond the final view references set once at construction.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ActivityMeasureOximeterResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which hands back the exact view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final ImageView imageIndicator3;

  @NonNull
  public final ImageView ivAdditionSep;

  @NonNull
  public final ImageView ivEvaluateSep;

  @NonNull
  public final LinearLayout layoutEvaluation;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutRemarkTip;

  @NonNull
  public final RelativeLayout normalOximeterView;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textPi;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvOrimeterRemark;

  @NonNull
  public final TextView tvPr;

  @NonNull
  public final TextView tvSpo2;

  /**
   * Holds a nested binding built from the view_addition child, so that child's own views are
   * reached through this object rather than through fields of this class.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given and
   * performs no lookups or checks of its own.
   */
  private ActivityMeasureOximeterResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull Button btnDelete, @NonNull TextView dateText,
      @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
      @NonNull ImageView imageIndicator3, @NonNull ImageView ivAdditionSep,
      @NonNull ImageView ivEvaluateSep, @NonNull LinearLayout layoutEvaluation,
      @NonNull LinearLayout layoutHead, @NonNull RelativeLayout layoutRemarkTip,
      @NonNull RelativeLayout normalOximeterView, @NonNull EditText remarkEdit,
      @NonNull TextView textDescription, @NonNull TextView textPi, @NonNull TextView textState,
      @NonNull TextView timeText, @NonNull TextView tvOrimeterRemark, @NonNull TextView tvPr,
      @NonNull TextView tvSpo2, @NonNull MeasureResultAdditionBinding viewAddition) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDelete = btnDelete;
    this.dateText = dateText;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.ivAdditionSep = ivAdditionSep;
    this.ivEvaluateSep = ivEvaluateSep;
    this.layoutEvaluation = layoutEvaluation;
    this.layoutHead = layoutHead;
    this.layoutRemarkTip = layoutRemarkTip;
    this.normalOximeterView = normalOximeterView;
    this.remarkEdit = remarkEdit;
    this.textDescription = textDescription;
    this.textPi = textPi;
    this.textState = textState;
    this.timeText = timeText;
    this.tvOrimeterRemark = tvOrimeterRemark;
    this.tvPr = tvPr;
    this.tvSpo2 = tvSpo2;
    this.viewAddition = viewAddition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureOximeterResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no parent to build layout
    // params from for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureOximeterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the inflated layout itself rather than the
    // parent; the parent only supplies layout params, and attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.activity_measure_oximeter_result, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated layout goes through the same id checks as
    // a view handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureOximeterResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, with id
    // still holding the id that was not found. Example: if btn_commit is found but btn_delete is
    // not, the break leaves id equal to R.id.btn_delete, no later ids are checked, and the message
    // names btn_delete.
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.image_indicator_1;
      ImageView imageIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_2;
      ImageView imageIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_3;
      ImageView imageIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator3 == null) {
        break missingId;
      }

      id = R.id.iv_addition_sep;
      ImageView ivAdditionSep = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditionSep == null) {
        break missingId;
      }

      id = R.id.iv_evaluate_sep;
      ImageView ivEvaluateSep = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluateSep == null) {
        break missingId;
      }

      id = R.id.layout_evaluation;
      LinearLayout layoutEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (layoutEvaluation == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_remark_tip;
      RelativeLayout layoutRemarkTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemarkTip == null) {
        break missingId;
      }

      id = R.id.normal_oximeter_view;
      RelativeLayout normalOximeterView = ViewBindings.findChildViewById(rootView, id);
      if (normalOximeterView == null) {
        break missingId;
      }

      id = R.id.remark_edit;
      EditText remarkEdit = ViewBindings.findChildViewById(rootView, id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_pi;
      TextView textPi = ViewBindings.findChildViewById(rootView, id);
      if (textPi == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_orimeter_remark;
      TextView tvOrimeterRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvOrimeterRemark == null) {
        break missingId;
      }

      id = R.id.tv_pr;
      TextView tvPr = ViewBindings.findChildViewById(rootView, id);
      if (tvPr == null) {
        break missingId;
      }

      id = R.id.tv_spo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by MeasureResultAdditionBinding.bind on the next line.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      // Reached only when every lookup succeeded; the cast requires the root passed to bind to be
      // a LinearLayout, and a root of any other type throws ClassCastException here.
      return new ActivityMeasureOximeterResultBinding((LinearLayout) rootView, btnCommit, btnDelete,
          dateText, imageIndicator1, imageIndicator2, imageIndicator3, ivAdditionSep, ivEvaluateSep,
          layoutEvaluation, layoutHead, layoutRemarkTip, normalOximeterView, remarkEdit,
          textDescription, textPi, textState, timeText, tvOrimeterRemark, tvPr, tvSpo2,
          binding_viewAddition);
    }
    // getResourceName turns the numeric id into its resource name in the package:type/entry form,
    // so the exception names the missing layout id instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
