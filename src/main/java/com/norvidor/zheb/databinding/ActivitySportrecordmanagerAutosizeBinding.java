/*
 * Binds the views of the activity_sportrecordmanager_autosize layout to nineteen typed public
 * fields. Both inflate overloads inflate that layout and pass its top view to bind. bind finds
 * each required child by id in a fixed order and only then calls the private constructor. A
 * binding therefore exists only when every view was found, and each field is final and non-null.
 * The first absent id stops bind with an exception that names that id, and the views already found
 * are dropped.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivitySportrecordmanagerAutosizeBinding implements ViewBinding {
    /**
     * The top view, cast to ConstraintLayout in bind; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatButton btnDailySteps;

    /**
     * Typed as AppCompatImageView, not a button class, so the btn_enter_calendar element must be
     * an image view or a subclass of one.
     */
    @NonNull
    public final AppCompatImageView btnEnterCalendar;

    @NonNull
    public final AppCompatImageButton btnFamilies;

    @NonNull
    public final AppCompatButton btnMedalCount;

    @NonNull
    public final AppCompatButton btnMySportrecord;

    @NonNull
    public final AppCompatImageButton btnShare;

    @NonNull
    public final AppCompatButton btnTraining;

    /**
     * glTop and glUserinfo are Guideline objects, so bind requires both to be present in the
     * layout even though they draw nothing.
     */
    @NonNull
    public final Guideline glTop;

    @NonNull
    public final Guideline glUserinfo;

    @NonNull
    public final ImageCircleView ivAvatar;

    @NonNull
    public final LinearLayout llWeek;

    @NonNull
    public final RecyclerView rvWeek;

    /**
     * TabLayout from the Material components library; the layout must declare this class or a
     * subclass under tl_sport.
     */
    @NonNull
    public final TabLayout tlSport;

    /**
     * Typed as AppCompatButton, so the tv_level element must be that class or a subclass even
     * though the field name uses the tv prefix.
     */
    @NonNull
    public final AppCompatButton tvLevel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSportWeek;

    @NonNull
    public final AppCompatTextView tvUsername;

    /**
     * ViewPager from the older androidx.viewpager library, not ViewPager2, so code that sets up
     * vp_timer must use that library's adapter API.
     */
    @NonNull
    public final ViewPager vpTimer;

    /**
     * Private, so callers cannot pass null views; bind is the only path to an instance.
     */
    private ActivitySportrecordmanagerAutosizeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnBack, @NonNull AppCompatButton btnDailySteps,
            @NonNull AppCompatImageView btnEnterCalendar, @NonNull AppCompatImageButton btnFamilies,
            @NonNull AppCompatButton btnMedalCount, @NonNull AppCompatButton btnMySportrecord,
            @NonNull AppCompatImageButton btnShare, @NonNull AppCompatButton btnTraining,
            @NonNull Guideline glTop, @NonNull Guideline glUserinfo,
            @NonNull ImageCircleView ivAvatar, @NonNull LinearLayout llWeek,
            @NonNull RecyclerView rvWeek, @NonNull TabLayout tlSport,
            @NonNull AppCompatButton tvLevel, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleSportWeek, @NonNull AppCompatTextView tvUsername,
            @NonNull ViewPager vpTimer) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDailySteps = btnDailySteps;
        this.btnEnterCalendar = btnEnterCalendar;
        this.btnFamilies = btnFamilies;
        this.btnMedalCount = btnMedalCount;
        this.btnMySportrecord = btnMySportrecord;
        this.btnShare = btnShare;
        this.btnTraining = btnTraining;
        this.glTop = glTop;
        this.glUserinfo = glUserinfo;
        this.ivAvatar = ivAvatar;
        this.llWeek = llWeek;
        this.rvWeek = rvWeek;
        this.tlSport = tlSport;
        this.tvLevel = tvLevel;
        this.tvTitle = tvTitle;
        this.tvTitleSportWeek = tvTitleSportWeek;
        this.tvUsername = tvUsername;
        this.vpTimer = vpTimer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySportrecordmanagerAutosizeBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the returned tree is detached and gets no
        // parent-based layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySportrecordmanagerAutosizeBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets LayoutInflater build fitting layout parameters for the top view,
        // while false keeps the returned view as the layout's own top view rather than parent.
        View root = inflater.inflate(R.layout.activity_sportrecordmanager_autosize, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySportrecordmanagerAutosizeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is assigned before each lookup, so on break it holds the failing view's id; if the
        // first seven views are found and btn_training is not, id equals R.id.btn_training.
        missingId:
        {
            id = R.id.btn_back;
            AppCompatImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_daily_steps;
            AppCompatButton btnDailySteps = ViewBindings.findChildViewById(rootView, id);
            if (btnDailySteps == null) {
                break missingId;
            }

            // A view found here with the wrong class throws ClassCastException at this assignment
            // rather than taking the missing-view path, because the generic lookup is cast to the
            // declared local type.
            id = R.id.btn_enter_calendar;
            AppCompatImageView btnEnterCalendar = ViewBindings.findChildViewById(rootView, id);
            if (btnEnterCalendar == null) {
                break missingId;
            }

            id = R.id.btn_families;
            AppCompatImageButton btnFamilies = ViewBindings.findChildViewById(rootView, id);
            if (btnFamilies == null) {
                break missingId;
            }

            id = R.id.btn_medal_count;
            AppCompatButton btnMedalCount = ViewBindings.findChildViewById(rootView, id);
            if (btnMedalCount == null) {
                break missingId;
            }

            id = R.id.btn_my_sportrecord;
            AppCompatButton btnMySportrecord = ViewBindings.findChildViewById(rootView, id);
            if (btnMySportrecord == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatImageButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btn_training;
            AppCompatButton btnTraining = ViewBindings.findChildViewById(rootView, id);
            if (btnTraining == null) {
                break missingId;
            }

            id = R.id.gl_top;
            Guideline glTop = ViewBindings.findChildViewById(rootView, id);
            if (glTop == null) {
                break missingId;
            }

            id = R.id.gl_userinfo;
            Guideline glUserinfo = ViewBindings.findChildViewById(rootView, id);
            if (glUserinfo == null) {
                break missingId;
            }

            // ImageCircleView is an app class; the iv_avatar element must be that class or a
            // subclass for this assignment to succeed.
            id = R.id.iv_avatar;
            ImageCircleView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // ll_week must be a LinearLayout, and it is required even though rv_week is looked up
            // separately.
            id = R.id.ll_week;
            LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
            if (llWeek == null) {
                break missingId;
            }

            id = R.id.rv_week;
            RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
            if (rvWeek == null) {
                break missingId;
            }

            id = R.id.tl_sport;
            TabLayout tlSport = ViewBindings.findChildViewById(rootView, id);
            if (tlSport == null) {
                break missingId;
            }

            id = R.id.tv_level;
            AppCompatButton tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_sport_week;
            TextView tvTitleSportWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSportWeek == null) {
                break missingId;
            }

            id = R.id.tv_username;
            AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvUsername == null) {
                break missingId;
            }

            // The last check: if vp_timer alone is missing, the eighteen views already found are
            // discarded and the exception still names vp_timer.
            id = R.id.vp_timer;
            ViewPager vpTimer = ViewBindings.findChildViewById(rootView, id);
            if (vpTimer == null) {
                break missingId;
            }

            // Runs only after all nineteen lookups succeed; the cast requires the layout's top
            // element to be a ConstraintLayout, or a ClassCastException is thrown here.
            return new ActivitySportrecordmanagerAutosizeBinding((ConstraintLayout) rootView,
                    btnBack, btnDailySteps, btnEnterCalendar, btnFamilies, btnMedalCount,
                    btnMySportrecord, btnShare, btnTraining, glTop, glUserinfo, ivAvatar, llWeek,
                    rvWeek, tlSport, tvLevel, tvTitle, tvTitleSportWeek, tvUsername, vpTimer);
        }
        // getResourceName gives the full package:type/entry form, so the message ends with
        // something like id/vp_timer, which lets the missing view be found in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
