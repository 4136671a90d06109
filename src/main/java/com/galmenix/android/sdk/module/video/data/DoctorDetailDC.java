/*
 * Fetches one doctor's details from the server as an HHDoctorInfo. Both public methods build a
 * parameter map, wrap it in a FamDetailConfig and pass it with the caller's listener to the
 * inherited request. The config supplies the API path and the Gson type used to parse the reply.
 */
package com.galmenix.android.sdk.module.video.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DoctorDetailDC extends HHDataController<HHDoctorInfo> {

    public DoctorDetailDC(Context ctx) {
        super(ctx);
    }

    public void getDoctorInfoByUUID(String uuid, HHDataControllerListener listener) {
        request(new FamDetailConfig(Maps.of("doctorUuid", uuid)), listener);
    }

    public void simpleDetail(long doctorId, String orderId, HHDataControllerListener listener) {
        // A null or empty order id becomes "", so orderId never goes out as null; for example,
        // null sends "" and "A1" stays "A1".
        orderId = TextUtils.isEmpty(orderId) ? "" : orderId;
        // The numeric doctorId is sent under the same doctorUuid key as the UUID lookup, with role
        // fixed at 0.
        request(new FamDetailConfig(Maps.of(
                "doctorUuid", doctorId,
                "role", 0,
                "orderId", orderId)), listener);
    }

    public static class FamDetailConfig extends SDKNetConfig {

        public FamDetailConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            // The anonymous TypeToken subclass keeps the generic arguments, so Gson builds HHModel
            // holding HHDoctorInfo instead of a raw map.
            return new TypeToken<HHModel<HHDoctorInfo>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/expert/famDoctorDetail";
        }
    }

    /**
     * Parses the same HHModel of HHDoctorInfo reply as FamDetailConfig but targets the
     * doctorInfoByUuid path.
     */
    public static class DoctorInfoByUUID extends SDKNetConfig {

        public DoctorInfoByUUID(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHDoctorInfo>>() {
            }.getType();
        }

        @Override
        public String serverApiPath() {
            return "/doctor/doctorInfoByUuid";
        }
    }

}
