/*
 * Drives the blood glucose management screen on BaseManagerActivity, with the same lazy content
 * blocks, family-based visibility and spoken Bluetooth prompts as the blood pressure screen but
 * glucose-specific text and colors. It also tracks a measurement time label: initChildState seeds
 * it from CommAppUtils.intervalTime(), an Observer registered on HealthDataHelper in
 * initChildManager replaces it whenever code 20 is broadcast, and onBTDataReceived forwards it to
 * MeasureBloodSugarV2Activity with each BloodSugarData reading. onDestroy unregisters the
 * observer. initChildUI must run before the first HTTP response because onDataResonse adds views
 * to the containers it looks up.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastBloodSugarRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.content.RecommendInfoContent;
import com.norvidor.zheb.activity.family.content.RecommendProductContent;
import com.norvidor.zheb.activity.family.content.VideoLectureContent;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.BloodSugarData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.data.HealthDataHelper;

import java.util.Observable;
import java.util.Observer;

public class MainBloodSugarActivity extends BaseManagerActivity {

    /**
     * Held so onDestroy can remove this exact instance from HealthDataHelper; stays null if
     * initChildManager never ran.
     */
    private Observer mObserver;
    private ViewGroup mVideoLectureContainer;
    private VideoLectureContent mVideoLectureContent;

    private ViewGroup mRecommendProductContainer;
    private RecommendProductContent mRecommendProductContent;

    private ViewGroup mRecommendInfoContainer;
    private RecommendInfoContent mRecommendInfoContent;

    /**
     * Label sent with each reading; while it stays empty no bloodsugartime extra is added.
     */
    private String mBlodSugarTime = "";

    /**
     * Takes the activity explicitly so the anonymous observer can overwrite the outer instance's
     * label.
     */
    public static void setBlodSugarTime(MainBloodSugarActivity activity, String blodSugarTime) {
        activity.mBlodSugarTime = blodSugarTime;
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.BLOOD_SUGAR;
    }

    @Override
    public void gotoHelp() {
        startActivity(new Intent(MainBloodSugarActivity.this, ManagerBloodSugarHelpV2Activity.class));
    }

    @Override
    public void initChildManager() {
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Non-Integer notifications and any code other than 20 are ignored; on 20 the
                // label becomes HealthDataHelper's current measure time.
                if (arg instanceof Integer) {
                    int value = (int) arg;
                    // 20: blood sugar measure time updated
                    if (value == 20) {
                        setBlodSugarTime(MainBloodSugarActivity.this, HealthDataHelper.getInstance().getMeasureTime());
                    }
                }
            }
        };
        // HealthDataHelper is a shared singleton, so it keeps a reference to this activity through
        // the observer until onDestroy removes it.
        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initChildOnClick(View v) {

    }

    @Override
    public void initChildState() {
        mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XTGL));
        MbClickUtils.onScreenShow(this.getClass(), "血糖管理_新版");

        // Reseeded each time initChildState runs, so a label set earlier by a code-20 notification
        // is replaced here.
        mBlodSugarTime = CommAppUtils.intervalTime();

        boolean isDatang = EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard());

        boolean isPlayed = PreferenceUtils.getBoolean(this, "video_bloodsugar_played", false);
        boolean isFirstGet = PreferenceUtils.getBoolean(this, "first_get_sugar", false);
        // Bluetooth starts at once if the video was played, first_get_sugar is set, or the default
        // card passes isDatangHeNan; both flags default to false, so a first visit without such a
        // card shows the video.
        if (isPlayed || isFirstGet || isDatang) {
            initBluetooth();
        } else {
            showVideoPlay(false);
        }
    }

    @Override
    public void initChildUI() {
        setRootViewBackground(R.drawable.bloodsugar_manager_bg);

        mVideoLectureContainer = findViewById(R.id.video_container);
        mRecommendProductContainer = findViewById(R.id.product_container);
        // Same layout_bloodpressure_knowledge id as the blood pressure screen, looked up in this
        // screen's own layout.
        mRecommendInfoContainer = findViewById(R.id.layout_bloodpressure_knowledge);

        mLayoutAlert.setBackgroundResource(R.drawable.bloodsugar_celiang1_bg);
        mTvOpenBluetooth.setTextColor(Color.parseColor("#897517"));
        mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodsugar_open_bluetooth_button, 0);

        // Products are hidden from the start for users with no card; onFamilyChanged applies the
        // same rule through hasNoCard.
        if (EcardListHelper.getInstance().hasNoCard()) {
            mRecommendProductContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Null also fails the instanceof test, so only real glucose readings open the measurement
        // screen.
        if (!(data instanceof BloodSugarData)) return;
        Intent intent = new Intent(MainBloodSugarActivity.this, MeasureBloodSugarV2Activity.class);
        intent.putExtra("family", getSelectFamilyExtra());
        intent.putExtra("data", data);
        intent.putExtra("singleview", false);
        // With an empty label the extra is left out entirely, not sent as an empty string.
        if (!mBlodSugarTime.equals("")) {
            intent.putExtra("bloodsugartime", mBlodSugarTime);
        }
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bloodsugar);
    }

    @Override
    public void onDataResonse(BaseHttpResult ret) {
        super.onDataResonse(ret);
        if (ret != null) {
            if (ret instanceof JbGetLastBloodSugarRequest.Result) {
                // The tag holds the id passed with the last glucose reading to the header.
                String id = (String) ret.getTag();
                mMeasureHeaderContent.showLastMeasureResult(((JbGetLastBloodSugarRequest.Result) ret).mBloodSugar, id);
            }

            // The first non-null response only creates and attaches each block without forwarding
            // itself; later responses are forwarded to the existing block.
            if (mRecommendProductContent == null) {
                mRecommendProductContent = new RecommendProductContent(this, mRecommendProductContainer);
                mRecommendProductContainer.addView(mRecommendProductContent.getView());
            } else {
                mRecommendProductContent.onDataResonse(ret);
            }

            // Placed after the create-or-forward step so isHideLaobai wins over the block's own
            // visibility.
            if (EcardListHelper.getInstance().isHideLaobai() && mRecommendProductContent != null) {
                mRecommendProductContent.setVisible(false);
            }

            if (mVideoLectureContent == null) {
                mVideoLectureContent = new VideoLectureContent(this, mVideoLectureContainer);
                mVideoLectureContainer.addView(mVideoLectureContent.getView());
            } else {
                mVideoLectureContent.onDataResonse(ret);
            }

            if (mRecommendInfoContent == null) {
                mRecommendInfoContent = new RecommendInfoContent(this, mRecommendInfoContainer);
                mRecommendInfoContainer.addView(mRecommendInfoContent.getView());
            } else {
                mRecommendInfoContent.onDataResonse(ret);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy so the singleton stops referencing this activity.
        if (mObserver != null) {
            HealthDataHelper.getInstance().deleteObserver(mObserver);
        }

        super.onDestroy();
    }

    @Override
    public void onFamilyChanged() {
        super.onFamilyChanged();
        // For the user's own record a block shows only with items, and products also need
        // hasNoCard false; e.g. 2 info items shows info, 0 hides it. Other family members hide all
        // three.
        if (getSelectFamilyExtra().is_self) {
            if (mVideoLectureContent != null) {
                mVideoLectureContent.setVisible(mVideoLectureContent.getItemCount() > 0);
            }

            if (mRecommendInfoContent != null) {
                mRecommendInfoContent.setVisible(mRecommendInfoContent.getItemCount() > 0);
            }

            if (mRecommendProductContent != null) {
                boolean isVisible = false;
                if (mRecommendProductContent.getItemCount() > 0) {
                    if (!hasNoCard) {
                        isVisible = true;
                    }
                }

                mRecommendProductContent.setVisible(isVisible);
            }
        } else {
            if (mVideoLectureContent != null) {
                mVideoLectureContent.setVisible(false);
            }
            if (mRecommendInfoContent != null) {
                mRecommendInfoContent.setVisible(false);
            }
            if (mRecommendProductContent != null) {
                mRecommendProductContent.setVisible(false);
            }
        }

        // Applied after both branches, so isHideLaobai forces the product block hidden in either
        // case.
        if (EcardListHelper.getInstance().isHideLaobai() && mRecommendProductContent != null) {
            mRecommendProductContent.setVisible(false);
        }
    }

    @Override
    public void updateState(int address_state) {
        // -1 asks for Bluetooth and shows the open button; 1 means connected, with lancing and
        // test strip steps read aloud; 0 means Bluetooth is on, insert code card and strip; 2
        // means connection failed. Other values do nothing.
        if (address_state == -1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("请打开手机蓝牙");
            mTvOpenBluetooth.setVisibility(View.VISIBLE);
            removeMessageTimeout();
        } else if (address_state == 1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接成功。安装好采血笔，请洗手消毒，按下采血笔弹射按钮进行采血，把手指血液接触试纸虹吸口，血滴将被自动吸入。8秒后测量结果自动呈现");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        } else if (address_state == 0) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("手机蓝牙已打开。将密码卡和新试纸分别插入左侧和上方。");
            mTvOpenBluetooth.setVisibility(View.GONE);
            // Only state 0 starts the message timeout while the meter is not yet connected; the
            // other handled states cancel it.
            sendMessageTimeout();
        } else if (address_state == 2) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接失败，点击查看原因");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        }
    }
}
