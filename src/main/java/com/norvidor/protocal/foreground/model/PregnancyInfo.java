/*
 * Serializable holder of three Integer values and one String, each behind a plain getter and
 * setter. None of the setters check their input, so negative day counts or unknown state codes are
 * stored as given, and every Integer reads back as null until set.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

public class PregnancyInfo implements Serializable {

  private Integer pregnancy_days;

  private Integer pregnancy_id;

  private Integer pregnancy_state;

  private String remark;

  public Integer getPregnancy_days() {
    return pregnancy_days;
  }

  public Integer getPregnancy_id() {
    return pregnancy_id;
  }

  public Integer getPregnancy_state() {
    return pregnancy_state;
  }

  public String getRemark() {
    return remark;
  }

  public void setPregnancy_days(Integer pregnancy_days) {
    this.pregnancy_days = pregnancy_days;
  }

  public void setPregnancy_id(Integer pregnancy_id) {
    this.pregnancy_id = pregnancy_id;
  }

  public void setPregnancy_state(Integer pregnancy_state) {
    this.pregnancy_state = pregnancy_state;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }
}
