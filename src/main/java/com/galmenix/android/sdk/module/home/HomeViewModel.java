/*
 * Drives the home screen's card list and user state. A CardLoader delivers card messages through
 * its listener: the first list builds a CardAdapter, later full lists replace its data, and new
 * cards are appended. Pushed messages also add cards, and deletions run through the loader before
 * the row is removed. Alongside this it fetches the user profile, which gates real-name entry and
 * the "more functions" list, and it loads family members for the call dialog. Results reach the UI
 * only through the single OnHomeVMListener, which release() clears.
 */
package com.galmenix.android.sdk.module.home;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.InitUserDC;
import com.galmenix.android.sdk.module.account.UserInfoConfig;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.card.CardAdapter;
import com.galmenix.android.sdk.module.card.CardLoader;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.Filter;
import com.galmenix.android.sdk.module.card.entity.CardAdapterEntity;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.viewModel.ICardViewModel;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.home.right.FuncItemInfo;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

final class HomeViewModel implements ICardViewModel.CardDelListener {
    /**
     * Created once and kept; its listener, registered in the constructor, is the only path by
     * which card data reaches the adapter.
     */
    private final CardLoader mLoader;
    private final HHTips mTips;

    private final Context mContext;
    private HHUserPro mUserInfo;
    /**
     * Stays null until the first onCardList or new-card batch arrives; several methods treat null
     * as "nothing shown yet".
     */
    private CardAdapter mAdapter;
    private OnHomeVMListener mListener;
    /**
     * Created lazily by createMembersDC and reused, so the members fetched in doGetMembers can
     * still be read from its mData when the result arrives.
     */
    private HHMembersDC mMembersDC;

    public HomeViewModel(Context context) {
        mTips = new HHTips();
        mLoader = new CardLoader();
        mContext = context;
        mLoader.addListener(new CardLoader.OnCardLoaderListener() {
            @Override
            public void onUpdateList(List<CardMessageInfo> list) {
                if (list != null) updateCardList(list);
            }

            @Override
            public void onError(String message) {
                mTips.errorTips(mContext, message);
            }

            @Override
            public void onCardList(List<CardMessageInfo> list) {
                // A null list is ignored by showAdapter, so an empty result still builds an
                // adapter, but a null one does not.
                showAdapter(list);
            }

            @Override
            public void onNewCard(List<CardMessageInfo> list) {
                if (list != null && !list.isEmpty()) addNewCard(list);
            }
        });
    }

    /**
     * Deduplicates pushed cards by id with a linear scan; with no adapter or no data, every id
     * counts as new.
     */
    private boolean isInList(long id) {
        if (null == mAdapter) return false;
        if (null == mAdapter.getData()) return false;
        if (mAdapter.getData().isEmpty()) return false;
        List<CardAdapterEntity> list = mAdapter.getData();
        for (CardAdapterEntity i : list) {
            if (id == i.getId()) return true;
        }
        return false;
    }

    private void addNewCard(List<CardMessageInfo> list) {
        if (list == null || list.isEmpty()) return;
        // Before any list has been shown, a new card builds the adapter instead, so the UI
        // receives onShowCard rather than onNewCard.
        if (mAdapter == null) {
            showAdapter(list);
            return;
        }
        List<CardAdapterEntity> tmp = new ArrayList<>();
        for (CardMessageInfo i : list) {
            // The parser may reject a message by returning null; such messages are dropped
            // silently.
            CardAdapterEntity entity = CardParser.parser(mContext, i, this::onDel);
            if (entity != null) tmp.add(entity);
        }
        mAdapter.addData(tmp);
        if (null != mListener) mListener.onNewCard();
    }

    /**
     * Replaces all adapter data with the freshly parsed list. It reports onNewCard only when the
     * new list is longer: for example, 5 shown cards and 6 parsed gives isAdd true, while 6 and 6
     * gives false. With no adapter, the parsed list is discarded.
     */
    private void updateCardList(List<CardMessageInfo> list) {
        try {
            List<CardAdapterEntity> tmp = new ArrayList<>();
            for (CardMessageInfo i : list) {
                CardAdapterEntity entity = CardParser.parser(mContext, i, this::onDel);
                if (entity != null) tmp.add(entity);
            }
            if (mAdapter != null) {
                boolean isAdd = false;
                if (mAdapter.getData() != null && tmp.size() > mAdapter.getData().size()) {
                    isAdd = true;
                }
                mAdapter.replaceAllData(tmp);
                if (isAdd && null != mListener) {
                    mListener.onNewCard();
                }
            }

        } catch (Exception e) {
            Logger.e("updateCardList error:" + e.getLocalizedMessage());
        }
    }

    /**
     * Appends the parsed cards to whatever is already shown and then builds a new CardAdapter. The
     * UI must rebind to the adapter passed in onShowCard, because the old instance is no longer
     * updated.
     */
    private void showAdapter(List<CardMessageInfo> list) {
        if (list != null) {
            List<CardAdapterEntity> tmp = new ArrayList<>();
            if (mAdapter != null && mAdapter.getData() != null) {
                tmp.addAll(mAdapter.getData());
            }
            for (CardMessageInfo i : list) {
                CardAdapterEntity entity = CardParser.parser(mContext, i, this);
                if (entity != null) tmp.add(entity);
            }
            mAdapter = new CardAdapter(tmp);
            if (null != mListener) mListener.onShowCard(mAdapter);
        }
    }

    private HHMembersDC createMembersDC() {
        if (null == mMembersDC) {
            mMembersDC = new HHMembersDC(mContext);
        }
        return mMembersDC;
    }

    public void addListener(OnHomeVMListener listener) {
        mListener = listener;
    }

