/*
 * Lets the user pick one of their claim service cards and returns the chosen card number. The list
 * starts from the card list cached in EcardListHelper, with the number passed in EXTRA_MCARD_NO
 * marked as selected. Tapping a card finishes with RESULT_OK and that number in the same extra. A
 * footer row opens AddNewCardActivity, and when it returns RESULT_OK the list is fetched again
 * from the server, written back to the cache and shown. Cards with no state, or whose state
 * contains 注销, are left out of the list.
 */
package com.norvidor.zheb.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetCardListRequest;
import com.norvidor.zheb.newarch.data.response.CardListResponse;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChooseCardActivity extends YiBaoBaseActivity {

    /**
     * The same key carries the incoming preselected card number and the outgoing chosen one.
     */
    public static final String EXTRA_MCARD_NO = "mcard_no";

    private View mFooterView;
    private MyCardAdapter mMyCardAdapter;
    private ListView mCardListView;
    /**
     * Holds the running card-list fetch, so a new fetch or onDestroy can cancel it.
     */
    private Disposable disposable;

    public static MyCardAdapter adapterOf(ChooseCardActivity activity) {
        return activity.mMyCardAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_card);
    }

    @Override
    public void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initState() {
        setTitle(getString(R.string.select_claim_service_card));
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mCardListView = (ListView) findViewById(R.id.card_list);
    }

    @Override
    public void initManager() {
        // The footer is inflated with the ListView as parent but not attached, so it gets the
        // list's layout params. addFooterView then places it after all card rows.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.dialog_payment_card_footer, mCardListView, false);
        mFooterView.setOnClickListener(this);
        // The footer is added before setAdapter, which older Android versions require for footers.
        mCardListView.addFooterView(mFooterView);
        ResolutionUtils.scale(mFooterView);
        mMyCardAdapter = new MyCardAdapter(this);
        mCardListView.setAdapter(mMyCardAdapter);

        List<MCard> ecardList = EcardListHelper.getInstance().getEcardList();
        String mCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        // The selection is set before the data, so the first draw already marks the preselected
        // card.
        mMyCardAdapter.updateSelectCardNo(mCardNo);
        mMyCardAdapter.updateData(ecardList);
        mMyCardAdapter.notifyDataSetChanged();

        mCardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the adapter's filtered list, so the returned number is the one
                // shown in the tapped row.
                MCard card = adapterOf(ChooseCardActivity.this).getItem(position);
                if (card != null) {
                    Intent i = new Intent();
                    i.putExtra(EXTRA_MCARD_NO, card.getMcNO());
                    setResult(RESULT_OK, i);
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 is the code used by gotoBindCard. A newly bound card only appears here after the
            // list is fetched again.
            if (requestCode == 100) {
                getEcardList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mFooterView) {
            gotoBindCard();
        }
    }

    private void getEcardList() {
        // Any earlier fetch is cancelled first, so an older response cannot overwrite a newer one.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Single.just(new GetCardListRequest())
                .flatMap(request -> {
                            return RetrofitManager.getInstance().getCardList(request);
                        }
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    // Loading shows on subscription, and doFinally hides it after success, after
                    // an error, or on disposal.
                    setLoadingVisible(true);
                }).doFinally(() -> {
                    setLoadingVisible(false);
                })
                .subscribe(cardListResponseResponse -> {
                    // An unsuccessful response leaves the list unchanged and shows no message;
                    // only the error path shows a toast.
                    if (cardListResponseResponse.isSuccessful()) {
                        CardListResponse response = (CardListResponse) cardListResponseResponse.getBody();
                        if (response != null) {
                            // The response list is copied before caching, and the adapter then
                            // filters its own copy in updateData.
                            List<MCard> ecardList = new ArrayList<>(response.getCardList());
                            EcardListHelper.getInstance().setEcardList(ecardList);
                            mMyCardAdapter.updateData(ecardList);
                            mMyCardAdapter.notifyDataSetChanged();
                        }
                    }
                }, new RxException<>(throwable -> {
                    // Errors pass through RxException together with this activity, and their
                    // message is shown as a toast.
                    Toaster.show(throwable.getMessage());
                },this));
    }

    private void gotoBindCard() {
        Intent i = new Intent(this, AddNewCardActivity.class);
        startActivityForResult(i, 100);
    }


    public static class MyCardAdapter extends YiBaoBaseAdapter {
        /**
         * Compared against each card's number. A null value, such as from a missing extra, leaves
         * no row marked.
         */
        private String mSelectCardNo = "";
        private List<MCard> mCardList = new ArrayList<>();

        public MyCardAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            if (mCardList != null) {
                return mCardList.size();

            } else {
                return 0;
            }
        }

        @Override
        public MCard getItem(int i) {
            if (mCardList != null) {
                return mCardList.get(i);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                view = createView(R.layout.dialog_payment_card_item, viewGroup);

                holder = new ViewHolder();
                holder.mTextCardNo = (TextView) view.findViewById(R.id.text_card_no);
                holder.mTextStatus = (TextView) view.findViewById(R.id.text_status);
                holder.mImageSelector = (ImageView) view.findViewById(R.id.image_select);

                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            MCard card = getItem(i);

            if (card != null) {
                // 显示保险公司名称和卡号后四位
                int length = card.getMcNO().length();
                holder.mTextCardNo.setText(CustomerConfig.getInsureCompanyName(card)
                        + "(" + card.getMcNO().substring(length - 4, length) + ")");

                // The status text is always hidden in this list.
                holder.mTextStatus.setVisibility(View.GONE);

                if (mSelectCardNo != null) {
                    if (mSelectCardNo.equals(card.getMcNO())) {
                        holder.mImageSelector.setVisibility(View.VISIBLE);

                    } else {
                        holder.mImageSelector.setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.mImageSelector.setVisibility(View.INVISIBLE);
                }
            }

            return view;
        }

        public void updateData(List<MCard> cardList) {
            if (mCardList != null) {
                // The adapter's own list is reused: old entries are cleared in place and the
                // filtered cards are added back.
                mCardList.clear();
            }
            if (cardList != null) {
                int count = cardList.size();
                for (int i = 0; i < count; i++) {
                    MCard card = cardList.get(i);
                    // A card with a null state is dropped, as is one whose state contains 注销.
                    if (card.getMcState() != null) {
                        // 过滤已注销的卡
                        if (!card.getMcState().contains("注销")) {
                            mCardList.add(card);
                        }
                    }
                }
            }
        }

        public void updateSelectCardNo(String cardNo) {
            // This only stores the number, so notifyDataSetChanged is needed to redraw the
            // selection marks.
            mSelectCardNo = cardNo;
        }

        public static class ViewHolder {
            public TextView mTextCardNo;
            public TextView mTextStatus;
            public ImageView mImageSelector;
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
