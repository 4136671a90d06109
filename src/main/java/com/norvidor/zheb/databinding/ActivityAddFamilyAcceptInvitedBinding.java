/*
 * Binds the views of the activity_add_family_accept_invited layout to typed final fields, so
 * callers reach them without their own findViewById calls. A caller either inflates the layout
 * through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up sixteen children by id in a fixed order and wraps
 * the family circle intro child in its own nested binding. It builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the first absent id.
 */
package com.norvidor.zheb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ImageCircleView;

public final class ActivityAddFamilyAcceptInvitedBinding implements ViewBinding {
    /**
     * Root of the layout, handed out by getRoot; bind casts the passed view to RelativeLayout, so
     * a root of any other class fails there with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnInvitedReject;

    @NonNull
    public final Button btnInvitedSure;

    @NonNull
    public final ImageCircleView ivAcceptInvitedAvatar;

    @NonNull
    public final ImageView ivChange;

    @NonNull
    public final ImageCircleView ivInvitedAvatar;

    @NonNull
    public final LinearLayout layoutAcceptInvitedInfo;

    /**
     * Holds the nested binding made from the included intro view rather than the raw view, so that
     * subtree's own children are reached through it.
     */
    @NonNull
    public final LayoutFamilyCircleIntroBinding layoutFamilyCircleIntro;

    @NonNull
    public final RelativeLayout layoutIntro;

    @NonNull
    public final LinearLayout layoutInvitedInfo;

    @NonNull
    public final TextView tvAllowSeeHealthRecord;

    @NonNull
    public final TextView tvInvitedAcceptFamilyCall;

    @NonNull
    public final TextView tvInvitedAcceptNickName;

    @NonNull
    public final TextView tvInvitedFamilyCall;

    @NonNull
    public final TextView tvInvitedNickName;

    @NonNull
    public final TextView tvInvitedTime;

    @NonNull
    public final TextView tvInvitedTips;

