/*
 * Serializable holder of two Strings and two Integer values, with plain getters and setters and no
 * checks. Because the numbers are Integer wrappers rather than int, an unset value reads back as
 * null, not 0, and unboxing it throws.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

public class PregnancyHealthInfo implements Serializable {

  private String desc;

  private Integer fetuses_type ;

  private Integer pregnancy_id ;

  private String title;

  public String getDesc() {
    return desc;
  }

  public Integer getFetuses_type() {
    return fetuses_type;
  }

  public Integer getPregnancy_id() {
    return pregnancy_id;
  }

  public String getTitle() {
    return title;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public void setFetuses_type(Integer fetuses_type) {
    this.fetuses_type = fetuses_type;
  }

  public void setPregnancy_id(Integer pregnancy_id) {
    this.pregnancy_id = pregnancy_id;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
