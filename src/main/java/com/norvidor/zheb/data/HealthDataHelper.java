/*
 * Holds the latest health-measurement selections and tells observers when they change. Each notify
 * method stores its values first, then calls setChanged and notifyObservers with a fixed code (20,
 * 21 or 22), so observers reading the getters during the callback already see the new values.
 * setSelectHealthData only stores an object and sends no notification. getInstance creates the
 * single shared instance lazily.
 */
package com.norvidor.zheb.data;

import com.norvidor.base_utils.data.DataCache;

public class HealthDataHelper extends DataCache {

    private String sugarTime;
    private String healthInfoId;
    private String opHealthInfoId;
    private int opHealthType;
    private static HealthDataHelper mHealthDataHelper;
    private Object mHealthData;

    public static HealthDataHelper getInstance(){
        if (mHealthDataHelper == null){
            mHealthDataHelper = new HealthDataHelper();
        }
        return mHealthDataHelper;
    }

    private HealthDataHelper(){

    }

    public String getMeasureTime() {
        return sugarTime;
    }

    public String getHealthInfoId() {
        return healthInfoId;
    }

    public Object getSelectHealthData() {
        return mHealthData;
    }

    public String getOpHealthInfoId() {
        return opHealthInfoId;
    }

    public int getOpHealthType() {
        return opHealthType;
    }

    public void notifyMeasureTime(String sugarTime) {
        this.sugarTime = sugarTime;
        setChanged();
        notifyObservers(20);
    }

    /**
     * opType is stored as given, with no range check, and it is read back through getOpHealthType.
     */
    public void notifyHealthInfoOp(String healthInfoId,int opType){
        this.opHealthInfoId = healthInfoId;
        this.opHealthType = opType;
        setChanged();
        notifyObservers(22);
    }

    public void notifyHealthInfoRead(String healthInfoId){
        this.healthInfoId = healthInfoId;
        setChanged();
        notifyObservers(21);
    }
    public void setSelectHealthData(Object healthData) {
        mHealthData = healthData;
    }


}
