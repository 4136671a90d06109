/*
 * Reuses the health news list adapter unchanged for the favorites list.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;

import com.norvidor.zheb.activity.ecard.adapter.HealthInfoNewlistAdapter;

public class FavoriteNewsAdapter extends HealthInfoNewlistAdapter {
    public FavoriteNewsAdapter(Context c) {
        super(c);
    }
}
