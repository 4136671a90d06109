/*
 * Binds the dialog_video_chat_finish_tips layout, a LinearLayout root with one required text view.
 * It takes the same inflate-then-bind path as the other bindings and throws with the resource name
 * of that view's id if it is absent.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class DialogVideoChatFinishTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvKnow;

    private DialogVideoChatFinishTipsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvKnow) {
        this.rootView = rootView;
        this.tvKnow = tvKnow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoChatFinishTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoChatFinishTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's root rather than the parent.
        // Attaching is then done manually, which needs parent to be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_video_chat_finish_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoChatFinishTipsBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // tv_know is the only required view, so this single lookup decides between returning a
            // binding and throwing. A view with that id that is not a TextView fails the
            // assignment cast instead.
            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after tv_know has been found.
            return new DialogVideoChatFinishTipsBinding((LinearLayout) rootView, tvKnow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
