/*
 * Reads lists of relationship labels from the app's string-array resources, one method per group:
 * all, other, female and male. Each call reads the array through the given Context, so the context
 * must be non-null and the arrays must exist in the resources.
 */
package com.galmenix.android.sdk.config;

import android.content.Context;

import com.galmenix.android.sdk.R;

public class HHRelationConfig {
    /**
     * Returns the labels in the order the resource array declares them.
     */
    public static String[] getAllRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation);
    }

    public static String[] getOtherRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_other);
    }

    public static String[] getWomenRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_women);
    }

    public static String[] getMaleRelations(Context context) {
        return context.getResources().getStringArray(R.array.hh_sdk_relation_male);
    }
}
