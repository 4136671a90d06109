/*
 * Binds a CardView layout that holds one image view, ivPhotoAdd. Inflate builds the tree and calls
 * bind, which throws if that child is absent and casts the root to CardView.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemFamilyCertificationEmptyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPhotoAdd;

  private ItemFamilyCertificationEmptyBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivPhotoAdd) {
    this.rootView = rootView;
    this.ivPhotoAdd = ivPhotoAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCertificationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCertificationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_certification_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCertificationEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup, so a missing iv_photo_add is the only path to the throw, and the
    // message always names that id.
    missingId: {
      id = R.id.iv_photo_add;
      AppCompatImageView ivPhotoAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoAdd == null) {
        break missingId;
      }

      // The root must be a CardView. Any other root type throws ClassCastException here, after the
      // child was already found.
      return new ItemFamilyCertificationEmptyBinding((CardView) rootView, ivPhotoAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
