/*
 * Binds the views of layout activity_measure_cholesterol to typed, final fields so callers need no
 * findViewById calls or casts. Either inflate overload builds the view tree and hands its root to
 * bind. Bind looks up twenty children by id, wraps two of them in their own nested binding
 * objects, and passes everything to the private constructor. Since an instance can only come out
 * of bind, every field is filled once and never reassigned. If any required child is absent, bind
 * throws rather than returning a partial binding.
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

public final class ActivityMeasureCholesterolBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText bloodUaOthercontext;

  @NonNull
  public final TextView btnCommit;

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
   * Not a raw View but a nested binding built from the child with id view_addition, so the views
   * of that sub-layout are reached through this object.
   */
  @NonNull
  public final MeasureResultAdditionBinding viewAddition;

  /**
   * Nested binding built by CommonLoadingBinding.bind from the child with id view_loading.
   */
  @NonNull
  public final CommonLoadingBinding viewLoading;

  /**
   * Private so that bind is the only way to get an instance, and bind passes only non-null
   * lookups; the constructor itself checks nothing and just stores each reference.
   */
  private ActivityMeasureCholesterolBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText bloodUaOthercontext, @NonNull TextView btnCommit,
      @NonNull TextView dateText, @NonNull TextView highNumber,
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityMeasureCholesterolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureCholesterolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater create layout parameters matching
    // parent without adding the view. It also makes inflate return the layout's own root rather
    // than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_measure_cholesterol, parent, false);
    // Attachment happens here instead, keeping the layout parameters set above; attachToParent
    // true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureCholesterolBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below. Because id
    // is reassigned before every lookup, after a break it still holds the id that was not found.
    // For example, if date_text is missing, the block exits with id equal to R.id.date_text, after
    // blood_ua_othercontext and btn_commit were already found.
    missingId: {
      id = R.id.blood_ua_othercontext;
      // findChildViewById returns null, not an exception, when the id is absent. Its result is
      // cast at assignment, so a view of another class carrying this id fails with
      // ClassCastException.
      EditText bloodUaOthercontext = ViewBindings.findChildViewById(rootView, id);
      if (bloodUaOthercontext == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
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

      // Looked up as a plain View because only its presence is checked here; the view itself is
      // then handed to MeasureResultAdditionBinding.bind.
      id = R.id.view_addition;
      View viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }
      // No try surrounds this call, so any exception the nested bind throws propagates out of this
      // method before view_loading is even looked up.
      MeasureResultAdditionBinding binding_viewAddition = MeasureResultAdditionBinding.bind(viewAddition);

      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_viewLoading = CommonLoadingBinding.bind(viewLoading);

      // Reached only when all twenty lookups succeeded. The cast requires the layout's root to be
      // a RelativeLayout; any other root class causes ClassCastException.
      return new ActivityMeasureCholesterolBinding((RelativeLayout) rootView, bloodUaOthercontext,
          btnCommit, dateText, highNumber, imageIndicatorUaOther1, imageIndicatorUaOther2,
          imageIndicatorUaOther4, layoutHead, lowNumber, pressureDeleteRemark, remarkView,
          scrollowView, scrollviewChild, textBloodUa, textDescription, textResult, textState,
          textUnit, timeText, binding_viewAddition, binding_viewLoading);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces when binding rather than later, on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
