/*
 * Holds typed references to the views of the dialog_select_wheel layout: a ConstraintLayout root,
 * three AppCompatButtons, a plain View and a NewWheelView. A binding comes from one of the two
 * inflate methods, which both end in bind, or from passing an already inflated root straight to
 * bind. bind resolves every required child by ID before the private constructor runs. Because of
 * that, a returned instance never holds a null field, and its final fields are set only once.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.base_ui.widgets.wheelview.view.NewWheelView;
import com.norvidor.zheb.R;

public final class DialogSelectWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatButton btnUseOtherBankCard;

  @NonNull
  public final View vLineBottom;

  @NonNull
  public final NewWheelView wvObject;

  private DialogSelectWheelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatButton btnUseOtherBankCard, @NonNull View vLineBottom,
      @NonNull NewWheelView wvObject) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.btnUseOtherBankCard = btnUseOtherBankCard;
    this.vLineBottom = vLineBottom;
    this.wvObject = wvObject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params.
    // Attaching is done by hand below, so when attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_select_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectWheelBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so on a break it names the child that was not found. For
    // example, if btn_cancel is found but btn_submit is absent, id is R.id.btn_submit when the
    // break runs, and that name is reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_use_other_bank_card;
      AppCompatButton btnUseOtherBankCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUseOtherBankCard == null) {
        break missingId;
      }

      id = R.id.v_line_bottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.wv_object;
      NewWheelView wvObject = ViewBindings.findChildViewById(rootView, id);
      if (wvObject == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSelectWheelBinding((ConstraintLayout) rootView, btnCancel, btnSubmit,
          btnUseOtherBankCard, vLineBottom, wvObject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
