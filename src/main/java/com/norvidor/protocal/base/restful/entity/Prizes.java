/*
 * Holds one prize entry of a NewTask as plain properties, with ids, type and state as ints, and
 * name, unit, formula and corr_id as strings.
 */
package com.norvidor.protocal.base.restful.entity;

public class Prizes {
    /**
     * calc_formula : x1
     * corr_id : null
     * id : 200
     * prize_name : 英国保时捷
     * prize_unit : 件
     * reward_id : 100
     * reward_type : 2
     * state : 0
     */

    private String calc_formula;
    /**
     * A string, so the null in the sample above maps to a null field rather than failing the
     * parse.
     */
    private String corr_id;
    private int id;
    private String prize_name;
    private String prize_unit;
    private int reward_id;
    /**
     * reward_type and state are bare ints; this class assigns no meaning to their values, and
     * missing keys read as 0.
     */
    private int reward_type;
    private int state;

    /**
     * calc_formula is returned as text; nothing in this class evaluates it.
     */
    public String getCalc_formula() {
        return calc_formula;
    }

    public String getCorr_id() {
        return corr_id;
    }

    public int getId() {
        return id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public String getPrize_unit() {
        return prize_unit;
    }

    public int getReward_id() {
        return reward_id;
    }

    public int getReward_type() {
        return reward_type;
    }

    public int getState() {
        return state;
    }

    public void setCalc_formula(String calc_formula) {
        this.calc_formula = calc_formula;
    }

    public void setCorr_id(String corr_id) {
        this.corr_id = corr_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public void setPrize_unit(String prize_unit) {
        this.prize_unit = prize_unit;
    }

    public void setReward_id(int reward_id) {
        this.reward_id = reward_id;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setState(int state) {
        this.state = state;
    }
}
