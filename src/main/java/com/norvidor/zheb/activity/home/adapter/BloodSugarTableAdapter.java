/*
 * Backs a month-long blood sugar table with one row per day of the selected month, each row
 * holding a date label and eight cells, one per measurement time point. Callers load per-day
 * record lists with setBloodSugarRecord or addBloodSugarRecord and choose the month with
 * setYearMonth, which sets the row count. getView places each record of a day into the cell for
 * its time point and colors it by risk grade. Tapping a filled cell passes its record and time
 * point to the registered OnTableRowClickListener.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.ReceiveAddr;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.common.PickerDate;

import java.util.HashMap;
import java.util.List;

public class BloodSugarTableAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Keys are day-of-month numbers starting at 1, matching position + 1 in getView. Each value
     * holds that day's records.
     */
    private HashMap<Integer, List<BloodSugar>> mBloodSugarMap = new HashMap<Integer, List<BloodSugar>>();
    /**
     * Year and month start at 1, so a first setYearMonth call with any other year recomputes
     * mMaxDay. Until then the table shows 30 rows labelled with month 01.
     */
    private int mSelectMonth = 1;
    private int mSelectYear = 1;
    /**
     * Row count returned by getCount. It stays 30 until setYearMonth derives the length of the
     * chosen month.
     */
    private int mMaxDay = 30;
    private OnTableRowClickListener mOnTableRowClickListener;

    public BloodSugarTableAdapter(Context context) {
        super(context);
    }

    public static class ViewHolder {
        public TextView mTextDate, mTextTable1, mTextTable2, mTextTable3, mTextTable4, mTextTable5,
                mTextTable6, mTextTable8, mTextTable7;

        private ViewHolder() {}
    }

    @Override
    public int getCount() {
        return mMaxDay;
    }

    // Maps a table cell to the time point of the record shown in it
    private int getTimePoint(View view) {
        // Must stay the inverse of the switch in getView: text_table_1 holds time point 7,
        // text_table_2 to text_table_7 hold 1 to 6, and text_table_8 holds 8. Any other view
        // yields 0.
        int resId = view.getId();
        int time_point = 0;
        if(resId == R.id.text_table_1){
            time_point = 7;
        } else if(resId == R.id.text_table_2){
            time_point = 1;
        } else if(resId == R.id.text_table_3){
            time_point = 2;
        } else if(resId == R.id.text_table_4){
            time_point = 3;
        } else if(resId == R.id.text_table_5){
            time_point = 4;
        } else if(resId == R.id.text_table_6){
            time_point = 5;
        } else if(resId == R.id.text_table_7){
            time_point = 6;
        } else if(resId == R.id.text_table_8){
            time_point = 8;
        }
        return time_point;
    }

    @Override
    public ReceiveAddr getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled, so the holder with its nine text views is built once per inflated
        // view and stored in the view's tag.
        if(view == null){
            holder = new ViewHolder();
            view = createView(R.layout.bloodsugar_table_item, parent);
            holder.mTextDate = (TextView) view.findViewById(R.id.text_table_date);

            holder.mTextTable1 = (TextView) view.findViewById(R.id.text_table_1);
            holder.mTextTable2 = (TextView) view.findViewById(R.id.text_table_2);
            holder.mTextTable3 = (TextView) view.findViewById(R.id.text_table_3);
            holder.mTextTable4 = (TextView) view.findViewById(R.id.text_table_4);
            holder.mTextTable5 = (TextView) view.findViewById(R.id.text_table_5);
            holder.mTextTable6 = (TextView) view.findViewById(R.id.text_table_6);
            holder.mTextTable7 = (TextView) view.findViewById(R.id.text_table_7);
            holder.mTextTable8 = (TextView) view.findViewById(R.id.text_table_8);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }

        // The date label is the zero-padded month and day; for example, month 3 at position 4
        // gives "03-05".
        String monthStr = ""+mSelectMonth;
        int day = position + 1;
        String dayStr = ""+day;
        if(mSelectMonth < 10){
            monthStr = "0"+mSelectMonth;
        }
        if(day < 10){
            dayStr = "0"+day;
        }
        holder.mTextDate.setText(monthStr+"-"+dayStr);


        // Every cell is emptied and its tag cleared before filling, because a recycled row still
        // carries the previous day's values and records. Without this, stale values would show and
        // stay clickable. The adapter itself is each cell's click listener.
        holder.mTextTable1.setText("");
        holder.mTextTable1.setTag(null);
        holder.mTextTable1.setOnClickListener(this);
        holder.mTextTable2.setText("");
        holder.mTextTable2.setTag(null);
        holder.mTextTable2.setOnClickListener(this);
        holder.mTextTable3.setText("");
        holder.mTextTable3.setTag(null);
        holder.mTextTable3.setOnClickListener(this);
        holder.mTextTable4.setText("");
        holder.mTextTable4.setTag(null);
        holder.mTextTable4.setOnClickListener(this);
        holder.mTextTable5.setText("");
        holder.mTextTable5.setTag(null);
        holder.mTextTable5.setOnClickListener(this);
        holder.mTextTable6.setText("");
        holder.mTextTable6.setTag(null);
        holder.mTextTable6.setOnClickListener(this);
        holder.mTextTable7.setText("");
        holder.mTextTable7.setTag(null);
        holder.mTextTable7.setOnClickListener(this);
        holder.mTextTable8.setText("");
        holder.mTextTable8.setTag(null);
        holder.mTextTable8.setOnClickListener(this);

        // A day with no entry in the map keeps all eight cells empty.
        List<BloodSugar> list = mBloodSugarMap.get(day);
        if(list != null){
            int count = list.size();
            for(int i=0; i<count; i++){
                BloodSugar bloodSugar = list.get(i);
                float value = bloodSugar.getRecord_value().floatValue();
                // Risk grade 0 selects the second color; any other grade keeps the first.
                String riskValue = "#e94c3b";
                int risk = bloodSugar.getRisk_grade();
                if(risk == 0){
                    riskValue = "#75de75";
                }
                int color = Color.parseColor(riskValue);
                // If a day has two records with the same time point, the later one in the list
                // overwrites the earlier one's text and tag in that cell.
                switch (bloodSugar.getTime_point()) {
                    case 1:
                        // The float prints in Java's default form; for example, 5.6f shows as
                        // "5.6".
                        holder.mTextTable2.setText(""+value);
                        holder.mTextTable2.setTextColor(color);

                        holder.mTextTable2.setTag(bloodSugar);
                        break;
                    case 2:
                        holder.mTextTable3.setText(""+value);
                        holder.mTextTable3.setTextColor(color);

                        holder.mTextTable3.setTag(bloodSugar);
                        break;
                    case 3:
                        holder.mTextTable4.setText(""+value);
                        holder.mTextTable4.setTextColor(color);

                        holder.mTextTable4.setTag(bloodSugar);
                        break;
                    case 4:
                        holder.mTextTable5.setText(""+value);
                        holder.mTextTable5.setTextColor(color);

                        holder.mTextTable5.setTag(bloodSugar);
                        break;
                    case 5:
                        holder.mTextTable6.setText(""+value);
                        holder.mTextTable6.setTextColor(color);

                        holder.mTextTable6.setTag(bloodSugar);
                        break;
                    case 6:
                        holder.mTextTable7.setText(""+value);
                        holder.mTextTable7.setTextColor(color);

                        holder.mTextTable7.setTag(bloodSugar);
                        break;
                    case 7:
                        holder.mTextTable1.setText(""+value);
                        holder.mTextTable1.setTextColor(color);

                        holder.mTextTable1.setTag(bloodSugar);
                        break;
                    case 8:
                        holder.mTextTable8.setText(""+value);
                        holder.mTextTable8.setTextColor(color);

                        holder.mTextTable8.setTag(bloodSugar);
                        break;
                    default:
                        break;
                }
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        // Empty cells carry a null tag, so taps on them are ignored. All taps are also ignored
        // while no listener is set.
        BloodSugar bloodSugar = (BloodSugar)v.getTag();
        if(mOnTableRowClickListener != null && bloodSugar != null){
            int time_point = getTimePoint(v);
            mOnTableRowClickListener.onTableRowClick(bloodSugar, time_point);
        }
    }

    /**
     * Keeps the caller's map itself, so later changes to that map show on the next redraw. Null
     * clears whichever map is currently held. Neither this method nor addBloodSugarRecord
     * refreshes the list.
     */
    public void setBloodSugarRecord(HashMap<Integer, List<BloodSugar>> map){
        if(map != null){
            mBloodSugarMap = map;
        } else {
            mBloodSugarMap.clear();
        }
    }

    /**
     * Replaces the held map's contents with the given entries instead of adopting the map. If the
     * held map was passed in earlier through setBloodSugarRecord, that map is the one that gets
     * cleared and refilled.
     */
    public void addBloodSugarRecord(HashMap<Integer, List<BloodSugar>> map){
        if(map != null){
            mBloodSugarMap.clear();
            mBloodSugarMap.putAll(map);
        } else {
            mBloodSugarMap.clear();
        }
    }

    public interface OnTableRowClickListener {

        void onTableRowClick(BloodSugar bloodSugar, int time_point);
    }

    public void setTableRowClickListener(OnTableRowClickListener listener) {
        mOnTableRowClickListener = listener;
    }

    public void setYearMonth(int year, int month){
        // Only a change of year or month recomputes mMaxDay, and the list is not refreshed here.
        // For example, month 2 is passed to PickerDate.getMaxDate as 1.
        if(year != mSelectYear || month != mSelectMonth){
            mSelectYear = year;
            mSelectMonth = month;
            //到这里的年，月是自然年，自然月(1,12)
            //PickerDate中的mouth是自然date-1（0,11）
            mMaxDay = PickerDate.getMaxDate(year, month-1);
        }
    }
}
