package app.ble.config;

import com.qn.device.out.QNConfig;

/**
 * The scale SDK's holder of the current QNConfig (the class is not in the first commit).
 */
public class BleManager2 {
    private static final BleManager2 INSTANCE = new BleManager2();

    private volatile QNConfig config;

    public static BleManager2 getInstance() {
        return INSTANCE;
    }

    public QNConfig getConfig() {
        return config;
    }

    public void setConfig(QNConfig config) {
        this.config = config;
    }
}
