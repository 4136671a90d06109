/*
 * Shows a list of Team packages in the shared member-list layout, retitled, with its add and hint
 * views hidden. The tapped Team object itself is handed to the item-select listener. updateList
 * stores the list and gives it to the adapter, so a click resolves against the same list the
 * adapter shows. getCurrPosition finds a package's index by title, which callers can pass to
 * updatePosition to preselect a row.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.PhysicaSetMealSelectAdapter;

import java.util.List;

public class SetMealListDialog extends YiBaoDialog {
    private TextView mTextTitle;
    private ListView mMemberdialogListview;
    private PhysicaSetMealSelectAdapter mPhysicalAdapter;
    private TextView mTextHint;
    private View mViewAdd;
    /**
     * Must be set through updateList before a row is tapped while a listener is present, because
     * onItemClick indexes it directly.
     */
    private List<Team> mTeamList;

    public SetMealListDialog(Context context) {
        super(context, R.layout.activity_memberlist, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        mTextTitle.setText("套餐列表");
        mViewAdd.setVisibility(View.GONE);
    }


    @Override
    public void initUI() {
        mMemberdialogListview = (ListView) findViewById(R.id.memberdialog_listview);
        mTextTitle = (TextView) findViewById(R.id.comm_titleidmember);
        mTextHint = (TextView) findViewById(R.id.text_hint);
        mTextHint.setVisibility(View.GONE);

        mTextTitle.setOnClickListener(this);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);
        mViewAdd = findViewById(R.id.add_family);
    }

    @Override
    public void initManager() {
        mPhysicalAdapter = new PhysicaSetMealSelectAdapter(getContext());
        mMemberdialogListview.setAdapter(mPhysicalAdapter);

    }

    AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {

            if (mItemSelectListener != null) {
                // The highlight is updated before the listener runs, and only when a listener
                // exists.
                mPhysicalAdapter.updatePosition(position);
                // Unlike the other pickers, this one passes the Team object rather than its
                // position.
                mItemSelectListener.onItemSelect(mTeamList.get(position));
            }
            dismiss();
        }
    };

    public void updatePosition(int position) {
        // The null check lets callers invoke this before initManager; in that case the call does
        // nothing.
        if (mPhysicalAdapter != null) {
            mPhysicalAdapter.updatePosition(position);
        }
    }

    public void updateList(List<Team> list) {
        mTeamList = list;
        // Needs mPhysicalAdapter from initManager.
        mPhysicalAdapter.obtionList(list);
    }

    /**
     * Returns the index of the first Team whose title exactly equals def. It returns -1 for an
     * empty def, a null list or no match. For example, titles [A, B, B] with def "B" give 1.
     */
    public int getCurrPosition(List<Team> list, String def) {
        if (TextUtils.isEmpty(def) || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            String demo = list.get(i).getTitle();
            if (def.equals(demo)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        if (view == mTextTitle) {
            dismiss();
        }
    }
}
