/*
 * Parcelable record of one measurement result: two int codes and two Strings that can travel
 * between Android components inside a Parcel. writeToParcel flattens the fields, and CREATOR
 * rebuilds an object through the Parcel constructor, which must read them back in the same order.
 */
package com.norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 健康动态
 */
public class HealthDynamic implements Parcelable {

  /**
   * 评估结果
   */
  private String evaluation_result ;

  /**
   * 测试项
   * 1.心率、2.血糖、3.血压、4.尿酸、5.体重
   */
  private int measure_type ;

  /**
   * 记录时间
   * 2017-02-28
   */
  private String record_time ;

  /**
   * 风险等级
   * 0.正常
   * 1.良好
   * 2.过低
   * 3.过高
   */
  private int risk_grade ;


  /**
   * Reads two ints and then two Strings in exactly the order writeToParcel writes them. A Parcel
   * carries no field names, so reordering either side would put the risk_grade value into
   * measure_type and swap the two Strings without any error. A null written with writeString comes
   * back as null.
   */
  public HealthDynamic(Parcel in) {
    this.measure_type = in.readInt() ;
    this.risk_grade = in.readInt() ;
    this.evaluation_result = in.readString() ;
    this.record_time = in.readString() ;
  }


  public String getEvaluation_result() {
    return evaluation_result;
  }

  public int getMeasure_type() {
    return measure_type;
  }

  public String getRecord_time() {
    return record_time;
  }

  public int getRisk_grade() {
    return risk_grade;
  }

  public void setEvaluation_result(String evaluation_result) {
    this.evaluation_result = evaluation_result;
  }

  public void setMeasure_type(int measure_type) {
    this.measure_type = measure_type;
  }

  public void setRecord_time(String record_time) {
    this.record_time = record_time;
  }

  public void setRisk_grade(int risk_grade) {
    this.risk_grade = risk_grade;
  }



  /**
   * Zero means the flattened form holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.measure_type);
    dest.writeInt(this.risk_grade);
    dest.writeString(this.evaluation_result);
    dest.writeString(this.record_time);
  }



  public static final Creator<HealthDynamic> CREATOR = new Creator<HealthDynamic>() {

    @Override
    public HealthDynamic createFromParcel(Parcel source) {
      return new HealthDynamic(source);
    }

    @Override
    public HealthDynamic[] newArray(int size) {
      return new HealthDynamic[size];
    }

  };


}
