/*
 * Dropdown menu for fetal heart monitoring. It lists one of two string arrays, chosen by an
 * EcardListHelper hide flag, and pins itself to the top right just below the status and title
 * bars. A row tap dismisses and forwards the click unchanged to the listener from
 * setOnItemClickListener, which can turn the position back into text with getMenuName. A click on
 * the container or the arrow just dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.adapter.CommonChooseAdapter;
import com.norvidor.zheb.utils.ViewUtils;

public class FetalHeartMonitoMenuDialog extends YiBaoDialog {

    View mLayoutContainer;
    ListView mListView;
    View mArrowUp;
    AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Menu labels loaded in initUI. getMenuName reads from this array, so it is null until then.
     */
    String[] items;

    public FetalHeartMonitoMenuDialog(Context context) {
        super(context, R.layout.dialog_fetal_heart_menu, com.norvidor.base_ui.R.style.hkwbasedialog_transparent);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mLayoutContainer = findViewById(R.id.layout_menu);
        mListView = (ListView) findViewById(R.id.lv_menu);
        CommonChooseAdapter adapter = new CommonChooseAdapter(getContext());
        if (EcardListHelper.getInstance().isHideLaobai()) {
            items = getContext().getResources().getStringArray(com.norvidor.base_utils.R.array.menu_fetal_heart_monitor2);
        } else {
            items = getContext().getResources().getStringArray(com.norvidor.base_utils.R.array.menu_fetal_heart_monitor);
        }
        adapter.update(items);
        mListView.setAdapter(adapter);
        mLayoutContainer.setOnClickListener(this);
        mArrowUp = findViewById(R.id.iv_fetalheart_arrow_up);
        mArrowUp.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        // Menu width is the list's measured width plus 20 scaled units, for example 300 + 1.5 × 20
        // = 330. It must be set before setShowPosition, which subtracts it from x.
        mWidth = (int) (ViewUtils.getViewWidth(mListView) + ResolutionUtils.getScaleWidth() * 20f);
        // Anchors at the screen width and at the status bar height plus the title bar height.
        setShowPosition(ViewUtils.getScreenWidth(getContext()), (int) (ViewUtils.getStatusBarHeight(getContext()) + getContext().getResources().getDimension(com.norvidor.base_ui.R.dimen.titlebar_height)));
    }

    int mWidth;

    /**
     * No bounds check, so a position outside items throws ArrayIndexOutOfBoundsException.
     */
    public String getMenuName(int position) {
        return items[position];
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setShowPosition(int x, int y) {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        // place the menu so that its right edge lines up with x
        lp.x = x - mWidth;
        // Removes the status bar height again, so with the y from initUI the menu sits at the
        // title bar height; for example, 60 + 144 gives 204, then 204 - 60 = 144.
        lp.y = y - ViewUtils.getStatusBarHeight(mContext);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
    }
}
