/*
 * Decodes broadcast packets from a body scale into weight and resistance and reports them through
 * the MeasureCallback. The flag byte at index 10 sets precision, unit and a zero-weight override,
 * and the converted unit goes to the real-scale-info listener when it changes. Unstable packets
 * become real-time weight updates. A stable packet produces a full ScaleMeasuredBean only when its
 * serial byte differs from the last one stored for this MAC in
 * ScaleBroadcastServiceManager.measureCountMap, so repeats of one stable reading are delivered
 * once.
 */
package com.dravanex.scale.decoder.broadcast;

import android.content.Context;

import com.dravanex.scale.config.RealScaleInfoListener;
import com.dravanex.scale.config.RealScaleInfoManager;
import com.dravanex.scale.decoder.MeasureCallback;
import com.dravanex.scale.decoder.MeasureDecoder;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastServiceManager;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.utils.QNBroadcastLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

public class BroadcastOkOkHealthDecoderImpl extends MeasureDecoder {
    public static final String TAG = "BroadcastOkOkHealthDecoderImpl";

    private final Context mCtx;
    private final ScaleInfo mScaleInfo;

    public BroadcastOkOkHealthDecoderImpl(Context context, BleScale bleScale, BleUser bleUser,
                                        MeasureCallback callback) {
        super(bleScale, bleUser, callback);
        mCtx = context;
        mScaleInfo = new ScaleInfo();
        // Unit 0 is the starting value, so the first packet whose converted unit is not 0 triggers
        // a listener notification.
        mScaleInfo.setScaleUnit(0);
        mScaleInfo.setScaleCategory(bleScale.getScaleCategory());
    }

    @Override
    public void doOnDestroy() {

    }

    @Override
    public void decodeData(UUID uuid, byte[] decodeByte) {
        if (decodeByte == null){
            return;
        }
        // Packets shorter than 17 bytes are dropped; no read below goes past index 10.
        if (decodeByte.length < 17){
            return;
        }
        double weight;
        int decoderByteFlag = 10;
        //标志位：bit0 稳定，bit1/bit2 精度，bit3 斤，bit4 为 1 时体重记为 0
        byte flag = decodeByte[decoderByteFlag];
        int precisionBitLow = ConvertUtils.getBit(flag, 1);
        int precisionBitHigh = ConvertUtils.getBit(flag, 2);
        int cattyBit = ConvertUtils.getBit(flag, 3);
        int zeroWeightBit = ConvertUtils.getBit(flag, 4);
        double ratio;
        int bleScaleUnit = 1;
        // The precision bits select the multiplier: high 0 with low 1 gives 1.0, high 1 with low 0
        // gives 0.01, and both other combinations give 0.1.
        if ((precisionBitHigh == 0) && (precisionBitLow == 1)) {
            ratio = 1.0d;
        } else {
            if ((precisionBitHigh == 1) && (precisionBitLow == 0)) {
                ratio = 0.01d;
            } else {
                ratio = 0.1d;
            }
        }
        if (zeroWeightBit == 0){
            // Worked example: a raw value of 1234 with ratio 0.1 gives 123.4. With the catty bit
            // set it gives 61.7, because this branch also halves the result and reports unit 3.
            if (cattyBit == 1) {
                weight = ConvertUtils.twoByte2Int(decodeByte[4], decodeByte[5]);
                bleScaleUnit = 3;
                weight = weight * ratio / 2.0;
            }else{
                weight = ConvertUtils.twoByte2Int(decodeByte[4], decodeByte[5]);
                bleScaleUnit = 1;
                weight = weight * ratio;
            }
        }else{
            // The unit is forced to 1 here whatever the catty bit says.
            weight = 0.0;
            bleScaleUnit = 1;
        }
        boolean isStabilize = ConvertUtils.getBit(flag, 0) == 1;

        RealScaleInfoListener listener = RealScaleInfoManager.getInstance().getRealScaleInfoListener();
        if (listener != null && mScaleInfo != null) {
            // The local unit code is converted by broadcastToBle before comparing, so mScaleInfo
            // holds the converted code and the listener fires only on a real change.
            if (mScaleInfo.getScaleUnit() != UnitTransform.broadcastToBle(bleScaleUnit)) {
                mScaleInfo.setScaleUnit(UnitTransform.broadcastToBle(bleScaleUnit));
                listener.onScaleInfo(mScaleInfo);
            }
        }

        if (isStabilize) {
            int realScaleInfoByte = 3;
            int id = ConvertUtils.byte2Int(decodeByte[realScaleInfoByte]);
            // measureCountMap is static and keyed by MAC, so the last serial seen is shared by
            // every decoder using that map; a MAC with no entry gets -1 before comparison.
            Integer lastId = ScaleBroadcastServiceManager.measureCountMap.get(mScale.getMac());
            if (lastId == null){
                lastId = -1;
            }
            // lastId is an Integer and id an int, so != unboxes and compares values; storing id
            // means later stable packets carrying the same serial are skipped.
            if (lastId != id){
                ScaleBroadcastServiceManager.measureCountMap.put(mScale.getMac(), id);
                int lowResistanceIndex = 6;
                int highResistanceIndex = 7;
                int twoByte2Int = ConvertUtils.twoByte2Int(decodeByte[lowResistanceIndex], decodeByte[highResistanceIndex]);
                // The raw resistance bytes decide whether resistance exists and give its value.
                boolean hasResistance = twoByte2Int > 0;
                int resistance = 0;
                if (hasResistance){
                        //有阻抗时使用测得的阻抗值
                        resistance = twoByte2Int;
                }
                // The measurement is stamped with the current time at decode, not with any time
                // taken from the packet.
                Date now = Calendar.getInstance().getTime();
                BleScaleData bleScaleData = buildData(weight, now, resistance, 0, hasResistance);
                ScaleMeasuredBean measuredBean = buildBean(bleScaleData, mUser);
                QNBroadcastLogger.innerD("isSteady: " + isStabilize
                        + " weight: " + weight
                        + " calcResistance: " + resistance
                        + " unitType: " + bleScaleUnit
                        + " serialNumber: " + id);
                // State 9 is set before the stable weight and then the full bean are delivered;
                // the unstable branch instead sends the weight first and sets state 6 afterwards.
                changeMeasureState(9);
                mCallback.getStableWeightData(weight, 0);
                mCallback.onGetData(measuredBean, mScale);
            }
        }else{

            mCallback.onGetRealTimeWeight(weight, 0.0);
            changeMeasureState(6);
            QNBroadcastLogger.innerD("isSteady: " + isStabilize + " weight: " + weight + " unitType: " + bleScaleUnit);
        }
    }
}
