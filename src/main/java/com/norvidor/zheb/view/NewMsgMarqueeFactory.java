/*
 * Adapts a list of MsgBox messages for a VerticalBannerView: the banner asks getView for a row
 * inflated from layout_home_marquee and scaled by ResolutionUtils, then setItem fills its two text
 * views with the message type and content.
 */
package com.norvidor.zheb.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.zheb.R;
import com.rtfsc.library.BaseBannerAdapter;
import com.rtfsc.library.VerticalBannerView;

import java.util.List;

public class NewMsgMarqueeFactory extends BaseBannerAdapter<MsgBox> {

    public NewMsgMarqueeFactory(List<MsgBox> mDatas) {
        super(mDatas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_marquee, parent, false);
        ResolutionUtils.scale(view);
        return view;
    }

    @Override
    public void setItem(View view, MsgBox data) {
        TextView titleTv = (TextView) view.findViewById(R.id.tv_message_type);
        TextView contentTv = (TextView) view.findViewById(R.id.tv_message);
        titleTv.setText(data.getMsg_type());
        contentTv.setText(data.getMsg_content());
    }
}
