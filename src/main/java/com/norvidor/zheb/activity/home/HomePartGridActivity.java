package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.DragEvent;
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

import java.util.ArrayList;
import java.util.List;

/**
 * All the home page's functions ("全部功能"): the user's own apps, then each function group of the
 * default card under its name; a tile opens its function. Groups without functions are left out.
 * "编辑" in the title bar turns on edit mode: a tile of the own apps is removed by a tap and moved by
 * a long press and drag, a group's tile marked "+" is added by a tap; "完成" saves the own apps'
 * order, which the home page then shows.
 */
public class HomePartGridActivity extends YiBaoBaseAutoSizeActivity {

    /** The adapter's display tags: 0 opens a function, 1 edits the own apps, 2 adds from a group. */
    private static final int TAG_NORMAL = 0;
    private static final int TAG_EDIT = 1;
    private static final int TAG_ADD = 2;

    private GridView mGridMine;
    private ViewGroup mLayoutContainer;
    private TextView mTextMessage;
    private HomeGridManager mManager;
    private HomePartGridAdapter mMineAdapter;
    private final List<HomePartGridAdapter> mGroupAdapters = new ArrayList<>();
    private boolean mEditing;
    private HomeGridManager.ItemInfo mDragItem;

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
        setTitleMenu(0, "编辑");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mEditing) {
            showGroups();
        }
    }

    @Override
    public void onMenuClick(int menuId) {
        if (mEditing) {
            mManager.saveOrderList(mMineAdapter.getItemList());
            mManager.savaMainList(mMineAdapter.getItemList());
        }
        setEditing(!mEditing);
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        setTitleMenu(0, editing ? "完成" : "编辑");
        mMineAdapter.notifyDadaState(editing ? TAG_EDIT : TAG_NORMAL);
        for (HomePartGridAdapter adapter : mGroupAdapters) {
            adapter.notifyDadaState(editing ? TAG_ADD : TAG_NORMAL);
        }
    }

    private void showGroups() {
        mManager = new HomeGridManager(this, EcardListHelper.getInstance().getDefaultCard());
        // The own apps hold copies: dragging swaps their fields, which the groups' tiles must not see
        ArrayList<HomeGridManager.ItemInfo> mine = new ArrayList<>();
        List<HomeGridManager.ItemInfo> saved = mManager.getGroupList(MenuGroup.GROUP_MINE);
        if (saved != null) {
            for (HomeGridManager.ItemInfo item : saved) {
                mine.add(copyOf(item));
            }
        }
        mMineAdapter = fillGrid(mGridMine, mine);
        mMineAdapter.setLongClickListener(this::startDrag);
        mMineAdapter.setDragListener(this::onDrag);
        mTextMessage.setText(MenuGroup.GROUP_MINE.getGroupName());
        mLayoutContainer.removeAllViews();
        mGroupAdapters.clear();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (MenuGroup group : MenuGroup.values()) {
            if (group == MenuGroup.GROUP_MINE) {
                continue;
            }
            ArrayList<HomeGridManager.ItemInfo> items = mManager.getGroupList(group);
            if (items == null || items.isEmpty()) {
                continue;
            }
            for (HomeGridManager.ItemInfo item : items) {
                item.setState(HomeGridManager.STATE_NO_SELECT);
            }
            for (HomeGridManager.ItemInfo item : mine) {
                mManager.updateItemStateCheck(item, items);
            }
            View groupView = inflater.inflate(R.layout.layout_part_grid_item, mLayoutContainer, false);
            ((TextView) groupView.findViewById(R.id.tv_group_four)).setText(group.getGroupName());
            mGroupAdapters.add(fillGrid(groupView.findViewById(R.id.grid_group_four), items));
            mLayoutContainer.addView(groupView);
        }
    }

    private HomePartGridAdapter fillGrid(GridView gridView, List<HomeGridManager.ItemInfo> items) {
        HomePartGridAdapter adapter = new HomePartGridAdapter(this);
        adapter.getItemList().addAll(items);
        adapter.setUpdateTagListener(this::onTagUpdate);
        gridView.setAdapter(adapter);
        gridView.setVisibility(adapter.getCount() > 0 || gridView == mGridMine ? View.VISIBLE : View.GONE);
        return adapter;
    }

    /** An edit-mode tap: the own apps' adapter has removed the item, or a group's "+" tile is added. */
    private void onTagUpdate(int tagId, HomeGridManager.ItemInfo item) {
        if (tagId == TAG_EDIT) {
            for (HomePartGridAdapter adapter : mGroupAdapters) {
                mManager.updateItemStateAdd(item, adapter.getItemList());
                adapter.notifyDataSetChanged();
            }
        } else {
            mMineAdapter.addItem(copyOf(item), 1);
            for (HomePartGridAdapter adapter : mGroupAdapters) {
                mManager.updateItemStateCheck(item, adapter.getItemList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /** A long press on an own app starts edit mode and drags the tile. */
    private boolean startDrag(View v) {
        HomeGridManager.ItemInfo item = (HomeGridManager.ItemInfo) v.getTag();
        if (item == null || item.pinned) {
            return false;
        }
        if (!mEditing) {
            setEditing(true);
        }
        mDragItem = item;
        v.startDrag(null, new HomePartGridAdapter.MyDragShadowBuilder(v), item, 0);
        mMineAdapter.setDragItemInfo(item);
        mMineAdapter.notifyDataSetChanged();
        return true;
    }

    /**
     * The dragged tile takes the place of each tile it enters: a neighbour swaps with it (the
     * dragged item then lives in the neighbour's slot), a farther tile moves it there.
     */
    private boolean onDrag(View v, DragEvent event) {
        if (event.getAction() == DragEvent.ACTION_DRAG_ENTERED && mDragItem != null) {
            HomeGridManager.ItemInfo target = (HomeGridManager.ItemInfo) v.getTag();
            if (target != null && target != mDragItem && !target.pinned) {
                if (Math.abs(mMineAdapter.getIndex(target) - mMineAdapter.getIndex(mDragItem)) == 1) {
                    mMineAdapter.swapItemInfo(mDragItem, target);
                    mDragItem = target;
                } else {
                    mMineAdapter.updateItemOrder(mDragItem, target);
                }
                mMineAdapter.setDragItemInfo(mDragItem);
                mMineAdapter.notifyDataSetChanged();
            }
        } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED && mDragItem != null) {
            mDragItem = null;
            mMineAdapter.setDragItemInfo(null);
            mMineAdapter.notifyDataSetChanged();
        }
        return true;
    }

    private static HomeGridManager.ItemInfo copyOf(HomeGridManager.ItemInfo item) {
        HomeGridManager.ItemInfo copy = new HomeGridManager.ItemInfo(item.mark, item.actionName, item.displayName,
                item.resId, item.group, HomeGridManager.STAET_SELECT).setPinyin(item.pinyin);
        copy.pinned = item.pinned;
        return copy;
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
    }

    @Override
    public void onClick(View v) {
    }
}
