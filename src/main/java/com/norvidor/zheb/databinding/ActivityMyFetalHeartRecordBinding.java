/*
 * Binds the activity_my_fetal_heart_record layout, whose FrameLayout root holds one required
 * SwipeMenuListView. The inflate overloads build the tree and pass it to bind. Bind returns an
 * instance only when that list is found and otherwise throws a NullPointerException naming the id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

public final class ActivityMyFetalHeartRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeMenuListView lvMyFetalHeartRecord;

  private ActivityMyFetalHeartRecordBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeMenuListView lvMyFetalHeartRecord) {
    this.rootView = rootView;
    this.lvMyFetalHeartRecord = lvMyFetalHeartRecord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFetalHeartRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFetalHeartRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.activity_my_fetal_heart_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFetalHeartRecordBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.lv_my_fetal_heart_record;
      SwipeMenuListView lvMyFetalHeartRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvMyFetalHeartRecord == null) {
        break missingId;
      }

      // rootView must really be a FrameLayout; the cast throws ClassCastException otherwise.
      return new ActivityMyFetalHeartRecordBinding((FrameLayout) rootView, lvMyFetalHeartRecord);
    }
    // Reached only by the break above, so id is always lv_my_fetal_heart_record here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
