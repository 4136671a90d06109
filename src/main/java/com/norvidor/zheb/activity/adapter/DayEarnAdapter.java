/*
 * Binds one sign-in reward day per cell. Each cell shows the date and whether that day is signed.
 * Each reward then shows either a red packet with a bubble (type 2) or a score count (type 3).
 */
package com.norvidor.zheb.activity.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.protocal.base.restful.entity.RewardPrizes;
import com.norvidor.protocal.base.restful.entity.SignInRewards;
import com.norvidor.zheb.R;

import java.util.List;

/**
 * 签到有奖
 */
public class DayEarnAdapter extends BaseQuickAdapter<SignInRewards, BaseViewHolder> {

    public DayEarnAdapter() {
        super(R.layout.item_sign_day_autosize);
    }

    public void update(List<SignInRewards> data){
        setNewInstance(data);
    }

    @Override
    public void convert(BaseViewHolder helper, SignInRewards item) {
        helper.setText(R.id.tv_sign_date, DateUtil.stringtostring(item.getDate()));
        TextView tvBean = helper.getView(R.id.tv_get_bean);
        // A sign flag of 1 marks the day as signed: it selects the count text and shows the signed
        // mark.
        tvBean.setSelected(item.getSign_flag() == 1);
        helper.setGone(R.id.iv_signed, item.getSign_flag() != 1);
        // Rewards are applied in list order, so when a day has both types, the later one decides
        // the count text, the red packet and the bubble.
        for (RewardPrizes prize : item.getReward_prizes()) {
            switch (prize.getReward_type()) {
                case 2:
                    // 红包
                    // 已领取不显示 红包
                    helper.setGone(R.id.iv_redpacket, item.getSign_flag() == 1);
                    // While the red packet is visible the count text is blanked; otherwise the
                    // current text is written back unchanged.
                    CharSequence bean = tvBean.getText();
                    if (helper.getView(R.id.iv_redpacket).getVisibility() == View.VISIBLE) {
                        helper.setText(R.id.tv_get_bean,"");
                    } else {
                        helper.setText(R.id.tv_get_bean, bean);
                    }
                    // 显示气泡
                    helper.setVisible(R.id.iv_sign_bubble, true);
                    helper.setText(R.id.iv_sign_bubble, prize.getScore() + prize.getPrize_unit() +prize.getPrize_name());
                    break;
                case 3:
                    // 积分
                    helper.setText(R.id.tv_get_bean, String.valueOf(prize.getScore()));
                    // A score reward hides the red packet and the bubble, leaving only the number.
                    helper.setGone(R.id.iv_redpacket, true);
                    // 隐藏气泡
                    helper.setVisible(R.id.iv_sign_bubble, false);
                    break;
            }
        }
    }
}
