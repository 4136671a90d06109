/*
 * Describes a signed action with no parameters of its own that returns the latest logistics
 * entries as a LogisticsInfo list with a total count. Result parses with the opt methods, so a
 * missing key gives a default instead of an exception. Both values are exposed through getters and
 * setters.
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

public class EbGetLatestExpressInfoRequest extends HttpPostRequest {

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
                // reads as an empty result.
                totalCount = json.optInt("totalCount");

                // optString returns an array value as its JSON text, which is the form GsonHelper
                // takes. Any exception from the conversion is printed and leaves the list null,
                // while totalCount keeps whatever was read just before.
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


    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "EbGetLatestExpressInfo";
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
