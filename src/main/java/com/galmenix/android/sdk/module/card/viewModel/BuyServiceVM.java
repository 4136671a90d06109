/*
 * Holds the title and button text for a card that sends the user to a purchase page. It returns a
 * click listener that opens that page in the SDK browser. It also reports the card's view id,
 * layout and type to the card list.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.widget.CardBuyServiceView;
import com.galmenix.android.sdk.module.medical.OrderUrls;

public class BuyServiceVM extends ICardViewModel<CardBuyServiceView> {
    private Context mContext;
    private String mTitle;
    private String mBtnTitle;

    public BuyServiceVM(Context context, String title, String btnTitle) {
        mContext = context;
        mTitle = title;
        mBtnTitle = btnTitle;
    }

    /**
     * The URL is looked up from the stored context each time it is needed, so it is never cached
     * on the card.
     */
    private String getBuyUrl() {
        return OrderUrls.getBuyVipUrl(mContext);
    }

    /**
     * Each call returns a new listener instance, and every instance opens the same purchase URL.
     */
    public View.OnClickListener getBuyClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SDKRoute.browser(mContext, getBuyUrl());
            }
        };
    }

    public String getCardBtnTitle() {
        return mBtnTitle;
    }

    public String getCardTitle() {
        return mTitle;
    }

    @Override
    public int getId() {
        return R.id.hh_buy_service_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_buy_service_layout;
    }

    @Override
    public int typeId() {
        return Ids.BUY_SERVICE;
    }
}
