/*
 * Fetches one medicine by putting med_id into the URL path. getParams returns an empty string
 * rather than null.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.MedicineDetailResponse;

/**
 * Extends the raw RestfulRequestBody, so getClassType returns an untyped Class of
 * MedicineDetailResponse.
 */
public class GetMedicineDetailBody extends RestfulRequestBody {
    private String med_id; // 药品ID

    @Override
    public Class getClassType() {
        return MedicineDetailResponse.class;
    }
    public String getMed_id() {
        return med_id;
    }

    @Override
    public String getParams() {
        return "";
    }

    @Override
    public String getUrl() {
        // Example: med_id "305" gives .../medicine/305.
        return "https://gate.example/facade/jbt-api/medicine/" + med_id;
    }

    public void setMed_id(String med_id) {
        this.med_id = med_id;
    }
}
