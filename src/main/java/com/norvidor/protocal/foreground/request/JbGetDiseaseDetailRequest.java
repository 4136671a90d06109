/*
 * Builds a signed request keyed "JbGetDiseaseDetail" for the disease named by dis_id, and maps the
 * reply into a DiseaseWithBLOBs. dis_id is public, so callers may set it directly or through its
 * setter. createResult supplies a new Result, and its parseBody maps the full JSON body onto
 * mDiseaseWithBLOBs.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.DiseaseWithBLOBs;

import org.json.JSONObject;

/**
 *
 *	获得疾病的详细信息
 */
public class JbGetDiseaseDetailRequest extends HttpPostRequest {

    public String dis_id;

    public String getDis_id() {
        return dis_id;
    }

    public void setDis_id(String dis_id) {
        this.dis_id = dis_id;
    }

    @Override
    public String getKey() {
        return "JbGetDiseaseDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        public DiseaseWithBLOBs mDiseaseWithBLOBs;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // A failed mapping is only printed and leaves mDiseaseWithBLOBs null, so code that
                // reads the Result has to allow for null.
                mDiseaseWithBLOBs = GsonHelper.stringToBean(body.toString(), DiseaseWithBLOBs.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void makeTest() {
    }

    @Override
    public boolean isNeedSign() {

        return true;
    }

}
