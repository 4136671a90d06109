/*
 * Holds typed references to the medication reminder list screen, whose root is a RelativeLayout
 * holding an add layout with its label, an EmptyAutoSizeView and a SwipeMenuListView. inflate
 * creates the tree and delegates to bind. bind looks up each view by id and builds an instance
 * only when all four are found; otherwise it throws, naming the first missing id.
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

public final class ActivityMedicationReminderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutAddMedicationReminder;

  @NonNull
  public final EmptyAutoSizeView layoutEmpty;

  @NonNull
  public final SwipeMenuListView lvMedicationReminderList;

  @NonNull
  public final TextView tvAdd;

  private ActivityMedicationReminderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutAddMedicationReminder, @NonNull EmptyAutoSizeView layoutEmpty,
      @NonNull SwipeMenuListView lvMedicationReminderList, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.layoutAddMedicationReminder = layoutAddMedicationReminder;
    this.layoutEmpty = layoutEmpty;
    this.lvMedicationReminderList = lvMedicationReminderList;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationReminderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationReminderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root is returned; if attaching is asked for, it
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medication_reminder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to its declared type, so a view of another class under the same id
   * fails with a ClassCastException rather than the missing view error.
   */
  @NonNull
  public static ActivityMedicationReminderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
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

      id = R.id.lv_medication_reminder_list;
      SwipeMenuListView lvMedicationReminderList = ViewBindings.findChildViewById(rootView, id);
      if (lvMedicationReminderList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, the type getRoot returns; the cast runs only
      // after all four lookups succeed.
      return new ActivityMedicationReminderListBinding((RelativeLayout) rootView,
          layoutAddMedicationReminder, layoutEmpty, lvMedicationReminderList, tvAdd);
    }
    // The id left by the last lookup is the one that failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
