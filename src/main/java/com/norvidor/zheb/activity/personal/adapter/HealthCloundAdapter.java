/*
 * Shows the health-record menu for one family member as RecyclerView tiles, each tile holding an
 * icon and a label. The menu is built once in the constructor, in a fixed order, and entries that
 * the hospital function config marks as hospital functions but hidden are dropped. A tile click
 * passes the entry's code to handlerItemClick, which matches it against each function key and
 * opens that screen with the FamilyExtra given through setFamilyExtra. So setFamilyExtra has to be
 * called before tiles are clicked.
 */
package com.norvidor.zheb.activity.personal.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.health.HealthFetalHeartRecordActivity;
import com.norvidor.zheb.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.activity.personal.HospitalizeActivity;
import com.norvidor.zheb.activity.personal.PhysicalEReportActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class HealthCloundAdapter extends RecyclerView.Adapter<HealthCloundAdapter.ViewHolder> {
    private FamilyExtra mFamilyExtra;
    /**
     * Fixed at construction; later config changes do not alter it.
     */
    private List<ItemMenu> datas;

    /**
     * One menu entry. code drives both the visibility filter and the click dispatch; resId and
     * name are only displayed.
     */
    public static class ItemMenu {
        public ItemMenu(int resId, String name, String code, int unReadCount) {
            this.resId = resId;
            this.name = name;
            this.code = code;
            this.unReadCount = unReadCount;
        }

        public int resId;
        public String name;
        public String code;
        int unReadCount;
    }

    public HealthCloundAdapter() {
        this.datas = getItemMenus();
    }

    /**
     * Builds the six entries; only the first label comes from the function enum, the rest are
     * literal strings.
     */
    private List<ItemMenu> getItemMenus() {
        List<ItemMenu> datas = new ArrayList<>();
        datas.add(new ItemMenu(R.drawable.dynamic_icon_jibenxinxi, ZhebFunctionKeyValue.JBXX.getFunctionName(),
                ZhebFunctionKeyValue.JBXX.getPinyin(), 0));
        datas.add(new ItemMenu(R.drawable.dynamic_icon_jiancejilu, "监测记录", ZhebFunctionKeyValue.JCJL.getPinyin(),
                0));
        datas.add(new ItemMenu(R.drawable.dynamic_icon_taixinjilu, "胎心记录", ZhebFunctionKeyValue.TXJL.getPinyin(),
                0));
        datas.add(new ItemMenu(R.drawable.dynamic_icon_jiuyijilu, "就医记录", ZhebFunctionKeyValue.JYJL.getPinyin(),
                0));
        datas.add(new ItemMenu(R.drawable.dynamic_icon_tijianbaogao, "体检报告", ZhebFunctionKeyValue.TJBG.getPinyin(),
                0));
        datas.add(new ItemMenu(R.drawable.dynamic_icon_fenxibaogao, "分析报告", ZhebFunctionKeyValue.FXBG.getPinyin(),
                0));

        // drop hospital-specific functions that are configured as hidden
        List<ItemMenu> cloneData = new ArrayList<>(datas);
        // Iterates the original list while removing from the copy, so the list being looped over
        // is never modified. Removal matches by identity because ItemMenu does not override
        // equals; e.g. one hidden hospital function leaves five entries.
        for (ItemMenu data : datas) {
            if (HospitalFunctionCloudConfig.INSTANCE.isHospitalFunction(data.code)
                    && !HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(data.code)) {
                cloneData.remove(data);
            }
        }

        return cloneData;
    }

    /**
     * Static entry point used by the tile listener; it simply forwards to the instance handler.
     */
    public static void onMenuItemClick(HealthCloundAdapter adapter, Context context, String code) {
        adapter.handlerItemClick(context, code);
    }

    /**
     * Compares the code with each key's pinyin in turn; a code matching none does nothing. Each
     * screen receives mFamilyExtra, and the monitor screen also gets show_type 0.
     */
    private void handlerItemClick(Context context, String code) {
        Intent it;
        if (ZhebFunctionKeyValue.JBXX.isEqualToPinyin(code)) {
            context.startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(context, mFamilyExtra));
        } else if (ZhebFunctionKeyValue.JCJL.isEqualToPinyin(code)) {
            it = new Intent(context, HealthMonitorActivity.class);
            it.putExtra("show_type", 0);
            it.putExtra("family", mFamilyExtra);
            context.startActivity(it);
        } else if (ZhebFunctionKeyValue.TXJL.isEqualToPinyin(code)) {
            context.startActivity(HealthFetalHeartRecordActivity.getLauncherIntent(context, mFamilyExtra));
        } else if (ZhebFunctionKeyValue.JYJL.isEqualToPinyin(code)) {
            it = new Intent(context, HospitalizeActivity.class);
            it.putExtra("family", mFamilyExtra);
            context.startActivity(it);
        } else if (ZhebFunctionKeyValue.TJBG.isEqualToPinyin(code)) {
            it = new Intent(context, PhysicalEReportActivity.class);
            it.putExtra("family", mFamilyExtra);
            context.startActivity(it);
        } else if (ZhebFunctionKeyValue.FXBG.isEqualToPinyin(code)) {
            // mFamilyExtra is dereferenced here, so this entry needs setFamilyExtra called with a
            // non-null value first.
            ActivityUtils.openFenxibaogao(context, mFamilyExtra.member_user_id);
        }
    }

    @Override
    public int getItemCount() {
        return this.datas.size();
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        this.mFamilyExtra = familyExtra;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemMenu info = datas.get(position);
        holder.mIvMenuIcon.setImageResource(info.resId);
        holder.mTvMenuName.setText(info.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's code at bind time and is replaced on every
                // rebind.
                HealthCloundAdapter.onMenuItemClick(HealthCloundAdapter.this, v.getContext(), info.code);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_health_clound_item, parent,
                false);
        return new ViewHolder(root);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvMenuIcon;
        TextView mTvMenuName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvMenuIcon = itemView.findViewById(R.id.iv_menu_icon);
            mTvMenuName = itemView.findViewById(R.id.tv_menu_name);

        }
    }
}
