/*
 * Abstract adapter contract for letter-indexed lists, declaring '#' and '+' character constants
 * for footer and header.
 */
package com.norvidor.zheb.activity.ecard.city;

import android.widget.BaseAdapter;

public abstract class LetterBaseAdapter extends BaseAdapter {
    protected static final char FOOTER = '#';
    protected static final char HEADER = '+';

    public abstract int getIndex(char c);

    public abstract boolean hideLetterNotMatch();
}
