/*
 * Shows shipment tracking for one order. initState reads the order id extra and sends an
 * express-info request. onDataResonse then fills in the recipient's name, phone and address, the
 * courier number, and a list of log entries sorted newest first. The root layout stays hidden
 * until a response arrives with ret_code 0. mShowNOData is shown when the server call fails or
 * there are no log entries.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetExpressInfoRequest;
import com.norvidor.protocal.model.ExpressInfo;
import com.norvidor.protocal.model.Loggers;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.LogisticsStateAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class LogisticsTrackingActivity extends YiBaoBaseActivity {


    /**
     * Intent extra key for the order id. initState sends a request only when this extra is
     * non-empty; otherwise nothing is fetched and the root layout stays hidden.
     */
    public final static String COID = "coid";
    private ListView mLogistiicsListView;
    private LogisticsStateAdapter mLogisticsAdapter;
    private TextView logistics_buyname,logistics_phonenumber,logistics_address,logistics_business_id,mShowNOData,mLogisticsTime;
    private List<ExpressInfo> mExpressInfoList;
    private RelativeLayout mRelaTrackRoot;


    /**
     * Queues the request through addRequest and shows the loading indicator. The answer comes back
     * as an EbGetExpressInfoRequest.Result in onDataResonse, which is the only place the indicator
     * is hidden again.
     */
    private void EbGetExpressInfo(String co_id)
    {
        EbGetExpressInfoRequest request = new EbGetExpressInfoRequest();
        request.setCoId(co_id);
        this.addRequest(request, new PostDataCreator().getPostData(request));

        this.setLoadingVisible(true);

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_tracking);
    }

    @Override
    public void initUI() {
        mLogistiicsListView = (ListView) this.findViewById(R.id.logisticst_listview);
        logistics_buyname = (TextView) this.findViewById(R.id.logistics_buyname);
        logistics_phonenumber = (TextView) this.findViewById(R.id.logistics_phonenumber);
        logistics_address = (TextView) this.findViewById(R.id.logistics_address);
        logistics_business_id = (TextView) this.findViewById(R.id.logistics_business_id);

        mShowNOData = (TextView) this.findViewById(R.id.show_no_data);

        mLogisticsTime = (TextView)this.findViewById(R.id.logistics_business_time);
        mRelaTrackRoot = (RelativeLayout)this.findViewById(R.id.logistics_tracking_root);
        // Hidden so that blank labels are not shown before data arrives; only a successful
        // response makes it visible.
        mRelaTrackRoot.setVisibility(View.GONE);

    }


    @Override
    public void initState() {
        this.setTitle("物流跟踪");
        this.setTitleBarVisible(true);

        Intent intent = getIntent();
        String coId = intent.getStringExtra(COID);
        if(!TextUtils.isEmpty(coId))
            this.EbGetExpressInfo(coId);
    }

    @Override
    public void initManager() {

        mLogisticsAdapter = new LogisticsStateAdapter(this);
        mLogistiicsListView.setAdapter(mLogisticsAdapter);


    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }

        // Results of any other type are ignored here, and the loading indicator stays as it is for
        // them.
        if(result instanceof  EbGetExpressInfoRequest.Result)
        {
            this.setLoadingVisible(false);
            EbGetExpressInfoRequest.Result resultData = (EbGetExpressInfoRequest.Result)result;
            if(resultData.ret_code == 0)
            {
                mRelaTrackRoot.setVisibility(View.VISIBLE);
                mExpressInfoList = resultData.mExpressInfo;

                if(mExpressInfoList != null && mExpressInfoList.size() > 0)
                {
                    // Only the first ExpressInfo in the response is used; any further entries are
                    // ignored.
                    List<Loggers> loggerslist = mExpressInfoList.get(0).getLoggers();
                    //加个判断
                    if(mExpressInfoList.get(0).getLoggers() == null || mExpressInfoList.get(0).getLoggers().size() == 0){
                        // 显示无数据在对应的位置们
                        mShowNOData.setVisibility(View.VISIBLE);
                    } else {
                        // The courier number is filled in only on this path, so an order with no
                        // log entries leaves the field at its layout text.
                        logistics_business_id.setText("订单编号:" + mExpressInfoList.get(0).getCourierNumber() );
                        // 需要根据时间的逆序
                        Collections.sort(loggerslist, new Comparator<Loggers>() {
                            @Override
                            public int compare(Loggers loggers1, Loggers loggers2) {
                                // Later times sort first; equal times compare as equal.
                                Date time1 = TimeUtil.stringToDate(TimeUtil.getDateYmdHms(loggers1.getLogtime()));
                                Date time2 = TimeUtil.stringToDate(TimeUtil.getDateYmdHms(loggers2.getLogtime()));
                                return time2.compareTo(time1);
                            }
                        });
                        mLogisticsAdapter.update(loggerslist);
                        mShowNOData.setVisibility(View.GONE);
                    }
                }else{
                    mShowNOData.setVisibility(View.VISIBLE);
                }

                // 收货人名字
                logistics_buyname.setText("收货人:  " + resultData.recipient_name);
                // The recipient fields are set whenever ret_code is 0, even when the log list is
                // empty or missing.
                logistics_phonenumber.setText("联系电话:  " + resultData.recipient_phone );
                logistics_address.setText(resultData.recipient_addr);
            } else {
                // 显示暂无物流数据
                 mShowNOData.setVisibility(View.VISIBLE);
            }
        }
    }
}
