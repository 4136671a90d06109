/*
 * Drives the weight management screen for a fat scale on the shared manager base. On start it
 * either goes to Bluetooth or first shows the intro video, and it speaks a prompt for each
 * Bluetooth state. Server results fill the last-weight header and create or refresh the product
 * and info panels. The sport and training panels are built up front and receive every result. Live
 * unsteady weights feed the header until a full scale reading arrives, which opens the measurement
 * screen. An observer on HealthDataHelper keeps the info panel's collected state current.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastWeightRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.content.RecommendInfoContent;
import com.norvidor.zheb.activity.family.content.RecommendProductContent;
import com.norvidor.zheb.activity.family.content.SpecialTrainsContent;
import com.norvidor.zheb.activity.family.content.TodaySoprtContent;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.FatScaleData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.data.HealthDataHelper;

import java.util.Observable;
import java.util.Observer;

public class MainWeightActivity extends BaseManagerActivity {
    
    //今日运动
    private ViewGroup mTodaySportContainer;
    private TodaySoprtContent mTodaySportContent;

    //特训视频
    private ViewGroup mSpecialTrainsContainer;
    private SpecialTrainsContent mSpecialTrainsContent;

    //推荐商品
    private ViewGroup mRecommendProductContainer;
    private RecommendProductContent mRecommendProductContent;

    //推荐资讯
    private ViewGroup mRecommendInfoContainer;
    private RecommendInfoContent mRecommendInfoContent;

    /**
     * Registered with HealthDataHelper in initChildManager and removed in onDestroy, so the
     * helper's observer list does not keep this activity past its destruction.
     */
    private Observer mObserver;
    
    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.FAT_SCALE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_weight);
    }

    @Override
    public void initChildManager() {
        // Uses containers assigned in initChildUI, which must have run first. The sport and
        // training panels are built here rather than on the first server result, so onDataResonse
        // and onResume can reach them.
        mTodaySportContent = new TodaySoprtContent(this, mTodaySportContainer);
        mTodaySportContainer.addView(mTodaySportContent.getView());

        mSpecialTrainsContent = new SpecialTrainsContent(this, mSpecialTrainsContainer);
        mSpecialTrainsContainer.addView(mSpecialTrainsContent.getView());
        // The training panel starts hidden. onFamilyChanged shows it for the user's own profile
        // once it has items.
        mSpecialTrainsContent.setVisible(false);

        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Only the Integer code 22 is acted on. For that code, the info panel refreshes
                // its collected state for the id HealthDataHelper reports.
                if (arg != null && arg instanceof Integer) {
                    if ((Integer)arg == 22 && MainWeightActivity.this.mRecommendInfoContent != null) {
                        // This is skipped if code 22 arrives before the first server response,
                        // because mRecommendInfoContent is created lazily in onDataResonse.
                        MainWeightActivity.this.mRecommendInfoContent.updateCollected(HealthDataHelper.getInstance().getOpHealthInfoId());
                    }
                }

            }
        };

        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initChildState() {
    	mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.TZGL));
    	MbClickUtils.onScreenShow(this.getClass(), "体重管理_新版");

    	boolean isDatangHeNan = EcardListHelper.isDatangHeNan(EcardListHelper.getInstance().getDefaultCard());
    	boolean playedVideo = PreferenceUtils.getBoolean(this, "video_weight_played", false);
    	boolean getFirstWeight = PreferenceUtils.getBoolean(this, "first_get_weight", false);

    	// Any one of three conditions skips the intro video: the video was already played, a first
    	// weight was already taken, or isDatangHeNan holds for the default card. Only when all
    	// three are false is the video shown.
    	if (playedVideo || getFirstWeight || isDatangHeNan) {
            initBluetooth();
    	} else {
    	    showVideoPlay(false);
    	}
    }

    @Override
    public void initChildUI() {
    	setRootViewBackground(R.drawable.weight_manager_bg);

        mTodaySportContainer = findViewById(R.id.today_step_container);
        mSpecialTrainsContainer = findViewById(R.id.video_container);
        mRecommendProductContainer = findViewById(R.id.product_container);
        mRecommendInfoContainer = findViewById(R.id.recommended_info_container);

        if (EcardListHelper.getInstance().hasNoCard()) {
            mRecommendProductContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateState(int status) {
        // These are the same status codes as the other device screens: -1 Bluetooth off, 0 on and
        // waiting, 1 connected, 2 failed. For 0, the prompt asks the user to stand barefoot on the
        // scale, and only this code starts the message timeout. Unlisted values change nothing.
        if (status == -1) {
            ttsSpeak("请打开手机蓝牙");
            mLayoutAlert.setVisibility(View.VISIBLE);
            mTvOpenBluetooth.setVisibility(View.VISIBLE);

            removeMessageTimeout();

        } else if (status == 1) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            ttsSpeak("设备连接成功，正在测量，请稍等");
            mTvOpenBluetooth.setVisibility(View.GONE);

            removeMessageTimeout();

        } else if (status == 0) {
            mLayoutAlert.setVisibility(View.VISIBLE);
            mTvOpenBluetooth.setVisibility(View.GONE);
            ttsSpeak("手机蓝牙已打开。请光脚站立在体脂秤上。");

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
        Intent intent = new Intent(this, ManagerWeightHelpActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        super.onDataResonse(data);
        if (data != null) {
            if (data instanceof JbGetLastWeightRequest.Result) {
            	// The loading indicator is hidden only when the last-weight result arrives, not
            	// for any other result.
            	setLoadingVisible(false);
                JbGetLastWeightRequest.Result result = (JbGetLastWeightRequest.Result)data;

                String tag = (String) result.getTag();

                mMeasureHeaderContent.showLastMeasureResult(result.mWeight, tag);
            }

            // When a panel is missing, the result creates it but is not passed to it. Only later
            // results are forwarded through the panel's own onDataResonse.
            if (mRecommendProductContent == null) {
                mRecommendProductContent = new RecommendProductContent(this, mRecommendProductContainer);
                mRecommendProductContainer.addView(mRecommendProductContent.getView());
            } else {
                mRecommendProductContent.onDataResonse(data);
            }

            if (EcardListHelper.getInstance().isHideLaobai()) {
                if (mRecommendProductContent != null) {
                    mRecommendProductContent.setVisible(false);
                }
            }

            if (mRecommendInfoContent == null) {
                mRecommendInfoContent = new RecommendInfoContent(this, mRecommendInfoContainer);
                mRecommendInfoContainer.addView(mRecommendInfoContent.getView());
            } else {
                mRecommendInfoContent.onDataResonse(data);
            }

            // Both panels exist from initChildManager on, so they receive every result, including
            // the first.
            if (mSpecialTrainsContent != null) {
                mSpecialTrainsContent.onDataResonse(data);
            }

            if (mTodaySportContent != null) {
                mTodaySportContent.onDataResonse(data);
            }
        }
    }

    @Override
    public void onBTDataReceived(BTData data) {
        // Any incoming data, even of another type, resets the header's unsteady display with 0.0
        // and the true flag before the type check runs.
        if (mMeasureHeaderContent != null) {
            mMeasureHeaderContent.onUnsteadyValue(0.0, true);
        }

        if (data != null && data instanceof FatScaleData) {
            FatScaleData scaleData = (FatScaleData) data;

            Intent intent = new Intent(this, MeasureWeightV3Activity.class);
            intent.putExtra("family", getSelectFamilyExtra());
            intent.putExtra("data", data);
            startActivity(intent);
        }
    }

    /**
     * Each live, unsettled weight goes to the header with the flag false, in contrast to the reset
     * sent when a reading arrives.
     */
    @Override
    public void onUnsteadyValue(double data) {
        super.onUnsteadyValue(data);

        if (mMeasureHeaderContent != null) {
            mMeasureHeaderContent.onUnsteadyValue(data, false);
        }
    }

    @Override
    public void onFamilyChanged() {
        super.onFamilyChanged();

        // For the user's own profile, the sport panel always shows and the other panels only show
        // when they have items. The product panel also needs a card. The hide-products check below
        // overrides the product panel for every profile.
        if (getSelectFamilyExtra().is_self) {
            if (mTodaySportContent != null) {
                mTodaySportContent.setVisible(true);
            }

            if (mSpecialTrainsContent != null) {
                mSpecialTrainsContent.setVisible(mSpecialTrainsContent.getItemCount() > 0);
            }

            if (mRecommendProductContent != null) {
                mRecommendProductContent.setVisible(mRecommendProductContent.getItemCount() > 0 && !hasNoCard);
            }

            if (mRecommendInfoContent != null) {
                mRecommendInfoContent.setVisible(mRecommendInfoContent.getItemCount() > 0);
            }
        } else {
            if (mTodaySportContent != null) {
                mTodaySportContent.setVisible(false);
            }

            if (mSpecialTrainsContent != null) {
                mSpecialTrainsContent.setVisible(false);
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

    @Override
    public void onDestroy() {
        // The observer is removed before the base teardown, so no code-22 update reaches the
        // panels once the activity is destroyed.
        HealthDataHelper.getInstance().deleteObserver(mObserver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Today's sport data and the training video list are refreshed on every resume, but only
        // for the user's own profile. Both panels are used without a null check, so
        // initChildManager must have run before the first resume.
        FamilyExtra familyExtra = getSelectFamilyExtra();
        if (familyExtra != null) {
            boolean isSelf = familyExtra.is_self;

            if (isSelf) {
                mTodaySportContent.refreshSportTodayInfo();
                mSpecialTrainsContent.getVideoList();
            }
        }
    }

    @Override
    public void initChildOnClick(View v) {
    	
    }

}