    /**
     * Private, so instances come only from bind, which has already rejected every null lookup
     * before calling it.
     */
    private ActivityAddFamilyAcceptInvitedBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnInvitedReject, @NonNull Button btnInvitedSure,
            @NonNull ImageCircleView ivAcceptInvitedAvatar, @NonNull ImageView ivChange,
            @NonNull ImageCircleView ivInvitedAvatar,
            @NonNull LinearLayout layoutAcceptInvitedInfo,
            @NonNull LayoutFamilyCircleIntroBinding layoutFamilyCircleIntro,
            @NonNull RelativeLayout layoutIntro, @NonNull LinearLayout layoutInvitedInfo,
            @NonNull TextView tvAllowSeeHealthRecord, @NonNull TextView tvInvitedAcceptFamilyCall,
            @NonNull TextView tvInvitedAcceptNickName, @NonNull TextView tvInvitedFamilyCall,
            @NonNull TextView tvInvitedNickName, @NonNull TextView tvInvitedTime,
            @NonNull TextView tvInvitedTips) {
        this.rootView = rootView;
        this.btnInvitedReject = btnInvitedReject;
        this.btnInvitedSure = btnInvitedSure;
        this.ivAcceptInvitedAvatar = ivAcceptInvitedAvatar;
        this.ivChange = ivChange;
        this.ivInvitedAvatar = ivInvitedAvatar;
        this.layoutAcceptInvitedInfo = layoutAcceptInvitedInfo;
        this.layoutFamilyCircleIntro = layoutFamilyCircleIntro;
        this.layoutIntro = layoutIntro;
        this.layoutInvitedInfo = layoutInvitedInfo;
        this.tvAllowSeeHealthRecord = tvAllowSeeHealthRecord;
        this.tvInvitedAcceptFamilyCall = tvInvitedAcceptFamilyCall;
        this.tvInvitedAcceptNickName = tvInvitedAcceptNickName;
        this.tvInvitedFamilyCall = tvInvitedFamilyCall;
        this.tvInvitedNickName = tvInvitedNickName;
        this.tvInvitedTime = tvInvitedTime;
        this.tvInvitedTips = tvInvitedTips;
    }

    /**
     * Returns the exact view given to bind; on the inflate path that is the layout root, never the
     * parent it may have been added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no parent-derived layout
     * params; the caller must attach it, for instance through setContentView.
     */
    @NonNull
    public static ActivityAddFamilyAcceptInvitedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddFamilyAcceptInvitedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params, while the false flag
        // makes it return the layout root itself; with true it would return the parent, and bind
        // would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_add_family_accept_invited, parent, false);
        // Attaching by hand after inflating keeps root pointing at the layout root; a true flag
        // with a null parent fails here with NullPointerException, so callers passing true must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddFamilyAcceptInvitedBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so after a break it identifies the view that was
        // absent.
        int id;
        // Any failed lookup breaks out of this labelled block to the throw below and skips
        // construction; because lookups run in a fixed order, the first absent id is the one
        // reported.
        missingId: {
            id = R.id.btn_invited_reject;
            // findChildViewById returns null when no view with this id is found under rootView; a
            // view with the id but of another class fails at this assignment with
            // ClassCastException.
            Button btnInvitedReject = ViewBindings.findChildViewById(rootView, id);
            if (btnInvitedReject == null) {
                break missingId;
            }

            id = R.id.btn_invited_sure;
            Button btnInvitedSure = ViewBindings.findChildViewById(rootView, id);
            if (btnInvitedSure == null) {
                break missingId;
            }

            id = R.id.iv_accept_invited_avatar;
            ImageCircleView ivAcceptInvitedAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAcceptInvitedAvatar == null) {
                break missingId;
            }

            id = R.id.iv_change;
            ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
            if (ivChange == null) {
                break missingId;
            }

            id = R.id.iv_invited_avatar;
            ImageCircleView ivInvitedAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivInvitedAvatar == null) {
                break missingId;
            }

            id = R.id.layout_accept_invited_info;
            LinearLayout layoutAcceptInvitedInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAcceptInvitedInfo == null) {
                break missingId;
            }

            id = R.id.layout_family_circle_intro;
            View layoutFamilyCircleIntro = ViewBindings.findChildViewById(rootView, id);
            if (layoutFamilyCircleIntro == null) {
                break missingId;
            }
            // The include is wrapped before the remaining lookups run, so if a later id is absent,
            // this nested binding is built and then simply dropped.
            LayoutFamilyCircleIntroBinding binding_layoutFamilyCircleIntro = LayoutFamilyCircleIntroBinding.bind(layoutFamilyCircleIntro);

            id = R.id.layout_intro;
            RelativeLayout layoutIntro = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntro == null) {
                break missingId;
            }

            id = R.id.layout_invited_info;
            LinearLayout layoutInvitedInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInvitedInfo == null) {
                break missingId;
            }

            id = R.id.tv_allow_see_health_record;
            TextView tvAllowSeeHealthRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvAllowSeeHealthRecord == null) {
                break missingId;
            }

            id = R.id.tv_invited_accept_family_call;
            TextView tvInvitedAcceptFamilyCall = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedAcceptFamilyCall == null) {
                break missingId;
            }

            id = R.id.tv_invited_accept_nick_name;
            TextView tvInvitedAcceptNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedAcceptNickName == null) {
                break missingId;
            }

            id = R.id.tv_invited_family_call;
            TextView tvInvitedFamilyCall = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedFamilyCall == null) {
                break missingId;
            }

            id = R.id.tv_invited_nick_name;
            TextView tvInvitedNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedNickName == null) {
                break missingId;
            }

            id = R.id.tv_invited_time;
            TextView tvInvitedTime = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedTime == null) {
                break missingId;
            }

            id = R.id.tv_invited_tips;
            TextView tvInvitedTips = ViewBindings.findChildViewById(rootView, id);
            if (tvInvitedTips == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned a view.
            return new ActivityAddFamilyAcceptInvitedBinding((RelativeLayout) rootView, btnInvitedReject, btnInvitedSure, ivAcceptInvitedAvatar, ivChange, ivInvitedAvatar, layoutAcceptInvitedInfo, binding_layoutFamilyCircleIntro, layoutIntro, layoutInvitedInfo, tvAllowSeeHealthRecord, tvInvitedAcceptFamilyCall, tvInvitedAcceptNickName, tvInvitedFamilyCall, tvInvitedNickName, tvInvitedTime, tvInvitedTips);
        }
        // getResourceName yields the package:type/entry form; for example, a layout lacking
        // btn_invited_sure produces "Missing required view with ID:
        // <package>:id/btn_invited_sure".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
