/*
 * Fetches the card message list through HHNetFetch and hands filtered results to the one
 * registered listener. load and update send the same request from id 0 and differ only in which
 * callback they fire. pullNew requests from the stored anchor id, so it needs an earlier
 * successful fetch. Each delivered response goes through Filter.filter, and the anchor then moves
 * to the last item of that response. After release drops the listener, responses still in flight
 * change nothing.
 */
package com.galmenix.android.sdk.module.card;

import android.content.Context;

import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.card.data.CardSyncConfig;
import com.galmenix.android.sdk.module.card.data.DelCardConfig;
import com.galmenix.android.sdk.module.card.entity.CardList;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;

import java.util.List;

public class CardLoader {
    /**
     * Only one listener is held; addListener replaces any earlier one.
     */
    private OnCardLoaderListener mListener;
    /**
     * Id of the last item in the latest non-empty response. 0 means there is no anchor yet, and
     * pullNew then does nothing.
     */
    private long mAnchorId = 0l;

    public interface OnCardLoaderListener {
        void onCardList(List<CardMessageInfo> list);
        void onNewCard(List<CardMessageInfo> list);
        void onUpdateList(List<CardMessageInfo> list);
        void onError(String msg);
    }

    /**
     * Takes the id of the final entry. For example, a response with ids 40, 41, 42 in that order
     * leaves the anchor at 42. Null responses, or those for which haveData is false, keep the
     * previous anchor.
     */
    private void saveAnchor(CardList cardList) {
        if (cardList == null || !cardList.haveData()) return;
        mAnchorId = cardList.list.get(cardList.list.size()-1).id;
    }

    public void addListener(OnCardLoaderListener listener) {
        mListener = listener;
    }

    /**
     * Only a success listener is passed, so failures reach no callback here.
     */
    public void delete(Context context, long megId, Response.Listener listener) {
        HHNetFetch.request(context, new DelCardConfig(Maps.of("id", megId)), listener, null);
    }

    public void load(Context context) {
        CardSyncConfig config = new CardSyncConfig(Maps.of("id", 0, "pullType", 1));
        HHNetFetch.request(context, config, (CardList cardList)->{
            // Both the callback and the anchor update are skipped when no listener is set.
            if (mListener != null && cardList != null) {
                // The listener gets the filtered list, but the anchor comes from the unfiltered
                // list, so it can point at an item the listener never saw.
                mListener.onCardList(Filter.filter(cardList.list));
                saveAnchor(cardList);
            }
        }, (VolleyError error)->{
            if (mListener != null) {
                mListener.onError(HHNetErrorHelper.getMessage(context, error));
            }
        });
    }

    public void pullNew(Context context) {
        // No request is made until an earlier fetch has stored an anchor.
        if (mAnchorId <= 0) return;
        CardSyncConfig config = new CardSyncConfig(Maps.of("id", mAnchorId, "pullType", 1));
        HHNetFetch.request(context, config, (CardList cardList)->{
            if (mListener != null && cardList != null) {
                mListener.onNewCard(Filter.filter(cardList.list));
                saveAnchor(cardList);
            }
        }, (VolleyError error)->{
            if (mListener != null) {
                mListener.onError(HHNetErrorHelper.getMessage(context, error));
            }
        });
    }

    public void release() {
        mListener = null;
    }

    public void update(Context context) {
        CardSyncConfig config = new CardSyncConfig(Maps.of("id", 0, "pullType", 1));
        // Same request as load, but delivered through onUpdateList; its error callback is empty,
        // so failures reach no listener.
        HHNetFetch.request(context, config, (CardList cardList)->{
            if (mListener != null && cardList != null) {
                mListener.onUpdateList(Filter.filter(cardList.list));
                saveAnchor(cardList);
            }
        }, (VolleyError error)->{
        });
    }
}
