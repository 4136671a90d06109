/*
 * Lists family members in a full-screen dialog and reports the tapped one to a listener. The list
 * joins FcFamilyListHelper's entries first and FamilyListHelper's after them. initState and
 * setCurFamilyId rebuild it in the same order, so an index found in one matches the adapter's
 * rows. Tapping an item highlights it through the adapter and dismisses. The add text and the add
 * button both forward to a click listener set by the caller.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.MyFamilyListAllAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.ArrayList;
import java.util.List;

public class NewMyMemberListDialog extends YiBaoDialog {
    private ListView mMemberdialogListview;
    private TextView mTextTitle;
    private TextView mTextAddFamily;
    private MyFamilyListAllAdapter mAdapter;
    /**
     * Set by setAddClickListener and shared by both add controls; when it is null, they do
     * nothing.
     */
    View.OnClickListener mAddClickListener;
    private Button mBtnAddFamily;
    private View mViewHaveData;//有数据显示
    private View mViewNoData;//无数据显示
    private TextView mTextHint;//提示语

    public NewMyMemberListDialog(Context context) {
        super(context, R.layout.activity_memberlist, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initManager() {
        // Needs initUI to have bound the list view first, since the adapter is attached to it
        // here.
        mAdapter = new MyFamilyListAllAdapter(getContext());

        mMemberdialogListview.setAdapter(mAdapter);
    }

    @Override
    public void initState() {
        setFullWidth();
        // Builds a fresh list on each call. When both sources are empty, the no-data view shows
        // instead of the list.
        List<FamilyExtra> arrayList = new ArrayList<>();
        arrayList.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        arrayList.addAll(FamilyListHelper.getInstance().getConvertFamily(false));

        mViewHaveData.setVisibility(arrayList.size() > 0 ? View.VISIBLE : View.GONE);
        mViewNoData.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
        mAdapter.updateData(arrayList);
    }

    @Override
    public void initUI() {
        mMemberdialogListview = (ListView) findViewById(R.id.memberdialog_listview);
        mTextTitle = (TextView) findViewById(R.id.comm_titleidmember);
        mTextAddFamily = (TextView) findViewById(R.id.add_family);
        mBtnAddFamily = findViewById(R.id.add_family_btn);
        mViewHaveData = findViewById(R.id.havedata_view);
        mViewNoData = findViewById(R.id.nodata_view);
        mTextHint = findViewById(R.id.hint_text);
        mTextTitle.setOnClickListener(this);
        mTextAddFamily.setOnClickListener(this);
        mBtnAddFamily.setOnClickListener(this);
        mTextAddFamily.setVisibility(View.VISIBLE);
        mMemberdialogListview.setOnItemClickListener(intemClickListener);

    }

    @Override
    public void onClick(View v) {
        if (v == mTextTitle) {
            dismiss();
        }
        if (v == mTextAddFamily || v == mBtnAddFamily) {
            if (mAddClickListener != null) {
                mAddClickListener.onClick(v);
            }
        }
    }

    AdapterView.OnItemClickListener intemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The highlight moves only when a select listener is set; the dialog dismisses either
            // way.
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(mAdapter.getItem(position));
                mAdapter.setPosition(position);
            }
            dismiss();
        }
    };

    public void setAddClickListener(View.OnClickListener addClickListener) {
        mAddClickListener = addClickListener;
    }

    /**
     * Marks the row whose family_id equals curFamilyId, rebuilding the list in initState's order
     * so index i lines up with the adapter row. Entries without an id are skipped, and if none
     * match, the adapter position stays as it was. Example: two entries from the first helper,
     * with a match on the first entry of the second, gives position 2.
     */
    public void setCurFamilyId(String curFamilyId) {

        List<FamilyExtra> allList = new ArrayList<>();
        allList.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        FamilyListHelper familyListHelper = FamilyListHelper.getInstance();
        allList.addAll(familyListHelper.getConvertFamily(false));
        for (int i = 0; i < allList.size(); i++) {
            FamilyExtra familyExtra = allList.get(i);
            String familyId = familyExtra.family_id;
            if (familyId == null) continue;
            if (familyId.equals(curFamilyId)) {
                mAdapter.setPosition(i);
                break;
            }
        }
    }

    /**
     * Requires initUI to have bound mTextHint.
     */
    public void updateHintText(String text) {
        mTextHint.setText(text);
    }

}
