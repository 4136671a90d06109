/*
 * Drives the uric-acid management screen on the shared manager base, setting its layout and device
 * type. On start it either goes straight to Bluetooth or first shows the intro video, and it
 * speaks a prompt for each Bluetooth state. Server results fill the last-reading header and create
 * or refresh the info, product and video panels. Family changes and the hide-products switch
 * decide which of those panels stay visible. A new uric-acid reading from the device opens the
 * measurement screen, and a key of that reading is kept so the same reading does not open it
 * twice.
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
import com.norvidor.protocal.foreground.request.JbGetLastUricAcidRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.content.RecommendInfoContent;
import com.norvidor.zheb.activity.family.content.RecommendProductContent;
import com.norvidor.zheb.activity.family.content.VideoLectureContent;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.UricAcidData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;

public class MainUricacidActivity extends BaseManagerActivity {

    /**
     * Key of the last reading that opened the measurement screen. onBTDataReceived compares each
     * new reading against it to drop a repeat.
     */
    private String mLastTime = "";
    
    //视频教育
    private ViewGroup mVideoLectureContainer;
    private VideoLectureContent mVideoLectureContent;

    //推荐商品
    private ViewGroup mRecommendProductContainer;
    private RecommendProductContent mRecommendProductContent;

    //推荐资讯
    private ViewGroup mRecommendInfoContainer;
    private RecommendInfoContent mRecommendInfoContent;
    
    
    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.URIC_ACID;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_uricacid);
    }

    @Override
    public void initChildOnClick(View v) {
    	
    }

    @Override
    public void initChildManager() {
        // Reads mRecommendInfoContainer, which initChildUI assigns, so initChildUI must have run
        // first or addView throws on a null container. Once the info panel is created here,
        // onDataResonse skips its create branch for this panel and forwards each result to it
        // instead.
        mRecommendInfoContent = new RecommendInfoContent(this, mRecommendInfoContainer);
        
        mRecommendInfoContainer.addView(mRecommendInfoContent.getView());
    }

    @Override
    public void initChildState() {
    	mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.NSGL));
    	MbClickUtils.onScreenShow(this.getClass(), "尿酸管理_新版");
    	
    	boolean isDatangHeNan = EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard());
    	boolean playedVideo = PreferenceUtils.getBoolean(this, "video_uic_played", false);
    	boolean getFirstUric = PreferenceUtils.getBoolean(this, "first_get_uric", false);
    	
    	// Any one of three conditions skips the intro video: the video was already played, a first
    	// reading was already taken, or isDatangHeNan holds for the default card. Only when all
    	// three are false is the video shown instead of starting Bluetooth here.
    	if (playedVideo || getFirstUric || isDatangHeNan) {
    	    initBluetooth();
    	} else {
    	    showVideoPlay(false);
    	}
    }

    @Override
    public void initChildUI() {
    	setRootViewBackground(R.drawable.uricacid_manager_bg);
    	
    	mVideoLectureContainer = findViewById(R.id.video_container);
    	mRecommendProductContainer = findViewById(R.id.product_container);
        mRecommendInfoContainer = findViewById(R.id.layout_bloodpressure_knowledge);
        mLayoutAlert.setBackgroundResource(R.drawable.uricacid_celiang1_bg);
        mTvOpenBluetooth.setTextColor(Color.parseColor("#1b5369"));
        mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.uricacid_open_button, 0);

        // Users without a card never see the product panel. onFamilyChanged also checks hasNoCard
        // before showing it.
        if (EcardListHelper.getInstance().hasNoCard()) {
            mRecommendProductContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateState(int status) {
        // The spoken prompts show what the codes mean: -1 is Bluetooth off, 0 is Bluetooth on and
        // waiting, 1 is connected and measuring, and 2 is connection failed. Only 0 starts the
        // message timeout, and every other handled code cancels it. Any unlisted value changes
        // nothing. The open-Bluetooth button shows only for -1.
        if (status == -1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("请打开手机蓝牙");

            mTvOpenBluetooth.setVisibility(View.VISIBLE);

            removeMessageTimeout();

        } else if (status == 1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接成功，正在测量，请稍等");

            mTvOpenBluetooth.setVisibility(View.GONE);

            removeMessageTimeout();

        } else if (status == 0) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            // This prompt walks the user through preparing the lancet, code card, test strip and
            // Bluetooth module, then taking the blood sample.
            ttsSpeak("手机蓝牙已打开。安装好采血笔，插入编码卡校对，校对成功后，拔出编码卡，分别插入试纸和蓝牙模块。请洗手消毒，按下采血笔弹射按钮进行采血，把手指血液接触试纸虹吸口，血滴将被自动吸入。15秒后测量结果自动呈现");

            mTvOpenBluetooth.setVisibility(View.GONE);

            sendMessageTimeout();

        } else if (status == 2) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接失败，点击查看原因");

            mTvOpenBluetooth.setVisibility(View.GONE);

            removeMessageTimeout();
        }
    }

    @Override
    public void gotoHelp() {
        Intent intent = new Intent(this, ManagerUricAcidHelpV2Activity.class);
        startActivity(intent);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // This runs for every non-null result, not only the last-reading one. When a panel is
        // missing, the result creates it but is not passed to it, so only later results reach the
        // panel through its own onDataResonse.
        super.onDataResonse(data);
        if (data != null) {
            if (data instanceof JbGetLastUricAcidRequest.Result) {
                JbGetLastUricAcidRequest.Result result = (JbGetLastUricAcidRequest.Result)data;

                // The request tag is passed to the header together with the last uric-acid value.
                // The cast throws if the tag holds anything other than a String.
                String tag = (String) result.getTag();

                mMeasureHeaderContent.showLastMeasureResult(result.mUricAcid, tag);
            }
            
            if (mRecommendProductContent == null) {
                mRecommendProductContent = new RecommendProductContent(this, mRecommendProductContainer);
                mRecommendProductContainer.addView(mRecommendProductContent.getView());
            } else {
                mRecommendProductContent.onDataResonse(data);
            }

            // The hide-products switch is checked again after every result, so it still applies
            // after the product panel is created or refreshed.
            if (EcardListHelper.getInstance().isHideLaobai()) {
                if (mRecommendProductContent != null) {
                    mRecommendProductContent.setVisible(false);
                }
            }

            if (mVideoLectureContent == null) {
                mVideoLectureContent = new VideoLectureContent(this, mVideoLectureContainer);
                
                mVideoLectureContainer.addView(mVideoLectureContent.getView());
            } else {
                mVideoLectureContent.onDataResonse(data);
            }
            
            if (mRecommendInfoContent == null) {
                mRecommendInfoContent = new RecommendInfoContent(this, mRecommendInfoContainer);
                
                mRecommendInfoContainer.addView(mRecommendInfoContent.getView());
            } else {
                mRecommendInfoContent.onDataResonse(data);
            }

        }
    }
    
    @Override
    public void onBTDataReceived(BTData data) {
        // Data from any other device type is ignored on this screen.
        if (data == null || !(data instanceof UricAcidData)) {
            return;
        }

        UricAcidData uricAcidData = (UricAcidData) data;

        // Builds a key from the reading's year, month, day, hour, minute and value fields. If the
        // key equals that of the last reading opened, the reading is treated as a repeat and
        // nothing is launched.
        String time = "" + (uricAcidData.mYear + uricAcidData.mMonth + uricAcidData.mday + uricAcidData.mHour + uricAcidData.mMinute +  uricAcidData.mUricAcid);
        if (mLastTime.equals(time)) {
            return;
        }

        Intent intent = new Intent(this, MeasureUricAcidV2Activity.class);
        intent.putExtra("family", getSelectFamilyExtra());
        intent.putExtra("data", data);
        intent.putExtra("singleview", false);
        startActivity(intent);

        // The key is stored only after the screen is launched, so the same reading arriving again
        // is dropped.
        mLastTime = "" + (uricAcidData.mYear + uricAcidData.mMonth + uricAcidData.mday + uricAcidData.mHour + uricAcidData.mMinute +  uricAcidData.mUricAcid);
    }
    
    @Override
    public void onFamilyChanged() {
        super.onFamilyChanged();
        
        // For the user's own profile, each panel shows only when it has items, and the product
        // panel also needs a card. Any other family member sees none of the panels. The
        // hide-products check below then overrides the product panel in both cases.
        if (getSelectFamilyExtra().is_self) {
            if (mVideoLectureContent != null) {
                mVideoLectureContent.setVisible(mVideoLectureContent.getItemCount() > 0);
            }
            
            if (mRecommendInfoContent != null) {
                mRecommendInfoContent.setVisible(mRecommendInfoContent.getItemCount() > 0);
            }
            
            if (mRecommendProductContent != null) {
                mRecommendProductContent.setVisible(mRecommendProductContent.getItemCount() > 0 && !hasNoCard);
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

        if (EcardListHelper.getInstance().isHideLaobai()) {
            if (mRecommendProductContent != null) {
                mRecommendProductContent.setVisible(false);
            }
        }
    }
}
