/*
 * Shows a paged list of the user's feedback entries fetched from the server, 20 rows per page.
 * initUI finds the views, and initManager then attaches the adapter and pull listener, so initUI
 * must run first. initState loads page 1. Each request carries its page number as a tag, and
 * onDataResonse reads it back to decide whether to replace or append rows and whether another page
 * likely exists. mPageNo holds the last page that loaded successfully, and pulling up asks for the
 * page after it.
 */
package com.norvidor.zheb.activity.personal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuGetFeedBackListRequest;
import com.norvidor.protocal.user.request.entity.JbuGetFeedBackListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.adapter.FeedBackAdapter;
import com.norvidor.zheb.view.PullDownView;

/**
 * @Description: 意见反馈列表
 */
public class MyFeedBackListActivity extends YiBaoBaseActivity {
    /**
     * Sent to the server as the page size, and also used to judge whether a full page came back.
     */
    private final static int PAGE_SIZE = 20;
    private View mViewWriteMessage;
    private PullDownView mPullDownView;
    private View mShowNoData;
    private ListView mListView;
    private FeedBackAdapter mFeedBackAdapter;
    //当前页数
    private int mPageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
    }

    @Override
    public void initManager() {
        mFeedBackAdapter = new FeedBackAdapter(this);
        mListView.setAdapter(mFeedBackAdapter);
        // Colour 0 is fully transparent, so tapped rows show no highlight.
        mListView.setSelector(new ColorDrawable(0));
        mListView.setVerticalScrollBarEnabled(false);

        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
                //刷新
                requestPage(1);
            }

            @Override
            public void onMore() {
                // mPageNo only advances on a successful response, so after a failed load the next
                // pull asks for the same page again.
                requestPage(getPageNo()  + 1);
            }
        });
    }

    @Override
    public void initState() {
        setTitle("我的建议");
        setTitleBarVisible(true);
        getList(1);
        setLoadingVisible(true);
        mPullDownView.setHideHeader();
        mPullDownView.setHideFooter();
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.listview);
        mShowNoData = findViewById(R.id.show_no_data);
        mListView = mPullDownView.getListView();
        mViewWriteMessage = findViewById(R.id.submit);
        mViewWriteMessage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The submit view only closes this screen.
        if (v == mViewWriteMessage) {
            finish();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult object) {
        // A null result is ignored, and the loading indicator stays visible.
        if (null != object) {
            setLoadingVisible(false);
            if (object instanceof JbuGetFeedBackListRequest.Result) {
                JbuGetFeedBackListRequest.Result result = (JbuGetFeedBackListRequest.Result) object;
                // The tag set in getList tells which page this response answers.
                int pageNo = (int)result.getTag();
                if (0 == result.ret_code) {
                    mPageNo = pageNo;
                    boolean isClear;
                    // Page 1, from the first load or a refresh, replaces the existing rows; later
                    // pages are appended.
                    if (mPageNo == 1) {
                        isClear = true;
                    } else {
                        isClear = false;
                    }
                    mFeedBackAdapter.update(result.mFeedBackList, isClear);
                }

                // The count is taken after any update, so a failed response still sets the empty
                // view and footer from the rows already shown.
                int count = mFeedBackAdapter.getCount();
                mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                mPullDownView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                boolean isHasMore;
                // More pages are assumed only when every page up to this one came back full. For
                // page 2, 40 rows means more and 35 means the end.
                if (count == pageNo * PAGE_SIZE) {
                    isHasMore = true;
                } else {
                    isHasMore = false;
                }
                mPullDownView.notifyComplete(true, isHasMore);
            }
        }
    }

    private int getPageNo() {
        return mPageNo;
    }

    private void requestPage(int pageNo) {
        getList(pageNo);
    }

    private void getList(int pageNo) {
        JbuGetFeedBackListRequest request = new JbuGetFeedBackListRequest();
        // The page number rides along with the request so the response can be matched to its page.
        request.setTag(pageNo);
        JbuGetFeedBackListEntity entity = new JbuGetFeedBackListEntity();
        entity.setPage_no(pageNo);
        entity.setPage_size(PAGE_SIZE);
        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request.getKey(), entity));
    }
}
