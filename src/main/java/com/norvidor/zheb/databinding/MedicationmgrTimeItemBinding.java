/*
 * Wraps the medicationmgr_time_item layout, whose root is itself a TextView, so no child lookup is
 * needed. bind casts the given view and stores it as both rootView and medicationmgrTimeItem.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;

public final class MedicationmgrTimeItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. It gives callers a name for the text, while getRoot still returns the
   * view to add to a parent.
   */
  @NonNull
  public final TextView medicationmgrTimeItem;

  private MedicationmgrTimeItemBinding(@NonNull TextView rootView,
      @NonNull TextView medicationmgrTimeItem) {
    this.rootView = rootView;
    this.medicationmgrTimeItem = medicationmgrTimeItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MedicationmgrTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MedicationmgrTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medicationmgr_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedicationmgrTimeItemBinding bind(@NonNull View rootView) {
    // A null view throws here with the message rootView. A non-null view that is not a TextView
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView medicationmgrTimeItem = (TextView) rootView;

    return new MedicationmgrTimeItemBinding((TextView) rootView, medicationmgrTimeItem);
  }
}
