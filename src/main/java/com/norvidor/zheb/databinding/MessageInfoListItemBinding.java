/*
 * Binds a message_info_list_item row, rooted at a LinearLayout, to six typed public fields: a
 * LinearLayout, a RelativeLayout, an ImageView and three TextViews. Callers either inflate the
 * layout or pass an existing root to bind. Both routes end in bind, which looks the six children
 * up in a fixed order and either builds the binding or throws an error naming the first one
 * missing. The fields are final, so a holder can keep the binding and reuse the same view
 * references without searching again.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MessageInfoListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed and cast as LinearLayout, so the layout's msg_content_item element must be a
     * LinearLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout msgContentItem;

    @NonNull
    public final TextView msgDesc;

    @NonNull
    public final TextView msgName;

    @NonNull
    public final ImageView msgPhoto;

    /**
     * A RelativeLayout rather than a text view; its own children are not exposed by this binding
     * and must be reached through this container.
     */
    @NonNull
    public final RelativeLayout msgSeeDetail;

    @NonNull
    public final TextView msgTime;

    private MessageInfoListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout msgContentItem, @NonNull TextView msgDesc,
            @NonNull TextView msgName, @NonNull ImageView msgPhoto,
            @NonNull RelativeLayout msgSeeDetail, @NonNull TextView msgTime) {
        this.rootView = rootView;
        this.msgContentItem = msgContentItem;
        this.msgDesc = msgDesc;
        this.msgName = msgName;
        this.msgPhoto = msgPhoto;
        this.msgSeeDetail = msgSeeDetail;
        this.msgTime = msgTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the root comes back detached but already carrying layout
        // params derived from parent, ready to be added later.
        View root = inflater.inflate(R.layout.message_info_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageInfoListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // The lookups run in field order, msg_content_item through msg_time, and stop at the first
        // null; with both msg_desc and msg_time absent, the error names msg_desc.
        missingId: {
            id = R.id.msg_content_item;
            LinearLayout msgContentItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (msgContentItem == null) {
                break missingId;
            }

            id = R.id.msg_desc;
            TextView msgDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgDesc == null) {
                break missingId;
            }

            id = R.id.msg_name;
            TextView msgName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgName == null) {
                break missingId;
            }

            id = R.id.msg_photo;
            ImageView msgPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (msgPhoto == null) {
                break missingId;
            }

            id = R.id.msg_see_detail;
            RelativeLayout msgSeeDetail = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (msgSeeDetail == null) {
                break missingId;
            }

            id = R.id.msg_time;
            TextView msgTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgTime == null) {
                break missingId;
            }

            // The root cast to LinearLayout is the last check, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new MessageInfoListItemBinding((LinearLayout) rootView, msgContentItem, msgDesc,
                    msgName, msgPhoto, msgSeeDetail, msgTime);
        }
        // getResourceName returns the package:id/entry form, so the message reads "Missing
        // required view with ID: " followed by that full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
