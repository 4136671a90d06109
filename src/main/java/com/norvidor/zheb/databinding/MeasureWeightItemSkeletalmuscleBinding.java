/*
 * Wraps the views of the measure_weight_item_skeletalmuscle layout in final fields so callers get
 * typed references without searching the tree again. A caller either inflates the layout through
 * one of the two inflate methods, both of which end in bind, or passes an existing root straight
 * to bind. bind checks each required child in turn and creates the binding only when all are
 * present. If one is absent, it throws and no binding is returned.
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

/**
 * Only bind creates instances, since the constructor is private; the fields never change
 * afterwards.
 */
public final class MeasureWeightItemSkeletalmuscleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the view passed to bind, which must be a
   * LinearLayout for the cast there to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and is assigned only from a successful lookup in bind, so
   * none of them is null once the object exists.
   */
  @NonNull
  public final ImageView imageIndicator1;

  @NonNull
  public final ImageView imageIndicator2;

  @NonNull
  public final ImageView imageIndicator3;

  @NonNull
  public final TextView textIndicator1;

  @NonNull
  public final TextView textIndicator2;

  @NonNull
  public final RelativeLayout weightItemArea;

  @NonNull
  public final ImageView weightItemArrow;

  @NonNull
  public final LinearLayout weightItemExpand;

  @NonNull
  public final ImageView weightItemIcon;

  @NonNull
  public final TextView weightItemState;

  @NonNull
  public final TextView weightItemValue;

  private MeasureWeightItemSkeletalmuscleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
      @NonNull ImageView imageIndicator3, @NonNull TextView textIndicator1,
      @NonNull TextView textIndicator2, @NonNull RelativeLayout weightItemArea,
      @NonNull ImageView weightItemArrow, @NonNull LinearLayout weightItemExpand,
      @NonNull ImageView weightItemIcon, @NonNull TextView weightItemState,
      @NonNull TextView weightItemValue) {
    this.rootView = rootView;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.textIndicator1 = textIndicator1;
    this.textIndicator2 = textIndicator2;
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

  /**
   * The single-argument form uses no parent and no attachment, leaving the caller to add the root
   * to a container.
   */
  @NonNull
  public static MeasureWeightItemSkeletalmuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemSkeletalmuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the root view, not the parent, comes back for
    // bind; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.measure_weight_item_skeletalmuscle, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemSkeletalmuscleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that lookup's ID.
    missingId: {
      // The IDs come from the shared R.id set, so all the weight item layouts must
      // declare these same IDs.
      id = R.id.image_indicator_1;
      // The lookup order fixes which missing view is reported: image_indicator_1 is checked first
      // and weight_item_value last.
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

      // Only reached when none of the eleven lookups returned null; rootView must be a
      // LinearLayout or the cast throws ClassCastException.
      return new MeasureWeightItemSkeletalmuscleBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, textIndicator1, textIndicator2, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
    }
    // Example: a layout without weight_item_icon stops at that lookup, and the name returned here
    // ends in id/weight_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of a binding with a null field, so callers see the broken
    // layout at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
