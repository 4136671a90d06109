/*
 * Wraps a CardView photo tile and exposes eight children by id: an upload-status group, a text and
 * a view, the photo with add and delete icons, and two text views. Inflating
 * item_photo_claim_certification or wrapping an existing view both go through bind. bind resolves
 * every child before building the object, so a returned binding never holds a null field.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemPhotoClaimCertificationBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    @NonNull
    public final Group gUploadStatus;

    @NonNull
    public final AppCompatImageView ivPhoto;

    @NonNull
    public final AppCompatImageView ivPhotoAdd;

    @NonNull
    public final AppCompatImageView ivPhotoDelete;

    @NonNull
    public final AppCompatTextView tvMustRemove;

    @NonNull
    public final AppCompatTextView tvRefundType;

    @NonNull
    public final TextDrawableView tvUploadStatus;

    @NonNull
    public final View vUploadStatus;

    private ItemPhotoClaimCertificationBinding(@NonNull CardView rootView,
            @NonNull Group gUploadStatus, @NonNull AppCompatImageView ivPhoto,
            @NonNull AppCompatImageView ivPhotoAdd, @NonNull AppCompatImageView ivPhotoDelete,
            @NonNull AppCompatTextView tvMustRemove, @NonNull AppCompatTextView tvRefundType,
            @NonNull TextDrawableView tvUploadStatus, @NonNull View vUploadStatus) {
        this.rootView = rootView;
        this.gUploadStatus = gUploadStatus;
        this.ivPhoto = ivPhoto;
        this.ivPhotoAdd = ivPhotoAdd;
        this.ivPhotoDelete = ivPhotoDelete;
        this.tvMustRemove = tvMustRemove;
        this.tvRefundType = tvRefundType;
        this.tvUploadStatus = tvUploadStatus;
        this.vUploadStatus = vUploadStatus;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoClaimCertificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoClaimCertificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, which keeps bind working on the
        // card root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_photo_claim_certification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoClaimCertificationBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order and each one stops at its first miss. id then holds
        // that view's id, so only the first missing view is reported even if several are absent.
        missingId: {
            id = R.id.g_upload_status;
            // A ConstraintLayout Group is found like any other child view. It is looked up and
            // stored here only.
            Group gUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (gUploadStatus == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            AppCompatImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.iv_photo_add;
            AppCompatImageView ivPhotoAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoAdd == null) {
                break missingId;
            }

            id = R.id.iv_photo_delete;
            AppCompatImageView ivPhotoDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivPhotoDelete == null) {
                break missingId;
            }

            id = R.id.tv_must_remove;
            AppCompatTextView tvMustRemove = ViewBindings.findChildViewById(rootView, id);
            if (tvMustRemove == null) {
                break missingId;
            }

            id = R.id.tv_refund_type;
            AppCompatTextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
            if (tvRefundType == null) {
                break missingId;
            }

            id = R.id.tv_upload_status;
            TextDrawableView tvUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadStatus == null) {
                break missingId;
            }

            id = R.id.v_upload_status;
            // Looked up as a plain View, so any view type with this id is accepted.
            View vUploadStatus = ViewBindings.findChildViewById(rootView, id);
            if (vUploadStatus == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The root must be a CardView or the
            // cast throws ClassCastException.
            return new ItemPhotoClaimCertificationBinding((CardView) rootView, gUploadStatus,
                    ivPhoto, ivPhotoAdd, ivPhotoDelete, tvMustRemove, tvRefundType, tvUploadStatus,
                    vUploadStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
