/*
 * Wraps a layout whose root is itself the only exposed view. bind casts the given view to
 * InfoItemLayout and stores it as both the root and ilPhotoClaim, with no child lookup.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.widgets.InfoItemLayout;

public final class ItemPhotoClaimBinding implements ViewBinding {

    @NonNull
    private final InfoItemLayout rootView;

    @NonNull
    public final InfoItemLayout ilPhotoClaim;

    private ItemPhotoClaimBinding(@NonNull InfoItemLayout rootView,
            @NonNull InfoItemLayout ilPhotoClaim) {
        this.rootView = rootView;
        this.ilPhotoClaim = ilPhotoClaim;
    }

    @Override
    @NonNull
    public InfoItemLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPhotoClaimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoClaimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view only on request, so bind always receives
        // the InfoItemLayout root.
        View root = inflater.inflate(R.layout.item_photo_claim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoClaimBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException naming rootView instead of failing later inside
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an InfoItemLayout throws ClassCastException here.
        InfoItemLayout ilPhotoClaim = (InfoItemLayout) rootView;

        return new ItemPhotoClaimBinding((InfoItemLayout) rootView, ilPhotoClaim);
    }
}
