/*
 * Lists the user's evaluations in a paged pull-to-refresh list, titled with the configurable name
 * for WDDP. initState sends the request for page 1 and shows the loading indicator.
 * Pull-to-refresh asks for page 1 and load-more asks for the page after mNowPageNo. Each request
 * carries its page number as a tag, which onDataResonse reads back to replace or extend the rows,
 * toggle the empty view and set the next-page footer.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetEvaluateListRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.adapter.MyEvaluateAdapter;
import com.norvidor.zheb.view.PullDownView;

/**
 *      评价回复 分页
 */
public class MyEvaluateActivity extends YiBaoBaseActivity {

    /**
     * Rows requested per page. The next-page test relies on full pages holding exactly this many
     * rows.
     */
    private static final int PAGE_SIZE = 20;
    //列表相关变量
    private MyEvaluateAdapter mEvaluateAdapter;
    private PullDownView mPullDownView;
    private View mShowNoData;
    /**
     * Last page confirmed by a successful reply, 0 before any. A failed reply leaves it unchanged,
     * so the next onMore asks for the same page again.
     */
    private int mNowPageNo = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_list);
    }

    @Override
    public void initState() {
        //加载自定义标题
        String mZhebname = CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDDP);
        setTitle(mZhebname);
        setTitleBarVisible(true);

        //加载用户评价内容
        ebGetEvaluateList(1);

        setLoadingVisible(true);

    }
    @Override
    public void onClick(View v) {

    }
    @Override
    public void initUI() {
        mPullDownView = findViewById(R.id.evalute_listview);
        mShowNoData = findViewById(R.id.show_no_data);

    }
    //我的评价
    private void ebGetEvaluateList(int newPageNo) {
        EbGetEvaluateListRequest request = new EbGetEvaluateListRequest();
        // The tag lets onDataResonse learn which page a reply answers.
        request.setTag(newPageNo);
        request.setPage_no(newPageNo);
        request.setPage_size(PAGE_SIZE);
        addRequest(request,new PostDataCreator().getPostData(request));
    }

    @Override
    public void initManager() {
        mEvaluateAdapter = new MyEvaluateAdapter(this);
        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mEvaluateAdapter);
        mPullDownView.notifyComplete(false, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
                ebGetEvaluateList(1);
            }
            @Override
            public void onMore() {
                    ebGetEvaluateList(mNowPageNo+1);

            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null || !(result instanceof EbGetEvaluateListRequest.Result)) return;
        // The loading indicator is hidden for every evaluate-list reply, whether it succeeded or
        // failed.
        setLoadingVisible(false);
        EbGetEvaluateListRequest.Result getData = (EbGetEvaluateListRequest.Result) result;

        int pageNoRes = (int) getData.getTag();

        if (getData.ret_code == 0) {
            mNowPageNo = pageNoRes;
            // Page 1 is passed with firstLoad true; every later page is passed with false.
            boolean firstLoad = (pageNoRes == 1);
            mEvaluateAdapter.updateData(getData.mUserEvaluateList, firstLoad);
        }

        int nowSize = mEvaluateAdapter.getCount();
        //没数据
        mShowNoData.setVisibility(nowSize==0?View.VISIBLE:View.GONE);
        mPullDownView.setVisibility(nowSize==0?View.GONE:View.VISIBLE);
        //是否有下一页
        boolean isHaveNextPage = (nowSize == pageNoRes * PAGE_SIZE);
        // Example: three full pages give 60 rows, which equals 3*20, so more can load. If page 3
        // returns 7 rows, the total is 47 and the footer reports no next page. After a failed
        // reply the requested page number is still used in this test.
        mPullDownView.notifyComplete(true, isHaveNextPage);


    }
}
