/*
 * Asks for one user's evaluation, with an evaluation type the caller may set, and maps the whole
 * reply body to an Evaluation. The caller sets the user id as a numeric string, and sets eval_type
 * through its setter or the public field. createResult returns a Result whose parseBody fills
 * mEvaluation.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Evaluation;

import org.json.JSONObject;

/**
 *
 *	获得评估
 */
public class JbGetEvaluationRequest extends HttpPostRequest {

    private int get_user_id;
    /**
     * Holds -1 until a caller assigns a type.
     */
    public int eval_type = -1;

    public int getEval_type() {
        return eval_type;
    }

    public String getGet_user_id() {
        // Ids of zero or below, the default 0 among them, read back as "".
        return get_user_id <= 0 ? "" : String.valueOf(get_user_id);
    }

    public void setEval_type(int eval_type) {
        this.eval_type = eval_type;
    }

    public void setGet_user_id(String get_user_id) {
        // parseInt gets the raw string, so null or non-numeric input throws NumberFormatException
        // here and leaves the previous id unchanged.
        this.get_user_id = Integer.parseInt(get_user_id);
    }

    @Override
    public String getKey() {
        return "JbGetEvaluation";
    }


    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public Evaluation mEvaluation;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // If mapping throws, the trace is printed and mEvaluation stays null.
                mEvaluation = GsonHelper.stringToBean(body.toString(), Evaluation.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void makeTest() {
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

}
