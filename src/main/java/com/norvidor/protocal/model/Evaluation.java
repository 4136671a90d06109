/*
 * Stores one evaluation record: its Long id, the owning user id, a type code, the time it was made
 * and the result as text.
 */
package com.norvidor.protocal.model;

import java.util.Date;

public class Evaluation {
    private Long eval_id;

    private Integer user_id;

    private Short eval_type;

    private Date eval_time;

    private String eval_result;

    public Long getEval_id() {
        return eval_id;
    }

    public String getEval_result() {
        return eval_result;
    }

    public Date getEval_time() {
        return eval_time;
    }

    public Short getEval_type() {
        return eval_type;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setEval_id(Long eval_id) {
        this.eval_id = eval_id;
    }

    public void setEval_result(String eval_result) {
        // Only the result text is trimmed on set, and null passes through unchanged; the other
        // fields are stored as given.
        this.eval_result = eval_result == null ? null : eval_result.trim();
    }

    public void setEval_time(Date eval_time) {
        this.eval_time = eval_time;
    }

    public void setEval_type(Short eval_type) {
        this.eval_type = eval_type;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
