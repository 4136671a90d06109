/*
 * Wraps the views of the dialog_layer_countdown layout, whose root is a CardView, in typed final
 * fields. Both inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and pass the root to bind. bind looks up six required children and throws if any is
 * absent. Because the constructor is private and bind calls it only after every lookup succeeds,
 * each field of an instance is non-null.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.CountDownButton;
import com.norvidor.zheb.R;

public final class DialogLayerCountdownBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountDownButton btnDialogYes;

  @NonNull
  public final FrameLayout flDialogNo;

  @NonNull
  public final FrameLayout flDialogYes;

  @NonNull
  public final AppCompatTextView tvDialogDescription;

  @NonNull
  public final AppCompatTextView tvDialogNo;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Reached only from bind, after all six lookups have returned non-null views.
   */
  private DialogLayerCountdownBinding(@NonNull CardView rootView,
      @NonNull CountDownButton btnDialogYes, @NonNull FrameLayout flDialogNo,
      @NonNull FrameLayout flDialogYes, @NonNull AppCompatTextView tvDialogDescription,
      @NonNull AppCompatTextView tvDialogNo, @NonNull AppCompatTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogYes = btnDialogYes;
    this.flDialogNo = flDialogNo;
    this.flDialogYes = flDialogYes;
    this.tvDialogDescription = tvDialogDescription;
    this.tvDialogNo = tvDialogNo;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayerCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayerCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout root rather than the parent; attachToParent true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layer_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayerCountdownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order; if, say, fl_dialog_no is absent, id still holds
    // R.id.fl_dialog_no at the break and the three later lookups are skipped.
    missingId: {
      id = R.id.btn_dialog_yes;
      CountDownButton btnDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.fl_dialog_no;
      FrameLayout flDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (flDialogNo == null) {
        break missingId;
      }

      id = R.id.fl_dialog_yes;
      FrameLayout flDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (flDialogYes == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      AppCompatTextView tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_dialog_no;
      AppCompatTextView tvDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogNo == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root class raises
      // ClassCastException here.
      return new DialogLayerCountdownBinding((CardView) rootView, btnDialogYes, flDialogNo,
          flDialogYes, tvDialogDescription, tvDialogNo, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
