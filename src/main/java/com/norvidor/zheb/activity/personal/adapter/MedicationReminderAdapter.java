/*
 * Shows medication reminders, one row per ItemWrapper, where each wrapper pairs a family member
 * with a DoseRemind, using a recycled view holder. updateItems replaces the rows and redraws.
 * getView fills the member, drug name, dose, image, interval and times, and blanks each part whose
 * data is missing. Tapping a checkbox reports the reminder and its new enable flag to the
 * RemindToggleListener, which is called without a null check and so must be set first.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.DoseRemind;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.norvidor.zheb.activity.personal.MedicationReminderAddActivity;

import java.util.ArrayList;
import java.util.List;

public class MedicationReminderAdapter extends YiBaoBaseAutoSizeAdapter {
    /**
     * Rows read by getCount, getItem and getView; replaced only through updateItems.
     */
    private List<ItemWrapper> mDatas = new ArrayList<>();
    private RemindToggleListener mRemindToggleListener;

    public MedicationReminderAdapter(Context context) {
        super(context);
    }

    public void setRemindToggleListener(RemindToggleListener remindToggleListener) {
        mRemindToggleListener = remindToggleListener;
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

        // Only a fresh row is inflated and tagged with its holder. A recycled row is refilled
        // field by field below so nothing from its previous item remains.
        if (view == null) {
            view = createView(R.layout.layout_medication_reminder_list_item, parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final ItemWrapper item = (ItemWrapper) getItem(position);

        // A missing member falls back to the default portrait with no relation or name; the
        // member's own row hides the name.
        if (item.mFamilyExtra != null) {
            String memberHead = item.mFamilyExtra.head_thumb;
            if (memberHead != null) {
                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mIvHead, memberHead, R.drawable.me_message_head_portrait_two);
            } else {
                viewHolder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
            }
            viewHolder.mTvRelation.setText(item.mFamilyExtra.opp_family_role_name);

            if (item.mFamilyExtra.is_self) {
                viewHolder.mTvName.setVisibility(View.GONE);
                viewHolder.mTvName.setText("");
            } else {
                viewHolder.mTvName.setText(FamilyConstant.getSubNameParentheses(item.mFamilyExtra.member_name));
                viewHolder.mTvName.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.mTvRelation.setText("");
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mTvName.setText("");
            viewHolder.mIvHead.setImageResource(R.drawable.me_message_head_portrait_two);
        }

        if (item.mDoseRemind != null) {
            // Names longer than 6 characters are cut to the first 6 plus an ellipsis, e.g.
            // "Ibuprofen" becomes "Ibupro..."; a name of exactly 6 stays whole. length() is called
            // on the name, so it must not be null.
            if (item.mDoseRemind.getProduct_name().length() > 6) {
                viewHolder.mTvDrugName.setText(item.mDoseRemind.getProduct_name().subSequence(0, 6) + "...");
            } else {
                viewHolder.mTvDrugName.setText(item.mDoseRemind.getProduct_name());

            }
            // Dose amount and unit name are joined with no separator.
            viewHolder.mTvCharge.setText(item.mDoseRemind.getDose_num() + item.mDoseRemind.getUnit_name());

            // is_enable equal to 1 checks the box; any other value leaves it unchecked, the
            // reverse of the measurement-reminder convention.
            viewHolder.mCbToggle.setChecked(item.mDoseRemind.getIs_enable() == 1);
            // A null or empty image source shows the default diagram instead of starting a load.
            if (!TextUtils.isEmpty(item.mDoseRemind.getImg_src())) {
                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mIvDrugImage, item.mDoseRemind.getImg_src(), R.drawable.reminders_default_diagram);
            } else {
                viewHolder.mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram);
            }
            // The interval text comes from MedicationReminderAddActivity's static helper, keyed by
            // the dose interval code.
            viewHolder.mTvIntervalTime.setText(MedicationReminderAddActivity.getInterval(item.mDoseRemind.getDose_interval()));
            // Each dose time is followed by a space; a null list gives empty text.
            List<String> times = item.mDoseRemind.getDose_time();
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
            // This runs after the member branch, so a row with no reminder hides the name even for
            // another member.
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mTvDrugName.setText("");
            viewHolder.mTvCharge.setText("");
            viewHolder.mIvDrugImage.setImageResource(R.drawable.reminders_default_diagram);
            viewHolder.mTvIntervalTime.setText("");
            viewHolder.mTvTimes.setText("");
            viewHolder.mCbToggle.setChecked(false);
        }

        // Reattached on each bind so the closure refers to this row's item, not one left from a
        // recycled view.
        viewHolder.mCbToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.mDoseRemind != null && v instanceof CheckBox) {
                    boolean toggleChecked = ((CheckBox) v).isChecked();
                    // The box has already flipped on click, so checked sends 1 and unchecked sends
                    // 0, matching the is_enable test used when binding.
                    int state = toggleChecked ? 1 : 0;
                    mRemindToggleListener.onRemind(item.mDoseRemind, state);
                }
            }
        });

        return view;
    }

    /**
     * Null is ignored and the current rows stay; an empty list clears them.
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
        TextView mTvDrugName;
        TextView mTvCharge;
        ImageView mIvDrugImage;
        TextView mTvIntervalTime;
        TextView mTvTimes;
        CheckBox mCbToggle;

        public ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_name);
            mIvHead = view.findViewById(R.id.iv_head);
            mTvRelation = view.findViewById(R.id.tv_relation_name);
            mTvDrugName = view.findViewById(R.id.tv_drug_name);
            mTvCharge = view.findViewById(R.id.tv_charge);
            mIvDrugImage = view.findViewById(R.id.iv_drug_image);
            mTvIntervalTime = view.findViewById(R.id.tv_interval_time);
            mTvTimes = view.findViewById(R.id.tv_times);
            mCbToggle = view.findViewById(R.id.cb_toggle);

        }
    }

    public interface RemindToggleListener {
        public void onRemind(DoseRemind doseRemind, int state);

    }

    /**
     * Either field may be null; getView blanks the matching half of the row.
     */
    public static class ItemWrapper {
        public FamilyExtra mFamilyExtra;
        public DoseRemind mDoseRemind;

        public ItemWrapper(FamilyExtra familyExtra, DoseRemind doseRemind) {
            mFamilyExtra = familyExtra;
            mDoseRemind = doseRemind;
        }
    }
}
