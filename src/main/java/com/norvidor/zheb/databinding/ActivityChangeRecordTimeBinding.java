/*
 * Binds the activity_change_record_time layout, whose LinearLayout root must contain a
 * RelativeLayout layout_time and a TextView tv_time. inflate creates the tree and passes it to
 * bind. bind fetches both children in order and returns a holder, or throws naming the first
 * absent id.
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

public final class ActivityChangeRecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutTime;

  @NonNull
  public final TextView tvTime;

  private ActivityChangeRecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutTime, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.layoutTime = layoutTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand below, so bind gets the new LinearLayout root
    // instead of the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_change_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeRecordTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below.
    // Control leaves the block only by such a break, because the success path returns from inside
    // it.
    missingId: {
      id = R.id.layout_time;
      RelativeLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivityChangeRecordTimeBinding((LinearLayout) rootView, layoutTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
