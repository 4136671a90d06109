package app.ble.log;

/**
 * The scale SDK's logger under the name most of its files use (the class is not in the first
 * commit). It is LogUtils: logDebug, logInfo and logError with the "QN-SDK" tag first.
 */
public class BleLogger extends LogUtils {
}
