/*
 * Fills the last-measurement card of a family measurement header for uric acid. It applies the
 * uric-acid colours and icons to the shared header views, asks the server for the selected
 * member's latest uric acid record, and renders the reply with a risk label. The base strategy
 * supplies the family adapter, header views, selected member (mFamilyExtra) and addRequest.
 * queryLastRecord tags its request with the member id, and showLastMeasureResult checks its tag
 * argument against that id before showing a record.
 */
package com.norvidor.zheb.activity.family.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbGetLastUricAcidRequest;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.MeasureUricAcidV2Activity;

public class UricHeaderHandler extends MeasureHeaderHandlerStrategy{

    public UricHeaderHandler(Context context, RecyclerView recyclerView){
        super(context, recyclerView);
    }

    /**
     * Maps risk_grade to a colour and a label: 0 gives normal (正常), 1 gives low (偏低), and every
     * other value, including negative ones, gives high (偏高).
     */
    private ResultDesc getUricAcidState(UricAcid uricAcid){
        if(uricAcid.getRisk_grade() == 0){
            return new ResultDesc(Color.parseColor("#5ca1ba"), "正常");
        }else if(uricAcid.getRisk_grade() == 1){
            return new ResultDesc(Color.parseColor("#20667c"), "偏低");
        }else{
            return new ResultDesc(Color.parseColor("#986f8f"), "偏高");
        }
    }

    @Override
    public int getLastMeasureViewId() {
        return R.id.layout_last_measure_uric;
    }

    @Override
    public void initMeasureTypeStyle(View headerView) {
        mMeasureFamilyAdapter.setSelectedAvatarBg(R.drawable.bg_uricacid_circle_shape);
        mMeasureFamilyAdapter.setSelectedColor(Color.parseColor("#20667c"));
        mTvRemindSetting.setTextColor(Color.parseColor("#20667c"));
        mTvPlayVideo.setTextColor(Color.parseColor("#20667c"));
        mIvRemind.setImageResource(R.drawable.uricacid_celiangtixing_icon);
        mIvPlayVideo.setImageResource(R.drawable.uricacid_caozuoshiping_icon);
        mLeftCover.setImageResource(R.drawable.uricacid_left1_touxiangzhezhao);
        mRightCover.setImageResource(R.drawable.uricacid_right1_touxiangzhezhao);
        mIvAddFamily.setImageResource(R.drawable.uricacid_touxiang3_add_icon);

    }

    @Override
    public void queryLastRecord() {
        // Without a selected member nothing is requested, so the card keeps what it showed before.
        if(mFamilyExtra != null){
            JbGetLastUricAcidRequest request = new JbGetLastUricAcidRequest();
            // The member id is also set as the tag so showLastMeasureResult can check it against
            // the current member.
            request.setTag(mFamilyExtra.member_user_id);
            request.setGet_user_id(mFamilyExtra.member_user_id);
            addRequest(request, new PostDataCreator<>().getPostData(request));
        }
    }

    @Override
    public void showLastMeasureResult(Object object, String tag) {
        UricAcid uricAcid = (UricAcid)object;
        TextView tvTime = mLastMeasureResultView.findViewById(R.id.tv_last_measure_time);
        TextView tvDesc = mLastMeasureResultView.findViewById(R.id.tv_last_measure_desc);
        TextView tvUric = mLastMeasureResultView.findViewById(R.id.tv_last_uricacid);

        // A record is shown only when it has an id, a member is selected and the tag is the
        // current member_user_id, compared with ==; otherwise the card falls back to the measure
        // prompt.
        if(uricAcid != null && uricAcid.getUric_acid_id() != null && mFamilyExtra != null && mFamilyExtra.member_user_id == tag){//如果存在，就显示
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(TimeUtil.getDateYmd(uricAcid.getRecord_date())+" "+ TimeUtil.getDateHm(uricAcid.getRecord_time()));
            // The BigDecimal is printed through doubleValue, so a stored 420 appears as 420.0.
            tvUric.setText(String.valueOf(uricAcid.getRecord_value().doubleValue()));

            ResultDesc resultDesc = getUricAcidState(uricAcid);

            tvDesc.setText(resultDesc.textDesc);
            tvDesc.setTextColor(resultDesc.textColor);

        }else{//如果没有数据，就隐藏
            // INVISIBLE rather than GONE keeps the time row's space in the layout.
            tvTime.setVisibility(View.INVISIBLE);
            tvDesc.setText("请测量");
            tvUric.setText("---");
            tvDesc.setTextColor(Color.parseColor("#000000"));
        }
        // The listener is replaced on every call and captures this call's object and tag. A click
        // repeats the display checks and opens the detail screen in single-view mode with request
        // code 101, which needs mContext to be an Activity.
        mLastMeasureResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(object != null && ((UricAcid)object).getUric_acid_id() != null && mFamilyExtra != null && mFamilyExtra.member_user_id == tag){
                    Intent intent = new Intent(mContext, MeasureUricAcidV2Activity.class);
                    intent.putExtra("family", mFamilyExtra);
                    intent.putExtra("uricacid", (UricAcid)object);
                    intent.putExtra("singleview",true);
                    ((Activity)mContext).startActivityForResult(intent, 101);
                }
            }
        });
    }
}
