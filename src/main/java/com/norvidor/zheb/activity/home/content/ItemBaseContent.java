/*
 * Base for the collapsible rows of a weight report. The constructor finds the header area, arrow,
 * expandable area and last separator, makes this object the header's click listener and starts the
 * row collapsed. openExpand and closeExpand keep the area's visibility, the arrow image and
 * mIsExpandOpened in step. Header clicks are passed on to an ItemClickListener, and subclasses
 * implement update to fill in a reading.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;

/**
 * 可展开Item的父类
 */
public abstract class ItemBaseContent extends BaseViewContent {
    private ItemClickListener mItemClickListener;

    protected View mViewItem;

    /**
     * Package-private and not set here; a subclass that uses it must assign it in its own initUI.
     */
    ImageView mWeightItemIcon;

    protected ImageView mImageArrow;//下一级

    protected View mViewExpand;

    private boolean mIsExpandOpened = false;//是否展开

    /**
     * Set by the subclass during update from the reading's band, before it picks the icon.
     */
    private boolean isNormarl;//是否正常

    private View mLastSeperatorView;

    public ItemBaseContent(Context context, ViewGroup parentView, int layoutId) {
        super(context, parentView, layoutId);

        mViewItem = findViewById(R.id.weight_item_area);
        mImageArrow = (ImageView) findViewById(R.id.weight_item_arrow);
        mViewExpand = findViewById(R.id.weight_item_expand);

        mViewItem.setOnClickListener(this);
        // The separator id comes from the base_ui resources, so each item layout must contain that
        // shared view for hideLastSeperator to work.
        mLastSeperatorView = findViewById(com.norvidor.base_ui.R.id.layout_view_last_seperator);

        // Every item therefore starts collapsed, showing the up arrow.
        closeExpand();
    }

    public void closeExpand() {
        mViewExpand.setVisibility(View.GONE);
        mImageArrow.setImageResource(R.drawable.ic_expand_up);
        mIsExpandOpened = false;
    }

    public View getClickView() {
        return mViewItem;
    }

    public void hideLastSeperator() {
        mLastSeperatorView.setVisibility(View.GONE);
    }

    public boolean isExpandOpened() {
        return mIsExpandOpened;
    }

    public boolean isNormarl() {
        return isNormarl;
    }

    /**
     * Only clicks on the header area are forwarded, and only once a listener is set; clicks before
     * that are dropped.
     */
    @Override
    public void onClick(View v) {
        if (v == mViewItem && null != mItemClickListener) {
            mItemClickListener.onItemClick(this);
        }
    }

    public void openExpand() {
        mViewExpand.setVisibility(View.VISIBLE);
        mImageArrow.setImageResource(R.drawable.ic_expand_down);
        mIsExpandOpened = true;
    }

    public void setNormarl(boolean normarl) {
        isNormarl = normarl;
    }

    public abstract void update(FamilyExtra familyExtra,Object o);

    public void setOnItemClickListener(ItemClickListener listner) {
        mItemClickListener = listner;
    }

    public interface ItemClickListener {
        void onItemClick(ItemBaseContent itemBaseContent);
    }

}
