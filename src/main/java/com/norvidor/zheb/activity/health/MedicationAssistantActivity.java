/*
 * Shows the medication assistant screen with two tabs: a western-medicine tab backed by an
 * expandable two-level category list with a pinned group header, and a herb tab backed by a flat
 * list. Tapping a tab stores its type id in mType, restyles the tabs and requests that type's
 * category list. The response carries the type as its tag, is flattened in updateList and routed
 * to the matching adapter. Tapping a leaf category, or a group with no children, opens
 * CADNListActivity with the category id, name and current type. initUI must run before initManager
 * and initState, since both use the views it finds.
 */
package com.norvidor.zheb.activity.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetMedicineTypeListRequest;
import com.norvidor.protocal.model.MedicineType;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.adapter.AssistantHerbAdapter;
import com.norvidor.zheb.activity.home.adapter.MedicationAssistantGirdAdapter;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.utils.LOG;
import com.norvidor.zheb.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用药助手
 */
public class MedicationAssistantActivity extends YiBaoBaseActivity {

    /**
     * The type id also serves as the request's med_type_id, its tag and part of its cache key.
     */
    public static final String MEDICINE_ID = "1";  //西药
    public static final String HERB_ID = "2";  //中药

    private AssistantHerbAdapter mAssistantHerbAdapter;
    private ExpandableAdapter mExpandableAdapter;

    private NoScrollGridView mNoScrollGridView;

    private ExpandableListView mMedicineListView;
    private ListView mHerbListView;

    private RelativeLayout mLayoutWestern;
    private RelativeLayout mLayoutChiness;

    private TextView mTextWestern;
    private TextView mTextChiness;

    private LinearLayout mLinUsePharmacyLayout;

    /**
     * Currently selected tab. It is only ever assigned MEDICINE_ID or HERB_ID, and starts on the
     * western tab.
     */
    private String mType = MEDICINE_ID;

    /**
     * Overlay that mirrors the group header at the top of the western list, so the header stays
     * pinned while that group's children scroll.
     */
    private ViewGroup mIndicatorGroup;
    /**
     * Measured height of a real group header. It stays 0 until a header has been at the top of the
     * list, and the pinning logic does nothing until then.
     */
    private int mIndicatorGroupHeight = 0;
    /**
     * Group position the overlay is currently bound to; -1 means nothing is bound yet.
     */
    private int mIndicatorGroupId = -1;

