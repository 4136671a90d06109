/*
 * Renders one tab button from four inflated children: a title, a color-changing icon, a number
 * view and an image badge. onFinishInflate looks these children up, so it must run before any
 * other method, and it starts the number view hidden. setSelected records the selection and
 * redraws the title and icon from it. update() reapplies that stored state, so icon ids set
 * through setTabIcon appear only on the next setSelected or update call. The tab and action names
 * are plain strings kept for callers.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;

public class TabView extends LinearLayout {
    private TextView mTextTitle;
    private ImageView mIvBadge;

    private ChangeColorIconView mImageIcon;

    private TextView mTextNum;

    private int mSelectIcon, mNormalIcon;

    /**
     * Holds the last selection so update() can redraw after the icons or text colors change.
     */
    private boolean isSelected = false;

    private String actionName = "";

    private String displayName = "";

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children are found by id, so the inflated layout must contain all four ids; otherwise
        // the fields stay null and later calls throw.
        mTextTitle = (TextView) findViewById(R.id.tab_button_text);
        mImageIcon = (ChangeColorIconView) findViewById(R.id.tab_button_image);
        mTextNum = (TextView) findViewById(R.id.tab_msg_num);
        mIvBadge = (ImageView) findViewById(R.id.tab_msg_badge);
        mTextNum.setVisibility(GONE);
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
        mTextTitle.setSelected(selected);
        // Reads the title color after its selected flag is set, so a ColorStateList yields the
        // matching state color; an unselected tab gets a transparent tint and zero icon alpha.
        int color = mTextTitle.getCurrentTextColor();
        color = selected ? color : 0x00000000;
        mImageIcon.setIconColor(color);
        mImageIcon.setIcon(selected ? this.mSelectIcon : this.mNormalIcon);
        mImageIcon.setIconAlpha(selected ? 1.0f : 0.0f);
    }

    public void update() {
        setSelected(isSelected);
    }

    /**
     * Only stores the resource ids; nothing is drawn until setSelected or update runs.
     */
    public void setTabIcon(int NormalIcon, int SelectIcon) {
        this.mNormalIcon = NormalIcon;
        this.mSelectIcon = SelectIcon;
    }

    public void setTabIconOnline(RequestManager glide, String url, int loadIcon) {
        // Picks the GIF loader by a case-sensitive ".gif" suffix, so ".GIF" goes through the plain
        // image loader; a null url throws here.
        if (url.endsWith(".gif")) {
            ImageLoader.loadGif(glide, mImageIcon, url, loadIcon);
        } else {
            ImageLoader.loadImageGlide(glide, mImageIcon, url, loadIcon);
        }
    }

    /**
     * Values are pixels truncated to int, e.g. 23.9f becomes 23; layout params are created when
     * the icon has none yet.
     */
    public void setTabIconSize(float formIcon, float toIcon) {
        ViewGroup.LayoutParams para;
        para = mImageIcon.getLayoutParams();
        if (para == null) {
            para = new ViewGroup.LayoutParams((int) formIcon, (int) toIcon);
        } else {
            para.width = (int) formIcon;
            para.height = (int) toIcon;
        }
        mImageIcon.setLayoutParams(para);
    }

    private void updateTextNumSize(int formIcon, int toIcon) {
        ViewGroup.LayoutParams para;
        para = mTextNum.getLayoutParams();
        // Arguments are dp, converted to pixels with the module's app context, so 10 becomes 10
        // times the screen density.
        int width = CommAppUtils.dip2px(ModuleZhebAppInit.getContext(), formIcon);
        int height = CommAppUtils.dip2px(ModuleZhebAppInit.getContext(), toIcon);
        if (para == null) {
            para = new ViewGroup.LayoutParams(width, height);
        } else {
            para.width = width;
            para.height = height;
        }
        mTextNum.setLayoutParams(para);
    }

    public void setTabBadge(RequestManager glide, String url) {
        mIvBadge.setVisibility(VISIBLE);
        ImageLoader.loadBadge(glide, mIvBadge, url);
    }

    public void hideTabBadge() {
        mIvBadge.setVisibility(GONE);
    }

    public void setTextColor(ColorStateList color) {
        mTextTitle.setTextColor(color);
    }

    public ChangeColorIconView getImageIcon() {
        return mImageIcon;
    }

    public void setTabName(String name) {
        displayName = name;
        mTextTitle.setText(name);
    }

    public String getTabName() {
        return displayName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getActionName() {
        return actionName;
    }

    /**
     * Shows (visible=true) or hides as invisible (visible=false) the number view,
     * only when it holds a non-empty, non-zero value.
     *
     * @param visible
     */
    public void updateTextVisible(boolean visible) {
        // Trims before the check, so " 0 " counts as zero; on empty or zero text the visibility is
        // left as it was.
        String _num = mTextNum.getText().toString().trim();
        if (!TextUtils.isEmpty(_num) && !"0".equals(_num)) {
            mTextNum.setVisibility(visible ? VISIBLE : INVISIBLE);
            if (TextUtils.isEmpty(_num)) {
                updateTextNumSize(9, 9);
            } else {
                updateTextNumSize(10, 10);
            }
        }
    }

    /**
     * With empty text, later updateTextVisible calls no longer change the view's visibility.
     */
    public void cleartTextNum() {
        mTextNum.setText("");
    }

    public void updateTextNum(int num) {
        int number = num;
        // Zero removes the view from layout (GONE); any other value, negatives included, shows it
        // as an empty 10dp square dot, since the count itself is not written.
        if (number == 0) {
            mTextNum.setVisibility(GONE);
        } else {
            mTextNum.setText("");
            mTextNum.setVisibility(VISIBLE);
            updateTextNumSize(10, 10);
        }

    }

}
