/*
 * Provides the shared base for device-specific measurement header handlers. It binds the common
 * header views, routes the reminder, video and add-family clicks to an OnHeadClickListener, and
 * keeps the left and right cover images on the family strip in step with scrolling and item count.
 * Subclasses supply the last-result view id, render results, query the last record and apply their
 * own style. The constructor needs the RecyclerView's adapter to be set already, and
 * showLastMeasureView must run before updateFamilyListLayout, because it fills the view fields
 * that method uses.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.family.adapter.MeasureFamilyAdapter;
import com.norvidor.zheb.utils.ViewUtils;

import org.json.JSONObject;

public abstract class MeasureHeaderHandlerStrategy implements View.OnClickListener{
    protected Context mContext;
    // 最近一次测量的结果
    protected View mLastMeasureResultView;
    protected ImageView mLeftCover;
    protected ImageView mRightCover;
    protected View mLayoutFamily;
    protected View mLayoutAdd;
    protected ImageView mIvAddFamily;
    protected View mViewRemindSetting;
    protected TextView mTvRemindSetting;
    protected ImageView mIvRemind;
    protected View mViewPlayVideo;
    protected ImageView mIvPlayVideo;
    protected TextView mTvPlayVideo;
    protected RecyclerView mRecyclerView;
    protected FamilyExtra mFamilyExtra;
    protected MeasureFamilyAdapter mMeasureFamilyAdapter;
    protected OnHeadClickListener mOnClickListener;

    public MeasureHeaderHandlerStrategy(Context context,  RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        // The cast requires the adapter to be a MeasureFamilyAdapter, and it is captured once, at
        // construction.
        mMeasureFamilyAdapter = (MeasureFamilyAdapter) recyclerView.getAdapter();
    }

    /**
     * Called with null and "-1" on every showLastMeasureView to put the view into its initial
     * empty state.
     */
    public abstract void showLastMeasureResult(Object r, String time);
    public abstract int getLastMeasureViewId();
    public abstract void queryLastRecord();
    public abstract void initMeasureTypeStyle(View v);

    /**
     * All view fields stay null until this runs, and it runs from showLastMeasureView.
     */
    private void initUI(View v) {
        mLeftCover = v.findViewById(R.id.iv_left_cover);
        mRightCover = v.findViewById(R.id.iv_right_cover);
        mLayoutFamily = v.findViewById(R.id.layout_family_list);
        mLayoutAdd = v.findViewById(R.id.layout_add_root);
        mIvAddFamily = v.findViewById(R.id.iv_add_family_avatar);
        mViewRemindSetting =v.findViewById(R.id.view_remind_setting);
        mTvRemindSetting = v.findViewById(R.id.tv_reminder_setting);
        mIvRemind = v.findViewById(R.id.iv_remind);
        mViewPlayVideo = v.findViewById(R.id.view_play_video);
        mIvPlayVideo = v.findViewById(R.id.iv_play_video);
        mTvPlayVideo = v.findViewById(R.id.tv_play_video);

        mViewRemindSetting.setOnClickListener(this);
        mViewPlayVideo.setOnClickListener(this);
        mIvAddFamily.setOnClickListener(this);



        // The video entry is hidden when EcardListHelper.isDatangHeNan is true for the default
        // card.
        if (EcardListHelper.isDatangHeNan(EcardListHelper.getInstance()
                .getDefaultCard())) {
            mViewPlayVideo.setVisibility(View.GONE);
        } else {
            mViewPlayVideo.setVisibility(View.VISIBLE);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // getChildAt(0) is the first laid-out child. If it sits at or right of the left
            // padding, the strip is at its start: the left cover hides and the right cover shows
            // only for more than 4 items. The second check can override this. When the last
            // child's right edge fits inside the padded width and the strip has moved off its
            // start, it is at its end, so the right cover hides. For example, 6 items scrolled
            // fully right give left visible and right gone; with 4 or fewer items both covers stay
            // gone.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                View firstChildView = recyclerView.getChildAt(0);
                if (firstChildView == null) {
                    return;
                }
                int firstChildLeft = firstChildView.getLeft();
                int firstChildLeftPadding = recyclerView.getPaddingLeft();

                if (firstChildLeft >= firstChildLeftPadding) {
                    mLeftCover.setVisibility(View.GONE);
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mRightCover.setVisibility(View.VISIBLE);
                    } else {
                        mRightCover.setVisibility(View.GONE);
                    }
                } else {
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mLeftCover.setVisibility(View.VISIBLE);
                    } else {
                        mLeftCover.setVisibility(View.GONE);
                    }
                }

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View lastChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (lastChildView == null) {
                    return;
                }
                int lastChildRight = lastChildView.getRight();
                int recyclerRight = recyclerView.getWidth() - recyclerView.getPaddingRight();

                if (lastChildRight <= recyclerRight && firstChildLeft < firstChildLeftPadding) {
                    mRightCover.setVisibility(View.GONE);
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mLeftCover.setVisibility(View.VISIBLE);
                    } else {
                        mLeftCover.setVisibility(View.GONE);
                    }
                } else {
                    if (recyclerView.getAdapter().getItemCount() > 4) {
                        mRightCover.setVisibility(View.VISIBLE);
                    } else {
                        mRightCover.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Requests are forwarded only when the context is one of the two base activity types; for any
     * other context they are dropped without notice.
     */
    public void addRequest(BaseHttpRequest request, JSONObject payload) {
        if (mContext != null) {
            if (mContext instanceof YiBaoBaseActivity) {
                ((YiBaoBaseActivity) mContext).addRequest(request, payload);
            } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                ((YiBaoBaseAutoSizeActivity) mContext).addRequest(request, payload);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnClickListener == null)
            return;
        // Compares by reference against the views bound in initUI.
        if (v == mViewRemindSetting) {
            mOnClickListener.showReminderList();
        } else if (v == mViewPlayVideo) {
            mOnClickListener.showVideoPlay();
        } else if (v == mIvAddFamily) {
            mOnClickListener.addFamily();
        }
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        mFamilyExtra = familyExtra;
    }

    public void setOnClickListener(OnHeadClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }


    /**
     * Order: find the subclass's result view, bind the shared views, reset to the empty result,
     * then apply the device style.
     */
    public synchronized void showLastMeasureView(View v) {
        mLastMeasureResultView =v.findViewById(getLastMeasureViewId());
        mLastMeasureResultView.setVisibility(View.VISIBLE);
        initUI(v);
        // 初始化
        showLastMeasureResult(null, "-1");
        initMeasureTypeStyle(v);
    }

    public void onUnsteadyValue(double weight, boolean isOnlyWeight) {

    }


    public void updateFamilyListLayout() {

        // With more than 4 items, the strip is 4.5 add-button widths wide, so a partial avatar
        // shows; for example a width of 100 gives 450. Otherwise -2 (WRAP_CONTENT) lets it fit its
        // items, and the covers are hidden.
        if (mMeasureFamilyAdapter.getItemCount() > 4) {
            int w = ViewUtils.getViewWidth(mLayoutAdd);
            ViewGroup.LayoutParams params = mLayoutFamily.getLayoutParams();
            params.width = (int) (w * 4.5);
            mLayoutFamily.setLayoutParams(params);
            mLeftCover.setVisibility(View.VISIBLE);
            mRightCover.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams params = mLayoutFamily.getLayoutParams();
            params.width = -2;
            mLayoutFamily.setLayoutParams(params);
            mLeftCover.setVisibility(View.GONE);
            mRightCover.setVisibility(View.GONE);
        }
    }

    public static class ResultDesc {
        public int textColor;
        public String textDesc;

        public ResultDesc(int textColor, String textDesc) {
            this.textColor = textColor;
            this.textDesc = textDesc;
        }
    }

    /**
     * Implemented by MeasureHeaderContent, which registers itself through setOnClickListener.
     */
    public interface OnHeadClickListener {
        void showReminderList();

        void showVideoPlay();

        void addFamily();
    }
}
