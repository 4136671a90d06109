/*
 * Gives typed access to the views of the measure_weight_item_moisture layout, so callers do not
 * have to look each one up. A caller gets an instance from either inflate overload, which inflates
 * the layout and passes the new root to bind, or calls bind directly on a view inflated elsewhere.
 * bind finds every required child by ID before it builds the object. If any required child is
 * missing, bind throws rather than returning a partial binding.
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
 * The constructor is private, so bind is the only way to get an instance; the object holds nothing
 * beyond the final view references it receives.
 */
public final class MeasureWeightItemMoistureBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the view it is given to
   * LinearLayout, so that root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the other public fields are set once in the constructor from views bind has
   * already found, so none is null on a built binding.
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

  private MeasureWeightItemMoistureBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root takes no layout params from a container and is attached
   * to nothing.
   */
  @NonNull
  public static MeasureWeightItemMoistureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemMoistureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is forced off here so that
    // inflate returns the layout root, not the parent, for bind.
    View root = inflater.inflate(R.layout.measure_weight_item_moisture, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemMoistureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child not found, and the children after it are not checked.
    missingId: {
      // The IDs come from R.id, so sibling item layouts reuse the same names and the same
      // ID set.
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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new MeasureWeightItemMoistureBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, textIndicator1, textIndicator2, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
    }
    // Example: if weight_item_arrow is absent, id still holds R.id.weight_item_arrow, and the
    // resource name ends in id/weight_item_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps a layout that lacks a required ID from yielding a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
