/*
 * Serializable holder of seven values, six Strings and one Integer, read and written only through
 * plain getters and setters. Height and weight are kept as Strings rather than numbers, so any
 * unit or formatting in them passes through unchanged and callers must parse them.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

public class PregnancyStateInfo implements Serializable {

  private String fetuses_desc;

  private String height;

  private String img_src;

  private String mum_desc;

  private Integer pregnancy_days;

  private String remark;

  private String weight;

  public String getFetuses_desc() {
    return fetuses_desc;
  }

  public String getHeight() {
    return height;
  }

  /**
   * Returns the stored String as it is. This class does not check that it forms a valid path or
   * address.
   */
  public String getImg_src() {
    return img_src;
  }

  public String getMum_desc() {
    return mum_desc;
  }

  public Integer getPregnancy_days() {
    return pregnancy_days;
  }

  public String getRemark() {
    return remark;
  }

  public String getWeight() {
    return weight;
  }

  public void setFetuses_desc(String fetuses_desc) {
    this.fetuses_desc = fetuses_desc;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setImg_src(String img_src) {
    this.img_src = img_src;
  }

  public void setMum_desc(String mum_desc) {
    this.mum_desc = mum_desc;
  }

  public void setPregnancy_days(Integer pregnancy_days) {
    this.pregnancy_days = pregnancy_days;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }
}
