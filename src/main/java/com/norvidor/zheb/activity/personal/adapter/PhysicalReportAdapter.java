/*
 * Binds a list of checkup reports into two row layouts chosen per item: a picture row showing the
 * date, a grid of report images, a checkbox and a look-more link, or a link row showing the date,
 * organization, summary and first image, which opens the report URL when tapped. Selection of
 * picture rows is a set of checkup ids shared between getView and onClick. Toggling either the
 * checkbox or look-more changes that set and calls notifyDataSetChanged, and the rebind then
 * expands a selected row's grid to its full height or collapses it to one row. Data arrives
 * through update.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.CheckUp;
import com.norvidor.protocal.model.CheckUpListExt;
import com.norvidor.protocal.model.HosImg;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PhysicalReportAdapter extends YiBaoBaseAutoSizeAdapter implements View.OnClickListener{
    public static final int TYPE_MULTI_IMG = 0;
    public static final int TYPE_URL = 1;
    /**
     * Held by reference from update; while it is still null, getCount reports 0.
     */
    private List<CheckUpListExt> mList;
    /**
     * Checkup ids of expanded picture rows, created lazily on the first click; while null, getView
     * leaves the grid height untouched.
     */
    private Set<String> mSelectSet;
    /**
     * A new picture adapter replaces this on every picture-row bind, so it refers only to the most
     * recently bound row.
     */
    private PhysicalPicGridViewAdapter picGridViewAdapter;

    public PhysicalReportAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewTypeCount() {
        // Must cover both type constants, 0 and 1, because the list view expects every value from
        // getItemViewType to lie below this count.
        return 2;
    }

    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public CheckUpListExt getItem(int position) {
        // An out-of-range position and a missing list both yield null instead of throwing.
        try {
            if(mList != null){
                return mList.get(position);
            }
        }catch (Exception e){}
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        CheckUpListExt item = getItem(position);
        if(item != null){
            // Items flagged as new layout use the link row; all others use the picture-grid row.
            return item.isNewLayout() ? TYPE_URL : TYPE_MULTI_IMG;
        }
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckUpListExt item = getItem(position);
        int type = getItemViewType(position);
        switch (type){
            case TYPE_MULTI_IMG:{
                MultiImageViewHolder holder;
                if(convertView == null){
                    convertView = createView(R.layout.physicalexamination_item, parent);
                    holder = new MultiImageViewHolder();
                    holder.mCheckBox = convertView.findViewById(R.id.report_checkbox);
                    holder.mGridView = convertView.findViewById(R.id.report_pic_gridview);
                    holder.mTextTime = convertView.findViewById(R.id.report_time);
                    holder.mLookMore = convertView.findViewById(R.id.look_more);
                    convertView.setTag(holder);
                }else{
                    holder = (MultiImageViewHolder)convertView.getTag();
                }
                // Listeners and tags are reset on every bind because a recycled row may have shown
                // another position. The checkbox tag carries the position and the look-more tag
                // carries the holder, so onClick can find both.
                holder.mCheckBox.setOnClickListener(this);
                holder.mCheckBox.setTag(position);
                holder.mLookMore.setTag(holder);
                holder.mLookMore.setOnClickListener(this);
                holder.mTextTime.setText(TimeUtil.getDateYmd(item.getCheckup_date()));
                List<HosImg> list = item.getImg_list();
                if(list != null && list.size() > 0){
                    // Look-more appears only when there are more images than fit in one row of
                    // three.
                    holder.mLookMore.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
                    picGridViewAdapter = new PhysicalPicGridViewAdapter(convertView.getContext());
                    holder.mGridView.setAdapter(picGridViewAdapter);
                    picGridViewAdapter.updatePic(list);
                    holder.mGridView.setVisibility(View.VISIBLE);
                    // expanded height: 250 per row of three images
                    if(list.size() > 3){
                        // For example, 7 images step i through 0, 3 and 6, giving 750, and 4
                        // images give 500; the result is parked in the grid's tag for the height
                        // switch below.
                        int height = 0;
                        for(int i = 0; i < list.size(); i+=3){
                            height += 250;
                        }
                        holder.mGridView.setTag(height);
                    }else{
                        holder.mGridView.setTag(250);
                    }
                    // Selected rows take the full height stored in the tag, and all others are
                    // clamped to the single-row height of 250.
                    if(mSelectSet != null){
                        ViewGroup.LayoutParams layoutParams = holder.mGridView.getLayoutParams();
                        if(mSelectSet.contains(item.getCheckup_id())){
                            holder.mCheckBox.setChecked(true);
                            layoutParams.height = (int)holder.mGridView.getTag();
                            holder.mGridView.setLayoutParams(layoutParams);
                        }else{
                            holder.mCheckBox.setChecked(false);
                            layoutParams.height = 250;
                            holder.mGridView.setLayoutParams(layoutParams);
                        }
                    }
                }else{
                    holder.mLookMore.setVisibility(View.GONE);
                    holder.mGridView.setVisibility(View.GONE);
                }
                // Clears any row-level click so that in this layout only the checkbox and
                // look-more react.
                convertView.setOnClickListener(null);
                break;
            }
            case TYPE_URL:{
                UrlViewHolder holder;
                if(convertView == null){
                    convertView = createView(R.layout.item_url_physicalexamination, parent);
                    holder = new UrlViewHolder();
                    holder.mIvReport = convertView.findViewById(R.id.iv_report);
                    holder.mTvTime = convertView.findViewById(R.id.tv_report_time);
                    holder.mTvOrgName = convertView.findViewById(R.id.tv_organization);
                    holder.mTvDesc = convertView.findViewById(R.id.tv_desc);
                    convertView.setTag(holder);
                }else{
                    holder = (UrlViewHolder) convertView.getTag();
                }
                // An empty organization or summary falls back to a fixed placeholder text.
                String orgName = TextUtils.isEmpty(item.getOrg_name())?"暂无信息":item.getOrg_name();
                String summary = TextUtils.isEmpty(item.getSummary())?"暂无信息":item.getSummary();
                holder.mTvTime.setText(TimeUtil.getDateYmd(item.getCheckup_date()));
                holder.mTvOrgName.setText(SpannableStringUtils.getBuilder("体检机构：")
                        .append(orgName)
                        .setForegroundColor(Color.GRAY)
                        .create());
                // The summary starts on its own line below its label.
                holder.mTvDesc.setText(SpannableStringUtils.getBuilder("综述：")
                        .append("\n")
                        .append(summary)
                        .setForegroundColor(Color.GRAY)
                        .create());
                ImageLoader.loadImageGlide(mRequestManager, holder.mIvReport, item.getFirstImage());
                // The lambda captures this bind's item, so a recycled row opens the URL of the
                // item it currently shows.
                convertView.setOnClickListener(v->{
                    ActivityUtils.goToWebpage(v.getContext(),item.getUrl());
                });
                break;
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.report_checkbox){
            // The tag is the position set in getView, so the item looked up is the one bound to
            // this row.
            int tag = (Integer) v.getTag();
            CheckUp item = getItem(tag);
            // Creating the set here is also what makes getView start applying selection heights.
            if(mSelectSet == null){
                mSelectSet = new TreeSet<>();
            }
            if(item != null && v instanceof CheckBox){
                CheckBox checkBox = (CheckBox) v;
                // The checkbox has already toggled itself when the click arrives, so its checked
                // state is the new selection.
                if(checkBox.isChecked()){
                    mSelectSet.add(item.getCheckup_id());
                }else{
                    mSelectSet.remove(item.getCheckup_id());
                }
                notifyDataSetChanged();
            }
        }else if(id == R.id.look_more){
            // Look-more has no checked state of its own, so it flips the row's checkbox by hand
            // and then mirrors that into the set exactly as a checkbox click would.
            MultiImageViewHolder holder = (MultiImageViewHolder)v.getTag();
            int tag = (Integer) holder.mCheckBox.getTag();
            CheckUp item = getItem(tag);
            if(mSelectSet == null){
                mSelectSet = new TreeSet<>();
            }
            holder.mCheckBox.setChecked(!holder.mCheckBox.isChecked());
            if(item != null ){
                if(holder.mCheckBox.isChecked()){
                    mSelectSet.add(item.getCheckup_id());
                }else{
                    mSelectSet.remove(item.getCheckup_id());
                }
                // Rebinding applies the new height, expanding or collapsing the grid.
                notifyDataSetChanged();
            }
        }
    }


    public void update(List<CheckUpListExt> list){
        // A null list is ignored and the current rows stay; the given list is kept by reference.
        if(list != null){
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches a link row's views so the lookups run only when the row is first inflated.
     */
    public static class UrlViewHolder {
        public TextView mTvTime;
        public ImageView mIvReport;
        public TextView mTvOrgName;
        public TextView mTvDesc;
    }

    /**
     * Caches a picture row's views; getView also hands it to look-more as its tag.
     */
    public static class MultiImageViewHolder{
        public View mLookMore;
        public TextView mTextTime;
        public GridView mGridView;
        public CheckBox mCheckBox;
    }
}
