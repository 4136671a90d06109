/*
 * Wraps a RelativeLayout row inflated from member_choise_item and gives callers typed references
 * to its ImageView imageHeader and TextView memberName. Both inflate overloads end in bind, which
 * resolves each child once and throws if one is absent, so a binding that exists always holds two
 * non-null views.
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

public final class MemberChoiseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageHeader;

    @NonNull
    public final TextView memberName;

    private MemberChoiseItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageHeader,
            @NonNull TextView memberName) {
        this.rootView = rootView;
        this.imageHeader = imageHeader;
        this.memberName = memberName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberChoiseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberChoiseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while attachment happens in the next step; when attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.member_choise_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemberChoiseItemBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        missingId: {
            id = R.id.image_header;
            ImageView imageHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageHeader == null) {
                break missingId;
            }

            id = R.id.member_name;
            TextView memberName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (memberName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a RelativeLayout, even when
            // both children were found.
            return new MemberChoiseItemBinding((RelativeLayout) rootView, imageHeader, memberName);
        }
        // Reached only through a break, so id still holds the id whose lookup returned null, e.g.
        // member_name when the header was found but the name was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
