/*
 * Polls unread counts for measurements, comments and invitations with a signed JbfcGetMsgReminds
 * POST. The Result stores three integers read from the top level of the response and exposes each
 * through a getter and setter.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

 /**
 *  家人提醒信息
 */

public class JbfcGetMsgRemindsRequest extends HttpPostRequest {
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
        return "JbfcGetMsgReminds";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        private int measure_count;//未读测量数量
        private int comment_count;//未读评论数量
        private int invited_count;//未读邀请数量

        public int getMeasure_count() {
            return measure_count;
        }

        /**
         * A value set here lasts only until parseBody next runs on this Result.
         */
        public void setMeasure_count(int measure_count) {
            this.measure_count = measure_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getInvited_count() {
            return invited_count;
        }

        public void setInvited_count(int invited_count) {
            this.invited_count = invited_count;
        }

        @Override
        public void parseBody(JSONObject joResponse) {
            try {
                // Each count falls back to 0 through optInt, so a response without these keys
                // reads as nothing unread rather than failing.
                measure_count = joResponse.optInt("measure_count");
                comment_count = joResponse.optInt("comment_count");
                // This count is read from the JSON key invite_count, and a missing or non-numeric
                // value again becomes 0.
                invited_count = joResponse.optInt("invite_count");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
