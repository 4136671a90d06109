/*
 * Classifies BLE scan results by exact local name, decides whether a device may connect using
 * DeviceConfig, and reads a model code from manufacturer data.
 */
package app.ble.log;

import android.util.SparseArray;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.constant.QNInfoConst;

public class ScaleScanUtils {
    /**
     * The match is exact and case-sensitive; a missing local name gives false.
     */
    public static boolean isQnHsName(ScanResult scanResult) {
        return scanResult.getLocalName() != null &&
                scanResult.getLocalName().equals("QN-HS");

    }

    public static boolean isHealthScaleName(ScanResult scanResult) {
        return scanResult.getLocalName() != null &&
                scanResult.getLocalName().equals("Health Scale");
    }

    public static boolean canConnect(ScanResult scanResult) {
        String bleName = scanResult.getLocalName();
        String defaultModel = ScaleBleUtils.decodeInternalModel(scanResult);
        // This membership is only logged and does not affect the result.
        boolean isQNDev = QNInfoConst.QN_DEVICE_BLE_NAMES.contains(bleName);

        boolean canConnectOther = DeviceConfig.connectOther == 1;
        boolean isContainModel = DeviceConfig.hasModel(defaultModel);
        LogUtils.logDebug("QNScaleUtils", "isQNDev：" + isQNDev + ",canConnectOther:" + canConnectOther + ",isContainModel=" + isContainModel + "，defaultModel:" + defaultModel);
        // When connectOther is 1, every device is accepted; otherwise only devices whose decoded
        // internal model is in DeviceConfig.models.
        if (!canConnectOther) {
            if (!isContainModel) {
                LogUtils.logDebug("QNScaleUtils", "不能连接其他设备，且扫描的设备内部型号不包含在设备信息表中："+scanResult.getMac()+";defaultModel:"+defaultModel);
                return false;
            }
        } else {
            LogUtils.logDebug("QNScaleUtils", "能连接其他设备");
            return true;
        }
        return isContainModel;
    }

    /**
     * 解析ModelCode 型号代码
     */
    public static String decodeModelCode(ScanResult scanResult) {
        String modelCode = "0000";
        SparseArray<byte[]> manufacturerSpecificData =
                scanResult.getScanRecord().getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] msdData = manufacturerSpecificData.valueAt(0);
            // The first manufacturer entry must hold at least 12 bytes; shorter data, or no entry,
            // keeps "0000".
            if (msdData != null && msdData.length > 11) {
                // Formats the first two bytes as four uppercase hex digits, so 0x12 and 0xAB give
                // "12AB". %X on a Byte prints negative values in unsigned two-digit form.
                modelCode = String.format("%02X%02X", msdData[0], msdData[1]);
            }
        }
        return modelCode;
    }
}
