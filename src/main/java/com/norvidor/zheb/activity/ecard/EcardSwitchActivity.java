/*
 * Lists the user's service cards and lets them set the default card or bind a new one. The visible
 * list is always read from EcardListHelper; a helper observer refreshes it when notified with 4,
 * and getEcardList reloads the cards over Retrofit and stores them in the helper. Tapping a card
 * that is not already the default sends an EbSetDefaultCardRequest. On success the card is stored
 * as the default in the helper, a local "action.switch_card" broadcast is sent, and the screen
 * routes to a main activity chosen by card type. Binding goes through BindEbCardDialog, whose
 * request result comes back to onDataResponse. Rx subscriptions are kept in a map keyed by request
 * name, so a repeated request disposes the previous one, and onDestroy disposes them all.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbSetDefaultCardRequest;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.user.request.JbuBindEbCardRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.BindEbCardDialog;
import com.norvidor.zheb.activity.ecard.adapter.EcardSwitchAdapter;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.newarch.data.request.GetCardListRequest;
import com.norvidor.zheb.newarch.data.response.CardListResponse;
import com.norvidor.zheb.newarch.mvi.ui.gwmain.GwMainActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class EcardSwitchActivity extends YiBaoBaseAutoSizeActivity {

    public static final String EXTRA_ADDCARD_FLAG = "extra_addcard";
    public static final String EXTRA_NEED_RETURN_CARD_FLAG = "extra_need_return_card";
    public static final String EXTRA_CARD = "extra_card";

    /**
     * Request code for CardActivateActivity; onActivityResult reloads the card list only for this
     * code.
     */
    private static final int REQEST_CODE = 100;

    private boolean mNeedAddCard = false;
    private boolean mNeedReturnCard = false;

    private ListView mEcardListView;
    private View mViewAddCard;

    private EcardSwitchAdapter mEcardSwitchAdapter;

    private Observer mUserStateObserver;
    /**
     * Holds one live subscription per key ("getEcardList" or "RecommendItemListRequest" plus the
     * partition); onDestroy disposes every entry.
     */
    private final Map<String, Disposable> map = new HashMap<>();

    private AppCompatTextView mTvIntegralUpdate;

    private BindEbCardDialog mBindEbCardDialog;

    /**
     * 启动intent
     *
     * @param addCardFlag 是否需要展示绑定一保通对话框
     */
    public static Intent getIntent(Context context, boolean addCardFlag) {
        Intent intent = new Intent(context, EcardSwitchActivity.class);
        intent.putExtra(EXTRA_ADDCARD_FLAG, addCardFlag);
        // This overload never asks for the chosen card back, so the result carries no EXTRA_CARD.
        intent.putExtra(EXTRA_NEED_RETURN_CARD_FLAG, false);
        return intent;
    }

    public static Intent getIntent(Context context, boolean addCardFlag, boolean needReturnCard) {
        Intent intent = new Intent(context, EcardSwitchActivity.class);
        intent.putExtra(EXTRA_ADDCARD_FLAG, addCardFlag);
        intent.putExtra(EXTRA_NEED_RETURN_CARD_FLAG, needReturnCard);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags default to false when the intent lacks them.
        mNeedAddCard = getIntent().getBooleanExtra(EXTRA_ADDCARD_FLAG, false);
        mNeedReturnCard = getIntent().getBooleanExtra(EXTRA_NEED_RETURN_CARD_FLAG, false);
        setContentView(R.layout.activity_ecard_switch);
    }

    @Override
    public void initState() {
        setTitle("切换服务号");
        setTitleBarVisible(true);

        updateMcardList();
        // Requests the recommendation list for partition "A-46"; only its first item is shown, in
        // mTvIntegralUpdate.
        getRecommendItemListRequest("A-46");

        if (mNeedAddCard) {
            showBindDialog();
        }

    }

    @Override
    public void initUI() {


        mEcardListView = (ListView) findViewById(R.id.listview_ecard);
        View itemView = LayoutInflater.from(this).inflate(R.layout.ecard_switch_footer, mEcardListView, false);
        // The footer is added as not selectable, so taps on it never reach the item click listener
        // and never reach getItem; its add-card view handles clicks through onClick instead.
        mEcardListView.addFooterView(itemView, null, false);
        mViewAddCard = itemView.findViewById(R.id.text_add_card);
        mTvIntegralUpdate = findViewById(R.id.tv_integral_update);
        mViewAddCard.setOnClickListener(this);
    }

    @Override
    public void initManager() {

        mEcardSwitchAdapter = new EcardSwitchAdapter(this);
        mEcardListView.setAdapter(mEcardSwitchAdapter);

        // The adapter's own select callback and a row tap both go through setDefaultCard, so both
        // get the same check against the current default.
        mEcardSwitchAdapter.setSelectCardListener(card -> setDefaultCard(card));

        mEcardListView.setOnItemClickListener((parent, view, position, id) -> {
            MCard mCard = mEcardSwitchAdapter.getItem(position);
            if (mCard != null) {
                setDefaultCard(mCard);
            }
        });

        mUserStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // 4: the card list changed
                if (arg instanceof Integer && (int) arg == 4) {
                    // The lambda returns null because Java calls it through a Kotlin function type
                    // that expects a return value.
                    ExtensionKt.doOnMainThreadIdle(() -> {
                        updateMcardList();
                        return null;
                    });
                }
            }
        };
        // This observer must be removed in onDestroy, or the helper would keep a reference to the
        // finished activity.
        EcardListHelper.getInstance().addObserver(mUserStateObserver);
    }


    private void updateMcardList() {
        // Reads the cached list held by EcardListHelper, not the network.
        List<MCard> mCardList = EcardListHelper.getInstance().getEcardList();
        mEcardSwitchAdapter.updateData(mCardList);
    }

    @Override
    public void onDataResponse(BaseHttpResult dataResult) {

        if (dataResult == null) {
            return;
        }
        if (dataResult instanceof JbuBindEbCardRequest.Result) {
            mBindEbCardDialog.showLoading(false);
            setLoadingVisible(false);
            JbuBindEbCardRequest.Result result = (JbuBindEbCardRequest.Result) dataResult;
            if (result.ret_code == 0) {
                Toaster.show("绑定成功");
                if (mBindEbCardDialog != null) {
                    mBindEbCardDialog.clear();
                    mBindEbCardDialog.dismiss();
                }
                // getEcardList stores the new list in EcardListHelper rather than in the adapter,
                // so the visible list is refreshed from the helper.
                getEcardList();
            } else if (result.ret_code == 364547) {//需要激活
                if (mBindEbCardDialog != null) {
                    mBindEbCardDialog.dismiss();
                }
                // The bind result is passed to CardActivateActivity, and onActivityResult reloads
                // the cards once activation returns RESULT_OK.
                Intent intent = CardActivateActivity.getLauncherIntentBind(this, result);
                startActivityForResult(intent, REQEST_CODE);
            } else {
                // The dialog stays open with the error so the user can correct the input and
                // retry.
                mBindEbCardDialog.setError(result.ret_msg);
                Toaster.show(result.ret_msg);
            }
        } else if (dataResult instanceof EbSetDefaultCardRequest.Result) {
            setLoadingVisible(false);
            EbSetDefaultCardRequest.Result result = (EbSetDefaultCardRequest.Result) dataResult;
            if (result.ret_code == 0) {
                // The tag is the MCard that setDefaultCard attached to the request, so it names
                // the card the server just made the default.
                MCard mCard = (MCard) result.getTag();
                EcardListHelper.getInstance().setDefaultCard(mCard);
                updateMcardList();

                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.switch_card"));
                if (mNeedReturnCard) {
                    Intent data = new Intent();
                    // The chosen card is returned only when the caller asked for it with
                    // needReturnCard; otherwise the result is a plain RESULT_OK.
                    data.putExtra(EXTRA_CARD, mCard);
                    setResult(RESULT_OK, data);
                } else {
                    setResult(RESULT_OK);
                }
                // Cards that EcardListHelper.isGuoWangShanDong accepts go to GwMainActivity, and
                // all others go to the regular main activity.
                if (EcardListHelper.isGuoWangShanDong(mCard)) {
                    startActivity(GwMainActivity.getIntent(this));
                } else {
                    ActivityUtils.goToMainActivity(this);
                }
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewAddCard) {
            showBindDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQEST_CODE) {
            getEcardList();
        }
    }

    /**
     * 获取服务号列表
     */
    private void getEcardList() {
        // Disposes any earlier card-list request before starting a new one, so two responses never
        // race to overwrite the helper's list.
        Disposable disposable = map.get("getEcardList");
        if (disposable != null) {
            disposable.dispose();
        }
        // The request is wrapped in Single.just so building and sending it both run on the io
        // scheduler; results are handled on the main thread.
        disposable = Single
                .just(new GetCardListRequest())
                .flatMap(getCardListRequest -> RetrofitManager.getInstance().getCardList(getCardListRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dis -> setLoadingVisible(true))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(
                        response -> {
                            // An unsuccessful response or a null body leaves the helper's current
                            // list unchanged, with no message.
                            if (response.isSuccessful()) {
                                CardListResponse cardListResponse = response.getBody();
                                if (cardListResponse != null) {
                                    List<MCard> mCardList = new ArrayList<>(cardListResponse.getCardList());
                                    // A copy of the server list is handed to the helper.
                                    EcardListHelper.getInstance().setEcardList(mCardList);
                                }
                            }
                        },
                        new RxException<>(
                                e -> Toaster.show(e.getMessage()),
                                this
                        )
                );
        map.put("getEcardList", disposable);
    }

    /**
     * 获取推荐区块列表
     */
    private void getRecommendItemListRequest(String partition) {
        // The key includes the partition, so requests for different partitions are tracked and
        // disposed separately.
        String key = "RecommendItemListRequest" + partition;
        Disposable disposable = map.get(key);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable =
                RetrofitManager.getInstance().getRecommendList(partition)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(dis -> setLoadingVisible(true))
                        .doFinally(() -> setLoadingVisible(false))
                        .subscribe(
                                response -> {
                                    if (response.isSuccessful()) {
                                        RecommendItemListResponse recommendItemListResponse = response.getBody();
                                        if (recommendItemListResponse != null) {
                                            List<JsRecommendItemExt> data = new ArrayList<>(recommendItemListResponse.getList());
                                            // An empty list leaves mTvIntegralUpdate untouched;
                                            // only the first item's subject is shown and opened on
                                            // tap.
                                            if (!data.isEmpty()) {
                                                JsRecommendItemExt jsRecommendItemExt = data.get(0);
                                                mTvIntegralUpdate.setVisibility(View.VISIBLE);
                                                mTvIntegralUpdate.setText(jsRecommendItemExt.getRiSubject());
                                                mTvIntegralUpdate.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        AdHandler.showRecommendDetail(EcardSwitchActivity.this, jsRecommendItemExt);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                },
                                new RxException<>(
                                        e -> {

                                        },
                                        this
                                )
                        );
        map.put(key, disposable);
    }


    @Override
    public void onDestroy() {
        // The observer is null if initManager never ran, hence the check.
        if (mUserStateObserver != null) {
            EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
        }
        for (Map.Entry<String, Disposable> entry : map.entrySet()) {
            Disposable disposable = entry.getValue();
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // The map is cleared after disposal so no finished subscriptions remain referenced.
        map.clear();
        super.onDestroy();
    }

    /**
     * 弹窗绑定一保通
     */
    private void showBindDialog() {
        // The dialog is created once and reused; later calls only clear its previous input before
        // showing it again.
        if (mBindEbCardDialog == null) {
            mBindEbCardDialog = new BindEbCardDialog(this, (request, post) -> {
                setLoadingVisible(true);
                // The dialog's request goes out through addRequest, and its result comes back to
                // onDataResponse as JbuBindEbCardRequest.Result.
                addRequest(request, post);
            });
        } else {
            mBindEbCardDialog.clear();
        }
        mBindEbCardDialog.show();
    }

    /**
     * 设置默认服务号
     *
     * @param mCard 选中的服务号
     */
    private void setDefaultCard(MCard mCard) {
        // A null is_default counts as not default; tapping the card that is already default (value
        // 1) sends nothing and leaves the screen open.
        if (mCard.getIs_default() == null || mCard.getIs_default() != 1) {
            EbSetDefaultCardRequest request = new EbSetDefaultCardRequest();
            // Attaching the card as the tag lets onDataResponse find out which card was chosen
            // without any other field on the activity.
            request.setTag(mCard);
            request.setCard_no(mCard.getMcNO());
            JSONObject post = new PostDataCreator().getPostData(request);
            addRequest(request, post);
            setLoadingVisible(true);
        }
    }

}
