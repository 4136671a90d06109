/*
 * Describes a signed, paged history action that returns a list of LogisticsInfo and a total count.
 * Only pageNo and pageSize are declared on the request. Result reads totalCount and list with the
 * opt methods, so a missing key yields a default instead of an exception. Both values are exposed
 * through getters, and setters let callers overwrite them.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.ecard.model.LogisticsInfo;

import java.util.List;

import org.json.JSONObject;

public class EbGetExpressHistoryRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        private List<LogisticsInfo> mLogisticsInfos;

        private int totalCount;

        public List<LogisticsInfo> getLogisticsInfos() {
            return mLogisticsInfos;
        }

        public int getTotalCount() {
            return totalCount;
        }

        @Override
        public void parseBody(JSONObject json) {
            try {
                // optInt gives 0 when totalCount is absent or not numeric, so a missing count
                // looks the same as an empty history.
                totalCount = json.optInt("totalCount");

                // optString returns an array value as its JSON text, which is the form GsonHelper
                // takes. When list is missing, optString returns an empty string rather than
                // throwing, and the outcome then depends on GsonHelper; any exception is printed
                // and leaves the list null.
                mLogisticsInfos = GsonHelper.stringToList(json.optString("list"),
                        new TypeToken<List<LogisticsInfo>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setLogisticsInfos(List<LogisticsInfo> mLogisticsInfos) {
            this.mLogisticsInfos = mLogisticsInfos;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }


    /**
     * Both paging values start at 0 until their setters are called; nothing here checks them.
     */
    private int pageNo;
    private int pageSize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "EbGetExpressHistory";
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
