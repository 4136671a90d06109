package app.ble.log;

import java.io.IOException;

/**
 * Stands in for the scale SDK's configuration download from the vendor's server (not in the first
 * commit). The licence service is not reachable from here, so every request is refused and the
 * SDK falls back to the configuration it already has.
 */
public class RequestClient {
    public static String request(String appId) throws IOException {
        throw new IOException("configuration service not available");
    }
}
