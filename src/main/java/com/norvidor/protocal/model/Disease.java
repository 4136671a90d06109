/*
 * Carries the basic attributes of one disease entry as a mutable bean serialized with Gson, with
 * the identifier exposed under the JSON key strId. The name, code, alias, infection route and
 * onset text are trimmed by their setters, while the identifier and image path are stored exactly
 * as given. DiseaseWithBLOBs extends it with long text sections and related lists.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Disease {
    /**
     * Mapped to the JSON key strId; Gson uses that key for this field when reading and when
     * writing.
     */
    @SerializedName("strId")
    private String dis_id;

    private String dis_code;

    private String dis_name;

    private String alias_name;

    private String img_src;

    /**
     * Short wrapper fields stay null until set, so callers must handle a missing value rather than
     * assume 0.
     */
    private Short dis_state;

    private Short is_infect;

    private String infect_way;

    private String onset_person;

    private Integer click_count;

    private Date modify_time;

    private Integer modify_user_id;

    private Date add_time;

    public Date getAdd_time() {
        return add_time;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public Integer getClick_count() {
        return click_count;
    }

    public String getDis_code() {
        return dis_code;
    }

    public String getDis_id() {
        return dis_id;
    }

    public String getDis_name() {
        return dis_name;
    }

    public Short getDis_state() {
        return dis_state;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getInfect_way() {
        return infect_way;
    }

    public Short getIs_infect() {
        return is_infect;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public Integer getModify_user_id() {
        return modify_user_id;
    }

    public String getOnset_person() {
        return onset_person;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setAlias_name(String alias_name) {
        // Trimming turns "  flu " into "flu"; a whitespace-only string becomes empty, not null.
        // Only setter calls trim, because Gson deserialization assigns fields directly and keeps
        // any padding.
        this.alias_name = alias_name == null ? null : alias_name.trim();
    }

    public void setClick_count(Integer click_count) {
        this.click_count = click_count;
    }

    public void setDis_code(String dis_code) {
        this.dis_code = dis_code == null ? null : dis_code.trim();
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    public void setDis_name(String dis_name) {
        this.dis_name = dis_name == null ? null : dis_name.trim();
    }

    public void setDis_state(Short dis_state) {
        this.dis_state = dis_state;
    }

    public void setImg_src(String img_src) {
        // Unlike the other text setters, this one stores the path untrimmed.
        this.img_src = img_src;
    }

    public void setInfect_way(String infect_way) {
        this.infect_way = infect_way == null ? null : infect_way.trim();
    }

    public void setIs_infect(Short is_infect) {
        this.is_infect = is_infect;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setModify_user_id(Integer modify_user_id) {
        this.modify_user_id = modify_user_id;
    }

    public void setOnset_person(String onset_person) {
        this.onset_person = onset_person == null ? null : onset_person.trim();
    }
}
