package com.norvidor.zheb.bluetooth.device.oximeter;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.OximeterData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;

/**
 * The finger oximeter: its bytes go unparsed to the oximeter SDK (as OximeterData, through the
 * OximeterHelper), which works out the readings.
 */
public class OximeterDevice extends BTDevice {

    private static final long serialVersionUID = 1L;

    private transient OximeterHelper mOximeterHelper;

    public OximeterDevice() {
        super("血氧仪");
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.OXIMETER;
    }

    /**
     * Its advertised names are the app's list R.array.bt_names_oximeter.
     */
    @Override
    public boolean matches(BluetoothDevice device, byte[] scanRecord) {
        return isListedName(R.array.bt_names_oximeter, device.getName());
    }

    @Override
    public int getImageResource() {
        return R.drawable.bt_device_oximeter;
    }

    @Override
    public BTData parse(byte[] data) {
        return data == null ? null : new OximeterData(data);
    }

    public synchronized OximeterHelper getOximeterHelper() {
        if (mOximeterHelper == null) {
            mOximeterHelper = new OximeterHelper();
        }
        return mOximeterHelper;
    }
}
