/*
 * Lists either house types or the room types of one chosen house entry, and reports the tapped
 * row's position to the item-select listener. obtainHomeTypelist turns Wellness data into strings
 * and passes them to mAdapter, so it needs initManager to have created the adapter. It also resets
 * the title, which needs mViewTitle from initUI. A single flag, mTitletype, chooses both the data
 * source and the title text. initState reads mViewTitle as well, so initUI must come first.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.protocal.model.Wellness;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.MyMemberDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectHomeTypeDialog extends YiBaoDialog {

    private TextView mViewTitle;
    private ListView mMemberdialogListview;
    /**
     * obtainHomeTypelist appends to this list and never clears it, so calling it twice shows both
     * batches of rows.
     */
    private ArrayList<String> mDatajlist = new ArrayList<>();
    private MyMemberDialogAdapter mAdapter;
    /**
     * With 0, house types are loaded and the title reads 选择楼型. With 1, room types are loaded and
     * the title reads 选择房型. With 2, room types are loaded but the house title is kept, because the
     * data branch tests == 0 while the title tests == 1.
     */
    private int mTitletype = 0;

    public SelectHomeTypeDialog(Context context) {
        super(context,R.layout.activity_hometype, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        initTypeTitle();
    }

    @Override
    public void initUI() {
        mViewTitle = (TextView) findViewById(R.id.comm_hometypetitleid);
        mMemberdialogListview = (ListView) findViewById(R.id.selecthometye_listview);

        mViewTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);
    }

    @Override
    public void initManager() {
        mAdapter = new MyMemberDialogAdapter(getContext());
        mMemberdialogListview.setAdapter(mAdapter);

    }

    AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            if (mItemSelectListener != null) {

                // Sends the raw list position; getFloorTypeName turns that position back into its
                // label.
                mItemSelectListener.onItemSelect(position);
                // The adapter's highlight moves only when a listener exists.
                mAdapter.setPosition(position);
            }
            dismiss();

        }
    };

    @Override
    public void onClick(View view) {
        if (view == mViewTitle) {
            dismiss();
        }
    }

    /**
     * Index into the outer Wellness list whose room list is shown when mTitletype is non-zero.
     */
    private int mFloorPosition = 0;

    public void obtainHomeTypelist(List<Wellness> list, int type, int floorPosition) {
        this.mTitletype = type;
        this.mFloorPosition = floorPosition;
        // A null list adds nothing, but the adapter is still refreshed and the title reset.
        if (mTitletype == 0) {
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    mDatajlist.add(list.get(i).getHouseType());
                }
            }
        } else {
            if (list != null && list.size() > 0) {
                // floorPosition must be from 0 to size - 1. For a 3-item list, floorPosition 3
                // makes get throw IndexOutOfBoundsException on standard List types. A null room
                // list simply adds no rows.
                List<Wellness> wellnessesList = list.get(mFloorPosition).getRoom_list();
                if (wellnessesList != null) {
                    for (int i = 0; i < wellnessesList.size(); i++) {
                        mDatajlist.add(wellnessesList.get(i).getRoomType());
                    }
                }
            }
        }
        mAdapter.updateData(mDatajlist);
        initTypeTitle();
    }

    private void initTypeTitle() {
        if (mTitletype == 1) {
            mViewTitle.setText("选择房型");
        } else {
            mViewTitle.setText("选择楼型");
        }

    }

    /**
     * Returns the label the adapter holds at index i, for example the position just reported to
     * onItemSelect.
     */
    public String getFloorTypeName(int i) {
        return mAdapter.getItem(i);
    }
}
