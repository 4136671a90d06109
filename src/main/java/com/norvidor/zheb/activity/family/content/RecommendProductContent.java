/*
 * Shows a horizontal strip of recommended products whose title, colours and request id depend on
 * the current measuring device type. initUI looks up the views, initManager attaches a horizontal
 * LinearLayoutManager and a NewRecommendAdapter, and initState applies the device-specific
 * settings and then fetches the list through RetrofitManager with RxJava. The fetch runs on the io
 * scheduler and delivers on the main thread, where a successful result fills the adapter and shows
 * the section and an unsuccessful one hides it. initState reads views assigned in initUI, and the
 * response callback writes to the adapter made in initManager, so both must have run before a
 * response arrives.
 */
package com.norvidor.zheb.activity.family.content;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.family.adapter.NewRecommendAdapter;
import com.norvidor.zheb.activity.home.logic.MeasureAssist;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.utils.ActivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class RecommendProductContent extends BaseViewContent {
    private View mViewSep;
    private TextView mTextTitle;
    private TextView mTextAll;
    private View mLayoutAll;
    private RecyclerView mRecyclerView;
    private NewRecommendAdapter mMyProductAdapter;
    private String mTitleName;
    /**
     * Set in initConfig from the device type; when the type matches none of the four checks it
     * keeps its default of 0, and initState still sends that value as the request id.
     */
    private int mRecommendRpID;

    /**
     * Fixed ids passed to getRecommendProductList, one per device type handled in initConfig.
     */
    private static final int RECOMMEND_ID_BLOOD_PRESSURE = 1614;
    private static final int RECOMMEND_ID_BLOOD_SUGAR = 1615;
    private static final int RECOMMEND_ID_WEIGHT = 1616;
    private static final int RECOMMEND_ID_UCID = 1617;

    public RecommendProductContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.measure_common_recommend_product);
    }

    @Override
    public void initUI() {
        mViewSep = findViewById(R.id.view_product_top);
        mLayoutAll = findViewById(R.id.view_recommend_product);
        mLayoutAll.setOnClickListener(this);
        mTextTitle = findViewById(R.id.text_recommend_title);
        mTextAll = findViewById(R.id.tv_all);
        mRecyclerView = findViewById(R.id.recyclerview_recommend_product);
    }

    /**
     * initConfig runs first because it assigns mRecommendRpID, which is then used as the request
     * id.
     */
    @Override
    public void initState() {
        initConfig();
        getRecommondProduct(mRecommendRpID);
    }

    /**
     * The four device checks are not chained with else; the matching one sets the title, the
     * request id, the colour and right-hand drawable of the "all" label, and the separator
     * background.
     */
    private void initConfig() {
        BTDeviceSupport.DeviceType deviceType = MeasureAssist.getDeviceType(getContext());
        try {
            if (deviceType == BTDeviceSupport.DeviceType.BLOOD_PRESSURE) {
                mTitleName = "控压必备";
                mRecommendRpID = RECOMMEND_ID_BLOOD_PRESSURE;
                mTextAll.setTextColor(Color.parseColor("#cf9261"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.bloodpressure_all_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#fff8ee"));
            }
            if (deviceType == BTDeviceSupport.DeviceType.BLOOD_SUGAR) {
                mTitleName = "控糖必备";
                mRecommendRpID = RECOMMEND_ID_BLOOD_SUGAR;
                mTextAll.setTextColor(Color.parseColor("#c8b354"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.bloodsugar_open_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#f7f7e7"));
            }
            if (deviceType == BTDeviceSupport.DeviceType.FAT_SCALE) {
                mTitleName = "修炼必备";
                mRecommendRpID = RECOMMEND_ID_WEIGHT;
                mTextAll.setTextColor(Color.parseColor("#3f4785"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.all_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#f0f0fa"));
            }
            if (deviceType == BTDeviceSupport.DeviceType.URIC_ACID) {
                mTitleName = "高尿酸必备";
                mRecommendRpID = RECOMMEND_ID_UCID;
                mTextAll.setTextColor(Color.parseColor("#5ca1ba"));
                mTextAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.uricacid_all_button, 0);
                mViewSep.setBackgroundColor(Color.parseColor("#eaf8f8"));
            }
            // Runs even when no check matched, in which case mTitleName still holds its previous
            // value, null on a first call.
            mTextTitle.setText(mTitleName);
        } catch (Exception e) {
            // An exception here skips the remaining settings in the try block but is only logged,
            // so initState still goes on to send the request.
            e.printStackTrace();
        }
    }

    /**
     * Delegates to the adapter, so it needs initManager to have run.
     */
    public int getItemCount(){
        return mMyProductAdapter.getItemCount();
    }

    private void getRecommondProduct(int rpId) {
        RetrofitManager.getInstance().getRecommendProductList(rpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseResult -> {
                    // Success shows the whole section and replaces the adapter's list with
                    // getData(); any other result hides the section and leaves the adapter's
                    // contents as they were.
                    if (listBaseResult.isSuccess()) {
                        getView().setVisibility(View.VISIBLE);
                        mMyProductAdapter.updateList(listBaseResult.getData());
                    } else {
                        getView().setVisibility(View.GONE);
                    }
                }, new RxException<>(throwable -> {
                    if (throwable instanceof HttpException) {
                        // HTTP 401 shows a login-expired toast and logs the user out, and the
                        // return skips the generic toast below.
                        if (((HttpException) throwable).code() == 401) {
                            Toaster.show("登录信息过期，请重新登录");
                            ActivityUtils.logout(getContext());
                            return;
                        }
                    }
                    // Every other error, HTTP or not, shows only the throwable's message; the
                    // section's visibility is not changed.
                    Toaster.show(throwable.getMessage());
                }));
    }


    @Override
    public void initManager() {
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // mRequestManager, inherited from BaseViewContent, is shared with the adapter.
        mMyProductAdapter = new NewRecommendAdapter(mRequestManager);
        mRecyclerView.setAdapter(mMyProductAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAll) {
            // The same target and empty argument are used for every device type.
            ActivityUtils.gotoNewEquipment(getContext(), "");
        }
    }

    /**
     * Left empty because this section gets its data through RetrofitManager, not through
     * addRequest.
     */
    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void update(Object data) {

    }
}
