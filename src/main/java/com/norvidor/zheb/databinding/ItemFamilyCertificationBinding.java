/*
 * Gives typed access to one certification card: a photo, a delete icon and three text views.
 * Inflating builds the CardView layout and calls bind. Bind searches for the five children in
 * field order and throws for the first one absent. Once built, the binding only holds the views
 * and puts no content into them.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemFamilyCertificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoDelete;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvUploadStatus;

  private ItemFamilyCertificationBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull AppCompatImageView ivPhotoDelete,
      @NonNull TextView tvPhotoSize, @NonNull TextView tvTips2,
      @NonNull TextView tvUploadStatus) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoDelete = ivPhotoDelete;
    this.tvPhotoSize = tvPhotoSize;
    this.tvTips2 = tvTips2;
    this.tvUploadStatus = tvUploadStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by the check below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyCertificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so after a break id names the missing view. For
    // example, with the photo and delete icon present but tv_photo_size missing, the message names
    // tv_photo_size and the last two lookups never run.
    missingId: {
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_delete;
      AppCompatImageView ivPhotoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoDelete == null) {
        break missingId;
      }

      id = R.id.tv_photo_size;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      id = R.id.tv_upload_status;
      TextView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadStatus == null) {
        break missingId;
      }

      // Casting the root to CardView throws ClassCastException when the layout root has another
      // type.
      return new ItemFamilyCertificationBinding((CardView) rootView, ivPhoto, ivPhotoDelete,
          tvPhotoSize, tvTips2, tvUploadStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
