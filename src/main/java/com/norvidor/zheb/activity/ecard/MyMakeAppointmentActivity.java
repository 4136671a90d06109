/*
 * Shows the user's appointment list, loaded from the server in pages of 20 sorted newest first,
 * and filtered on the device by the selected status tab. initState asks for page 1. onDataResonse
 * receives the list and cancel responses, merges each page into mBookdetailList and redraws the
 * adapter through getList, which applies the tab in mAppointmentBtn. Pull-to-refresh reloads page
 * 1 and pull-up asks for the page after mPageno. A successful cancel or a matching activity result
 * also reloads page 1.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetBookListRequest;
import com.norvidor.protocal.ecard.request.EbTerminateBookRequest;
import com.norvidor.protocal.model.Book;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.MyMakeAppointmentAdapter;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约
 */
public class MyMakeAppointmentActivity extends YiBaoBaseActivity {
    private ListView mMakeAppointmentListview;
    private PullDownView mPullDownView;
    private TextView mTextAllData, mSubMintted, mCepted, mCancel, mFinish;
    /**
     * The selected tab label. getList and updataTextSelect compare it against these exact strings,
     * so a changed label must be changed in every comparison.
     */
    private String mAppointmentBtn = "全部";
    private TextView mTextMakePhysicexamination,mTextMakeRecuperate;
    private RelativeLayout mRlQuickRecommend;
    private MyMakeAppointmentAdapter mMakeAdatpter;
    private View mViewAppointmentNoData;
    /**
     * Unfiltered rows from every page loaded so far. It is created in initState only after the
     * first request has been sent, which is why getList checks it for null.
     */
    private List<Book> mBookdetailList;
    /**
     * The last page number that returned rows. A failed or empty response leaves it unchanged.
     */
    private int mPageno = 1;
    /**
     * Used both as the request page size and in the hasMore test.
     */
    private static final int PAGESIZE = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_my_make_appointment);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(com.norvidor.zheb.R.id.make_appointment_listview);
        mMakeAppointmentListview = mPullDownView.getListView();
        mTextAllData = (TextView) findViewById(com.norvidor.zheb.R.id.mymakel_all);
        mSubMintted = (TextView) findViewById(com.norvidor.zheb.R.id.mymakel_Submitted);
        mCepted = (TextView) findViewById(com.norvidor.zheb.R.id.mymakel_ccepted);
        mCancel = (TextView) findViewById(com.norvidor.zheb.R.id.mymakel_mCancel);
        mFinish = (TextView) findViewById(com.norvidor.zheb.R.id.mymakel_mfinish);
        mRlQuickRecommend = (RelativeLayout) findViewById(com.norvidor.zheb.R.id.rl_quick_recommend);
        mTextMakePhysicexamination = (TextView) findViewById(com.norvidor.zheb.R.id.make_physicexamination);
        mTextMakeRecuperate = (TextView) findViewById(com.norvidor.zheb.R.id.make_recuperatess);
        mViewAppointmentNoData = findViewById(com.norvidor.zheb.R.id.show_no_data);
        mTextAllData.setOnClickListener(this);
        mSubMintted.setOnClickListener(this);
        mCepted.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        mFinish.setOnClickListener(this);
        mTextMakePhysicexamination.setOnClickListener(this);
        mTextMakeRecuperate.setOnClickListener(this);
        // Refresh always restarts at page 1. More requests mPageno + 1, so if page 3 was the last
        // non-empty page, page 4 is asked for next.
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                requestBookList(MyMakeAppointmentActivity.this, 1);
            }

            @Override
            public void onMore() {
                MyMakeAppointmentActivity activity = MyMakeAppointmentActivity.this;
                requestBookList(activity, getPageNo(activity) + 1);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result for request code 0 reloads from page 1. The first-page response then
        // clears every row loaded before it.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            ebGetBookList(1);
        }
    }

    @Override
    public void initManager() {
        mMakeAdatpter = new MyMakeAppointmentAdapter(this);
        mMakeAppointmentListview.setAdapter(mMakeAdatpter);
        // Indexes getList(), the list filtered by the current tab, at position - 1. This assumes
        // list positions run one ahead of the filtered rows. Rows whose group id is null open
        // nothing.
        mMakeAppointmentListview.setOnItemClickListener((parent, view, position, id) -> {
            List<Book> mBooks = getList();
            if (mBooks != null && mBooks.size() > 0) {
                Book mBook = mBooks.get(position - 1);
                if(mBook.getGroupId()!=null){
                    Intent intent = new Intent(MyMakeAppointmentActivity.this, MakeAppointmentgMessageActivity.class);
                    intent.putExtra("bookid", "" + getList().get(position-1).getBookId());
                    intent.putExtra("mBookObjTag", mBook.getGroupId());
                    startActivity(intent);
                }
            }

        });
    }

    @Override
    public void initState() {
        // The default card decides below which quick-booking buttons are hidden.
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDYY));
        setTitleBarVisible(true);
        // The page-1 request goes out before mBookdetailList is created. getList tolerates the
        // null list until then.
        ebGetBookList(1);
        updataTextSelect(mAppointmentBtn);
        mBookdetailList = new ArrayList<>();
        mPullDownView.setHideHeader();
        mPullDownView.setHideFooter();
        boolean yylyHide = CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.YYLY.getPinyin());
        boolean yytjHide = CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.YYTJ.getPinyin());

        // The YYLY flag hides the recuperation button and the YYTJ flag hides the physical-exam
        // button. If both are set, the whole quick-recommend row is hidden instead.
        if (yylyHide && yytjHide) {
            mRlQuickRecommend.setVisibility(View.GONE);
        } else if (yylyHide) {
            mTextMakeRecuperate.setVisibility(View.GONE);
        } else if (yytjHide) {
            mTextMakePhysicexamination.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab only changes the on-device filter and redraws. No request is sent, so a tab can
        // only show rows from pages already loaded.
        if (v == mTextAllData) {
            mAppointmentBtn = "全部";
            update();
            updataTextSelect(mAppointmentBtn);
            return;
        } else if (v == mSubMintted) {
            mAppointmentBtn = "待受理";
            update();
            updataTextSelect(mAppointmentBtn);
            return;
        } else if (v == mCepted) {
            mAppointmentBtn = "已受理";
            update();
            updataTextSelect(mAppointmentBtn);
            return;
        } else if (v == mCancel) {
            mAppointmentBtn = "已取消";
            update();
            updataTextSelect(mAppointmentBtn);
            return;
        } else if (v == mFinish) {
            mAppointmentBtn = "成功";
            update();
            updataTextSelect(mAppointmentBtn);
            return;
        } else {
            // The two quick-booking buttons open new screens and leave the list state unchanged.
            if (v == mTextMakePhysicexamination) {
                ActivityUtils.goToActivity("预约体检",this);
            }
            if (v == mTextMakeRecuperate) {
                Intent intent = new Intent(this, HealthNursingActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * The matching tab gets blue text and the blue background, and every other tab gets gray text
     * and the white background. A label that matches no tab leaves all five unselected.
     */
    private void updataTextSelect(String AppointmentName) {
        int tim = getResources().getColor(R.color.textcolor_blue);
        int gray = getResources().getColor(R.color.new_bg_shallow_gray);
        int white_bg = com.norvidor.zheb.R.drawable.new_common_button_whitlebg;
        int blue_bg = com.norvidor.zheb.R.drawable.new_common_button_bg;
        mTextAllData.setTextColor(AppointmentName.equals("全部") ? tim : gray);
        mSubMintted.setTextColor(AppointmentName.equals("待受理") ? tim : gray);
        mCepted.setTextColor(AppointmentName.equals("已受理") ? tim : gray);
        mCancel.setTextColor(AppointmentName.equals("已取消") ? tim : gray);
        mFinish.setTextColor(AppointmentName.equals("成功") ? tim : gray);
        mTextAllData.setBackgroundResource(AppointmentName.equals("全部") ? blue_bg : white_bg);
        mSubMintted.setBackgroundResource(AppointmentName.equals("待受理") ? blue_bg : white_bg);
        mCepted.setBackgroundResource(AppointmentName.equals("已受理") ? blue_bg : white_bg);
        mCancel.setBackgroundResource(AppointmentName.equals("已取消") ? blue_bg : white_bg);
        mFinish.setBackgroundResource(AppointmentName.equals("成功") ? blue_bg : white_bg);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        if (baseResult == null) return;

        if (baseResult instanceof EbGetBookListRequest.Result) {
            EbGetBookListRequest.Result result = (EbGetBookListRequest.Result) baseResult;
            setLoadingVisible(false);
            List<Book> mBook = result.mBook;
            // The tag is the page number set in ebGetBookList. The cast assumes every list request
            // carries an Integer tag.
            int pageno = (Integer) result.getTag();
            if (result.ret_code == 0) {
                if (mBook != null && mBook.size() > 0) {
                    mPageno = pageno;
                    // Page 1 replaces the accumulated rows and later pages append to them.
                    if (pageno == 1) {
                        mBookdetailList.clear();
                    }
                    mBookdetailList.addAll(mBook);
                    mMakeAdatpter.updateData(getList());
                    int size = getList().size();
                    mViewAppointmentNoData.setVisibility(size == 0? View.VISIBLE : View.GONE);
                    mPullDownView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                    // For example, after page 2 with 40 rows in total, 40 == 2 * 20 gives true. If
                    // page 2 held only 15 rows, 35 != 40 gives false. The test relies on every
                    // earlier page having been full.
                    boolean hasMore = mBookdetailList.size() == pageno * PAGESIZE;
                    mPullDownView.notifyComplete(true, hasMore);
                }else {
                    // An empty page keeps mPageno and the stored rows, redraws, and reports no
                    // more pages. So an empty page 1 on refresh leaves the old rows on screen.
                    update();
                    mPullDownView.notifyComplete(true, false);
                }
            } else {
                Toaster.show(result.ret_msg);
                // On an error code, hasMore is recomputed from the last page that succeeded, so
                // paging can still be retried.
                mPullDownView.notifyComplete(true, mBookdetailList.size() == mPageno * PAGESIZE);
            }

        }
        // 取消
        if (baseResult instanceof EbTerminateBookRequest.Result) {
            EbTerminateBookRequest.Result result = (EbTerminateBookRequest.Result) baseResult;
            if (result.ret_code == 0) {
                // After a successful cancel, the adapter's dialog is closed and the list is
                // reloaded from page 1, so the cancelled row shows its new state.
                mMakeAdatpter.closeDialog();
                mMakeAdatpter.notifyDataSetChanged();
                ebGetBookList(1);
                Toaster.show("取消预约成功");
            } else {
                Toaster.show(result.ret_msg);
            }
        }

    }

    // 查询预约列表
    private void ebGetBookList(int mCurrentpage) {
        EbGetBookListRequest request = new EbGetBookListRequest();
        // The page number travels as the tag so onDataResonse knows whether to replace the rows or
        // append to them.
        request.setTag(Integer.valueOf(mCurrentpage));
        request.setSort_column("time");
        request.setSort_type("DESC");
        request.setPage_no(mCurrentpage);
        request.setPage_size(PAGESIZE);
        addRequest(request, new PostDataCreator().getPostData(request));
        // The loading indicator is turned off again only when a list response reaches
        // onDataResonse.
        setLoadingVisible(true);
    }

    /**
     * Pushes the filtered list to the adapter, then shows the no-data view instead of the list
     * when the current tab has no rows.
     */
    public void update() {
        mMakeAdatpter.updateData(getList());
        int size = getList().size();
        mViewAppointmentNoData.setVisibility(size == 0? View.VISIBLE : View.GONE);
        mPullDownView.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Static accessors used by the pull listener to read the page counter and start a load on this
     * activity.
     */
    public static int getPageNo(MyMakeAppointmentActivity activity) {
        return activity.mPageno;
    }

    public static void requestBookList(MyMakeAppointmentActivity activity, int currentpage) {
        activity.ebGetBookList(currentpage);
    }

    /**
     * For the "全部" tab this returns mBookdetailList itself, not a copy. Other tabs build a new
     * list of rows whose state matches: 待受理 = 1, 已受理 = 2, 已取消 = 4, 成功 = 5. For example, rows with
     * states 1, 2, 1 give two rows under 待受理. A null or empty store, or an unknown label, yields
     * an empty list.
     */
    public List<Book> getList() {
        List<Book> mBookList = new ArrayList<Book>();

        if (mBookdetailList != null && mBookdetailList.size() >= 1) {
            if (mAppointmentBtn.equals("全部")) {
                mBookList = mBookdetailList;
            }
            if (mAppointmentBtn.equals("待受理")) {
                for (Book mBook : mBookdetailList) {
                    if (mBook.getState() == 1) {
                        mBookList.add(mBook);
                    }
                }
            }
            if (mAppointmentBtn.equals("已受理")) {
                for (Book mBook : mBookdetailList) {
                    if (mBook.getState() == 2) {
                        mBookList.add(mBook);
                    }
                }
            }
            if (mAppointmentBtn.equals("已取消")) {
                for (Book mBook : mBookdetailList) {

                    if (mBook.getState() == 4) {
                        mBookList.add(mBook);
                    }
                }

            }
            if (mAppointmentBtn.equals("成功")) {
                for (Book mBook : mBookdetailList) {
                    if (mBook.getState() == 5) {
                        mBookList.add(mBook);
                    }
                }
            }
        }
        return mBookList;
    }
}
