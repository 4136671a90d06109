/*
 * Binds the activity_measure_weight_v3 layout, whose root is a ScrollView, to an object with typed
 * references to its views. inflate creates the tree and calls bind, which resolves each id in a
 * fixed order. bind constructs the holder only if every view is found; the first missing id is
 * reported by resource name. Two of the references are ViewStubs, so the holder points at
 * placeholders that are replaced when inflated, and bind must see them before that happens.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Constructed only in bind; it holds no state besides the final view references.
 */
public final class ActivityMeasureWeightV3Binding implements ViewBinding {
  /**
   * Root of the layout. bind's cast requires a ScrollView, so the layout's top element must be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final Button btnMeasureAgain;

  @NonNull
  public final LinearLayout layoutDelete;

  /**
   * A ViewStub, not its content. Once inflated, the stub leaves the hierarchy but this final field
   * still points at it, so the inflated views must be taken from the stub's inflate result.
   */
  @NonNull
  public final ViewStub layoutHeadNew;

  /**
   * Same stub handling as layoutHeadNew.
   */
  @NonNull
  public final ViewStub layoutHeadOld;

  @NonNull
  public final LinearLayout layoutHigher;

  @NonNull
  public final LinearLayout layoutNormal;

  @NonNull
  public final LinearLayout layoutOut;

  @NonNull
  public final LinearLayout measureItemContainer;

  @NonNull
  public final LinearLayout measureItemContainerHiger;

  @NonNull
  public final LinearLayout measureItemContainerOut;

  @NonNull
  public final TextView textCompareMessage;

  @NonNull
  public final TextView textDateTime;

  @NonNull
  public final TextView textDateTimeOut;

  @NonNull
  public final TextView tvCompareFatpercenter;

  @NonNull
  public final TextView tvHigherCount;

  @NonNull
  public final TextView tvNormalCount;

  @NonNull
  public final TextView tvOutCount;

  /**
   * A plain RelativeLayout here, not a nested binding, so callers must look up its children
   * themselves.
   */
  @NonNull
  public final RelativeLayout viewAddition;

  @NonNull
  public final LinearLayout viewCompare;

  /**
   * Typed as View, so any view class under this id satisfies the lookup and no cast can fail.
   */
  @NonNull
  public final View viewSeperaotrNormal;

  @NonNull
  public final View viewSeperatorAddition;

