/*
 * Declares the outgoing commands one scale connection can issue: Wi-Fi passthrough and scan
 * control, device info read, user sync and deletion, goal, time and unit sync, OTA start and
 * weight identification. It fixes only the signatures; how each command is encoded is left to
 * implementers.
 */
package com.dravanex.scale.wsp.send;

import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.wsp.model.fuction.NewWspSupportFunction;
import com.dravanex.scale.wsp.model.fuction.ScaleUserGoal;
import com.dravanex.scale.wsp.model.send.VisitUser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every method returns void, so replies cannot come back through these calls. setGoal takes a
 * ScaleUserGoal, whose isValid requires an index from 1 to 8 and at least one active goal, and
 * deleteUser(int, int) has the same signature as in WspSend.
 */
public interface NewWspSend {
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
     * 读取wsp设备信息
     */
    void readWspDeviceInfo();

    /**
     * @param currentUser 要同步的用户
     */
    void newSyncUserInfo(BleUser currentUser, NewWspSupportFunction wspSupportFuction);


    /**
     * 切换是否抱娃模式
     */
    void switchHoldBabyMode(boolean isOpen);


    /**
     * 按用户索引删除用户
     */
    void deleteUserByIndexes(List<Integer> limit);

    /**
     * 同步要删除的人的信息
     */
    void deleteUserWithDefined(ArrayList<VisitUser> deleteUsers);

    /**
     * 根据用户ID删除用户
     *
     * @param userId 用户ID
     */
    void deleteUser(int userId, int deleteResult);

    /**
     * 设置用户目标
     */
    void setGoal(ScaleUserGoal goal);

    /**
     * 同步体脂秤时间
     */
    void syncTime(Date date);

    /**
     * 开始OTA
     *
     * @param otaType OTA类型
     * @param size    OTA固件文件的大小
     */
    void startBleOTA(int otaType, long size);

    /**
     * 开始搜周围wifi命令
     */
    void startWifiScan();

    /**
     * 用于体重单位同步功能
     */
    void writeWeightUnit(int unit);

    /**
     * 电子体脂秤识别体重
     */
    void identifyWeight( Double weight, int surplusMemory);

}
