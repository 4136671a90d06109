/*
 * A mutable bag of startup settings: build it with a product id, set its public fields, then pass
 * it to HHConfig.initFromOption, which copies them into HHConfig's static fields. Most defaults
 * match HHConfig's own, so an untouched options object mostly keeps the same behaviour.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

/**
 * sdk 配置类
 */
public class HHSDKOptions {
    /**
     * Set only by the constructor; a null or empty id is ignored by HHConfig.setPid, leaving PID
     * at its earlier value.
     */
    private String sdkProductId;//sdk 产品id
    public boolean isDebug = false;//sdk log 开关
    public boolean isOpenCamera = true;
    public int mOrientation = 3;//音箱/大屏横竖屏设置
    /**
     * initFromOption turns this into openTest when true or closeTest when false.
     */
    public boolean dev = false;//环境 true:测试环境 false:正式环境
    public boolean useCustomRingSound = false;//true: 使用外部铃声
    /**
     * Left null by default, which makes initFromOption keep the current HHConfig device type.
     */
    public DeviceType mDeviceType;
    public String mCoopId;//合作商id
    public String mImei;//设备imei号
    public HHPushConfig pushConfig;//push config；
    public boolean videoDefaultFrontCamera = true;//默认前置摄像头
    public boolean enablePush = true;//是否允许推送
    public boolean enableCallErrorToast = true;//是否提示呼叫错误弹框
    @Deprecated
    public int deviceDefaultRotation = 0;//设备方向
    public boolean enableVideoRotateInRending = true;//是否根据设备方向旋转视频（设备方向变化视频会变化）
    /**
     * The two sample-rate flags are copied unchanged, so set at most one of them to true.
     */
    public boolean useSampleRate16K_HZ = false;
    public boolean useSampleRate48K_HZ = false;
    public boolean useSoundStreamMusic = false;
    public boolean enableHighQualityMusic = false;//是否启用高质量播放音乐
    public boolean enableEffectAcousticEchoCanceler = true;//是否启用回声消除；
    public int localRenderRotation = 0; //本地渲染旋转；
    public boolean isOpenEvaluation = true;//是否开启评价
    public boolean enableAddMember = true;//是否允许拉取其它成员
    public boolean enableAddMemberInDoc = true;//添加成员
    public boolean enableMultiCall = false; //是否允许多方通话
    public boolean enableVideoFullScreen = false;//视频通话全屏
    public boolean enableActivate = true; //爱心激励
    public boolean enableMedical = true; //问诊
    public boolean enableCustomPreviewSize = false;
    public String mCompanySloganTip;//平板设置展示sn码和slogan
    public String mExtensionString;//扩展字段
    public MessageOptions messageOptions;//消息配置类
    public String messageTitle;
    public boolean enableVipInfo = true;
    public boolean enableTvSlogan = false;
    public boolean enableCloseCamera = false;
    public boolean isCloseCameraCall = false;
    /**
     * Only its non-empty icon and nickname replace the SystemSenderInfo defaults.
     */
    public SystemSenderConfig mSenderConfig;
    public boolean isCloseRealNameInVideo = false;//是否关闭通话中的实名信息
    public boolean isCloseMoreFunc = false; //是否关闭更多功能
    public boolean isHiddenCamera = false;
    /**
     * Becomes HHConfig.glideContext even when null.
     */
    public Context applicationContext = null;
    /**
     * Takes effect only on TV devices, through HHConfig.isShowTVQr.
     */
    public boolean isShowTVQr = false;

    public HHSDKOptions(String productId) {
        this.sdkProductId = productId;
    }

    /**
     * For example, defaultSoundOption("3010") gives a SOUND device with the camera off,
     * orientation 0, and every other field at its default.
     */
    public static HHSDKOptions defaultSoundOption(String productId) {
        HHSDKOptions soundOption = new HHSDKOptions(productId);
        soundOption.isOpenCamera = false;
        soundOption.mOrientation = 0;
        soundOption.mDeviceType = DeviceType.SOUND;
        return soundOption;
    }

    public String getSdkProductId() {
        return sdkProductId;
    }

}
