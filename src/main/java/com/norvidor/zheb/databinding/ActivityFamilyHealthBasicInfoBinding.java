/*
 * Holds typed references to the views of the activity_family_health_basic_info layout, so callers
 * can reach each one without looking up ids again. Instances come only from bind, either called
 * directly or through one of the two inflate overloads. inflate turns the layout resource into a
 * view tree. bind then looks up every required id in a fixed order and stops at the first one it
 * cannot find. When every lookup succeeds, the found views pass through the private constructor
 * into final public fields, and the root LinearLayout is kept for getRoot. A missing view ends
 * binding with a NullPointerException naming that view's resource id, so a partly filled binding
 * is never returned.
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
import com.norvidor.zheb.view.ImageCircleView;

/**
 * Implements ViewBinding, whose only required method here is getRoot. Every other field is public
 * and final, set once by the constructor and never reassigned.
 */
public final class ActivityFamilyHealthBasicInfoBinding implements ViewBinding {

    /**
     * The top of the inflated tree. It is private and reached through getRoot, which returns it as
     * a LinearLayout rather than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found under account_head_portrait and stored as an ImageCircleView. bind assigns it from the
     * generic findChildViewById result with no explicit cast, so a view of an incompatible class
     * under that id fails at the assignment with a ClassCastException.
     */
    @NonNull
    public final ImageCircleView accountHeadPortrait;

    /**
     * Image views come in Right and Tip pairs, one pair each for age, avatar, degree, height,
     * marriage, name, nickname, phone, relation, sex, weight and work. The height Tip field is
     * ivHeighTip, following its iv_heigh_tip id.
     */
    @NonNull
    public final ImageView ivAgeRight;

    @NonNull
    public final ImageView ivAgeTip;

    @NonNull
    public final ImageView ivAvatarRight;

    @NonNull
    public final ImageView ivAvatarTip;

    @NonNull
    public final ImageView ivDegreeRight;

    @NonNull
    public final ImageView ivDegreeTip;

    @NonNull
    public final ImageView ivHeighTip;

    @NonNull
    public final ImageView ivHeightRight;

    @NonNull
    public final ImageView ivMarriageRight;

    @NonNull
    public final ImageView ivMarriageTip;

    @NonNull
    public final ImageView ivNameRight;

    @NonNull
    public final ImageView ivNameTip;

    @NonNull
    public final ImageView ivNicknameRight;

    @NonNull
    public final ImageView ivNicknameTip;

    @NonNull
    public final ImageView ivPhoneRight;

    @NonNull
    public final ImageView ivPhoneTip;

    @NonNull
    public final ImageView ivRelationRight;

    @NonNull
    public final ImageView ivRelationTip;

    @NonNull
    public final ImageView ivSexRight;

    @NonNull
    public final ImageView ivSexTip;

    @NonNull
    public final ImageView ivWeightRight;

    @NonNull
    public final ImageView ivWeightTip;

    @NonNull
    public final ImageView ivWorkRight;

    @NonNull
    public final ImageView ivWorkTip;
    /**
     * Row containers. Each is a RelativeLayout except the three Sep fields, which are
     * LinearLayouts. If a view's class changes in the layout, the field type, the constructor
     * parameter and the matching variable in bind must change with it.
     */
    @NonNull
    public final RelativeLayout layoutAge;
    @NonNull
    public final RelativeLayout layoutAvatar;
    @NonNull
    public final RelativeLayout layoutDegree;
    @NonNull
    public final RelativeLayout layoutHeight;
    @NonNull
    public final RelativeLayout layoutMarriage;
    @NonNull
    public final RelativeLayout layoutName;
    /**
     * One of three LinearLayout fields ending in Sep, for name, nickname and relation. They are
     * looked up and checked like every other view, so removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final LinearLayout layoutNameSep;
    @NonNull
    public final RelativeLayout layoutNickname;
    @NonNull
    public final LinearLayout layoutNicknameSep;
    @NonNull
    public final RelativeLayout layoutPhone;
    @NonNull
    public final RelativeLayout layoutRelation;
    @NonNull
    public final LinearLayout layoutRelationSep;
    @NonNull
    public final RelativeLayout layoutSex;
    @NonNull
    public final RelativeLayout layoutWeight;
    @NonNull
    public final RelativeLayout layoutWorkProperty;

    /**
     * Text views come in Tip and Values pairs for every row except avatar, which has image fields
     * and accountHeadPortrait but no text pair.
     */
    @NonNull
    public final TextView tvAgeTip;

