/*
 * Reuses the retail shop list adapter unchanged for favorites.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;

import com.norvidor.zheb.activity.ecard.adapter.RetailShopListAdapter;

public class FavoriteShopAdapter extends RetailShopListAdapter {
    public FavoriteShopAdapter(Context c) {
        super(c);
    }
}
