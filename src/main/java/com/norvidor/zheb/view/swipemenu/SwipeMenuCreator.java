package com.norvidor.zheb.view.swipemenu;

/**
 * Fills the swipe menu of a row of a {@link SwipeMenuListView}.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