    private MedicationAssistantGirdAdapter mMedicationAssistantGirdAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medication_assistant);
    }

    @Override
    public void initUI() {

        mLayoutWestern = findViewById(R.id.western_medicine);
        mLayoutChiness = findViewById(R.id.chinese_medicine);

        mTextWestern = findViewById(R.id.western_medicine_text);
        mTextChiness = findViewById(R.id.chinese_medicine_text);

        mLayoutWestern.setOnClickListener(this);
        mLayoutChiness.setOnClickListener(this);

        mMedicineListView = findViewById(R.id.medicine_listview);
        mHerbListView = findViewById(R.id.herb_listview);
        mIndicatorGroup = findViewById(R.id.medicine_topGroup);
        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        mLinUsePharmacyLayout = findViewById(R.id.usepharmacy_layout);
    }

    @Override
    public void initManager() {

        mExpandableAdapter = new ExpandableAdapter(this);
        mAssistantHerbAdapter = new AssistantHerbAdapter(this);

        mMedicineListView.setAdapter(mExpandableAdapter);
        mHerbListView.setAdapter(mAssistantHerbAdapter);

        mMedicationAssistantGirdAdapter = new MedicationAssistantGirdAdapter(this);
        mMedicationAssistantGirdAdapter.updateData(AdditionGridManager.getThreeList());
        mNoScrollGridView.setAdapter(mMedicationAssistantGirdAdapter);

        // A group with children returns false, so the list performs its own expand or collapse. A
        // childless group consumes the click and opens its product list directly.
        mMedicineListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                int count = mExpandableAdapter.getChildrenCount(groupPosition);
                final MedicineType medicineType = mExpandableAdapter.getGroup(groupPosition);
                if (count > 0) {
                    return false;
                } else {
                    goToCADNList(medicineType);
                    return true;
                }
            }
        });

        mMedicineListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                mExpandableAdapter.notifyDataSetChanged();
                MedicineType medicineType = mExpandableAdapter.getChild(groupPosition, childPosition);
                if (medicineType != null) {
                    goToCADNList(medicineType);
                }
                // Consumes the click, so the list applies no default child-click handling.
                return true;
            }
        });

        mMedicineListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every scroll step recomputes the pinned header for the western list.
                updateIndicatorGroup(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        mHerbListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MedicineType medicineType = mAssistantHerbAdapter.getItem(position);
                if (medicineType != null) {
                    goToCADNList(medicineType);
                }
            }
        });

        // Retrying re-requests whichever tab is selected when the retry happens.
        setRequestRetryListener(new YiBaoBaseActivity.RequestRetryListener() {
            @Override
            public void performRetry() {
                getMidicalType(mType);
                setLoadingVisible(true);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("用药助手");
        setTitleBarVisible(true);
        // Menu id 0 is the id that onMenuClick checks to open search.
        setTitleMenu(0, R.drawable.medication_assistant_search);
        updateSelectText();
        getMidicalType(mType);
        setLoadingVisible(true);
        // The bottom view is hidden when the card helper reports either condition.
        if ( EcardListHelper.getInstance().isHideLaobai() ||
                EcardListHelper.getInstance().hasNoCard()) {
            findViewById(R.id.view_bottom).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutWestern) {
            mType = MEDICINE_ID;
            updateSelectText();
            getMidicalType(mType);
            // The loading indicator is shown only when the tab has nothing to display yet.
            // Previously loaded or cached categories stay visible while the request refreshes
            // them.
            if (mExpandableAdapter.getGroupCount() == 0) {
                setLoadingVisible(true);
            }
        }
        if (v == mLayoutChiness) {
            mType = HERB_ID;
            updateSelectText();
            getMidicalType(mType);
            if (mAssistantHerbAdapter.getCount() == 0) {
                setLoadingVisible(true);
            }
        }
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId == 0) {//search
            Intent intent = new Intent(this, GlobalSearchActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null && result instanceof JbGetMedicineTypeListRequest.Result) {
            // Loading is hidden and the layout shown for any result of this request type. The
            // lists are only replaced when ret_code is 0, so a failed response keeps the previous
            // contents.
            setLoadingVisible(false);
            mLinUsePharmacyLayout.setVisibility(View.VISIBLE);

            JbGetMedicineTypeListRequest.Result data = (JbGetMedicineTypeListRequest.Result) result;
            if (data.ret_code == 0) {
                List<MedicineType> list = data.mMedicineTypeList;
                // The tag is the type id set in getMidicalType.
                updateList(list, (String) data.getTag());
            }
        }
    }

    /**
     * 获取医疗类型
     */
    private void getMidicalType(String med_type_id) {
        JbGetMedicineTypeListRequest request = new JbGetMedicineTypeListRequest();
        request.setShouldCache(true);
        // The key joins the class's simple name with the selected type, for example
        // JbGetMedicineTypeListRequest1 for the western tab, so each tab caches separately.
        request.setCacheKey(JbGetMedicineTypeListRequest.class.getSimpleName() + mType);
        request.setMed_type_id(med_type_id);
        request.setTag(med_type_id);
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    /**
     * 跳转到商品详情列表
     */
    private void goToCADNList(MedicineType medicineType) {
        Intent intent = new Intent(this, CADNListActivity.class);
        intent.putExtra("MED_TYPE_ID", medicineType.getMed_type_id());
        // TYPE is the tab that was selected when the item was opened.
        intent.putExtra("TYPE", mType);
        intent.putExtra("TYPE_NAME", medicineType.getType_name());
        startActivity(intent);
    }

    /**
     * Keeps mIndicatorGroup showing the header of the group at the top of the western list, and
     * pushes it up as the next header arrives.
     */
    private void updateIndicatorGroup(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        final ExpandableListView listView = (ExpandableListView) view;
        // Finds the flat list position under the top-left corner. Nothing is done while that point
        // hits no item.
        int position = view.pointToPosition(0, 0);
        if (position == AbsListView.INVALID_POSITION) {
            return;
        }
        long pos = listView.getExpandableListPosition(position);
        final int groupPosition = ExpandableListView.getPackedPositionGroup(pos);
        int childPosition = ExpandableListView.getPackedPositionChild(pos);

        // When the top item is itself a group header, the real header is visible, so its height is
        // recorded and the overlay hidden. getChildAt needs an index among visible children, hence
        // the first visible position is subtracted.
        if (childPosition == ExpandableListView.PACKED_POSITION_VALUE_NULL) {
            View v = listView.getChildAt(position - listView.getFirstVisiblePosition());
            mIndicatorGroupHeight = v.getHeight();
            mIndicatorGroup.setVisibility(View.GONE);
        } else {
            mIndicatorGroup.setVisibility(View.VISIBLE);
            // This second assignment decides the final visibility: the overlay shows only when the
            // herb tab isn't selected.
            mIndicatorGroup.setVisibility(mType != HERB_ID ? View.VISIBLE : View.GONE);
        }

        if (mIndicatorGroupHeight == 0) {
            return;
        }

        // Rebinding happens only when the top group changes. The first time, the overlay is empty,
        // so a new header view is built through the adapter with its cutting line shown. Later,
        // the existing view is passed back as convertView and the adapter rewrites its number,
        // title and checkbox.
        if (groupPosition != mIndicatorGroupId) {

            if (mIndicatorGroup.getChildCount() == 0) {
                View indicatorV = mExpandableAdapter.getGroupView(
                        groupPosition, listView.isGroupExpanded(groupPosition), null,
                        mIndicatorGroup);
                indicatorV.findViewById(R.id.medication_cuttingline).setVisibility(View.VISIBLE);
                mIndicatorGroup.addView(indicatorV);
            } else {
                View indicatorV = mIndicatorGroup.getChildAt(0);
                mExpandableAdapter.getGroupView(groupPosition,
                        listView.isGroupExpanded(groupPosition), indicatorV,
                        mIndicatorGroup);
            }

            mIndicatorGroupId = groupPosition;
            LOG.d("Test", "bind to new group,group position = " + groupPosition);

            // Tapping the overlay collapses the group it currently shows, read from the field at
            // click time.
            mIndicatorGroup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listView.collapseGroup(mIndicatorGroupId);
                }
            });
        }

        if (mIndicatorGroupId == -1) {
            return;
        }

        int showHeight = mIndicatorGroupHeight;

        // Looks at the item one header-height below the top to see whether the next group's header
        // is pushing into the overlay's space.
        int nextGroupPosition = listView.pointToPosition(0, mIndicatorGroupHeight);

        if (nextGroupPosition == AbsListView.INVALID_POSITION) {
            return;
        }

        pos = listView.getExpandableListPosition(nextGroupPosition);
        int group = ExpandableListView.getPackedPositionGroup(pos);

        // If that item belongs to another group, the visible part of the overlay shrinks to that
        // header's top offset.
        if (group != mIndicatorGroupId) {
            View v = listView.getChildAt(nextGroupPosition
                    - listView.getFirstVisiblePosition());
            showHeight = v.getTop();
            LOG.d("Test", "update the show part height of indicator group:"
                    + showHeight);
        }

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) mIndicatorGroup
                .getLayoutParams();
        // A negative top margin slides the overlay up by the hidden amount. With a 60 px header
        // and the next header's top at 40, topMargin is -(60 - 40) = -20. With no next header in
        // range, showHeight equals the height and the margin is 0.
        mlp.topMargin = -(mIndicatorGroupHeight - showHeight);
        mIndicatorGroup.setLayoutParams(mlp);
    }

    /**
     * 更新界面列表
     */
    private void updateList(List<MedicineType> list, String type) {
        // Flattens the response: each non-null top-level entry's child_list supplies the groups,
        // and each group's own child_list becomes its children, so groupArray and childArray stay
        // index-aligned. For example, one top-level entry holding groups A and B yields groupArray
        // [A, B] and childArray [A's children, B's children].
        ArrayList<MedicineType> groupArray = new ArrayList<>();
        ArrayList<List<MedicineType>> childArray = new ArrayList<>();

        if (list != null) {
            for (MedicineType medicineType : list) {
                if (medicineType != null) {
                    List<MedicineType> childList = medicineType.getChild_list();
                    for (MedicineType group : childList) {
                        groupArray.add(group);
                        childArray.add(group.getChild_list());
                    }
                }
            }
        }

        // The response is routed by the type its request was tagged with, not by the tab selected
        // when it arrives, so switching tabs while a request is in flight keeps each tab's data in
        // its own adapter.
        switch (type) {
            case MEDICINE_ID: {
                mExpandableAdapter.updateData(groupArray, childArray);
                mExpandableAdapter.notifyDataSetChanged();
            }
            break;
            case HERB_ID: {
                // The herb list is flat, so it receives only the groups and ignores childArray.
                mAssistantHerbAdapter.update(groupArray);
                mAssistantHerbAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * 更新选中的分类
     */
    private void updateSelectText() {
        // The selected tab gets the filled background and the other the white one. Only the
        // selected tab's list is shown, and the pinned overlay only on the western tab.
        int bgMedicineBuild = mType.equals(MEDICINE_ID) ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg;
        int bgHerbBuild = mType.equals(HERB_ID) ? R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg;
        mIndicatorGroup.setVisibility(mType.equals(MEDICINE_ID) ? View.VISIBLE : View.GONE);
        mMedicineListView.setVisibility(mType.equals(MEDICINE_ID) ? View.VISIBLE : View.GONE);
        mHerbListView.setVisibility(mType.equals(HERB_ID) ? View.VISIBLE : View.GONE);
        mTextWestern.setBackgroundResource(bgMedicineBuild);
        mTextChiness.setBackgroundResource(bgHerbBuild);
    }


    /**
     * 医学分类列表适配器
     */
    public static class ExpandableAdapter extends BaseExpandableListAdapter {

        /**
         * Index i of mChildArray holds the children of group i in mGroupArray.
         */
        private ArrayList<MedicineType> mGroupArray = new ArrayList<>();
        private ArrayList<List<MedicineType>> mChildArray = new ArrayList<>();
        private Context mContext;

        public ExpandableAdapter(Context context) {
            mContext = context;
        }

        /**
         * Copies the given lists into new ArrayLists, so later additions to or removals from the
         * caller's lists don't reach the adapter. A null argument keeps the previous data.
         * notifyDataSetChanged must follow, as updateList does.
         */
        public void updateData(ArrayList<MedicineType> groupArray, ArrayList<List<MedicineType>> childArray) {
            if (groupArray != null) {
                mGroupArray = new ArrayList<>(groupArray);
            }
            if (childArray != null) {
                mChildArray = new ArrayList<>(childArray);
            }
        }

        @Override
        public int getGroupCount() {
            return mGroupArray != null ? mGroupArray.size() : 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Reads the size of the group's entry in mChildArray, which updateList fills
            // one-to-one with the groups.
            return mChildArray != null ? mChildArray.get(groupPosition).size() : 0;
        }

        @Override
        public MedicineType getGroup(int groupPosition) {
            return mGroupArray != null ? mGroupArray.get(groupPosition) : null;
        }

        @Override
        public MedicineType getChild(int groupPosition, int childPosition) {
            // Returns null when the group's child list is null, which the child-click listener
            // checks for.
            return mChildArray != null && mChildArray.get(groupPosition) != null ? mChildArray.get(groupPosition).get(childPosition) : null;
        }

        /**
         * Ids are plain positions, and hasStableIds reports false to match.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                // Only a freshly inflated view is scaled and gets a new holder. A recycled view
                // reuses the holder stored in its tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.medication_assistant_item_group, parent, false);
                ResolutionUtils.scale(convertView);

                holder = new ViewHolder();
                holder.mTextNo = convertView.findViewById(R.id.medication_no);
                holder.mTextType = convertView.findViewById(R.id.medication_type);
                holder.mMedicationCheckBox = convertView.findViewById(R.id.medication_checkbox);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Numbers are 1-based and zero-padded to two digits: position 0 shows 01, 8 shows 09
            // and 9 shows 10.
            if (groupPosition < 9) {
                holder.mTextNo.setText("0" + (groupPosition + 1));
            } else {
                holder.mTextNo.setText("" + (groupPosition + 1));
            }

            // The checkbox mirrors expansion state, including on the pinned overlay, which is
            // rebound with the group's current state.
            if (isExpanded) {
                holder.mMedicationCheckBox.setChecked(true);
            } else {
                holder.mMedicationCheckBox.setChecked(false);
            }

            holder.mTextType.setText(getGroup(groupPosition).getType_name());

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            ViewHolderChild holder;
            if (convertView == null) {
                holder = new ViewHolderChild();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.medication_assistant_item_child, parent, false);
                ResolutionUtils.scale(convertView);
                holder.mTextChildType = convertView.findViewById(R.id.medication_child_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderChild) convertView.getTag();
            }

            holder.mTextChildType.setText(getChild(groupPosition, childPosition).getType_name());

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        public static class ViewHolder {
            public TextView mTextNo;
            public TextView mTextType;
            public CheckBox mMedicationCheckBox;

            /**
             * The private constructor is still reachable from the enclosing adapter, which is the
             * only place holders are created.
             */
            private ViewHolder() {}
        }

        public static class ViewHolderChild {
            public TextView mTextChildType;
        }
    }
}
