/*
 * Shows each case type as one text row in the item_customer_autosize layout through
 * BaseQuickAdapter. update swaps in a new list with setNewInstance, and convert writes each item's
 * case type into tv_unit_name.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.zheb.R;
import com.norvidor.zheb.data.entity.CaseType;

import java.util.List;

public class CaseTypeAdapter extends BaseQuickAdapter<CaseType, BaseViewHolder> {

	public CaseTypeAdapter() {
		super(R.layout.item_customer_autosize);
		
	}

	public void update(List<CaseType> customerList) {
		setNewInstance(customerList);
	}
	
	@Override
	public void convert(BaseViewHolder holder, CaseType item) {
		holder.setText(R.id.tv_unit_name, item.getCaseType());
	}
}
