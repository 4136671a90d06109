/*
 * Reuses the disease search list adapter unchanged for the favorites list.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;

import com.norvidor.zheb.activity.health.adapter.SearchDiseaseAdapter;

public class FavoriteDiseaseAdapter extends SearchDiseaseAdapter {
    public FavoriteDiseaseAdapter(Context c) {
        super(c);
    }
}
