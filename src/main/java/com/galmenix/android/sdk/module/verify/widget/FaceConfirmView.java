/*
 * Custom view showing the name and ID card of the person to face-verify, with an optional toggle
 * between the user and a guardian. loadConfirmData binds an HHUserPro and resets to user mode. The
 * guardian button then flips mISGuardianVerify and swaps the displayed name, ID and button label.
 * The start button reports the current mode to the registered OnFaceVerifyListener. Data must be
 * bound before the guardian button is tapped, since switching reads mUserPro directly.
 */
package com.galmenix.android.sdk.module.verify.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.uikit.widget.HHTips;

public class FaceConfirmView extends FrameLayout {

    private TextView mNameView;
    private TextView mIdCardView;
    private TextView mFaceVerifyTip;
    private HHUserPro mUserPro;

    private final HHTips mTips = new HHTips();
    private Button mGuardianFaceVerifyBtn;
    //默认用的是用户，用户代监练模式修改为代监护人
    private boolean mISGuardianVerify = false;

    private OnFaceVerifyListener mOnStartListener;


    /**
     * Receives true when the guardian, not the user, is the one to verify.
     */
    public interface OnFaceVerifyListener {
        void onStart(boolean isGuardian);
    }


    public FaceConfirmView(@NonNull Context context) {
        super(context);
        initView();
    }

    public FaceConfirmView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.hh_face_verify_info_layout, this);
        this.mNameView = findViewById(R.id.hh_name);
        this.mIdCardView = findViewById(R.id.hh_id_card_text);
        this.mFaceVerifyTip = findViewById(R.id.hh_face_verify_tip);
        View beginFace = findViewById(R.id.hh_start_face_verify);
        beginFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the mode at click time; with no listener registered, the click does
                // nothing.
                if (mOnStartListener != null) mOnStartListener.onStart(mISGuardianVerify);
            }
        });
        this.mGuardianFaceVerifyBtn = findViewById(R.id.hh_guardian_face_verify);
        this.mGuardianFaceVerifyBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switchGuardianShow();
            }
        });
    }

    /**
     * Each call flips the mode. The button label then names the other person: in guardian mode it
     * offers the user's own verification.
     */
    private void switchGuardianShow() {
        this.mISGuardianVerify = !mISGuardianVerify;
        if (this.mNameView != null)
            this.mNameView.setText(mISGuardianVerify ? mUserPro.getGuardianName() : mUserPro.getVerifyName());
        if (this.mIdCardView != null)
            this.mIdCardView.setText(mISGuardianVerify ? mUserPro.getGuardianCardInfo() : mUserPro.getVerifyIdCard());

        this.mGuardianFaceVerifyBtn.setText(mISGuardianVerify ? getContext().getString(R.string.hh_self_face_verify_btn_title, mUserPro.getVerifyName()) :
                getContext().getString(R.string.hh_guardian_face_verify_btn_title, mUserPro.getGuardianName()));


    }

    private void bindData(HHUserPro userPro) {
        if (userPro == null) return;
        this.mUserPro = userPro;
        // Rebinding always returns to user mode, so the displayed text and the flag stay in step.
        this.mISGuardianVerify = false;
        if (this.mNameView != null) this.mNameView.setText(userPro.getVerifyName());
        if (this.mIdCardView != null) this.mIdCardView.setText(userPro.getVerifyIdCard());
        // The guardian button and tip are set visible only when both the guardian name and card
        // info are non-empty; this method never sets them hidden.
        if (!TextUtils.isEmpty(userPro.getGuardianName()) && !TextUtils.isEmpty(userPro.getGuardianCardInfo())) {
            this.mGuardianFaceVerifyBtn.setText(getContext().getString(R.string.hh_guardian_face_verify_btn_title, userPro.getGuardianName()));
            this.mGuardianFaceVerifyBtn.setVisibility(VISIBLE);
            this.mFaceVerifyTip.setVisibility(VISIBLE);
        }

    }

    /**
     * Replaces any previously set listener; only one is kept.
     */
    public void addOnStartListener(OnFaceVerifyListener listener) {
        this.mOnStartListener = listener;
    }

    //获取当前绑定的用户信息
    public HHUserPro getUserInfo() {
        // Null until a non-null profile has been bound.
        return mUserPro;
    }

    public void loadConfirmData(HHUserPro userPro) {
        this.bindData(userPro);
    }


}
