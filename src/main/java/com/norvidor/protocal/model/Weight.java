/*
 * Holds one body-weight measurement record as a plain data bean: the measured values, their level
 * indexes, the differences from a previous record, and identifying and bookkeeping fields. Every
 * method either reads or writes exactly one field, with no checks, conversion or derived values,
 * so the class computes nothing itself. Instances are Serializable, and one field carries a Gson
 * annotation. The field names, the strId JSON key and the Java types together define both the JSON
 * shape and the serialized shape, so renaming or retyping a field changes them.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 体重实体
 */
public class Weight implements Serializable {

  /**
   * Declaring the version explicitly stops Java serialization from computing one from the class
   * shape, so adding a field does not by itself break reading existing streams; changing this
   * value makes previously serialized instances unreadable with InvalidClassException.
   */
  private static final long serialVersionUID = 1L;
  /**
   * Primitive int, like the other index, count, height and sex fields declared as int: when a
   * payload or caller never sets it, it reads as 0, which cannot be told apart from a real zero.
   */
  private int              award_count;    // 奖励数量
  /**
   * The only java.util.Date field; the record's day and time are also carried as the strings
   * record_date and record_time, and nothing here parses them or keeps them consistent with this
   * value.
   */
  private Date       add_time;    // 体重记录的添加时间
  /**
   * Gson maps this field to the JSON key strId in both directions, so a payload that uses the key
   * weight_id does not fill it; every other field keeps its Java name as its JSON key under Gson's
   * default naming.
   */
  @SerializedName("strId")
  private String     weight_id;    // 体重Id
  private String           record_date;    // 体重记录的日期
  private String     record_time;    // 体重记录的时间
  /**
   * Boxed Integer, as are risk_grade, source_type, task_score, user_id and input_type, so these
   * stay null when absent, unlike the int fields; unboxing a null one into an int throws
   * NullPointerException.
   */
  private Integer     record_state;    // 体重记录的状态
  private Integer       risk_grade;    // 风险等级
  /**
   * score and body_age are float, so a value such as 0.1 is held only approximately, whereas the
   * BigDecimal measurement fields keep the exact decimal they were given.
   */
  private float   score;    // 体重评测分数
  private int      bmi_index; // 体重指数等级
  /**
   * BigDecimal fields are null until set, so callers doing arithmetic or compareTo on them must
   * handle null first.
   */
  private BigDecimal bmi_value;    // 体重指数值
  private int      fat_percent_index; // 脂肪指数
  private BigDecimal      fat_percent;  //脂肪含量值
  private BigDecimal      water_percent;  //水分比例含量值
  private BigDecimal      proteins_percent;//蛋白质含量值
  private BigDecimal      bone_mass;  //骨骼含量值
  private int      bone_index; // 骨骼指数
  private float body_age; // 身体年龄
  private BigDecimal      basal_metabolic;  //基础代谢
  private int      user_height; // 用户身高
  private int      user_sex; // 用户性别
  private String body_shape; // 体型
  private int      weight_index; // 体重等级
  private int  protein_index; // 蛋白质指数
  private String  evaluation_result; // 体重评价结果
  /**
   * The *_compare fields hold values supplied from outside for the change against a previous
   * record; nothing in this class derives them from the current values, so they can disagree with
   * the fields they describe.
   */
  private BigDecimal      bone_mass_compare;  //骨骼含量值对比上一次
  private BigDecimal      fat_percent_compare;  //脂肪含量值对比上一次
  private BigDecimal      proteins_percent_compare;//蛋白质含量值对比上一次
  /**
   * The measured weight itself; weight_index is a separate int level that is set independently and
   * is not derived from this value.
   */
  private BigDecimal      record_value;  //体重
  private int             skin_index; // 皮下脂肪指数
  private int      visceral_index; // 内脏脂肪指数
  private BigDecimal      visceral_service_level;  //内脏脂肪等级
  private BigDecimal subcutaneous_fat_rate;  //皮下脂肪率
  private int  moisture_index; // 身体含水率指数
  private int skeletal_muscle_index; // 肌肉指数
  private BigDecimal  skeletal_muscle_rate; // 骨骼肌率
  private BigDecimal    skeletal_muscle_rate_compare;  //骨骼肌率对比值
  private BigDecimal    subcutaneous_fat_rate_compare;  // 皮下脂肪率对比值
  private BigDecimal    basal_metabolic_compare;  //基础代谢对比值
  private BigDecimal    bmi_value_compare;  // bmi对比值
  private BigDecimal    record_value_compare; //体重对比值
  private BigDecimal     visceral_service_level_compare;  //内脏脂肪等级  比较值
  private BigDecimal     water_percent_compare;  //水分比例含量值对比上一次
  private String     remark;    // 备注
  private Integer     source_type;    // 来源
  private Integer     task_score;    // 任务分数
  private Integer     user_id;    // 用户Id
  private Integer     input_type;    //输入体重方式

