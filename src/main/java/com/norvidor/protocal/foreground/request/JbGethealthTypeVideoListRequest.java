/*
 * Posts a signed request for a video list and parses a total count and TrainVideo entries into
 * private fields reached through getters and setters. Both keys are read with opt methods, so a
 * missing key yields 0 or empty text rather than an exception that would skip the other field.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.TrainVideo;

import java.util.List;

import org.json.JSONObject;

public class JbGethealthTypeVideoListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGethealthTypeVideoList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health-app.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {

        private List<TrainVideo> mTrainVideos;

        private int mTotalCount;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // optInt with an explicit default of 0 means an absent or non-numeric
                // "total_count" reads as zero, and the list is still parsed.
                mTotalCount = bodyObj.optInt("total_count", 0);
                // optString hands over the array's JSON text, or empty text when "list" is absent.
                // What mTrainVideos becomes in that case depends on GsonHelper.
                mTrainVideos = GsonHelper.stringToList(bodyObj.optString("list"),
                        new TypeToken<List<TrainVideo>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public int getTotalCount() {
            return mTotalCount;
        }

        public List<TrainVideo> getTrainVideos() {
            return mTrainVideos;
        }

        /**
         * These setters let callers replace the parsed values; nothing here keeps mTotalCount
         * equal to the list size.
         */
        public void setTotalCount(int totalCount) {
            mTotalCount = totalCount;
        }

        public void setTrainVideos(List<TrainVideo> trainVideos) {
            mTrainVideos = trainVideos;
        }
    }

}
