/*
 * Holds one page of results: a count, a has_more flag and the item list, each set and read as a
 * plain property.
 */
package com.norvidor.protocal.base.restful;

import java.io.Serializable;
import java.util.List;

public class ListData<K> implements Serializable{

    private int count;
    private boolean has_more;
    private List<K> items;

    public int getCount() {
        return count;
    }

    public List<K> getItems() {
        return items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getItems.
     */
    public void setItems(List<K> list) {
        items = list;
    }

}
