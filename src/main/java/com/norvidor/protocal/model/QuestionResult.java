/*
 * A mutable holder for one user's answer to a question: an id, the question's number, the answer
 * text, the time it was given and the user. The setters for the question number and the answer
 * trim surrounding whitespace, while the others store values as passed.
 */
package com.norvidor.protocal.model;

import java.util.Date;

public class QuestionResult {
    private Long question_result_id;

    private String question_no;

    private String user_answer;

    private Date answer_time;

    private Integer user_id;

    public Date getAnswer_time() {
        return answer_time;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public Long getQuestion_result_id() {
        return question_result_id;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAnswer_time(Date answer_time) {
        this.answer_time = answer_time;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no == null ? null : question_no.trim();
    }

    public void setQuestion_result_id(Long question_result_id) {
        this.question_result_id = question_result_id;
    }

    public void setUser_answer(String user_answer) {
        // A null answer stays null, but an answer of only spaces becomes an empty string.
        this.user_answer = user_answer == null ? null : user_answer.trim();
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}
