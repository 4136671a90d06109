/*
 * Shows a list of family members as rows with a name and a checkbox, and ticks the row whose
 * member id matches the member passed to setFamily. getView fills recycled rows from mList and
 * compares each row against mFamily. Both update and setFamily only store their argument, so the
 * rows change only when the host next redraws or calls notifyDataSetChanged.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.List;
import java.util.Objects;

public class LinkedMemberDialogAdapter extends YiBaoBaseAdapter {

	/**
	 * Rows to show, held by reference; while null, getCount reports 0 and getItem returns null.
	 */
	private List<CardHoldersFamily> mList;

	/**
	 * Selected member; rows are matched to it by member id only, not by object identity.
	 */
	private CardHoldersFamily mFamily;

	public LinkedMemberDialogAdapter(Context context) {
		super(context);
	}

	public int getCount() {
		if (mList != null) {
			return mList.size();
		} else {
			return 0;
		}
	}

	public CardHoldersFamily getItem(int position) {
		if (mList != null) {
			return mList.get(position);
		} else {
			return null;
		}
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A recycled row keeps its earlier ViewHolder in its tag, so the views are looked up only when
	 * a row is first inflated.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		View v = view;
		if (v == null) {
			v = createView(R.layout.patient_family_item, parent);
			holder = new ViewHolder();
			holder.mTextName = (TextView) v.findViewById(R.id.family_name);
			holder.mCheckBox = v.findViewById(R.id.item_checkbox);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		CardHoldersFamily item = getItem(position);
		// When the item is null, the recycled row keeps the text and check state it had before.
		if (item != null) {
				if (item.getMemberName() != null) {
					holder.mTextName.setText(item.getMemberName());
				} else {
					holder.mTextName.setText("");
				}
			if (mFamily != null) {
				// Objects.equals treats two null ids as equal, so a member without an id is ticked
				// when the selected member also has none; ids "7" and "7" tick the row, "7" and
				// "8" do not.
				holder.mCheckBox.setChecked(Objects.equals(item.getMemberId(), mFamily.getMemberId()));
			} else {
				holder.mCheckBox.setChecked(false);
			}
		}
		return v;
	}

	public void setFamily(CardHoldersFamily family) {
		mFamily = family;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show up on the next redraw.
	 */
	public void update(List<CardHoldersFamily> list) {
		mList = list;
	}

	public static class ViewHolder {
		public TextView mTextName;
		public CheckBox mCheckBox;
	}
}
