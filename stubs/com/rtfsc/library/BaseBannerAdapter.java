/*
 * Stand-in for com.rtfsc:verticalbannerview (BaseBannerAdapter), which no reachable registry
 * serves: the items a VerticalBannerView cycles through, and how one item's view is made and
 * filled.
 */
package com.rtfsc.library;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private List<T> mDatas;
    private OnDataChangedListener mListener;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
    }

    public BaseBannerAdapter(T[] datas) {
        mDatas = new ArrayList<>(java.util.Arrays.asList(datas));
    }

    /** Replaces the items; the banner starts again from the first. */
    public void setData(List<T> datas) {
        mDatas = datas != null ? datas : new ArrayList<>();
        if (mListener != null) mListener.onChanged();
    }

    public int getCount() {
        return mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    void setOnDataChangedListener(OnDataChangedListener listener) {
        mListener = listener;
    }

    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
