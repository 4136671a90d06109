package com.galmenix.android.sdk.module.drug.rx;

import java.io.Serializable;

/**
 * Stand-in for the SDK's prescription-drug order data (vendor code not in the first commit): what
 * a drug card passes to the real-name, count and purchase screens.
 */
public class RxData implements Serializable {
    public long patientUUID;
    public int mDrugCount;
    public boolean rx;
    public String mDrugOrderId;
    public String mRecordId;
    public String mEleData;
    public String mBtnStr;
    public long mMessageId;
    public String cartUrl;
    public boolean isEle;
}
