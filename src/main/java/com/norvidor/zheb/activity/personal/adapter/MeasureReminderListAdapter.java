/*
 * Shows measurement reminders in an Android list, one row per ItemWrapper, where each wrapper
 * pairs a family member with a MeasureRemind. getView fills rows from the wrapper list;
 * updateItems replaces that list and removeMeasureId shrinks it, and each change is followed by a
 * redraw. Tapping a row's checkbox reports the reminder and its new state to the
 * RemindToggleListener. The two getInterval overloads translate between cycle codes 1 to 4 and the
 * MeasureCycle texts.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.MeasureRemind;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.family.FamilyConstant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeasureReminderListAdapter extends YiBaoBaseAutoSizeAdapter {
    /**
     * Backing rows read by getCount, getItem and getView; changed only by updateItems and
     * removeMeasureId.
     */
    private List<ItemWrapper> mDatas = new ArrayList<>();
    /**
     * Called from the checkbox click handler without a null check, so it has to be set before the
     * user can tap a row.
     */
    private RemindToggleListener mRemindToggleListener;

    public MeasureReminderListAdapter(Context context) {
        super(context);
    }

    /**
     * Maps a cycle code to its text: 1 gives DAY, 2 WEEK, 3 HALF_MONTH and 4 MONTH. Any other
     * code, such as 0 or 5, keeps the initial value, which is the same text as MeasureCycle.DAY.
     */
    public static String getInterval(int measureCycle) {
        String interval = "每天";
        switch (measureCycle) {
            case 1:
                interval = MeasureCycle.DAY;
                break;
            case 2:
                interval = MeasureCycle.WEEK;
                break;
            case 3:
                interval = MeasureCycle.HALF_MONTH;
                break;
            case 4:
                interval = MeasureCycle.MONTH;
                break;
            default:
                break;
        }

        return interval;
    }

    /**
     * Inverse of the int overload: compares the text with each MeasureCycle constant and returns 1
     * to 4, or 1 when nothing matches. A null argument throws NullPointerException, because equals
     * is called on it.
     */
    public static int getInterval(String measureCycle) {
        int interval = 1;

        if (measureCycle.equals(MeasureCycle.DAY)) {
            interval = 1;
        } else if (measureCycle.equals(MeasureCycle.WEEK)) {
            interval = 2;
        } else if (measureCycle.equals(MeasureCycle.HALF_MONTH)) {
            interval = 3;
        } else if (measureCycle.equals(MeasureCycle.MONTH)) {
            interval = 4;
        }

        return interval;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;

        // Only a fresh row is inflated and tagged with its holder. A recycled convertView already
        // carries one, so every field below is rewritten on each call to clear values from its
        // previous row.
        if (view == null) {
            view = createView(R.layout.layout_measure_reminder_list_item, parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ItemWrapper item = (ItemWrapper) getItem(position);
        // With no member data the row falls back to the default portrait and an empty relation and
        // name.
        if (item.mFamilyExtra != null) {
            String memberHead = item.mFamilyExtra.head_thumb;
            if (memberHead != null) {
                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mIvHead, memberHead, R.drawable.me_message_head_portrait_two);
            } else {
                viewHolder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
            }
            viewHolder.mTvRelation.setText(item.mFamilyExtra.opp_family_role_name);
            // The member's own reminders show only the relation text, not a name.
            if (item.mFamilyExtra.is_self) {
                viewHolder.mTvName.setVisibility(View.GONE);
                viewHolder.mTvName.setText("");
            } else {
                viewHolder.mTvName.setVisibility(View.VISIBLE);
                viewHolder.mTvName.setText(FamilyConstant.getSubNameParentheses(item.mFamilyExtra.member_name));
            }
        } else {
            viewHolder.mTvName.setText("");
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mTvRelation.setText("");
            viewHolder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
        }
        if (item.mMeasureRemind != null) {
            viewHolder.mTvMeasureName.setText(item.mMeasureRemind.getMeasure_name());
            // state 0 means the reminder is on
            viewHolder.mCbToggle.setChecked(item.mMeasureRemind.getState() == 0);
            viewHolder.mTvIntervalTime.setText(getInterval(item.mMeasureRemind.getRemind_interval()));
            // Each time is followed by a space, e.g. ["08:00", "20:00"] gives "08:00 20:00 "; a
            // null list gives empty text.
            List<String> times = item.mMeasureRemind.getRemind_time();
            StringBuffer sb = new StringBuffer();

            if (times != null) {
                for (String t :
                        times) {
                    sb.append(t);
                    sb.append(" ");
                }
            }
            viewHolder.mTvTimes.setText(sb.toString());


        } else {
            // This runs after the member branch, so a row with no reminder hides the name even
            // when member data set it.
            viewHolder.mTvName.setText("");
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mTvMeasureName.setText("");
            viewHolder.mTvIntervalTime.setText("");
            viewHolder.mTvTimes.setText("");
            viewHolder.mCbToggle.setChecked(false);
        }

        // The listener is reattached on every bind, so the closure holds this position's item and
        // not one from an earlier use of the recycled view.
        viewHolder.mCbToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.mMeasureRemind != null && v instanceof CheckBox) {
                    boolean toggleChecked = ((CheckBox) v).isChecked();
                    // The checkbox has already flipped when onClick runs. Checked therefore sends
                    // 0 and unchecked sends 1, matching the state-0-means-on rule used when
                    // binding.
                    int state = !toggleChecked ? 1 : 0;
                    mRemindToggleListener.onRemind(item.mMeasureRemind, state);
                }
            }
        });

        return view;
    }

    /**
     * Removes the first wrapper whose reminder id equals measureId and stops at once, so the
     * iterator is never advanced over the changed list. Wrappers without a reminder are skipped,
     * and an unknown id causes no redraw.
     */
    public void removeMeasureId(String measureId) {
        Iterator<ItemWrapper> iterator = mDatas.iterator();
        while (iterator.hasNext()) {
            ItemWrapper itemWrapper = iterator.next();
            if (itemWrapper.mMeasureRemind != null && itemWrapper.mMeasureRemind.getMeasure_remind_id().equals(measureId)) {
                mDatas.remove(itemWrapper);
                notifyDataSetChanged();
                break;
            }

        }
    }

    public void setRemindToggleListener(RemindToggleListener remindToggleListener) {
        mRemindToggleListener = remindToggleListener;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void updateItems(List<ItemWrapper> items) {
        if (items != null) {
            mDatas.clear();
            mDatas.addAll(items);
            notifyDataSetChanged();
        }

    }

    public static class ViewHolder {
        TextView mTvName;
        ImageView mIvHead;
        TextView mTvRelation;
        TextView mTvMeasureName;
        TextView mTvIntervalTime;
        TextView mTvTimes;
        CheckBox mCbToggle;

        public ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mIvHead = view.findViewById(R.id.iv_head);
            mTvRelation = view.findViewById(R.id.tv_relation_name);
            mTvMeasureName = view.findViewById(R.id.tv_measure_name);
            mTvIntervalTime = view.findViewById(R.id.tv_interval_time);
            mTvTimes = view.findViewById(R.id.tv_times);
            mCbToggle = view.findViewById(R.id.cb_toggle);

        }
    }

    public interface RemindToggleListener {
        public void onRemind(MeasureRemind measureRemind, int state);

    }

    /**
     * Either field may be null; getView then blanks the matching part of the row.
     */
    public static class ItemWrapper {
        public FamilyExtra mFamilyExtra;
        public MeasureRemind mMeasureRemind;

        public ItemWrapper(FamilyExtra familyExtra, MeasureRemind measureRemind) {
            mFamilyExtra = familyExtra;
            mMeasureRemind = measureRemind;
        }
    }

    /**
     * Integer codes for measure categories, from ALL as 0 to CHOLESTEROL as 7; the annotation
     * declares no elements, only these constants.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MeasureType {
        int ALL = 0;
        int WEIGHT = 1;
        int SPORT = 2;
        int BLOOD_PRESSURE = 3;
        int BLOOD_SUGAR = 4;
        int URIC = 5;
        int FETALHEART = 6;
        int CHOLESTEROL = 7;

    }

    /**
     * Display texts for the four cycles; both getInterval overloads map codes 1 to 4 onto them in
     * this order.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface MeasureCycle {
        String DAY = "每天";
        String WEEK = "每周";
        String HALF_MONTH = "每半月";
        String MONTH = "每月";
    }
}
