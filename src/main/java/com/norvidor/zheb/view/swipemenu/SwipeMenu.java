package com.norvidor.zheb.view.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown behind one row of a {@link SwipeMenuListView} when it is swiped left.
 */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> items = new ArrayList<>();
    private int viewType;

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public void removeMenuItem(SwipeMenuItem item) {
        items.remove(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }

    public SwipeMenuItem getMenuItem(int index) {
        return items.get(index);
    }

    /** Item view type of the row the menu belongs to. */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
