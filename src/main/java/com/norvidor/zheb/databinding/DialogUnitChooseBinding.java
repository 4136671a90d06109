/*
 * Gives typed access to the dialog_unit_choose layout: a RelativeLayout root, a Button and a
 * WheelView from this app's view.wheel package. The inflate overloads produce the tree and call
 * bind. bind resolves dialog_ok and then wheelview_unit, and builds the binding only if both are
 * present.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogUnitChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogOk;

  /**
   * Typed as WheelView, so bind's generic lookup is cast to it on assignment; a view of another
   * class with this id throws ClassCastException.
   */
  @NonNull
  public final WheelView wheelviewUnit;

  private DialogUnitChooseBinding(@NonNull RelativeLayout rootView, @NonNull Button dialogOk,
      @NonNull WheelView wheelviewUnit) {
    this.rootView = rootView;
    this.dialogOk = dialogOk;
    this.wheelviewUnit = wheelviewUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind, and parent contributes only LayoutParams.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_unit_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_ok;
      Button dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.wheelview_unit;
      WheelView wheelviewUnit = ViewBindings.findChildViewById(rootView, id);
      if (wheelviewUnit == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups succeed, so missing children are reported
      // before a wrong root type.
      return new DialogUnitChooseBinding((RelativeLayout) rootView, dialogOk, wheelviewUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
