/*
 * Binds the item_sport_record_with_list layout, which has the same child ids and types as the
 * item_sport_record binding plus a RecyclerView with the rv_got_medals id. inflate creates the
 * tree, optionally attaches it, then calls bind. bind finds all seven children by id and either
 * builds the binding or throws naming the first missing one. Nothing here sets the RecyclerView's
 * adapter or layout manager, so that is left to whoever holds the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.zheb.R;

public final class ItemSportRecordWithListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivSortIcon;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rvGotMedals;

    @NonNull
    public final TextDrawableView tvSpeed;

    @NonNull
    public final AppCompatTextView tvSportRecordDate;

    @NonNull
    public final AppCompatTextView tvTimeDistance;

    @NonNull
    public final TextDrawableView tvTimer;

    private ItemSportRecordWithListBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView ivSortIcon, @NonNull View line,
                                           @NonNull RecyclerView rvGotMedals,
                                           @NonNull TextDrawableView tvSpeed,
                                           @NonNull AppCompatTextView tvSportRecordDate,
                                           @NonNull AppCompatTextView tvTimeDistance,
                                           @NonNull TextDrawableView tvTimer) {
        this.rootView = rootView;
        this.ivSortIcon = ivSortIcon;
        this.line = line;
        this.rvGotMedals = rvGotMedals;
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
    public static ItemSportRecordWithListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportRecordWithListBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so attaching happens once, in the addView below;
        // that call dereferences parent, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sport_record_with_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportRecordWithListBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Checks run in field order, and the rv_got_medals check sits between line and tv_speed,
        // so a layout lacking both rv_got_medals and tv_timer reports rv_got_medals.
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

            id = R.id.rv_got_medals;
            // A null here ends binding even though the four views after it have not been checked.
            RecyclerView rvGotMedals = ViewBindings.findChildViewById(rootView, id);
            if (rvGotMedals == null) {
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

            // Reached only when all seven lookups succeed; the ConstraintLayout cast throws
            // ClassCastException for any other root type.
            return new ItemSportRecordWithListBinding((ConstraintLayout) rootView, ivSortIcon, line,
                    rvGotMedals, tvSpeed, tvSportRecordDate, tvTimeDistance, tvTimer);
        }
        // Builds the message from the resource name of the id that failed; an unknown id makes
        // getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
