/*
 * Serializable holder of nine values for one record, exposed through plain getters and setters
 * with no validation. The numeric fields use the wrapper types Integer and BigDecimal, so each is
 * null when unset and callers must check before unboxing. The time, the duration and the JSON
 * payload stay as raw Strings.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MonitorRecords implements Serializable {

  private String file_log;

  private BigDecimal file_size ;

  private String file_url;

  private Integer heart_rate_avg ;

  /**
   * Stored as raw text. This class never parses it, so any structure inside is left to callers.
   */
  private String heart_rate_json;

  private String monitor_id;

  private String monitor_time;

  private Integer pregnancy_days ;

  private String rec_duration;

  public String getFile_log() {
    return file_log;
  }

  public BigDecimal getFile_size() {
    return file_size;
  }

  public String getFile_url() {
    return file_url;
  }

  /**
   * Returns null when the value was never set, and assigning that result to an int throws
   * NullPointerException.
   */
  public Integer getHeart_rate_avg() {
    return heart_rate_avg;
  }

  public String getHeart_rate_json() {
    return heart_rate_json;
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

  public String getRec_duration() {
    return rec_duration;
  }

  public void setFile_log(String file_log) {
    this.file_log = file_log;
  }

  public void setFile_size(BigDecimal file_size) {
    this.file_size = file_size;
  }

  public void setFile_url(String file_url) {
    this.file_url = file_url;
  }

  public void setHeart_rate_avg(Integer heart_rate_avg) {
    this.heart_rate_avg = heart_rate_avg;
  }

  public void setHeart_rate_json(String heart_rate_json) {
    this.heart_rate_json = heart_rate_json;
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

  public void setRec_duration(String rec_duration) {
    this.rec_duration = rec_duration;
  }
}
