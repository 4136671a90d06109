/*
 * Shows the shipment events for one logistics record passed in the launching intent. initState
 * shows the record's carrier name and number, then sends a detail request using the record's
 * express id. onDataResonse passes a successful result to showLogisticsDetail, which either fills
 * a RecyclerView or shows a no-logistics message. Menu slot 0 opens the history screen.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.model.LogisticsDetailInfo;
import com.norvidor.protocal.ecard.model.LogisticsInfo;
import com.norvidor.protocal.ecard.model.LogisticsStateInfo;
import com.norvidor.protocal.ecard.request.EbGetExpressDetailRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.LogisticsDetailItemAdapter;

import java.util.List;

public class LogisticDetailActivity extends YiBaoBaseActivity {
    /**
     * Intent key under which the caller must put a parcelable LogisticsInfo; initState and
     * getExpressDetail dereference the record without a null check.
     */
    public static final String EXTRA_LOGISTICS = "logistics";

    private View mLayoutLogistics;
    private TextView mTvExpressName, mTvExpressNo;
    private LogisticsInfo mLogisticsInfo;
    private RecyclerView mRecyclerView;
    private View mLayoutMoreInfo;
    private TextView mTvMoreInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate and setContentView, so the record is already set when any
        // setup started from those calls reads it.
        mLogisticsInfo = getIntent().getParcelableExtra(EXTRA_LOGISTICS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistic_detail);
    }

    @Override
    public void initState() {
        this.setTitle("物流详情");
        this.setTitleMenu(0, "历史记录");
        this.setTitleBarVisible(true);
        this.setTitleBarMenuVisible(true);
        // Uses views found in initUI, so initUI must have run before this point.
        mTvExpressName.setText(mLogisticsInfo.getExpressName());
        mTvExpressNo.setText(mLogisticsInfo.getExpressNo());
        getExpressDetail();
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mLayoutLogistics = this.findViewById(R.id.layout_logistics_item);
        mLayoutLogistics.setBackgroundColor(Color.parseColor("#eff0f1"));
        mTvExpressName = (TextView) this.findViewById(R.id.tv_expressName);
        mTvExpressNo = (TextView) this.findViewById(R.id.tv_expressNo);
        mRecyclerView = (RecyclerView) this.findViewById(R.id.recycleview_logistic_detail_item);
        mLayoutMoreInfo = this.findViewById(R.id.layout_more_info);
        mTvMoreInfo = (TextView) this.findViewById(R.id.tv_more);
    }

    @Override
    public void onClick(View view) {

    }

    private void getExpressDetail() {
        EbGetExpressDetailRequest request = new EbGetExpressDetailRequest();
        // The detail lookup is keyed only by the express id of the record from the intent.
        request.setExpressId(mLogisticsInfo.getExpressId());
        JSONObject postData = new PostDataCreator().getPostData(request);
        addRequest(request, postData);
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            if (data instanceof EbGetExpressDetailRequest.Result) {
                // Loading is hidden for any result of this type; a non-zero ret_code leaves the
                // screen as it was.
                setLoadingVisible(false);
                EbGetExpressDetailRequest.Result result = (EbGetExpressDetailRequest.Result) data;
                if (result.ret_code == 0) {
                    showLogisticsDetail(result.getLogisticsDetailInfo());
                }
            }
        }
    }

    /**
     * A non-empty event list is shown in the RecyclerView and hides the message row. A null or
     * empty list hides the RecyclerView and shows the message row with fixed no-logistics text. An
     * existing adapter is reused, so a second response goes through update on the same adapter
     * rather than a new one, while a new layout manager is set on every call. logisticsDetailInfo
     * itself must be non-null.
     */
    private void showLogisticsDetail(LogisticsDetailInfo logisticsDetailInfo) {

        List<LogisticsStateInfo> logisticsStateInfos = logisticsDetailInfo.getList();
        if (logisticsStateInfos != null && logisticsStateInfos.size() > 0) {
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
            LogisticsDetailItemAdapter logisticsDetailItemAdapter = (LogisticsDetailItemAdapter) mRecyclerView.getAdapter();
            if (logisticsDetailItemAdapter == null) {
                logisticsDetailItemAdapter = new LogisticsDetailItemAdapter();
                mRecyclerView.setAdapter(logisticsDetailItemAdapter);
                logisticsDetailItemAdapter.update(logisticsStateInfos);
            } else {
                logisticsDetailItemAdapter.update(logisticsStateInfos);
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutMoreInfo.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutMoreInfo.setVisibility(View.VISIBLE);
            mTvMoreInfo.setText("暂无物流");
        }
    }

    @Override
    public void onMenuClick(int menuIndex) {
        super.onMenuClick(menuIndex);
        if (menuIndex == 0) {
            // Opens the history screen with no extras.
            Intent intent = new Intent(this, LogisticHistoryActivity.class);
            startActivity(intent);
        }
    }
}
