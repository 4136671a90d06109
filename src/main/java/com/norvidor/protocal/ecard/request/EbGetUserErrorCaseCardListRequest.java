/*
 * Defines an unsigned request sent to HttpPostRequest.HTTP_JBT_USER_SERVER_NEW and a Result that
 * turns the reply's list into CardInfo objects, each carrying one cardId. Unlike the other
 * requests here, it has no input fields, and isNeedSign returns false.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import java.util.List;

import org.json.JSONObject;

/**
 * 获取当前用户存在问题的卡列表
 */
public class EbGetUserErrorCaseCardListRequest extends HttpPostRequest {


    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "EbGetUserErrorCaseCardList";
    }

    @Override
    public String getRequestURL() {
        return HttpPostRequest.HTTP_JBT_USER_SERVER_NEW;
    }

    @Override
    public boolean isNeedSign() {
        return false;
    }

    public static class Result extends HttpPostResult {
        /**
         * Private, unlike the public fields of the other Result classes, so callers read them
         * through the getters.
         */
        private int total_count;
        private List<CardInfo> cardIds;

        public List<CardInfo> getCardIds() {
            return cardIds;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setCardIds(List<CardInfo> cardIds) {
            this.cardIds = cardIds;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // optInt falls back to 0 and optString does not throw on a missing key, so these
                // lookups fail softly. An error raised inside GsonHelper is caught and printed,
                // and cardIds keeps the value it had.
                total_count = bodyObj.optInt("total_count", 0);
                cardIds = GsonHelper.stringToList(
                        bodyObj.optString("list").toString(),
                        new TypeToken<List<CardInfo>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class CardInfo {
        private String cardId;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }
    }
}
