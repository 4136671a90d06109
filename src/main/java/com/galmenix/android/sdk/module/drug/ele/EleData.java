/*
 * Builds the Ele purchase URL from a prescription drug payload. createData copies the order id
 * and, for each medication, its third-party id and count into a serializable object. getEleUrl
 * serializes that object with Gson, URL-encodes it and appends it to a fixed prefix that ends in
 * "drug=".
 */
package com.galmenix.android.sdk.module.drug.ele;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.Medication;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EleData implements Serializable {
    private static final String url = "https://h5.ele.me/newretail/p/hehuan/?drug=";

    String storeId;
    String outId;//合作方订单编号
    long partnerId = 100001;//合作方编号
    List<List<Object>> drugList;

    public static EleData createData(CardParser.DrugJson drugJson) {
        EleData result = new EleData();
        if (drugJson == null) {
            return result;
        }
        // The partner number and order id are joined by an underscore, e.g. partner 100001 and
        // order 42 give "100001_42".
        result.outId = result.partnerId + "_" + drugJson.drugOrderId;
        // With a null or empty medication list, drugList and storeId stay null and Gson leaves
        // them out of the JSON.
        if (drugJson.medicationList != null && !drugJson.medicationList.isEmpty()) {
            result.drugList = new ArrayList<>();
            for (Medication value : drugJson.medicationList) {
                // Each pass overwrites storeId, so it ends up holding the last medication's store.
                result.storeId = value.storeId;
                // Each entry is a two-element list in the order [drugThirdId, count].
                List<Object> temp = new ArrayList<>();
                temp.add(value.drugThirdId);
                temp.add(value.count);
                result.drugList.add(temp);
            }
        }
        return result;
    }

    /**
     * 拿到跳转饿了么url
     */
    public static String getEleUrl(CardParser.DrugJson drugJson) {
        String result = url;
        try {
            EleData eleData = createData(drugJson);
            String json = new Gson().toJson(eleData);
            result += URLEncoder.encode(json, "UTF-8");
        } catch (Exception e) {
            Logger.e("getEleUrl error:" + e.getLocalizedMessage());
        }
        return result;
    }

}
