/*
 * Holds the SDK's global settings as static fields read across the SDK. HHConfig.initFromOption
 * copies an HHSDKOptions into them in one pass, and DeviceSetting and the individual setters can
 * change single values afterwards. Device-type queries treat a null DEVICE_TYPE as NORMAL and
 * write NORMAL back. PID and TEST_MODEL are reached only through their accessors.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;
import android.text.TextUtils;

public class HHConfig {
    //sdk 版本号
    private final static String SDK_VERSION = "3.1.8";
    //sdk 是否开启打印
    public static boolean DEBUG = false;
    //sdk环境
    private static boolean TEST_MODEL = false;//测试环境
    //sdk设备类型
    public static DeviceType DEVICE_TYPE = DeviceType.NORMAL;
    //sdk 是/否使用前置摄像头
    public static boolean VIDEO_DEFAULT_FRONT_CAMERA = true;
    //sdk 是否打开摄像头
    public static boolean OPEN_CAMERA = true;
    //是否提示呼叫错误
    public static boolean ENABLE_CALL_ERROR_TOAST = true;
    //产品id，默认 3001
    private static String PID = "3001";
    //扩展字段
    private static String ext;
    //sdk 是否开启push
    public static boolean ENABLE_PUSH = true;

    //音箱/大屏横竖屏
    public static int ORIENTATION = 3;
    //是否使用外部的铃声
    public static boolean USE_CUSTOM_RING_SOUND = false;

    public static int deviceDefaultRotation = 0;
    //是否rending渲染时进行旋转
    public static boolean enableVideoRotateInRending = true;
    //是否跳过编辑成员
    public static boolean isSkipEditMember = false;

    /**
     * initFromOption copies both sample-rate flags as given, so only the DeviceSetting methods
     * keep them from both being true.
     */
    public static boolean useSampleRate16K_HZ = false;
    public static boolean useSampleRate48K_HZ = false;
    public static boolean useSoundStreamMusic = false;//中断其他音乐
    public static boolean enableHighQualityMusic = false;//电话高质量模式
    public static boolean enableEffectAcousticEchoCanceler = true;//是否启用回声消除；

    public static int localRenderRotation = 0; //本地渲染校正
    public static boolean isOpenEvaluation = true; //是否开启评价

    public static boolean isCloseRealNameInVideo = false; //是否关闭通话中实名信息
    public static boolean canAddMember = true; //是否可以添加成员
    public static boolean canShowMultiCall = false; //是否显示多方通话
    public static boolean enableVideoFullScreen = false; //是否启用视频详情全屏功能

    public static boolean enableActivate = true;//爱心激励
    public static boolean enableMedical = true;//问诊
    public static boolean enableCustomPreviewSize = false;//是否使用自定义预览大小
    public static String tabletSlogan; //设备标语
    public static boolean enableVipInfo = true;//是否显示会员信息
    public static MessageOptions mMessageOptions;
    public static String messageTitle;
    public static boolean enableAddMemberInDoc = true;//是否显示bb群组，添加成员功能
    public static boolean enableTvSlogan = false;
    public static  boolean enableCloseCamera = false;
    public static  boolean isCloseCameraCall = false;
    public static boolean isCloseMoreFunc = false;
    public static boolean isHiddenCamera = false;
    public static Context glideContext = null;
    public static boolean showTVQR = false;

    public static void openTest() {
        TEST_MODEL = true;
    }

    public static void closeTest() {
        TEST_MODEL = false;
    }

    public static String getExtString() {
        return ext;
    }

    public static void setExt(String ext) {
        HHConfig.ext = ext;
    }

    public static void setPid(String pid) {
        // A null or empty id keeps the previous PID, so it stays "3001" until a non-empty id
        // arrives; Version.setCommonV checks this value.
        if (!TextUtils.isEmpty(pid)) PID = pid;
    }

    public static String getPid() {
        return PID;
    }

    public static void setGlideContext(Context context) {
        HHConfig.glideContext = context;
    }

    public static boolean isTest() {
        return TEST_MODEL;
    }

    public static void setOpenEvaluation(boolean openEvaluation) {
        isOpenEvaluation = openEvaluation;
    }

    public static boolean getOpenEvaluation() {
        // TV devices never show evaluation, whatever isOpenEvaluation holds.
        if (isTV()) return false;
        return isOpenEvaluation;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /**
     * option must not be null, since its fields are read directly. Each assigned field is
     * overwritten, including values DeviceSetting set earlier, so runtime tweaks belong after this
     * call. isSkipEditMember is not assigned here.
     */
    public static void initFromOption(HHSDKOptions option) {
        // dev chooses between the test and production environments through openTest or closeTest.
        if (option.dev) openTest();
        else closeTest();
        setPid(option.getSdkProductId());
        DEBUG = option.isDebug;
        // A null mDeviceType keeps the current DEVICE_TYPE rather than clearing it.
        if (option.mDeviceType != null) DEVICE_TYPE = option.mDeviceType;
        ORIENTATION = option.mOrientation;
        OPEN_CAMERA = option.isOpenCamera;
        USE_CUSTOM_RING_SOUND = option.useCustomRingSound;
        setOpenEvaluation(option.isOpenEvaluation);
        VIDEO_DEFAULT_FRONT_CAMERA = option.videoDefaultFrontCamera;
        deviceDefaultRotation = option.deviceDefaultRotation;
        enableVideoRotateInRending = option.enableVideoRotateInRending;
        ENABLE_PUSH = option.enablePush;
        ENABLE_CALL_ERROR_TOAST = option.enableCallErrorToast;
        useSampleRate16K_HZ = option.useSampleRate16K_HZ;
        useSampleRate48K_HZ = option.useSampleRate48K_HZ;
        useSoundStreamMusic = option.useSoundStreamMusic;
        enableHighQualityMusic = option.enableHighQualityMusic;
        enableEffectAcousticEchoCanceler = option.enableEffectAcousticEchoCanceler;
        localRenderRotation = option.localRenderRotation;
        canAddMember = option.enableAddMember;
        canShowMultiCall = option.enableMultiCall;
        tabletSlogan = option.mCompanySloganTip;
        messageTitle = option.messageTitle;
        setExt(option.mExtensionString);
        enableVideoFullScreen = option.enableVideoFullScreen;
        enableActivate = option.enableActivate;
        enableMedical = option.enableMedical;
        mMessageOptions = option.messageOptions;
        enableCustomPreviewSize = option.enableCustomPreviewSize;
        enableVipInfo = option.enableVipInfo;
        enableAddMemberInDoc = option.enableAddMemberInDoc;
        enableTvSlogan = option.enableTvSlogan;
        enableCloseCamera = option.enableCloseCamera;
        isCloseCameraCall = option.isCloseCameraCall;
        // Only non-empty icon or nickname values replace SystemSenderInfo's; a missing or empty
        // value keeps the default.
        if(option.mSenderConfig!=null){
            if(!TextUtils.isEmpty(option.mSenderConfig.getIcon())){
                SystemSenderInfo.ICON = option.mSenderConfig.getIcon();
            }
            if(!TextUtils.isEmpty(option.mSenderConfig.getNickName())){
                SystemSenderInfo.NAME = option.mSenderConfig.getNickName();
            }
        }
        isCloseRealNameInVideo = option.isCloseRealNameInVideo;
        isCloseMoreFunc = option.isCloseMoreFunc;
        isHiddenCamera = option.isHiddenCamera;
        // Assigned even when null, which is the options default, so an earlier setGlideContext
        // value is lost unless applicationContext is set.
        glideContext = option.applicationContext;
        showTVQR = option.isShowTVQr;
    }

    public static boolean isLargeScreen() {
        // Goes through getDeviceType, so a null type counts as NORMAL and gives false.
        return getDeviceType() == DeviceType.SOUND || getDeviceType() == DeviceType.TV;
    }

    public static boolean isSound() {
        // DEVICE_TYPE is public and can be set to null; each type query resets it to NORMAL before
        // comparing.
        if (DEVICE_TYPE == null) DEVICE_TYPE = DeviceType.NORMAL;
        return DEVICE_TYPE == DeviceType.SOUND;
    }

    public static boolean isTV() {
        if (DEVICE_TYPE == null) DEVICE_TYPE = DeviceType.NORMAL;
        return DEVICE_TYPE == DeviceType.TV;
    }

    public static DeviceType getDeviceType(){
        if (DEVICE_TYPE == null) DEVICE_TYPE = DeviceType.NORMAL;
        return DEVICE_TYPE;
    }

    public static boolean isShowTVQr(){
        // True only when the device is a TV and showTVQR is set; for SOUND or NORMAL devices the
        // flag has no effect.
        return isTV()&&showTVQR;
    }
}
