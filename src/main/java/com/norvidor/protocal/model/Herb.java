/*
 * Holds one herb entry as a getter-and-setter bean, with its name, alias, part, taboo, usage,
 * image source, state, click count and add and modify stamps. The text setters for name, alias,
 * part, taboo and usage trim whitespace and keep null as null. The id, image source, dates and
 * numbers are stored unchanged. HerbWithBLOBs adds longer text fields on top.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Herb {
    private Date add_time;

    private String alias_name;

    private Integer click_count;

   /**
    * Gson maps this field to and from the JSON key "strId" rather than "herb_id".
    */
   @SerializedName("strId")
    private String herb_id;

    private String herb_name;

    private String herb_part;

    private Integer herb_state;

    private String herb_taboo;

    private String herb_usage;

    private String img_src;

    private Date modify_time;

    private Integer modify_user_id;

    public Date getAdd_time() {
        return add_time;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public Integer getClick_count() {
        return click_count;
    }

    public String getHerb_id() {
        return herb_id;
    }

    public String getHerb_name() {
        return herb_name;
    }

    public String getHerb_part() {
        return herb_part;
    }

    public Integer getHerb_state() {
        return herb_state;
    }

    public String getHerb_taboo() {
        return herb_taboo;
    }

    public String getHerb_usage() {
        return herb_usage;
    }

    public String getImg_src() {
        return img_src;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public Integer getModify_user_id() {
        return modify_user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name == null ? null : alias_name.trim();
    }

    public void setClick_count(Integer click_count) {
        this.click_count = click_count;
    }

    /**
     * The id is stored untrimmed, so any surrounding spaces in the given value are kept.
     */
    public void setHerb_id(String herb_id) {
        this.herb_id = herb_id;
    }

    public void setHerb_name(String herb_name) {
        this.herb_name = herb_name == null ? null : herb_name.trim();
    }

    public void setHerb_part(String herb_part) {
        this.herb_part = herb_part == null ? null : herb_part.trim();
    }

    public void setHerb_state(Integer herb_state) {
        this.herb_state = herb_state;
    }

    public void setHerb_taboo(String herb_taboo) {
        this.herb_taboo = herb_taboo == null ? null : herb_taboo.trim();
    }

    public void setHerb_usage(String herb_usage) {
        this.herb_usage = herb_usage == null ? null : herb_usage.trim();
    }

    /**
     * The image source is kept as given here, whereas HosImg trims its img_src.
     */
    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setModify_user_id(Integer modify_user_id) {
        this.modify_user_id = modify_user_id;
    }
}
