/*
 * Holds one task's data as plain properties: name, description, icon, link, type, counts, scores,
 * a cashing flag and a list of Prizes. Gson maps fields by name, except task_id, which is read
 * from the key taskStrId. Nothing here relates the counts or scores to each other.
 */
package com.norvidor.protocal.base.restful.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewTask {

    /**
     * A missing key leaves this false, the same as an explicit false.
     */
    private boolean cashing_flag;
    /**
     * current_count and max_count are stored side by side, but nothing here checks one against the
     * other or keeps the count within range.
     */
    private int current_count;
    private int current_score;
    private int highest_score;
    private String icon_src;
    private int max_count;
    private String task_desc;
    private String task_name;
    private int task_type;
    /**
     * task_uri and uri_title are kept as raw strings; no link format is checked.
     */
    private String task_uri;
    private int times;
    private String uri_title;
    /**
     * Only taskStrId fills task_id; a JSON key named task_id is ignored, and writing this class to
     * JSON emits taskStrId.
     */
    @SerializedName("taskStrId")
    private String task_id;
    /**
     * Each element is parsed as a Prizes object; a missing key leaves the list null rather than
     * empty.
     */
    private List<Prizes> prizes;

    public int getCurrent_count() {
        return current_count;
    }

    public int getCurrent_score() {
        return current_score;
    }

    public int getHighest_score() {
        return highest_score;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public int getMax_count() {
        return max_count;
    }

    public List<Prizes> getPrizes() {
        return prizes;
    }

    public String getTask_desc() {
        return task_desc;
    }


    public String getTask_id() {
        return task_id;
    }

    public String getTask_name() {
        return task_name;
    }

    public int getTask_type() {
        return task_type;
    }

    public String getTask_uri() {
        return task_uri;
    }

    public int getTimes() {
        return times;
    }

    public String getUri_title() {
        return uri_title;
    }

    public boolean isCashing_flag() {
        return cashing_flag;
    }

    public void setCashing_flag(boolean cashing_flag) {
        this.cashing_flag = cashing_flag;
    }

    public void setCurrent_count(int current_count) {
        this.current_count = current_count;
    }

    public void setCurrent_score(int current_score) {
        this.current_score = current_score;
    }

    public void setHighest_score(int highest_score) {
        this.highest_score = highest_score;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setPrizes(List<Prizes> prizes) {
        this.prizes = prizes;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public void setTask_uri(String task_uri) {
        this.task_uri = task_uri;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUri_title(String uri_title) {
        this.uri_title = uri_title;
    }
}
