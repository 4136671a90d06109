package com.norvidor.zheb.view.wheel.adapter;

import android.content.Context;

/**
 * Wheel text adapter over an array; each item shows its element's toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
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
