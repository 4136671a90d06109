/*
 * Shows a list of image URLs as pages of a GalleryViewPager and builds a new UrlTouchImageView for
 * each page. Every page reports POSITION_NONE, so each notifyDataSetChanged after a removal or
 * update makes the pager rebuild its pages. setPrimaryItem tracks the current position, tells the
 * pager which image view is current, and notifies the change and delete listeners.
 */
package com.norvidor.zheb.matriximage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class MyPagerAdapter extends PagerAdapter {
    protected ArrayList<String> mListURL;
    protected final Context mContext;

    /**
     * -1 means no page has been shown yet, so the first setPrimaryItem counts as a change and
     * fires the listeners.
     */
    protected int mCurrentPosition = -1;
    public ImageDeleteOnclickListener mImageDeletelistener;
    protected OnItemChangeListener mOnItemChangeListener;

    public MyPagerAdapter(Context context, ArrayList<String> urlLists) {
        mContext = context;
        // The caller's list is stored by reference, so removePic also shortens that list and
        // obtainImageList returns the same object.
        mListURL = urlLists;
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mListURL != null ? mListURL.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlTouchImageView iv = new UrlTouchImageView(mContext);
        iv.setUrl(mListURL.get(position));
        iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(iv, 0);
        iv.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.black));
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Only a null or empty list is guarded. An index out of range throws, is caught and printed,
     * and nothing is removed or reported. On success the listener gets the new size with
     * mCurrentPosition as it stood, so removing the last of three pages reports size 2 and
     * position 2.
     */
    public void removePic(int position) {
        if (null != mListURL && mListURL.size() > 0) {
            try {
                mListURL.remove(position);
                notifyDataSetChanged();
                if (mImageDeletelistener != null) {
                    mImageDeletelistener.imagelistener(mListURL.size(), mCurrentPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setImageDeleteOnclickListener(ImageDeleteOnclickListener listener) {
        mImageDeletelistener = listener;
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.mOnItemChangeListener = onItemChangeListener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager calls this repeatedly for the same page. The current view is still refreshed,
        // because a rebuilt page carries a new image view, but the listeners fire only on a real
        // change.
        if (mCurrentPosition == position) {
            ((GalleryViewPager) container).mCurrentView = ((UrlTouchImageView) object).getImageView();
            return;
        }
        GalleryViewPager pager = (GalleryViewPager) container;
        TouchImageView oldView = pager.mCurrentView;
        mCurrentPosition = position;
        if (null != mOnItemChangeListener) {
            mOnItemChangeListener.onItemChange(position);
        }
        if (mImageDeletelistener != null) {
            mImageDeletelistener.imagelistener(mListURL.size(), mCurrentPosition);
        }
        pager.mCurrentView = ((UrlTouchImageView) object).getImageView();
    }

    public ArrayList<String> obtainImageList() {
        return mListURL;
    }

    public void update(ArrayList<String> filterUrlList) {
        mListURL = filterUrlList;
        notifyDataSetChanged();
    }

    public interface ImageDeleteOnclickListener {
        void imagelistener(int size, int position);
    }

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }
}
