/*
 * Holds the cover, title and URL for a video card that CardVideoView binds. The click action is
 * whatever listener the caller assigns to the public mOnClick field; while that field is null, the
 * view attaches no listener.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVideoView;

public class VideoCard extends ICardViewModel<CardVideoView> {
    private String mCover;
    private String mTitle;
    private String mUrl;
    public View.OnClickListener mOnClick;


    public VideoCard(String cover, String title, String url) {
        mCover = cover;
        mTitle = title;
        mUrl = url;
    }


    public String getCover() {
        return mCover;
    }

    @Override
    public int getId() {
        return R.id.video_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_video_layout;
    }


    public String getTitle() {
        return mTitle;
    }

    @Override
    public int typeId() {
        // Type id 1002, distinct from the other card models.
        return 1002;
    }
}
