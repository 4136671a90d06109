/*
 * Binds daily task rows. Each row shows an icon, a description, a colored line of rewards and an
 * action button. The button's text, background, color and enabled state depend on the task's times
 * value and its cashing flag. Clicks on the button are registered as child clicks, so they go to
 * the adapter's child click listener instead of the row click.
 */
package com.norvidor.zheb.activity.adapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norvidor.base_utils.utils.ImageLoader;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.protocal.base.restful.entity.NewTask;
import com.norvidor.protocal.base.restful.entity.Prizes;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.adapter.YiBaoBaseQuickAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DailyTaskAdapter extends YiBaoBaseQuickAdapter<NewTask, BaseViewHolder> {

    public DailyTaskAdapter(int layoutResId, @NotNull RequestManager requestManager) {
        super(layoutResId, requestManager);
        // Registering this id makes BaseQuickAdapter send the button's clicks to the child click
        // listener.
        addChildClickViewIds(R.id.btn_task_action);
    }

    public void update(List<NewTask> data) {
        setNewInstance(data);
    }

    @Override
    public void convert(BaseViewHolder helper, NewTask item) {
        // 加载任务图标
        ImageLoader.loadImageGlide(getMRequestManager(), helper.getView(R.id.iv_task_icon), item.getIcon_src(), R.drawable.task_notification_bg2);

        helper.setText(R.id.tv_task_name, item.getTask_desc());

        // 设置奖励的积分
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
        // Joins all prizes into one styled line, with "+" and each amount in the prize color and
        // each unit, name and separator in gray. For example, prizes (10, 个, 豆) and (2, 元, 红包)
        // give "+10个豆、2元红包". An empty prize list gives an empty line.
        int size = item.getPrizes().size();
        for (int i = 0; i < size; i++) {
            Prizes prizes = item.getPrizes().get(i);
            if (i == 0) {
                builder.append("+").setForegroundColor(ContextCompat.getColor(helper.itemView.getContext(), com.norvidor.base_ui.R.color.clr_prizes));
            }
            builder.append("" + prizes.getCalc_formula()).setForegroundColor(ContextCompat.getColor(helper.itemView.getContext(),
                    com.norvidor.base_ui.R.color.clr_prizes)).append(prizes.getPrize_unit() + prizes.getPrize_name()).setForegroundColor(ContextCompat.getColor(helper.itemView.getContext(),
                    com.norvidor.base_ui.R.color.gray_bbbbbb));
            if (i < size - 1) {
                builder.append("、").setForegroundColor(ContextCompat.getColor(helper.itemView.getContext(),
                        com.norvidor.base_ui.R.color.gray_bbbbbb));
            }
        }

        helper.setText(R.id.tv_task_prize, builder.create());

        // times 为 -1 时按钮显示“马上领取”或“已完成”
        AppCompatButton btnGetMission = helper.getView(R.id.btn_task_action);
        // Any times other than -1 shows the server-given title on an enabled blue button. For -1,
        // the cashing flag picks a disabled gray "已完成" or an enabled white "马上领取". Every branch
        // sets the enabled state, background and text color, because recycled rows would otherwise
        // keep an earlier task's look.
        if (item.getTimes() != -1) {
            helper.setText(R.id.btn_task_action, item.getUri_title());
            btnGetMission.setEnabled(true);
            btnGetMission.setBackgroundResource(R.drawable.btn_get_mission);
            // 设置文字颜色
            btnGetMission.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                    com.norvidor.base_ui.R.color.new_main_blue));
        } else {
            helper.setText(R.id.btn_task_action, item.isCashing_flag() ? "已完成" : "马上领取");
            if (item.isCashing_flag()) {
                btnGetMission.setEnabled(false);
                btnGetMission.setBackgroundResource(R.drawable.btn_mission_completed);
                 // 设置文字颜色
                btnGetMission.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                    com.norvidor.base_ui.R.color.gray_bbbbbb));
            } else {
                btnGetMission.setEnabled(true);
                btnGetMission.setBackgroundResource(R.drawable.btn_mission_get_award);
                 // 设置文字颜色
                btnGetMission.setTextColor(ContextCompat.getColor(helper.itemView.getContext(),
                    com.norvidor.base_ui.R.color.clr_white));
            }
        }
    }
}
