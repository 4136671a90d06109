/*
 * Drives the blood pressure management screen on top of BaseManagerActivity, filling in its hooks
 * for device type, help page, title, colors and spoken Bluetooth prompts. initChildState either
 * starts Bluetooth at once or shows the intro video first, and a BloodPressureData reading from
 * the device opens MeasureBloodPressureV2Activity. HTTP responses feed the last-result header and
 * lazily build three content blocks (video lectures, recommended products, recommended info)
 * inside containers that initChildUI looks up, so initChildUI must run before the first response
 * arrives. onFamilyChanged then shows or hides those blocks by whether the selected family member
 * is the user and whether each block has items.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastBloodPressureRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.content.RecommendInfoContent;
import com.norvidor.zheb.activity.family.content.RecommendProductContent;
import com.norvidor.zheb.activity.family.content.VideoLectureContent;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.BloodPressureData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;

/*
血压管理
 */
public class MainBloodPressureActivity extends BaseManagerActivity {

    /**
     * Set in initChildUI; onDataResonse calls addView on it, which would throw if a response
     * arrived before the lookup.
     */
    private ViewGroup mVideoLectureContainer;
    /**
     * Stays null until the first non-null HTTP response creates it, which is why every later use
     * is null-checked.
     */
    private VideoLectureContent mVideoLectureContent;

    /**
     * Set to GONE in initChildUI when the user has no card.
     */
    private ViewGroup mRecommendProductContainer;
    private RecommendProductContent mRecommendProductContent;

