/*
 * Binds the item_sport_level layout, where three AppCompatTextView children and four plain View
 * children are looked up by id under a ConstraintLayout root and kept in public final fields.
 * inflate builds the tree and delegates to bind, which either returns a complete binding or
 * throws, so no partly filled binding is ever built. Callers keep the returned object and read its
 * fields instead of calling findViewById themselves.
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

public final class ItemSportLevelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCompleteTime;

    @NonNull
    public final AppCompatTextView tvLevelDesc;

    @NonNull
    public final AppCompatTextView tvSportLevelName;

    /**
     * Typed only as View, so callers get no widget-specific methods on it without a cast.
     */
    @NonNull
    public final View vBgLevel;

    @NonNull
    public final View vLineBottom;

    @NonNull
    public final View vLineTop;

    @NonNull
    public final View vRightBg;

    private ItemSportLevelBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull AppCompatTextView tvCompleteTime,
                                  @NonNull AppCompatTextView tvLevelDesc,
                                  @NonNull AppCompatTextView tvSportLevelName,
                                  @NonNull View vBgLevel,
                                  @NonNull View vLineBottom,
                                  @NonNull View vLineTop,
                                  @NonNull View vRightBg) {
        this.rootView = rootView;
        this.tvCompleteTime = tvCompleteTime;
        this.tvLevelDesc = tvLevelDesc;
        this.tvSportLevelName = tvSportLevelName;
        this.vBgLevel = vBgLevel;
        this.vLineBottom = vLineBottom;
        this.vLineTop = vLineTop;
        this.vRightBg = vRightBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSportLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root is left detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSportLevelBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies layout params
        // here, and the addView step does the attaching, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_sport_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSportLevelBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so a missing one can be reported by name.
        int id;
        // Lookups run in a fixed order, and at the first null the break jumps past the return to
        // the error lines; for example, if both v_bg_level and v_line_top were absent, only
        // v_bg_level would be reported.
        missingId: {
            id = R.id.tv_complete_time;
            AppCompatTextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteTime == null) {
                break missingId;
            }

            id = R.id.tv_level_desc;
            AppCompatTextView tvLevelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelDesc == null) {
                break missingId;
            }

            id = R.id.tv_sport_level_name;
            AppCompatTextView tvSportLevelName = ViewBindings.findChildViewById(rootView, id);
            if (tvSportLevelName == null) {
                break missingId;
            }

            id = R.id.v_bg_level;
            View vBgLevel = ViewBindings.findChildViewById(rootView, id);
            if (vBgLevel == null) {
                break missingId;
            }

            id = R.id.v_line_bottom;
            View vLineBottom = ViewBindings.findChildViewById(rootView, id);
            if (vLineBottom == null) {
                break missingId;
            }

            id = R.id.v_line_top;
            View vLineTop = ViewBindings.findChildViewById(rootView, id);
            if (vLineTop == null) {
                break missingId;
            }

            id = R.id.v_right_bg;
            View vRightBg = ViewBindings.findChildViewById(rootView, id);
            if (vRightBg == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ItemSportLevelBinding((ConstraintLayout) rootView, tvCompleteTime,
                    tvLevelDesc, tvSportLevelName, vBgLevel, vLineBottom, vLineTop, vRightBg);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // throws Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
