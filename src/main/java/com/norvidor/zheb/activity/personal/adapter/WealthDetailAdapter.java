/*
 * Appendable list of wealth records, each row showing its title, the amount with a plus sign, and
 * its creation time.
 */
package com.norvidor.zheb.activity.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.protocal.base.restful.entity.WealthDetailBean;
import com.norvidor.zheb.R;

import java.util.List;

/**
 *  wealth adapter。
 */
public class WealthDetailAdapter extends BaseQuickAdapter<WealthDetailBean, BaseViewHolder> {
    public WealthDetailAdapter() {
        super(R.layout.item_my_wealth);
    }

    public void add(List<WealthDetailBean> beans) {
        // Appends to the list the base adapter holds and redraws all rows rather than only the new
        // ones.
        getData().addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, WealthDetailBean item) {
        helper.setText(R.id.wealth_title, item.getTitle());
        // A wealth of 20 displays as "+20".
        helper.setText(R.id.wealth_value, "+" + item.getWealth());
        helper.setText(R.id.wealth_time, item.getCreated_at());
    }
}
