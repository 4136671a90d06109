/*
 * Holds typed references to every view of the measure_weight_item_visceral layout, so callers can
 * fill in one finished measurement row without repeated id lookups. The inflate overloads create
 * the view tree and hand it to bind. bind resolves each required child by id and fails at once,
 * naming the first one that is absent. Only after every lookup succeeds does it call the private
 * constructor, so an instance never has a missing field. getRoot returns the outer LinearLayout,
 * which a caller adds to a container or, with attachToParent set, finds already added.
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
 * 一条完成的测量控件,内含脂肪等级
 */
public final class MeasureWeightItemVisceralBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the row. bind casts the view it is given to this type, so a layout whose
   * root is another view class fails there with ClassCastException.
   */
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
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null and
   * belongs to the same inflated tree.
   */
  private MeasureWeightItemVisceralBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root gets no LayoutParams from its XML layout_ attributes. Use
   * the three-argument form when the row goes into a known ViewGroup.
   */
  @NonNull
  public static MeasureWeightItemVisceralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeasureWeightItemVisceralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build LayoutParams for that container, and because attaching is done below,
    // the returned value is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.measure_weight_item_visceral, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree already inflated from this layout by other means and builds the binding
   * around it without inflating anything.
   */
  @NonNull
  public static MeasureWeightItemVisceralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to look up before searching. On the first null, the
    // break leaves the block with id still holding that value, so the message below names exactly
    // the missing view. For example, if image_indicator_3 is absent, the first two lookups pass,
    // id is left at R.id.image_indicator_3, and the remaining eight lookups never run.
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

      return new MeasureWeightItemVisceralBinding((LinearLayout) rootView, imageIndicator1,
          imageIndicator2, imageIndicator3, textIndicator1, textIndicator2, weightItemArea,
          weightItemArrow, weightItemExpand, weightItemIcon, weightItemState, weightItemValue);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and it throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
