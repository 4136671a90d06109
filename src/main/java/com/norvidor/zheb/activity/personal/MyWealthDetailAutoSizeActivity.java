/*
 * Shows the user's health value total, passed in as an intent extra, above a paged list of detail
 * records loaded from a REST endpoint. initUI wires the RecyclerView and a SmartRefreshLayout with
 * pull-to-refresh off and load-more on. initState shows the total and requests the first page, and
 * each load-more gesture requests the next. The page counter advances only on a successful reply.
 * Load-more is switched off once the adapter holds at least as many items as the server's reported
 * count.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.entity.WealthDetailBean;
import com.norvidor.protocal.base.restful.requestbody.WealthDetailRestRequestBody;
import com.norvidor.protocal.base.restful.response.WealthDetailResponse;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.personal.adapter.WealthDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * desc: 我的健康值明细页面
 */
public class MyWealthDetailAutoSizeActivity extends YiBaoBaseAutoSizeActivity {


    public static final String EXTRA_WEALTH_VALUE = "wealth_value";
    private TextView mTvMyWealthCount;
    /**
     * page is 1-based and holds the next page to request. per is the fixed page size sent with
     * every request.
     */
    private int page = 1;
    private final int per = 20;
    private RecyclerView mRvWealthDetail;
    private SmartRefreshLayout mSrlWealthDetail;
    private WealthDetailAdapter mWealthDetailAdapter;

    public static Intent getLaunchIntent(Context context,
            int wealthValue) {
        Intent intent = new Intent(context, MyWealthDetailAutoSizeActivity.class);
        intent.putExtra(EXTRA_WEALTH_VALUE, wealthValue);
        return intent;
    }

    /**
     * Each call sends a GET carrying an Authorization header of the form "Bearer <token>" built
     * from the current user's token, plus the current page and page size. Both callbacks end the
     * load-more animation.
     */
    private void getWealthDetail() {

        WealthDetailRestRequestBody wealthDetailRestRequestBody = new WealthDetailRestRequestBody();
        wealthDetailRestRequestBody
                .putHeader("Authorization",
                        String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        wealthDetailRestRequestBody.setPage(page);
        wealthDetailRestRequestBody.setPer(per);

        addRequest(new RestfulRequest<WealthDetailResponse>(Request.Method.GET, wealthDetailRestRequestBody,
                new RestfulResponseListener<WealthDetailResponse>() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        mSrlWealthDetail.finishLoadMore();
                        handleError(volleyError);
                    }

                    @Override
                    public void onResponse(WealthDetailResponse wealthDetailResponse) {
                        mSrlWealthDetail.finishLoadMore();
                        setLoadingVisible(false);
                        // page moves on only after a successful reply, so after a network error or
                        // a failed reply the next load-more asks for the same page again.
                        if (wealthDetailResponse.isSuccess()) {
                            handleDetails(wealthDetailResponse.getData());
                            page++;
                        } else {
                            Toaster.show(wealthDetailResponse.getMsg());
                        }
                    }
                }));
    }

    /**
     * Appends the page's items, then compares the adapter's total with the server's count. With a
     * count of 45 and pages of 20, the adapter holds 20, 40, then 45 rows, and the third reply
     * disables load-more since 45 >= 45. An empty, non-null list skips both steps and leaves
     * load-more enabled.
     */
    private void handleDetails(WealthDetailResponse wealthDetailResponse) {

        List<WealthDetailBean> items = wealthDetailResponse.getItems();
        if (items == null || items.size() > 0) {
            // 添加数据
            mWealthDetailAdapter.add(items);
            int itemCount = mWealthDetailAdapter.getItemCount();
            if (itemCount >= wealthDetailResponse.getCount()) {
                // 所有数据加载完毕
                mSrlWealthDetail.setEnableLoadMore(false);
            }
        }

    }

    @Override
    public void initState() {
        setTitle("健康值明细");
        setTitleBarVisible(true);

        Intent intent = getIntent();
        // Shows 0 when the extra is absent.
        int wealthValue = intent.getIntExtra(EXTRA_WEALTH_VALUE, 0);
        mTvMyWealthCount.setText(String.valueOf(wealthValue));

        // The full-screen spinner covers only the first load, and onResponse hides it.
        setLoadingVisible(true);

        // 加载第一页数据
        getWealthDetail();

    }

    @Override
    public void initUI() {
        mRvWealthDetail = findViewById(com.norvidor.zheb.R.id.rv_wealth_detail);
        mTvMyWealthCount = findViewById(com.norvidor.zheb.R.id.tv_my_wealth_count);
        mSrlWealthDetail = findViewById(com.norvidor.zheb.R.id.srl_wealth_detail);

        mWealthDetailAdapter = new WealthDetailAdapter();
        mRvWealthDetail.setLayoutManager(new LinearLayoutManager(this));
        mRvWealthDetail.setHasFixedSize(true);
        mRvWealthDetail.setAdapter(mWealthDetailAdapter);

        // 配置上拉加载效果
        mSrlWealthDetail.setEnableRefresh(false);
        mSrlWealthDetail.setEnableLoadMore(true);
        mSrlWealthDetail.setOnLoadMoreListener(refreshLayout -> {
            getWealthDetail();
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_autosize_my_wealth_detail);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void initManager() {


    }
}
