package com.norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 每月改进过程
 */
public class MonthImproveProcess implements Parcelable {

  /**
   * 测量项
   * 1．心率、2.血糖、3.血压、4.尿酸、5.体重
   */
  private int measure_type;

  /**
   * 数据分类（显示标题）
   * 1:平均
   * 2:首次
   */
  private int record_type;

  /**
   * 记录日期
   * 2017-03-01
   */
  private String record_date;

  /**
   * 改善后指标
   * 1:体重：体重数值、体重指数
   * 2:血糖;
   * 3:尿酸；
   * 4:血压：高压数值、低压数值；
   */
  private float avg_value;

  /**
   * 改善前指标
   * 1:体重：体重数值、体重指数
   * 2:血糖;
   * 3:尿酸；
   * 4:血压：高压数值、低压数值
   */
  private float sub_avg_value;

  /**
   * 改善前指标
   * 1:体重：体重数值、体重指数
   * 2:血糖;
   * 3:尿酸；
   * 4:血压：高压数值、低压数值
   */
  private float first_value;

  /**
   * 改善前指标
   * 1:体重：体重数值、体重指数
   * 2:血糖;
   * 3:尿酸；
   * 4:血压：高压数值、低压数值
   */
  private float sub_first_value;

  /**
   * 改善后结果
   * 1:体重：超重、标准、消瘦、较瘦
   * 2:血糖：偏高、正常、偏低
   * 3:尿酸：偏高、正常、偏低
   * 4:血压：水平低、水平正常1、水平正常2、正常高值、1级高血压、2级高血压、3级高血压
   */
  private String avg_risk_result;

  /**
   * 风险等级(评估指标)
   * 0.正常
   * 1.良好
   * 2.过低
   * 3.过高
   */
  private int avg_risk_grade;

  /**
   * 改造前结果
   * 1:体重：超重、标准、消瘦、较瘦
   * 2:血糖：偏高、正常、偏低
   * 3:尿酸：偏高、正常、偏低
   * 4:血压：水平低、水平正常1、水平正常2、正常高值、1级高血压、2级高血压、3级高血压
   */
  private String first_risk_result;

  /**
   * 风险等级(评估指标)
   * 0.正常
   * 1.良好
   * 2.过低
   * 3.过高
   */
  private int first_risk_grade;

  /**
   * 评估指标
   * 体重：体重数值、整体较上次：0.2kg，改善没有及时记录；
   * 血糖：正常，无变化；
   * 尿酸：正常，无变化；
   * 血压：水平低,无变化；
   */
  private String suggestion;

  /**
   * 已完成天数
   */
  private int finish_days;

  /**
   * 计划总天数
   */
  private int plan_days;


  /**
   * The parcel layout is: four ints (type, record type, finished days, plan days), then the
   * average block (two floats, grade int, result string), then record_date, then the first-value
   * block (two floats, grade int, result string), then suggestion.
   */
  public MonthImproveProcess(Parcel in) {
    this.measure_type = in.readInt();
    this.record_type = in.readInt();
    this.finish_days = in.readInt();
    this.plan_days = in.readInt();
    // Floats are read with readFloat to match writeFloat.
    this.avg_value = in.readFloat();
    this.sub_avg_value = in.readFloat();
    this.avg_risk_grade = in.readInt();
    this.avg_risk_result = in.readString();
    this.record_date = in.readString();
    this.first_value = in.readFloat();
    this.sub_first_value = in.readFloat();
    this.first_risk_grade = in.readInt();
    this.first_risk_result = in.readString();
    this.suggestion = in.readString();
  }

  /**
   * @return the avg_risk_grade
   */
  public int getAvg_risk_grade() {
    return avg_risk_grade;
  }

  /**
   * @return the avg_risk_result
   */
  public String getAvg_risk_result() {
    return avg_risk_result;
  }

  /**
   * @return the avg_value
   */
  public float getAvg_value() {
    return avg_value;
  }

  /**
   * @return the sub_avg_value
   */
  public float getSub_avg_value() {
    return sub_avg_value;
  }

  /**
   * @return the first_value
   */
  public float getFirst_value() {
    return first_value;
  }

