/*
 * Full-width dialog for choosing a linked family member of a card. The caller sets the card
 * number, then supplies the member list, the currently selected member and a mode through update.
 * Tapping a member passes it to the item-select listener and closes the dialog. The add button
 * opens the new-member screen for the card looked up in setMcNo, and the back button closes. The
 * mode only changes the header, add-button and remark texts.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomerLdbbxr;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.adapter.LinkedMemberDialogAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberActivity;

import java.util.List;

public class ChooseLinkedMemberDialog extends YiBaoDialog {

	/**
	 * These are the modes for update: 0 labels the dialog for choosing a patient in online claims,
	 * and 1 for choosing a supplementary cardholder.
	 */
	public static final int TYPE_ONLINE_CLAIM = 0;
	public static final int TYPE_SUPPLEMENT_CARD = 1;

	private ListView mListView;

	private LinkedMemberDialogAdapter mLinkedMemberChooseAdapter;

	private View mBtnBack;

	private TextView mTextAdd;
	private TextView mTextBack;
	private TextView mTextRemark;
	
	public ChooseLinkedMemberDialog(Context context) {
		super(context, R.layout.dialog_linked_member_choose, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	private String mMcNo;
	/**
	 * Stays null until setMcNo runs, and it is what the add button passes on.
	 */
	private MCard mCard = null;

	@Override
	public void initManager() {
		setFullWidth();
		mLinkedMemberChooseAdapter = new LinkedMemberDialogAdapter(mContext);
		mListView.setAdapter(mLinkedMemberChooseAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				CardHoldersFamily f = mLinkedMemberChooseAdapter.getItem(position);
				// Closes only when an item exists and a listener is set; otherwise the tap is
				// ignored and the dialog stays open.
				if (f != null) {
					if (mItemSelectListener != null) {
						mItemSelectListener.onItemSelect(f);
						dismiss();
					}
				}
			}

		});
	}

	@Override
	public void initState() {

	}

	@Override
	public void initUI() {
		mBtnBack = findViewById(R.id.btn_back);
		mTextBack=(TextView)findViewById(R.id.text_back);
		mBtnBack.setOnClickListener(this);

		mListView = (ListView) findViewById(R.id.family_list);
		View footer = LayoutInflater.from(mContext).inflate(R.layout.patient_choose_footer, mListView, false);
		// The footer is added with isSelectable false, so taps on it never reach the item click
		// handler.
		mListView.addFooterView(footer, null, false);
		ResolutionUtils.scale(footer);
		mTextRemark=(TextView)findViewById(R.id.text_remark);
		mTextAdd = (TextView) findViewById(R.id.btn_add);
		mTextAdd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnBack) {
			dismiss();
		}
		// The dialog is left open while the add screen starts.
		if (v == mTextAdd) {
			
			mContext.startActivity(NewLinkedMemberActivity.getLauncherIntent (getContext(),mCard, CustomerLdbbxr.getLdbbxrTitle(mCard)));
		}
	}

	public void setMcNo(String McNo) {
		mMcNo = McNo;

		mCard = EcardListHelper.getInstance().getMCard(mMcNo);
	}

	public void update(List<CardHoldersFamily> data, CardHoldersFamily family,int type) {
		mLinkedMemberChooseAdapter.update(data);
		mLinkedMemberChooseAdapter.setFamily(family);
		mLinkedMemberChooseAdapter.notifyDataSetChanged();
		String claim_remark=mContext.getResources().getString(R.string.online_claim_remark);
		String supplement_remark=mContext.getResources().getString(R.string.supplement_card_remark);
		// Any type other than the two constants leaves the labels as they were.
		switch (type){
			case TYPE_ONLINE_CLAIM:
				mTextBack.setText("选择就诊人");
				mTextAdd.setText("新增就诊人");
				mTextRemark.setText(claim_remark);
				break;
			case TYPE_SUPPLEMENT_CARD:
				mTextBack.setText("选择附属卡持卡人");
				mTextAdd.setText("新增持卡人");
				mTextRemark.setText(supplement_remark);
				break;
		}
	}
}
