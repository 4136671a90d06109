/*
 * Wraps the inflated item_step_count layout, whose ConstraintLayout root holds a check box and a
 * progress bar, exposing them as typed fields. The inflate overloads inflate the layout and hand
 * the root to bind. bind finds each child by id in field order and builds the instance only when
 * both are present; otherwise it throws, naming the first id it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemStepCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the CheckBox found under R.id.cb_dayofmonth in this layout.
   */
  @NonNull
  public final CheckBox cbDayofmonth;

  /**
   * Holds the ProgressBar found under R.id.tv_dayofweek in this layout.
   */
  @NonNull
  public final ProgressBar tvDayofweek;

  private ItemStepCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDayofmonth, @NonNull ProgressBar tvDayofweek) {
    this.rootView = rootView;
    this.cbDayofmonth = cbDayofmonth;
    this.tvDayofweek = tvDayofweek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; when attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_step_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_dayofmonth;
      // findChildViewById searches only below rootView, so the root itself never matches; if the
      // layout put a different widget type at this id, assigning the result to a CheckBox would
      // throw ClassCastException.
      CheckBox cbDayofmonth = ViewBindings.findChildViewById(rootView, id);
      if (cbDayofmonth == null) {
        break missingId;
      }

      id = R.id.tv_dayofweek;
      ProgressBar tvDayofweek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayofweek == null) {
        break missingId;
      }

      return new ItemStepCountBinding((ConstraintLayout) rootView, cbDayofmonth, tvDayofweek);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
