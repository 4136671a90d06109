package com.qn.device.out;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the scale SDK's JSON helper (its jar is not in the first commit).
 */
public class QNUtils {

    /** A flag stored either as a number or as a boolean: true reads as 1, false as 0. */
    public static int getIntMaybeBoolean(JSONObject object, String key) throws JSONException {
        Object value = object.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return object.getInt(key);
    }
}
