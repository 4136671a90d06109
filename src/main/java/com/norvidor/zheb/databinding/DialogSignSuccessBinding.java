/*
 * Binds the dialog_sign_success layout to public final fields named after the child IDs. The
 * ConstraintLayout root holds an ImageView with ID imageView6 and a TextView with ID textView6.
 * inflate builds the tree detached, optionally attaches it, and passes it to bind. bind then
 * checks that both children exist before constructing the binding.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogSignSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView6;

  private DialogSignSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView6, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the tree, so a true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_sign_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID resource names match the field names. A missing imageView6 therefore yields an
      // exception message ending in id/imageView6.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new DialogSignSuccessBinding((ConstraintLayout) rootView, imageView6, textView6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
