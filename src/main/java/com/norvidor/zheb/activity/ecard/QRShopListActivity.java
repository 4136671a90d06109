/*
 * Lists retail shops twenty per page, requested with the QR code pay flag set, for the city and
 * position saved in preferences. initState loads page 1, and pulling for more goes through
 * fetchRetailShopList to load the next page. Each load runs as an RxJava Single on the io
 * scheduler and handles its result on the main thread. At most one request is live, since starting
 * a new one or destroying the activity disposes the previous one.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.BaseActivity;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ecard.adapter.QRShopListAdapter;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetRetailShopListRequest;
import com.norvidor.zheb.newarch.data.response.RetailShopListResponse;
import com.norvidor.zheb.view.PullDownView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QRShopListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;

    private PullDownView mPullDownView;
    private TextView mTvSmzpText;//无网点时的提示文字
    private QRShopListAdapter mQRShopListAdapter;
    private View mViewMessage;//页面信息展示区域
    /**
     * Handle of the in-flight request; it is disposed before each new request and in onDestroy.
     */
    private Disposable disposable;
    /**
     * Stays 0 until the first successful page, then holds the last page applied.
     */
    private int mNowPageNo = 0;
    private ApiService mApiService = RetrofitManager.getInstance().getApiService();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_shop_list);
    }

    @Override
    public void initManager() {
        mQRShopListAdapter = new QRShopListAdapter(this);
        mPullDownView.getListView().setAdapter(mQRShopListAdapter);
        mPullDownView.notifyComplete(false, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            // Refresh is left empty, so pulling down does not reload the list; only paging is
            // wired.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onMore() {
                fetchRetailShopList(QRShopListActivity.this, mNowPageNo + 1);
            }
        });
    }

    private void ebGetRetailShopList(int pageNo) {
        // Missing preferences fall back to coordinates 0,0 and a fixed default city id.
        final double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        final double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        final String cityId = PreferenceUtils.getString(this, "select_cityid", "110100");

        // Disposing the earlier request keeps its response from arriving after, and overwriting,
        // the newer one.
        if (disposable != null) {
            disposable.dispose();
        }

        GetRetailShopListRequest request = new GetRetailShopListRequest();
        request.setCity_id(cityId);
        request.setSort_column("Default");
        request.setSort_type("DESC");
        request.setPage_no(pageNo);
        request.setPage_size(PAGE_SIZE);
        request.setLatitude(latitude);
        request.setLongitude(longitude);
        request.setEnable_qrcode_pay(1);

        disposable = Single.just(request)
                .flatMap(request1 ->
                        mApiService.getRetailShopList(request1.generateSignHeader(), request1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    setLoadingVisible(true);
                })
                .doFinally(() -> {
                    // doFinally hides the loading view on success, on error and on disposal alike.
                    setLoadingVisible(false);
                })
                .subscribe(response -> {
                            if (response.isSuccessful()) {
                                RetailShopListResponse shopListResponse = (RetailShopListResponse) response.getBody();
                                if (shopListResponse != null) {
                                    setLoadingVisible(false);
                                    mNowPageNo = pageNo;
                                    // The first page replaces the adapter contents; later pages
                                    // are passed with isFirstPage false.
                                    boolean isFirstPage = mNowPageNo == 1;
                                    mQRShopListAdapter.updateData(shopListResponse.getRetailShopList(), isFirstPage);
                                }
                            } else {
                                // A non-successful response keeps the current list and page
                                // number, hides the footer and shows the server's message.
                                mPullDownView.setHideFooter();
                                Toaster.show(response.getMsg());
                            }
                            // Runs after both success and failure: an empty adapter shows the
                            // message area in place of the list, and another page is assumed only
                            // when all pages were full, so 20 shops after page 1 allows more while
                            // 12 does not.
                            int count = mQRShopListAdapter.getCount();
                            mViewMessage.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                            mPullDownView.setVisibility(count != 0 ? View.VISIBLE : View.GONE);
                            boolean hasMore = count == mNowPageNo * PAGE_SIZE;
                            mPullDownView.notifyComplete(false, hasMore);
                        },
                        new RxException<>(e -> {
                            // A thrown error shows its message and hides the footer but leaves the
                            // list, the page number and the view visibility as they were.
                            Toaster.show(e.getMessage());
                            mPullDownView.setHideFooter();
                        }, this)
                );
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("开通网点");
        mTvSmzpText.setText("您所在城市还没有开通\n\"" + CustomerConfig.getSMZPText() + "\"服务的网点哦");
        ebGetRetailShopList(1);
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.shop_listview);
        mViewMessage = findViewById(R.id.shop_message);
        mTvSmzpText = findViewById(R.id.tv_no_smzp);
    }

    @Override
    public void onClick(View v) {
    }

    public static int getNowPageNo(QRShopListActivity activity) {
        return activity.mNowPageNo;
    }

    /**
     * Static entry point that the pull listener uses to start a load for a given page on this
     * instance.
     */
    public static void fetchRetailShopList(QRShopListActivity activity, int pageNo) {
        activity.ebGetRetailShopList(pageNo);
    }

    @Override
    public void onDestroy() {
        // Disposing here stops a pending response from touching views after the activity is
        // destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
