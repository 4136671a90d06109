/*
 * Gives typed access to the dialog_signature layout: a ConstraintLayout root, clear and submit
 * AppCompatButtons, an AppCompatImageView with ID iv_close, and the app's SignatureView. The
 * inflate overloads create the tree and pass it to bind. bind looks up btn_clear, btn_submit,
 * iv_close and sv_signature in that order and builds the binding only if all four resolve.
 * Otherwise it throws, naming the first missing ID.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.SignatureView;

public final class DialogSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnClear;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as the app's SignatureView, so the child with ID sv_signature must be that class or a
   * subclass. A child of another class fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final SignatureView svSignature;

  private DialogSignatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnClear, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatImageView ivClose, @NonNull SignatureView svSignature) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSubmit = btnSubmit;
    this.ivClose = ivClose;
    this.svSignature = svSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here, so attaching is done separately below. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignatureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw. For example, with btn_clear and btn_submit
    // present but iv_close missing, id was last set to R.id.iv_close, and sv_signature is never
    // searched.
    missingId: {
      id = R.id.btn_clear;
      AppCompatButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sv_signature;
      SignatureView svSignature = ViewBindings.findChildViewById(rootView, id);
      if (svSignature == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new DialogSignatureBinding((ConstraintLayout) rootView, btnClear, btnSubmit, ivClose,
          svSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
