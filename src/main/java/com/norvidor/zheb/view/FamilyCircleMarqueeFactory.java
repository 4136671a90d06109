/*
 * Adapts a list of family messages to a vertical scrolling banner. The banner calls getView to
 * inflate and scale one row, then calls setItem to bind an Item to that row. Each Item pairs a
 * FamilyExtra, which gives the name line, with a FamilyMsgExt, which gives the message text and
 * date.
 */
package com.norvidor.zheb.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.family.FamilyConstant;
import com.rtfsc.library.BaseBannerAdapter;
import com.rtfsc.library.VerticalBannerView;

import java.util.List;

public class FamilyCircleMarqueeFactory extends BaseBannerAdapter<FamilyCircleMarqueeFactory.Item> {

    public FamilyCircleMarqueeFactory(List<Item> datas) {
        super(datas);
    }


    @Override
    public View getView(VerticalBannerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_marqueen_family_circle, parent, false);
        // The row is scaled once when it is created, and setItem afterwards only fills in its
        // texts.
        ResolutionUtils.scale(view);
        return view;
    }

    @Override
    public void setItem(View view, Item data) {
        TextView tvFamilyInfo = view.findViewById(R.id.tv_family_info);
        TextView tvMeasure = view.findViewById(R.id.tv_measure_info);
        TextView tvDate = view.findViewById(R.id.tv_family_dynamic_date);
        // Both parts of the Item are dereferenced without checks, so neither may be null.
        FamilyExtra familyExtra = Item.extractFamilyExtra(data);
        // The user's own entry shows only the role name. Any other entry appends the remark name,
        // cut by getPreSubStr with limit 6, inside full-width parentheses.
        if(familyExtra.is_self){
            tvFamilyInfo.setText(familyExtra.opp_family_role_name);
        } else{
            //有备注名
            tvFamilyInfo.setText(familyExtra.opp_family_role_name + "（" + FamilyConstant.getPreSubStr(familyExtra.showRemarkName(), 6) + "）");
        }
        FamilyMsgExt familyMsgExt = Item.extractFamilyMsgExt(data);
        String dateFromat = TimeUtil.getDateMD(familyMsgExt.getCreated_at());
        tvDate.setText(dateFromat);
        tvMeasure.setText(familyMsgExt.getMsg_content());
    }

    /**
     * Holds the data for one banner row; the getters and the static extractors read the same two
     * fields.
     */
    public static class Item{

        private FamilyExtra mFamilyExtra;

        private FamilyMsgExt mFamilyMsgExt;

        public Item(FamilyExtra mFamilyExtra, FamilyMsgExt mFamilyMsgExt) {
            this.mFamilyExtra = mFamilyExtra;
            this.mFamilyMsgExt = mFamilyMsgExt;
        }

        public FamilyExtra getFamilyExtra() {
            return mFamilyExtra;
        }

        public void setFamilyExtra(FamilyExtra mFamilyExtra) {
            this.mFamilyExtra = mFamilyExtra;
        }

        public FamilyMsgExt getFamilyMsgExt() {
            return mFamilyMsgExt;
        }

        public void setFamilyMsgExt(FamilyMsgExt mFamilyMsgExt) {
            this.mFamilyMsgExt = mFamilyMsgExt;
        }

        public static FamilyExtra extractFamilyExtra(Item item){
            return item.mFamilyExtra;
        }

        public static FamilyMsgExt extractFamilyMsgExt(Item item){
            return item.mFamilyMsgExt;
        }
    }
}