  /**
   * Returns the stored Date object itself with no copy, so mutating the result changes this
   * record.
   */
  public Date getAdd_time() {
    return add_time;
  }

  public int getAward_count() {
    return award_count;
  }

  public BigDecimal getBasal_metabolic() {
    return basal_metabolic;
  }

  public BigDecimal getBasal_metabolic_compare() {
    return basal_metabolic_compare;
  }

  public int getBmi_index() {
    return bmi_index;
  }

  public BigDecimal getBmi_value() {
    return bmi_value;
  }

  public BigDecimal getBmi_value_compare() {
    return bmi_value_compare;
  }

  public float getBody_age() {
    return body_age;
  }

  /**
   * getBody_shape and getBodyshape both read the one body_shape field, so bean introspection sees
   * two properties, body_shape and bodyshape, backed by the same value.
   */
  public String getBody_shape() {
    return body_shape;
  }

  public String getBodyshape() {
    return body_shape;
  }

  public int getBone_index() {
    return bone_index;
  }

  public BigDecimal getBone_mass() {
    return bone_mass;
  }

  public BigDecimal getBone_mass_compare() {
    return bone_mass_compare;
  }

  public String getEvaluation_result() {
    return evaluation_result;
  }

  public BigDecimal getFat_percent() {
    return fat_percent;
  }

  public BigDecimal getFat_percent_compare() {
    return fat_percent_compare;
  }

  public int getFat_percent_index() {
    return fat_percent_index;
  }

  public Integer getInput_type() {
    return input_type;
  }

  public int getMoisture_index() {
    return moisture_index;
  }

  public int getProtein_index() {
    return protein_index;
  }

  public BigDecimal getProteins_percent() {
    return proteins_percent;
  }

  public BigDecimal getProteins_percent_compare() {
    return proteins_percent_compare;
  }

  public String getRecord_date() {
    return record_date;
  }

  public Integer getRecord_state() {
    return record_state;
  }

  public String getRecord_time() {
    return record_time;
  }

  public BigDecimal getRecord_value() {
    return record_value;
  }

  public BigDecimal getRecord_value_compare() {
    return record_value_compare;
  }

  public String getRemark() {
    return remark;
  }

  public Integer getRisk_grade() {
    return risk_grade;
  }

  public float getScore() {
    return score;
  }

  public int getSkeletal_muscle_index() {
    return skeletal_muscle_index;
  }

  public BigDecimal getSkeletal_muscle_rate() {
    return skeletal_muscle_rate;
  }

  public BigDecimal getSkeletal_muscle_rate_compare() {
    return skeletal_muscle_rate_compare;
  }

  public int getSkin_index() {
    return skin_index;
  }

  public Integer getSource_type() {
    return source_type;
  }

  public BigDecimal getSubcutaneous_fat_rate() {
    return subcutaneous_fat_rate;
  }

  public BigDecimal getSubcutaneous_fat_rate_compare() {
    return subcutaneous_fat_rate_compare;
  }

  public Integer getTask_score() {
    return task_score;
  }

  public int getUser_height() {
    return user_height;
  }

  public Integer getUser_id() {
    return user_id;
  }

  public int getUser_sex() {
    return user_sex;
  }

  public int getVisceral_index() {
    return visceral_index;
  }

  public BigDecimal getVisceral_service_level() {
    return visceral_service_level;
  }

  public BigDecimal getVisceral_service_level_compare() {
    return visceral_service_level_compare;
  }

  public BigDecimal getWater_percent() {
    return water_percent;
  }

  public BigDecimal getWater_percent_compare() {
    return water_percent_compare;
  }

  public String getWeight_id() {
    return weight_id;
  }

  public int getWeight_index() {
    return weight_index;
  }

  /**
   * Keeps the caller's Date instance, so a later change the caller makes to that object also shows
   * up here.
   */
  public void setAdd_time(Date add_time) {
    this.add_time = add_time;
  }

  public void setAward_count(int award_count) {
    this.award_count = award_count;
  }

  public void setBasal_metabolic(BigDecimal basal_metabolic) {
    this.basal_metabolic = basal_metabolic;
  }

  public void setBasal_metabolic_compare(BigDecimal basal_metabolic_compare) {
    this.basal_metabolic_compare = basal_metabolic_compare;
  }

  public void setBmi_index(int bmi_index) {
    this.bmi_index = bmi_index;
  }

  public void setBmi_value(BigDecimal bmi_value) {
    this.bmi_value = bmi_value;
  }

  public void setBmi_value_compare(BigDecimal bmi_value_compare) {
    this.bmi_value_compare = bmi_value_compare;
  }

  public void setBody_age(float body_age) {
    this.body_age = body_age;
  }

  public void setBody_shape(String body_shape) {
    this.body_shape = body_shape;
  }

