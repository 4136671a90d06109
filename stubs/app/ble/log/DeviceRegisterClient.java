package app.ble.log;

import java.io.IOException;

/**
 * Stands in for the scale SDK's device registration with the vendor's server (not in the first
 * commit). The service is not reachable from here, so every registration is refused.
 */
public class DeviceRegisterClient {
    public static String register(String deviceId, String mac, String encrypted) throws IOException {
        throw new IOException("registration service not available");
    }
}
