/*
 * Maps the children of the measure_weight_item_skin layout onto typed final fields for direct use
 * by callers. The inflate overloads inflate the layout and then call bind, and bind can also be
 * used on its own with a root inflated elsewhere. bind looks up each required child by ID and
 * builds the binding only if every one is found. The first missing child stops the search and
 * raises an exception that names its ID.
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
 * With a private constructor, bind is the only source of instances, and the object's references
 * stay fixed once set.
 */
public final class MeasureWeightItemSkinBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it receives to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the rest of the public view fields are final and receive only views that bind
   * found, so they are non-null on any instance.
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

  private MeasureWeightItemSkinBinding(@NonNull LinearLayout rootView,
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
   * Uses no parent and no attachment, so the caller decides where the root goes.
   */
  @NonNull
  public static MeasureWeightItemSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns the layout root rather than the parent;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.measure_weight_item_skin, parent, false);
    if (attachToParent) {
      // Attaching is the caller's choice; the parent must not be null when attachToParent is true,
      // or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemSkinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out here before the return, leaving id set to that view's ID for the
    // error message.
    missingId: {
      // The R.id entries are the same across every weight item layout.
      id = R.id.image_indicator_1;
      // Setting id before each search is what lets the error path name the exact view that was
      // missing.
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

      // Reached only when all eleven views were found; if rootView is not a LinearLayout the cast
      // throws ClassCastException.
      return new MeasureWeightItemSkinBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, textIndicator1, textIndicator2, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
    }
    // Example: if weight_item_state is missing, the lookups stop there and the name returned ends
    // in id/weight_item_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order appears in the message; later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
