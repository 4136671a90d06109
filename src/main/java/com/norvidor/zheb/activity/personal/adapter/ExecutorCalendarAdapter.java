/*
 * Binds calendar day cells to a RecyclerView, each showing its day label and up to three plan
 * icons for medication, sport and measurement, taken from that day's MonthImprovePlan. Cells with
 * an empty date are drawn plain, with no icons and no click handling. Tapping a dated cell records
 * its position as the selected index and passes the cell's date to the listener. Data arrives
 * through update, which replaces the whole list and redraws.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.foreground.model.MonthImprovePlan;
import com.norvidor.zheb.utils.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

public class ExecutorCalendarAdapter extends RecyclerView.Adapter<ExecutorCalendarAdapter.ViewHolder> {
    private List<CalendarUtils.ItemWrap> datas = new ArrayList<>();
    /**
     * Starts at 12 before any tap; setSelectedIndex or a tap on a dated cell replaces it, and
     * neither redraws the list.
     */
    private int mSelectedIndex = 12;
    private OnItemClickListener mOnItemClickListener;

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * Has three states: -1 hides the icon, 0 shows icon, and any other value shows selectedIcon,
     * so both 1 and 2 show selectedIcon.
     */
    private void showPlanIcon(ImageView imageView, int planInfo, int icon, int selectedIcon)
    {
        if(planInfo == -1)
        {
            imageView.setVisibility(View.GONE);
        }else if(planInfo == 0)
        {
            imageView.setImageResource(icon);
            imageView.setVisibility(View.VISIBLE);
        }else
        {
            imageView.setImageResource(selectedIcon);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String dateSelected);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMeasure, ivSport, ivMedication;
        TextView mTvDay;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvDay = itemView.findViewById(com.norvidor.zheb.R.id.tv_day);
            ivMeasure = itemView.findViewById(com.norvidor.zheb.R.id.iv_improve_measure);
            ivSport = itemView.findViewById(com.norvidor.zheb.R.id.iv_improve_sport);
            ivMedication = itemView.findViewById(com.norvidor.zheb.R.id.iv_improve_medication);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
    }

    public void update(List<CalendarUtils.ItemWrap> list) {
        if (list != null) {
            datas.clear();
            datas.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CalendarUtils.ItemWrap itemWrap = datas.get(position);
        holder.mTvDay.setText(itemWrap.mCalendarInfo.getDayOfMonthDesc());

        // An empty date marks a filler cell. Everything a dated cell sets is reset here, including
        // clearing the click listener, because holders are recycled between filler and dated
        // cells. Backgrounds and colors come from the imported base_ui R, while ids, the layout
        // and plan drawables use the app's R.
        if (TextUtils.isEmpty(itemWrap.mCalendarInfo.getDate())) {
            holder.ivMeasure.setVisibility(View.GONE);
            holder.ivSport.setVisibility(View.GONE);
            holder.ivMedication.setVisibility(View.GONE);
            holder.itemView.setBackgroundResource(R.drawable.bg_white_corner);
            holder.mTvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_black));
            holder.itemView.setOnClickListener(null);
        } else {
            // Only a cell whose label is exactly this marker string gets the blue stroke and blue
            // text; every other dated cell gets the plain look.
            if ("今".equals(itemWrap.mCalendarInfo.getDayOfMonthDesc())) {
                holder.itemView.setBackgroundResource(R.drawable.bg_stroke_blue_white_corner);
                holder.mTvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_light_blue));
            } else {
                holder.itemView.setBackgroundResource(R.drawable.bg_white_corner);
                holder.mTvDay.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.text_black));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, records it without redrawing, then
                    // sends the date to the listener if one is set.
                    mSelectedIndex = position;
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(itemWrap.mCalendarInfo.getDate());
                    }
                }
            });

            if(itemWrap.mMonthImprovePlan != null) {
                showPlanIcon(holder.ivMedication,itemWrap.mMonthImprovePlan.getDose_remind(),
                        com.norvidor.zheb.R.drawable.calendar_icon_rili_yydis,com.norvidor.zheb.R.drawable.calendar_icon_rili_yy);
                showPlanIcon(holder.ivSport,itemWrap.mMonthImprovePlan.getSport_remind(),
                        com.norvidor.zheb.R.drawable.calendar_icon_rili_yddis,com.norvidor.zheb.R.drawable.calendar_icon_rili_yd);
                int result;
                // Folds the four measurement reminders into one state for the measure icon: any 1
                // gives 1, otherwise any 0 gives 0, otherwise -1. Example: blood pressure 0, sugar
                // -1, uric acid -1 and weight 1 give 1; all -1 gives -1 and hides the icon; a
                // value such as 2 counts as neither 0 nor 1.
                if(itemWrap.mMonthImprovePlan.getBlood_pressure_remind() == 1 || itemWrap.mMonthImprovePlan.getBlood_sugar_remind() == 1
                || itemWrap.mMonthImprovePlan.getUric_acid_remind() == 1
                        || itemWrap.mMonthImprovePlan.getWeight_remind() == 1)
                {
                    result = 1;
                }else if(itemWrap.mMonthImprovePlan.getBlood_pressure_remind() == 0 || itemWrap.mMonthImprovePlan.getBlood_sugar_remind() == 0
                        || itemWrap.mMonthImprovePlan.getUric_acid_remind() == 0 || itemWrap.mMonthImprovePlan.getWeight_remind() == 0)
                {
                    result = 0;
                }else
                {
                    result = -1;
                }
                showPlanIcon(holder.ivMeasure,result,com.norvidor.zheb.R.drawable.calendar_icon_rili_cldis,com.norvidor.zheb.R.drawable.calendar_icon_rili_cl);
            } else {
                // Without a plan, a dated cell shows no icons.
                holder.ivMeasure.setVisibility(View.GONE);
                holder.ivSport.setVisibility(View.GONE);
                holder.ivMedication.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.norvidor.zheb.R.layout.layout_executor_calendar_item, parent, false);
        // Scaled once here when the holder is created; rebinding a recycled holder does not scale
        // it again.
        ResolutionUtils.scale(itemView);
        return new ViewHolder(itemView);
    }
}
