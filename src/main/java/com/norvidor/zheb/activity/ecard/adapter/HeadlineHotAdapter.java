/*
 * Shows HeadLineEntity articles in two row layouts: a large landscape layout for entries whose
 * headline_type is TYPE_BIG, and a compact layout for every other type. The entity's headline_type
 * is used directly as the ListView view type, so the framework only passes getView a recycled row
 * of the same type, and the cast of its tag to the matching holder holds. Data enters through the
 * two updateData overloads or clear, and updateHealthInfoRead flags one article as read so its
 * title is redrawn grey. Each bind loads the thumbnail through ImageLoader with the inherited
 * mRequestManager and writes the title, time and click count.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvodor.lib.ui.widget.TextDrawableView;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeAdapter;
import com.norvidor.zheb.newarch.data.entity.HeadLineEntity;

import java.util.ArrayList;
import java.util.List;

public class HeadlineHotAdapter extends YiBaoBaseAutoSizeAdapter {

    /**
     * These values match HeadLineEntity.getHeadline_type(). Only TYPE_BIG changes the layout, so
     * TYPE_NORMAL and TYPE_VIDEO rows share the compact layout.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_BIG = 1;
    private static final int TYPE_VIDEO = 2;

    /**
     * Holds the large layout's views; the accessors are static and take the holder as their first
     * argument.
     */
    public static class BigViewHolder {

        private ImageView mImageItem;
        private TextView mTextName;
        private TextView mTextTimer;
        private TextDrawableView mTvPageViews;

        public static ImageView getImageItem(BigViewHolder bigViewHolder) {
            return bigViewHolder.mImageItem;
        }

        public static TextView getTextName(BigViewHolder bigViewHolder) {
            return bigViewHolder.mTextName;
        }

        public static TextView getTextTimer(BigViewHolder bigViewHolder) {
            return bigViewHolder.mTextTimer;
        }

        public static TextDrawableView getTvPageViews(BigViewHolder bigViewHolder) {
            return bigViewHolder.mTvPageViews;
        }

        public static void setImageItem(BigViewHolder bigViewHolder, ImageView imageItem) {
            bigViewHolder.mImageItem = imageItem;
        }

        public static void setTextName(BigViewHolder bigViewHolder, TextView textName) {
            bigViewHolder.mTextName = textName;
        }

        public static void setTextTimer(BigViewHolder bigViewHolder, TextView textTimer) {
            bigViewHolder.mTextTimer = textTimer;
        }

        public static void setTvPageViews(BigViewHolder bigViewHolder, TextDrawableView tvPageViews) {
            bigViewHolder.mTvPageViews = tvPageViews;
        }
    }

    /**
     * Holds the compact layout's views, including the brief-intro, read and advert views that
     * getView hides on each bind.
     */
    public static class NormalViewHolder {

        private ImageView mImageItem;
        private TextView mTextAdvert;
        private TextView mTextName;
        private TextView mTextRdad;
        private TextView mTextTimer;
        private TextDrawableView mTvPageViews;
        private TextView mWebInfoContext;

        public static ImageView getImageItem(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mImageItem;
        }

        public static TextView getTextAdvert(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mTextAdvert;
        }

        public static TextView getTextName(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mTextName;
        }

        public static TextView getTextRdad(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mTextRdad;
        }

        public static TextView getTextTimer(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mTextTimer;
        }

        public static TextDrawableView getTvPageViews(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mTvPageViews;
        }

        public static TextView getWebInfoContext(NormalViewHolder normalViewHolder) {
            return normalViewHolder.mWebInfoContext;
        }

        public static void setImageItem(NormalViewHolder normalViewHolder, ImageView imageItem) {
            normalViewHolder.mImageItem = imageItem;
        }

        public static void setTextAdvert(NormalViewHolder normalViewHolder, TextView textAdvert) {
            normalViewHolder.mTextAdvert = textAdvert;
        }

        public static void setTextName(NormalViewHolder normalViewHolder, TextView textName) {
            normalViewHolder.mTextName = textName;
        }

        public static void setTextRdad(NormalViewHolder normalViewHolder, TextView textRdad) {
            normalViewHolder.mTextRdad = textRdad;
        }

        public static void setTextTimer(NormalViewHolder normalViewHolder, TextView textTimer) {
            normalViewHolder.mTextTimer = textTimer;
        }

        public static void setTvPageViews(NormalViewHolder normalViewHolder, TextDrawableView tvPageViews) {
            normalViewHolder.mTvPageViews = tvPageViews;
        }

        public static void setWebInfoContext(NormalViewHolder normalViewHolder, TextView webInfoContext) {
            normalViewHolder.mWebInfoContext = webInfoContext;
        }

    }

    /**
     * Starts empty; the one-argument updateData can replace it with the caller's own list.
     */
    private List<HeadLineEntity> mData = new ArrayList<>();

    public HeadlineHotAdapter(Context context) {
        super(context);
    }

    /**
     * Empties whichever list mData currently refers to, which after the one-argument updateData is
     * the caller's list.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null != mData ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Returned unchecked, so every headline_type must lie in 0..2 to fit getViewTypeCount, as
        // ListView requires of view types.
        return mData.get(position).getHeadline_type();
    }

    @Override
    public int getViewTypeCount() {
        // Three types although only two layouts exist, so TYPE_NORMAL and TYPE_VIDEO rows still go
        // to separate recycle pools while sharing a layout.
        return 3;
    }

    @Override
    public HeadLineEntity getItem(int position) {
        return null != mData ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int type = getItemViewType(position);
        // Any type other than TYPE_BIG, including TYPE_VIDEO, uses the compact layout.
        if (type != TYPE_BIG) {
            NormalViewHolder holder = null;
            if (view == null) {
                holder = new NormalViewHolder();
                view = createView(R.layout.my_collect_message_item_autosize, parent);
                NormalViewHolder.setImageItem(holder, (ImageView) view.findViewById(R.id.my_collect_item_thumbs));
                NormalViewHolder.setTextName(holder, (TextView) view.findViewById(R.id.my_collect_item_names));
                NormalViewHolder.setTextRdad(holder, (TextView) view.findViewById(R.id.my_collect_read));
                NormalViewHolder.setWebInfoContext(holder, (TextView) view.findViewById(R.id.my_collect_infocontextweb));
                NormalViewHolder.setTextAdvert(holder, (TextView) view.findViewById(R.id.my_collect_advert));
                NormalViewHolder.setTextTimer(holder, (TextView) view.findViewById(R.id.my_collect_timer));
                NormalViewHolder.setTvPageViews(holder, (TextDrawableView) view.findViewById(R.id.tv_page_views));

                view.setTag(holder);
            } else {
                holder = (NormalViewHolder) view.getTag();
            }

            HeadLineEntity entity = getItem(position);
            // These are reset before the null check so every recycled compact row starts with the
            // brief intro collapsed (GONE) and with the read and advert views hidden but still
            // taking up space (INVISIBLE).
            NormalViewHolder.getWebInfoContext(holder).setVisibility(View.GONE);
            NormalViewHolder.getTextRdad(holder).setVisibility(View.INVISIBLE);
            NormalViewHolder.getTextAdvert(holder).setVisibility(View.INVISIBLE);
            if (entity != null) {
                // Shows the portrait placeholder while the image loads and the shared error
                // drawable if loading fails.
                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, NormalViewHolder.getImageItem(holder),
                        entity.getImg_src(), R.drawable.informationpicature,
                        com.norvidor.base_utils.R.drawable.common_error);
                NormalViewHolder.getTextName(holder).setText(entity.getArticle_title());
                NormalViewHolder.getWebInfoContext(holder).setText(entity.getBrief_intro());
                NormalViewHolder.getTextTimer(holder).setText(entity.getCreated_at());
                // Made visible on every bind, whatever the layout's own default.
                NormalViewHolder.getTvPageViews(holder).setVisibility(View.VISIBLE);
                NormalViewHolder.getTvPageViews(holder).setText(String.valueOf(entity.getClick_count()));
                // The title colour is set in both cases so a recycled row never keeps the previous
                // article's read colour.
                if (entity.isRead()) {
                    NormalViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(view.getContext(), com.norvidor.base_ui.R.color.text_gray));
                } else {
                    NormalViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(view.getContext(), com.norvidor.base_ui.R.color.text_black));
                }
            }
        } else {
            BigViewHolder holder = null;
            // convertView and view are the same here, since view was only reassigned inside the
            // null branch.
            if (convertView == null) {
                holder = new BigViewHolder();
                view = createView(R.layout.my_collect_message_item_big, parent);
                BigViewHolder.setImageItem(holder, (ImageView) view.findViewById(R.id.my_collect_item_thumbs));
                BigViewHolder.setTextName(holder, (TextView) view.findViewById(R.id.my_collect_item_names));
                BigViewHolder.setTextTimer(holder, (TextView) view.findViewById(R.id.my_collect_timer));
                BigViewHolder.setTvPageViews(holder, (TextDrawableView) view.findViewById(R.id.tv_page_views));
                view.setTag(holder);
            } else {
                holder = (BigViewHolder) view.getTag();
            }
            HeadLineEntity entity = getItem(position);
            if (entity != null) {
                // The large layout uses landscape placeholder and error images instead of the
                // compact ones.
                ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, BigViewHolder.getImageItem(holder),
                        entity.getImg_src(), R.drawable.informationpicature_landscape,
                        R.drawable.img_load_error_landscape);
                BigViewHolder.getTextName(holder).setText(entity.getArticle_title());
                BigViewHolder.getTextTimer(holder).setText(entity.getCreated_at());
                BigViewHolder.getTvPageViews(holder).setVisibility(View.VISIBLE);
                BigViewHolder.getTvPageViews(holder).setText(String.valueOf(entity.getClick_count()));
                // Read articles get a grey title and unread ones a black title; both are set for
                // the same recycling reason as in the compact branch.
                if (entity.isRead()) {
                    BigViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(view.getContext(), com.norvidor.base_ui.R.color.text_gray));
                } else {
                    BigViewHolder.getTextName(holder).setTextColor(ContextCompat.getColor(view.getContext(), com.norvidor.base_ui.R.color.text_black));
                }
            }
        }
        return view;
    }

    /**
     * With clean true the list replaces the rows, and with clean false it is appended. A null list
     * only clears (when clean is true) and refreshes. Entities are added by reference, so
     * updateHealthInfoRead marks the caller's objects.
     */
    public void updateData(List<HeadLineEntity> list, boolean clean) {
        if (clean) mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Adopts the caller's list itself instead of copying it, so later changes to that list, and
     * any clear() or two-argument updateData, act on the same list. A null list makes getCount
     * return 0.
     */
    public void updateData(List<HeadLineEntity> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public void updateHealthInfoRead(String articleId) {
        // Linear scan by article id; only the first match is marked before the loop stops, and the
        // list is refreshed even when no id matches.
        for (int i = 0; i < getCount(); i++) {
            HeadLineEntity entity = mData.get(i);
            if (entity.getArticle_id().equals(articleId)) {
                entity.setRead(true);
                break;
            }
        }
        notifyDataSetChanged();
    }

}
