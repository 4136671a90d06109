/*
 * Reuses the symptom search list adapter unchanged for the favorites list.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;

import com.norvidor.zheb.activity.health.adapter.SearchSymptomAdapter;

public class FavoriteSymptomAdapter extends SearchSymptomAdapter {
    public FavoriteSymptomAdapter(Context c) {
        super(c);
    }
}
