/*
 * Holds typed references to the recommend info section: a LinearLayout root with three TextViews
 * and a RecyclerView. inflate creates the view from its layout resource and then defers to bind,
 * which checks the four children by ID in field order and builds the holder only when all exist.
 * The RecyclerView is only located here; nothing in this class sets its layout manager or adapter.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;

public final class LayoutRecommendInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a TextView although its ID begins with layout, so callers use it as text, not as a
     * container.
     */
    @NonNull
    public final TextView layoutAll;

    @NonNull
    public final RecyclerView recycleviewRecommendInfo;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvInfoTypename;

    private LayoutRecommendInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView layoutAll, @NonNull RecyclerView recycleviewRecommendInfo,
            @NonNull TextView tvAll, @NonNull TextView tvInfoTypename) {
        this.rootView = rootView;
        this.layoutAll = layoutAll;
        this.recycleviewRecommendInfo = recycleviewRecommendInfo;
        this.tvAll = tvAll;
        this.tvInfoTypename = tvInfoTypename;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecommendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecommendInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // The third argument is false, so attaching is decided by attachToParent below. group
        // still shapes the root's layout params when given.
        View view = inflater.inflate(R.layout.layout_recommend_info, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutRecommendInfoBinding bind(@NonNull View view) {
        int id;
        // A break leaves id at the first missing child's ID. For example, with layout_all present
        // but the RecyclerView absent, id is R.id.recycleview_recommend_info.
        missingId: {
            id = R.id.layout_all;
            TextView layoutAll = ViewBindings.findChildViewById(view, id);
            if (layoutAll == null) {
                break missingId;
            }

            id = R.id.recycleview_recommend_info;
            RecyclerView recycleviewRecommendInfo = ViewBindings.findChildViewById(view, id);
            if (recycleviewRecommendInfo == null) {
                break missingId;
            }

            id = R.id.tv_all;
            TextView tvAll = ViewBindings.findChildViewById(view, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tv_info_typename;
            TextView tvInfoTypename = ViewBindings.findChildViewById(view, id);
            if (tvInfoTypename == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout.
            return new LayoutRecommendInfoBinding((LinearLayout) view, layoutAll,
                    recycleviewRecommendInfo, tvAll, tvInfoTypename);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
