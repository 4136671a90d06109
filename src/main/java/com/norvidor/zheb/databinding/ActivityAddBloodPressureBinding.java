/*
 * Gives typed access to the views of the activity_add_blood_pressure layout: one ScrollView root
 * plus eleven required children, held in final fields. Either inflate overload funnels into bind,
 * which looks up each child by id in a fixed order and then passes all of them to the private
 * constructor. If any lookup fails, bind throws instead of returning a partial object, so every
 * field of a built instance is non-null. The root must be a ScrollView, because bind casts it.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.chart.TickRulerView;

public final class ActivityAddBloodPressureBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView; getRoot is the only way out, so callers get the concrete type
   * without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonAddRecord;

  @NonNull
  public final ImageView imageArrowLeft1;

  @NonNull
  public final ImageView imageArrowLeft2;

  @NonNull
  public final ImageView imageArrowLeft3;

  @NonNull
  public final ImageView imageArrowRight1;

  @NonNull
  public final ImageView imageArrowRight2;

  @NonNull
  public final ImageView imageArrowRight3;

  @NonNull
  public final TextView textRulerValue;

  @NonNull
  public final TickRulerView tickRuler1;

  @NonNull
  public final TickRulerView tickRuler2;

  @NonNull
  public final TickRulerView tickRuler3;

  /**
   * Private, so bind is the only producer, and it calls this only after every lookup has
   * succeeded.
   */
  private ActivityAddBloodPressureBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonAddRecord, @NonNull ImageView imageArrowLeft1,
      @NonNull ImageView imageArrowLeft2, @NonNull ImageView imageArrowLeft3,
      @NonNull ImageView imageArrowRight1, @NonNull ImageView imageArrowRight2,
      @NonNull ImageView imageArrowRight3, @NonNull TextView textRulerValue,
      @NonNull TickRulerView tickRuler1, @NonNull TickRulerView tickRuler2,
      @NonNull TickRulerView tickRuler3) {
    this.rootView = rootView;
    this.buttonAddRecord = buttonAddRecord;
    this.imageArrowLeft1 = imageArrowLeft1;
    this.imageArrowLeft2 = imageArrowLeft2;
    this.imageArrowLeft3 = imageArrowLeft3;
    this.imageArrowRight1 = imageArrowRight1;
    this.imageArrowRight2 = imageArrowRight2;
    this.imageArrowRight3 = imageArrowRight3;
    this.textRulerValue = textRulerValue;
    this.tickRuler1 = tickRuler1;
    this.tickRuler2 = tickRuler2;
    this.tickRuler3 = tickRuler3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when attachToParent is true: the inflater then returns the
    // layout root rather than the parent, which bind needs, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_add_blood_pressure, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's id.
    int id;
    // A labeled block lets all eleven lookups share the one throw that follows it.
    missingId: {
      // The first missing view in this order is the one reported, e.g. if button_add_record and
      // tickRuler3 are both absent, the message names button_add_record.
      id = R.id.button_add_record;
      Button buttonAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddRecord == null) {
        break missingId;
      }

      id = R.id.image_arrow_left1;
      ImageView imageArrowLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_left2;
      ImageView imageArrowLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_left3;
      ImageView imageArrowLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowLeft3 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right1;
      ImageView imageArrowRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight1 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right2;
      ImageView imageArrowRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_right3;
      ImageView imageArrowRight3 = ViewBindings.findChildViewById(rootView, id);
      if (imageArrowRight3 == null) {
        break missingId;
      }

      id = R.id.text_ruler_value;
      TextView textRulerValue = ViewBindings.findChildViewById(rootView, id);
      if (textRulerValue == null) {
        break missingId;
      }

      id = R.id.tickRuler1;
      TickRulerView tickRuler1 = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler1 == null) {
        break missingId;
      }

      id = R.id.tickRuler2;
      TickRulerView tickRuler2 = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler2 == null) {
        break missingId;
      }

      id = R.id.tickRuler3;
      TickRulerView tickRuler3 = ViewBindings.findChildViewById(rootView, id);
      if (tickRuler3 == null) {
        break missingId;
      }

      // A root that isn't a ScrollView fails here with ClassCastException, and only after all
      // children were found.
      return new ActivityAddBloodPressureBinding((ScrollView) rootView, buttonAddRecord,
          imageArrowLeft1, imageArrowLeft2, imageArrowLeft3, imageArrowRight1, imageArrowRight2,
          imageArrowRight3, textRulerValue, tickRuler1, tickRuler2, tickRuler3);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
