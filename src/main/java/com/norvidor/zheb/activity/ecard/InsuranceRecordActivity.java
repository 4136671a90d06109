/*
 * Loads the records 20 per page through EbGetRechargeListrRequest and shows them in a pull-down
 * list, or a no-data text when nothing is loaded. initState fetches page 1. The pull-down listener
 * asks for page 1 on refresh and for the page after mNowPageNo on load-more. Each request carries
 * its page number as its tag, and onDataResonse uses it to treat page 1 differently from later
 * pages.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetRechargeListrRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.RechargeAdapter;
import com.norvidor.zheb.view.PullDownView;

/**
 * Paged list of the recharge records of one card.
 */
public class InsuranceRecordActivity extends YiBaoBaseActivity {
    public static final String EXTRA_MCARD_NO = "cardid";
    private static final int PAGE_SIZE = 20;

    private PullDownView mPullDownView;
    private RechargeAdapter mRechargeAdapter;
    private TextView mShowNoData;

    /**
     * The last page that loaded successfully. A failed response leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    private int mNowPageNo = 1;
    private String mMCardNo = null;

    private void ebGetRechargeList(String mcNo, int pageNo) {
        EbGetRechargeListrRequest request = new EbGetRechargeListrRequest();
        // Tagging the request with its page number lets the response tell which page it answers.
        request.setTag(pageNo);
        request.setMc_no(mcNo);
        request.setGet_year(null);
        request.setGet_month(null);
        request.setGet_flag(1);
        request.setPage_no(pageNo);
        request.setPage_size(PAGE_SIZE);
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    @Override
    public void initManager() {
        mRechargeAdapter = new RechargeAdapter(this);
        mPullDownView.getListView().setAdapter(mRechargeAdapter);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                requestRechargeList(InsuranceRecordActivity.this, getMCardNo(InsuranceRecordActivity.this), 1);
            }

            @Override
            public void onMore() {
                requestRechargeList(InsuranceRecordActivity.this, getMCardNo(InsuranceRecordActivity.this), getNowPageNo(InsuranceRecordActivity.this) + 1);
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a card number there is nothing to query, so the screen closes before any layout
        // is set.
        mMCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        if (mMCardNo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_insurance_record);
    }

    @Override
    public void onDataResonse(BaseHttpResult doc) {
        if (doc == null) {
            return;
        }
        if (!(doc instanceof EbGetRechargeListrRequest.Result)) {
            return;
        }
        setLoadingVisible(false);
        EbGetRechargeListrRequest.Result result = (EbGetRechargeListrRequest.Result) doc;

        // Reads back the page number stored as the tag in ebGetRechargeList.
        int pageNo = (Integer) (result.getTag());
        if (result.ret_code == 0) {
            mNowPageNo = pageNo;
            // The flag passed to the adapter is true only for page 1.
            mRechargeAdapter.updateData(result.mRechargeList, mNowPageNo == 1);
        }
        int nowCount = mRechargeAdapter.getCount();
        mShowNoData.setVisibility(nowCount == 0 ? View.VISIBLE : View.GONE);
        mPullDownView.setVisibility(nowCount == 0 ? View.GONE : View.VISIBLE);
        // The second argument is true only when every loaded page was full. With 20 per page, 40
        // rows after page 2 gives true, while 35 rows gives false.
        mPullDownView.notifyComplete(true, nowCount == mNowPageNo * PAGE_SIZE);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.insurance_listview);
        mShowNoData = (TextView) findViewById(R.id.show_no_data);
    }

    @Override
    public void initState() {
        setTitle(CustomerConfig.getJiaNorviDorTitle(EcardListHelper.getInstance().getDefaultCard()));
        setTitleBarVisible(true);
        ebGetRechargeList(mMCardNo, mNowPageNo);
        setLoadingVisible(true);
    }

    public static String getMCardNo(InsuranceRecordActivity activity) {
        return activity.mMCardNo;
    }

    public static int getNowPageNo(InsuranceRecordActivity activity) {
        return activity.mNowPageNo;
    }

    public static void requestRechargeList(InsuranceRecordActivity activity, String mcNo, int pageNo) {
        activity.ebGetRechargeList(mcNo, pageNo);
    }
}
