/*
 * Backs the pay-keyboard grid with a list of key codes. Each code is rendered either as a text
 * cell, where -1 shows empty, or as the delete key's image layout. update replaces the whole list
 * and refreshes the grid.
 */
package com.norvidor.zheb.newarch.widgets.newpaykeyboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keys of the newer pay keyboard: digits show as text, -1 is a blank key, -2 the delete key.
 */
public class NewKeyboardGridAdapter extends BaseAdapter {

    private static final int KEY_BLANK = -1;
    private static final int KEY_DELETE = -2;

    /**
     * Filled only through update, which copies the given list.
     */
    private final List<Integer> keys = new ArrayList<>();

    /**
     * A null list clears the keyboard.
     */
    public void update(List<Integer> data) {
        keys.clear();
        if (data != null) {
            keys.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Integer getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the delete key's image row from being recycled as a text cell, or
        // the other way round.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the delete key and type 0 every other key.
        return keys.get(position) == KEY_DELETE ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int key = keys.get(position);
        if (key == KEY_DELETE) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_keyboard_grid_item_image, parent, false);
            }
            // The delete layout needs no binding.
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_keyboard_grid_item_text, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        // A blank key gets empty text, so a recycled cell doesn't keep a digit.
        text.setText(key == KEY_BLANK ? "" : String.valueOf(key));
        return convertView;
    }
}
