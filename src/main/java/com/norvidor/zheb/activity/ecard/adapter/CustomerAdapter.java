/*
 * Shows each customer's unit name as one text row, using the same item layout as the case type
 * list. update hands a whole new list to BaseQuickAdapter through setNewInstance, and convert
 * fills tv_unit_name for each row.
 */
package com.norvidor.zheb.activity.ecard.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.protocal.model.Customer;
import com.norvidor.zheb.R;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<Customer, BaseViewHolder> {

	public CustomerAdapter() {
		super(R.layout.item_customer_autosize);
		
	}

	public void update(List<Customer> customerList) {
		setNewInstance(customerList);
	}
	
	@Override
	public void convert(BaseViewHolder holder, Customer item) {
		holder.setText(R.id.tv_unit_name, item.getUnitName());
	}
}
