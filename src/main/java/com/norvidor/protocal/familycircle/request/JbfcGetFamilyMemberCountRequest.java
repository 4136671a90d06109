/*
 * Asks for the family size with a signed JbfcGetFamilyMemberCount POST and keeps two integers from
 * the response in private fields reached through getters and setters.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 获取家人数量
 */

public class JbfcGetFamilyMemberCountRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbfcGetFamilyMemberCount";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        private int family_member_count;// 家人数
        private int remind_measure_count;//可以提醒测量数，0时不可提醒

        public int getFamily_member_count() {
            return family_member_count;
        }

        /**
         * Setters let a caller overwrite parsed values, but a later parseBody call overwrites both
         * again.
         */
        public void setFamily_member_count(int family_member_count) {
            this.family_member_count = family_member_count;
        }

        public int getRemind_measure_count() {
            return remind_measure_count;
        }

        public void setRemind_measure_count(int remind_measure_count) {
            this.remind_measure_count = remind_measure_count;
        }

        @Override
        public void parseBody(JSONObject joResponse) {
            try {
                // optInt yields 0 for a missing or non-numeric value, so an absent
                // remind_measure_count reads exactly like a count of 0; nothing marks the key as
                // missing.
                family_member_count = joResponse.optInt("family_member_count");
                remind_measure_count = joResponse.optInt("remind_measure_count");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