  /**
   * Stores references only; bind has already checked that each one is non-null.
   */
  private ActivityMeasureWeightV3Binding(@NonNull ScrollView rootView, @NonNull TextView btnDelete,
      @NonNull Button btnMeasureAgain, @NonNull LinearLayout layoutDelete,
      @NonNull ViewStub layoutHeadNew, @NonNull ViewStub layoutHeadOld,
      @NonNull LinearLayout layoutHigher, @NonNull LinearLayout layoutNormal,
      @NonNull LinearLayout layoutOut, @NonNull LinearLayout measureItemContainer,
      @NonNull LinearLayout measureItemContainerHiger,
      @NonNull LinearLayout measureItemContainerOut, @NonNull TextView textCompareMessage,
      @NonNull TextView textDateTime, @NonNull TextView textDateTimeOut,
      @NonNull TextView tvCompareFatpercenter, @NonNull TextView tvHigherCount,
      @NonNull TextView tvNormalCount, @NonNull TextView tvOutCount,
      @NonNull RelativeLayout viewAddition, @NonNull LinearLayout viewCompare,
      @NonNull View viewSeperaotrNormal, @NonNull View viewSeperatorAddition) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMeasureAgain = btnMeasureAgain;
    this.layoutDelete = layoutDelete;
    this.layoutHeadNew = layoutHeadNew;
    this.layoutHeadOld = layoutHeadOld;
    this.layoutHigher = layoutHigher;
    this.layoutNormal = layoutNormal;
    this.layoutOut = layoutOut;
    this.measureItemContainer = measureItemContainer;
    this.measureItemContainerHiger = measureItemContainerHiger;
    this.measureItemContainerOut = measureItemContainerOut;
    this.textCompareMessage = textCompareMessage;
    this.textDateTime = textDateTime;
    this.textDateTimeOut = textDateTimeOut;
    this.tvCompareFatpercenter = tvCompareFatpercenter;
    this.tvHigherCount = tvHigherCount;
    this.tvNormalCount = tvNormalCount;
    this.tvOutCount = tvOutCount;
    this.viewAddition = viewAddition;
    this.viewCompare = viewCompare;
    this.viewSeperaotrNormal = viewSeperaotrNormal;
    this.viewSeperatorAddition = viewSeperatorAddition;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureWeightV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes produce no layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureWeightV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_measure_weight_v3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureWeightV3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // The variable's type fixes the generic return type of findChildViewById. A view of another
      // class under btn_delete therefore throws ClassCastException instead of breaking to the
      // error path.
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        // Leaves the block with id naming btn_delete and skips the later lookups. With btn_delete
        // and tv_out_count both absent, only btn_delete is reported.
        break missingId;
      }

      id = R.id.btn_measure_again;
      Button btnMeasureAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnMeasureAgain == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_head_new;
      // bind expects the stub itself. Once a ViewStub has inflated, it is gone from its parent, so
      // binding after that point does not yield a ViewStub here.
      ViewStub layoutHeadNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadNew == null) {
        break missingId;
      }

      id = R.id.layout_head_old;
      ViewStub layoutHeadOld = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadOld == null) {
        break missingId;
      }

      id = R.id.layout_higher;
      LinearLayout layoutHigher = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigher == null) {
        break missingId;
      }

      id = R.id.layout_normal;
      LinearLayout layoutNormal = ViewBindings.findChildViewById(rootView, id);
      if (layoutNormal == null) {
        break missingId;
      }

      id = R.id.layout_out;
      LinearLayout layoutOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutOut == null) {
        break missingId;
      }

      id = R.id.measure_item_container;
      LinearLayout measureItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (measureItemContainer == null) {
        break missingId;
      }

      id = R.id.measure_item_container_higer;
      LinearLayout measureItemContainerHiger = ViewBindings.findChildViewById(rootView, id);
      if (measureItemContainerHiger == null) {
        break missingId;
      }

      id = R.id.measure_item_container_out;
      LinearLayout measureItemContainerOut = ViewBindings.findChildViewById(rootView, id);
      if (measureItemContainerOut == null) {
        break missingId;
      }

      id = R.id.text_compare_message;
      TextView textCompareMessage = ViewBindings.findChildViewById(rootView, id);
      if (textCompareMessage == null) {
        break missingId;
      }

      id = R.id.text_date_time;
      TextView textDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textDateTime == null) {
        break missingId;
      }

      id = R.id.text_date_time_out;
      TextView textDateTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (textDateTimeOut == null) {
        break missingId;
      }

      id = R.id.tv_compare_fatpercenter;
      TextView tvCompareFatpercenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareFatpercenter == null) {
        break missingId;
      }

      id = R.id.tv_higher_count;
      TextView tvHigherCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHigherCount == null) {
        break missingId;
      }

      id = R.id.tv_normal_count;
      TextView tvNormalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalCount == null) {
        break missingId;
      }

      id = R.id.tv_out_count;
      TextView tvOutCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutCount == null) {
        break missingId;
      }

      id = R.id.view_addition;
      RelativeLayout viewAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewAddition == null) {
        break missingId;
      }

      id = R.id.view_compare;
      LinearLayout viewCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewCompare == null) {
        break missingId;
      }

      id = R.id.view_seperaotr_normal;
      // Looked up as View, so this check can fail only by absence, never by type.
      View viewSeperaotrNormal = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperaotrNormal == null) {
        break missingId;
      }

      id = R.id.view_seperator_addition;
      View viewSeperatorAddition = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperatorAddition == null) {
        break missingId;
      }

      // Argument order must match the constructor. Many parameters share TextView or LinearLayout,
      // so a swapped pair compiles and silently binds the wrong view.
      return new ActivityMeasureWeightV3Binding((ScrollView) rootView, btnDelete, btnMeasureAgain,
          layoutDelete, layoutHeadNew, layoutHeadOld, layoutHigher, layoutNormal, layoutOut,
          measureItemContainer, measureItemContainerHiger, measureItemContainerOut, textCompareMessage,
          textDateTime, textDateTimeOut, tvCompareFatpercenter, tvHigherCount, tvNormalCount,
          tvOutCount, viewAddition, viewCompare, viewSeperaotrNormal, viewSeperatorAddition);
    }
    // Reached only by break, so id holds the first failed lookup. getResourceName turns it into a
    // package:type/entry string for the message, and it throws Resources.NotFoundException if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial holder is what lets every field be declared
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
