/*
 * Base for sleep-device screens. It holds the alert-type and request codes, the Nox2B manager
 * field, and a receiver that passes system Bluetooth adapter states to bleStateChanged. The
 * receiver is only attached by registerBleStateReceiver; unregistering without a prior register
 * makes the platform throw.
 */
package com.norvidor.zheb.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SleepBaseActivity extends YiBaoBaseActivity {

    /**
     * Alert codes handled by the subclasses' alertState.
     */
    protected static final int TYPE_OPEN_BLE = 33;
    protected static final int TYPE_RECONNECT = 34;
    protected static final int TYPE_CONNECTING = 35;
    protected static final int TYPE_SCANNING = 36;

    protected static final int REQUEST_DEL_DEVICE_CODE = 1;
    protected static final int REQUEST_OPEN_BLE_CODE = 2;


    public ExecutorService sThreadExecutor = Executors.newCachedThreadPool();
    protected Nox2BManager mNox2BManager;
    public BlueStateBroadcastReceiver mBlueStateBroadcastReceiver;
    protected String TAG;
    protected Handler mhandler;

    public abstract void bleStateChanged(int ble_state);

    @Override
    public void initUI() {
        // Taken from the runtime class, so each subclass logs under its own name.
        TAG = this.getClass().getSimpleName();
        mhandler = new Handler();

    }

    /**
     * Registers on this context for the system's Bluetooth state broadcast.
     */
    public void registerBleStateReceiver() {
        mBlueStateBroadcastReceiver = new BlueStateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBlueStateBroadcastReceiver,intentFilter);
    }

    public void unRegisterBleStateReceiver() {
        unregisterReceiver(mBlueStateBroadcastReceiver);
    }


    public class BlueStateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, which matches no adapter state and so falls to the
            // subclasses' default case.
            int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            bleStateChanged(blueState);
        }
    }

}
