/*
 * Shows the user's health-bean (points) balance in a list header above a paged history of point
 * records. initState starts two independent loads: a Volley REST request for one page of records,
 * and an RxJava call for the total balance and deductible amount. Both write into views found in
 * initUI, so initUI must have run first. Pulling down reloads page 1, and pulling up requests the
 * next page by advancing mNowPageNo. After each successful list page, updateUi gives the two
 * header blocks the same width.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.entity.IntegralListBean;
import com.norvidor.protocal.base.restful.requestbody.QueryIntegralListRequestBody;
import com.norvidor.protocal.base.restful.response.IntegralListResponse;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.adapter.MyHealthBeanAdapter;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.TotalIntegralEntity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.PullDownView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyHealthBeanHomeActivity extends YiBaoBaseActivity {

    private PullDownView mPullDownView;
    private View headerView;
    private MyHealthBeanAdapter myHealthBeanAdapter;
    private TextView mTextHealthBeanCurrent;         //当前的健豆数
    private TextView mTextDjustableAmount;           //可以抵扣的金额
    private View mViewMakeBean;
    private TextView mTextNoData;
    /**
     * Page most recently requested; starts at 1.
     */
    private int mNowPageNo = 1;
    private View mTitleBarView;
    private View mLayoutBack;
    private TextView mTvTitleLeft;
    private View mViewAdjustAmount, mViewHealthBeans;
    private TextView mTvLimitIntegral;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_my_health_bean);

    }

    @Override
    public void initManager() {
        myHealthBeanAdapter = new MyHealthBeanAdapter(MyHealthBeanHomeActivity.this);
        mPullDownView.getListView().setAdapter(myHealthBeanAdapter);
        mPullDownView.notifyComplete(false, false);

        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the list instead of appending to it.
                mNowPageNo = 1;
                queryIntegralListNew(mNowPageNo);
            }

            @Override
            public void onMore() {
                // The counter moves forward when the request is sent, before its outcome is known.
                mNowPageNo++;
                queryIntegralListNew(mNowPageNo);
            }
        });
    }

    @Override
    public void initState() {
        mTvTitleLeft.setText("收支记录");
        mTitleBarView.setBackgroundColor(ContextCompat.getColor(this, R.color.trans));
        SystemBarV2Helper.immersiveStatusBar(this, 0);
        SystemBarV2Helper.setPadding(this, mTitleBarView);
        // Users with no card get a note that points are only for the mall, and the deductible
        // amount is hidden.
        if (EcardListHelper.getInstance().hasNoCard()) {
            mTvLimitIntegral.setText("仅限在积分商城使用");
            mTextDjustableAmount.setVisibility(View.GONE);
        } else {
            mTvLimitIntegral.setText("最高可抵");
            mTextDjustableAmount.setVisibility(View.VISIBLE);
        }

        mNowPageNo = 1;
        // The record list and the totals are requested separately, and either may finish first.
        queryIntegralListNew(mNowPageNo);
        queryTotalIntegralNew();//获取累计的健豆数
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(com.norvidor.zheb.R.id.healthean_listview);
        // Inflated against the list view with attachToRoot false, so the list supplies its layout
        // params. It is then added as a header rather than attached directly.
        headerView = LayoutInflater.from(MyHealthBeanHomeActivity.this).inflate(com.norvidor.zheb.R.layout
                .activity_my_health_bean_head, mPullDownView.getListView(),false);
        ResolutionUtils.scale(headerView);
        // The false flag makes the header row unselectable in the list.
        mPullDownView.getListView().addHeaderView(headerView,"",false);

        mTextHealthBeanCurrent = (TextView) headerView.findViewById(com.norvidor.zheb.R.id.health_bean_current);
        mTextDjustableAmount = (TextView) headerView.findViewById(com.norvidor.zheb.R.id.adjustable_amount);
        mViewMakeBean = headerView.findViewById(com.norvidor.zheb.R.id.make_bean);
        mTvLimitIntegral = headerView.findViewById(com.norvidor.zheb.R.id.tv_limit_integral);
        // The no-data text comes from the activity layout, not from the header.
        mTextNoData = (TextView) findViewById(com.norvidor.zheb.R.id.no_data);

        mViewMakeBean.setOnClickListener(this);

        mTitleBarView = findViewById(com.norvidor.zheb.R.id.layout_title_bar);
        mTvTitleLeft = findViewById(com.norvidor.zheb.R.id.tv_titlebar_title);
        mLayoutBack = findViewById(com.norvidor.zheb.R.id.layout_titlebar_back_area);
        mLayoutBack.setOnClickListener(this);
        mViewAdjustAmount = findViewById(com.norvidor.zheb.R.id.layout_adjustable_amount);
        mViewHealthBeans = findViewById(com.norvidor.zheb.R.id.layout_health_beans);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewMakeBean) {
            // Opens the points mall through ActivityUtils, identified by its label.
            ActivityUtils.goToActivity("积分商城", MyHealthBeanHomeActivity.this);
        } else if(v == mLayoutBack) {
            finish();
        }
    }

    @Override
    public boolean isResumeStatusBarColor() {
        return false;
    }

    /**
     * This screen's requests deliver their results through their own listeners below, so this
     * callback is left empty.
     */
    @Override
    public void onDataResonse(BaseHttpResult object) {

    }

    public void queryIntegralListNew(int pageNo) {
        QueryIntegralListRequestBody requestBody = new QueryIntegralListRequestBody();
        // The user's token is sent as a Bearer Authorization header.
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        requestBody.setPage(pageNo);
        addRequest(new RestfulRequest(Request.Method.GET, requestBody, new RestfulResponseListener<IntegralListResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loading indicator is hidden on either outcome, and the error goes to the
                // base class's handleError.
                setLoadingVisible(false);
                handleError(error);
            }

            @Override
            public void onResponse(IntegralListResponse response) {
                setLoadingVisible(false);
                // pageNo is captured from the call, so each response knows which page it answers
                // even if mNowPageNo has moved on.
                if (response.isSuccess()) {
                    IntegralListResponse responses = response.getData();
                    // Page 1 replaces the adapter contents; any other page is appended.
                    boolean isAppend = pageNo != 1;
                    List<IntegralListBean> integralListBeans = responses.getItems();
                    getHealthBeanAdapter(MyHealthBeanHomeActivity.this).updateData(integralListBeans, !isAppend);
                    // The empty view depends only on this page's items, not on the rows already in
                    // the adapter.
                    getNoDataView(MyHealthBeanHomeActivity.this).setVisibility(integralListBeans.size() > 0 ? View.GONE : View.VISIBLE);
                    // getCount on the response is the server's total. With a total of 45 and 40
                    // rows loaded, more remain; once all 45 are loaded, paging stops.
                    boolean isHasMore = responses.getCount() > getHealthBeanAdapter(MyHealthBeanHomeActivity.this).getCount();
                    getPullDownView(MyHealthBeanHomeActivity.this).notifyComplete(false, isHasMore);
                    // The header block widths are evened out again after the list changes.
                    updateUi();
                }
            }
        }));
    }

    /** 调整可以抵扣的金额以及健豆的数量*/
    public void queryTotalIntegralNew(){
        // The network call subscribes on the io scheduler, and results are observed on the main
        // thread because they update views. doOnSubscribe and doFinally show and hide the loading
        // indicator that the list request also uses, so whichever load finishes first hides it.
        RetrofitManager.getInstance().getApiService().queryTotalIntegral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> setLoadingVisible(true))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(new SingleObserver<BaseResult<TotalIntegralEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<TotalIntegralEntity> totalIntegralEntityBaseResult) {
                        if (totalIntegralEntityBaseResult.isSuccess()){
                            TotalIntegralEntity entity = totalIntegralEntityBaseResult.getData();
                            if (entity != null){
                                // The total is stored in UserStateHelper as well as being shown
                                // here.
                                UserStateHelper.getInstance().setUser_integral(entity.getTotal_integral());
                                getHealthBeanCurrentView(MyHealthBeanHomeActivity.this).setText(CommAppUtils.retainTwoNumber(Double.valueOf(entity.getTotal_integral())));
                                // Both numbers are formatted with retainTwoNumber, and the amount
                                // gets a yuan suffix.
                                getAdjustableAmountView(MyHealthBeanHomeActivity.this).setText(CommAppUtils.retainTwoNumber(Double.valueOf(entity.getDeductible_amount())) + "元");
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure, a toast shows the exception message and the header texts
                        // keep their previous values.
                        Toaster.show("获取积分失败:" + e.getMessage());
                    }
                });

    }

    /**
     * Each static accessor reads a field of the activity passed in; the callbacks above pass this
     * activity.
     */
    private static MyHealthBeanAdapter getHealthBeanAdapter(MyHealthBeanHomeActivity activity){
        return activity.myHealthBeanAdapter;
    }

    private static PullDownView getPullDownView(MyHealthBeanHomeActivity activity){
        return activity.mPullDownView;
    }

    private static TextView getAdjustableAmountView(MyHealthBeanHomeActivity activity){
        return activity.mTextDjustableAmount;
    }

    private static TextView getHealthBeanCurrentView(MyHealthBeanHomeActivity activity){
        return activity.mTextHealthBeanCurrent;
    }

    private static TextView getNoDataView(MyHealthBeanHomeActivity activity){
        return activity.mTextNoData;
    }

    public void updateUi() {
        // Both header blocks are set to the wider of their current widths. Blocks 120 px and 150
        // px wide both become 150 px.
        int maxViewWidth = Math.max(ViewUtils.getViewWidth(mViewAdjustAmount), ViewUtils.getViewWidth(mViewHealthBeans));
        ViewGroup.LayoutParams layoutParams = mViewAdjustAmount.getLayoutParams();
        layoutParams.width = maxViewWidth;
        mViewAdjustAmount.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams layoutParams1 = mViewHealthBeans.getLayoutParams();
        layoutParams1.width = maxViewWidth;
        mViewHealthBeans.setLayoutParams(layoutParams1);
    }
}
