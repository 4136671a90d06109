package com.galmenix.android.sdk.uikit.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the SDK's view holder (vendor code not in the first commit): finds a row's views
 * by id (remembered per holder) and sets their text, text colour and icon.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (null == view) {
            view = itemView.findViewById(id);
            if (null != view) mViews.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        if (null != view) view.setText(text);
        return this;
    }

    /** colorRes is a colour resource id. */
    public BaseViewHolder setTextColor(int id, int colorRes) {
        TextView view = getView(id);
        if (null != view) view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /** iconRes is a drawable resource id. */
    public BaseViewHolder setImageIcon(int id, int iconRes) {
        ImageView view = getView(id);
        if (null != view) view.setImageResource(iconRes);
        return this;
    }
}