    private ViewGroup mRecommendInfoContainer;
    private RecommendInfoContent mRecommendInfoContent;

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.BLOOD_PRESSURE;
    }

    @Override
    public void gotoHelp() {
        startActivity(new Intent(this, ManagerBloodPressureHelpV2Activity.class));
    }

    @Override
    public void initChildManager() {

    }

    @Override
    public void initChildOnClick(View v) {

    }

    @Override
    public void initChildState() {
        mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XYGL));
        MbClickUtils.onScreenShow(this.getClass(), "血压管理_新版");

        // Bluetooth starts right away if any one of three holds: the intro video was played,
        // first_get_pressure is set, or the default card passes isDatangHeNan. Both stored flags
        // default to false, so on a fresh install without such a card the video is shown first.
        boolean isDatang = EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard());

        boolean isPlayed = PreferenceUtils.getBoolean(this, "video_bloodpressure_played", false);
        boolean isFirstGet = PreferenceUtils.getBoolean(this, "first_get_pressure", false);
        if (isPlayed || isFirstGet || isDatang) {
            initBluetooth();
        } else {
            showVideoPlay(false);
        }
    }

    @Override
    public void initChildUI() {
        setRootViewBackground(R.drawable.bloodpressure_manager_bg);

        mVideoLectureContainer = findViewById(R.id.video_container);
        mRecommendProductContainer = findViewById(R.id.product_container);
        mRecommendInfoContainer = findViewById(R.id.layout_bloodpressure_knowledge);

        mLayoutAlert.setBackgroundResource(R.drawable.bloodpressure_celiang1_bg);
        mTvOpenBluetooth.setTextColor(Color.parseColor("#7f4d1f"));
        mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bloodpressure_open_button, 0);

        if (EcardListHelper.getInstance().hasNoCard()) {
            mRecommendProductContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Any other BTData type, or null, is ignored; the measurement screen receives the selected
        // family member, the reading and singleview set to false.
        if (data != null && data instanceof BloodPressureData) {
            Intent intent = new Intent(this, MeasureBloodPressureV2Activity.class);
            intent.putExtra("family", getSelectFamilyExtra());
            intent.putExtra("data", data);
            intent.putExtra("singleview", false);
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bloodpressure);
    }

    @Override
    public void onDataResonse(BaseHttpResult ret) {
        super.onDataResonse(ret);
        // Null responses are skipped entirely, so no content block is ever created from them.
        if (ret != null) {
            if (ret instanceof JbGetLastBloodPressureRequest.Result) {
                // Only the last-reading response hides the loading indicator; its tag holds the id
                // passed with the reading to the header.
                setLoadingVisible(false);
                String id = (String) ret.getTag();
                mMeasureHeaderContent.showLastMeasureResult(((JbGetLastBloodPressureRequest.Result) ret).mBloodPressure, id);
            }

            // The first non-null response of any type only creates and attaches the block and is
            // not forwarded to it; every later response is forwarded.
            if(mRecommendProductContent == null){
                mRecommendProductContent = new RecommendProductContent(this, mRecommendProductContainer);
                mRecommendProductContainer.addView(mRecommendProductContent.getView());
            }else{
                mRecommendProductContent.onDataResonse(ret);
            }

            // Runs after the create-or-forward step so the isHideLaobai rule overrides whatever
            // visibility the block set for itself.
            if(EcardListHelper.getInstance().isHideLaobai() && mRecommendProductContent != null){
                mRecommendProductContent.setVisible(false);
            }

            if(mVideoLectureContent == null){
                mVideoLectureContent = new VideoLectureContent(this, mVideoLectureContainer);
                mVideoLectureContainer.addView(mVideoLectureContent.getView());
            }else{
                mVideoLectureContent.onDataResonse(ret);
            }

            if(mRecommendInfoContent == null){
                mRecommendInfoContent = new RecommendInfoContent(this, mRecommendInfoContainer);
                mRecommendInfoContainer.addView(mRecommendInfoContent.getView());
            }else{
                mRecommendInfoContent.onDataResonse(ret);
            }
        }
    }

    @Override
    public void onFamilyChanged() {
        super.onFamilyChanged();
        // For the user's own record each block shows only when it has items, and products also
        // need hasNoCard false; e.g. 3 product items with a card gives visible, 0 items gives
        // hidden. Any other family member hides all three blocks.
        if (getSelectFamilyExtra().is_self) {
            if(mVideoLectureContent != null){
                mVideoLectureContent.setVisible(mVideoLectureContent.getItemCount() > 0);
            }

            if(mRecommendInfoContent != null){
                mRecommendInfoContent.setVisible(mRecommendInfoContent.getItemCount() > 0);
            }

            if(mRecommendProductContent != null){
                boolean isVisible = false;
                if(mRecommendProductContent.getItemCount() > 0){
                    if(!hasNoCard){
                        isVisible = true;
                    }
                }

                mRecommendProductContent.setVisible(isVisible);
            }
        } else {
            if(mVideoLectureContent != null){
                mVideoLectureContent.setVisible(false);
            }
            if(mRecommendInfoContent != null){
                mRecommendInfoContent.setVisible(false);
            }
            if(mRecommendProductContent != null){
                mRecommendProductContent.setVisible(false);
            }
        }

        // Checked after both branches so isHideLaobai forces the product block hidden whenever it
        // exists.
        if(EcardListHelper.getInstance().isHideLaobai() && mRecommendProductContent != null){
            mRecommendProductContent.setVisible(false);
        }
    }

    @Override
    public void updateState(int address_state) {
        // State -1 asks the user to turn on Bluetooth and shows the open button; 1 means connected
        // and measuring; 0 means Bluetooth is on and the user should put on the cuff; 2 means
        // connection failed. Any other value changes nothing.
        if (address_state == -1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("请打开手机蓝牙");
            mTvOpenBluetooth.setVisibility(View.VISIBLE);
            removeMessageTimeout();
        } else if (address_state == 1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接成功，正在测量，请稍等");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        } else if (address_state == 0) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("手机蓝牙已打开。请您坐下，将臂带套在上臂，与心脏保持同一高度。然后点击血压计开始按钮。");
            mTvOpenBluetooth.setVisibility(View.GONE);
            // Only state 0 starts the message timeout, while waiting for the user to press the
            // meter's start button; every other handled state cancels it.
            sendMessageTimeout();
        } else if (address_state == 2) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接失败，点击查看原因");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        }
    }
}
