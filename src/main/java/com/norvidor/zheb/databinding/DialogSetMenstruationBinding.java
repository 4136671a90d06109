/*
 * Provides typed access to the dialog_set_menstruation layout: a LinearLayout root, cancel and
 * confirm Buttons, and two WheelViews with IDs wheel_menstruation_cycle and
 * wheel_menstruation_date_count. Both inflate methods funnel into bind, which can also be called
 * on a tree inflated elsewhere. bind checks all four children in a fixed order and throws on the
 * first missing one. Otherwise the private constructor stores them in final fields.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogSetMenstruationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Two fields share the WheelView type, so they are told apart only by their layout IDs. Swapping
   * the two IDs in the layout would not make bind fail.
   */
  @NonNull
  public final WheelView wheelMenstruationCycle;

  @NonNull
  public final WheelView wheelMenstruationDateCount;

  private DialogSetMenstruationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull WheelView wheelMenstruationCycle,
      @NonNull WheelView wheelMenstruationDateCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wheelMenstruationCycle = wheelMenstruationCycle;
    this.wheelMenstruationDateCount = wheelMenstruationDateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetMenstruationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetMenstruationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so layout params come from parent if one is given. When
    // attachToParent is true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_set_menstruation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetMenstruationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to one shared error path. For example, with
    // both buttons found but wheel_menstruation_cycle missing, id equals
    // R.id.wheel_menstruation_cycle when the break runs, and the date-count wheel is never
    // searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wheel_menstruation_cycle;
      WheelView wheelMenstruationCycle = ViewBindings.findChildViewById(rootView, id);
      if (wheelMenstruationCycle == null) {
        break missingId;
      }

      id = R.id.wheel_menstruation_date_count;
      WheelView wheelMenstruationDateCount = ViewBindings.findChildViewById(rootView, id);
      if (wheelMenstruationDateCount == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new DialogSetMenstruationBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          wheelMenstruationCycle, wheelMenstruationDateCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
