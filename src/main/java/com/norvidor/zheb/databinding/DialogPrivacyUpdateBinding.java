/*
 * Gives typed access to the dialog_privacy_update layout, whose root is a CardView containing
 * agree and disagree buttons, a title, a content text and a LinearLayoutCompat container. The
 * static inflate overloads create the view tree and pass its root to bind. bind resolves five
 * children by id, constructs the binding, and throws if any is missing. The fields are final and
 * set once in the private constructor, so a binding keeps referring to the view tree it was built
 * from.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogPrivacyUpdateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnDisagree;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final LinearLayoutCompat tvDialogDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPrivacyUpdateBinding(@NonNull CardView rootView, @NonNull AppCompatButton btnAgree,
      @NonNull AppCompatButton btnDisagree, @NonNull AppCompatTextView tvContent,
      @NonNull LinearLayoutCompat tvDialogDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
    this.tvDialogDescription = tvDialogDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done separately below so that
    // root is the inflated CardView and not the parent.
    View root = inflater.inflate(R.layout.dialog_privacy_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      AppCompatButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_description;
      LinearLayoutCompat tvDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to CardView, so a layout whose root is another view type throws
      // ClassCastException here even though every child was found.
      return new DialogPrivacyUpdateBinding((CardView) rootView, btnAgree, btnDisagree, tvContent,
          tvDialogDescription, tvTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its full resource name of
    // the form package:id/entry, for example ending in id/tv_content when the content view is the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
