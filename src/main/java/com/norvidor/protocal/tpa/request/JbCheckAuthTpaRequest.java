/*
 * Declares a signed JbCheckAuthTpa POST request and its result, which reads three counts and a
 * member list from the response body. The request overrides supply the fixed key, the signing
 * flag, the endpoint and a factory for a fresh Result. Result.parseBody then fills the public
 * fields from the JSON object, and MemberCountEntity is the element type of that list.
 */
package com.norvidor.protocal.tpa.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import java.util.List;

import org.json.JSONObject;

public class JbCheckAuthTpaRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbCheckAuthTpa";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://bizapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        // Returns a new Result on each call, so fields parsed from one response do not carry into
        // another.
        return  new JbCheckAuthTpaRequest.Result();
    }

    public static class Result extends HttpPostResult{
        //第三方授权
        public Integer auth_tpa;
        //总人数
        public Integer total_count;
        //待处理申请数
        public Integer deal_count;
        //用户列表。
        public List<MemberCountEntity> member_list;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optInt returns 0 when a key is missing or not numeric, so these Integer fields
                // hold 0 rather than null after parsing.
                auth_tpa = jsonObject.optInt("auth_tpa");
                total_count = jsonObject.optInt("total_count");
                deal_count = jsonObject.optInt("deal_count");
                // The list arrives as the raw string under member_list, and optString gives an
                // empty string when the key is absent. Any exception from the helper is only
                // printed, leaving member_list as it was.
                member_list = GsonHelper.stringToList(jsonObject.optString("member_list"), new TypeToken<List<MemberCountEntity>>(){});

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public static class MemberCountEntity {

        private Integer total_count;
        private Integer user_id;

        public Integer getTotal_count() {
            return total_count;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setTotal_count(Integer total_count) {
            this.total_count = total_count;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }
    }
}
