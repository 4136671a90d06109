/*
 * Shows one-time tip dialogs anchored under a view, with each tip recorded in preferences after it
 * is shown so it does not appear again. Both public show methods post a runnable so the anchor
 * view's screen position and size are read once the view has been laid out. They then hand the
 * position, text, dismiss listener and background choice to showFamilyCircleDialog, which reuses
 * one lazily created dialog. setParentView must be called before a posted tip runs, because
 * showFamilyCircleDialog checks that view's visibility before placing the dialog.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.dialog.FamilyCircleTipsDialog;
import com.norvidor.zheb.utils.ViewUtils;

public class FamilyCircleTipsContent {

    /**
     * Preference keys; once a key is stored as true, the matching show method returns at once and
     * that tip never appears again.
     */
    private static final String HAS_SHOW_BAR_TIPS = "has_show_bar_tips";
    private static final String HAS_SHOW_FIRST_ITEM = "has_show_first_item";

    private View mParentView;
    private Context mContext;
    /**
     * One dialog, created on first use and shared by both tips, so isShow reflects whichever tip
     * was shown last.
     */
    private FamilyCircleTipsDialog dialog;
    private boolean mIsShowRightTips = false;
    private View mFirstTiemView;

    public FamilyCircleTipsContent(Context context) {
        this.mContext = context;
    }

    /**
     * The dialog is shown before its background, text and position are set; a listener is only
     * attached when non-null, and isHighlight picks between the two prompt backgrounds.
     */
    private void showFamilyCircleDialog(int x, int y, String content, DialogInterface.OnDismissListener onDismissListener, boolean isHighlight) {
        if (dialog == null) {
            dialog = new FamilyCircleTipsDialog(mContext);
        }
        dialog.show();
        if (onDismissListener != null)
            dialog.setOnDismissListener(onDismissListener);

        if (isHighlight) {
            dialog.setBackground(R.drawable.home_prompt_b);
        } else {
            dialog.setBackground(R.drawable.home_prompt_a);
        }
        dialog.setTextTips(content);
        // The parent view may have been hidden while the runnable was queued; in that case the
        // dialog is dismissed instead of positioned.
        if (mParentView.isShown()) {
            dialog.setShowPosition(x, y);
        } else {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isShowRightTips() {
        return mIsShowRightTips;
    }

    public void setFirstItemView(View firstItemView) {
        this.mFirstTiemView = firstItemView;
    }

    public void setParentView(View parentView) {
        this.mParentView = parentView;
    }

    public void setShowRightTips(boolean showRightTips) {
        this.mIsShowRightTips = showRightTips;
    }

    /**
     * Does nothing until setFirstItemView has stored an anchor view.
     */
    public void showFirstItemEditTips(ListView listView, final DialogInterface.OnDismissListener onDismissListener) {
        if (mFirstTiemView == null) {
            return;
        }
        showFirstItemEditTips(listView, mFirstTiemView, onDismissListener);
    }

    public void showRightBarTips(final View view, final DialogInterface.OnDismissListener onDismissListener) {
        if (PreferenceUtils.getBoolean(mContext, HAS_SHOW_BAR_TIPS, false))
            return;
        // The flag is set before the runnable is posted, so isShowRightTips is already true while
        // the tip is still pending.
        mIsShowRightTips = true;
        view.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int viewH = ViewUtils.getViewHeight(view);
                int viewW = ViewUtils.getViewWidth(view);
                int statusBarHeight = ViewUtils.getStatusBarHeight(mContext);
                // For example, an anchor at screen x 100 with width 40 gives x = 100 + 20 + 25 =
                // 145; y is the anchor's bottom edge plus the status bar height, minus 23.
                showFamilyCircleDialog(location[0] + viewW/2 + 25
                        , location[1] + viewH + statusBarHeight - 23, "您的家人都在这儿", onDismissListener, false);
                // Stored after the show call, so the tip counts as shown even when it was
                // dismissed at once because the parent view was hidden.
                PreferenceUtils.putBoolean(mContext, HAS_SHOW_BAR_TIPS, true);
            }
        });
    }


    public void showFirstItemEditTips(final ListView listView, final View view, final DialogInterface.OnDismissListener onDismissListener) {
        if (PreferenceUtils.getBoolean(mContext, HAS_SHOW_FIRST_ITEM, false))
            return;
        // Delayed 300 ms on the list view's queue; the tip is centred horizontally on the item, 20
        // px above its bottom edge, and uses the highlighted background.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                int viewH = ViewUtils.getViewHeight(view);
                int viewW = ViewUtils.getViewWidth(view);
                showFamilyCircleDialog(location[0] + viewW/2
                        , location[1] + viewH - 20, "家庭圈已开启,赶紧与家人互动吧", onDismissListener, true);
                PreferenceUtils.putBoolean(mContext, HAS_SHOW_FIRST_ITEM, true);

            }
        }, 300);
    }

}
