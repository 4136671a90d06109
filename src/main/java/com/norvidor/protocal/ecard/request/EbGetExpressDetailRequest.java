/*
 * Describes a signed action that looks up one shipment by expressId and maps the full response
 * body onto a LogisticsDetailInfo. Result keeps the parsed value private and exposes it through
 * getLogisticsDetailInfo, with a setter that lets callers replace it.
 */
package com.norvidor.protocal.ecard.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.ecard.model.LogisticsDetailInfo;

import org.json.JSONObject;

public class EbGetExpressDetailRequest extends HttpPostRequest {


    /**
     * expressId is an int, so an unset id is 0 rather than missing.
     */
    private int expressId;

    public static class Result extends HttpPostResult {

        private LogisticsDetailInfo mLogisticsDetailInfo;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // The whole body goes to GsonHelper, not a single key. On any failure the error is
                // printed and getLogisticsDetailInfo returns null.
                mLogisticsDetailInfo = GsonHelper.stringToBean(json.toString(),
                        LogisticsDetailInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public LogisticsDetailInfo getLogisticsDetailInfo() {
            return mLogisticsDetailInfo;
        }

        public void setLogisticsDetailInfo(LogisticsDetailInfo mLogisticsDetailInfo) {
            this.mLogisticsDetailInfo = mLogisticsDetailInfo;
        }
    }


    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    @Override
    public String getKey() {
        return "EbGetExpressDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://ecard-api.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }
}
