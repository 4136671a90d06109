/*
 * Pages a fixed array of prebuilt views in a ViewPager. Instantiating a page adds its view to the
 * container and returns that view as the page key, and destroying the page removes the view again.
 * isViewFromObject compares by identity, which matches because the key is the view itself. The
 * array must not be null, since getCount reads its length.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class GlobalSearchPageAdapter extends PagerAdapter implements android.view.View.OnClickListener {

    private View[] mPageView;

    public GlobalSearchPageAdapter(Context context,View[] views) {
        super();
        mPageView = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing each destroyed page lets the same view be added again later; Android's addView
        // rejects a view that still has a parent.
        if (object != null) {
            container.removeView(((View) object));
        }
    }

    @Override
    public int getCount() {
        return mPageView.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mPageView[position];
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onClick(View v) {

    }
}
