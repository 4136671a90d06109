/*
 * Fetches the detail of one hospital stay, identified by the public hospitalize_id. The whole
 * reply body is mapped onto a single HospitalizeListExt, the same model type that
 * JbGetHospitalizeListRequest uses for each list element. The request is signed, and createResult
 * supplies the Result that does the mapping.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.HospitalizeListExt;

import org.json.JSONObject;

/**
 *
 *	获取住院详情
 */
public class JbGetHospitalizeDetailRequest extends HttpPostRequest {

    public String hospitalize_id;

    public String getHospitalize_id() {
        return hospitalize_id;
    }

    public void setHospitalize_id(String hospitalize_id) {
        this.hospitalize_id = hospitalize_id;
    }

    @Override
    public String getKey() {
        return "JbGetHospitalizeDetail";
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

        public HospitalizeListExt mHospitalizeListExt;

        @Override
        public void parseBody(JSONObject jsBody) {
            try {
                // If mapping throws, the trace is printed and mHospitalizeListExt stays null.
                mHospitalizeListExt = GsonHelper.stringToBean(jsBody.toString(), HospitalizeListExt.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	@Override
	public boolean isNeedSign() {
		return true;
	}

}
