/*
 * Serializable holder of two date Strings and two Integer counts, each with a plain getter and
 * setter. The dates stay as unparsed text, so no order between start and end is checked, and the
 * Integer fields are null until set.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

public class MonitorWeek implements Serializable {

  private String end_date;

  private Integer record_num ;

  private String start_date ;

  private Integer week_num ;

  public String getEnd_date() {
    return end_date;
  }

  public Integer getRecord_num() {
    return record_num;
  }

  public String getStart_date() {
    return start_date;
  }

  public Integer getWeek_num() {
    return week_num;
  }

  public void setEnd_date(String end_date) {
    this.end_date = end_date;
  }

  public void setRecord_num(Integer record_num) {
    this.record_num = record_num;
  }

  public void setStart_date(String start_date) {
    this.start_date = start_date;
  }

  public void setWeek_num(Integer week_num) {
    this.week_num = week_num;
  }
}
