/*
 * Gives typed access to the dialog_close_finger_print_tips layout, whose root is a CardView. It
 * holds two AppCompat buttons, a ConstraintLayout found by ID and two AppCompat text views. The
 * inflate overloads load the layout and pass its root to bind, which resolves the five IDs in
 * order. bind returns only when every view exists and otherwise throws naming the first missing
 * one.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogCloseFingerPrintTipsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * Typed as ConstraintLayout; bind's lookup casts the view with this ID to that class, so a
   * different view type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivBg;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reached only from bind after every lookup succeeded, so none of these arguments is null.
   */
  private DialogCloseFingerPrintTipsBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull ConstraintLayout ivBg, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCloseFingerPrintTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseFingerPrintTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached below when requested, so a
    // non-null parent is then required.
    View root = inflater.inflate(R.layout.dialog_close_finger_print_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseFingerPrintTipsBinding bind(@NonNull View rootView) {
    int id;
    // IDs such as btn_cancel also appear in other layouts, but the search runs only under this
    // rootView, so it finds this dialog's views.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // Despite the field name, the lookup result is assigned to a ConstraintLayout; the layout
      // must declare that ID on a view of this class.
      ConstraintLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The CardView cast matches getRoot's return type; a layout with another root class throws
      // ClassCastException here.
      return new DialogCloseFingerPrintTipsBinding((CardView) rootView, btnCancel, btnConfirm,
          ivBg, tvContent, tvTitle);
    }
    // Reached only by a break, so id holds the first failed lookup, e.g. R.id.tv_content when the
    // title and content are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
