/*
 * Arrow-style pop-up window with one customer-service entry whose icon, label and colour depend on
 * the default card from EcardListHelper. initUI reads that card once and keeps it in card, so
 * onClick acts on the same card even if the default changes later. A tap dials a fixed number for
 * ASC or XKCR cards and otherwise hands the window to the item-select listener. setGravity can
 * move the arrow and panel margins.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoWindow;
import com.norvidor.zheb.utils.PhoneUtils;

/**
 * 自定义有箭头的弹出窗
 */
public class CustomerServicesDialog extends YiBaoWindow implements View.OnClickListener {

    private TextView mTvjbtCs;
    private MCard card;
    public CustomerServicesDialog(Context context) {
        super(context, R.layout.dialog_choose_customerservices);
    }

    /**
     * The Window variant passes a host window through to YiBaoWindow; both constructors use the
     * same layout.
     */
    public CustomerServicesDialog(Context context, Window window) {
        super(context, R.layout.dialog_choose_customerservices, window);
    }

    @Override
    public void initUI() {
        mTvjbtCs = (TextView) findViewById(R.id.tv_jbtcs);
        mTvjbtCs.setOnClickListener(this);
        card = EcardListHelper.getInstance().getDefaultCard();
        // The checks run in order, so a card that matches several helpers gets the first matching
        // branch. A card that matches none gets the generic insurance-service label in the main
        // blue colour.
        if (EcardListHelper.isShanghaiFM(card)) {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_top_fm_service, 0, 0, 0);
            mTvjbtCs.setText("合作机构甲客服");
			mTvjbtCs.setTextColor(ThemeConfig.getTitleBarColor());
        } else if (EcardListHelper.isDefaultCardByASC(card)) {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_pop_up_asc, 0, 0, 0);
            mTvjbtCs.setText("合作机构乙客服");
			mTvjbtCs.setTextColor(ThemeConfig.getTitleBarColor());
        } else if (EcardListHelper.isDefaultCardByXKCR(card)) {
            mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_xkcrcs, 0, 0, 0);
            mTvjbtCs.setText("合作机构丙客服");
			mTvjbtCs.setTextColor(ThemeConfig.getTitleBarColor());
        } else {
			mTvjbtCs.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_jbtcs, 0, 0, 0);
            mTvjbtCs.setText(getContext().getResources().getString(R.string.insurance_service));
			mTvjbtCs.setTextColor(ContextCompat.getColor(getContext(), com.norvidor.base_ui.R.color.new_main_blue));
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_jbtcs) {
            // The ShanghaiFM branch has no number here, so it falls through to the listener just
            // like unmatched cards.
            if (EcardListHelper.isDefaultCardByASC(card)) {
                PhoneUtils.callDial(getContext(), "4000000001");
            } else if (EcardListHelper.isDefaultCardByXKCR(card)) {
                PhoneUtils.callDial(getContext(), "4000000002");
            } else {
                mItemSelectListener.onItemSelect(this);
            }
        }
    }

    public void setGravity(){
    	ImageView iv_arrow = (ImageView) findViewById(R.id.iv_arrow);
    	LinearLayout service = (LinearLayout) findViewById(R.id.layout_service);
    	RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_arrow.getLayoutParams();
    	// Margins are design units scaled to the screen width and truncated to int. At scale 1.5
    	// the arrow sits 195 px and the panel 75 px from their right edges.
    	layoutParams.rightMargin = (int) ((130.0f) * ResolutionUtils.getScaleWidth());
    	iv_arrow.setLayoutParams(layoutParams);
    	RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) service.getLayoutParams();
    	params.rightMargin = (int) ((50.0f) * ResolutionUtils.getScaleWidth());
    	service.setLayoutParams(params);
    }
}
