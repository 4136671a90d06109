/*
 * Holds typed references to one recommend info item, a RelativeLayout root with an ImageView and
 * two TextViews. Both inflate methods produce the view and call bind, which finds iv_recommend,
 * tv_recommend_desc and tv_time by ID and throws on the first one absent. A built instance
 * therefore never holds a null field.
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

public final class LayoutRecommendInfoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final TextView tvRecommendDesc;

    @NonNull
    public final TextView tvTime;

    private LayoutRecommendInfoItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivRecommend, @NonNull TextView tvRecommendDesc,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivRecommend = ivRecommend;
        this.tvRecommendDesc = tvRecommendDesc;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecommendInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so the root's
        // layout_ attributes from the resource are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecommendInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // group only lends layout params here. The view is attached to it below when asked, and
        // group must then be non-null.
        View view = inflater.inflate(R.layout.layout_recommend_info_item, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutRecommendInfoItemBinding bind(@NonNull View view) {
        int id;
        // id is reassigned before each lookup, so for a layout lacking only tv_time the break
        // leaves id as R.id.tv_time after the first two lookups pass.
        missingId: {
            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(view, id);
            if (ivRecommend == null) {
                break missingId;
            }

            id = R.id.tv_recommend_desc;
            TextView tvRecommendDesc = ViewBindings.findChildViewById(view, id);
            if (tvRecommendDesc == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutRecommendInfoItemBinding((RelativeLayout) view, ivRecommend,
                    tvRecommendDesc, tvTime);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
