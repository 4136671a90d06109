/*
 * Fills a ListView with hospital visit records for a family member: disease, hospital, date, a
 * pending-confirm marker, a type icon and a grid of attached pictures. update swaps in the
 * caller's list without calling notifyDataSetChanged. The adapter also acts as the click listener
 * for each row's checkbox. The row position is carried in the checkbox tag, and the visit id is
 * added to or removed from mSelectSet depending on the checked state.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.HosImg;
import com.norvidor.protocal.model.Hospitalize;
import com.norvidor.protocal.model.HospitalizeListExt;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class HospitalizeAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Null until the first checkbox click creates it; the TreeSet keeps hospitalize ids unique and
     * sorted.
     */
    public Set<String> mSelectSet;
    private List<HospitalizeListExt> mList;
    /**
     * Decides, through is_self, whether the pending-confirm marker can appear.
     */
    public FamilyExtra mFamilyExtra;

    public HospitalizeAdapter(Context context, FamilyExtra familyExtra) {
        super(context);
        this.mFamilyExtra = familyExtra;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public HospitalizeListExt getItem(int position) {
        // Any exception, such as a position beyond the list, makes this return null, and getView
        // and onClick both check for it.
        try {
            return mList != null ? mList.get(position) : null;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Stores the caller's list by reference, so later changes to it show on the next refresh; null
     * is ignored.
     */
    public void update(List<HospitalizeListExt> resultList) {
        if (resultList != null) {
            mList = resultList;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = createView(R.layout.hospitalize_item, parent);

            viewHolder = new ViewHolder();
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.treament_name);
            viewHolder.mTextHospital = (TextView) convertView.findViewById(R.id.treament_hospital);
            viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.treament_checkbox);
            viewHolder.mGridView = (NoScrollGridView) convertView.findViewById(R.id.treament_pic_gridview);
            viewHolder.mTextTime = (TextView) convertView.findViewById(R.id.treament_time);
            viewHolder.mPendingConfirm = convertView.findViewById(R.id.tv_pending_confirm);
            viewHolder.mViewDot = convertView.findViewById(R.id.iv_red_dot);
            viewHolder.mHospitalImg = convertView.findViewById(R.id.iv_hospital_img);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listener and tag are reset on every bind because rows are recycled and the tag must hold
        // the current position.
        viewHolder.mCheckBox.setOnClickListener(this);
        viewHolder.mCheckBox.setTag(position);
        viewHolder.mCheckBox.setVisibility(View.GONE);

        HospitalizeListExt info = getItem(position);
        if (info != null) {
            viewHolder.mTextName.setText(info.getDisease_name());
            viewHolder.mTextHospital.setText(info.getHospital_name());
            viewHolder.mTextTime.setText(TimeUtil.getDateYmd(info.getHos_date()));

            // The marker appears only for the member's own records whose source is 1 and deal
            // state is 0; the null checks come first so the Integer unboxing cannot throw.
            if (mFamilyExtra != null && mFamilyExtra.is_self && info.getHospitalize_from() != null
                    && info.getHospitalize_from() == 1 && info.getDeal_state() != null && info.getDeal_state() == 0) {
                viewHolder.mPendingConfirm.setVisibility(View.VISIBLE);
                viewHolder.mViewDot.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mPendingConfirm.setVisibility(View.GONE);
                viewHolder.mViewDot.setVisibility(View.GONE);
            }
            // Types 2 and 3 get their own icons; any other value, including null, falls back to
            // the first icon.
            if (info.getHospitalize_type() != null && info.getHospitalize_type() == 2) {
                viewHolder.mHospitalImg.setImageResource(R.drawable.health_hospital2);
            } else if (info.getHospitalize_type() != null && info.getHospitalize_type() == 3) {
                viewHolder.mHospitalImg.setImageResource(R.drawable.health_hospital3);
            } else {
                viewHolder.mHospitalImg.setImageResource(R.drawable.health_hospital1);
            }
            List<HosImg> picLists = info.getImg_list();
            // Null image entries are skipped and only each image's source is kept for the grid.
            if (picLists != null && picLists.size() > 0) {
                List<ImgUrl> mLists = new ArrayList<>();
                for (HosImg img : picLists) {
                    if (img != null) {
                        mLists.add(new ImgUrl(img.getImg_src()));
                    }
                }
                // A new grid adapter is made on each bind; rows without pictures get their grid
                // adapter cleared.
                PicGridViewAdapter mAdapter = new PicGridViewAdapter(mContext);
                mAdapter.updatePic(mLists);
                viewHolder.mGridView.setAdapter(mAdapter);
            } else {
                // Clearing the grid adapter stops a recycled row from showing another record's
                // pictures.
                viewHolder.mCheckBox.setVisibility(View.GONE);
                viewHolder.mGridView.setAdapter(null);
            }
        }

        return convertView;
    }

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextHospital;
        public CheckBox mCheckBox;
        public NoScrollGridView mGridView;
        public TextView mTextTime;
        public View mPendingConfirm;
        public View mViewDot;
        public ImageView mHospitalImg;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in getView; getItem returns null for a position no
        // longer in the list, which the check below handles.
        Hospitalize info = getItem((Integer) v.getTag());
        switch (v.getId()) {
        case R.id.treament_checkbox:
            if ( mSelectSet == null ) {
                mSelectSet = new TreeSet<String>();
            }
            if ( info != null ) {
                if ( v instanceof CheckBox) {
                    CheckBox mCheckBox = (CheckBox) v;
                    if ( mCheckBox.isChecked() ) {
                        mSelectSet.add(info.getHospitalize_id());
                    } else {
                        mSelectSet.remove(info.getHospitalize_id());
                    }
                    // Redraws the list after the selection set changes.
                    notifyDataSetChanged();
                }
            }
            break;
        default:
            break;
        }
    }
}
