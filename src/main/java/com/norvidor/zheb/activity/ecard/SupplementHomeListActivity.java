/*
 * Shows the additional cards linked to one main card, whose number arrives in the launching Intent
 * under MCARD_NO. After the views are bound, initState sends two requests: the card list for that
 * number and the user's receiving addresses. Replies come back through onDataResonse, which either
 * fills the list adapter or shows the empty-state text, and stores addresses in the shared
 * AddressListHelper. A RESULT_OK from a screen started with REQUEST_CODE or REQUEST_OP reloads the
 * card list.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetAdditionalCardListRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.protocal.user.request.JbuQueryReceiveAddrRequest;
import com.norvidor.protocal.user.request.entity.JbuQueryReceiveAddrEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.SupplementCardListAdapter;
import com.norvidor.zheb.data.AddressListHelper;

import java.util.List;

/**
* @Description: 查看副卡列表
*/
public class SupplementHomeListActivity extends YiBaoBaseActivity {
    public static final int REQUEST_CODE = 0;
    public static final int REQUEST_OP = 1858;
    public static final String EXTRA_TITLE = "title";
    public static final String MCARD_NO = "cardid";
    private String mCardNO = null;
    private ListView mSupplementListView;
    private SupplementCardListAdapter mSupplementAdapter;
    private AppCompatTextView mTvNoRecord;
    private String mTitle;

    /**
     * 获取副卡列表
     */
    private void EbGetSupplementList() {
        // Only runs when onCreate found a card number. The loading indicator is shown here and
        // hidden again when the list result arrives.
        if (mCardNO != null) {
            EbGetAdditionalCardListRequest mRequest = new EbGetAdditionalCardListRequest();
            mRequest.setMc_no(mCardNO);
            // Asks for card type 1 only.
            mRequest.setCard_types(new int[]{1});
            addRequest(mRequest, new PostDataCreator().getPostData(mRequest));
            setLoadingVisible(true);
        }
    }

    // 获取地址列表
    private void getAddressList() {
        JbuQueryReceiveAddrRequest getAddressRequest = new JbuQueryReceiveAddrRequest();
        JbuQueryReceiveAddrEntity mReceiveAddrEntity = new JbuQueryReceiveAddrEntity();
        // The request is sent with an empty entity. onDataResonse stores the returned list in
        // AddressListHelper, and this screen does not read it itself.
        addRequest(getAddressRequest, new PostDataCreator().getPostData(getAddressRequest.getKey(), mReceiveAddrEntity));
    }

    @Override
    public void initManager() {
        // Needs mSupplementListView, so initUI must have run before this.
        mSupplementAdapter = new SupplementCardListAdapter(this);
        mSupplementListView.setAdapter(mSupplementAdapter);
    }

    @Override
    public void initState() {
        // onDataResonse tells the two replies apart by result type, so their arrival order does
        // not matter.
        EbGetSupplementList();
        getAddressList();
        setTitle(mTitle);
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mSupplementListView = (ListView) findViewById(R.id.my_supplementlistview);
        mTvNoRecord = findViewById(R.id.tv_no_record);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes handle a successful return the same way, by reloading the list. Any
        // other code, or a result other than RESULT_OK, does nothing.
        switch (requestCode) {
            case REQUEST_CODE: {
                if (resultCode == RESULT_OK) {
                    EbGetSupplementList();
                }
            }
            break;
            case REQUEST_OP: {
                if (resultCode == RESULT_OK) {
                    EbGetSupplementList();
                }
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardNO = getIntent().getStringExtra(MCARD_NO);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Without a card number there is nothing to load, so the activity closes before any layout
        // is set.
        if (mCardNO == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_card_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof EbGetAdditionalCardListRequest.Result) {
            setLoadingVisible(false);
            EbGetAdditionalCardListRequest.Result getAdditionalCardListResult = (EbGetAdditionalCardListRequest.Result) result;
            // A non-zero ret_code leaves the list and the empty text as they were, and only the
            // loading indicator is hidden.
            if (getAdditionalCardListResult.ret_code == 0) {
                List<AdditionalCard> mAdditionalCardList = getAdditionalCardListResult.mAdditionalCardList;
                // A null or empty list shows the no-record text in place of the list.
                if (mAdditionalCardList == null || mAdditionalCardList.isEmpty()) {
                    mTvNoRecord.setVisibility(View.VISIBLE);
                    mSupplementListView.setVisibility(View.GONE);
                } else {
                    mTvNoRecord.setVisibility(View.GONE);
                    mSupplementListView.setVisibility(View.VISIBLE);
                    // The main card number is passed to the adapter along with its cards.
                    mSupplementAdapter.updateData(getAdditionalCardListResult.mAdditionalCardList, mCardNO);
                }
            }
        } else if (result instanceof JbuQueryReceiveAddrRequest.Result) {
            JbuQueryReceiveAddrRequest.Result r = (JbuQueryReceiveAddrRequest.Result) result;
            // Addresses are stored only on a zero ret_code. Otherwise the helper keeps whatever it
            // held before.
            if (r.ret_code == 0) {
                AddressListHelper.getInstance().setAddressList(r.mReceiveAddrList);
            }
        }
    }
}
