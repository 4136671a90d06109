package sdk.impl.core.util;

import app.ble.log.LogUtils;

/**
 * Stands in for the logger of the scale SDK's core jar (not in the first commit); it is the SDK's
 * LogUtils: logDebug, logInfo and logError with the "QN-SDK" tag first.
 */
public class AppLog extends LogUtils {
}
