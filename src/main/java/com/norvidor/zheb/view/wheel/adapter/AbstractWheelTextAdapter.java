package com.norvidor.zheb.view.wheel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are texts: either plain TextViews made here, or a layout
 * (itemResource) holding a TextView (itemTextResource, 0 when the layout's root is the TextView).
 * Sizes are in pixels. When colours or a current/other size are set, the current item and its
 * neighbours are styled apart: colours[0] and the current size for the current item,
 * colours[1] for its neighbours, colours[2] (or the last colour) for the rest.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    /** itemResource value meaning "make a plain TextView". */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    protected static final int NO_RESOURCE = 0;

    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int LABEL_COLOR = 0xFF700070;
    public static final int DEFAULT_TEXT_SIZE = 24;

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int emptyItemResourceId;

    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize;
    private boolean textSizeSet;
    private int[] textColors;
    private int curTextSize;
    private int otherTextSize;
    private int textGravity = Gravity.CENTER;
    private boolean textGravitySet;
    private int itemPadding = -1;
    /** The wheel's current item, given by the wheel before it asks for item views. */
    private int currentIndex = -1;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
        this.textSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                DEFAULT_TEXT_SIZE, context.getResources().getDisplayMetrics()));
    }

    /** Text of the item at index. */
    public abstract CharSequence getItemText(int index);

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Colours for the current item, its neighbours and the others, in that order. */
    public void setTextColors(int[] textColors) {
        this.textColors = textColors;
    }

    public int getTextSize() {
        return textSize;
    }

    /** Text size in pixels. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        this.textSizeSet = true;
    }

    /** Text size (pixels) of the current item. */
    public void setCurTextSize(int curTextSize) {
        this.curTextSize = curTextSize;
    }

    /** Text size (pixels) of the items other than the current one. */
    public void setOtherTextSize(int otherTextSize) {
        this.otherTextSize = otherTextSize;
    }

    /** Size of the current item: the current size if set, else the text size. */
    public int getTextSizeBig() {
        return curTextSize > 0 ? curTextSize : textSize;
    }

    /** Size of the other items: the other size if set, else the text size. */
    public int getTextSizeSmall() {
        return otherTextSize > 0 ? otherTextSize : textSize;
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
        this.textGravitySet = true;
    }

    /** Vertical padding (pixels) of plain text items; -1 keeps the default. */
    public void setItemPadding(int padding) {
        this.itemPadding = padding;
    }

    public int getItemResource() {
        return itemResourceId;
    }

    public void setItemResource(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }

    public int getItemTextResource() {
        return itemTextResourceId;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public int getEmptyItemResource() {
        return emptyItemResourceId;
    }

    public void setEmptyItemResource(int emptyItemResourceId) {
        this.emptyItemResourceId = emptyItemResourceId;
    }

    /** Set by the wheel so that the current item can be styled apart. */
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        if (convertView == null) {
            convertView = getView(itemResourceId, parent);
        }
        TextView textView = getTextView(convertView, itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                configureTextView(textView);
            }
            styleTextView(textView, index);
        }
        return convertView;
    }

    /** Default look of the plain TextView items. */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(textGravity);
        int padding = itemPadding >= 0 ? itemPadding
                : Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics()));
        view.setPadding(0, padding, 0, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        view.setLines(1);
    }

    private void styleTextView(TextView view, int index) {
        if (itemResourceId != TEXT_VIEW_ITEM_RESOURCE) {
            if (textSizeSet) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (textGravitySet) {
                view.setGravity(textGravity);
            }
        }
        boolean current = index == currentIndex;
        if (textColors != null && textColors.length > 0) {
            int colorIndex = current ? 0 : (Math.abs(index - currentIndex) == 1 ? 1 : 2);
            view.setTextColor(textColors[Math.min(colorIndex, textColors.length - 1)]);
        }
        if (curTextSize > 0 || otherTextSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, current ? getTextSizeBig() : getTextSizeSmall());
        }
    }

    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(emptyItemResourceId, parent);
        }
        if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    private TextView getTextView(View view, int textResource) {
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        }
        if (textResource != NO_RESOURCE) {
            View text = view.findViewById(textResource);
            if (text instanceof TextView) {
                return (TextView) text;
            }
        }
        return null;
    }

    private View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                TextView textView = new TextView(context);
                textView.setTextColor(Color.BLACK);
                return textView;
            default:
                return inflater.inflate(resource, parent, false);
        }
    }
}
