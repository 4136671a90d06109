/*
 * Wraps a layout whose root is a ClaimImageLayout and is also the only exposed view. bind casts
 * the given view and stores it as both the root and cilId, with no child lookup.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.widgets.ClaimImageLayout;

public final class ItemPhotoClaimImageBinding implements ViewBinding {

    @NonNull
    private final ClaimImageLayout rootView;

    @NonNull
    public final ClaimImageLayout cilId;

    private ItemPhotoClaimImageBinding(@NonNull ClaimImageLayout rootView,
            @NonNull ClaimImageLayout cilId) {
        this.rootView = rootView;
        this.cilId = cilId;
    }

    @Override
    @NonNull
    public ClaimImageLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoClaimImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoClaimImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the ClaimImageLayout root. The row is
        // then added to a parent only on request.
        View root = inflater.inflate(R.layout.item_photo_claim_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoClaimImageBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException naming rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException.
        ClaimImageLayout cilId = (ClaimImageLayout) rootView;

        return new ItemPhotoClaimImageBinding((ClaimImageLayout) rootView, cilId);
    }
}
