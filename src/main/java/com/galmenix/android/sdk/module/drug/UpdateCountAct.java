/*
 * Screen that updates a drug order's count on the server before buying through Ele. start passes
 * the RxData as the "data" extra. initData labels the add button with the count and mBtnStr, and
 * pressing it posts to updateDrugCount with a progress indicator shown. On success the returned
 * card content is parsed into DrugJson, turned into fresh Ele data and handed to Ele.buy. Failures
 * hide the progress and show the network error message.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.HHActivity;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;

public class UpdateCountAct extends HHActivity{
    /**
     * With null data no extra is added. initData then finds nothing, and the button keeps its
     * layout text with no listener.
     */
    public static void start(Context context, RxData data){
        Intent i = new Intent(context, UpdateCountAct.class);
        if (data != null){
            i.putExtra("data", data);
        }
        context.startActivity(i);
    }
    private RxData mRxData;
    private HHTips mTips = new HHTips();
    @Override
    public void doOnCreate(@Nullable Bundle savedInstanceState) {
        initActionBar((Toolbar) findViewById(R.id.toolbar));
        initData();
    }

    private void initData(){
        Serializable s = getIntent().getSerializableExtra("data");
        if (s instanceof RxData){
            mRxData = (RxData) s;
            Button button =  findViewById(R.id.add_btn);
            // The format string gets the drug count and the button text as its two arguments.
            button.setText(getString(R.string.hh_drug_add_count_btn_title, mRxData.mDrugCount, mRxData.mBtnStr));
            button.setOnClickListener((v)->{
                doUpdateRequest();
            });
        }
    }

    /**
     * Request config whose params are sent to the update-count path, with the response parsed as
     * HHModel<CardMessageInfo>.
     */
    public static class UpdateCountConfig extends SDKNetConfig{
        public UpdateCountConfig(HashMap<String, Object> param) {
            super(param, null);
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<CardMessageInfo>>(){}.getType();
        }

        @Override
        public String serverApiPath() {
            return "/drug/order/updateDrugCount";
        }
    }

    private void doUpdateRequest(){
        // Progress shows before the request, and both the success and error paths hide it.
        mTips.showProgress(this);
        HHNetFetch.request(this, new UpdateCountConfig(getConfigParam()), (CardMessageInfo data)->{
            doUpdateNext(data);
        }, (error)->{
            errorTips(error);
        });
    }

    private void doUpdateNext(CardMessageInfo info){
        mTips.hideProgress(this);
        if (info != null && mRxData != null){
            // info.content is JSON text. The Ele data derived from it overwrites mEleData before
            // the purchase starts.
            CardParser.DrugJson rx = new Gson().fromJson(info.content, CardParser.DrugJson.class);
            mRxData.mEleData = EleData.getEleUrl(rx);
            Ele.buy(this, mRxData.mEleData);
        }
    }

    /**
     * 错误提示框
     */
    private void errorTips(VolleyError error) {
        mTips.hideProgress(this);
        mTips.errorTips(this, HHNetErrorHelper.getMessage(this, error));
    }

    private HashMap<String, Object> getConfigParam() {
        if (mRxData == null){
            // Without RxData a placeholder map is sent instead of order fields.
            return Maps.of("", "");
        }
        // Arguments alternate key then value. informationId carries the message id.
        return Maps.of("drugCount", mRxData.mDrugCount
                , "drugOrderId", mRxData.mDrugOrderId
                , "informationId", mRxData.mMessageId);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_hh_drug_update_count_layout;
    }
}