    @NonNull
    public final TextView tvAgeValues;

    @NonNull
    public final TextView tvDegreeTip;

    @NonNull
    public final TextView tvDegreeValues;

    @NonNull
    public final TextView tvHeightTip;

    @NonNull
    public final TextView tvHeightValues;

    @NonNull
    public final TextView tvMarriageTip;

    @NonNull
    public final TextView tvMarriageValues;

    @NonNull
    public final TextView tvNameTip;

    @NonNull
    public final TextView tvNameValues;

    @NonNull
    public final TextView tvNicknameTip;

    @NonNull
    public final TextView tvNicknameValues;

    @NonNull
    public final TextView tvPhoneTip;

    @NonNull
    public final TextView tvPhoneValues;

    @NonNull
    public final TextView tvRelationTip;

    @NonNull
    public final TextView tvRelationValues;

    @NonNull
    public final TextView tvSexTip;

    @NonNull
    public final TextView tvSexValues;

    @NonNull
    public final TextView tvWeightTip;

    @NonNull
    public final TextView tvWeightValues;

    @NonNull
    public final TextView tvWorkTip;

    @NonNull
    public final TextView tvWorkValues;

    /**
     * Private, so bind is the only way to get an instance. It copies each argument into its field
     * and does no null checks of its own, because bind has already rejected any missing view
     * before calling it.
     */
    private ActivityFamilyHealthBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageCircleView accountHeadPortrait, @NonNull ImageView ivAgeRight, @NonNull ImageView ivAgeTip, @NonNull ImageView ivAvatarRight, @NonNull ImageView ivAvatarTip, @NonNull ImageView ivDegreeRight, @NonNull ImageView ivDegreeTip, @NonNull ImageView ivHeighTip, @NonNull ImageView ivHeightRight, @NonNull ImageView ivMarriageRight, @NonNull ImageView ivMarriageTip, @NonNull ImageView ivNameRight, @NonNull ImageView ivNameTip, @NonNull ImageView ivNicknameRight, @NonNull ImageView ivNicknameTip, @NonNull ImageView ivPhoneRight, @NonNull ImageView ivPhoneTip, @NonNull ImageView ivRelationRight, @NonNull ImageView ivRelationTip, @NonNull ImageView ivSexRight, @NonNull ImageView ivSexTip, @NonNull ImageView ivWeightRight, @NonNull ImageView ivWeightTip, @NonNull ImageView ivWorkRight, @NonNull ImageView ivWorkTip, @NonNull RelativeLayout layoutAge, @NonNull RelativeLayout layoutAvatar, @NonNull RelativeLayout layoutDegree, @NonNull RelativeLayout layoutHeight, @NonNull RelativeLayout layoutMarriage, @NonNull RelativeLayout layoutName, @NonNull LinearLayout layoutNameSep, @NonNull RelativeLayout layoutNickname, @NonNull LinearLayout layoutNicknameSep, @NonNull RelativeLayout layoutPhone, @NonNull RelativeLayout layoutRelation, @NonNull LinearLayout layoutRelationSep, @NonNull RelativeLayout layoutSex, @NonNull RelativeLayout layoutWeight, @NonNull RelativeLayout layoutWorkProperty, @NonNull TextView tvAgeTip, @NonNull TextView tvAgeValues, @NonNull TextView tvDegreeTip, @NonNull TextView tvDegreeValues, @NonNull TextView tvHeightTip, @NonNull TextView tvHeightValues, @NonNull TextView tvMarriageTip, @NonNull TextView tvMarriageValues, @NonNull TextView tvNameTip, @NonNull TextView tvNameValues, @NonNull TextView tvNicknameTip, @NonNull TextView tvNicknameValues, @NonNull TextView tvPhoneTip, @NonNull TextView tvPhoneValues, @NonNull TextView tvRelationTip, @NonNull TextView tvRelationValues, @NonNull TextView tvSexTip, @NonNull TextView tvSexValues, @NonNull TextView tvWeightTip, @NonNull TextView tvWeightValues, @NonNull TextView tvWorkTip, @NonNull TextView tvWorkValues) {
        this.rootView = rootView;
        this.accountHeadPortrait = accountHeadPortrait;
        this.ivAgeRight = ivAgeRight;
        this.ivAgeTip = ivAgeTip;
        this.ivAvatarRight = ivAvatarRight;
        this.ivAvatarTip = ivAvatarTip;
        this.ivDegreeRight = ivDegreeRight;
        this.ivDegreeTip = ivDegreeTip;
        this.ivHeighTip = ivHeighTip;
        this.ivHeightRight = ivHeightRight;
        this.ivMarriageRight = ivMarriageRight;
        this.ivMarriageTip = ivMarriageTip;
        this.ivNameRight = ivNameRight;
        this.ivNameTip = ivNameTip;
        this.ivNicknameRight = ivNicknameRight;
        this.ivNicknameTip = ivNicknameTip;
        this.ivPhoneRight = ivPhoneRight;
        this.ivPhoneTip = ivPhoneTip;
        this.ivRelationRight = ivRelationRight;
        this.ivRelationTip = ivRelationTip;
        this.ivSexRight = ivSexRight;
        this.ivSexTip = ivSexTip;
        this.ivWeightRight = ivWeightRight;
        this.ivWeightTip = ivWeightTip;
        this.ivWorkRight = ivWorkRight;
        this.ivWorkTip = ivWorkTip;
        this.layoutAge = layoutAge;
        this.layoutAvatar = layoutAvatar;
        this.layoutDegree = layoutDegree;
        this.layoutHeight = layoutHeight;
        this.layoutMarriage = layoutMarriage;
        this.layoutName = layoutName;
        this.layoutNameSep = layoutNameSep;
        this.layoutNickname = layoutNickname;
        this.layoutNicknameSep = layoutNicknameSep;
        this.layoutPhone = layoutPhone;
        this.layoutRelation = layoutRelation;
        this.layoutRelationSep = layoutRelationSep;
        this.layoutSex = layoutSex;
        this.layoutWeight = layoutWeight;
        this.layoutWorkProperty = layoutWorkProperty;
        this.tvAgeTip = tvAgeTip;
        this.tvAgeValues = tvAgeValues;
        this.tvDegreeTip = tvDegreeTip;
        this.tvDegreeValues = tvDegreeValues;
        this.tvHeightTip = tvHeightTip;
        this.tvHeightValues = tvHeightValues;
        this.tvMarriageTip = tvMarriageTip;
        this.tvMarriageValues = tvMarriageValues;
        this.tvNameTip = tvNameTip;
        this.tvNameValues = tvNameValues;
        this.tvNicknameTip = tvNicknameTip;
        this.tvNicknameValues = tvNicknameValues;
        this.tvPhoneTip = tvPhoneTip;
        this.tvPhoneValues = tvPhoneValues;
        this.tvRelationTip = tvRelationTip;
        this.tvRelationValues = tvRelationValues;
        this.tvSexTip = tvSexTip;
        this.tvSexValues = tvSexValues;
        this.tvWeightTip = tvWeightTip;
        this.tvWeightValues = tvWeightValues;
        this.tvWorkTip = tvWorkTip;
        this.tvWorkValues = tvWorkValues;
    }

    /**
     * Returns the same object that was passed to bind, after its cast to LinearLayout, so repeated
     * calls give the same instance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false). With no parent, the inflated root gets no
     * layout params from a parent and stays unattached until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityFamilyHealthBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because it is the view the root gets added to.
     */
    @NonNull
    public static ActivityFamilyHealthBasicInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the call returns the layout's own root
        // rather than parent, which is the view bind needs. parent is still passed so that the
        // root's layout params are generated for that container.
        View root = inflater.inflate(R.layout.activity_family_health_basic_info, parent, false);
        // Attachment is done by hand after inflation, so the view added to parent is the same root
        // that bind then receives.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces here as the exception thrown by bind. When attachToParent was
        // true, the root has already been added to parent by then and stays there.
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains every required id. rootView must itself be a
     * LinearLayout because the final step casts it, and a different root class throws
     * ClassCastException only after all the lookups have passed.
     */
    @NonNull
    public static ActivityFamilyHealthBasicInfoBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup break past the return and reach the error code
        // below. id always holds the id of the lookup that just ran, so after a break it names the
        // first missing view in this order.
        missingId: {
            // First lookup. ViewBindings.findChildViewById returns null when no view with this id
            // is found under rootView, and that null is the only failure tested for.
            id = R.id.account_head_portrait;
            ImageCircleView accountHeadPortrait = ViewBindings.findChildViewById(rootView, id);
            if (accountHeadPortrait == null) {
                break missingId;
            }

            id = R.id.iv_age_right;
            ImageView ivAgeRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAgeRight == null) {
                break missingId;
            }

            id = R.id.iv_age_tip;
            ImageView ivAgeTip = ViewBindings.findChildViewById(rootView, id);
            if (ivAgeTip == null) {
                break missingId;
            }

            id = R.id.iv_avatar_right;
            ImageView ivAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarRight == null) {
                break missingId;
            }

            id = R.id.iv_avatar_tip;
            ImageView ivAvatarTip = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarTip == null) {
                break missingId;
            }

            id = R.id.iv_degree_right;
            ImageView ivDegreeRight = ViewBindings.findChildViewById(rootView, id);
            if (ivDegreeRight == null) {
                break missingId;
            }

            id = R.id.iv_degree_tip;
            ImageView ivDegreeTip = ViewBindings.findChildViewById(rootView, id);
            if (ivDegreeTip == null) {
                break missingId;
            }

            // Uses R.id.iv_heigh_tip, the id the field ivHeighTip follows. The layout must declare
            // exactly this id, or this lookup returns null and bind throws with iv_heigh_tip in
            // the message.
            id = R.id.iv_heigh_tip;
            ImageView ivHeighTip = ViewBindings.findChildViewById(rootView, id);
            if (ivHeighTip == null) {
                break missingId;
            }

            id = R.id.iv_height_right;
            ImageView ivHeightRight = ViewBindings.findChildViewById(rootView, id);
            if (ivHeightRight == null) {
                break missingId;
            }

            id = R.id.iv_marriage_right;
            ImageView ivMarriageRight = ViewBindings.findChildViewById(rootView, id);
            if (ivMarriageRight == null) {
                break missingId;
            }

            id = R.id.iv_marriage_tip;
            ImageView ivMarriageTip = ViewBindings.findChildViewById(rootView, id);
            if (ivMarriageTip == null) {
                break missingId;
            }

            id = R.id.iv_name_right;
            ImageView ivNameRight = ViewBindings.findChildViewById(rootView, id);
            if (ivNameRight == null) {
                break missingId;
            }

            id = R.id.iv_name_tip;
            ImageView ivNameTip = ViewBindings.findChildViewById(rootView, id);
            if (ivNameTip == null) {
                break missingId;
            }

            id = R.id.iv_nickname_right;
            ImageView ivNicknameRight = ViewBindings.findChildViewById(rootView, id);
            if (ivNicknameRight == null) {
                break missingId;
            }

            id = R.id.iv_nickname_tip;
            ImageView ivNicknameTip = ViewBindings.findChildViewById(rootView, id);
            if (ivNicknameTip == null) {
                break missingId;
            }

            id = R.id.iv_phone_right;
            ImageView ivPhoneRight = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneRight == null) {
                break missingId;
            }

            id = R.id.iv_phone_tip;
            ImageView ivPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneTip == null) {
                break missingId;
            }

            id = R.id.iv_relation_right;
            ImageView ivRelationRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationRight == null) {
                break missingId;
            }

            id = R.id.iv_relation_tip;
            ImageView ivRelationTip = ViewBindings.findChildViewById(rootView, id);
            if (ivRelationTip == null) {
                break missingId;
            }

            id = R.id.iv_sex_right;
            ImageView ivSexRight = ViewBindings.findChildViewById(rootView, id);
            if (ivSexRight == null) {
                break missingId;
            }

            id = R.id.iv_sex_tip;
            ImageView ivSexTip = ViewBindings.findChildViewById(rootView, id);
            if (ivSexTip == null) {
                break missingId;
            }

            id = R.id.iv_weight_right;
            ImageView ivWeightRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightRight == null) {
                break missingId;
            }

            id = R.id.iv_weight_tip;
            ImageView ivWeightTip = ViewBindings.findChildViewById(rootView, id);
            if (ivWeightTip == null) {
                break missingId;
            }

            id = R.id.iv_work_right;
            ImageView ivWorkRight = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkRight == null) {
                break missingId;
            }

            id = R.id.iv_work_tip;
            ImageView ivWorkTip = ViewBindings.findChildViewById(rootView, id);
            if (ivWorkTip == null) {
                break missingId;
            }

            // Row containers are checked after all the image views. The order only decides which
            // id is reported when several are missing; when all views exist, it does not change
            // the result.
            id = R.id.layout_age;
            RelativeLayout layoutAge = ViewBindings.findChildViewById(rootView, id);
            if (layoutAge == null) {
                break missingId;
            }

            id = R.id.layout_avatar;
            RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAvatar == null) {
                break missingId;
            }

            id = R.id.layout_degree;
            RelativeLayout layoutDegree = ViewBindings.findChildViewById(rootView, id);
            if (layoutDegree == null) {
                break missingId;
            }

            id = R.id.layout_height;
            RelativeLayout layoutHeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeight == null) {
                break missingId;
            }

            id = R.id.layout_marriage;
            RelativeLayout layoutMarriage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMarriage == null) {
                break missingId;
            }

            id = R.id.layout_name;
            RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            // First of the Sep lookups. The result goes into a LinearLayout variable, so the view
            // under this id must be a LinearLayout or a subclass of it.
            id = R.id.layout_name_sep;
            LinearLayout layoutNameSep = ViewBindings.findChildViewById(rootView, id);
            if (layoutNameSep == null) {
                break missingId;
            }

            id = R.id.layout_nickname;
            RelativeLayout layoutNickname = ViewBindings.findChildViewById(rootView, id);
            if (layoutNickname == null) {
                break missingId;
            }

            id = R.id.layout_nickname_sep;
            LinearLayout layoutNicknameSep = ViewBindings.findChildViewById(rootView, id);
            if (layoutNicknameSep == null) {
                break missingId;
            }

            id = R.id.layout_phone;
            RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (layoutPhone == null) {
                break missingId;
            }

            id = R.id.layout_relation;
            RelativeLayout layoutRelation = ViewBindings.findChildViewById(rootView, id);
            if (layoutRelation == null) {
                break missingId;
            }

            id = R.id.layout_relation_sep;
            LinearLayout layoutRelationSep = ViewBindings.findChildViewById(rootView, id);
            if (layoutRelationSep == null) {
                break missingId;
            }

            id = R.id.layout_sex;
            RelativeLayout layoutSex = ViewBindings.findChildViewById(rootView, id);
            if (layoutSex == null) {
                break missingId;
            }

            id = R.id.layout_weight;
            RelativeLayout layoutWeight = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeight == null) {
                break missingId;
            }

            // Last container lookup before the text views begin.
            id = R.id.layout_work_property;
            RelativeLayout layoutWorkProperty = ViewBindings.findChildViewById(rootView, id);
            if (layoutWorkProperty == null) {
                break missingId;
            }

            // Text views are checked last, Tip before Values within each row.
            id = R.id.tv_age_tip;
            TextView tvAgeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeTip == null) {
                break missingId;
            }

            // Example: a layout that has tv_age_tip but lacks tv_age_values passes the previous
            // check, breaks here with id set to tv_age_values, and the exception message names
            // that resource.
            id = R.id.tv_age_values;
            TextView tvAgeValues = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeValues == null) {
                break missingId;
            }

            id = R.id.tv_degree_tip;
            TextView tvDegreeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvDegreeTip == null) {
                break missingId;
            }

            id = R.id.tv_degree_values;
            TextView tvDegreeValues = ViewBindings.findChildViewById(rootView, id);
            if (tvDegreeValues == null) {
                break missingId;
            }

            id = R.id.tv_height_tip;
            TextView tvHeightTip = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightTip == null) {
                break missingId;
            }

            id = R.id.tv_height_values;
            TextView tvHeightValues = ViewBindings.findChildViewById(rootView, id);
            if (tvHeightValues == null) {
                break missingId;
            }

            id = R.id.tv_marriage_tip;
            TextView tvMarriageTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMarriageTip == null) {
                break missingId;
            }

            id = R.id.tv_marriage_values;
            TextView tvMarriageValues = ViewBindings.findChildViewById(rootView, id);
            if (tvMarriageValues == null) {
                break missingId;
            }

            id = R.id.tv_name_tip;
            TextView tvNameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTip == null) {
                break missingId;
            }

            id = R.id.tv_name_values;
            TextView tvNameValues = ViewBindings.findChildViewById(rootView, id);
            if (tvNameValues == null) {
                break missingId;
            }

            id = R.id.tv_nickname_tip;
            TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameTip == null) {
                break missingId;
            }

            id = R.id.tv_nickname_values;
            TextView tvNicknameValues = ViewBindings.findChildViewById(rootView, id);
            if (tvNicknameValues == null) {
                break missingId;
            }

            id = R.id.tv_phone_tip;
            TextView tvPhoneTip = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTip == null) {
                break missingId;
            }

            id = R.id.tv_phone_values;
            TextView tvPhoneValues = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneValues == null) {
                break missingId;
            }

            id = R.id.tv_relation_tip;
            TextView tvRelationTip = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationTip == null) {
                break missingId;
            }

            id = R.id.tv_relation_values;
            TextView tvRelationValues = ViewBindings.findChildViewById(rootView, id);
            if (tvRelationValues == null) {
                break missingId;
            }

            id = R.id.tv_sex_tip;
            TextView tvSexTip = ViewBindings.findChildViewById(rootView, id);
            if (tvSexTip == null) {
                break missingId;
            }

            id = R.id.tv_sex_values;
            TextView tvSexValues = ViewBindings.findChildViewById(rootView, id);
            if (tvSexValues == null) {
                break missingId;
            }

            id = R.id.tv_weight_tip;
            TextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightTip == null) {
                break missingId;
            }

            id = R.id.tv_weight_values;
            TextView tvWeightValues = ViewBindings.findChildViewById(rootView, id);
            if (tvWeightValues == null) {
                break missingId;
            }

            id = R.id.tv_work_tip;
            TextView tvWorkTip = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkTip == null) {
                break missingId;
            }

            // Final lookup. Getting past this check means every field about to be set holds a
            // non-null view.
            id = R.id.tv_work_values;
            TextView tvWorkValues = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkValues == null) {
                break missingId;
            }

            // Passes the found views to the constructor in its parameter order. The arguments are
            // positional and many share a type, so swapping two ImageView or TextView names here
            // would still compile but bind the wrong views.
            return new ActivityFamilyHealthBasicInfoBinding((LinearLayout) rootView,
                    accountHeadPortrait, ivAgeRight, ivAgeTip, ivAvatarRight, ivAvatarTip,
                    ivDegreeRight, ivDegreeTip, ivHeighTip, ivHeightRight, ivMarriageRight,
                    ivMarriageTip, ivNameRight, ivNameTip, ivNicknameRight, ivNicknameTip,
                    ivPhoneRight, ivPhoneTip, ivRelationRight, ivRelationTip, ivSexRight,
                    ivSexTip, ivWeightRight, ivWeightTip, ivWorkRight, ivWorkTip,
                    layoutAge, layoutAvatar, layoutDegree, layoutHeight, layoutMarriage,
                    layoutName, layoutNameSep, layoutNickname, layoutNicknameSep, layoutPhone,
                    layoutRelation, layoutRelationSep, layoutSex, layoutWeight, layoutWorkProperty,
                    tvAgeTip, tvAgeValues, tvDegreeTip, tvDegreeValues, tvHeightTip,
                    tvHeightValues, tvMarriageTip, tvMarriageValues, tvNameTip, tvNameValues,
                    tvNicknameTip, tvNicknameValues, tvPhoneTip, tvPhoneValues, tvRelationTip,
                    tvRelationValues, tvSexTip, tvSexValues, tvWeightTip, tvWeightValues,
                    tvWorkTip, tvWorkValues);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, so the message is readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails here, at bind time, instead of later when a field is first used.
        // concat appends the resource name after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
