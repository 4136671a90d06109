package com.norvidor.zheb.view.wheel.adapter;

import android.content.Context;

/**
 * Wheel text adapter over an array; each item shows its element's toString(). The array may be
 * of any element type (callers hand Object[] to an adapter typed by what the items show).
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final Object[] items;

    public ArrayWheelAdapter(Context context, Object[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            Object item = items[index];
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item == null ? null : item.toString();
        }
        return null;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }
}
