/*
 * Adds a comment through a signed JbfcMsgAddComment POST; the Result keeps the new comment's id
 * and a task score, both read as top-level integers into public fields.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 添加评论
 */

public class JbfcMsgAddCommentRequest extends HttpPostRequest {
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
        return "JbfcMsgAddComment";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {
        public  int task_score;
        public  int familyMsgCommentId;//评论id
        @Override
        public void parseBody(JSONObject joResponse) {

            try {
                // The snake_case key family_msg_comment_id fills the camelCase field; both values
                // become 0 when their keys are absent, so a 0 id cannot be told apart from a
                // missing one.
                familyMsgCommentId = joResponse.optInt("family_msg_comment_id");
                task_score = joResponse.optInt("task_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
