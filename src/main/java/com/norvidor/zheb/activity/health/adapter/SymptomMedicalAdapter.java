/*
 * Shows the medicines tied to a symptom, with an image, a name and a maker in each row, over a
 * list supplied through update. getView loads the image through ImageLoader with the adapter's
 * mRequestManager when the item has a source, and otherwise shows a fixed drawable.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.MedicineInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class SymptomMedicalAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * Null until update receives a non-null list; until then getCount reports 0 and getItem
     * returns null.
     */
    public List<MedicineInfo> mList;

    public SymptomMedicalAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates the row once per new view and keeps the holder holding all three views in the
        // tag.
        if (convertView == null) {
            convertView = createView(R.layout.symptom_detail_medical_list_item, parent);
            viewHolder = new ViewHolder();
            viewHolder.mImageMedical = (ImageView) convertView.findViewById(R.id.medical_image);
            viewHolder.mTextName = (TextView) convertView.findViewById(R.id.medical_name);
            viewHolder.mTextCompany = (TextView) convertView.findViewById(R.id.medical_company);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MedicineInfo medicineInfo = getItem(position);
        if (medicineInfo != null) {
            // A non-empty image source is loaded through ImageLoader.loadImageGlide, with
            // medical_default passed as its drawable argument. An empty or null source sets
            // medical_null_default directly, which also replaces the image a recycled row may
            // still show.
            if (!TextUtils.isEmpty(medicineInfo.getImg_src())) {
                ImageLoader.loadImageGlide(mRequestManager, viewHolder.mImageMedical,
                        medicineInfo.getImg_src(), com.norvidor.base_ui.R.drawable.medical_default);
            } else {
                viewHolder.mImageMedical.setImageResource(com.norvidor.base_ui.R.drawable.medical_null_default);
            }

            viewHolder.mTextName.setText(medicineInfo.getMed_name());
            String company = medicineInfo.getMed_factory();
            // Setting an empty string for a missing maker clears text left over in a recycled row.
            if (!TextUtils.isEmpty(company)) {
                viewHolder.mTextCompany.setText(company);
            } else {
                viewHolder.mTextCompany.setText("");
            }
        }

        return convertView;
    }

    /**
     * Stores the caller's list as is, and a null argument is ignored. No refresh is triggered, so
     * callers notify the adapter when the rows should redraw.
     */
    public void update(List<MedicineInfo> list) {
        if (list != null) {
            mList = list;
        }
    }

    @Override
    public MedicineInfo getItem(int position) {
        if (mList != null) {
            return mList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Holds the image, name and maker views so a recycled row skips the lookups.
     */
    public static class ViewHolder {
        public ImageView mImageMedical;
        public TextView mTextName;
        public TextView mTextCompany;

    }
}
