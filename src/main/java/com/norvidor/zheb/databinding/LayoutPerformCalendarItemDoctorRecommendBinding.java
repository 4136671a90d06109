/*
 * Holds typed references to the doctor recommendation item of the perform calendar. Its
 * LinearLayout root contains an ImageView, two RelativeLayouts, a LinearLayout and three
 * TextViews. inflate builds the view tree from the layout resource and hands it to bind, and bind
 * can also be called on a view inflated elsewhere. bind checks the seven children in field order
 * and fails on the first one absent, so no field is null once an instance exists.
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

public final class LayoutPerformCalendarItemDoctorRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final LinearLayout layoutBottomSep;

    @NonNull
    public final RelativeLayout layoutInfo;

    @NonNull
    public final RelativeLayout layoutType;

    @NonNull
    public final TextView tvInfoDesc;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvTypeUnStart;

    private LayoutPerformCalendarItemDoctorRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivTip, @NonNull LinearLayout layoutBottomSep,
            @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutType,
            @NonNull TextView tvInfoDesc, @NonNull TextView tvType, @NonNull TextView tvTypeUnStart) {
        this.rootView = rootView;
        this.ivTip = ivTip;
        this.layoutBottomSep = layoutBottomSep;
        this.layoutInfo = layoutInfo;
        this.layoutType = layoutType;
        this.tvInfoDesc = tvInfoDesc;
        this.tvType = tvType;
        this.tvTypeUnStart = tvTypeUnStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPerformCalendarItemDoctorRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so the root's
        // layout_ attributes from the resource are not kept.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPerformCalendarItemDoctorRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup group, boolean attachToParent) {
        // Attaching is left to the branch below, so the same bind path runs whether or not the
        // view joins group. group must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_perform_calendar_item_doctor_recommend, group, false);
        if (attachToParent) {
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutPerformCalendarItemDoctorRecommendBinding bind(@NonNull View view) {
        int id;
        // Worked case: if iv_tip and layout_bottom_sep are found but layout_info is not, the break
        // leaves id equal to R.id.layout_info, and the exception below reports that ID.
        missingId: {
            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(view, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.layout_bottom_sep;
            LinearLayout layoutBottomSep = ViewBindings.findChildViewById(view, id);
            if (layoutBottomSep == null) {
                break missingId;
            }

            id = R.id.layout_info;
            RelativeLayout layoutInfo = ViewBindings.findChildViewById(view, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.layout_type;
            RelativeLayout layoutType = ViewBindings.findChildViewById(view, id);
            if (layoutType == null) {
                break missingId;
            }

            id = R.id.tv_info_desc;
            TextView tvInfoDesc = ViewBindings.findChildViewById(view, id);
            if (tvInfoDesc == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(view, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_type_un_start;
            TextView tvTypeUnStart = ViewBindings.findChildViewById(view, id);
            if (tvTypeUnStart == null) {
                break missingId;
            }

            return new LayoutPerformCalendarItemDoctorRecommendBinding((LinearLayout) view, ivTip,
                    layoutBottomSep, layoutInfo, layoutType, tvInfoDesc, tvType, tvTypeUnStart);
        }
        // getResourceName turns the numeric ID into its full package:id/entry name, so the error
        // shows which layout child is absent rather than a bare integer.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
