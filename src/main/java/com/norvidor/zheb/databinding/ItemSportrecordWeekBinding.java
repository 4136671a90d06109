/*
 * Wraps the inflated item_sportrecord_week layout, a ConstraintLayout root holding two text views,
 * in an object whose fields give typed access to those children. Both inflate overloads end in
 * bind, which looks up each child by id once and stores it, so callers read fields instead of
 * repeating lookups. A failed lookup stops construction with an exception that names the missing
 * id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemSportrecordWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cbDayofmonth;

  @NonNull
  public final TextView tvDayofweek;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemSportrecordWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cbDayofmonth, @NonNull TextView tvDayofweek) {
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
  public static ItemSportrecordWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportrecordWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, and
    // attaching happens separately below; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sportrecord_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportrecordWeekBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path while id still holds
    // the id that was being sought.
    missingId: {
      id = R.id.cb_dayofmonth;
      TextView cbDayofmonth = ViewBindings.findChildViewById(rootView, id);
      if (cbDayofmonth == null) {
        break missingId;
      }

      id = R.id.tv_dayofweek;
      TextView tvDayofweek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayofweek == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemSportrecordWeekBinding((ConstraintLayout) rootView, cbDayofmonth,
          tvDayofweek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
