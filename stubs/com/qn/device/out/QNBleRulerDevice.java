package com.qn.device.out;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.utils.ScaleBleUtils;

/**
 * Stands in for the scale SDK's tape-ruler device (its jar is not in the first commit): the
 * address, name, model code and signal of a ruler found by a scan.
 */
public class QNBleRulerDevice {
    private String mac;
    private String bluetoothName;
    private String modeId;
    private int rssi;

    public QNBleRulerDevice buildData(ScanResult scanResult) {
        this.mac = scanResult.getMac();
        this.bluetoothName = scanResult.getLocalName();
        this.modeId = ScaleBleUtils.decodeInternalModel(scanResult);
        this.rssi = scanResult.getRssi();
        return this;
    }

    public String getMac() {
        return mac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getModeId() {
        return modeId;
    }

    public int getRssi() {
        return rssi;
    }
}
