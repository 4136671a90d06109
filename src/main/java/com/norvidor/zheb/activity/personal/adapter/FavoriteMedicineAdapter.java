/*
 * Reuses the medicine search list adapter unchanged for the favorites list.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;

import com.norvidor.zheb.activity.health.adapter.SearchMedicineAdapter;

public class FavoriteMedicineAdapter extends SearchMedicineAdapter {
    public FavoriteMedicineAdapter(Context c) {
        super(c);
    }
}
