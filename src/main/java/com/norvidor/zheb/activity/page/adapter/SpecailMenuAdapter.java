/*
 * Feeds a ListView with special-service menu entries and reuses each row's views through a
 * ViewHolder kept in the row's tag. Callers hand in the list with updateData. getView fills in the
 * name, an optional description and an optional remote icon. It also stores the entry on the
 * clickable row view, so the shared onClick can read the entry back and open its page either
 * through the web-page route or as a local screen.
 */
package com.norvidor.zheb.activity.page.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.model.SpecialService;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

public class SpecailMenuAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    /**
     * The list is held by reference. It is null until updateData is called, and while null the
     * adapter reports zero rows and null items.
     */
    private List<SpecialService> mItemList;


    public SpecailMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mItemList != null) {
            return mItemList.size();

        } else {
            return 0;
        }
    }

    @Override
    public SpecialService getItem(int i) {
        if (mItemList != null) {
            return mItemList.get(i);

        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id, so an id names a slot rather than a particular
        // entry once the data changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = createView(R.layout.main_specail_service_menu_item, viewGroup);

            holder = new ViewHolder();

            holder.mViewItem = view.findViewById(R.id.specail_menu_item);
            holder.mImageIcon = (ImageView) view.findViewById(R.id.menu_icon);
            holder.mTextName = (TextView) view.findViewById(R.id.menu_name);
            holder.mTextDesc = (TextView) view.findViewById(R.id.menu_desc);

            view.setTag(holder);

        } else {
            // A recycled row already carries its holder, so the findViewById lookups happen only
            // once per inflated view.
            holder = (ViewHolder) view.getTag();
        }

        SpecialService data = getItem(i);

        if (data != null) {

            holder.mViewItem.setOnClickListener(this);
            // The entry travels with the view, so onClick can read it back without knowing the row
            // position.
            holder.mViewItem.setTag(data);

            if (!TextUtils.isEmpty(data.getType_name())) {
                holder.mTextName.setText(data.getType_name());
            } else {
                holder.mTextName.setText("");
            }

            // The description is trimmed before the emptiness check, so a value made only of
            // spaces hides the view instead of showing a blank line.
            if (data.getType_desc() != null) {
                if (!TextUtils.isEmpty(data.getType_desc().trim())) {
                    holder.mTextDesc.setVisibility(View.VISIBLE);
                    holder.mTextDesc.setText(data.getType_desc().trim());

                } else {
                    holder.mTextDesc.setVisibility(View.GONE);
                }

            } else {
                holder.mTextDesc.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getImg_src())) {
                holder.mImageIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImageGlideCenterInside(mRequestManager, holder.mImageIcon, data.getImg_src());

            } else {
                // INVISIBLE rather than GONE keeps the icon's layout space reserved in rows that
                // have no image.
                holder.mImageIcon.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.specail_menu_item) {
            SpecialService ad = (SpecialService) v.getTag();
            String url = ad.getPage_src();
            if (!TextUtils.isEmpty(url)) {
                // Any address starting with http, which includes https, goes to
                // ActivityUtils.goToWebpage. Other values open a local screen only when they
                // contain the fixed local-page prefix checked below, and anything else does
                // nothing.
                if (url.startsWith("http")) {
                    ActivityUtils.goToWebpage(mContext, url);
                } else {
                    if (url.contains("app://jianbaolife.com")) {
                        ActivityUtils.startLocalActivity(mContext, url);
                    }
                }
            }
        }
    }

    public void updateData(List<SpecialService> itemList) {
        // This only stores the list, so the caller must also call notifyDataSetChanged for the
        // ListView to redraw.
        this.mItemList = itemList;
    }

    public static class ViewHolder {
        public View mViewItem;
        public TextView mTextName;
        public TextView mTextDesc;
        public ImageView mImageIcon;
    }
}
