/*
 * Holds one wealth-detail record as plain fields with getters and setters and no logic. None of
 * the snake_case fields carries @SerializedName, so any mapping by name must use keys spelled
 * exactly as the fields. wealth_type, platform_flag and card_no also appear as query parameters in
 * QueryIntegralListRequestBody.
 */
package com.norvidor.protocal.base.restful.entity;

public class WealthDetailBean {
    private String card_id;
    private String card_no;
    private String content;
    /**
     * The creation time is kept as the raw string it was given; nothing here parses or checks its
     * format.
     */
    private String created_at;
    private String created_operator_id;
    private String created_operator_name;
    private String from_no;
    /**
     * The ids and flags are primitives, so one that is never set reads as 0 rather than null.
     */
    private int id;
    private int integral_rule_id;
    private int platform_flag;
    private String remark;
    private String title;
    private int user_id;
    /**
     * Held as an int, so a fractional amount cannot be stored here, unlike the double score in
     * UserReward.
     */
    private int wealth;
    /**
     * Stored as a string, while QueryIntegralListRequestBody writes the same name into its query
     * as the number 3, so code reading this field has to compare it as text.
     */
    private String wealth_type;

    public String getCard_id() {
        return card_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCreated_operator_id() {
        return created_operator_id;
    }

    public String getCreated_operator_name() {
        return created_operator_name;
    }

    public String getFrom_no() {
        return from_no;
    }

    public int getId() {
        return id;
    }

    public int getIntegral_rule_id() {
        return integral_rule_id;
    }

    public int getPlatform_flag() {
        return platform_flag;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getWealth() {
        return wealth;
    }

    public String getWealth_type() {
        return wealth_type;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCreated_operator_id(String created_operator_id) {
        this.created_operator_id = created_operator_id;
    }

    public void setCreated_operator_name(String created_operator_name) {
        this.created_operator_name = created_operator_name;
    }

    public void setFrom_no(String from_no) {
        this.from_no = from_no;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral_rule_id(int integral_rule_id) {
        this.integral_rule_id = integral_rule_id;
    }

    public void setPlatform_flag(int platform_flag) {
        this.platform_flag = platform_flag;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWealth(int wealth) {
        this.wealth = wealth;
    }

    public void setWealth_type(String wealth_type) {
        this.wealth_type = wealth_type;
    }
}
