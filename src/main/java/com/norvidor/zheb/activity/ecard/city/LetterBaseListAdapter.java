package com.norvidor.zheb.activity.ecard.city;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that groups its items under letter rows: setContainerList takes items sorted by
 * their string and inserts a letter item (built by create) before each new first letter; letter
 * rows and item rows are drawn by getLetterView and getContainerView.
 */
public abstract class LetterBaseListAdapter<T> extends LetterBaseAdapter {

    private static final int TYPE_CONTAINER = 0;
    private static final int TYPE_LETTER = 1;

    protected List<T> list = new ArrayList<>();

    public LetterBaseListAdapter() {
        super();
    }

    public abstract View getContainerView(int position, View convertView, ViewGroup parent);

    public abstract View getLetterView(int position, View convertView, ViewGroup parent);

    public abstract boolean isLetter(T t);

    public abstract T create(char letter);

    public abstract String getItemString(T t);

    /**
     * Rebuilds the shown list from dataList (already in letter order), a letter item ahead of each
     * run of items that start with the same upper-case letter; items not starting with a letter go
     * under FOOTER.
     */
    public void setContainerList(List<T> dataList) {
        list = new ArrayList<>();
        if (dataList == null) {
            return;
        }
        char last = 0;
        for (T t : dataList) {
            char letter = letterOf(getItemString(t));
            if (letter != last) {
                list.add(create(letter));
                last = letter;
            }
            list.add(t);
        }
    }

    private static char letterOf(String s) {
        if (s == null || s.isEmpty()) {
            return FOOTER;
        }
        char c = Character.toUpperCase(s.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : FOOTER;
    }

    /**
     * Position of the letter row of c, or -1 when no item starts with it.
     */
    @Override
    public int getIndex(char c) {
        for (int i = 0; i < list.size(); i++) {
            T t = list.get(i);
            if (isLetter(t) && getItemString(t) != null && getItemString(t).length() > 0
                    && getItemString(t).charAt(0) == c) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean hideLetterNotMatch() {
        return false;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isLetter(list.get(position)) ? TYPE_LETTER : TYPE_CONTAINER;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isLetter(list.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_LETTER) {
            return getLetterView(position, convertView, parent);
        }
        return getContainerView(position, convertView, parent);
    }
}
