/*
 * Loads the list of measure types under key JbuGetMeasureTypeList. createResult returns a final
 * Result whose parseBody converts the body's list entry into MeasureType objects, held in a
 * package-visible field and reached through its getter.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MeasureType;

import java.util.List;

import org.json.JSONObject;

public class JbuGetMeasureTypeListRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbuGetMeasureTypeList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    public static final class Result extends HttpPostResult {
        /**
         * Package-private, so code outside this package reaches it only through the accessors
         * below.
         */
        List<MeasureType> mMeasureTypeList;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // optString returns the value as text whether list holds an array or a string, and
                // gives an empty string instead of throwing when list is absent; that text is what
                // GsonHelper receives.
                mMeasureTypeList = GsonHelper.stringToList(object.optString("list").toString(), new TypeToken<List<MeasureType>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<MeasureType> getMeasureTypeList() {
            return mMeasureTypeList;
        }

        public void setMeasureTypeList(List<MeasureType> mMeasureTypeList) {
            this.mMeasureTypeList = mMeasureTypeList;
        }
    }
}
