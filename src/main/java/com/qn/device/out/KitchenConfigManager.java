/*
 * Process-wide singleton, created through the nested Holder class's static field, that keeps the
 * last QNBleKitchenConfig passed to setConfig, replacing any earlier one.
 */
package com.qn.device.out;

public class KitchenConfigManager {
    private QNBleKitchenConfig config;

    private KitchenConfigManager() {
    }

    public static KitchenConfigManager getInstance() {
        return Holder.getInstance();
    }

    public void setConfig(QNBleKitchenConfig config) {
        this.config = config;
    }

    public static class Holder {
        private static KitchenConfigManager INSTANCE = new KitchenConfigManager();

        public static KitchenConfigManager getInstance() {
            return INSTANCE;
        }
    }
}
