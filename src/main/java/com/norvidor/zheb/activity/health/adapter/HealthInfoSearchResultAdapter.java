/*
 * Shows health-information search results as article rows: a thumbnail, the title with the search
 * keyword highlighted, and the posting date. Results arrive through update, which either appends a
 * page or first clears the old results, then notifies the list view. Row views are reused through
 * a ViewHolder whose fields are reached only through static accessor pairs. updateCollected flips
 * the favourite flag of the first result with a given sub id and does not notify the view.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.zheb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HealthInfoSearchResultAdapter extends BaseSearchResultAdapter
        implements View.OnClickListener {

    /**
     * The fields are private and are set and read only through the static getters and setters
     * below, each of which takes the holder as its first argument.
     */
    public static class ViewHolder {
        private ImageView mImageItem;
        private TextView mTextName;
        private TextView mTextRdad;
        private TextView mTextTimer;
        private TextView mWebInfoContext;
        private TextView mTextAdvert;

        public static ImageView getImageItem(ViewHolder holder) {
            return holder.mImageItem;
        }

        public static void setImageItem(ViewHolder holder, ImageView itemImageItem) {
            holder.mImageItem = itemImageItem;
        }

        public static TextView getTextName(ViewHolder holder) {
            return holder.mTextName;
        }

        public static void setTextName(ViewHolder holder, TextView itemTextName) {
            holder.mTextName = itemTextName;
        }

        public static TextView getTextRdad(ViewHolder holder) {
            return holder.mTextRdad;
        }

        public static void setTextRdad(ViewHolder holder, TextView itemTextRdad) {
            holder.mTextRdad = itemTextRdad;
        }

        public static TextView getTextTimer(ViewHolder holder) {
            return holder.mTextTimer;
        }

        public static void setTextTimer(ViewHolder holder, TextView itemTextTimer) {
            holder.mTextTimer = itemTextTimer;
        }

        public static TextView getWebInfoContext(ViewHolder holder) {
            return holder.mWebInfoContext;
        }

        public static void setWebInfoContext(ViewHolder holder, TextView itemWebInfoContext) {
            holder.mWebInfoContext = itemWebInfoContext;
        }

        public static TextView getTextAdvert(ViewHolder holder) {
            return holder.mTextAdvert;
        }

        public static void setTextAdvert(ViewHolder holder, TextView itemTextAdvert) {
            holder.mTextAdvert = itemTextAdvert;
        }

    }

    /**
     * Starts empty and is only changed in place, so the null branches in getCount and getItem are
     * not reached.
     */
    private List<Knowledge> mData = new ArrayList<Knowledge>();

    public HealthInfoSearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createView(R.layout.my_collect_message_item, parent);
            ViewHolder.setImageItem(holder, (ImageView) convertView.findViewById(R.id.my_collect_item_thumbs));
            ViewHolder.setTextName(holder, (TextView) convertView.findViewById(R.id.my_collect_item_names));
            ViewHolder.setTextRdad(holder, (TextView) convertView.findViewById(R.id.my_collect_read));
            ViewHolder.setTextTimer(holder, (TextView) convertView.findViewById(R.id.my_collect_timer));
            ViewHolder.setWebInfoContext(holder, (TextView) convertView.findViewById(R.id.my_collect_infocontextweb));
            ViewHolder.setTextAdvert(holder, (TextView) convertView.findViewById(R.id.my_collect_advert));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Knowledge knowledge = getItem(position);
        // These visibilities are reset on every bind, before the null check, so recycled rows
        // behave the same; INVISIBLE keeps the read and advert views' layout space, while GONE
        // removes the web-info view's space.
        ViewHolder.getWebInfoContext(holder).setVisibility(View.GONE);
        ViewHolder.getTextRdad(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getTextAdvert(holder).setVisibility(View.INVISIBLE);
        if (knowledge != null) {
            ViewHolder.getTextName(holder).setText(highlightKeyWord(knowledge.getName(), getKeyWord()));
            ViewHolder.getTextTimer(holder).setVisibility(View.VISIBLE);
            // TimeUtil.getDateYmd formats the post time as a year-month-day string.
            ViewHolder.getTextTimer(holder).setText(TimeUtil.getDateYmd(knowledge.getPosttime()));
            // Loads the thumbnail through the adapter's request manager with a fixed placeholder;
            // getDefaultImage is always called with 1 here, so the error image is always the first
            // convalescence drawable.
            ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, ViewHolder.getImageItem(holder),
                    knowledge.getImg_src(), R.drawable.informationpicature,
                    getDefaultImage(1));

        }
        return convertView;
    }


    // 获取默认图片
    private int getDefaultImage(int type) {
        // Falls back to the fifth drawable; types 1 to 4 each pick their own, and -1 or any other
        // value keeps the fallback. For example, type 2 returns the second image and type 7 the
        // fifth.
        int value = R.drawable.convalescence_five;
        switch (type) {
            case 1:
                value = R.drawable.convalescence_one;
                break;
            case 2:
                value = R.drawable.convalescence_two;
                break;
            case 4:
                value = R.drawable.convalescence_four;
                break;
            case 3:
                value = R.drawable.convalescence_three;
                break;
            case -1:
                value = R.drawable.convalescence_five;
                break;
            default:
                break;
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * With isClear true the previous results are dropped before adding, and a null list then
     * leaves the adapter empty; notification is sent every time.
     */
    @Override
    public void update(List<Knowledge> inList, boolean isClear) {
        if (isClear) {
            mData.clear();
        }
        if (inList != null) {
            mData.addAll(inList);
        }
        notifyDataSetChanged();
    }

    @Override
    public Knowledge getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    /**
     * Flips the favourite flag on the first item whose sub_id equals the argument, then stops.
     * Items with a null sub_id are skipped, and with no match nothing changes. For example,
     * isFavorite 0 becomes 1, and any non-zero value becomes 0. The list view is not notified, so
     * a visible change needs a separate refresh.
     */
    public void updateCollected(String sub_id) {
        for (int i = 0; i < mData.size(); i++) {
            Knowledge knowledge = mData.get(i);
            if (knowledge.getSub_id() != null && Objects.equals(knowledge.getSub_id(), sub_id)) {
                knowledge.setIsFavorite(knowledge.getIsFavorite() == 0 ? 1 : 0);
                break;
            }
        }
    }
}
