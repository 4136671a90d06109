/*
 * Carries a user index, a string key and an EightResistanceData record together. All three are set
 * once in the constructor and only read through getters, and WspSend accepts it in
 * offerOverwriteResistanceData and overwriteResistance.
 */
package com.dravanex.scale.wsp.model.recieve;

import com.dravanex.scale.model.EightResistanceData;

public class OverwriteResistanceData {


    private int userIndex;
    private String completeKey;
    private EightResistanceData data;

    public OverwriteResistanceData(int userIndex, String completeKey, EightResistanceData data) {
        this.userIndex = userIndex;
        this.completeKey = completeKey;
        this.data = data;
    }

    public String getCompleteKey() {
        return completeKey;
    }

    public EightResistanceData getData() {
        return data;
    }


    public int getUserIndex() {
        return userIndex;
    }

}
