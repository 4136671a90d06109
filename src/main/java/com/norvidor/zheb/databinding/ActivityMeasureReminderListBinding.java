/*
 * Binds the measurement reminder list layout to typed references for its four listed children, one
 * of which is a SwipeMenuListView and one an EmptyAutoSizeView. The inflate methods create the
 * layout and delegate to bind. bind checks each child id in turn and either returns a complete
 * binding or throws, naming the first id it could not find. The root must be a RelativeLayout for
 * bind's cast to succeed.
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
import com.norvidor.zheb.view.EmptyAutoSizeView;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

public final class ActivityMeasureReminderListBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout to match the cast in bind; getRoot() returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddMedicationReminder;

  @NonNull
  public final EmptyAutoSizeView layoutEmpty;

  @NonNull
  public final SwipeMenuListView lvMeasureReminderList;

  @NonNull
  public final TextView tvAdd;

  private ActivityMeasureReminderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAddMedicationReminder, @NonNull EmptyAutoSizeView layoutEmpty,
      @NonNull SwipeMenuListView lvMeasureReminderList, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.layoutAddMedicationReminder = layoutAddMedicationReminder;
    this.layoutEmpty = layoutEmpty;
    this.lvMeasureReminderList = lvMeasureReminderList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so inflate keeps returning the layout
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.activity_measure_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureReminderListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    // A failed lookup breaks out with id set to that lookup's id. For example, if tv_add alone is
    // missing, the first three lookups succeed, and id equals R.id.tv_add when the exception is
    // built.
    missingId: {
      id = R.id.layout_add_medication_reminder;
      RelativeLayout layoutAddMedicationReminder = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddMedicationReminder == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      EmptyAutoSizeView layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.lv_measure_reminder_list;
      SwipeMenuListView lvMeasureReminderList = ViewBindings.findChildViewById(rootView, id);
      if (lvMeasureReminderList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws ClassCastException here, after all four
      // children have already been found.
      return new ActivityMeasureReminderListBinding((RelativeLayout) rootView,
          layoutAddMedicationReminder, layoutEmpty, lvMeasureReminderList, tvAdd);
    }
    // The numeric id is resolved to its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
