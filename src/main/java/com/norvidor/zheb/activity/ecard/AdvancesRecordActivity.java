/*
 * Shows one card's paged record list, filtered by record type and by year, in a pull-down list
 * view. onCreate reads the card number and title from the intent and closes the screen when the
 * card number is missing. The type tabs and the year drop-down each clear the list and request
 * page 1. Pull-to-refresh reloads page 1 and load-more asks for the next page. Every list request
 * carries its page number and filter type as tags, and onDataResonse reads them back to decide
 * whether a response still applies; it also handles evaluation results for single records.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetConsumeListRequest;
import com.norvidor.protocal.ecard.request.EbOpEvaluateRequest;
import com.norvidor.protocal.model.Consume;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.AdvancesRecordAdapter;
import com.norvidor.zheb.activity.ecard.dialog.AppSelectTimeYiBaoWindow;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import java.util.Date;

public class AdvancesRecordActivity extends YiBaoBaseActivity {

    //--------------Key-----------------
    public static final String EXTRA_MCARD_NO = "cardid";
    public static final String EXTRA_TITLE = "title";
    /**
     * Tag key under which the filter type is stored on each list request and read back from the
     * result.
     */
    private static final int KEY_DATATYPE = 1;
    /**
     * Rows per page; it is also the basis for deciding in onDataResonse whether another page may
     * exist.
     */
    private static final int PAGE_SIZE = 20;

    // Record filter types sent as get_flag
    private static final int KEYID_ALL = -1;
    private static final int KEYID_PAYMENT = 1;
    private static final int KEYID_REFUND = 2;

    private PullDownView mPullDownView;
    private TextView mCommTitle;
    private ImageView mCommBack;
    private TextView mTextAll;
    private TextView mTextRefund;
    private TextView mTextExpend;
    private Button mBtnSelectTime;

    private AdvancesRecordAdapter mAdvansAdatpter;
    private AppSelectTimeYiBaoWindow mSelectTimeWindow;

    /**
     * The year filter lives only as the button's text: either a numeric year or "全部" for no year
     * limit.
     */
    private String getSelectTime() {
        return mBtnSelectTime.getText().toString();
    }

    AdapterView.OnItemClickListener clickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view,
                                int postion, long arg) {
            final AdvancesRecordAdapter adapter = mAdvansAdatpter;
            // Adapter indices are one less than list positions, so row position 1 maps to record
            // 0.
            float amount = adapter.getItem(postion - 1).getCoSwipe().floatValue();
            Consume request = mAdvansAdatpter.getItem(postion - 1);

            // A state of -1 wins over the amount and opens the "-reverse" page. Otherwise the sign
            // picks the page: 30.0 opens "<id>-payment" and -12.5 opens "<id>-refund". A zero
            // amount opens nothing.
            if (request.getCoState() != null && request.getCoState() == -1) {
                String url = ActivityUtils.CONSUME_INFO_URL + request.getCoId() + "-reverse";
                ActivityUtils.goToWebpage(AdvancesRecordActivity.this, url, " ", null, true, true);

            } else if (amount > 0.00) {
                String url = ActivityUtils.CONSUME_INFO_URL + request.getCoId() + "-payment";
                ActivityUtils.goToWebpage(AdvancesRecordActivity.this, url, " ", null, true, true);

            } else if (amount < 0.00) {
                String url = ActivityUtils.CONSUME_INFO_URL + request.getCoId() + "-refund";
                ActivityUtils.goToWebpage(AdvancesRecordActivity.this, url, " ", null, true, true);
            }
        }

    };


    //-------------Layouts---------------
    private View mViewTitleBar;
    private TextView mShowNoData;
    private AppCompatTextView mTvTotal;

    //-------------Objects---------------
    private int mDataType = KEYID_REFUND;
    private String mMCardNo = null;
    private String mTitle = null;
    /**
     * Last page number applied from a successful response; onMore asks for this plus one.
     */
    private int mNowPageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMCardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // No request can be built without a card number, so the activity closes before any layout
        // is set.
        if (mMCardNo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_advances_record);
    }

    @Override
    public void initUI() {

        mViewTitleBar = (View) findViewById(R.id.advances_titlebar);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());

        //-----------------Titlebar-----------------------
        mCommTitle = (TextView) findViewById(R.id.comm_titleid);
        mCommBack = (ImageView) findViewById(R.id.comm_back);

        mTextAll = (TextView) findViewById(R.id.advances_all);
        mTextRefund = (TextView) findViewById(R.id.advances_refund);
        mTextExpend = (TextView) findViewById(R.id.advances_expend);

        mBtnSelectTime = (Button) findViewById(R.id.select_time);

        mPullDownView = (PullDownView) findViewById(R.id.advances_listview);
        mShowNoData = (TextView) findViewById(R.id.show_no_data);

        mTvTotal = findViewById(R.id.tv_total);

        mCommBack.setOnClickListener(this);
        mTextAll.setOnClickListener(this);
        mTextRefund.setOnClickListener(this);
        mTextExpend.setOnClickListener(this);

        mBtnSelectTime.setOnClickListener(this);

        mCommTitle.setOnClickListener(this);

    }

    @Override
    public void initManager() {
        mAdvansAdatpter = new AdvancesRecordAdapter(this);
        ListView pullListview = mPullDownView.getListView();
        pullListview.setAdapter(mAdvansAdatpter);
        pullListview.setOnItemClickListener(clickListener);

        // The footer stays hidden until notifyComplete reports whether more pages exist.
        mPullDownView.setHideFooter();
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                ebGetConsumeList(mMCardNo, mDataType, 1, getSelectTime());
            }

            @Override
            public void onMore() {
                ebGetConsumeList(mMCardNo, mDataType, mNowPageNo + 1, getSelectTime());
            }
        });
    }


    @Override
    public void initState() {

        setTitle(mTitle);
        mCommTitle.setText(mTitle);
        // The initial year text comes from today's date and is parsed as an integer when requests
        // are built.
        mBtnSelectTime.setText(TimeUtil.getDateYear(new Date()));

        selectShow(KEYID_ALL);

    }


    @Override
    public void onClick(View v) {
        if (v == mTextAll) {
            selectShow(KEYID_ALL);

        } else if (v == mTextRefund) {
            selectShow(KEYID_REFUND);

        } else if (v == mTextExpend) {
            selectShow(KEYID_PAYMENT);

        } else if (v == mCommBack || v == mCommTitle) {
            this.finish();

        } else if (v == mBtnSelectTime) {
            showSelectTimeWindow();

        }
    }

    private void selectShow(int state) {
        if (mDataType == state) {
            // 同一个不请求;
            return;
        }
        // After a real change, the chosen tab is highlighted and the rows of the old filter are
        // cleared before page 1 of the new filter is requested.
        mDataType = state;
        mTextAll.setBackgroundResource(
                state == KEYID_ALL ?
                        R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
        mTextRefund.setBackgroundResource(
                state == KEYID_REFUND ?
                        R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
        mTextExpend.setBackgroundResource(
                state == KEYID_PAYMENT ?
                        R.drawable.new_common_button_bg : R.drawable.new_common_button_whitlebg);
        // Resets the pull state with no more-pages flag, so load-more cannot fire for the old
        // filter while page 1 is loading.
        mPullDownView.notifyComplete(false, false);
        mAdvansAdatpter.updateData(null, true);
        ebGetConsumeList(mMCardNo, state, 1, getSelectTime());
        setLoadingVisible(true);
    }

    private void showSelectTimeWindow() {
        if (mSelectTimeWindow == null) {
            mSelectTimeWindow = new AppSelectTimeYiBaoWindow(this);
            mSelectTimeWindow.setOnSelectItemClickListener(new AppSelectTimeYiBaoWindow.OnSelectItemClickListener() {
                @Override
                public void obtainTiem(String item) {
                    // A null or unchanged year is ignored. Otherwise the same reset as selectShow
                    // runs, keeping the current filter type.
                    if (item != null && !item.equals(getSelectTime())) {
                        mBtnSelectTime.setText(item);
                        mPullDownView.notifyComplete(false, false);
                        mAdvansAdatpter.updateData(null, true);
                        ebGetConsumeList(mMCardNo, mDataType, 1, item);
                        setLoadingVisible(true);
                    }
                }
            });
        }
        // The window is built once and reused on later taps, so the listener is only attached the
        // first time.
        mSelectTimeWindow.showAsDropDown(mBtnSelectTime);
    }

    public void ebGetConsumeList(String card_no, int get_flag, int page_no, String year) {
        EbGetConsumeListRequest request = new EbGetConsumeListRequest();
        // The page number goes in the default tag and the filter type under KEY_DATATYPE;
        // onDataResonse matches responses to the current state through them.
        request.setTag(page_no);
        request.setTag(KEY_DATATYPE, get_flag);
        request.setMc_no(card_no);
        // "全部" leaves get_year unset. Any other text must be a plain integer, or parseInt throws
        // NumberFormatException.
        if (!TextUtils.equals("全部", year)) {
            request.setGet_year(Integer.parseInt(year));
        }
        request.setGet_flag(get_flag);
        request.setPage_no(page_no);
        request.setPage_size(PAGE_SIZE);
        addRequest(request, new PostDataCreator().getPostData(request));
    }


    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof EbGetConsumeListRequest.Result) {
            boolean isClear = false;

            setLoadingVisible(false);
            EbGetConsumeListRequest.Result request = (EbGetConsumeListRequest.Result) result;
            int nPageNo = (Integer) request.getTag();
            int datatype = (Integer) request.getTag(KEY_DATATYPE);
            // The total is shown for every list response, even one that fails or belongs to
            // another filter.
            mTvTotal.setText(String.format("合计:￥%s", request.totalAmount));
            // A failed response, or a late one for a tab that is no longer selected, does not
            // change the rows or mNowPageNo.
            if (request.ret_code == 0 && mDataType == datatype) {
                mNowPageNo = nPageNo;
                // Page 1 replaces the rows and later pages append to them.
                isClear = nPageNo == 1;
                mAdvansAdatpter.updateData(request.mConsumeList, isClear);
            }
            // The empty view and the list swap visibility on the adapter's count, even when the
            // response was dropped.
            int nCount = mAdvansAdatpter.getCount();
            mShowNoData.setVisibility(nCount == 0 ? View.VISIBLE : View.GONE);
            mPullDownView.setVisibility(nCount == 0 ? View.GONE : View.VISIBLE);
            // More pages are assumed only when every page so far was full. For example, page 2
            // with 40 rows gives true, while 35 rows gives false and stops load-more.
            boolean hasMore = nCount == PAGE_SIZE * nPageNo;
            mPullDownView.notifyComplete(true, hasMore);
        } else if (result instanceof EbOpEvaluateRequest.Result) {
            EbOpEvaluateRequest.Result request = (EbOpEvaluateRequest.Result) result;
            setLoadingVisible(false);
            // The tag holds the Consume that was evaluated; success sets its status to 1 and
            // redraws the list.
            Consume pGetConsum = (Consume) request.getTag();
            if (request.ret_code == 0) {
                pGetConsum.setUeStatus((short) 1);
                mAdvansAdatpter.closeDialog();
                mAdvansAdatpter.notifyDataSetChanged();
                // The score toast appears only when score display is not hidden and the task score
                // is positive.
                if(!EcardListHelper.getInstance().isHideTaskScore() && request.task_score > 0){
                    ModuleZhebAppInit.showToastCenter("恭喜,收获"+request.task_score+"积分～");
                }
            } else {
                Toaster.show("评论失败");
            }
        }
    }

}
