/*
 * Lists MeasureType entries as single-choice radio rows and remembers the choice by measure name
 * in mSelected. update replaces the rows, setSelectedDes presets the choice, and getView checks
 * each row whose name matches. A tap records the new name and redraws every row so the previous
 * choice unchecks. It then reports the item and its position to the OnItemClickListener.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.norvidor.protocal.model.MeasureType;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeasureTypeAdapter extends YiBaoBaseAutoSizeAdapter {
    private List<MeasureType> mData = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    /**
     * The selection is kept by name rather than position, so it still holds after update reorders
     * rows, and any row with a matching name shows as checked.
     */
    private String mSelected;

    public MeasureTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        if (view == null) {
            view = createView(R.layout.layout_sigle_text, parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final MeasureType item = (MeasureType) getItem(position);
        viewHolder.mRbItem.setText(item.getMeasure_name());

        // Every bound row is explicitly unchecked when it does not match, so a recycled radio
        // button never keeps an old check.
        if (mSelected != null && mSelected.equals(item.getMeasure_name())) {
            viewHolder.mRbItem.setChecked(true);
        } else {
            viewHolder.mRbItem.setChecked(false);
        }

        viewHolder.mRbItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is not recorded in mSelected. Redrawing before the
                // callback means the list already shows the new choice when the listener runs.
                if (mItemClickListener != null) {
                    mSelected = item.getMeasure_name();
                    // 刷新其他的项把 被置为false
                    notifyDataSetChanged();
                    mItemClickListener.onItem(item, position);
                }
            }
        });

        // The divider under the last row is hidden, e.g. with 4 items only position 3 loses it.
        if (position == getCount() - 1) {
            viewHolder.mViewBottomLine.setVisibility(View.GONE);
        } else {
            viewHolder.mViewBottomLine.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setSelectedDes(String selectedDes) {
        mSelected = selectedDes;
    }

    /**
     * Null leaves the rows unchanged; the selected name is kept across updates and is matched
     * again against the new rows.
     */
    public void update(List<MeasureType> data) {
        if (data != null) {
            mData.clear();
            mData.addAll(data);
            notifyDataSetChanged();
        }

    }

    public interface OnItemClickListener {
        void onItem(MeasureType measureType, int position);
    }

    public static class ViewHolder {
        public RadioButton mRbItem;
        public View mViewBottomLine;

        public ViewHolder(View view) {
            mRbItem = view.findViewById(R.id.rb_item);
            mViewBottomLine = view.findViewById(R.id.view_bottom_line);

        }
    }
}
