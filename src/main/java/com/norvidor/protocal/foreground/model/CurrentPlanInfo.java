/*
 * Mutable holder of four int plan values and one String, each read and written only through its
 * own getter and setter, with no checks. It is Serializable without a declared serialVersionUID,
 * so the runtime derives one from the class shape, and adding or removing fields changes it.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

public class CurrentPlanInfo implements Serializable {

  private int over_days ;

  private String purposeName ;

  private int state ;

  private int tbasePlanMainId ;

  private int user_plan_id ;

  public int getOver_days() {
    return over_days;
  }

  public String getPurposeName() {
    return purposeName;
  }

  public int getState() {
    return state;
  }

  public int getTbasePlanMainId() {
    return tbasePlanMainId;
  }

  public int getUser_plan_id() {
    return user_plan_id;
  }

  public void setOver_days(int over_days) {
    this.over_days = over_days;
  }

  public void setPurposeName(String purposeName) {
    this.purposeName = purposeName;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setTbasePlanMainId(int tbasePlanMainId) {
    this.tbasePlanMainId = tbasePlanMainId;
  }

  public void setUser_plan_id(int user_plan_id) {
    this.user_plan_id = user_plan_id;
  }
}
