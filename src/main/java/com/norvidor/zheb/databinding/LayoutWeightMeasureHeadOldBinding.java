/*
 * Wraps the layout_weight_measure_head_old view tree in its RelativeLayout root and seven more
 * final view references, one of which is the root again under the name layoutHead. Both inflate
 * overloads end in bind, which looks up six children by ID in a fixed sequence. It builds the
 * binding only when all six are present. If any lookup returns null, bind stops there and throws
 * with the missing view's resource name, so the IDs after it are never checked.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.RiseNumberTextView;

public final class LayoutWeightMeasureHeadOldBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance is also exposed as layoutHead.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutHead;

  @NonNull
  public final RelativeLayout layoutWeight;

  @NonNull
  public final TextView textBmi;

  @NonNull
  public final TextView textFat;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final RiseNumberTextView textWeight;

  @NonNull
  public final TextView tvTizhi;

  /**
   * Typed as a plain View, so a view of any class with the view_seperator ID satisfies the lookup.
   */
  @NonNull
  public final View viewSeperator;

  private LayoutWeightMeasureHeadOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutHead, @NonNull RelativeLayout layoutWeight,
      @NonNull TextView textBmi, @NonNull TextView textFat, @NonNull TextView textFeedback,
      @NonNull RiseNumberTextView textWeight, @NonNull TextView tvTizhi,
      @NonNull View viewSeperator) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutWeight = layoutWeight;
    this.textBmi = textBmi;
    this.textFat = textFat;
    this.textFeedback = textFeedback;
    this.textWeight = textWeight;
    this.tvTizhi = tvTizhi;
    this.viewSeperator = viewSeperator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeightMeasureHeadOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeightMeasureHeadOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent;
    // attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weight_measure_head_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeightMeasureHeadOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken before any lookup because it is the root itself; a root that is not a RelativeLayout
      // fails here with ClassCastException rather than through the missing-ID path.
      RelativeLayout layoutHead = (RelativeLayout) rootView;

      // Each id assignment comes before its lookup, so the code after the block knows which view
      // was absent.
      id = R.id.layout_weight;
      RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeight == null) {
        break missingId;
      }

      id = R.id.text_bmi;
      TextView textBmi = ViewBindings.findChildViewById(rootView, id);
      if (textBmi == null) {
        break missingId;
      }

      id = R.id.text_fat;
      TextView textFat = ViewBindings.findChildViewById(rootView, id);
      if (textFat == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_weight;
      RiseNumberTextView textWeight = ViewBindings.findChildViewById(rootView, id);
      if (textWeight == null) {
        break missingId;
      }

      id = R.id.tv_tizhi;
      TextView tvTizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvTizhi == null) {
        break missingId;
      }

      id = R.id.view_seperator;
      View viewSeperator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeperator == null) {
        break missingId;
      }

      return new LayoutWeightMeasureHeadOldBinding((RelativeLayout) rootView, layoutHead,
          layoutWeight, textBmi, textFat, textFeedback, textWeight, tvTizhi, viewSeperator);
    }
    // Reached only through a break; id then names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
