/*
 * Binds the measure_weight_item_protein layout to typed view fields so callers can reach its
 * children directly. Both inflate overloads inflate that layout and hand the new root to bind, and
 * bind can also be called on a view that is already inflated. bind resolves each required child in
 * a fixed order and constructs the binding only after every lookup has succeeded. A missing child
 * ends the lookups early and produces an exception that names the absent ID.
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
 * Instances exist only through bind, because the constructor is private; after construction
 * nothing in the object changes.
 */
public final class MeasureWeightItemProteinBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view passed to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is final and filled from a view bind already found, so
   * callers can use it without a null check.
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

  private MeasureWeightItemProteinBinding(@NonNull LinearLayout rootView,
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
   * Passes a null parent and no attachment, so the returned root has no container layout params.
   */
  @NonNull
  public static MeasureWeightItemProteinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemProteinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params on the root
    // while still returning the root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.measure_weight_item_protein, parent, false);
    if (attachToParent) {
      // Attaching happens only on request; a null parent with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemProteinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return, so control reaches the code after it with id
    // set to the ID whose lookup just failed.
    missingId: {
      // The IDs are shared R.id entries, the same ones the other weight item layouts use.
      id = R.id.image_indicator_1;
      // Assigning id before each search is what lets the error path report which view was missing.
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

      // Built only after all eleven children were found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new MeasureWeightItemProteinBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, textIndicator1, textIndicator2, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
    }
    // getResources().getResourceName turns the int ID into a readable name, for example one ending
    // in id/text_indicator_2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID in lookup order is reported, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
