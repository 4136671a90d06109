/*
 * Binds the five weight_item views of the measure_weight_item_bodyage layout (area, arrow, expand,
 * icon and value) under a LinearLayout root. MeasureWeightItemBmiBinding uses the same five ids
 * and types but also has weight_item_state and the indicators. The two classes do not refer to
 * each other, so each checks only its own layout. inflate builds the layout and calls bind, which
 * throws on the first id it cannot find.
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

public final class MeasureWeightItemBodyageBinding implements ViewBinding {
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
  public final TextView weightItemValue;

  /**
   * The constructor is private, so instances come only from bind, which passes it only non-null
   * views.
   */
  private MeasureWeightItemBodyageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
      @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
      @NonNull TextView weightItemValue) {
    this.rootView = rootView;
    this.weightItemArea = weightItemArea;
    this.weightItemArrow = weightItemArrow;
    this.weightItemExpand = weightItemExpand;
    this.weightItemIcon = weightItemIcon;
    this.weightItemValue = weightItemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureWeightItemBodyageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemBodyageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root for bind. Attaching, if
    // requested, happens by hand just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.measure_weight_item_bodyage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeasureWeightItemBodyageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The order is area, arrow, expand, icon, value. If weight_item_arrow and weight_item_value
    // are both missing, the message names weight_item_arrow.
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

      id = R.id.weight_item_value;
      TextView weightItemValue = ViewBindings.findChildViewById(rootView, id);
      if (weightItemValue == null) {
        break missingId;
      }

      // This point is reached only when all five lookups succeed. The cast to LinearLayout fails
      // with ClassCastException for a root of another type.
      return new MeasureWeightItemBodyageBinding((LinearLayout) rootView, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemValue);
    }
    // getResourceName turns the failed id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
