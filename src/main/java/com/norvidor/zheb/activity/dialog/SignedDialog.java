/*
 * Shows the daily sign-in result: beans earned, the consecutive-day streak, an optional cash red
 * packet and an optional lucky-draw button. The constructors are private, so values are stored
 * through setters, normally via Builder, and only written into the views inside show. The red
 * packet opens the coupons web page, and the lucky-draw button notifies OnLuckyDrawClickListener.
 * Each of the three buttons dismisses the dialog afterwards.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeDialog;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;

/** 签到Dialog **/
public class SignedDialog extends BaseAutoSizeDialog implements View.OnClickListener {

    private AppCompatImageButton mBtnLuckyDraw;
    private AppCompatImageView   mBtnRedPacket;
    private AppCompatTextView    mTvRedPacket;
    private ImageView            mIvClose;
    private double               mBeanCount;
    private int                  mContinuousDays;
    private double               mMoney;
    private boolean              mHideLuckyDraw;
    private OnLuckyDrawClickListener mOnLuckyDrawClickListener;
    private String               mBgRedPacketUrl;
    private String               mLuckyDrawUrl;
    private TextView             mTvBeanCount;
    private TextView             mTvContinuousDays;

    private SignedDialog(@NonNull Context context) {
        this(context, 0);
    }

    private SignedDialog(@NonNull Context context, int themeResId) {
        super(context, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_signed;
    }

    @Override
    public void initView() {
        mBtnLuckyDraw = findViewById(R.id.btn_lucky_draw);
        mTvBeanCount = findViewById(R.id.tv_bean_count);
        mTvContinuousDays = findViewById(R.id.tv_continuous_days);
        mIvClose = findViewById(R.id.iv_close);
        mBtnRedPacket = findViewById(R.id.btn_red_packet);
        mTvRedPacket = findViewById(R.id.tv_red_packet);

        setOnClickListener(this, mBtnRedPacket, mBtnLuckyDraw, mIvClose);

        // Fixes the width at 280 dp converted to pixels, for example 840 px at a density of 3.
        setWidth(CommAppUtils.dip2px(getContext().getApplicationContext(), 280.f));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnRedPacket) {
            ActivityUtils.goToWebpage(getContext(), ActivityUtils.LAOBAI_MY_COUPONS);
            dismiss();
        } else if (v == mBtnLuckyDraw) {
            // The listener is optional, and the dialog closes on a lucky-draw tap whether or not
            // one is set.
            if (mOnLuckyDrawClickListener != null) {
                mOnLuckyDrawClickListener.onClick();
            }
            dismiss();
        } else if (v == mIvClose) {
            dismiss();
        }
    }

    public void setBeanCount(double beanCount) {
        mBeanCount = beanCount;
    }

    public void setBgRedPacket(String bgRedPacket) {
        mBgRedPacketUrl = bgRedPacket;
    }

    public void setContinuousDays(int continuousDays) {
        mContinuousDays = continuousDays;
    }

    public void setLuckyDrawGone(boolean hide) {
        mHideLuckyDraw = hide;
    }

    public void setLuckyDrawImage(String url) {
        mLuckyDrawUrl = url;
    }

    public void setOnLuckyDrawClickListener(OnLuckyDrawClickListener listener) {
        mOnLuckyDrawClickListener = listener;
    }

    /**
     * A negative amount hides the red packet button and its label when show runs. Zero still shows
     * it, as "0.0元".
     */
    public void setRedPacket(double money) {
        mMoney = money;
    }

    /**
     * Sets view visibility directly, so it only works once initView has bound the views. show
     * calls it with mMoney < 0.
     */
    public void setRedPacketGone(boolean hide) {
        mBtnRedPacket.setVisibility(hide ? View.GONE : View.VISIBLE);
        mTvRedPacket.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Concatenating a double prints its Java form, so 5 beans shows as "+5.0".
        mTvBeanCount.setText("+" + mBeanCount);
        // A streak of exactly one day reads "Signed in today". Any other value, including 0 from
        // an unset builder, goes through the format string, so 3 gives "已经连续签到3天".
        if (mContinuousDays == 1) {
            mTvContinuousDays.setText("今日已签到");
        } else {
            mTvContinuousDays.setText(String.format("已经连续签到%d天", mContinuousDays));
        }

        // The amount is printed as a double followed by 元, with proportion 0.3 set after the
        // append, so 2.5 becomes "2.5元".
        mTvRedPacket.setText(SpannableStringUtils.getBuilder(String.valueOf(mMoney))
                .append("元").setProportion(0.3f)
                .create());
        setRedPacketGone(mMoney < 0);

        // A null or empty URL keeps the image the layout gives the button. Otherwise the remote
        // image is loaded into it.
        if (!TextUtils.isEmpty(mBgRedPacketUrl)) {
            ImageLoader.loadImageGlide(mRequestManager, mBtnRedPacket, mBgRedPacketUrl);
        }
        mBtnLuckyDraw.setVisibility(mHideLuckyDraw ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(mLuckyDrawUrl)) {
            ImageLoader.loadImageGlide(mRequestManager, mBtnLuckyDraw, mLuckyDrawUrl);
        }
    }


    public interface OnLuckyDrawClickListener {

        void onClick();

    }

    /**
     * Collects values before the dialog exists and copies them through the dialog's setters in
     * build. It has no setter for the lucky-draw image or listener, so those must be set on the
     * built dialog.
     */
    public static final class Builder {
        private Context mContext;
        private double  mBeanCount;
        private int     mContinuousDays;
        private double  mMoney;
        private boolean mHideLuckyDraw;
        private String mBgRedPacketUrl;

        public Builder(Context context) {
            mContext = context;
        }

        public SignedDialog build() {
            SignedDialog dialog = new SignedDialog(mContext);
            dialog.setBeanCount(mBeanCount);
            dialog.setContinuousDays(mContinuousDays);
            dialog.setRedPacket(mMoney);
            dialog.setLuckyDrawGone(mHideLuckyDraw);
            dialog.setBgRedPacket(mBgRedPacketUrl);
            return dialog;
        }

        public Builder setBeanCount(double beanCount) {
            mBeanCount = beanCount;
            return this;
        }

        public Builder setBgRedPacketUrl(String bgRedPacketUrl) {
            mBgRedPacketUrl = bgRedPacketUrl;
            return this;
        }

        public Builder setContinuousDays(int continuousDays) {
            mContinuousDays = continuousDays;
            return this;
        }

        public Builder setHideLuckyDraw(boolean hideLuckyDraw) {
            mHideLuckyDraw = hideLuckyDraw;
            return this;
        }

        public Builder setMoney(double money) {
            mMoney = money;
            return this;
        }
    }

}
