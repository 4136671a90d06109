/*
 * Sends the signed JbfcAddFamilyInfoMsg POST to the shared action endpoint and reads two top-level
 * values, a message id and a prompt text, into its Result, which exposes them through getters and
 * setters.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbfcAddFamilyInfoMsgRequest extends HttpPostRequest {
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
        return "JbfcAddFamilyInfoMsg";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        /**
         * Is 0 on a fresh Result and becomes -1 after parsing a response that lacks family_msg_id.
         */
        private int family_msg_id;
        private String prompt;

        public int getFamily_msg_id() {
            return family_msg_id;
        }

        public void setFamily_msg_id(int family_msg_id) {
            this.family_msg_id = family_msg_id;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        @Override
        public void parseBody(JSONObject joResponse) {
            try {
                // The -1 fallback, unlike optInt's usual 0, keeps a missing id apart from a real
                // id of 0; optString gives an empty string rather than null when prompt is absent.
                family_msg_id= joResponse.optInt("family_msg_id", -1);
                prompt = joResponse.optString("prompt");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
