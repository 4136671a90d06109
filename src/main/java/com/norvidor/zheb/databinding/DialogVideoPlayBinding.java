/*
 * Binds the dialog_video_play layout, a ConstraintLayout root holding a video container, skip and
 * title texts, and a custom video view. Both inflate overloads inflate the layout and end in bind.
 * bind finds the four required descendants in a fixed order and throws on the first absent id. The
 * root itself is exposed twice, as getRoot and as the clRoot field, without any lookup.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.video.YiBaoVideoView2;

public final class DialogVideoPlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind takes it by casting the root rather than by
     * searching for it.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatTextView tvSkip;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final YiBaoVideoView2 videoView;

    private DialogVideoPlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clVideo,
            @NonNull AppCompatTextView tvSkip, @NonNull AppCompatTextView tvTitle,
            @NonNull YiBaoVideoView2 videoView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.clVideo = clVideo;
        this.tvSkip = tvSkip;
        this.tvTitle = tvTitle;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the inflated root instead of the parent. The parent only
        // contributes layout params, and attaching is done by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoPlayBinding bind(@NonNull View rootView) {
        // Any missing required view breaks out to the error below with its id.
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches only the root's descendants, so the root
            // cannot be found by its own id. It is cast here instead, and a non-ConstraintLayout
            // root fails with a ClassCastException before any lookup runs.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.cl_video;
            ConstraintLayout clVideo = ViewBindings.findChildViewById(rootView, id);
            if (clVideo == null) {
                break missingId;
            }

            id = R.id.tv_skip;
            AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
            if (tvSkip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_view;
            // The lookup's generic result is cast to the project's YiBaoVideoView2 at this
            // assignment. A plain view carrying video_view would throw a ClassCastException, not
            // the missing-view error.
            YiBaoVideoView2 videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new DialogVideoPlayBinding((ConstraintLayout) rootView, clRoot, clVideo, tvSkip,
                    tvTitle, videoView);
        }
        // getResourceName reports the failed id in package:type/entry form, for example ending in
        // :id/tv_skip when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
