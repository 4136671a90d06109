/*
 * Wraps RealNameView with a yellow notice line and a red error line. It decides whether the phone
 * row shows, fills in a cached phone, and validates input before a submit. RealNameDialog calls
 * bindInfo when it binds a user, then canSubmit and getRealName on submit, and release on dismiss.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.module.drug.rx.IdCardUtils;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.CertificatesType;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;

public class RealNameContainerView extends FrameLayout {
    private TextView yellowTip;
    private TextView redTip;
    private RealNameView realNameView;

    public RealNameContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * The inflated layout must contain these three ids; the views are looked up once and reused by
     * every method.
     */
    private void initView() {
        inflate(getContext(), R.layout.hh_sdk_real_name_view_container_new_layout, this);
        yellowTip = findViewById(R.id.tv_hh_yellow_bg_tip);
        redTip = findViewById(R.id.tv_hh_red_tip);
        realNameView = findViewById(R.id.hh_real_name_view);
    }

    public void bindInfo(RealNamePreData realNamePreData) {
        HHUser hhUser = Caches.getUserInfo(getContext());
        // The phone row stays visible only when neither the prefill data nor the cached user has a
        // phone number; otherwise it is hidden.
        if (TextUtils.isEmpty(realNamePreData.phoneNum) && (hhUser == null || TextUtils.isEmpty(hhUser.phoneNum))) {
            hidePhoneLayout(false);
        } else {
            hidePhoneLayout(true);
        }
        // The form is cleared before binding, so old input does not linger in fields bindInfo
        // leaves empty, such as the ID number.
        realNameView.clear();
        realNameView.bindInfo(realNamePreData);
    }

    /**
     * Validates the data from getRealName, so a cached phone can satisfy the phone checks even
     * when the phone field is empty.
     */
    public boolean canSubmit() {
        return canSubmit(getRealName());
    }

    public RealName getRealName() {
        RealName realName = realNameView.getRealName();
        // When the form gave no phone, for example because the row is hidden, the cached phone is
        // filled in so the request still carries a number.
        if (TextUtils.isEmpty(realName.phoneNum)) {
            realName.phoneNum = Caches.getPhone(getContext());
        }
        return realName;
    }

    public void hidePhoneLayout(boolean isHide) {
        realNameView.hidePhoneLayout(isHide);
    }

    public void release() {
        realNameView.release();
    }

    public void sendUI() {
        showRedTip(null);
    }

    public void showRedTip(String msg) {
        // A null or empty message hides the line; the text is set either way.
        redTip.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
        redTip.setText(msg);
    }

    public void showYellowTip(String msg) {
        yellowTip.setVisibility(TextUtils.isEmpty(msg) ? GONE : VISIBLE);
        yellowTip.setText(msg);
    }

    /**
     * The checks run in a fixed order and stop at the first failure, whose message shows in red:
     * name, ID number, phone present while the row shows, ID format for ID_CARD only, then a phone
     * length of at least 6. So "12345" fails the last check and "123456" passes it. Passing every
     * check clears the red line.
     */
    public boolean canSubmit(RealName realName) {
        if (TextUtils.isEmpty(realName.name)) {
            showRedTip(getContext().getString(R.string.hp_real_name_name_tips));
            return false;
        }
        if (TextUtils.isEmpty(realName.idCard)) {
            showRedTip(getContext().getString(R.string.hp_real_name_id_card_empty_tips));
            return false;
        }

        if (realNameView.phoneLayoutIsShow() && TextUtils.isEmpty(realName.phoneNum)) {
            showRedTip(getContext().getString(R.string.hp_real_name_phone_empty_tips));
            return false;
        }
        if (TextUtils.equals(realName.cardType, CertificatesType.ID_CARD) && !IdCardUtils.checkIdCardNum(realName.idCard)) {
            showRedTip(getContext().getString(R.string.hp_id_card_active_error));
            return false;
        }
        if (realNameView.phoneLayoutIsShow()) {
            if (TextUtils.isEmpty(realName.phoneNum) || realName.phoneNum.length() < 6) {
                showRedTip(getContext().getString(R.string.hp_real_name_phone_error_tips));
                return false;
            }
        }

        sendUI();
        return true;
    }
}
