/*
 * Binds a list of JmeUserInfo entries into item_jme rows through BaseQuickAdapter. update replaces
 * the whole list. Each row shows the fixed label alone when the list holds one entry, or the label
 * plus that entry's company name when it holds several.
 */
package com.norvidor.zheb.activity.personal.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.protocal.base.restful.entity.JmeUserInfo;
import com.norvidor.zheb.R;

import java.util.List;

public class JmeGroupAdapter extends BaseQuickAdapter<JmeUserInfo, BaseViewHolder> {

	public JmeGroupAdapter() {
		super(R.layout.item_jme);

	}

	public void update(List<JmeUserInfo> infos) {
		setNewInstance(infos);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, JmeUserInfo item) {
		if (getData().size() == 1) {
			helper.setText(R.id.tv_name_tip, "微健康记录");
		} else {
			helper.setText(R.id.tv_name_tip, "微健康记录 - " + item.getCompanyName());
		}
	}
}
