package com.qn.device.out;

public class DeviceManager2 {

    private DeviceManager2() {
    }

    public static DeviceManager2 getInstance() {
        return Holder.getInstance();
    }

    /**
     * Returns a new device on every call; nothing is cached.
     */
    public QNBleDevice newDevice() {
        QNBleDevice device = new QNBleDevice();
        return device;
    }

    /**
     * The instance is created when Holder is first loaded, which the JVM makes thread safe without
     * locking.
     */
    public static class Holder {
        private static DeviceManager2 INSTANCE = new DeviceManager2();

        public static DeviceManager2 getInstance() {
            return INSTANCE;
        }
    }
}
