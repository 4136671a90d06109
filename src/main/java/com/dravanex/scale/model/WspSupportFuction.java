/*
 * Stores which optional features a scale reports, as eight independent boolean flags with one
 * setter and one getter each. A new instance reports false for every flag until its setter is
 * called, and no method checks one flag against another. The three router mode codes, 0 to 2,
 * belong to the class, so every instance sees the same values.
 */
package com.dravanex.scale.model;

public class WspSupportFuction {
    public static int ROUTER_MODE_DEFAULT = 0;
    public static int ROUTER_MODE_CHINA = 1;
    public static int ROUTER_MODE_JAPAN = 2;

    /**
     * Each flag starts false, and the getters cannot tell an unset flag from one set to false, so
     * callers must set them before relying on a false result.
     */
    private boolean isSupportST;//秒称，锁定阻抗
    private boolean isSupportMeasureFatControl;//是否可控制测量开关，屏显和体脂仪
    private boolean isSupportBleTransfer;//是否支持蓝牙传输
    private boolean isSupportJapanRouter;//是否支援日版路由器
    private boolean isSupportReset;//是否支持复位
    private boolean isSupportDisSwitch;//是否支持显示开关
    private boolean isSupportHideWeight;//是否支持 隐藏体重单位
    private boolean isSupportCloseHeartRate;//是关闭心率

    /**
     * Each setter only stores its argument; nothing is validated or sent anywhere here.
     */
    public void setSupportST(boolean supportST) {
        isSupportST = supportST;
    }

    public void setSupportMeasureFatControl(boolean supportMeasureFatControl) {
        isSupportMeasureFatControl = supportMeasureFatControl;
    }

    public void setSupportBleTransfer(boolean supportBleTransfer) {
        isSupportBleTransfer = supportBleTransfer;
    }

    public void setSupportJapanRouter(boolean supportJapanRouter) {
        isSupportJapanRouter = supportJapanRouter;
    }

    public void setSupportReset(boolean supportReset) {
        isSupportReset = supportReset;
    }

    public void setSupportDisSwitch(boolean supportDisSwitch) {
        isSupportDisSwitch = supportDisSwitch;
    }

    public void setSupportHideWeight(boolean supportHideWeight) {
        isSupportHideWeight = supportHideWeight;
    }

    public void setSupportCloseHeartRate(boolean supportCloseHeartRate) {
        isSupportCloseHeartRate = supportCloseHeartRate;
    }

    public boolean isSupportST() {
        return isSupportST;
    }

    public boolean isSupportMeasureFatControl() {
        return isSupportMeasureFatControl;
    }

    public boolean isSupportBleTransfer() {
        return isSupportBleTransfer;
    }

    public boolean isSupportJapanRouter() {
        return isSupportJapanRouter;
    }

    public boolean isSupportReset() {
        return isSupportReset;
    }

    public boolean isSupportDisSwitch() {
        return isSupportDisSwitch;
    }

    public boolean isSupportHideWeight() {
        return isSupportHideWeight;
    }

    public boolean isSupportCloseHeartRate() {
        return isSupportCloseHeartRate;
    }
}
