package com.dravanex.scale.decoder.ble.va;

import com.dravanex.scale.decoder.ble.QNDecoder;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.model.vaconfig.Buzzer;
import com.dravanex.scale.wsp.model.recieve.OverwriteResistanceData;
import com.dravanex.scale.wsp.model.send.VisitUser;

import java.util.ArrayList;
import java.util.List;

/**
 * QN Scale Decoder 接口
 *
 */
public interface VADecoder extends QNDecoder {

    /**
     * 发送访客校准数据
     */
    void sendVaAdjustVisitorData(ScaleMeasuredBean bean);

    /**
     * 设置体脂测量开关
     * @param switchOpen 开关
     */
    boolean setFatMeasurementSwitch(boolean switchOpen, boolean buzzerOpen);

    /**
     * 体重识人
     * @param weight 体重
     */
    boolean identifyWeight(Double weight);

    /**
     * 设置蜂鸣器开关
     * @param buzzer 配置信息
     */
    boolean setBuzzerSwitch(Buzzer buzzer);

    /**
     * 设置抱娃模式
     * @param babyCarryingModelSwitch 开关
     */
    boolean setBabyCarryingModelSwitch(boolean babyCarryingModelSwitch);

    /**
     * 读取秤内用户信息
     *
     * @param indexes 要读取的用户编号集合
     */
    boolean readScaleUserInfo(List<Integer> indexes);

    /**
     * 覆写电阻数据
     * @param userIndex 秤内用户编号
     * @param data 电阻数据
     */
    void overwriteResistance(int userIndex, OverwriteResistanceData data);

    /**
     * 删除用户
     * @param visitUserList 要删除的用户
     */
    void deleteUser(ArrayList<VisitUser> visitUserList);

    /**
     * 删除用户
     * @param visitUserIndex 秤内用户编号
     */
    void deleteUser(int visitUserIndex, int weight);

    /**
     * 切换用户
     * @param user 用户
     */
    void switchUser(BleUser user);

    /**
     * 同步用户信息
     */
    void syncUserInfo();

    /**
     * 同步时间
     */
    void syncTime();

    /**
     * 按编号删除用户
     */
    void deleteUserByIndexes(List<Integer> indexesOfUserListToDelete);

    /**
     * 不经访问直接更新用户信息
     */
    boolean updateUserInfoWithoutVisit(BleUser user);
}