  /**
   * Writes the same body_shape field as setBody_shape, so whichever of the two setters is called
   * last determines the value.
   */
  public void setBodyshape(String body_shape) {
    this.body_shape = body_shape;
  }

  public void setBone_index(int bone_index) {
    this.bone_index = bone_index;
  }

  public void setBone_mass(BigDecimal bone_mass) {
    this.bone_mass = bone_mass;
  }

  public void setBone_mass_compare(BigDecimal bone_mass_compare) {
    this.bone_mass_compare = bone_mass_compare;
  }

  public void setEvaluation_result(String evaluation_result) {
    this.evaluation_result = evaluation_result;
  }

  public void setFat_percent(BigDecimal fat_percent) {
    this.fat_percent = fat_percent;
  }

  public void setFat_percent_compare(BigDecimal fat_percent_compare) {
    this.fat_percent_compare = fat_percent_compare;
  }

  public void setFat_percent_index(int fat_percent_index) {
    this.fat_percent_index = fat_percent_index;
  }

  public void setInput_type(Integer input_type) {
    this.input_type = input_type;
  }

  public void setMoisture_index(int moisture_index) {
    this.moisture_index = moisture_index;
  }

  public void setProtein_index(int protein_index) {
    this.protein_index = protein_index;
  }

  public void setProteins_percent(BigDecimal proteins_percent) {
    this.proteins_percent = proteins_percent;
  }

  public void setProteins_percent_compare(BigDecimal proteins_percent_compare) {
    this.proteins_percent_compare = proteins_percent_compare;
  }

  /**
   * Stored unparsed: a malformed, empty or null date string is accepted here and only matters when
   * some consumer parses it.
   */
  public void setRecord_date(String record_date) {
    this.record_date = record_date;
  }

  public void setRecord_state(Integer record_state) {
    this.record_state = record_state;
  }

  public void setRecord_time(String record_time) {
    this.record_time = record_time;
  }

  /**
   * Does not touch bmi_value, weight_index or any *_compare field; each must be set separately for
   * the record to stay consistent.
   */
  public void setRecord_value(BigDecimal record_value) {
    this.record_value = record_value;
  }

  public void setRecord_value_compare(BigDecimal record_value_compare) {
    this.record_value_compare = record_value_compare;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setRisk_grade(Integer risk_grade) {
    this.risk_grade = risk_grade;
  }

  public void setScore(float score) {
    this.score = score;
  }

  public void setSkeletal_muscle_index(int skeletal_muscle_index) {
    this.skeletal_muscle_index = skeletal_muscle_index;
  }

  public void setSkeletal_muscle_rate(BigDecimal skeletal_muscle_rate) {
    this.skeletal_muscle_rate = skeletal_muscle_rate;
  }

  public void setSkeletal_muscle_rate_compare(BigDecimal skeletal_muscle_rate_compare) {
    this.skeletal_muscle_rate_compare = skeletal_muscle_rate_compare;
  }

  public void setSkin_index(int skin_index) {
    this.skin_index = skin_index;
  }

  public void setSource_type(Integer source_type) {
    this.source_type = source_type;
  }

  public void setSubcutaneous_fat_rate(BigDecimal subcutaneous_fat_rate) {
    this.subcutaneous_fat_rate = subcutaneous_fat_rate;
  }

  public void setSubcutaneous_fat_rate_compare(BigDecimal subcutaneous_fat_rate_compare) {
    this.subcutaneous_fat_rate_compare = subcutaneous_fat_rate_compare;
  }

  public void setTask_score(Integer task_score) {
    this.task_score = task_score;
  }

  /**
   * No unit or range check; any int, including 0 or a negative value, is stored.
   */
  public void setUser_height(int user_height) {
    this.user_height = user_height;
  }

  public void setUser_id(Integer user_id) {
    this.user_id = user_id;
  }

  /**
   * Any int is accepted; nothing here limits it to particular codes.
   */
  public void setUser_sex(int user_sex) {
    this.user_sex = user_sex;
  }

  public void setVisceral_index(int visceral_index) {
    this.visceral_index = visceral_index;
  }

  public void setVisceral_service_level(BigDecimal visceral_service_level) {
    this.visceral_service_level = visceral_service_level;
  }

  public void setVisceral_service_level_compare(
      BigDecimal visceral_service_level_compare) {
    this.visceral_service_level_compare = visceral_service_level_compare;
  }

  public void setWater_percent(BigDecimal water_percent) {
    this.water_percent = water_percent;
  }

  public void setWater_percent_compare(BigDecimal water_percent_compare) {
    this.water_percent_compare = water_percent_compare;
  }

  public void setWeight_id(String weight_id) {
    this.weight_id = weight_id;
  }

  /**
   * Like every setter here, it assigns without validation, so range and consistency rules belong
   * to the callers.
   */
  public void setWeight_index(int weight_index) {
    this.weight_index = weight_index;
  }

}
