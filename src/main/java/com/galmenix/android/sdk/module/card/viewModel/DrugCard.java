/*
 * Builds the card for a drug order and routes a click to the matching purchase flow. Callers fill
 * the public fields, such as mJson, mPatientUUID, isRx and messageId, and then call
 * initContentClick to create mContentClick. A click can show an authorization dialog and then
 * dispatch on the order's source and the click position. The order goes either to an ele purchase
 * or order list or to CommonCp. createRxData copies the card state and the parsed JSON into the
 * RxData that is handed to the later screens. The isBuy and isO20 flags choose the button's
 * colours.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.CardDrugView;
import com.galmenix.android.sdk.module.drug.Source;
import com.galmenix.android.sdk.module.drug.UpdateCountAct;
import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.drug.ele.EleData;
import com.galmenix.android.sdk.module.drug.otherCp.CommonCp;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.drug.rx.RxBuy;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.uikit.widget.dialog.HHAuthDialog;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.List;

public class DrugCard extends ICardViewModel<CardDrugView> {
    public boolean isFail;
    public String mCardBtnTitle;
    public String mName;
    public String mOrderId;
    public boolean showBottomTips = false;
    public long mPatientUUID;
    public View.OnClickListener mSystemClick;
    public SpannableString systemTips;
    public List<DrugInfo> mDrugList;
    public String tips;
    public CardParser.DrugJson mJson;
    public boolean isO20;
    public boolean isRx;
    public long messageId;
    /**
     * Package-private; setBuy switches it to true, and it drives both the button colour and the
     * background.
     */
    boolean isBuy;
    public View.OnClickListener mContentClick;
    private Context mContext;
    private final HHTips mTips = new HHTips();

    public DrugCard(Context context, String name, List<DrugInfo> list, boolean isBuy, String orderId) {
        mName = name;
        mDrugList = list;
        this.isBuy = isBuy;
        mOrderId = orderId;
        mContext = context;
    }

    /**
     * A card can be bought only when it has not failed and it carries a non-empty order id.
     */
    public boolean canBuy() {
        return !isFail && !TextUtils.isEmpty(mOrderId);
    }

    /**
     * Reads mJson when the user is not verified, so mJson must be set before this runs.
     */
    public void doRealName() {
        mTips.showProgress(mContext);
        HHNetFetch.request(mContext, new RxBuy.CheckUserConfig(mPatientUUID),
                (HHUserPro pro) -> {
                    mTips.hideProgress(mContext);
                    // A user who is already verified gets a tip instead of the flow. Everyone
                    // else, including a null result, enters real-name verification with the flag
                    // inverted from isRx.
                    if (pro != null && pro.auth) {
                        mTips.errorTips(mContext, R.string.hh_drug_card_has_real_name_tips);
                    } else {
                        RxData data = createRxData(mJson);
                        RealUserAct.forRealUser(mContext, pro, data, !isRx);
                    }
                }, e -> {
                    mTips.hideProgress(mContext);
                    mTips.errorTips(mContext, HHNetErrorHelper.getMessage(mContext, e));
                });
    }

    /**
     * The getters replace a null or empty value with an empty string and store it back into the
     * field. After the first read the field is no longer null.
     */
    public static class DrugInfo implements Serializable {
        private String mName;
        private String mCount;
        private String mDes;
        private boolean mRx;

        public DrugInfo(String name, String count, String des, boolean rx) {
            mName = name;
            mCount = count;
            mDes = des;
            mRx = rx;
        }

        public String getCount() {
            if (TextUtils.isEmpty(mCount)) {
                mCount = "";
            }
            return mCount;
        }

        public String getDes() {
            if (TextUtils.isEmpty(mDes)) {
                mDes = "";
            }
            return mDes;
        }

        public String getName() {
            if (TextUtils.isEmpty(mName)) {
                mName = "";
            }
            return mName;
        }

        public boolean isRx() {
            return mRx;
        }
    }

    /**
     * Passes false as the final argument to CommonCp.buy for every third-party order.
     */
    private void buyForOtherCp(Context context, CardParser.DrugJson json) {
        CommonCp.buy(context, json.drugOrderId, json.cartUrl, false);
    }

    private void buyEle(Context context, CardParser.DrugJson json) {
        // A count above one sends the user to the quantity screen with the full RxData. A count of
        // 0 or 1 goes straight to the ele purchase URL.
        if (json.drugCount > 1) {
            UpdateCountAct.start(context, createRxData(json));
        } else {
            Ele.buy(context, EleData.getEleUrl(json));
        }
    }

    /**
     * Copies the card's patient, order, button-title and message-id state together with the JSON
     * fields. isEle is worked out from the JSON source, so later screens can tell the two order
     * kinds apart.
     */
    private RxData createRxData(CardParser.DrugJson json) {
        RxData data = new RxData();
        data.patientUUID = mPatientUUID;
        data.mDrugCount = json.drugCount;
        data.rx = isRx;
        data.mDrugOrderId = json.drugOrderId;
        data.mRecordId = json.medicRecordId;
        data.mEleData = EleData.getEleUrl(json);
        data.mBtnStr = mCardBtnTitle;
        data.mMessageId = messageId;
        data.cartUrl = json.cartUrl;
        data.isEle = Source.isEle(json.source);
        return data;
    }

    /**
     * For ele orders the position decides the path: 0 buys, and any other value opens the ele
     * order list. For other sources the position is ignored, so position 2 on a third-party order
     * still calls CommonCp.buy.
     */
    private void doBuy(Context context, CardParser.DrugJson json, int position) {//根据是第三方还是ele去跳转。
        if (Source.isEle(json.source)) {
            if (position == 0) {
                buyEle(context, json);
            } else {
                //切换到ele订单列表
                Ele.h5OrderList(context);
            }
        } else {
            buyForOtherCp(context, json);
        }
    }

    /**
     * The listener captures context, json and position at this moment. Calling this again replaces
     * mContentClick.
     */
    public void initContentClick(Context context, CardParser.DrugJson json, int position) {
        mContentClick = v -> {
            // Position -1 makes the click do nothing.
            if (position == -1) return;
            try {
                // Only position 0 goes through the authorization dialog. Cancel returns to the
                // message screen, and next goes on to doBuy.
                if (position == 0) {
                    new HHAuthDialog.HHAuthDialogBuilder(context).setCancelListener(v1 -> SDKRoute.backMessage(context))
                            .setNextListener(v12 -> doBuy(context, json, position)).build().show();
                } else {
                    doBuy(context, json, position);
                }
            } catch (Exception e) {
                // Any exception raised while building the dialog or dispatching is logged and
                // swallowed, so a failed click does not crash the host.
                Logger.e("drug click error:" + e.getLocalizedMessage());
            }
        };
    }

    /**
     * The page opened depends on HHConfig.isTest(), which picks the test host or the production
     * host.
     */
    public void sample() {
        String url = HHConfig.isTest() ? "https://test.service-host.example/familyapph5/visit-information/home.html" :
                "https://sec.service-host.example/familyapph5/visit-information/home.html";
        SDKRoute.browser(mContext, url);
    }

    /**
     * A null profile, or any exception while reading the cached UUID, gives false. Otherwise the
     * check compares the profile uuid as a string with the cached value.
     */
    private boolean isSelf(HHUserPro pro) {
        if (pro == null) return false;
        boolean result = false;
        try {
            result = TextUtils.equals(String.valueOf(pro.uuid), Caches.getUUID(mContext));
        } catch (Exception e) {
            Logger.e("isSelf error:" + e.getMessage());
        }
        return result;
    }

    /**
     * Returns a colour resource id, not a colour value: the SDK blue once bought, otherwise the
     * platform white.
     */
    public int getBntTextColor() {//如果已经购买，则字体为蓝色
        if (isBuy) {
            return R.color.hp_sdk_blue;
        }
        return android.R.color.white;
    }

    /**
     * The bought state is checked first. A bought card with isO20 set still gets the white
     * background, and only unbought cards reach the isO20 test.
     */
    public int getBtnBg() {
        if (isBuy) {
            return R.drawable.hh_sdk_btn_white_bg;
        }
        if (isO20) {
            return R.drawable.hh_sdk_btn_blue_bg;
        }
        return R.drawable.hh_sdk_btn_org_bg;
    }

    /**
     * Marks the order as bought and sets a fixed view-order label on the button. getBntTextColor
     * and getBtnBg switch to their bought results from then on.
     */
    public void setBuy() {
        isBuy = true;
        mCardBtnTitle = "查看订单";
    }

    @Override
    public int getId() {
        return R.id.drug;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_drug_layout;
    }

    @Override
    public int typeId() {
        return Ids.MEDICAL;
    }
}
