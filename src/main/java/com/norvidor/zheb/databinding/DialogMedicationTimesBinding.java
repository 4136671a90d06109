/*
 * Binds the views of the medication-times dialog layout to typed fields so callers reach them
 * without repeated id lookups. Callers either call inflate, which inflates
 * R.layout.dialog_medication_times and passes the root to bind, or call bind on a tree they
 * already hold. bind looks up twelve child views by id in a fixed order. It then either builds the
 * binding or throws a NullPointerException that names the first id it could not find. All fields
 * are final and set once, so a binding keeps pointing at the same views for as long as it lives.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.WheelView;

public final class DialogMedicationTimesBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final LinearLayout layoutWheel;

  @NonNull
  public final TextView tvForth;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvWheelTitle;

  @NonNull
  public final WheelView wheelFirst;

  @NonNull
  public final WheelView wheelForth;

  @NonNull
  public final WheelView wheelSecond;

  @NonNull
  public final WheelView wheelThird;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private DialogMedicationTimesBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout layoutTips, @NonNull LinearLayout layoutWheel,
      @NonNull TextView tvForth, @NonNull TextView tvSecond, @NonNull TextView tvThird,
      @NonNull TextView tvWheelTitle, @NonNull WheelView wheelFirst, @NonNull WheelView wheelForth,
      @NonNull WheelView wheelSecond, @NonNull WheelView wheelThird) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutTips = layoutTips;
    this.layoutWheel = layoutWheel;
    this.tvForth = tvForth;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvWheelTitle = tvWheelTitle;
    this.wheelFirst = wheelFirst;
    this.wheelForth = wheelForth;
    this.wheelSecond = wheelSecond;
    this.wheelThird = wheelThird;
  }

  /**
   * Returns the same LinearLayout on every call, which satisfies ViewBinding for code that handles
   * bindings generically.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicationTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicationTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater returns the inflated root rather than
    // the parent, which is the view bind needs; parent is still passed so layout params can be
    // built for its type.
    View root = inflater.inflate(R.layout.dialog_medication_times, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here, so attaching
    // requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No binding is constructed until all twelve lookups succeed. Example: if btn_cancel is found
   * but btn_confirm is not, id holds R.id.btn_confirm at the break and the exception names that
   * resource.
   */
  @NonNull
  public static DialogMedicationTimesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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

      id = R.id.layout_tips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.layout_wheel;
      LinearLayout layoutWheel = ViewBindings.findChildViewById(rootView, id);
      if (layoutWheel == null) {
        break missingId;
      }

      id = R.id.tv_forth;
      TextView tvForth = ViewBindings.findChildViewById(rootView, id);
      if (tvForth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_third;
      TextView tvThird = ViewBindings.findChildViewById(rootView, id);
      if (tvThird == null) {
        break missingId;
      }

      id = R.id.tv_wheel_title;
      TextView tvWheelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelTitle == null) {
        break missingId;
      }

      id = R.id.wheel_first;
      WheelView wheelFirst = ViewBindings.findChildViewById(rootView, id);
      if (wheelFirst == null) {
        break missingId;
      }

      id = R.id.wheel_forth;
      WheelView wheelForth = ViewBindings.findChildViewById(rootView, id);
      if (wheelForth == null) {
        break missingId;
      }

      id = R.id.wheel_second;
      WheelView wheelSecond = ViewBindings.findChildViewById(rootView, id);
      if (wheelSecond == null) {
        break missingId;
      }

      id = R.id.wheel_third;
      WheelView wheelThird = ViewBindings.findChildViewById(rootView, id);
      if (wheelThird == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; a root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new DialogMedicationTimesBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          layoutTips, layoutWheel, tvForth, tvSecond, tvThird, tvWheelTitle, wheelFirst, wheelForth,
          wheelSecond, wheelThird);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
