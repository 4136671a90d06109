/*
 * Binds R.layout.activity_fetal_heart_week_record, a layout with a LinearLayout root holding one
 * SwipeMenuListView. Both inflate methods end in bind, which finds the list by id and builds the
 * binding, or throws a NullPointerException naming the id when the list is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

public final class ActivityFetalHeartWeekRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root; a view with that id but another class causes a ClassCastException
   * in bind.
   */
  @NonNull
  public final SwipeMenuListView lvFetalHeartWeekRecord;

  private ActivityFetalHeartWeekRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeMenuListView lvFetalHeartWeekRecord) {
    this.rootView = rootView;
    this.lvFetalHeartWeekRecord = lvFetalHeartWeekRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFetalHeartWeekRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFetalHeartWeekRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the parent must be
    // non-null because it is added to below.
    View root = inflater.inflate(R.layout.activity_fetal_heart_week_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFetalHeartWeekRecordBinding bind(@NonNull View rootView) {
    // The required child is looked up; a missing id is reported below.
    int id;
    missingId: {
      id = R.id.lv_fetal_heart_week_record;
      SwipeMenuListView lvFetalHeartWeekRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvFetalHeartWeekRecord == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new ActivityFetalHeartWeekRecordBinding((LinearLayout) rootView,
          lvFetalHeartWeekRecord);
    }
    // Only one lookup exists, so a failure here always names R.id.lv_fetal_heart_week_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
