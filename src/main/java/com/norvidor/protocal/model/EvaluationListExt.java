/*
 * Shares the id, user, type and time fields of Evaluation but is a separate class, not a subclass,
 * and carries an Integer risk_grade in place of the result text. Changing one class's fields does
 * not affect the other.
 */
package com.norvidor.protocal.model;

import java.util.Date;

public class EvaluationListExt {
    private Long eval_id;

    private Integer user_id;

    private Short eval_type;

    private Date eval_time;

    /**
     * Wrapper Integer, so null stands for no grade rather than grade 0; no setter here trims or
     * checks it.
     */
    private Integer risk_grade;

    public Long getEval_id() {
        return eval_id;
    }

    public Date getEval_time() {
        return eval_time;
    }

    public Short getEval_type() {
        return eval_type;
    }

    public Integer getRisk_grade() {
        return risk_grade;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setEval_id(Long eval_id) {
        this.eval_id = eval_id;
    }

    public void setEval_time(Date eval_time) {
        this.eval_time = eval_time;
    }

    public void setEval_type(Short eval_type) {
        this.eval_type = eval_type;
    }

    public void setRisk_grade(Integer risk_grade) {
        this.risk_grade = risk_grade;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
