/*
 * Wraps one card view model as a list-adapter item, with an id, sender info and a display time
 * that are set after construction. The adapter's item type and layout come from the wrapped view
 * model. setBuy lets a caller mark a drug card as bought when its order id matches.
 */
package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import com.galmenix.android.sdk.module.card.viewModel.DrugCard;
import com.galmenix.android.sdk.module.card.viewModel.ICardViewModel;
import com.galmenix.android.sdk.uikit.adapter.AdapterEntity;

public class CardAdapterEntity implements AdapterEntity {
    private ICardViewModel mCard;
    private long id;
    private CardSenderInfo mSenderInfo;
    private String mTime;

    public CardAdapterEntity(ICardViewModel card) {
        this.mCard = card;
    }

    public ICardViewModel getCardVM() {
        return mCard;
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemType() {
        // Requires a non-null card; only getLayoutId falls back, returning 0.
        return mCard.typeId();
    }

    public int getLayoutId() {
        return mCard != null ? mCard.getLayoutId() : 0;
    }

    public CardSenderInfo getSenderInfo() {
        return mSenderInfo;
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Returns true only when the card is a DrugCard whose mOrderId equals orderId, with two nulls
     * counting as equal under TextUtils.equals. Other card types and mismatched ids return false
     * and leave the card unchanged.
     */
    public boolean setBuy(String orderId) {
        if (mCard instanceof DrugCard) {
            DrugCard drugCard = (DrugCard) mCard;
            if (!TextUtils.equals(orderId, drugCard.mOrderId)) return false;
            drugCard.setBuy();
            return true;
        }
        return false;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSenderInfo(CardSenderInfo senderInfo) {
        this.mSenderInfo = senderInfo;
    }

    public void setTime(String time) {
        this.mTime = time;
    }
}
