/*
 * Collects the action names passed as plain strings between native code and the web page. Fields
 * of an interface are implicitly public static final, so each one is a compile-time constant.
 */
package com.norvidor.zheb.jsbridge;

public interface JSbrigeConstant {

    //进入房间
    String ENTER_RTC_VIDEO_ROOM = "enterRTCVideoRoom";

    String ENTER_RTC_VIDEO_ROOM_LB = "enterRTCVideoRoomLb";

    //退出房间
    String EXIT_RTC_VIDEO_ROOM = "exitRTCVideoRoom";

    //获取定位
    String GET_APP_LOCATION = "getAPPLocation";

    String GET_DEFAULT_CARD_INFO = "getDefaultCardInfo";

    String GET_INFORMATION_FOR_INTERNETHOSPITAL = "getInformationForInternetHospital";

    //===============h5 app通信接口================
    // 支持选取城市
    String JS_GET_USER_SELECTED_CITY = "getUserSelectedCity";

    String JS_OPEN_BIOMETRIC_PAY = "openBiometricPay";

    String JS_VERIFY_WITH_BIOMETRY = "verifyWithBiometry";

    // 视频问诊
    String JS_BRIDGE_DO_VIDEO = "jsBridgeDoVideo";

    //结束某一次就诊
    String JS_BRIDGE_END_ORDER = "jsBridgeEndOrder";

    String JS_BRIDGE_DOWNLOAD = "jsBridgeDownload";

    String JS_BRIDGE_SHARE = "jsBridgeShare";

    String JS_DO_SHARE_TO_PLATFORM = "doShareToPlatform";

    /**
     * 开始录音
     */
    String JS_START_RECORD_AUDIO = "startRecordAudio";

    /**
     * 结束录音
     */
    String JS_END_RECORD_AUDIO = "endRecordAudio";

    String OPEN_NEW_WEB_WINDOW = "openNewWebWindow";

    /**
     * Unlike the other values, this one is snake_case with capitals, so a string compared against
     * it must match that spelling exactly.
     */
    String SELECT_POI = "select_POI";
}
