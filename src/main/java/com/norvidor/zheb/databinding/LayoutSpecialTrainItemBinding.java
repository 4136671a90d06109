/*
 * Binds an item layout: a RelativeLayout root with the ImageView iv_backgroud and the TextViews
 * tv_partake, tv_special_train_count, tv_special_train_duration and tv_special_train_name. inflate
 * builds the view tree and calls bind. bind resolves the five children by id in that order and
 * keeps them in public final fields. A missing child aborts with a NullPointerException naming its
 * id, so a caller never receives a partly filled binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutSpecialTrainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackgroud;

  @NonNull
  public final TextView tvPartake;

  @NonNull
  public final TextView tvSpecialTrainCount;

  @NonNull
  public final TextView tvSpecialTrainDuration;

  @NonNull
  public final TextView tvSpecialTrainName;

  private LayoutSpecialTrainItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBackgroud, @NonNull TextView tvPartake,
      @NonNull TextView tvSpecialTrainCount, @NonNull TextView tvSpecialTrainDuration,
      @NonNull TextView tvSpecialTrainName) {
    this.rootView = rootView;
    this.ivBackgroud = ivBackgroud;
    this.tvPartake = tvPartake;
    this.tvSpecialTrainCount = tvSpecialTrainCount;
    this.tvSpecialTrainDuration = tvSpecialTrainDuration;
    this.tvSpecialTrainName = tvSpecialTrainName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialTrainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialTrainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so a
    // true value with a null parent fails at addView. The returned binding always wraps the layout
    // root, never the parent.
    View root = inflater.inflate(R.layout.layout_special_train_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialTrainItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in a fixed order and stop at the first failure. For example, if
    // tv_special_train_count is absent, iv_backgroud and tv_partake have already been found, id
    // holds R.id.tv_special_train_count, and the duration and name lookups are never attempted.
    missingId: {
      id = R.id.iv_backgroud;
      ImageView ivBackgroud = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroud == null) {
        break missingId;
      }

      id = R.id.tv_partake;
      TextView tvPartake = ViewBindings.findChildViewById(rootView, id);
      if (tvPartake == null) {
        break missingId;
      }

      id = R.id.tv_special_train_count;
      TextView tvSpecialTrainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTrainCount == null) {
        break missingId;
      }

      id = R.id.tv_special_train_duration;
      TextView tvSpecialTrainDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTrainDuration == null) {
        break missingId;
      }

      id = R.id.tv_special_train_name;
      TextView tvSpecialTrainName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTrainName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout, even when
      // all five children were found.
      return new LayoutSpecialTrainItemBinding((RelativeLayout) rootView, ivBackgroud, tvPartake,
          tvSpecialTrainCount, tvSpecialTrainDuration, tvSpecialTrainName);
    }
    // This is reached only through a break. getResourceName turns the int id back into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
