/*
 * Gives typed access to the dialog_common_two_options layout: three AppCompat buttons and two
 * AppCompat text views under a ConstraintLayout root. The inflate overloads load the layout and
 * pass the root to bind. bind checks each ID in turn and returns a binding only when all five are
 * present. Any gap produces a NullPointerException whose message gives the resource name of the
 * first missing view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

/**
 * Binding for a dialog with a cancel button and two option buttons plus a title and description;
 * the meaning of each option is left to the caller.
 */
public final class DialogCommonTwoOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOptionOne;

  @NonNull
  public final AppCompatButton btnOptionTwo;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only source of instances and every field is checked before it is
   * stored.
   */
  private DialogCommonTwoOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOptionOne,
      @NonNull AppCompatButton btnOptionTwo, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOptionOne = btnOptionOne;
    this.btnOptionTwo = btnOptionTwo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attach false so the parent only provides layout params; attachment
    // follows when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_two_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTwoOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first and breaks on null, so a layout lacking btn_option_two reports
    // R.id.btn_option_two even if later views are missing too.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_option_one;
      // findChildViewById returns null when no view under rootView has this ID, which triggers the
      // break; a view of the wrong class throws ClassCastException instead.
      AppCompatButton btnOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionOne == null) {
        break missingId;
      }

      id = R.id.btn_option_two;
      AppCompatButton btnOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches getRoot; a layout with a different root class fails at
      // this point.
      return new DialogCommonTwoOptionsBinding((ConstraintLayout) rootView, btnCancel, btnOptionOne,
          btnOptionTwo, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view's name is appended to a fixed prefix, so the message reads like "Missing
    // required view with ID: " followed by the full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
