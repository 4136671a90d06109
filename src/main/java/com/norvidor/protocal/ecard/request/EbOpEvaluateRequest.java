/*
 * Sends a user's follow-up visit rating. It carries a customer id, a visit user id, five integer
 * scores and free-text content. It posts under the key "EbOpEvaluate" to the shared endpoint and
 * is signed. Its Result reads one integer, task_score, from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * <p>Description: 保存用户回访信息 </p>
 *
 */
public class EbOpEvaluateRequest extends HttpPostRequest {

    /**
     * A String, while uetId next to it is an int. Callers must pass each in its own type.
     */
    public String coId;//客户id
    public int uetId;// 回访用户id
    /**
     * This is the only private field. Unlike the public scores below, it can be reached only
     * through getOpFamiliar and setOpFamiliar.
     */
    private int opFamiliar;
    /**
     * This score and the three after it are plain ints, so each one that is never set goes out as
     * 0.
     */
    public int environment;
    public int server;
    public int goods;
    public int comment;
    /**
     * The free-text part of the follow-up visit. It stays null unless set.
     */
    public String uetContent;

    /**
     * A new Result each time, which holds task_score for one reply only.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getCoId() {
        return coId;
    }

    public int getComment() {
        return comment;
    }

    public int getEnvironment() {
        return environment;
    }

    public int getGoods() {
        return goods;
    }

    @Override
    public String getKey() {
        return "EbOpEvaluate";
    }

    public int getOpFamiliar() {
        return opFamiliar;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public int getServer() {
        return server;
    }

    public String getUetContent() {
        return uetContent;
    }

    public int getUetId() {
        return uetId;
    }

    /**
     * True, so the evaluation is signed before it is sent.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setCoId(String coId) {
        this.coId = coId;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void setGoods(int goods) {
        this.goods = goods;
    }

    public void setOpFamiliar(int opFamiliar) {
        this.opFamiliar = opFamiliar;
    }

    public void setServer(int server) {
        this.server = server;
    }

    public void setUetContent(String uetContent) {
        this.uetContent = uetContent;
    }

    public void setUetId(int uetId) {
        this.uetId = uetId;
    }

    public static class Result extends HttpPostResult {
        /**
         * Holds 0 after parsing when the reply has no usable "task_score".
         */
        public int task_score;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // optInt does not throw when the key is missing or not a number; it returns 0. For
                // example, the body {"task_score":"x"} leaves task_score at 0. The catch therefore
                // handles only failures such as a null json.
                task_score = json.optInt("task_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
