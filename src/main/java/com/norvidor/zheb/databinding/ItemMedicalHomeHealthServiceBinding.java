/*
 * Gives typed access to the ConstraintLayout root and two image views, ic_medical_mark and
 * iv_sendmedical_icon, of the item_medical_home_health_service layout. Either inflate overload
 * creates the tree and hands it to bind. bind checks the two IDs in that order and throws
 * NullPointerException naming the first one absent.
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

public final class ItemMedicalHomeHealthServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icMedicalMark;

  @NonNull
  public final AppCompatImageView ivSendmedicalIcon;

  private ItemMedicalHomeHealthServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icMedicalMark, @NonNull AppCompatImageView ivSendmedicalIcon) {
    this.rootView = rootView;
    this.icMedicalMark = icMedicalMark;
    this.ivSendmedicalIcon = ivSendmedicalIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalHomeHealthServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalHomeHealthServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the item root. Attaching is done by addView
    // only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_home_health_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalHomeHealthServiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    // With both views absent, only ic_medical_mark is reported, since the break leaves id on the
    // first failed lookup.
    missingId: {
      id = R.id.ic_medical_mark;
      AppCompatImageView icMedicalMark = ViewBindings.findChildViewById(rootView, id);
      if (icMedicalMark == null) {
        break missingId;
      }

      id = R.id.iv_sendmedical_icon;
      AppCompatImageView ivSendmedicalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSendmedicalIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else it throws
      // ClassCastException.
      return new ItemMedicalHomeHealthServiceBinding((ConstraintLayout) rootView, icMedicalMark,
          ivSendmedicalIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
