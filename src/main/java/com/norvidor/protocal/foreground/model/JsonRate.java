/*
 * Serializable holder for a list of Integer values plus four values kept as Strings, with plain
 * getters and setters. Only the list is numeric; the max, min, per-minute and count values stay as
 * text, so callers must parse them and handle null or non-numeric strings themselves.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;
import java.util.List;

public class JsonRate implements Serializable {

  private List<Integer> FHR_list;

  private String FHR_max;

  private String FHR_min;

  private String timesPerMinute;

  private String total_count;

  public List<Integer> getFHR_list() {
    return FHR_list;
  }

  public String getFHR_max() {
    return FHR_max;
  }

  public String getFHR_min() {
    return FHR_min;
  }

  public String getTimesPerMinute() {
    return timesPerMinute;
  }

  public String getTotal_count() {
    return total_count;
  }

  public void setFHR_list(List<Integer> FHR_list) {
    this.FHR_list = FHR_list;
  }

  public void setFHR_max(String FHR_max) {
    this.FHR_max = FHR_max;
  }

  public void setFHR_min(String FHR_min) {
    this.FHR_min = FHR_min;
  }

  public void setTimesPerMinute(String timesPerMinute) {
    this.timesPerMinute = timesPerMinute;
  }

  public void setTotal_count(String total_count) {
    this.total_count = total_count;
  }
}
