/*
 * Builds a sym_medicines/<sym_id> URL. getParams returns an empty string, and MedicineListResponse
 * is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.MedicineListResponse;

public class GetMedicinesBody extends RestfulRequestBody<MedicineListResponse> {
    private String sym_id;

    @Override
    public Class<MedicineListResponse> getClassType() {
        return MedicineListResponse.class;
    }

    @Override
    public String getParams() {
        return "";
    }

    public String getSym_id() {
        return sym_id;
    }

    @Override
    public String getUrl() {
        // Example: sym_id "17" gives .../sym_medicines/17; an id that was never set appears as
        // "null".
        return "https://gate.example/facade/jbt-api/sym_medicines/" + sym_id;
    }

    public void setSym_id(String sym_id) {
        this.sym_id = sym_id;
    }
}
