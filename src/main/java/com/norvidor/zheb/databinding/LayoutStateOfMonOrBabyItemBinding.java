/*
 * Binds a row layout on a RelativeLayout root with the ImageView iv_right_arrow, the LinearLayout
 * layout_date_info and the TextViews tv_date, tv_state_info and tv_week. Either inflate overload
 * produces the root and calls bind. bind finds all five children by id before building the binding
 * and throws a NullPointerException naming the first absent id, so every public field is non-null
 * once an instance exists.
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

public final class LayoutStateOfMonOrBabyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout layoutDateInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStateInfo;

  @NonNull
  public final TextView tvWeek;

  private LayoutStateOfMonOrBabyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout layoutDateInfo,
      @NonNull TextView tvDate, @NonNull TextView tvStateInfo, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.layoutDateInfo = layoutDateInfo;
    this.tvDate = tvDate;
    this.tvStateInfo = tvStateInfo;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateOfMonOrBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateOfMonOrBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is the layout root
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.layout_state_of_mon_or_baby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateOfMonOrBabyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is arrow, date area, date, state, week. For example, a layout lacking both
    // tv_date and tv_week reports tv_date, because the break happens before tv_week is tried.
    missingId: {
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.layout_date_info;
      LinearLayout layoutDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_state_info;
      TextView tvStateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStateInfo == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The root is cast once here, and that cast fixes the type getRoot returns. Any
      // non-RelativeLayout root throws ClassCastException only after all five lookups have
      // succeeded.
      return new LayoutStateOfMonOrBabyItemBinding((RelativeLayout) rootView, ivRightArrow,
          layoutDateInfo, tvDate, tvStateInfo, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
