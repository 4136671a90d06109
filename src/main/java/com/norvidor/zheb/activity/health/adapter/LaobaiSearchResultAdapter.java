/*
 * Binds Knowledge search results to list rows that show a keyword-highlighted name, a sales count,
 * a thumbnail and a price. The adapter keeps its own list, which update either replaces or extends
 * before asking the list view to redraw; getCount and getItem both read that same list. getView
 * reuses the ViewHolder stored as each row's tag, so child views are looked up only once per
 * inflated row. Thumbnails load through the inherited mRequestManager, with one drawable serving
 * as both placeholder and error image.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;

public class LaobaiSearchResultAdapter extends BaseSearchResultAdapter implements View.OnClickListener {


    /**
     * Caches the four child views of one inflated row. Its accessors are static and take the
     * holder as an argument, so the instance-style calls in getView still resolve to these static
     * methods.
     */
    public static class ViewHolder {
        private TextView mTextName;
        private ImageView mImageItem;
        private TextView mTextPrice;
        private TextView mTextSalse;

        public static ImageView getImageItem(ViewHolder viewHolder) {
            return viewHolder.mImageItem;
        }

        public static TextView getTextName(ViewHolder viewHolder) {
            return viewHolder.mTextName;
        }

        public static TextView getTextPrice(ViewHolder viewHolder) {
            return viewHolder.mTextPrice;
        }

        public static TextView getTextSalse(ViewHolder viewHolder) {
            return viewHolder.mTextSalse;
        }

        public static void setImageItem(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.mImageItem = imageView;
        }

        public static void setTextName(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextName = textView;
        }

        public static void setTextPrice(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextPrice = textView;
        }

        public static void setTextSalse(ViewHolder viewHolder, TextView textView) {
            viewHolder.mTextSalse = textView;
        }
    }

    /**
     * Starts empty and changes only through update, so getCount returns 0 until the first update.
     */
    private List<Knowledge> mData = new ArrayList<>();

    public LaobaiSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (this.mData != null) {
            return this.mData.size();
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        View view;
        // convertView is null when the list has no recycled row to offer; the new holder is filled
        // from the inflated layout and set as the tag, so the else branch can recover it later.
        if (convertView == null) {
            mHolder = new ViewHolder();
            view = createView(R.layout.laobai_search_item, parent);
            mHolder.setImageItem(mHolder, (ImageView) view.findViewById(R.id.product_item_thumbs));
            mHolder.setTextName(mHolder, (TextView) view.findViewById(R.id.product_item_names));
            mHolder.setTextPrice(mHolder, (TextView) view.findViewById(R.id.product_item_price));
            mHolder.setTextSalse(mHolder, (TextView) view.findViewById(R.id.product_item_salse));
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // getItem indexes the list directly, so position must lie between 0 and getCount() - 1.
        Knowledge knowledge = (Knowledge) getItem(position);
        if (knowledge != null) {
            mHolder.getTextName(mHolder).setText(highlightKeyWord(knowledge.getName(), getKeyWord()));
            // A null total sale count is shown as 0; a count of 12 is shown as "销量 12".
            mHolder.getTextSalse(mHolder).setText("销量 " + ((knowledge.getTotalSaleCount() != null) ? knowledge.getTotalSaleCount().intValue() : 0));
            RequestManager requestManager = this.mRequestManager;
            ImageView imageView = mHolder.getImageItem(mHolder);
            String imgsrc = knowledge.getImg_src();
            int drawable = R.drawable.informationpicature;
            ImageLoader.loadImageWithPlaceAndErrorCrop(requestManager, imageView, imgsrc, drawable, drawable);
            // Both prices are parsed from strings; a null or non-numeric value throws, is logged,
            // and clears the price text.
            try {
                double promotionPrice = Double.valueOf(knowledge.getPromotion_price()).doubleValue();
                double mobilePrice = Double.valueOf(knowledge.getMobile_price()).doubleValue();
                // A promotion price of -1 shows the mobile price; otherwise the lower of the two is shown
                if (promotionPrice == -1.0D) {
                    mHolder.getTextPrice(mHolder).setText("￥ " + knowledge.getMobile_price());
                } else if (promotionPrice > 0.0D && promotionPrice <= mobilePrice) {
                    // With promotion "8.5" and mobile "10", 8.5 <= 10, so "￥ 8.5" is shown; the
                    // original string is displayed, not the parsed double.
                    mHolder.getTextPrice(mHolder).setText("￥ " + knowledge.getPromotion_price());
                } else if (promotionPrice > 0.0D && promotionPrice > mobilePrice) {
                    // With promotion "12" and mobile "10", the lower mobile price is shown as "￥
                    // 10".
                    mHolder.getTextPrice(mHolder).setText("￥ " + knowledge.getMobile_price());
                }
            } catch (Exception e) {
                e.printStackTrace();
                mHolder.getTextPrice(mHolder).setText("");
            }
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }

    }

    @Override
    public void update(List<Knowledge> list, boolean isPage) {
        // true clears the current rows before adding, so the new list replaces the results; false
        // appends after the existing rows. A null list adds nothing but still triggers a redraw.
        if (isPage) {
            this.mData.clear();
        }
        if (list != null) {
            this.mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {
        if (this.mData != null) {
            return this.mData.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
