/*
 * Gives typed access to the dialog_chnage_record_time layout: two image buttons and a WheelView.
 * The inflate overloads load the layout, and bind then looks up the three children in order. An
 * instance exists only when every lookup succeeds; otherwise bind throws a NullPointerException
 * that names the first ID it could not find.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogChnageRecordTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * Declared with the project's own WheelView type; a view with this ID of another class fails the
   * implicit cast in bind.
   */
  @NonNull
  public final WheelView wheelRecordTime;

  private DialogChnageRecordTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnConfirm,
      @NonNull WheelView wheelRecordTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelRecordTime = wheelRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChnageRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChnageRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step, so passing true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.dialog_chnage_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChnageRecordTimeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so id names that view when the
    // block is left early.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_record_time;
      // The generic lookup result is cast to WheelView by the assignment, so a mismatched view
      // type throws ClassCastException rather than returning null.
      WheelView wheelRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (wheelRecordTime == null) {
        break missingId;
      }

      return new DialogChnageRecordTimeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          wheelRecordTime);
    }
    // The exception is only reached through a break, because a full match returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
