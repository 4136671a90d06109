/*
 * Binds the measure_weight_item_weight row layout to typed fields. Compared with the visceral row,
 * it has one more indicator image and text, plus a layoutLevel container. Callers either go
 * through inflate, which creates the tree and passes it to bind, or call bind directly on an
 * existing tree. bind looks up all fourteen children in a fixed order, then either builds the
 * instance through the private constructor or throws, naming the first id not found. The fields
 * are final, so a binding keeps pointing at the same views for its whole life.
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
 * 一条完成的测量控件
 */
public final class MeasureWeightItemWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 指标为1时显示的图片
   */
  @NonNull
  public final ImageView imageIndicator1;

  /**
   * 指标为2时显示的图片
   */
  @NonNull
  public final ImageView imageIndicator2;

  /**
   * 指标为3时显示的图片
   */
  @NonNull
  public final ImageView imageIndicator3;

  /**
   * 指标为4时显示的图片
   */
  @NonNull
  public final ImageView imageIndicator4;

  /**
   * Required container with id layout_level; bind fails if it is absent, like every other field
   * here.
   */
  @NonNull
  public final RelativeLayout layoutLevel;

  /**
   * 指标为1时显示的文字
   */
  @NonNull
  public final TextView textIndicator1;

  /**
   * 指标为2时显示的文字
   */
  @NonNull
  public final TextView textIndicator2;

  /**
   * 指标为3时显示的文字
   */
  @NonNull
  public final TextView textIndicator3;

  /**
   * 支持点击的部分
   */
  @NonNull
  public final RelativeLayout weightItemArea;

  /**
   * 下拉箭头
   */
  @NonNull
  public final ImageView weightItemArrow;

  /**
   * 展开的数字
   */
  @NonNull
  public final LinearLayout weightItemExpand;

  /**
   * 测量项的图标
   */
  @NonNull
  public final ImageView weightItemIcon;

  /**
   * 当前测量状态
   */
  @NonNull
  public final TextView weightItemState;

  /**
   * 当前测量值
   */
  @NonNull
  public final TextView weightItemValue;

  /**
   * Arguments follow the same order as the lookups in bind, and bind is its only caller.
   */
  private MeasureWeightItemWeightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIndicator1, @NonNull ImageView imageIndicator2,
      @NonNull ImageView imageIndicator3, @NonNull ImageView imageIndicator4,
      @NonNull RelativeLayout layoutLevel, @NonNull TextView textIndicator1,
      @NonNull TextView textIndicator2, @NonNull TextView textIndicator3,
      @NonNull RelativeLayout weightItemArea, @NonNull ImageView weightItemArrow,
      @NonNull LinearLayout weightItemExpand, @NonNull ImageView weightItemIcon,
      @NonNull TextView weightItemState, @NonNull TextView weightItemValue) {
    this.rootView = rootView;
    this.imageIndicator1 = imageIndicator1;
    this.imageIndicator2 = imageIndicator2;
    this.imageIndicator3 = imageIndicator3;
    this.imageIndicator4 = imageIndicator4;
    this.layoutLevel = layoutLevel;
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

  /**
   * Returns the outer LinearLayout itself, so adding it to a container or changing its visibility
   * affects the whole row.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeasureWeightItemWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. It is used to build the root's
   * LayoutParams and, if attachToParent is true, as the container for addView.
   */
  @NonNull
  public static MeasureWeightItemWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so this call returns the row's own root,
    // which bind requires. Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.measure_weight_item_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids and whose own class is LinearLayout.
   */
  @NonNull
  public static MeasureWeightItemWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the shared exception code below with a
    // break, rather than repeating the throw in each check.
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

      // This lookup, and the ones for layout_level and text_indicator_3, have no counterpart in
      // the visceral row. Binding that layout with this class therefore fails here, with
      // image_indicator_4 named.
      id = R.id.image_indicator_4;
      ImageView imageIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator4 == null) {
        break missingId;
      }

      id = R.id.layout_level;
      RelativeLayout layoutLevel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevel == null) {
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

      // The root's class is checked only at this cast. A root of another class passes every lookup
      // yet fails here with ClassCastException.
      return new MeasureWeightItemWeightBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, imageIndicator4, layoutLevel, textIndicator1,
          textIndicator2, textIndicator3, weightItemArea, weightItemArrow, weightItemExpand,
          weightItemIcon, weightItemState, weightItemValue);
    }
    // id holds the lookup that failed, and the message is the fixed prefix followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
