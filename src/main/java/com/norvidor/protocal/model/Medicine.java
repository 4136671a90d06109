/*
 * Holds one medicine's catalogue entry: names and spelling, specification, maker and its address,
 * dosage form, image, validity, licence and revision data, price, state, ordering, click count and
 * notes. Gson reads and writes the id under the JSON key "strId". Most text setters trim their
 * input and keep null as null. The setters for id, image source, memo and factory address store
 * values unchanged. The licence and revision dates are Strings, while the add and modify times are
 * Date objects.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 药品
 * 
 */
public class Medicine {
    /**
     * Gson uses only the key "strId" for this field, so an incoming key "med_id" is not read into
     * it.
     */
    @SerializedName("strId")
    private String med_id;

    private String med_name;

    private String med_flag;

    private String med_spec;

    private String med_spell;

    private String english_name;
    private String common_name;

    private String med_factory;

    private String dosage_form;

    private String img_src;

    private String med_validity;

    private String med_license;
    private String jb_med_code;
    private String license_date;
    private String revision_date;

    private String alert_note;

    /**
     * BigDecimal keeps the price as an exact decimal. For example, new BigDecimal("0.1") plus new
     * BigDecimal("0.2") gives exactly 0.3, with no binary floating-point rounding.
     */
    private BigDecimal med_price;

    /**
     * Integer fields here read null when absent, so unboxing any of them without a check throws a
     * NullPointerException.
     */
    private Integer med_state;

    private Integer sort_no;

    private Integer click_count;

    private Date add_time;

    private Date modify_time;
    private Integer modify_user_id;
    private String med_memo;
    private String factory_addr;

    private String store_method;

    public Date getAdd_time() {
        return add_time;
    }

    public String getAlert_note() {
        return alert_note;
    }

    public Integer getClick_count() {
        return click_count;
    }

    public String getCommon_name() {
        return common_name;
    }

    public String getDosage_form() {
        return dosage_form;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public String getFactory_addr() {
        return factory_addr;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getJb_med_code() {
        return jb_med_code;
    }

    public String getLicense_date() {
        return license_date;
    }

    public String getMed_factory() {
        return med_factory;
    }

    public String getMed_flag() {
        return med_flag;
    }

    public String getMed_id() {
        return med_id;
    }

    public String getMed_license() {
        return med_license;
    }

    public String getMed_memo() {
        return med_memo;
    }

    public String getMed_name() {
        return med_name;
    }

    public BigDecimal getMed_price() {
        return med_price;
    }

    public String getMed_spec() {
        return med_spec;
    }

    public String getMed_spell() {
        return med_spell;
    }

    public Integer getMed_state() {
        return med_state;
    }

    public String getMed_validity() {
        return med_validity;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public Integer getModify_user_id() {
        return modify_user_id;
    }

    public String getRevision_date() {
        return revision_date;
    }

    public Integer getSort_no() {
        return sort_no;
    }

    public String getStore_method() {
        return store_method;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setAlert_note(String alert_note) {
        // Trims surrounding whitespace, e.g. " keep cool " becomes "keep cool"; null is stored as
        // null instead of causing a NullPointerException from trim.
        this.alert_note = alert_note == null ? null : alert_note.trim();
    }

    public void setClick_count(Integer click_count) {
        this.click_count = click_count;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name == null ? null : common_name.trim();
    }

    public void setDosage_form(String dosage_form) {
        this.dosage_form = dosage_form == null ? null : dosage_form.trim();
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name == null ? null : english_name.trim();
    }

    public void setFactory_addr(String factory_addr) {
        // Stored exactly as given, while setMed_factory trims the maker's name.
        this.factory_addr = factory_addr;
    }

    public void setImg_src(String img_src) {
        // Stored untrimmed, so any leading or trailing spaces stay part of the image source.
        this.img_src = img_src;
    }

    public void setJb_med_code(String jb_med_code) {
        this.jb_med_code = jb_med_code == null ? null : jb_med_code.trim();
    }

    public void setLicense_date(String license_date) {
        // Held as text and only trimmed; nothing here parses or validates the date.
        this.license_date = license_date == null ? null : license_date.trim();
    }

    public void setMed_factory(String med_factory) {
        this.med_factory = med_factory == null ? null : med_factory.trim();
    }

    public void setMed_flag(String med_flag) {
        this.med_flag = med_flag == null ? null : med_flag.trim();
    }

    public void setMed_id(String med_id) {
        // The id is stored as given, without trimming.
        this.med_id = med_id;
    }

    public void setMed_license(String med_license) {
        this.med_license = med_license == null ? null : med_license.trim();
    }

    public void setMed_memo(String med_memo) {
        // The memo is kept untrimmed, unlike most text fields of this class.
        this.med_memo = med_memo;
    }

    public void setMed_name(String med_name) {
        this.med_name = med_name == null ? null : med_name.trim();
    }

    public void setMed_price(BigDecimal med_price) {
        // BigDecimal is immutable, so the stored price cannot change through another reference to
        // the same object.
        this.med_price = med_price;
    }

    public void setMed_spec(String med_spec) {
        this.med_spec = med_spec == null ? null : med_spec.trim();
    }

    public void setMed_spell(String med_spell) {
        this.med_spell = med_spell == null ? null : med_spell.trim();
    }

    public void setMed_state(Integer med_state) {
        // Stored as given, with no range check on the state value.
        this.med_state = med_state;
    }

    public void setMed_validity(String med_validity) {
        this.med_validity = med_validity == null ? null : med_validity.trim();
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setModify_user_id(Integer modify_user_id) {
        this.modify_user_id = modify_user_id;
    }

    public void setRevision_date(String revision_date) {
        this.revision_date = revision_date == null ? null : revision_date.trim();
    }

    public void setSort_no(Integer sort_no) {
        this.sort_no = sort_no;
    }

    public void setStore_method(String store_method) {
        // Same trimming rule as the other text setters: null passes through, other values lose
        // surrounding whitespace.
        this.store_method = store_method == null ? null : store_method.trim();
    }
}
