/*
 * Declares a wider command set than NewWspSend and shares several of its signatures. It covers
 * Wi-Fi passthrough, scan and status; OTA; reads of body, weight, unit, support and device info;
 * per-user settings keyed by index; user deletion and registration; display and voice options;
 * time and location sync; and resistance overwrite. Every method returns void, so results must
 * reach callers by another path.
 */
package com.dravanex.scale.wsp.send;

import com.dravanex.scale.model.IndicateConfig;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.model.WspSupportFuction;
import com.dravanex.scale.wsp.model.recieve.OverwriteResistanceData;
import com.dravanex.scale.wsp.model.send.UserInfo;
import com.dravanex.scale.wsp.model.send.VisitUser;
import com.dravanex.scale.wsp.model.send.VoiceBroadcastConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface WspSend {

    /**
     * 发送wifi透传数据
     *
     * @param data 透传数据
     */
    void sendWIFIData(byte[] data);

    /**
     * 发送无线透传配网回复
     */
    void writeWifiReply(byte eventType);

    /**
     * 通知秤wifi扫描完毕
     */
    void writeWifiScanOver();

    /**
     * 用于体重单位同步功能
     */
    void writeWeightUnit(int unit);

    /**
     * 开始无线OTA
     */
    void startOTA(int value, long size);

    /**
     * 开始扫描周围wifi
     */
    void startWifiScan(int eventType);

    /**
     * 查询Wifi连接状态
     */
    void queryWifiConnectStatus();

    /**
     * 读取身体数据
     */
    void readBody();

    void readSN();

    /**
     * 读取wsp设备信息
     */
    void readWspDeviceInfo();

    /**
     * 发送访客调整数据
     */
    void sendWspAdjustVisitorData(ScaleMeasuredBean measuredBean);

    /**
     * 设置用户生日
     */
    void setUserBirthDay(int userIndex, Date birthday);

    /**
     * 设置用户身高
     */
    void setUserHeight(int userIndex, int height);

    /**
     * Takes a user id and a status, unlike the setters keyed by user index.
     */
    void visitUser(int userId, int visitStatus);

    void scaleControl(UserInfo userInfo);

    /**
     * 设置秤上的用户名称
     */
    void setScaleUserName(int index, int userType, String content);

    /**
     * 同步配置项给 秤
     */
    void totalCustomSet(UserInfo userInfo, WspSupportFuction wspSupportFuction);

    /**
     * Takes an int and a length like startOTA above; the two are separate entry points.
     */
    void startBleOTA(int eventType, long length);

    /**
     * 同步用户信息给秤
     */
    void syncUserInfo(UserInfo userInfo);

    /**
     * 设置体脂测量开关
     */
    void setFatMeasurementSwitch(boolean isOpen,boolean isSwitchScreen);

    /**
     * Like setUserBirthDay and setUserHeight, this and setUserGender are keyed by userIndex rather
     * than by a user id.
     */
    void setUserAge(int userIndex, int age);

    void setUserGender(int userIndex, int gender);

    /**
     * 更新对应用户的测量记录
     */
    void updateScaleMeasureRecord(int index, double weight);

    /**
     * 删除用户
     */
    void deleteUser(ArrayList<VisitUser> deleteUesr);

    /**
     * Deletion has three forms here: by a list of indexes, by VisitUser lists (deleteUser and
     * deleteUserWithDefined), and by id with a result code.
     */
    void deleteUserByIndexes(List<Integer> limit);

    /**
     * 同步要删除的人的信息
     */
    void deleteUserWithDefined(ArrayList<VisitUser> deleteUsers);

    void setUserAlgorithm(int index, int algorithmType, int algorithmValue);

    /**
     * These read requests take no arguments, and because they are void their answers do not come
     * back through these calls.
     */
    void readWeight();

    void readWeightSupport();

    void readWeightUnit();

    void readBodySupport();

    void setScaleControlIndicate(int index, IndicateConfig indicateConfig);

    /**
     * 根据用户ID删除用户
     *
     * @param userId 用户ID
     */
    void deleteUser(int userId, int deleteResult);

    void reset();

    /**
     * Passes the data alone, whereas overwriteResistance also takes a requestId.
     */
    void offerOverwriteResistanceData(OverwriteResistanceData data);

    /**
     * 设置中心和地址
     */
    void setScaleLocationInfo(String center, String address);

    void syncTime(Date date);

    /**
     * 通知秤延迟断开连接的时间
     */
    void notifyScaleDelayDisconnectTime();

    void registerUser(int visitId);

    void playVoiceBroadcast(int index);

    /**
     * Despite the is prefix, this and the next two methods return nothing; the boolean is the
     * value to apply.
     */
    void isBleTransfer(boolean isTransfer);

    void isCloseHeartRate(boolean isClose);

    /**
     * 设置是否隐藏体重
     */
    void isHideWeight(boolean isHide);

    void overwriteResistance(int requestId, OverwriteResistanceData overwriteResistanceData);

    /**
     * 设置体脂秤语音播报
     */
    void setUserVoiceBroadcast(final VoiceBroadcastConfig voiceBroadcastConfig);

}
