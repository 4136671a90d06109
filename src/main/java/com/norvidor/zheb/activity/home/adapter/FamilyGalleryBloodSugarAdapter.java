/*
 * Shows the same avatar-and-name family gallery as the plain gallery adapter, but with a fixed
 * blood-sugar layout that adds an interval view. Every item except the selected one shows that
 * view; the selected item hides it and tints its name. update and setSelection only store state,
 * so the caller must redraw afterwards.
 */
package com.norvidor.zheb.activity.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;

public class FamilyGalleryBloodSugarAdapter  extends YiBaoBaseAdapter implements View.OnClickListener{
    private int mSelection = 0;

    public static class ViewHolder {
        public ImageView mImageAvater;
        public TextView mTextName;
        /**
         * Although it is private, this field is reachable from the adapter because the adapter
         * encloses the holder class.
         */
        private TextView mTextInterval;

        private ViewHolder() {}
    }

    public List<FamilyExtra> mList;

    public FamilyGalleryBloodSugarAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public FamilyExtra getItem(int position) {
        if(mList != null){
            // Out-of-range positions throw from List.get; null comes back only when there is no
            // list.
            return mList.get(position);
        }
        return null;
    }

    /**
     * Old members show their nickname, others their family role name. A null or empty value falls
     * back to the default label.
     */
    public String getShowName(FamilyExtra item) {
    	String name = "匿名用户";
		if (item.is_old_member) {
			if (item.member_nick_name != null && !item.member_nick_name.equals("")) {
				name = item.member_nick_name;
			}
	    } else {
	    	if (item.opp_family_role_name != null && !item.opp_family_role_name.equals("")) {
		    	name = item.opp_family_role_name;
	    	}
	    }
		return name;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.common_family_gallery_item_bloodsugar_v2, parent);
            holder = new ViewHolder();
            holder.mImageAvater = (ImageView) convertView.findViewById(R.id.image_avater);
            holder.mTextName = (TextView) convertView.findViewById(R.id.text_name);
            holder.mTextInterval = (TextView) convertView.findViewById(R.id.interval_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        FamilyExtra item = getItem(position);

        if(item != null){

        	// Color and interval visibility are set on every bind because a recycled view keeps
        	// what its previous item showed. For example, with selection 2, position 2 hides the
        	// interval while positions 0, 1 and 3 show it.
        	if (mSelection != position) {
        		holder.mTextName.setTextColor(Color.BLACK);
                holder.mTextInterval.setVisibility(View.VISIBLE);
        	} else {
        		holder.mTextName.setTextColor(Color.parseColor("#3399ff"));
                holder.mTextInterval.setVisibility(View.GONE);
        	}

            holder.mTextName.setText(getShowName(item));

            // The avatar loads as a circle through the base adapter's request manager, with the
            // default portrait as placeholder.
            ImageLoader.loadCircleImage(mRequestManager, holder.mImageAvater, item.head_thumb, R.drawable.me_message_head_portrait_two);
        }
        return convertView;
    }

	public void setSelection(int index) {
		mSelection = index;
	}

	@Override
	public void onClick(View v) {

	}

	public void update(List<FamilyExtra> list) {
		// A null list is ignored. A non-null list is kept by reference, not copied.
		if(list != null){
			mList = list;
		}
	}
}
