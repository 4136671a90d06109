/*
 * Process-wide singleton, created through the nested Holder class's static field, whose only
 * service is returning a new, empty QNBleDevice on each newDevice call.
 */
package com.qn.device.out;

public class DeviceManager {

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return Holder.getInstance();
    }

    public QNBleDevice newDevice() {
        return new QNBleDevice();
    }

    public static class Holder {
        private static DeviceManager INSTANCE = new DeviceManager();

        public static DeviceManager getInstance() {
            return INSTANCE;
        }
    }
}
