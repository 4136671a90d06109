/*
 * Collects the thirteen required child views of the measure_weight_item_bmi layout under one
 * LinearLayout root: four indicator images, three indicator texts and six weight_item views.
 * Either inflate overload builds the layout and hands its root to bind. bind looks up the ids in
 * the same order that the constructor takes them. The first missing id stops the lookups and
 * raises a NullPointerException with that id's resource name, so a binding exists only when all
 * thirteen views were found.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MeasureWeightItemBmiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * There are four image indicators (1 to 4) but only three text indicators (1 to 3). Code that
   * pairs them by number has no textIndicator4 to match imageIndicator4.
   */
  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final ImageView imageIndicator3;

  @NonNull
  public final ImageView imageIndicator4;

  @NonNull
  public final TextView textIndicator1;

  @NonNull
  public final TextView textIndicator2;

  @NonNull
  public final TextView textIndicator3;

  @NonNull
  public final RelativeLayout weightItemArea;

  @NonNull
  public final ImageView weightItemArrow;

  /**
   * This field and the root are both LinearLayouts. getRoot returns rootView, not this field.
   */
  @NonNull
  public final LinearLayout weightItemExpand;

  @NonNull
  public final ImageView weightItemIcon;

  @NonNull
  public final TextView weightItemState;

  @NonNull
  public final TextView weightItemValue;

  /**
   * The parameter order matches the lookup order in bind. Adding a view therefore means updating
   * the field list, this signature and the constructor call at the end of bind together.
   */
  private MeasureWeightItemBmiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
      @NonNull ImageView imageIndicator3, @NonNull ImageView imageIndicator4,
      @NonNull TextView textIndicator1, @NonNull TextView textIndicator2,
      @NonNull TextView textIndicator3, @NonNull RelativeLayout weightItemArea,
      @NonNull ImageView weightItemArrow, @NonNull LinearLayout weightItemExpand,
      @NonNull ImageView weightItemIcon, @NonNull TextView weightItemState,
      @NonNull TextView weightItemValue) {
    this.rootView = rootView;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.imageIndicator4 = imageIndicator4;
    this.textIndicator1 = textIndicator1;
    this.textIndicator2 = textIndicator2;
    this.textIndicator3 = textIndicator3;
    this.weightItemArea = weightItemArea;
    this.weightItemArrow = weightItemArrow;
    this.weightItemExpand = weightItemExpand;
    this.weightItemIcon = weightItemIcon;
    this.weightItemState = weightItemState;
    this.weightItemValue = weightItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureWeightItemBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root, which bind needs. A given
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.measure_weight_item_bmi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemBmiBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The thirteen lookups run in sequence, and the first null skips the rest. For example, if
    // text_indicator_2 and weight_item_icon are both missing, only text_indicator_2 is reported.
    missingId: {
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

      id = R.id.image_indicator_4;
      ImageView imageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator4 == null) {
        break missingId;
      }

      id = R.id.text_indicator_1;
      TextView textIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator1 == null) {
        break missingId;
      }

      id = R.id.text_indicator_2;
      TextView textIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator2 == null) {
        break missingId;
      }

      id = R.id.text_indicator_3;
      TextView textIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator3 == null) {
        break missingId;
      }

      id = R.id.weight_item_area;
      RelativeLayout weightItemArea = ViewBindings.findChildViewById(rootView, id);
      if (weightItemArea == null) {
        break missingId;
      }

      id = R.id.weight_item_arrow;
      ImageView weightItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (weightItemArrow == null) {
        break missingId;
      }

      id = R.id.weight_item_expand;
      // The result is assigned directly to LinearLayout, so a view with this id but of another
      // class throws ClassCastException here instead of the NullPointerException below.
      LinearLayout weightItemExpand = ViewBindings.findChildViewById(rootView, id);
      if (weightItemExpand == null) {
        break missingId;
      }

      id = R.id.weight_item_icon;
      ImageView weightItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (weightItemIcon == null) {
        break missingId;
      }

      id = R.id.weight_item_state;
      TextView weightItemState = ViewBindings.findChildViewById(rootView, id);
      if (weightItemState == null) {
        break missingId;
      }

      id = R.id.weight_item_value;
      TextView weightItemValue = ViewBindings.findChildViewById(rootView, id);
      if (weightItemValue == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups return non-null. The cast throws
      // ClassCastException if the root is some other view type.
      return new MeasureWeightItemBmiBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, imageIndicator4, textIndicator1, textIndicator2,
          textIndicator3, weightItemArea, weightItemArrow, weightItemExpand, weightItemIcon,
          weightItemState, weightItemValue);
    }
    // id still holds the value from the step that failed, so the resource name in the message is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
