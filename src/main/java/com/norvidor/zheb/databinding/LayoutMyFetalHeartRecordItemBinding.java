/*
 * Binds layout_my_fetal_heart_record_item, whose root is a LinearLayout, to three required child
 * fields. inflate hands the new root to bind, which resolves layout_item, tv_count and tv_week in
 * that order and throws on the first one missing.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutMyFetalHeartRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvWeek;

  private LayoutMyFetalHeartRecordItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutItem, @NonNull TextView tvCount, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.layoutItem = layoutItem;
    this.tvCount = tvCount;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyFetalHeartRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyFetalHeartRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_fetal_heart_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyFetalHeartRecordItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing child.
    missingId: {
      id = R.id.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutMyFetalHeartRecordItemBinding((LinearLayout) rootView, layoutItem, tvCount,
          tvWeek);
    }
    // Example: with layout_item found and tv_count absent, the message names tv_count, and tv_week
    // is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
