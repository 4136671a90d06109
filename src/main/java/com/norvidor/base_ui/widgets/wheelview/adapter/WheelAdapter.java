package com.norvidor.base_ui.widgets.wheelview.adapter;

/**
 * indexOf is the inverse of getItem, mapping an item back to its position.
 */
public interface WheelAdapter<T> {

    public int getItemsCount();     //Gets items count

    public T getItem(int index);   //获取单个数据

    public int indexOf(T o);     //Item 在数据源中的位置
}
