/*
 * Wraps a CardView image tile with a photo view and an upload-status text and view. Both inflate
 * overloads end in bind. bind looks up the three children in a fixed order and throws, naming the
 * first missing id, rather than return a partly filled binding.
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

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemPhotoClaimCheckImageBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final TextDrawableView tvUploadStatus;

    @NonNull
    public final View vUploadStatus;

    private ItemPhotoClaimCheckImageBinding(@NonNull CardView rootView,
            @NonNull AppCompatImageView ivPhoto, @NonNull TextDrawableView tvUploadStatus,
            @NonNull View vUploadStatus) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvUploadStatus = tvUploadStatus;
        this.vUploadStatus = vUploadStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoClaimCheckImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoClaimCheckImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the returned root as the card
        // itself. addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_photo_claim_check_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoClaimCheckImageBinding bind(@NonNull View rootView) {
        int id;
        // The photo is checked first, then the status text, then the status view. If several are
        // absent, only the first missing one is named.
        missingId: {
            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_upload_status;
            TextDrawableView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadStatus == null) {
                break missingId;
            }

            id = R.id.v_upload_status;
            View vUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (vUploadStatus == null) {
                break missingId;
            }

            // Reached only when every child exists. A root that is not a CardView fails the cast.
            return new ItemPhotoClaimCheckImageBinding((CardView) rootView, ivPhoto, tvUploadStatus,
                    vUploadStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
