/*
 * Wraps a view tree inflated from R.layout.measure_weight_item_fat_free and holds typed references
 * to six children. These are the same six weight_item ids that the larger bindings also look up,
 * in the same order, without any indicator views. Both inflate overloads delegate to bind, which
 * finds each child, throws on the first missing one and otherwise builds the instance through the
 * private constructor.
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

public final class MeasureWeightItemFatFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Private, so the only way to get an instance is through bind, which has already ensured that
   * none of the six views is null.
   */
  private MeasureWeightItemFatFreeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
      @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
      @NonNull TextView weightItemState, @NonNull TextView weightItemValue) {
    this.rootView = rootView;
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
  public static MeasureWeightItemFatFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemFatFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply matching layout params while
    // leaving attachment to the addView call below. A true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.measure_weight_item_fat_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemFatFreeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error below.
    int id;
    // The six lookups run in order and the first null breaks out with id still set to that child's
    // id. For example, a missing weight_item_arrow with weight_item_area present reports
    // weight_item_arrow.
    missingId: {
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

      // Reached only when all six views were found. The root must be a LinearLayout, otherwise the
      // cast throws ClassCastException.
      return new MeasureWeightItemFatFreeBinding((LinearLayout) rootView, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
    }
    // Only a break reaches here, since success returns inside the block. The id is converted to
    // its package:type/name form so the exception names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
