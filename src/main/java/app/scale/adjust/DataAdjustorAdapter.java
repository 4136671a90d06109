/*
 * Adjusts eight-electrode visitor measurements by fetching the last stored data hmac for a device
 * and recomputing the measured bean from it. The hmac comes from the listener of a weakly held
 * DataEventReceiver, and the listener's type decides which getter is used. applyDecodedData first
 * runs the base calculation. If the hmac unpacks to JSON with all resistance keys, it then
 * reapplies the calculation with those resistances. When the receiver is gone or the listener
 * matches neither type, the hmac stays empty and only the base calculation is kept.
 */
package app.scale.adjust;

import android.text.TextUtils;

import com.dravanex.scale.config.EightVisitorAdjust;
import com.dravanex.scale.model.EightResistanceData;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.listener.QNUserScaleDataListener;
import com.qn.device.listener.QNWspScaleDataListener;
import com.qn.device.out.DataEventReceiver;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;
import com.yl.pack.YLPacker;

import java.lang.ref.WeakReference;

import app.ble.log.BleLog;

import org.json.JSONObject;

public class DataAdjustorAdapter implements EightVisitorAdjust {
    public DataAdjustorAdapter(DataEventReceiver dataEventReceiver) {
        dataReceiverRef = new WeakReference<>(dataEventReceiver);
    }

    /**
     * Held weakly so this adapter does not keep the receiver alive; once it is cleared, the hmac
     * lookup is skipped.
     */
    WeakReference<DataEventReceiver> dataReceiverRef;

    @Override
    public ScaleMeasuredBean calcEightVisitorData(String mac, ScaleMeasuredBean scaleMeasuredBean, boolean useLastWeight) {
        // Stays empty when no hmac can be fetched, which leads to the base calculation only and
        // the empty-hmac log.
        String lastHamc = "";
        if (dataReceiverRef != null && dataReceiverRef.get() != null) {
            BleLog.logDebug("DefaultEightVisitorAdjustor", "目前存在DataEventReceiver引用");
            // The device is looked up by MAC in the receiver's device collection and passed
            // unchanged, together with the receiver's user, to the listener.
            QNBleDevice device = dataReceiverRef.get().getDevices().get(mac);
            QNUser pendingUser = dataReceiverRef.get().getUser();
            QNScaleDataListener listener = dataReceiverRef.get().getListener();

            // The WSP listener type is tested first, so a listener implementing both interfaces is
            // asked through wspGetLastDataHmac.
            if (listener instanceof QNWspScaleDataListener)
                lastHamc = ((QNWspScaleDataListener) listener).wspGetLastDataHmac(device, pendingUser);
            else if (listener instanceof QNUserScaleDataListener)
                lastHamc = ((QNUserScaleDataListener) listener).getLastDataHmac(device, pendingUser);
            BleLog.logDebug("DefaultEightVisitorAdjustor", "lastHamc: " + lastHamc);
        }

        // The bean passed in is updated and returned, not copied.
        return applyDecodedData(lastHamc, scaleMeasuredBean, useLastWeight);
    }

    /**
     * 适配态数据解析
     *
     * @param lastDataHmac
     * @param scaleMeasuredBean
     */
    private ScaleMeasuredBean applyDecodedData(String lastDataHmac, ScaleMeasuredBean scaleMeasuredBean, boolean useLastWeight) {
        try {
            // The base calculation needs no hmac, so it runs first and stays done when the hmac is
            // empty or unreadable.
            scaleMeasuredBean.getData().calcEightData(scaleMeasuredBean.getUser(), useLastWeight);//基础计算
            // org.json getDouble throws on a missing or non-numeric key, so all eleven keys must
            // be present before the decoded resistances are applied.
            JSONObject jsonObject = new JSONObject(YLPacker.unpack(lastDataHmac));
            double weight = jsonObject.getDouble("weight");
            double r20_right_arm = jsonObject.getDouble("res20_right_arm");
            double r20_left_arm = jsonObject.getDouble("res20_left_arm");
            double r20_trunk = jsonObject.getDouble("res20_trunk");
            double r20_right_leg = jsonObject.getDouble("res20_right_leg");
            double r20_left_leg = jsonObject.getDouble("res20_left_leg");
            double r100_right_arm = jsonObject.getDouble("res100_right_arm");
            double r100_left_arm = jsonObject.getDouble("res100_left_arm");
            double r100_trunk = jsonObject.getDouble("res100_trunk");
            double r100_right_leg = jsonObject.getDouble("res100_right_leg");
            double r100_left_leg = jsonObject.getDouble("res100_left_leg");

            // JSON keys map by body part: arm to H, leg to F and trunk to T. For example,
            // res20_right_arm becomes ResistanceRH20 and res100_left_leg becomes ResistanceLF100.
            EightResistanceData data = new EightResistanceData();
            data.setWeight(weight);
            data.setResistanceRH20(r20_right_arm);
            data.setResistanceLH20(r20_left_arm);
            data.setResistanceT20(r20_trunk);
            data.setResistanceRF20(r20_right_leg);
            data.setResistanceLF20(r20_left_leg);
            data.setResistanceRH100(r100_right_arm);
            data.setResistanceLH100(r100_left_arm);
            data.setResistanceT100(r100_trunk);
            data.setResistanceRF100(r100_right_leg);
            data.setResistanceLF100(r100_left_leg);
            // The decoded resistances are applied on top of the base calculation, matching
            // ResistanceAdapter.
            scaleMeasuredBean.getData().calcEightDataNotChangeRes(scaleMeasuredBean.getUser(), data, useLastWeight);

        } catch (Exception e) {
            // Every failure is only logged, and the bean keeps its base calculation. The message
            // separates empty input from a string that failed to unpack or parse.
            if (TextUtils.isEmpty(lastDataHmac)) {
                BleLog.logError("DefaultEightVisitorAdjustor", "adjustVisitorData,hmac 传入为空");
            } else {
                BleLog.logError("DefaultEightVisitorAdjustor", "adjustVisitorData, hmac 传入的加密字符串有错误\nhamc: " + lastDataHmac);
            }


        }

        // Both the success and failure paths return the same bean instance.
        return scaleMeasuredBean;
    }
}