    public void doResume() {
        try {
            // A reload only makes sense once a first list exists; before that, loadCard is the
            // entry point.
            if (mAdapter != null) mLoader.update(mContext);
            new InitUserDC(mContext).refreshUserInfo(null);
            // Re-fetches the profile on every resume, so mUserInfo and the auth state follow
            // changes made on other screens.
            HHNetFetch.request(mContext, new UserInfoConfig(), (HHUserPro result) -> {
                mUserInfo = result;
                if (null != mListener && result != null) mListener.onAuthState(result.auth);
            }, error -> Logger.e("UserInfo onErrorResponse error:" + HHNetErrorHelper.getMessage(mContext, error)));
        } catch (Exception e) {
            Logger.e("doResume error:" + e.getMessage());
        }
    }

    public void refreshBuy(String code) {
        try {
            // Only items of type 1001 are offered the code. The first one whose setBuy returns
            // true triggers a full refresh, and the loop stops there.
            if (mAdapter == null || TextUtils.isEmpty(code)) return;
            List<CardAdapterEntity> list = mAdapter.getData();
            if (list == null || list.isEmpty()) return;
            for (CardAdapterEntity i : list) {
                if (i.getItemType() == 1001 && i.setBuy(code)) {
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        } catch (Exception e) {
            Logger.e("refreshBuy error:" + e.getLocalizedMessage());
        }
    }

    public void loadCard() {
        // The profile is fetched first so that mUserInfo is set when cards load, but cards load on
        // failure too, leaving mUserInfo unchanged.
        HHNetFetch.request(mContext, new UserInfoConfig(), (HHUserPro userPro) -> {
            mUserInfo = userPro;
            mLoader.load(mContext);
        }, error -> {
            Logger.e("UserInfo onErrorResponse error:" + HHNetErrorHelper.getMessage(mContext, error));
            mLoader.load(mContext);
        });
    }

    public void onMessage(Body body, String msg) {
        try {
            if (TextUtils.isEmpty(body.command)) return;
            // Only commands the Filter accepts as cards are parsed; the raw msg is read as JSON
            // into CardMessageInfo.
            if (Filter.isCard(body.command)) {
                Gson gson = new Gson();
                CardMessageInfo info = gson.fromJson(msg, CardMessageInfo.class);
                if (info != null && !isInList(info.id)) {
                    List<CardMessageInfo> list = new ArrayList<>();
                    list.add(info);
                    addNewCard(list);
                }
            }
        } catch (Exception e) {
            Logger.e("HomeVm onMessage error:" + e.getLocalizedMessage());
        }
    }

    public void forRealName() {
        // Does nothing until a profile fetch has succeeded.
        if (null == mUserInfo) return;
        RealUserAct.forHomeRealName(mContext, mUserInfo);
    }

    /**
     * Finds the first card whose message id is positive and equals msgId, then asks the loader to
     * delete it. On success the row is looked up again by identity, because the list may have
     * changed while the request ran; if the card is already gone, nothing happens. The break
     * ensures one request per call.
     */
    private void delMsg(long msgId) {
        if (null == mAdapter) return;
        List<CardAdapterEntity> data = mAdapter.getData();
        for (CardAdapterEntity entity : data) {
            if (null != entity.getCardVM()
                    && entity.getCardVM().getMegId() > 0
                    && entity.getCardVM().getMegId() == msgId) {
                mLoader.delete(mContext, msgId, result -> {
                    if (null == mAdapter || null == mAdapter.getData()) return;
                    List<CardAdapterEntity> current = mAdapter.getData();
                    int index = current.indexOf(entity);
                    if (index < 0) return;
                    current.remove(index);
                    mAdapter.notifyItemRemoved(index);
                });
                break;
            }
        }
    }

    public boolean canShowMoreFunction() {
        if (mUserInfo != null && mUserInfo.product != null) {
            return mUserInfo.product.containMoreFunction();
        } else {
            return false;
        }
    }

    /**
     * Never returns null; without a profile or product the list is empty. Only rights that allow
     * display in the more-functions panel become items, and each item keeps the profile for its
     * click handling.
     */
    public List<FuncItemInfo> getSupportFunc() {
        List<FuncItemInfo> list = new ArrayList<>();
        if (mUserInfo == null || mUserInfo.product == null) return list;
        if (mUserInfo.product.productRightsList != null) {
            for (VipRight right : mUserInfo.product.productRightsList) {
                if (right.canShowInMoreFunction()) {
                    FuncItemInfo info = FuncItemInfo.create(right, mUserInfo);

                    list.add(info);
                }
            }
        }
        return list;
    }

    public void doGetMembers() {
        // The progress shown here is hidden in doGetMembersResult on both success and failure.
        mTips.showProgress(mContext);
        createMembersDC().getMembers((success, message) -> doGetMembersResult(success, message));
    }

    private void doGetMembersResult(boolean success, String message) {
        try {
            mTips.hideProgress(mContext);
            if (success) {
                if (null != mListener) {
                    mListener.onShowCallDialog(createMembersDC().mData);
                }
            } else {
                mTips.errorTips(mContext, message);
            }
        } catch (Exception e) {
            Logger.e("doGetMembersResult error:" + e.getMessage());
        }
    }

    /**
     * Called by card view models when a card is deleted, and also passed as a method reference to
     * the parser for new and updated cards.
     */
    @Override
    public void onDel(long msgId) {
        delMsg(msgId);
    }

    /**
     * Clearing the listener first means loader callbacks that arrive late no longer reach a UI
     * that is gone.
     */
    public void release() {
        mListener = null;
        mLoader.release();
    }

    public interface OnHomeVMListener {
        void onShowCard(CardAdapter adapter);

        void onNewCard();

        void onAuthState(boolean auth);

        void onShowCallDialog(Members data);
    }
}
