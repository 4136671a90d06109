/*
 * Shows a styled tip bubble that can be placed at given coordinates. setShowPosition reads the
 * background layout's width and moves the window with top-left gravity. Tapping the tip text
 * closes it. The views come from initUI, so the setters and setShowPosition need it to have run.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ViewUtils;

public class FamilyCircleTipsDialog extends YiBaoDialog {

    private TextView mTvTips;
    private View mLayout;

    public FamilyCircleTipsDialog(Context context) {
        super(context, R.layout.dialog_family_circle_tips, com.norvidor.base_ui.R.style.dialog_family_circle_tips);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mLayout = findViewById(R.id.layout_tip_back);
        mTvTips = (TextView) findViewById(R.id.tv_family_circle_tips);
        // Only the tip text is clickable, and a tap on it dismisses the dialog.
        mTvTips.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    public void setTextTips(String text) {
        mTvTips.setText(text);
    }

    public void setBackground(int resId) {
        mLayout.setBackgroundResource(resId);
    }

    /**
     * Width of the background layout as measured by the latest setShowPosition call.
     */
    int mWidth;

    public void setShowPosition(int x, int y) {
        mWidth = ViewUtils.getViewWidth(mLayout);
        Window window = getWindow();
        WindowManager.LayoutParams layoutPrams = window.getAttributes();
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner instead of from the
        // centre.
        layoutPrams.gravity = Gravity.LEFT | Gravity.TOP;
        // Subtracting the width puts the layout's right edge at x. For example, x 600 with a width
        // of 200 gives a left offset of 400.
        layoutPrams.x = x - mWidth;
        // Moves the window up by the status bar height. For example, y 300 with a 60 px bar
        // becomes 240.
        layoutPrams.y = y - ViewUtils.getStatusBarHeight(mContext);

        window.setAttributes(layoutPrams);
    }
}
