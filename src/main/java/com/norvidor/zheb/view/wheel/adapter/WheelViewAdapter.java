/*
 * Contract a wheel view uses to read its items: how many there are, a view for each index that may
 * reuse convertView, and observers to be told when the data changes.
 */
package com.norvidor.zheb.view.wheel.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a {@link com.norvidor.zheb.view.wheel.WheelView}.
 */
public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    void registerDataSetObserver(DataSetObserver observer);

    void unregisterDataSetObserver(DataSetObserver observer);
}
