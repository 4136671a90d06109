/*
 * Builds the list for one selected day of a reminder calendar: a header row with a completion
 * rate, one row per RemindDetail, and a footer with an empty state and a horizontal list of
 * recommended products. Callers supply data through update for the reminders, updateFinishRate for
 * the rate and monthly progress list, and updateFooter for the products. setFamilyExtra and
 * setSelectedDay store context that sport rows read while binding. getItemViewType maps each
 * reminder's remind_type to a row kind, onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it and routes taps to the click listener when one is set.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.foreground.model.MonthImproveProcess;
import com.norvidor.protocal.foreground.model.RemindDetail;
import com.norvidor.protocal.model.entity.Recommend;
import com.norvidor.zheb.activity.family.adapter.BaseRecyclerAdapter;
import com.norvidor.zheb.activity.family.adapter.MyProductAdapter;
import com.norvidor.zheb.data.HealthEvaluationHelper;
import com.norvidor.zheb.service.StepSensorManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PerformCalendarV4Adapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The header and footer use negative view types so they can never collide with the reminder
     * row types, which run from 0 to 4.
     */
    public static final int ITEM_HEADER = -2;
    public static final int ITEM_FOOTER = -3;
    /**
     * View-type values are separate from remind_type codes: remind_type 0 yields ITEM_MEDICATION
     * (1), and remind_type 1 yields ITEM_MEASUE (0), as mapped in getItemViewType.
     */
    public static final int ITEM_MEASUE = 0;
    public static final int ITEM_MEDICATION = 1;
    public static final int ITEM_SPORT = 2;
    /**
     * Any remind_type not matched in getItemViewType gets this type, which onCreateViewHolder
     * turns into an empty placeholder row.
     */
    public static final int ITEM_OTHER = -1;

    /**
     * Produced for remind_type 19 and built with RecommendInfoViewHolder; ITEM_YSJY below is
     * produced for remind_type 20 and built with DoctorRecommendViewHolder.
     */
    public static final int ITEM_TJZX = 3;
    public static final int ITEM_YSJY = 4;

    /**
     * Read by isMySelf when a sport row binds, so it must be set before any sport reminder is
     * shown, or that bind throws a NullPointerException.
     */
    private FamilyExtra mFamilyExtra;
    /**
     * Passed to TimeUtil.isToday and TimeUtil.isFeatureDay to choose how sport rows show their
     * step counts; it is not re-read until the next bind.
     */
    private String mSelectedDay;

    /**
     * Every row binding checks this listener for null at tap time, so it can be set or replaced
     * after rows are already on screen.
     */
    public void setPerformCalendarItemClickListener(PerformCalendarItemClickListener performCalendarItemClickListener) {
        mPerformCalendarItemClickListener = performCalendarItemClickListener;
    }

    private PerformCalendarItemClickListener mPerformCalendarItemClickListener;

    public void setFamilyExtra(FamilyExtra familyExtra) {
        this.mFamilyExtra = familyExtra;
    }

    public void setSelectedDay(String selectedDay) {
        this.mSelectedDay = selectedDay;
    }

    /**
     * Shown in the header as a percentage; written only by updateFinishRate.
     */
    private double finishedRate;
    /**
     * A non-empty list shows the header's analysis block and hides the footer's set-reminder link;
     * null and empty are treated the same.
     */
    private List<MonthImproveProcess> monthImporvePorcess;

    /**
     * Starts empty, not null, so getItemCount returns 2 and the header and footer render before
     * the first update call.
     */
    private List<RemindDetail> remindDetailList = new ArrayList<>();
    /**
     * Stays null until updateFooter receives a non-null list, and is handed to the footer's
     * product adapter on each footer bind.
     */
    private List<Recommend> recommends;

    /**
     * The RequestManager is kept by the base adapter and reused through getMRequestManager for
     * article images and for the footer's nested product adapter.
     */
    public PerformCalendarV4Adapter(@NotNull RequestManager mRequestManager) {
        super(mRequestManager);
    }

    /**
     * The count is the reminders plus one header and one footer; for example, 3 reminders give 5
     * items, with the header at 0, reminders at 1 to 3, and the footer at 4.
     */
    @Override
    public int getItemCount() {
        return remindDetailList.size() + 2;
    }

    /**
     * Positions are checked against the header and footer first, so the list is only indexed for
     * positions 1 to size, using position minus 1.
     */
    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return ITEM_HEADER;
        }
        // This check must come before the list lookup, since the footer position equals the list
        // size and would be out of range as an index.
        if (position == getItemCount() - 1) {
            return ITEM_FOOTER;
        }
        // For example, with 3 reminders, position 2 reads the second reminder; a remind_type of 4
        // falls into the group below and yields ITEM_MEASUE.
        int type = remindDetailList.get(position - 1).getRemind_type();
        switch (type) {
            case 0:
                //用药提醒
                return ITEM_MEDICATION;
            case 1:
                //量测提醒
                return ITEM_MEASUE;
            case 2:
                //运动提醒
                return ITEM_SPORT;
            case 3:
            case 4:
            case 5:
                //量测提醒
                return ITEM_MEASUE;
            case 19:
                return ITEM_TJZX;
            case 20:
                return ITEM_YSJY;
            default:
                return ITEM_OTHER;
        }
    }

    /**
     * Reads is_self straight from the stored FamilyExtra, with no null check.
     */
    public boolean isMySelf() {
        return mFamilyExtra.is_self;
    }

    /**
     * Dispatches on the holder's class rather than the view type, so the header and footer
     * branches return early and every branch after them reads a reminder at position minus 1.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The listener is attached again on each bind; it calls onAnalysis only if a listener
            // is set when the tap happens.
            HeaderViewHolder.getLayoutAnalysis(headerViewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener != null) {
                        mPerformCalendarItemClickListener.onAnalysis();
                    }
                }
            });
            //设置分析内容
            HeaderViewHolder.getTvImproveAnalysis(headerViewHolder).setText(ValueCast.subZeroAndDot(String.valueOf(finishedRate)) + "%");
            // Both branches set visibility explicitly, so a header rebound after the progress list
            // becomes empty hides its analysis block again.
            if (monthImporvePorcess != null && monthImporvePorcess.size() > 0) {
                HeaderViewHolder.getLayoutAnalysisSep(headerViewHolder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getLayoutAnalysis(headerViewHolder).setVisibility(View.VISIBLE);
            } else {
                HeaderViewHolder.getLayoutAnalysisSep(headerViewHolder).setVisibility(View.GONE);
                HeaderViewHolder.getLayoutAnalysis(headerViewHolder).setVisibility(View.GONE);
            }
            return;
        }
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            FooterViewHolder.getTvSetReminder(footerViewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the link opens a screen through ActivityUtils by its label, using
                    // the footer view's own context.
                    ActivityUtils.goToActivity("用药提醒", holder.itemView.getContext());
                }
            });
            // The nested horizontal list is set up on every footer bind; scrolling is disabled so
            // it does not take part in the outer list's nested scrolling.
            FooterViewHolder.getRecyclerView(footerViewHolder).setHasFixedSize(true);
            FooterViewHolder.getRecyclerView(footerViewHolder).setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(), RecyclerView.HORIZONTAL, false);
            FooterViewHolder.getRecyclerView(footerViewHolder).setLayoutManager(linearLayoutManager);
            // The nested adapter is created once per footer holder and reused on later binds, so
            // each rebind only pushes the current recommends into it.
            MyProductAdapter myProductAdapter = (MyProductAdapter) FooterViewHolder.getRecyclerView(footerViewHolder).getAdapter();
            if (myProductAdapter == null) {
                myProductAdapter = new MyProductAdapter(getMRequestManager());
                FooterViewHolder.getRecyclerView(footerViewHolder).setAdapter(myProductAdapter);
            }
            // recommends can still be null here if updateFooter has not yet run; the whole dataset
            // is then refreshed.
            myProductAdapter.update(recommends);
            myProductAdapter.notifyDataSetChanged();

            //设置底部
            if (monthImporvePorcess != null && monthImporvePorcess.size() > 0) {
                FooterViewHolder.getTvSetReminder(footerViewHolder).setVisibility(View.GONE);
            } else {
                // With no monthly progress, the link follows whether the empty view is currently
                // shown on screen.
                FooterViewHolder.getTvSetReminder(footerViewHolder).setVisibility(FooterViewHolder.getEmptyView(footerViewHolder).isShown() ? View.VISIBLE : View.GONE);
            }
            // This block runs last, so it decides the final visibility of the empty view and the
            // link on each bind: both hidden when any reminder exists, both shown when there are
            // none.
            if (remindDetailList.size() > 0) {
                FooterViewHolder.getEmptyView(footerViewHolder).setVisibility(View.GONE);
                FooterViewHolder.getTvSetReminder(footerViewHolder).setVisibility(View.GONE);
            } else {
                FooterViewHolder.getEmptyView(footerViewHolder).setVisibility(View.VISIBLE);
                FooterViewHolder.getTvSetReminder(footerViewHolder).setVisibility(View.VISIBLE);
            }
            return;
        }
        // The header takes position 0, so the reminder for a row sits one index lower in the list.
        RemindDetail bean = remindDetailList.get(position - 1);
        if (holder instanceof MeasureViewHolder) {
            MeasureViewHolder measureViewHolder = (MeasureViewHolder) holder;
            // Times are cut to hours and minutes by formateRemindTime, for example "08:30:00"
            // becomes "08:30".
            MeasureViewHolder.getTvTime(measureViewHolder).setText(formateRemindTime(bean.getRemind_time()));
            MeasureViewHolder.getTvReminderName(measureViewHolder).setText(HealthEvaluationHelper.getInstance().getMasureType(bean.getRemind_type()));
            // Status 1 shows the separator and an evaluation text built from remind_type and
            // risk_grade, and disables the status label; any other status hides both and enables
            // the label.
            if (bean.getStatus() == 1) {
                //已量测
                MeasureViewHolder.getTvReminderSep(measureViewHolder).setVisibility(View.VISIBLE);
                MeasureViewHolder.getTvMeasureDesc(measureViewHolder).setVisibility(View.VISIBLE);
                MeasureViewHolder.getTvMeasureDesc(measureViewHolder).setText(HealthEvaluationHelper.getInstance().getEvaluationResult(bean.getRemind_type(), bean.getRisk_grade()));
                MeasureViewHolder.getTvTypeUnStart(measureViewHolder).setEnabled(false);
                MeasureViewHolder.getTvTypeUnStart(measureViewHolder).setText("已完成");
            } else {
                //未量测
                MeasureViewHolder.getTvReminderSep(measureViewHolder).setVisibility(View.GONE);
                MeasureViewHolder.getTvMeasureDesc(measureViewHolder).setVisibility(View.GONE);
                MeasureViewHolder.getTvTypeUnStart(measureViewHolder).setEnabled(true);
                MeasureViewHolder.getTvTypeUnStart(measureViewHolder).setText("未完成");
            }
            //设置底部分割线
            MeasureViewHolder.getLayoutBottomSep(measureViewHolder).setVisibility(View.VISIBLE);
            if (position == getItemCount() - 2) {
                MeasureViewHolder.getLayoutBottomSep(measureViewHolder).setVisibility(View.GONE);
            }
            // The listener captures the reminder bound here, so a tap reports this row's
            // RemindDetail even if the list changes later without a rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener != null) {
                        mPerformCalendarItemClickListener.onMeasureClick(bean);
                    }
                }
            });
        } else if (holder instanceof MedicationViewHolder) {
            MedicationViewHolder medicationViewHolder = (MedicationViewHolder) holder;
            MedicationViewHolder.getTvTime(medicationViewHolder).setText(formateRemindTime(bean.getRemind_time()));
            //设置用药内容
            MedicationViewHolder.getTvMeasureDesc(medicationViewHolder).setText(bean.getRemind_content());
            // Only status 1 counts as done; every other value, including 0, leaves the status
            // label enabled with the unfinished text.
            if (bean.getStatus() == 1) {
                //已用药
                MedicationViewHolder.getTvTypeUnStart(medicationViewHolder).setEnabled(false);
                MedicationViewHolder.getTvTypeUnStart(medicationViewHolder).setText("已完成");
            } else {
                //未用药
                MedicationViewHolder.getTvTypeUnStart(medicationViewHolder).setEnabled(true);
                MedicationViewHolder.getTvTypeUnStart(medicationViewHolder).setText("未完成");
            }
            //设置底部分割线
            MedicationViewHolder.getLayoutBottomSep(medicationViewHolder).setVisibility(View.VISIBLE);
            // Same rule as the measure row: only the reminder just above the footer hides its
            // separator.
            if (position == getItemCount() - 2) {
                MedicationViewHolder.getLayoutBottomSep(medicationViewHolder).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener != null) {
                        mPerformCalendarItemClickListener.onMedicationClick(bean);
                    }
                }
            });
        } else if (holder instanceof SportViewHolder) {
            Context context = holder.itemView.getContext();
            SportViewHolder sportViewHolder = (SportViewHolder) holder;
            //设置步行目标
            SportViewHolder.getTvStepArm(sportViewHolder).setText(String.valueOf(bean.getGoal_step_count()));
            //设置今日步数
            int stepCount = 0;
            // Only for the user's own data on today is the local step sensor consulted; any other
            // family member or day uses the server's now_step_count alone.
            if (isMySelf() && TimeUtil.isToday(mSelectedDay)) {
                StepSensorManager.StepRecord stepRecord = StepSensorManager.getStepRecord(context);
                if (stepRecord != null) {
                    // The larger of the two counts wins, for example a sensor count of 5200 and a
                    // reported 4800 show 5200.
                    stepCount = Math.max(StepSensorManager.getRecordStepCount(stepRecord), bean.getNow_step_count());
                } else {
                    stepCount = bean.getNow_step_count();
                }
            } else {
                stepCount = bean.getNow_step_count();
            }
            SportViewHolder.getTvStepToday(sportViewHolder).setText(String.valueOf(stepCount));
            //今日步数 是否完成目标
            if (stepCount >= bean.getGoal_step_count()) {
                SportViewHolder.getTvTypeUnStart(sportViewHolder).setEnabled(false);
                SportViewHolder.getTvTypeUnStart(sportViewHolder).setText("已完成");
            } else {
                SportViewHolder.getTvTypeUnStart(sportViewHolder).setEnabled(true);
                SportViewHolder.getTvTypeUnStart(sportViewHolder).setText("未完成");
            }
            //设置界面显示,不同类型有些展示不一样
            if (TimeUtil.isFeatureDay(mSelectedDay)) {
                //未来日期 不展示步数,目标
                SportViewHolder.getTvFeatureStepTip(sportViewHolder).setVisibility(View.VISIBLE);
                SportViewHolder.getLayoutStepTarget(sportViewHolder).setVisibility(View.GONE);
                SportViewHolder.getLayoutStepToday(sportViewHolder).setVisibility(View.GONE);
            } else if (TimeUtil.isToday(mSelectedDay)) {
                SportViewHolder.getTvFeatureStepTip(sportViewHolder).setVisibility(View.GONE);
                SportViewHolder.getLayoutStepTarget(sportViewHolder).setVisibility(View.VISIBLE);
                SportViewHolder.getLayoutStepToday(sportViewHolder).setVisibility(View.VISIBLE);
                SportViewHolder.getTvTodayStepTip(sportViewHolder).setText("今日步数：");
            } else {
                SportViewHolder.getTvFeatureStepTip(sportViewHolder).setVisibility(View.GONE);
                SportViewHolder.getLayoutStepTarget(sportViewHolder).setVisibility(View.VISIBLE);
                SportViewHolder.getLayoutStepToday(sportViewHolder).setVisibility(View.VISIBLE);
                SportViewHolder.getTvTodayStepTip(sportViewHolder).setText("当日步数：");
            }

            //设置底部分割线
            SportViewHolder.getLayoutBottomSep(sportViewHolder).setVisibility(View.VISIBLE);
            // Same last-row rule as the other reminder rows.
            if (position == getItemCount() - 2) {
                SportViewHolder.getLayoutBottomSep(sportViewHolder).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener != null) {
                        mPerformCalendarItemClickListener.onSportClick(bean);
                    }
                }
            });
        } else if (holder instanceof RecommendInfoViewHolder) {
            Context context = holder.itemView.getContext();
            RecommendInfoViewHolder recommendInfoViewHolder = (RecommendInfoViewHolder) holder;
            // The text comes from article_name, and the color set below marks read articles.
            RecommendInfoViewHolder.getTvInfoDesc(recommendInfoViewHolder).setText(bean.getArticle_name());
            //图片显示
            if (TextUtils.isEmpty(bean.getImg_src())) {
                RecommendInfoViewHolder.getIvInfoImage(recommendInfoViewHolder).setVisibility(View.GONE);
            } else {
                RecommendInfoViewHolder.getIvInfoImage(recommendInfoViewHolder).setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlide(getMRequestManager(), RecommendInfoViewHolder.getIvInfoImage(recommendInfoViewHolder), bean.getImg_src());
            }
            //设置是否读取
            if (bean.isRead()) {
                RecommendInfoViewHolder.getTvInfoDesc(recommendInfoViewHolder).setTextColor(ContextCompat.getColor(context, R.color.new_text_gray));
            } else {
                RecommendInfoViewHolder.getTvInfoDesc(recommendInfoViewHolder).setTextColor(ContextCompat.getColor(context, R.color.text_black));
            }
            //设置底部分割线
            RecommendInfoViewHolder.getLayoutBottomSep(recommendInfoViewHolder).setVisibility(View.VISIBLE);
            // Same last-row rule as the other reminder rows.
            if (position == getItemCount() - 2) {
                RecommendInfoViewHolder.getLayoutBottomSep(recommendInfoViewHolder).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener != null) {
                        mPerformCalendarItemClickListener.onMessageClick(bean);
                    }
                }
            });
        } else if (holder instanceof OtherViewHolder) {
            //什么都不用处理
        } else if (holder instanceof DoctorRecommendViewHolder) {
            DoctorRecommendViewHolder doctorRecommendViewHolder = (DoctorRecommendViewHolder) holder;
            // The text comes from the reminder's content field.
            DoctorRecommendViewHolder.getTvInfoDesc(doctorRecommendViewHolder).setText(bean.getContent());

            //设置底部分割线
            if (position == getItemCount() - 2) {
                DoctorRecommendViewHolder.getLayoutBottomSep(doctorRecommendViewHolder).setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPerformCalendarItemClickListener != null) {
                        mPerformCalendarItemClickListener.onDoctorRecommend(bean);
                    }
                }
            });
        }
    }

    /**
     * Returns "" for null or empty input. A value with more than two colon-separated parts keeps
     * the first two, so "08:30:00" gives "08:30". A value with two or fewer parts, such as
     * "08:30", is returned unchanged.
     */
    private String formateRemindTime(String remindTimeDetail) {
        if (TextUtils.isEmpty(remindTimeDetail)) {
            return "";
        }
        String[] splits = remindTimeDetail.split(":");
        if (splits.length > 2) {
            return splits[0] + ":" + splits[1];
        } else {
            return remindTimeDetail;
        }
    }

    /**
     * Each known type inflates its layout without attaching it to the parent, then passes it
     * through ResolutionUtils.scale before wrapping it in the matching holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == ITEM_HEADER) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_imporve_analysis, parent, false);
            ResolutionUtils.scale(itemView);
            return new HeaderViewHolder(itemView);
        }
        if (viewType == ITEM_FOOTER) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_perform_calendar_footer, parent, false);
            ResolutionUtils.scale(itemView);
            return new FooterViewHolder(itemView);
        }
        if (viewType == ITEM_MEASUE) {
            //量测提醒
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_calendar_reminder_item_measure, parent, false);
            ResolutionUtils.scale(itemView);
            return new MeasureViewHolder(itemView);
        } else if (viewType == ITEM_MEDICATION) {
            //用药提醒
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_calendar_reminder_item_medication, parent, false);
            ResolutionUtils.scale(itemView);
            return new MedicationViewHolder(itemView);
        } else if (viewType == ITEM_SPORT) {
            //运动提醒
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_calendar_reminder_item_sport, parent, false);
            ResolutionUtils.scale(itemView);
            return new SportViewHolder(itemView);
        } else if (viewType == ITEM_TJZX) {
            //图文展示提醒
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_calendar_reminder_item_zxtj, parent, false);
            ResolutionUtils.scale(itemView);
            return new RecommendInfoViewHolder(itemView);
        } else if (viewType == ITEM_YSJY) {
            //医生建议提醒
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(com.norvidor.zheb.R.layout.layout_perform_calendar_item_doctor_recommend, parent, false);
            ResolutionUtils.scale(itemView);
            return new DoctorRecommendViewHolder(itemView);
        } else {
            // Any type not listed above, which is ITEM_OTHER here, gets an empty View.
            itemView = new View(parent.getContext());
        }
        return new OtherViewHolder(itemView);
    }

    /**
     * Caches the views of a measure reminder row, found by id once when the holder is built; the
     * static getters give onBindViewHolder the views it changes.
     */
    public static class MeasureViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private LinearLayout layoutMeasureType;
        private TextView tvTime;
        private TextView tvReminderName;
        private TextView tvReminderSep;
        private TextView tvMeasureDesc;
        private LinearLayout layoutBottomSep;

        public MeasureViewHolder(@NonNull View rootView) {
            super(rootView);
            // layout_type
            this.layoutType = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_type);
            // iv_tip
            this.ivTip = (ImageView) rootView.findViewById(com.norvidor.zheb.R.id.iv_tip);
            // tv_type
            this.tvType = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type);
            // tv_type_un_start
            this.tvTypeUnStart = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type_un_start);
            // layout_measure_type
            this.layoutMeasureType = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_measure_type);
            // tv_time
            this.tvTime = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_time);
            // tv_reminder_name
            this.tvReminderName = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_reminder_name);
            // tv_reminder_sep
            this.tvReminderSep = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_reminder_sep);
            // tv_measure_desc
            this.tvMeasureDesc = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_measure_desc);
            // layout_bottom_sep
            this.layoutBottomSep = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(MeasureViewHolder holder) {
            return holder.layoutBottomSep;
        }

        public static TextView getTvMeasureDesc(MeasureViewHolder holder) {
            return holder.tvMeasureDesc;
        }


        public static TextView getTvReminderName(MeasureViewHolder holder) {
            return holder.tvReminderName;
        }

        public static TextView getTvReminderSep(MeasureViewHolder holder) {
            return holder.tvReminderSep;
        }

        public static TextView getTvTime(MeasureViewHolder holder) {
            return holder.tvTime;
        }


        public static TextView getTvTypeUnStart(MeasureViewHolder holder) {
            return holder.tvTypeUnStart;
        }

    }

    /**
     * Caches the views of a medication reminder row, found once by id; the layout shares its ids
     * with the measure row but has no reminder name or separator text.
     */
    public static class MedicationViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private LinearLayout layoutMeasureType;
        private TextView tvTime;
        private TextView tvMeasureDesc;
        private LinearLayout layoutBottomSep;

        public MedicationViewHolder(@NonNull View rootView) {
            super(rootView);
            // layout_type
            this.layoutType = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_type);
            // iv_tip
            this.ivTip = (ImageView) rootView.findViewById(com.norvidor.zheb.R.id.iv_tip);
            // tv_type
            this.tvType = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type);
            // tv_type_un_start
            this.tvTypeUnStart = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type_un_start);
            // layout_measure_type
            this.layoutMeasureType = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_measure_type);
            // tv_time
            this.tvTime = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_time);
            // tv_measure_desc
            this.tvMeasureDesc = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_measure_desc);
            // layout_bottom_sep
            this.layoutBottomSep = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(MedicationViewHolder holder) {
            return holder.layoutBottomSep;
        }

        public static TextView getTvMeasureDesc(MedicationViewHolder holder) {
            return holder.tvMeasureDesc;
        }

        public static TextView getTvTime(MedicationViewHolder holder) {
            return holder.tvTime;
        }


        public static TextView getTvTypeUnStart(MedicationViewHolder holder) {
            return holder.tvTypeUnStart;
        }

    }

    /**
     * Caches the views of a sport reminder row: the status label, the future-day tip, and the
     * today and target step blocks that onBindViewHolder shows or hides by the selected day.
     */
    public static class SportViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private LinearLayout layoutStep;
        private TextView tvFeatureStepTip;
        private LinearLayout layoutStepToday;
        private TextView tvTodayStepTip;
        private TextView tvStepToday;
        private LinearLayout layoutStepTarget;
        private TextView tvStepArm;
        private LinearLayout layoutBottomSep;

        public SportViewHolder(@NonNull View rootView) {
            super(rootView);
            // layout_type
            this.layoutType = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_type);
            // iv_tip
            this.ivTip = (ImageView) rootView.findViewById(com.norvidor.zheb.R.id.iv_tip);
            // tv_type
            this.tvType = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type);
            // tv_type_un_start
            this.tvTypeUnStart = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type_un_start);
            // layout_step
            this.layoutStep = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_step);
            // tv_feature_step_tip
            this.tvFeatureStepTip = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_feature_step_tip);
            // layout_step_today
            this.layoutStepToday = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_step_today);
            // tv_today_step_tip
            this.tvTodayStepTip = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_today_step_tip);
            // tv_step_today
            this.tvStepToday = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_step_today);
            // layout_step_target
            this.layoutStepTarget = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_step_target);
            // tv_step_arm
            this.tvStepArm = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_step_arm);
            // layout_bottom_sep
            this.layoutBottomSep = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(SportViewHolder holder) {
            return holder.layoutBottomSep;
        }

        public static LinearLayout getLayoutStepTarget(SportViewHolder holder) {
            return holder.layoutStepTarget;
        }


        public static LinearLayout getLayoutStepToday(SportViewHolder holder) {
            return holder.layoutStepToday;
        }

        public static TextView getTvFeatureStepTip(SportViewHolder holder) {
            return holder.tvFeatureStepTip;
        }

        public static TextView getTvStepArm(SportViewHolder holder) {
            return holder.tvStepArm;
        }

        public static TextView getTvStepToday(SportViewHolder holder) {
            return holder.tvStepToday;
        }

        public static TextView getTvTodayStepTip(SportViewHolder holder) {
            return holder.tvTodayStepTip;
        }


        public static TextView getTvTypeUnStart(SportViewHolder holder) {
            return holder.tvTypeUnStart;
        }

    }

    /**
     * Caches the views of an article row, whose text and image are filled from the reminder's
     * article fields.
     */
    public static class RecommendInfoViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private RelativeLayout layoutInfo;
        private TextView tvInfoDesc;
        private ImageView ivInfoImage;
        private LinearLayout layoutBottomSep;

        public RecommendInfoViewHolder(@NonNull View rootView) {
            super(rootView);
            // layout_type
            this.layoutType = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_type);
            // iv_tip
            this.ivTip = (ImageView) rootView.findViewById(com.norvidor.zheb.R.id.iv_tip);
            // tv_type
            this.tvType = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type);
            // tv_type_un_start
            this.tvTypeUnStart = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type_un_start);
            // layout_info
            this.layoutInfo = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_info);
            // tv_info_desc
            this.tvInfoDesc = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_info_desc);
            // iv_info_image
            this.ivInfoImage = (ImageView) rootView.findViewById(com.norvidor.zheb.R.id.iv_info_image);
            // layout_bottom_sep
            this.layoutBottomSep = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_bottom_sep);
        }

        public static ImageView getIvInfoImage(RecommendInfoViewHolder holder) {
            return holder.ivInfoImage;
        }

        public static LinearLayout getLayoutBottomSep(RecommendInfoViewHolder holder) {
            return holder.layoutBottomSep;
        }

        public static TextView getTvInfoDesc(RecommendInfoViewHolder holder) {
            return holder.tvInfoDesc;
        }

    }

    /**
     * Holds the header's analysis block, its separator, and the rate text; the block and separator
     * are shown or hidden together by onBindViewHolder.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private View mLayoutAnalysis;
        private View mLayoutAnalysisSep;
        private TextView mTvImproveAnalysis;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            mLayoutAnalysis = itemView.findViewById(com.norvidor.zheb.R.id.layout_improve_analysis);
            mLayoutAnalysisSep = itemView.findViewById(com.norvidor.zheb.R.id.layout_bottom_sep);
            mTvImproveAnalysis = itemView.findViewById(com.norvidor.zheb.R.id.tv_calendar_rate);
        }

        public static View getLayoutAnalysis(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.mLayoutAnalysis;
        }

        public static View getLayoutAnalysisSep(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.mLayoutAnalysisSep;
        }

        public static TextView getTvImproveAnalysis(HeaderViewHolder headerViewHolder) {
            return headerViewHolder.mTvImproveAnalysis;
        }
    }

    /**
     * Holds the footer's empty view, the set-reminder link, and the nested product list, whose
     * adapter is attached on the first bind and kept afterward.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        private EmptyView mEmptyView;
        private TextView mTvSetReminder;
        private RecyclerView mRecyclerView;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            mEmptyView = itemView.findViewById(com.norvidor.zheb.R.id.layout_no_data);
            mTvSetReminder = itemView.findViewById(com.norvidor.zheb.R.id.tv_set_reminder);
            mRecyclerView = itemView.findViewById(com.norvidor.zheb.R.id.recyclerview_recommend_product);
        }

        public static EmptyView getEmptyView(FooterViewHolder footerViewHolder) {
            return footerViewHolder.mEmptyView;
        }

        public static RecyclerView getRecyclerView(FooterViewHolder footerViewHolder) {
            return footerViewHolder.mRecyclerView;
        }

        public static TextView getTvSetReminder(FooterViewHolder footerViewHolder) {
            return footerViewHolder.mTvSetReminder;
        }
    }

    /**
     * Wraps the placeholder View made for unmatched reminder types; it holds no views of its own.
     */
    public static class OtherViewHolder extends RecyclerView.ViewHolder {

        public OtherViewHolder(@NonNull View rootView) {
            super(rootView);
        }
    }

    /**
     * Caches the views of a doctor-recommendation row, whose text comes from the reminder's
     * content field.
     */
    public static class DoctorRecommendViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout layoutType;
        private ImageView ivTip;
        private TextView tvType;
        private TextView tvTypeUnStart;
        private RelativeLayout layoutInfo;
        private TextView tvInfoDesc;
        private LinearLayout layoutBottomSep;

        public DoctorRecommendViewHolder(@NonNull View rootView) {
            super(rootView);
            // layout_type
            this.layoutType = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_type);
            // iv_tip
            this.ivTip = (ImageView) rootView.findViewById(com.norvidor.zheb.R.id.iv_tip);
            // tv_type
            this.tvType = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type);
            // tv_type_un_start
            this.tvTypeUnStart = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_type_un_start);
            // layout_info
            this.layoutInfo = (RelativeLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_info);
            // tv_info_desc
            this.tvInfoDesc = (TextView) rootView.findViewById(com.norvidor.zheb.R.id.tv_info_desc);
            // layout_bottom_sep
            this.layoutBottomSep = (LinearLayout) rootView.findViewById(com.norvidor.zheb.R.id.layout_bottom_sep);
        }

        public static LinearLayout getLayoutBottomSep(DoctorRecommendViewHolder holder) {
            return holder.layoutBottomSep;
        }

        public static TextView getTvInfoDesc(DoctorRecommendViewHolder holder) {
            return holder.tvInfoDesc;
        }

    }

    /**
     * Both the header and the footer read monthImporvePorcess, so both are rebound: the header at
     * position 0 and the footer at the last position.
     */
    public void updateFinishRate(double finisedRate, List<MonthImproveProcess> improveList) {
        this.finishedRate = finisedRate;
        monthImporvePorcess = improveList;
        notifyItemChanged(0);
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * A null list is ignored and keeps the current rows; otherwise the elements are copied into
     * the adapter's own list, so later changes to the caller's list do not show. The full refresh
     * is needed because the item count and row types can both change.
     */
    public void update(List<RemindDetail> data) {
        if (data != null) {
            remindDetailList.clear();
            remindDetailList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored. The list reference itself is stored without copying, and only the
     * footer is rebound, since no other row reads recommends.
     */
    public void updateFooter(List<Recommend> data) {
        if (data != null) {
            recommends = data;
            notifyItemChanged(getItemCount() - 1);
        }
    }

}
