/*
 * Holds one shipment's details and a list of Loggers entries as a plain mutable bean; no setter
 * trims or checks its input.
 */
package com.norvidor.protocal.model;

import java.util.List;

/**
 * 商品名称 packageName 快递公司	 carrier  快递单号 courierNumber
 */

public class ExpressInfo {
    private String packageName;

    private String carrier;

    private String courierNumber;
    /**
     * Not initialized, so getLoggers returns null until setLoggers is called.
     */
    private java.util.List<Loggers> loggers;

    public String getCarrier() {
        return carrier;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public List<Loggers> getLoggers() {
        return loggers;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    /**
     * Stores into courierNumber despite the snake_case parameter name; setPackageName does the
     * same for packageName.
     */
    public void setCourierNumber(String courier_number) {
        this.courierNumber = courier_number;
    }

    public void setLoggers(List<Loggers> loggers) {
        this.loggers = loggers;
    }

    public void setPackageName(String package_name) {
        this.packageName = package_name;
    }
}
