/*
 * Fetches the server clock from /login/sdkInitTime and, when it differs from the device clock by
 * at least 3,000,000 ms, stores the difference through BaseConfig.updateServerDiffTime. initTime
 * builds a ServerTimeConfig, which supplies the path and the Gson type HHModel<HHTimeModel>, and
 * the success listener of HHNetFetch.request receives the parsed HHTimeModel. A failure to start
 * the request, or a reported network error, leaves the stored offset unchanged.
 */
package com.galmenix.android.sdk.module.system;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Type;

public final class HHInitTime {
    private static boolean isLoadInit = false;

    public static void initTime(Context context) {
        try {
            HHNetFetch.request(context,
                    new ServerTimeConfig(),
                    new Response.Listener<HHTimeModel>() {
                        @Override
                        public void onResponse(HHTimeModel model) {
                            if (model != null) {
                                try {
                                    // Set as soon as any non-null response arrives, whether or not
                                    // the offset turns out large enough to store.
                                    isLoadInit = true;
                                    long localTime = System.currentTimeMillis();
                                    // Positive when the server clock is ahead: a server time of
                                    // 1,000,005,000,000 against a local time of 1,000,000,000,000
                                    // gives 5,000,000.
                                    long diffTime = model.time - localTime;
                                    Logger.e("diff time ----->" + diffTime);
                                    // Small drifts are ignored in both directions. A difference of
                                    // 2,000,000 or -2,000,000 ms (about 33 minutes) keeps the old
                                    // offset, while 3,000,000 ms or more either way is saved.
                                    if (Math.abs(diffTime) >= 3000000) {
                                        BaseConfig.updateServerDiffTime(diffTime);
                                    }
                                } catch (Exception e) {
                                    Logger.e("update time success");
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );
        } catch (Exception e) {
            Logger.e("initTime error:" + e.getMessage());
        }
    }

    public static class HHTimeModel implements Serializable {
        /**
         * Server time in milliseconds, since it is compared directly with
         * System.currentTimeMillis().
         */
        public long time;

        /**
         * Instances come only from JSON parsing, which fills the public field without needing a
         * public constructor.
         */
        private HHTimeModel() {
        }
    }

    public static class ServerTimeConfig extends SDKNetConfig {

        public ServerTimeConfig() {
            // Passes null for both arguments, so the request carries no parameter map.
            super(null, null);
        }

        @Override
        public String serverApiPath() {
            return "/login/sdkInitTime";
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHTimeModel>>() {
            }.getType();
        }
    }
}
