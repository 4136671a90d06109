package com.norvidor.zheb.activity.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.CustomerTabName;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.FamilyCircleActivity;
import com.norvidor.zheb.view.TabView;

/**
 * The bottom tab bar of the main screen (main_bottom_layout): five TabViews, one selected at a
 * time. A tap on a tab asks the TabSelectListener with the tapped and the current index; the
 * centre (family circle) tab opens the family circle instead.
 */
public class TabPageIndicator implements View.OnClickListener {

    public interface TabSelectListener {
        /**
         * @return true when the listener has handled the switch
         */
        boolean onTabSelect(int index, int lastIndex);
    }

    private static final int[] TAB_IDS = {
            R.id.main_tabview_first,
            R.id.main_tabview_second,
            R.id.main_tabview_third,
            R.id.main_tabview_forth,
            R.id.main_tabview_five,
    };

    private static final int TAB_FAMILY_CIRCLE = 2;

    private final View mRootView;
    private final TabView[] mTabViews = new TabView[TAB_IDS.length];
    private int mSelection = -1;
    private TabSelectListener mTabSelectListener;

    public TabPageIndicator(Activity activity) {
        mRootView = activity.findViewById(R.id.main_bottom_layout);
        for (int i = 0; i < TAB_IDS.length; i++) {
            mTabViews[i] = (TabView) activity.findViewById(TAB_IDS[i]);
            if (mTabViews[i] != null) {
                mTabViews[i].setTag(i);
                mTabViews[i].setOnClickListener(this);
            }
        }
        updateTabTheme();
    }

    public View getRootView() {
        return mRootView;
    }

    public void setTabSelectListener(TabSelectListener listener) {
        mTabSelectListener = listener;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (index == TAB_FAMILY_CIRCLE) {
            // The centre tab has no page of its own: it opens the family circle.
            v.getContext().startActivity(new Intent(v.getContext(), FamilyCircleActivity.class));
            return;
        }
        if (mTabSelectListener != null) {
            mTabSelectListener.onTabSelect(index, mSelection);
        } else {
            setSelection(index);
        }
    }

    public int getSelection() {
        return mSelection;
    }

    /**
     * Marks the tab at index selected and all others not; an index out of range selects none.
     */
    public void setSelection(int index) {
        mSelection = index;
        for (int i = 0; i < mTabViews.length; i++) {
            if (mTabViews[i] != null) {
                mTabViews[i].setSelected(i == index);
            }
        }
    }

    public void setTabVisible(int index, int visibility) {
        if (index >= 0 && index < mTabViews.length && mTabViews[index] != null) {
            mTabViews[index].setVisibility(visibility);
        }
    }

    /**
     * Applies the default card's tab names, icons and text colours, then redraws the selection.
     */
    public void updateTabTheme() {
        CustomerTabName tabName = CustomerConfig.getCustomerTabName(
                EcardListHelper.getInstance().getDefaultCard());
        String[] names = {
                tabName != null && !TextUtils.isEmpty(tabName.getHome_tab()) ? tabName.getHome_tab() : "首页",
                CustomerConfig.getMyInsurePageTitle(),
                CustomerConfig.getFamilyCirlePageTitle(
                        EcardListHelper.getInstance().getDefaultCard()),
                CustomerConfig.getSpecialPageTitle(),
                tabName != null && !TextUtils.isEmpty(tabName.getMine_tab()) ? tabName.getMine_tab() : "我的",
        };
        int[][] icons = ThemeConfig.getMainTabIcons();
        for (int i = 0; i < mTabViews.length; i++) {
            TabView tabView = mTabViews[i];
            if (tabView == null) {
                continue;
            }
            tabView.setTabName(names[i]);
            if (i < icons.length) {
                tabView.setTabIcon(icons[i][0], icons[i][1]);
            }
            tabView.setTextColor(ThemeConfig.getMainTabColor());
            tabView.update();
        }
    }

    public void updateTextNum(int index, int num) {
        if (index >= 0 && index < mTabViews.length && mTabViews[index] != null) {
            mTabViews[index].updateTextNum(num);
        }
    }

    public void updateTextVisible(int index, boolean visible) {
        if (index >= 0 && index < mTabViews.length && mTabViews[index] != null) {
            mTabViews[index].updateTextVisible(visible);
        }
    }
}
