package com.norvidor.zheb.activity.family.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.R;

import java.util.List;

/**
 * The family circle's introduction pages (shown while the user has no family): the given pages,
 * the first a copy of the last and the last a copy of the first so the pager can loop; each page's
 * picture (iv_no) is images[i] of the real page it shows.
 */
public class NoFamilyVpAdapter extends PagerAdapter {

    private final RequestManager mRequestManager;
    private final List<View> mViews;
    private final int[] mImages;

    public NoFamilyVpAdapter(RequestManager requestManager, List<View> views, int[] images) {
        mRequestManager = requestManager;
        mViews = views;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * The picture of the page at position: the copies at both ends show the real page they copy.
     */
    int imageIndex(int position) {
        int real = mViews.size() - 2;
        if (position == 0) {
            return real - 1;
        } else if (position == mViews.size() - 1) {
            return 0;
        }
        return position - 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        ImageView image = view.findViewById(R.id.iv_no);
        int index = imageIndex(position);
        if (image != null && mImages != null && index >= 0 && index < mImages.length) {
            ImageLoader.loadImageGlide(mRequestManager, image, mImages[index]);
        }
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
