/*
 * Binds the item_sport_record layout: six children under a ConstraintLayout root, two of them of
 * type TextDrawableView and one, line, typed as plain View. inflate builds the view tree and sends
 * its root to bind. bind resolves each child by id in declaration order and either returns a fully
 * populated binding or throws naming the first missing id. The object holds no state beyond these
 * view references.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemSportRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivSortIcon;

    /**
     * Held as plain View, so no widget methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextDrawableView tvSpeed;

    @NonNull
    public final AppCompatTextView tvSportRecordDate;

    @NonNull
    public final AppCompatTextView tvTimeDistance;

    @NonNull
    public final TextDrawableView tvTimer;

    private ItemSportRecordBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView ivSortIcon, @NonNull View line,
                                   @NonNull TextDrawableView tvSpeed,
                                   @NonNull AppCompatTextView tvSportRecordDate,
                                   @NonNull AppCompatTextView tvTimeDistance,
                                   @NonNull TextDrawableView tvTimer) {
        this.rootView = rootView;
        this.ivSortIcon = ivSortIcon;
        this.line = line;
        this.tvSpeed = tvSpeed;
        this.tvSportRecordDate = tvSportRecordDate;
        this.tvTimeDistance = tvTimeDistance;
        this.tvTimer = tvTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached and without a parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the addView below attaches instead, so
        // a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sport_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportRecordBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // The order of lookups decides which id is reported: with tv_speed and tv_timer both
        // absent, the break fires at tv_speed first, so the message names tv_speed and tv_timer is
        // never checked.
        missingId: {
            id = R.id.iv_sort_icon;
            AppCompatImageView ivSortIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSortIcon == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextDrawableView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tv_sport_record_date;
            AppCompatTextView tvSportRecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSportRecordDate == null) {
                break missingId;
            }

            id = R.id.tv_time_distance;
            AppCompatTextView tvTimeDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeDistance == null) {
                break missingId;
            }

            id = R.id.tv_timer;
            TextDrawableView tvTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvTimer == null) {
                break missingId;
            }

            // Only reached after all six lookups returned non-null; the cast needs a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new ItemSportRecordBinding((ConstraintLayout) rootView, ivSortIcon, line, tvSpeed,
                    tvSportRecordDate, tvTimeDistance, tvTimer);
        }
        // Converts the int id to its full resource name for the message; an id unknown to these
        // Resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
