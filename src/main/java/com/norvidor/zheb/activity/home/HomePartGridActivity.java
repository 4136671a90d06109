package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.home.adapter.HomePartGridAdapter;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.activity.home.logic.MenuGroup;

import java.util.List;

/**
 * All the home page's functions ("全部功能"): the user's own apps, then each function group of the
 * default card under its name; a tile opens its function. Groups without functions are left out.
 */
public class HomePartGridActivity extends YiBaoBaseAutoSizeActivity {

    private GridView mGridMine;
    private ViewGroup mLayoutContainer;
    private TextView mTextMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_grid);
    }

    @Override
    public void initUI() {
        mGridMine = findViewById(R.id.grid_group_mine);
        mLayoutContainer = findViewById(R.id.layout_container);
        mTextMessage = findViewById(R.id.text_message);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("全部功能");
        setTitleBarVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        showGroups();
    }

    private void showGroups() {
        HomeGridManager manager = new HomeGridManager(this, EcardListHelper.getInstance().getDefaultCard());
        fillGrid(mGridMine, manager.getGroupList(MenuGroup.GROUP_MINE));
        mTextMessage.setText(MenuGroup.GROUP_MINE.getGroupName());
        mLayoutContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (MenuGroup group : MenuGroup.values()) {
            if (group == MenuGroup.GROUP_MINE) {
                continue;
            }
            List<HomeGridManager.ItemInfo> items = manager.getGroupList(group);
            if (items == null || items.isEmpty()) {
                continue;
            }
            View groupView = inflater.inflate(R.layout.layout_part_grid_item, mLayoutContainer, false);
            ((TextView) groupView.findViewById(R.id.tv_group_four)).setText(group.getGroupName());
            fillGrid(groupView.findViewById(R.id.grid_group_four), items);
            mLayoutContainer.addView(groupView);
        }
    }

    private void fillGrid(GridView gridView, List<HomeGridManager.ItemInfo> items) {
        HomePartGridAdapter adapter = new HomePartGridAdapter(this);
        if (items != null) {
            adapter.getItemList().addAll(items);
        }
        gridView.setAdapter(adapter);
        gridView.setVisibility(adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
    }

    @Override
    public void onClick(View v) {
    }
}