  /**
   * @return the sub_first_value
   */
  public float getSub_first_value() {
    return sub_first_value;
  }

  /**
   * @return the finish_days
   */
  public int getFinish_days() {
    return finish_days;
  }

  /**
   * @return the first_risk_grade
   */
  public int getFirst_risk_grade() {
    return first_risk_grade;
  }

  /**
   * @return the first_risk_result
   */
  public String getFirst_risk_result() {
    return first_risk_result;
  }

  /**
   * @return the measure_type
   */
  public int getMeasure_type() {
    return measure_type;
  }

  /**
   * @return the plan_days
   */
  public int getPlan_days() {
    return plan_days;
  }

  /**
   * @return the record_date
   */
  public String getRecord_date() {
    return record_date;
  }

  /**
   * @return the record_type
   */
  public int getRecord_type() {
    return record_type;
  }

  /**
   * @return the suggestion
   */
  public String getSuggestion() {
    return suggestion;
  }

  /**
   * @param avg_risk_grade the avg_risk_grade to set
   */
  public void setAvg_risk_grade(int avg_risk_grade) {
    this.avg_risk_grade = avg_risk_grade;
  }

  /**
   * @param avg_risk_result the avg_risk_result to set
   */
  public void setAvg_risk_result(String avg_risk_result) {
    this.avg_risk_result = avg_risk_result;
  }

  /**
   * @param avg_value the avg_value to set
   */
  public void setAvg_value(float avg_value) {
    this.avg_value = avg_value;
  }

  /**
   * @param finish_days the finish_days to set
   */
  public void setFinish_days(int finish_days) {
    this.finish_days = finish_days;
  }

  /**
   * @param first_risk_grade the first_risk_grade to set
   */
  public void setFirst_risk_grade(int first_risk_grade) {
    this.first_risk_grade = first_risk_grade;
  }

  /**
   * @param first_risk_result the first_risk_result to set
   */
  public void setFirst_risk_result(String first_risk_result) {
    this.first_risk_result = first_risk_result;
  }

  /**
   * @param first_value the first_value to set
   */
  public void setFirst_value(float first_value) {
    this.first_value = first_value;
  }

  /**
   * @param measure_type the measure_type to set
   */
  public void setMeasure_type(int measure_type) {
    this.measure_type = measure_type;
  }

  /**
   * @param plan_days the plan_days to set
   */
  public void setPlan_days(int plan_days) {
    this.plan_days = plan_days;
  }

  /**
   * @param record_date the record_date to set
   */
  public void setRecord_date(String record_date) {
    this.record_date = record_date;
  }

  /**
   * @param record_type the record_type to set
   */
  public void setRecord_type(int record_type) {
    this.record_type = record_type;
  }

  /**
   * @param sub_avg_value the sub_avg_value to set
   */
  public void setSub_avg_value(float sub_avg_value) {
    this.sub_avg_value = sub_avg_value;
  }

  /**
   * @param sub_first_value the sub_first_value to set
   */
  public void setSub_first_value(float sub_first_value) {
    this.sub_first_value = sub_first_value;
  }

  /**
   * @param suggestion the suggestion to set
   */
  public void setSuggestion(String suggestion) {
    this.suggestion = suggestion;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Same sequence as the constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.measure_type);
    dest.writeInt(this.record_type);
    dest.writeInt(this.finish_days);
    dest.writeInt(this.plan_days);
    dest.writeFloat(this.avg_value);
    dest.writeFloat(this.sub_avg_value);
    dest.writeInt(this.avg_risk_grade);
    dest.writeString(this.avg_risk_result);
    dest.writeString(this.record_date);
    dest.writeFloat(this.first_value);
    dest.writeFloat(this.sub_first_value);
    dest.writeInt(this.first_risk_grade);
    dest.writeString(this.first_risk_result);
    dest.writeString(this.suggestion);
  }

  public static final Creator<MonthImproveProcess> CREATOR = new Creator<MonthImproveProcess>() {

    @Override
    public MonthImproveProcess createFromParcel(Parcel source) {
      return new MonthImproveProcess(source);
    }

    @Override
    public MonthImproveProcess[] newArray(int size) {
      return new MonthImproveProcess[size];
    }

  };

}
