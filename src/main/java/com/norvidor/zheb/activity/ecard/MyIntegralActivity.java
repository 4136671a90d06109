/*
 * Shows a card's score history page by page in a pull-down list, together with the total score.
 * Each page request carries its page number as a tag, so onDataResonse knows which page came back.
 * Refresh asks for page 1, and load-more asks for the page after the last one received. After each
 * answer, either the list or an empty-state view is shown, and the list is told whether more pages
 * may exist.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetScoreLogRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.MyIntegralAdapter;
import com.norvidor.zheb.view.PullDownView;

public class MyIntegralActivity extends YiBaoBaseActivity {

    public final static String EXTRA_MCARD_NO = "mcard_no";

    private static final int PAGE_SIZE = 20;

    private View mMyIntegralRoot;
    private TextView mTextAllScore;
    private PullDownView mPullDownView;
    private TextView mShowNoData;

    private MyIntegralAdapter mIntegralAdapter;

    private String mMCardNo = null;
    private int mNowPageNo = 1;

    private void ebGetScoreLog(String mcNo, int pageNo) {
        EbGetScoreLogRequest request = new EbGetScoreLogRequest();
        // The tag travels with the request and is read back from the result as the page number.
        request.setTag(pageNo);
        request.setMc_no(mcNo);
        request.setPage_no(pageNo);
        request.setPage_size(PAGE_SIZE);
        addRequest(request, new PostDataCreator().getPostData(request));
    }

    @Override
    public void initManager() {
        mIntegralAdapter = new MyIntegralAdapter(this);
        mPullDownView.setAdapter(mIntegralAdapter);

        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                ebGetScoreLog(mMCardNo, 1);
            }

            @Override
            public void onMore() {
                // mNowPageNo only advances when a page arrives successfully, so a failed load-more
                // retries the same next page.
                ebGetScoreLog(mMCardNo, mNowPageNo + 1);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("我的积分");
        setTitleBarVisible(true);

        ebGetScoreLog(mMCardNo, mNowPageNo);
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mMyIntegralRoot = findViewById(R.id.my_integral_root);
        mTextAllScore = findViewById(R.id.comm_all_score);
        mPullDownView = findViewById(R.id.my_integral_listview);
        mShowNoData = findViewById(R.id.show_no_data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        if (mMCardNo == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_my_integral);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof EbGetScoreLogRequest.Result) {
                setLoadingVisible(false);
                EbGetScoreLogRequest.Result resp = (EbGetScoreLogRequest.Result) result;
                int pageNo = (Integer) resp.getTag();
                if (resp.ret_code == 0) {
                    // mNowPageNo is updated only on success; on failure, the old page count still
                    // drives the checks below.
                    mNowPageNo = pageNo;

                    boolean isFirstPage = pageNo == 1;
                    // The flag tells the adapter whether this is page 1, which is the case a
                    // refresh produces.
                    mIntegralAdapter.updateData(resp.mLogScoreList, isFirstPage);
                    mTextAllScore.setText("" + resp.total_score);
                }

                int size = mIntegralAdapter.getCount();

                mShowNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                mMyIntegralRoot.setVisibility(size == 0 ? View.GONE : View.VISIBLE);

                // More pages are assumed only when every loaded page was full: after page 2, 40
                // items means more, while 35 means the end.
                boolean more = (size == mNowPageNo * PAGE_SIZE);
                mPullDownView.notifyComplete(true, more);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
