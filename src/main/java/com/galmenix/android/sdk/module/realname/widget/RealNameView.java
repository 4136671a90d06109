/*
 * Form with name, ID-number and phone fields plus a summary line. bindInfo fills the summary and
 * prefills name and phone. getRealName copies the field text into one RealName object that is kept
 * across calls. hidePhoneLayout sets the phone row's visibility, which RealNameContainerView
 * checks before it validates the phone.
 */
package com.galmenix.android.sdk.module.realname.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.drug.rx.RealName;
import com.galmenix.android.sdk.module.realname.CertificatesType;
import com.galmenix.android.sdk.module.realname.RealNameHelper;
import com.galmenix.android.sdk.module.realname.data.RealNamePreData;
import com.galmenix.android.sdk.uikit.widget.HHClearEditText;

public class RealNameView extends FrameLayout {
    private TextView tvName;
    private HHClearEditText etRealName;
    private HHClearEditText etIdCard;
    private HHClearEditText etPhone;
    private LinearLayout layoutPhone;
    /**
     * Created by bindInfo when a phone is known, or on demand by getRealName; later calls update
     * and return this same object.
     */
    private RealName realNameData = null;

    public RealNameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_sdk_real_name_view_new_layout, this);
        tvName = findViewById(R.id.tv_hh_name);
        etRealName = findViewById(R.id.et_hh_real_name);
        etIdCard = findViewById(R.id.et_hh_card_no);
        etPhone = findViewById(R.id.et_hh_phone);
        layoutPhone = findViewById(R.id.layout_hh_phone);
    }

    /**
     * Null input is ignored and leaves the form as it was.
     */
    public void bindInfo(RealNamePreData realNamePreData) {
        if (realNamePreData == null) return;
        if (tvName != null) {
            // Builds a line such as "Li | Male | 30", using the placeholder text for null parts.
            // The relation is added in parentheses when the cached user is not the main account.
            StringBuilder sb = new StringBuilder();
            RealNameHelper.appendInfo(sb, RealNameHelper.getNotNullStr(getContext(), realNamePreData.name));
            RealNameHelper.appendInfo(sb, RealNameHelper.getNotNullStr(getContext(), realNamePreData.sex));
            RealNameHelper.appendInfo(sb, RealNameHelper.getNotNullStr(getContext(), realNamePreData.age));
            if (!Caches.getUserInfo(getContext()).isAccount) {
                sb.append(" (" + RealNameHelper.getRelation(getContext(), realNamePreData.relation, realNamePreData.pid) + ")");
            }
            tvName.setText(sb);
        }

        if (etPhone != null && !TextUtils.isEmpty(realNamePreData.phoneNum)) {
            // This tests the field's own visibility, not the row visibility that hidePhoneLayout
            // changes.
            if(etPhone.getVisibility()==View.VISIBLE) {
                etPhone.setText(realNamePreData.phoneNum);
            }
        }

        if (etRealName != null && !TextUtils.isEmpty(realNamePreData.name)) {
            etRealName.setText(realNamePreData.name);
        }
        // A known phone replaces realNameData with a new object holding only that number, so
        // getRealName returns the phone even when the field is not read. With no phone, any
        // earlier object is kept.
        if (!TextUtils.isEmpty(realNamePreData.phoneNum)) {
            realNameData = new RealName();
            realNameData.phoneNum = realNamePreData.phoneNum;
        }
    }

    /**
     * Only the views are emptied; realNameData is left as is, so a phone from an earlier bind
     * stays in it.
     */
    public void clear() {
        if (tvName != null) {
            tvName.setText("");
        }
        if (etRealName != null) {
            etRealName.setText("");
        }
        if (etIdCard != null) {
            etIdCard.setText("");
        }
        if (etPhone != null) {
            etPhone.setText("");
        }
    }

    /**
     * Name and ID number are overwritten on every call. The phone is overwritten only when the
     * field itself is visible. cardType is always ID_CARD, so RealNameContainerView always applies
     * the ID-format check.
     */
    public RealName getRealName() {
        if (realNameData == null) {
            realNameData = new RealName();
        }
        if (etRealName != null && etRealName.getText() != null) {
            realNameData.name = etRealName.getText().toString();
        }
        if (etIdCard != null && etIdCard.getText() != null
                ) {
            realNameData.idCard = etIdCard.getText().toString();
        }
        if (etPhone != null
                && etPhone.getVisibility() == View.VISIBLE
        ) {
            if (etPhone.getText() != null) {
                realNameData.phoneNum = etPhone.getText().toString();
            }
        }

        realNameData.cardType = CertificatesType.ID_CARD;
        return realNameData;
    }

    public void hidePhoneLayout(boolean hide) {
        layoutPhone.setVisibility(hide ? GONE : VISIBLE);
    }

    public boolean phoneLayoutIsShow() {
        return layoutPhone.getVisibility() == VISIBLE;
    }

    /**
     * Does nothing; RealNameContainerView.release and RealNameDialog.dismiss still call it.
     */
    public void release() {
    }
}
