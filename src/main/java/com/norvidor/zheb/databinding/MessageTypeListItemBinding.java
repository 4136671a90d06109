/*
 * Binds a message_type_list_item row, rooted at a RelativeLayout, to an ImageView, four TextViews
 * and msgTypeItem. bind resolves the children in a fixed order and throws, naming the first child
 * it cannot find. It skips the lookup for msgTypeItem because that field is the root itself. The
 * inflate overloads delegate to bind. As a result, getRoot() and msgTypeItem return the same
 * object, so a listener or change applied through either one affects the whole row.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class MessageTypeListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView msgTypeDesc;

    @NonNull
    public final ImageView msgTypeIcon;

    /**
     * Always the same reference as rootView and getRoot(); it is not a separate child view.
     */
    @NonNull
    public final RelativeLayout msgTypeItem;

    @NonNull
    public final TextView msgTypeName;

    @NonNull
    public final TextView msgTypeState;

    @NonNull
    public final TextView msgTypeTime;

    /**
     * Private: instances come only from bind, which passes the root twice, once as rootView and
     * once as msgTypeItem.
     */
    private MessageTypeListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView msgTypeDesc, @NonNull ImageView msgTypeIcon,
            @NonNull RelativeLayout msgTypeItem, @NonNull TextView msgTypeName,
            @NonNull TextView msgTypeState, @NonNull TextView msgTypeTime) {
        this.rootView = rootView;
        this.msgTypeDesc = msgTypeDesc;
        this.msgTypeIcon = msgTypeIcon;
        this.msgTypeItem = msgTypeItem;
        this.msgTypeName = msgTypeName;
        this.msgTypeState = msgTypeState;
        this.msgTypeTime = msgTypeTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and has no container layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent; addView runs after inflation so the root
        // keeps the layout params built from parent.
        View root = inflater.inflate(R.layout.message_type_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageTypeListItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // Children are searched for below rootView in the order desc, icon, name, state, time; the
        // first null breaks out with id set to the one that failed.
        missingId: {
            id = R.id.msg_type_desc;
            TextView msgTypeDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgTypeDesc == null) {
                break missingId;
            }

            id = R.id.msg_type_icon;
            ImageView msgTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (msgTypeIcon == null) {
                break missingId;
            }

            // The root layout itself is the item view.
            RelativeLayout msgTypeItem = (RelativeLayout) rootView;

            id = R.id.msg_type_name;
            TextView msgTypeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgTypeName == null) {
                break missingId;
            }

            id = R.id.msg_type_state;
            TextView msgTypeState = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgTypeState == null) {
                break missingId;
            }

            id = R.id.msg_type_time;
            TextView msgTypeTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgTypeTime == null) {
                break missingId;
            }

            return new MessageTypeListItemBinding((RelativeLayout) rootView, msgTypeDesc,
                    msgTypeIcon, msgTypeItem, msgTypeName, msgTypeState, msgTypeTime);
        }
        // Reached only by a break, never after the successful return; getResourceName turns id
        // into its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
