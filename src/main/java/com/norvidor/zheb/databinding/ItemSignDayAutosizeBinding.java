/*
 * Wraps the item_sign_day_autosize layout so callers reach its five child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each child by id and calls the private constructor only
 * when every one is found, and it can also be called directly on a view inflated elsewhere. The
 * binding holds view references only and keeps no other state.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class ItemSignDayAutosizeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivRedpacket;

    @NonNull
    public final AppCompatButton ivSignBubble;

    @NonNull
    public final AppCompatImageView ivSigned;

    @NonNull
    public final TextView tvGetBean;

    @NonNull
    public final TextView tvSignDate;

    private ItemSignDayAutosizeBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView ivRedpacket, @NonNull AppCompatButton ivSignBubble,
                                       @NonNull AppCompatImageView ivSigned, @NonNull TextView tvGetBean,
                                       @NonNull TextView tvSignDate) {
        this.rootView = rootView;
        this.ivRedpacket = ivRedpacket;
        this.ivSignBubble = ivSignBubble;
        this.ivSigned = ivSigned;
        this.tvGetBean = tvGetBean;
        this.tvSignDate = tvSignDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSignDayAutosizeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSignDayAutosizeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // False is passed here so the inflater uses parent only to build layout params, and the
        // addView below does the attaching; that call needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_sign_day_autosize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSignDayAutosizeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Each break leaves the labeled block early and skips the return, so the lines after the
        // block run only when a lookup came back null; lookups stop at the first missing view, so
        // only that one is named.
        missingId: {
            id = R.id.iv_redpacket;
            AppCompatImageView ivRedpacket = ViewBindings.findChildViewById(rootView, id);
            if (ivRedpacket == null) {
                break missingId;
            }

            id = R.id.iv_sign_bubble;
            AppCompatButton ivSignBubble = ViewBindings.findChildViewById(rootView, id);
            if (ivSignBubble == null) {
                break missingId;
            }

            id = R.id.iv_signed;
            AppCompatImageView ivSigned = ViewBindings.findChildViewById(rootView, id);
            if (ivSigned == null) {
                break missingId;
            }

            id = R.id.tv_get_bean;
            TextView tvGetBean = ViewBindings.findChildViewById(rootView, id);
            if (tvGetBean == null) {
                break missingId;
            }

            id = R.id.tv_sign_date;
            TextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSignDate == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ItemSignDayAutosizeBinding((ConstraintLayout) rootView, ivRedpacket,
                    ivSignBubble, ivSigned, tvGetBean, tvSignDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
