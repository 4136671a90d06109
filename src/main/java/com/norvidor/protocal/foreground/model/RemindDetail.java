/*
 * Holds one reminder record with its ids, schedule, text, risk and status codes, completion and
 * read flags, and step progress. Gson fills it from JSON, and it can be passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor write and read the same
 * twenty-one fields in one fixed order. A Parcel stores no field names, so the two sequences must
 * change together, or every later value lands in the wrong field. CREATOR is what Android uses to
 * rebuild single instances and arrays from a Parcel.
 */
package com.norvidor.protocal.foreground.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RemindDetail implements Parcelable {
    /**
     * Gson reads this field from the JSON key strId rather than from the field name.
     * health_calendar_id and record_id are remapped the same way, and the unannotated fields use
     * their own names as keys.
     */
    @SerializedName("strId")
    private String remind_id; // 主键ID

    @SerializedName("healthCalendarStrId")
    private String health_calendar_id; // 健康历的ID

    @SerializedName("recordStrId")
    private String record_id; // 记录的详情ID

    /**
     * Integer rather than int, so an absent type can stay null. It is the only field the Parcel
     * code handles with writeValue and readValue instead of a typed call.
     */
    private Integer remind_type; // 提醒类型
    private String remind_date; // 提醒日期
    private String remind_time; // 提醒时间
    private String remind_content; // 提醒信息
    private String dose_user_name; // 药品名称
    /**
     * risk_grade, status and the two step counts are primitives, so when never set they hold 0,
     * which cannot be told apart from a real 0.
     */
    private int risk_grade; // 风险度
    private int status; // 状态
    private String evaluation_result; // 评估结果
    private String article_name; // 文章名
    /**
     * Crosses the Parcel as a single byte, as does read.
     */
    private boolean completed; // 是否完成
    private String completed_time; // 完成时间
    private String img_src; // 封面
    private String url; // 文件路径
    private boolean read; // 是否已读
    private int goal_step_count; // 目标步数
    private int now_step_count; // 当前步数
    private String content; // 内容
    private String remind_from;

    public String getArticle_name() {
        return article_name;
    }

    public String getHealth_calendar_id() {
        return health_calendar_id;
    }

    public String getCompleted_time() {
        return completed_time;
    }

    public String getContent() {
        return content;
    }

    public String getDose_user_name() {
        return dose_user_name;
    }

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public int getGoal_step_count() {
        return goal_step_count;
    }

    public String getImg_src() {
        return img_src;
    }

    public int getNow_step_count() {
        return now_step_count;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRemind_content() {
        return remind_content;
    }

    public String getRemind_date() {
        return remind_date;
    }

    public String getRemind_from() {
        return remind_from;
    }

    public String getRemind_id() {
        return remind_id;
    }

    public String getRemind_time() {
        return remind_time;
    }

    public Integer getRemind_type() {
        return remind_type;
    }

    public int getRisk_grade() {
        return risk_grade;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isRead() {
        return read;
    }

    public void setArticle_name(String article_name) {
        this.article_name = article_name;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setCompleted_time(String completed_time) {
        this.completed_time = completed_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDose_user_name(String dose_user_name) {
        this.dose_user_name = dose_user_name;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public void setGoal_step_count(int goal_step_count) {
        this.goal_step_count = goal_step_count;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setNow_step_count(int now_step_count) {
        this.now_step_count = now_step_count;
    }

    public void setHealth_calendar_id(String health_calendar_id) {
        this.health_calendar_id = health_calendar_id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRemind_content(String remind_content) {
        this.remind_content = remind_content;
    }

    public void setRemind_date(String remind_date) {
        this.remind_date = remind_date;
    }

    public void setRemind_from(String remind_from) {
        this.remind_from = remind_from;
    }

    public void setRemind_id(String remind_id) {
        this.remind_id = remind_id;
    }

    public void setRemind_time(String remind_time) {
        this.remind_time = remind_time;
    }

    public void setRemind_type(Integer remind_type) {
        this.remind_type = remind_type;
    }

    public void setRisk_grade(int risk_grade) {
        this.risk_grade = risk_grade;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each read takes the next slot in the Parcel, so the calls must mirror writeToParcel one for
     * one. A missing or reordered read shifts every later field.
     */
    public RemindDetail(Parcel in) {
        // remind_type is read as a value so a null type stays null after crossing a Parcel.
        remind_id = in.readString();
        health_calendar_id = in.readString();
        record_id = in.readString();
        remind_type = (Integer) in.readValue(Integer.class.getClassLoader());
        remind_date = in.readString();
        remind_time = in.readString();
        remind_content = in.readString();
        dose_user_name = in.readString();
        risk_grade = in.readInt();
        status = in.readInt();
        evaluation_result = in.readString();
        article_name = in.readString();
        // writeToParcel stores 1 for true and 0 for false. Any non-zero byte is taken as true
        // here.
        completed = in.readByte() != 0;
        completed_time = in.readString();
        img_src = in.readString();
        url = in.readString();
        read = in.readByte() != 0;
        goal_step_count = in.readInt();
        now_step_count = in.readInt();
        content = in.readString();
        remind_from = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(remind_id);
        parcel.writeString(health_calendar_id);
        parcel.writeString(record_id);
        // writeValue puts a type tag before the value, and the tag also encodes null, which is
        // what lets readValue return null on the other side.
        parcel.writeValue(remind_type);
        parcel.writeString(remind_date);
        parcel.writeString(remind_time);
        parcel.writeString(remind_content);
        parcel.writeString(dose_user_name);
        parcel.writeInt(risk_grade);
        parcel.writeInt(status);
        parcel.writeString(evaluation_result);
        parcel.writeString(article_name);
        // Encodes true as 1 and false as 0 to match the != 0 check on read.
        parcel.writeByte((byte) (completed ? 1 : 0));
        parcel.writeString(completed_time);
        parcel.writeString(img_src);
        parcel.writeString(url);
        parcel.writeByte((byte) (read ? 1 : 0));
        parcel.writeInt(goal_step_count);
        parcel.writeInt(now_step_count);
        parcel.writeString(content);
        parcel.writeString(remind_from);
    }

    /**
     * Android finds this public static field by name when unparcelling. createFromParcel simply
     * delegates to the Parcel constructor.
     */
    public static final Creator<RemindDetail> CREATOR = new Creator<RemindDetail>() {
        @Override
        public RemindDetail createFromParcel(Parcel parcel) {
            return new RemindDetail(parcel);
        }

        @Override
        public RemindDetail[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new RemindDetail[i];
        }
    };
}
