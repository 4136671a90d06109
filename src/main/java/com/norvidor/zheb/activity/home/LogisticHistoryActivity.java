/*
 * Lists the user's logistics history in pages of 20 inside a pull-down list that supports refresh
 * and load-more. initUI finds the pull-down view, initManager attaches the adapter and the refresh
 * and more callbacks, and initState requests page 0. Each request carries its page number as its
 * tag, so onDataResonse knows whether to replace the adapter's data (page 0) or append to it, and
 * whether more pages remain.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetExpressHistoryRequest;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.LogisticsHistoryAdapter;
import com.norvidor.zheb.view.PullDownView;
import com.norvidor.zheb.view.ScrollOverListView;

public class LogisticHistoryActivity extends YiBaoBaseActivity {

    PullDownView mPullDownView;

    LogisticsHistoryAdapter mLogisticsHistoryAdapter;

    /**
     * Page number of the last successful response; onMore asks for the page after it. It starts at
     * 0, the first page requested.
     */
    private int mPage = 0;

    /**
     * Whether more pages existed after the last page applied to the adapter.
     */
    private boolean mHasMore = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_logistic_history);
    }

    @Override
    public void initState() {
        setTitle("历史记录");
        setTitleBarVisible(true);
        ScrollOverListView listView = (ScrollOverListView) mPullDownView.getListView();
        listView.setState(2);
        getExpressHistory(mPage);
    }

    private void getExpressHistory(int pageNo) {
        EbGetExpressHistoryRequest request = new EbGetExpressHistoryRequest();
        request.setPageSize(20);
        request.setPageNo(pageNo);
        // onDataResonse reads the page number back from result.getTag(), so each response is
        // applied according to the page it was asked for.
        request.setTag(pageNo);
        JSONObject postData = new PostDataCreator().getPostData(request);
        addRequest(request, postData);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(com.norvidor.zheb.R.id.pulldown_logistic_history);
    }

    @Override
    public void initManager() {
        mLogisticsHistoryAdapter = new LogisticsHistoryAdapter(this);
        mPullDownView.setAdapter(mLogisticsHistoryAdapter);
        ListView listView = mPullDownView.getListView();
        // The divider is one unit scaled by the screen's height factor.
        listView.setDividerHeight((int) (1.0f * ResolutionUtils.getScaleHeight()));
        listView.setDivider(ContextCompat.getDrawable(this, R.drawable.bg_light_gray));
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onMore() {
                // mPage only advances on a successful response, so after a failure the same next
                // page is requested again.
                getExpressHistory(mPage + 1);
            }

            @Override
            public void onRefresh() {
                // Refresh reloads page 0, which replaces the adapter's contents instead of
                // appending.
                getExpressHistory(0);
            }
        });
        mPullDownView.setHideFooter();
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            if (data instanceof EbGetExpressHistoryRequest.Result) {
                EbGetExpressHistoryRequest.Result result = (EbGetExpressHistoryRequest.Result) data;
                if (result.ret_code == 0) {
                    mPage = (int) result.getTag();
                    if (mPage == 0) {
                        mLogisticsHistoryAdapter.updateList(result.getLogisticsInfos());
                    } else {
                        mLogisticsHistoryAdapter.addDataList(result.getLogisticsInfos());
                    }
                    // More pages remain while fewer items are loaded than the server's total. For
                    // example, with a total of 45, pages 0 and 1 give 40 items and 40 < 45 is
                    // true; page 2 brings the count to 45, which makes it false.
                    boolean hasMore = mLogisticsHistoryAdapter.getCount() < result.getTotalCount();
                    mHasMore = hasMore;
                    // A failed request below also completes the pull-down view, keeping the
                    // previous more-pages state.
                    mPullDownView.notifyComplete(true, hasMore);
                } else {
                    // Error responses still end the pull-down's loading state, reusing mHasMore
                    // from the last successful page.
                    mPullDownView.notifyComplete(true, mHasMore);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
