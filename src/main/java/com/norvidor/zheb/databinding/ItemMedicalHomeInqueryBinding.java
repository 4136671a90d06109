/*
 * Binds the item_medical_home_inquery layout. inflate creates the view tree and passes it to bind,
 * which looks up the one required image child and wraps it, together with the root, in an
 * immutable holder. Callers read ivSendmedicalInquery directly and use getRoot as the item view.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemMedicalHomeInqueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSendmedicalInquery;

  private ItemMedicalHomeInqueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSendmedicalInquery) {
    this.rootView = rootView;
    this.ivSendmedicalInquery = ivSendmedicalInquery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeInqueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeInqueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params.
    // Attaching is then done only by addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_medical_home_inquery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeInqueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set for the error below.
    int id;
    missingId: {
      id = R.id.iv_sendmedical_inquery;
      // findChildViewById searches below rootView and skips rootView itself, so this id must
      // belong to a descendant.
      AppCompatImageView ivSendmedicalInquery = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmedicalInquery == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemMedicalHomeInqueryBinding((ConstraintLayout) rootView, ivSendmedicalInquery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
