/*
 * Wraps the loading dialog layout, a card with a Lottie animation view and a loading text, for
 * typed access by callers. Inflation always ends in bind, which requires both children and
 * otherwise throws naming the missing id.
 */
package com.belvodor.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belvodor.lib.ui.R;

public final class UiDialogLoadingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LottieAnimationView lavIcon;

    @NonNull
    public final TextView tvLoading;

    private UiDialogLoadingBinding(@NonNull CardView rootView, @NonNull LottieAnimationView lavIcon,
            @NonNull TextView tvLoading) {
        this.rootView = rootView;
        this.lavIcon = lavIcon;
        this.tvLoading = tvLoading;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static UiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UiDialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is added to the parent only when attachToParent is true; otherwise the caller
        // is responsible for placing the returned root.
        View root = inflater.inflate(R.layout.ui_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UiDialogLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so a break from this block leaves it pointing at the
        // missing view, which the lines after the block report.
        missingId: {
            id = R.id.lav_icon;
            LottieAnimationView lavIcon = ViewBindings.findChildViewById(rootView, id);
            if (lavIcon == null) {
                break missingId;
            }

            id = R.id.tv_loading;
            TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
            if (tvLoading == null) {
                break missingId;
            }

            // Fails with ClassCastException if the root is not a CardView.
            return new UiDialogLoadingBinding((CardView) rootView, lavIcon, tvLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
