/*
 * Binds each reminder of a calendar day into a reused list row, and picks the row's section by
 * remind type: medication, measurement (types 1, 3, 4 and 5), step goal, article recommendation or
 * doctor suggestion. Any other type is squeezed into a row one pixel high. While binding, the
 * adapter asks the owning CalendarReminderDialog which day is shown (isFeatureDay, isToday) and
 * whose calendar it is (isMySelf). These answers decide the not-started marker, the step labels
 * and whether the local step sensor is read. A tap on a row passes its RemindDetail to the
 * listener set through setItemClickListener.
 */
package com.norvidor.zheb.activity.dialog.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.foreground.model.RemindDetail;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoListAdapter;
import com.norvidor.zheb.activity.dialog.CalendarReminderDialog;
import com.norvidor.zheb.data.HealthEvaluationHelper;
import com.norvidor.zheb.service.StepSensorManager;

public class CalendarReminderAdapter extends YiBaoListAdapter<RemindDetail, CalendarReminderAdapter.ViewHolder> {

    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    OnItemClickListener mItemClickListener;

    /**
     * Owning dialog; bindData queries it for every row, so it must be set before the list is
     * shown.
     */
    CalendarReminderDialog dialog;

    public CalendarReminderAdapter(Context context, CalendarReminderDialog dialog) {
        super(context);
        this.dialog = dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_calendar_reminder_item;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    /**
     * List rows are recycled, so each binding first restores the row's size and visibility. It
     * then shows the sections this entry's type needs and hides the others, so state from the
     * entry the row showed before does not carry over.
     */
    @Override
    public void bindData(Context context, View itemView, ViewHolder holder, int position) {
        AbsListView.LayoutParams layoutParams;
        itemView.setBackgroundResource(R.drawable.bg_white_gray_selector);
        itemView.setVisibility(View.VISIBLE);
        // Resetting to full width and wrap-content height undoes the 0 by 1 params installed in
        // the unknown-type branch when a collapsed row is reused for a known type. The cast
        // assumes the row lives in an AbsListView such as a ListView.
        layoutParams = (AbsListView.LayoutParams) itemView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setLayoutParams(layoutParams);

        RemindDetail info = getItem(position);
        // Medication rows put the reminder text in the description line and hide the measurement
        // name and its separator.
        if (info.getRemind_type() == 0) {   //用药提醒
            holder.mTvType.setText("用药提醒" + getWhoSetRemind(info));
            holder.mIvTip.setImageResource(R.drawable.calendar_icon_yytx);
            holder.mTvTime.setText(formateRemindTime(info.getRemind_time()));
            holder.mTvMeasureDesc.setText(info.getRemind_content());
            holder.mTvReminderName.setVisibility(View.GONE);
            holder.mTvReminderSep.setVisibility(View.GONE);
            holder.mTvMeasureDesc.setVisibility(View.VISIBLE);
            // The not-started marker and its separator appear only when the dialog shows a day
            // after today; on today or past days both are hidden.
            if (dialog.isFeatureDay()) {    //未来的日期
                holder.mTvUnStart.setVisibility(View.VISIBLE);
                holder.mTvTypeSep.setVisibility(View.VISIBLE);
            } else {
                holder.mTvUnStart.setVisibility(View.GONE);
                holder.mTvTypeSep.setVisibility(View.GONE);
            }
            holder.mLayoutMeasureType.setVisibility(View.VISIBLE);
            holder.mLayoutStep.setVisibility(View.GONE);
            holder.mLayoutInfo.setVisibility(View.GONE);
            holder.mTvDoctorSuggestion.setVisibility(View.GONE);
        } else if (info.getRemind_type() == 1 || info.getRemind_type() == 3 || info.getRemind_type() == 4 || info.getRemind_type() == 5) {   //测量提醒
            holder.mTvType.setText("测量提醒" + getWhoSetRemind(info));
            holder.mIvTip.setImageResource(R.drawable.calendar_icon_cltx);
            holder.mTvTime.setText(formateRemindTime(info.getRemind_time()));
            holder.mTvReminderName.setText(HealthEvaluationHelper.getInstance().getMasureType(info.getRemind_type()));
            holder.mTvReminderName.setVisibility(View.VISIBLE);
            if (info.getStatus() != 1) {
                holder.mTvReminderSep.setVisibility(View.GONE);
                holder.mTvMeasureDesc.setVisibility(View.GONE);
            } else {
                holder.mTvReminderSep.setVisibility(View.VISIBLE);
                holder.mTvMeasureDesc.setVisibility(View.VISIBLE);
                holder.mTvMeasureDesc.setText(HealthEvaluationHelper.getInstance().getEvaluationResult(info.getRemind_type(), info.getRisk_grade()));
            }
            if (dialog.isFeatureDay()) {    //未来的日期
                holder.mTvUnStart.setVisibility(View.VISIBLE);
                holder.mTvTypeSep.setVisibility(View.VISIBLE);
            } else {
                holder.mTvUnStart.setVisibility(View.GONE);
                holder.mTvTypeSep.setVisibility(View.GONE);
            }
            holder.mLayoutMeasureType.setVisibility(View.VISIBLE);
            holder.mLayoutStep.setVisibility(View.GONE);
            holder.mLayoutInfo.setVisibility(View.GONE);
            holder.mTvDoctorSuggestion.setVisibility(View.GONE);
        } else if (info.getRemind_type() == 2) {    //运动目标
            // Step goal rows show the goal count and a count for the day, and hide the
            // measurement, article and suggestion sections.
            holder.mIvTip.setImageResource(R.drawable.calendar_icon_ydmb);
            holder.mTvType.setText("运动目标");
            holder.mTvUnStart.setVisibility(View.GONE);
            holder.mTvTypeSep.setVisibility(View.GONE);
            holder.mLayoutMeasureType.setVisibility(View.GONE);
            holder.mLayoutStep.setVisibility(View.VISIBLE);
            holder.mLayoutInfo.setVisibility(View.GONE);
            holder.mTvDoctorSuggestion.setVisibility(View.GONE);
            holder.mTvArmStep.setText(String.valueOf(info.getGoal_step_count()));
            // The local step sensor is consulted only for the user's own calendar on today's date;
            // for other people or other days the server count is shown unchanged.
            int today = 0;
            if (this.dialog.isMySelf() && this.dialog.isToday()) {
                StepSensorManager.StepRecord stepRecord = StepSensorManager.getStepRecord(mContext);
                if (stepRecord != null) {   //取本地步数与服务端步数中较大者
                    // Example: a sensor record of 5200 steps and a server now_step_count of 4800
                    // display 5200. When there is no sensor record, the server value is used.
                    today = Math.max(StepSensorManager.getRecordStepCount(stepRecord), info.getNow_step_count());
                } else {
                    today = info.getNow_step_count();
                }
            } else {
                today = info.getNow_step_count();
            }
            holder.mTvTodayStep.setText(String.valueOf(today));
            // On future days only the tip is shown and both count rows are hidden. Today and past
            // days show both rows and differ only in the label text.
            if (dialog.isFeatureDay()) {    //未来的日期
                holder.mTvFeatureStepTip.setVisibility(View.VISIBLE);
                holder.mLayoutStepTarget.setVisibility(View.GONE);
                holder.mLayoutStepToday.setVisibility(View.GONE);
            } else if (dialog.isToday()) {    //当今天
                holder.mTvFeatureStepTip.setVisibility(View.GONE);
                holder.mLayoutStepTarget.setVisibility(View.VISIBLE);
                holder.mLayoutStepToday.setVisibility(View.VISIBLE);
                holder.mTvTodayStepTip.setText("今日步数：");
            } else {
                holder.mTvFeatureStepTip.setVisibility(View.GONE);
                holder.mLayoutStepTarget.setVisibility(View.VISIBLE);
                holder.mLayoutStepToday.setVisibility(View.VISIBLE);
                holder.mTvTodayStepTip.setText("当日步数：");
            }
        } else if (info.getRemind_type() == 19) {    //资讯推荐
            // Article rows show a title and an optional thumbnail. The thumbnail is hidden when
            // the image source is null or empty, otherwise Glide loads it through the adapter's
            // request manager. The title is gray once the item is read and black otherwise.
            holder.mIvTip.setImageResource(R.drawable.calendar_icon_zxtj);
            holder.mTvType.setText("资讯推荐");
            holder.mTvUnStart.setVisibility(View.GONE);
            holder.mTvTypeSep.setVisibility(View.GONE);
            holder.mLayoutMeasureType.setVisibility(View.GONE);
            holder.mLayoutStep.setVisibility(View.GONE);
            holder.mLayoutInfo.setVisibility(View.VISIBLE);
            holder.mTvDoctorSuggestion.setVisibility(View.GONE);
            holder.mTvInfoDesc.setText(info.getArticle_name());
            if (TextUtils.isEmpty(info.getImg_src())) {
                holder.mIvInfoImage.setVisibility(View.GONE);
            } else {
                holder.mIvInfoImage.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(mRequestManager, holder.mIvInfoImage, info.getImg_src());
            }
            if (info.isRead()) {
                holder.mTvInfoDesc.setTextColor(ContextCompat.getColor(mContext, com.norvidor.base_ui.R.color.new_text_gray));
            } else {
                holder.mTvInfoDesc.setTextColor(ContextCompat.getColor(mContext, com.norvidor.base_ui.R.color.text_black));
            }
        } else if (info.getRemind_type() == 20) {   //医生建议
            // Doctor suggestion rows show only the suggestion content under the type label.
            holder.mIvTip.setImageResource(R.drawable.icon_jtysjy);
            holder.mTvType.setText("医生建议");
            holder.mLayoutMeasureType.setVisibility(View.GONE);
            holder.mLayoutStep.setVisibility(View.GONE);
            holder.mLayoutInfo.setVisibility(View.GONE);
            holder.mTvTypeSep.setVisibility(View.GONE);
            holder.mTvUnStart.setVisibility(View.GONE);
            holder.mTvDoctorSuggestion.setVisibility(View.VISIBLE);
            holder.mTvDoctorSuggestion.setText(info.getContent());
        } else {
            // 未知类型：压缩为几乎不可见的条目
            itemView.setLayoutParams(new AbsListView.LayoutParams(0, 1));
        }
        // A new listener is attached on every binding, so the captured info always matches the
        // entry the recycled row now shows.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mContext, info);
                }
            }
        });
        // The bottom separator is hidden only on the last row; with a single entry, that row is
        // position 0.
        if (position == getCount() - 1) {
            holder.mBottomSep.setVisibility(View.GONE);
        } else {
            holder.mBottomSep.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the part after the second colon. For example, 08:30:00 splits into three parts and
     * becomes 08:30, while 08:30 has two parts and is returned unchanged. Null or empty input
     * gives an empty string.
     */
    private String formateRemindTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        String[] ss = time.split(":");
        if (ss.length > 2) {
            return ss[0] + ":" + ss[1];
        }
        return time;
    }

    /**
     * Builds the suffix added to medication and measurement labels. It is empty when remind_from
     * is null, empty or the self marker. Otherwise it wraps that source name in a bracketed note.
     */
    private String getWhoSetRemind(RemindDetail remindDetail) {
        if (TextUtils.isEmpty(remindDetail.getRemind_from()) || "本人".equals(remindDetail.getRemind_from())) {
            return "";
        }
        return "[来自" + remindDetail.getRemind_from() + "的关心]";
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Looks up each subview once per inflated row, so bindData can reuse them without repeated
     * findViewById calls. mItemView is the row itself and receives the click listener.
     */
    public static class ViewHolder extends YiBaoListAdapter.ViewHolder {

        View mItemView;

        ImageView mIvTip;   //健康提醒那行左边图标
        TextView mTvType;   //健康提醒那行类型
        TextView mTvReminderName;   //测量类型名称
        TextView mTvTypeSep;    //分割线
        TextView mTvUnStart;    //未开始提示
        TextView mTvTime;   //时间
        TextView mTvReminderSep;    //分割线
        TextView mTvMeasureDesc;

        View mLayoutMeasureType;    //测量提醒布局

        /**
         * Step goal section: the future-day tip, the label for the day's count, the rows for the
         * target and daily counts, and their container.
         */
        TextView mTvFeatureStepTip;
        TextView mTvTodayStepTip;
        View mLayoutStepToday;
        View mLayoutStepTarget;
        View mLayoutStep;
        TextView mTvTodayStep;  //当日步数
        TextView mTvArmStep;    //目标步数

        View mLayoutInfo;   //info布局
        TextView mTvInfoDesc;
        ImageView mIvInfoImage;

        TextView mTvDoctorSuggestion;

        View mBottomSep;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mIvTip = itemView.findViewById(R.id.iv_tip);
            mTvType = itemView.findViewById(R.id.tv_type);
            mTvReminderName = itemView.findViewById(R.id.tv_reminder_name);
            mTvTypeSep = itemView.findViewById(R.id.tv_type_sep);
            mTvUnStart = itemView.findViewById(R.id.tv_type_un_start);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvReminderSep = itemView.findViewById(R.id.tv_reminder_sep);
            mTvMeasureDesc = itemView.findViewById(R.id.tv_measure_desc);

            mLayoutMeasureType = itemView.findViewById(R.id.layout_measure_type);

            mTvFeatureStepTip = itemView.findViewById(R.id.tv_feature_step_tip);
            mTvTodayStepTip = itemView.findViewById(R.id.tv_today_step_tip);
            mLayoutStepToday = itemView.findViewById(R.id.layout_step_today);
            mLayoutStepTarget = itemView.findViewById(R.id.layout_step_target);
            mLayoutStep = itemView.findViewById(R.id.layout_step);
            mTvTodayStep = itemView.findViewById(R.id.tv_step_today);
            mTvArmStep = itemView.findViewById(R.id.tv_step_arm);

            mLayoutInfo = itemView.findViewById(R.id.layout_info);
            mTvInfoDesc = itemView.findViewById(R.id.tv_info_desc);
            mIvInfoImage = itemView.findViewById(R.id.iv_info_image);
            mTvDoctorSuggestion = itemView.findViewById(R.id.tv_doctor_suggestion);

            mBottomSep = itemView.findViewById(R.id.layout_bottom_sep);
        }
    }

    /**
     * Receives the context and the tapped entry; it is called only while a listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(Context context, RemindDetail remindDetail);
    }
}
