/*
 * Binds the activity_measure_uric_acid_v2 layout to one object that holds typed references to its
 * views, so callers reach them as fields instead of by repeated id lookups. inflate builds the
 * tree from the layout resource and hands its root to bind. bind resolves every id in a fixed
 * order and, for the two sub-views, delegates to their own binding classes. The holder is built
 * only when every lookup finds a view; the first absent id stops the process and is reported by
 * resource name.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once.
 */
public final class ActivityMeasureUricAcidV2Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bloodUaOthercontext;

  /**
   * Declared as TextView, so the lookup accepts any TextView subclass under this id, Button
   * included.
   */
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnRestart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView highNumber;

  @NonNull
  public final ImageView imageIndicatorUaOther1;

  @NonNull
  public final ImageView imageIndicatorUaOther2;

  @NonNull
  public final ImageView imageIndicatorUaOther4;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView lowNumber;

  /**
   * Typed as Button, so the view under this id must be a Button or subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button pressureDeleteRemark;

  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final ScrollView scrollowView;

  @NonNull
  public final LinearLayout scrollviewChild;

  @NonNull
  public final TextView textBloodUa;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textUnit;

  @NonNull
  public final TextView timeText;

  /**
   * Holds the nested binding rather than the raw view, so the sub-view's children are reached
   * through it.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Only stores references; bind has checked every one before calling, so no argument is null
   * here.
   */
  private ActivityMeasureUricAcidV2Binding(@NonNull RelativeLayout rootView,
      @NonNull EditText bloodUaOthercontext, @NonNull TextView btnCommit, @NonNull TextView btnOther,
      @NonNull TextView btnRestart, @NonNull TextView dateText, @NonNull TextView highNumber,
      @NonNull ImageView imageIndicatorUaOther1, @NonNull ImageView imageIndicatorUaOther2,
      @NonNull ImageView imageIndicatorUaOther4, @NonNull LinearLayout layoutHead,
      @NonNull TextView lowNumber, @NonNull Button pressureDeleteRemark,
      @NonNull LinearLayout remarkView, @NonNull ScrollView scrollowView,
      @NonNull LinearLayout scrollviewChild, @NonNull TextView textBloodUa,
      @NonNull TextView textDescription, @NonNull TextView textResult, @NonNull TextView textState,
      @NonNull TextView textUnit, @NonNull TextView timeText,
      @NonNull MeasureResultAdditionBinding viewAddition, @NonNull CommonLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.bloodUaOthercontext = bloodUaOthercontext;
    this.btnCommit = btnCommit;
    this.btnOther = btnOther;
    this.btnRestart = btnRestart;
    this.dateText = dateText;
    this.highNumber = highNumber;
    this.imageIndicatorUaOther1 = imageIndicatorUaOther1;
    this.imageIndicatorUaOther2 = imageIndicatorUaOther2;
    this.imageIndicatorUaOther4 = imageIndicatorUaOther4;
    this.layoutHead = layoutHead;
    this.lowNumber = lowNumber;
    this.pressureDeleteRemark = pressureDeleteRemark;
    this.remarkView = remarkView;
    this.scrollowView = scrollowView;
    this.scrollviewChild = scrollviewChild;
    this.textBloodUa = textBloodUa;
    this.textDescription = textDescription;
    this.textResult = textResult;
    this.textState = textState;
    this.textUnit = textUnit;
    this.timeText = timeText;
    this.viewAddition = viewAddition;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureUricAcidV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot create layout params for the root, so the root's own
    // layout attributes go unused until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureUricAcidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_measure_uric_acid_v2, parent, false);
    // Attaching afterwards needs a non-null parent; a null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureUricAcidV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.blood_ua_othercontext;
      // findChildViewById infers its return type from the variable, so a view of another class
      // under this id fails with ClassCastException here instead of returning null.
      EditText bloodUaOthercontext = ViewBindings.findChildViewById(rootView, id);
      if (bloodUaOthercontext == null) {
        // break skips the return and goes to the error path with id still holding the failed
        // lookup. For example, if blood_ua_othercontext and text_unit are both absent, only
        // blood_ua_othercontext is named.
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_other;
      TextView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.btn_restart;
      TextView btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.highNumber;
      TextView highNumber = ViewBindings.findChildViewById(rootView, id);
      if (highNumber == null) {
        break missingId;
      }

      id = R.id.image_indicator_ua_other1;
      ImageView imageIndicatorUaOther1 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorUaOther1 == null) {
        break missingId;
      }

      id = R.id.image_indicator_ua_other2;
      ImageView imageIndicatorUaOther2 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorUaOther2 == null) {
        break missingId;
      }

      id = R.id.image_indicator_ua_other4;
      ImageView imageIndicatorUaOther4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorUaOther4 == null) {
        break missingId;
      }

      id = R.id.layout_head;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.lowNumber;
      TextView lowNumber = ViewBindings.findChildViewById(rootView, id);
      if (lowNumber == null) {
        break missingId;
      }

      id = R.id.pressure_delete_remark;
      Button pressureDeleteRemark = ViewBindings.findChildViewById(rootView, id);
      if (pressureDeleteRemark == null) {
        break missingId;
      }

      id = R.id.remark_view;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.scrollow_view;
      ScrollView scrollowView = ViewBindings.findChildViewById(rootView, id);
      if (scrollowView == null) {
        break missingId;
      }

      id = R.id.scrollview_child;
      LinearLayout scrollviewChild = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewChild == null) {
        break missingId;
      }

      id = R.id.text_blood_ua;
      TextView textBloodUa = ViewBindings.findChildViewById(rootView, id);
      if (textBloodUa == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_unit;
      TextView textUnit = ViewBindings.findChildViewById(rootView, id);
      if (textUnit == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.view_addition;
      // Fetched as a plain View; its children are resolved by MeasureResultAdditionBinding.bind
      // below, not here.
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught by this labelled block, so it
      // propagates unchanged and the message below is not produced for it.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // As with viewAddition, this method reports only the absence of view_loading itself;
      // problems inside it come from CommonLoadingBinding.
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Argument order must match the constructor's parameter list exactly. Many parameters share
      // the TextView type, so a swap still compiles but puts a view in the wrong field.
      return new ActivityMeasureUricAcidV2Binding((RelativeLayout) rootView, bloodUaOthercontext,
          btnCommit, btnOther, btnRestart, dateText, highNumber, imageIndicatorUaOther1,
          imageIndicatorUaOther2, imageIndicatorUaOther4, layoutHead, lowNumber,
          pressureDeleteRemark, remarkView, scrollowView, scrollviewChild, textBloodUa,
          textDescription, textResult, textState, textUnit, timeText, binding_viewAddition,
          binding_viewLoading);
    }
    // Reached only through a break, so id is the first lookup that failed; getResourceName turns
    // it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning a partial binding means every public field is non-null once
    // bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
