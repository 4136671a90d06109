/*
 * Reuses the herb search list adapter unchanged for favorites.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;

import com.norvidor.zheb.activity.health.adapter.SearchHerbAdapter;

public class FavoriteHerbAdapter extends SearchHerbAdapter {
    public FavoriteHerbAdapter(Context c) {
        super(c);
    }
}
