/*
 * Serializable holder of five values for one entry. It shares field names with MonitorRecords, but
 * the two classes have no link to each other. The numbers use Integer and BigDecimal wrappers, so
 * they start as null, and every getter returns whatever was last set, null included.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MonitorRecordsOfWeek implements Serializable {

  private BigDecimal file_size;

  private Integer heart_rate_avg;

  private String monitor_id;

  private String monitor_time;

  private Integer pregnancy_days;

  public BigDecimal getFile_size() {
    return file_size;
  }

  public Integer getHeart_rate_avg() {
    return heart_rate_avg;
  }

  public String getMonitor_id() {
    return monitor_id;
  }

  public String getMonitor_time() {
    return monitor_time;
  }

  public Integer getPregnancy_days() {
    return pregnancy_days;
  }

  public void setFile_size(BigDecimal file_size) {
    this.file_size = file_size;
  }

  public void setHeart_rate_avg(Integer heart_rate_avg) {
    this.heart_rate_avg = heart_rate_avg;
  }

  public void setMonitor_id(String monitor_id) {
    this.monitor_id = monitor_id;
  }

  public void setMonitor_time(String monitor_time) {
    this.monitor_time = monitor_time;
  }

  public void setPregnancy_days(Integer pregnancy_days) {
    this.pregnancy_days = pregnancy_days;
  }
}
