/*
 * Binds the fc_dialog_time_out layout, whose root is a CardView. inflate creates the tree, and
 * bind resolves six required children: two AppCompatButtons, an image, a title text and two plain
 * Views. bind checks them in a fixed order and leaves the labelled block at the first one that is
 * absent, so the exception reports only that id. Both inflate overloads end in bind, so every
 * binding built here holds all six non-null references.
 */
package com.belvodor.lib.facecheck.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.facecheck.R;

public final class FcDialogTimeOutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnDialogRecollect;

  @NonNull
  public final AppCompatButton btnDialogReturn;

  @NonNull
  public final AppCompatImageView imageIcon;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private FcDialogTimeOutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnDialogRecollect, @NonNull AppCompatButton btnDialogReturn,
      @NonNull AppCompatImageView imageIcon, @NonNull AppCompatTextView tvDialogTitle,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.btnDialogRecollect = btnDialogRecollect;
    this.btnDialogReturn = btnDialogReturn;
    this.imageIcon = imageIcon;
    this.tvDialogTitle = tvDialogTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FcDialogTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FcDialogTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so layout params come from the parent without adding the view.
    // The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fc_dialog_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FcDialogTimeOutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters for diagnosis. With btn_dialog_return and view_line2 both missing, the break
      // happens at btn_dialog_return and view_line2 is never checked.
      id = R.id.btn_dialog_recollect;
      AppCompatButton btnDialogRecollect = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogRecollect == null) {
        break missingId;
      }

      id = R.id.btn_dialog_return;
      AppCompatButton btnDialogReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogReturn == null) {
        break missingId;
      }

      id = R.id.image_icon;
      AppCompatImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      AppCompatTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // Typed only as View, so a view of any class carrying this id satisfies the lookup.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException rather than the
      // missing-view error.
      return new FcDialogTimeOutBinding((CardView) rootView, btnDialogRecollect, btnDialogReturn,
          imageIcon, tvDialogTitle, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
