/*
 * Binds Knowledge search results to shop rows that show a keyword-highlighted store name, a store
 * icon and a store cover image. Rows come from an internal list that update replaces or extends,
 * followed by a redraw. getView recycles rows through a ViewHolder kept in the view tag. Both
 * images load through the inherited mRequestManager, each with its own placeholder and error
 * drawable.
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

public class LaobaiSearchShopResultAdapter extends BaseSearchResultAdapter {


    /**
     * Looks up its three child views once, in the constructor, so it must be built from a view
     * inflated from laobai_search_shop_item.
     */
    public static class ViewHolder {
        private ImageView mIvShopLogo;
        private TextView mTvShopName;
        private ImageView mIvShopAd;

        public ViewHolder(View view) {
            mIvShopLogo = view.findViewById(R.id.iv_shop_logo);
            mTvShopName = view.findViewById(R.id.tv_shop_name);
            mIvShopAd = view.findViewById(R.id.iv_shop_ad);
        }

        public static ImageView getIvShopAd(ViewHolder holder) {
            return holder.mIvShopAd;
        }

        public static ImageView getIvShopLogo(ViewHolder holder) {
            return holder.mIvShopLogo;
        }

        public static TextView getTvShopName(ViewHolder holder) {
            return holder.mTvShopName;
        }
    }

    private List<Knowledge> mKnowledges = new ArrayList<>();

    public LaobaiSearchShopResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return mKnowledges.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Only a freshly inflated row gets a new holder; a recycled row already carries the holder
        // that was set as its tag here.
        if (convertView == null) {
            convertView = createView(R.layout.laobai_search_shop_item, parent);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // getItem reads the list without a bounds check, so position must be below getCount().
        Knowledge item = getItem(position);
        // The base-class keyword is highlighted again on every bind, so a changed keyword shows on
        // the next redraw.
        holder.getTvShopName(holder).setText(highlightKeyWord(item.getStore_name(), getKeyWord()));
        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, holder.getIvShopLogo(holder), item.getStore_icon(), R.drawable.informationpicature, R.drawable.informationpicature);
        ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, holder.getIvShopAd(holder), item.getStore_cover(), R.drawable.weight_default_picture, R.drawable.weight_default_picture);
        return convertView;
    }

    @Override
    public void update(List<Knowledge> list, boolean isPage) {
        // true clears the old rows before adding, and false appends; a null list adds nothing but
        // still notifies the view.
        if (isPage) {
            mKnowledges.clear();
        }
        if (list != null) {
            mKnowledges.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {
        return mKnowledges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
