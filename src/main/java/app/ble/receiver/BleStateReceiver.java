/*
 * Watches the Bluetooth adapter's on/off broadcasts. It forwards PoweredOff or PoweredOn to an
 * optional QNBleStateListener. When the adapter turns off, it also stops every scale, tape and
 * height-scale service and manager. Intermediate adapter states are ignored.
 */
package app.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravanex.heightscale.ble.HeightScaleBleService;
import com.dravanex.scale.measure.ble.ScaleBleService;
import com.dravanex.scale.measure.ble.ScaleFoodietManager;
import com.dravanex.scale.measure.ble.va.ScaleVAManagerService;
import com.dravanex.scale.measure.broadcast.ScaleBroadcastService;
import com.dravanex.scale.wsp.ble.ScaleNewWspService;
import com.dravanex.scale.wsp.ble.ScaleWspBleService;
import com.dravanex.tape.ble.TapeBleService;
import com.qn.device.constant.QNBLEState;
import com.qn.device.listener.QNBleStateListener;

import app.ble.log.BleLog;

/**
 * 蓝牙开关状态监听，蓝牙关闭时断开所有连接
 */
public class BleStateReceiver extends BroadcastReceiver {


    /**
     * Optional, and checked for null before each notification.
     */
    private QNBleStateListener stateListener;

    public void setStateListener(QNBleStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is not checked, so any delivered intent is judged only by EXTRA_STATE. A
        // missing extra gives -1, which falls to the default branch.
        int bleState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
        switch (bleState) {
            case BluetoothAdapter.STATE_OFF:
                if (stateListener != null) {
                    // The listener hears about the power-off before any of the stops below run.
                    stateListener.onBleSystemState(QNBLEState.PoweredOff);
                }
                BleLog.logInfo("蓝牙开关关闭，断开所有连接");
                // Singleton managers are stopped with stopConnect, and services through their
                // static stop(context). Each gets the receiver's context.
                ScaleFoodietManager.getInstance(context).stopConnect();
                TapeBleService.stop(context);
                ScaleBroadcastService.stop(context);
                ScaleVAManagerService.getInstance(context).stopConnect();
                ScaleWspBleService.stop(context);
                ScaleNewWspService.stop(context);
                HeightScaleBleService.stop(context);
                ScaleBleService.stop(context);
                ScaleBroadcastService.stop(context);
                ScaleFoodietManager.getInstance(context).stopConnect();
                break;
            // Power-on only notifies the listener. Nothing is restarted here.
            case BluetoothAdapter.STATE_ON:
                if (stateListener != null) {
                    stateListener.onBleSystemState(QNBLEState.PoweredOn);
                }
                break;

            // Transitional states such as turning on or off fall here and are ignored.
            default:
                break;
        }
    }
}
