/*
 * Carries a family member id and a list of question results for upload. The constructor starts the
 * list empty, so getResult_list returns an empty list rather than null unless setResult_list is
 * given null.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.model.QuestionResult;

import java.util.ArrayList;
import java.util.List;

public class JbUploadQuestionResultEntity extends RequestEntity {

    /**
     * 家庭成员表主键
     */
    public int member_user_id;

    /**
     * 问题结果
     */
    public List<QuestionResult> result_list;

    public JbUploadQuestionResultEntity() {
        result_list = new ArrayList<QuestionResult>();
    }

    /**
     * Converts without a zero check, so an unset or null-cleared id comes back as "0", and 12
     * comes back as "12".
     */
    public String getMember_user_id() {
        return String.valueOf(member_user_id);
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-numeric text, and null stores 0.
     */
    public void setMember_user_id(String member_user_id) {
        if (member_user_id == null) {
            this.member_user_id = 0;
        } else {
            this.member_user_id = Integer.parseInt(member_user_id);
        }
    }

    public List<QuestionResult> getResult_list() {
        return result_list;
    }

    public void setResult_list(List<QuestionResult> result_list) {
        this.result_list = result_list;
    }

    @Override
    public void makeTest() {

    }
}
