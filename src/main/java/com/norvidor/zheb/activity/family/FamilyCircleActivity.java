/*
 * onResume picks which half of the screen shows from the family count each time. With no family,
 * the introduction pager runs automatically until onPause stops it, and the arrow images page it.
 * Otherwise the message list reloads from page one. Each page request carries its page number as
 * the request tag; a result tagged 1 replaces the list and any other is appended. mLoading,
 * mHasMore and mPageNo together gate the scroll listener, so one page request is in flight at a
 * time and loading ends after a short or final page.
 */
package com.norvidor.zheb.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.content.FamilyCircleEmptyContent;
import com.norvidor.zheb.activity.page.adapter.FamilyCircleV2Adapter;
import com.norvidor.zheb.data.FcFamilyListHelper;

import java.util.List;

/**
 * The family circle: the family's messages page by page (a comment opens the message), or, while
 * the user has no family yet, the introduction pages that lead to adding one.
 */
public class FamilyCircleActivity extends YiBaoBaseActivity {

    /**
     * Page length sent with each request; a page shorter than this also ends further loading.
     */
    private static final int PAGE_SIZE = 20;

    private View mLayoutNoFamily;
    private ViewPager mViewPager;
    private ImageView mIvLeft;
    private ImageView mIvRight;
    private ListView mListView;
    private FamilyCircleV2Adapter mAdapter;
    private FamilyCircleEmptyContent mEmptyContent;
    /**
     * Next page to request, counted from 1; it advances only when a page brings at least one
     * message.
     */
    private int mPageNo = 1;
    /**
     * True from sending a page request until its answer or a network error, which blocks repeat
     * requests from successive scroll callbacks.
     */
    private boolean mLoading = false;
    private boolean mHasMore = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_circle);
    }

    @Override
    public void initUI() {
        mLayoutNoFamily = findViewById(R.id.layout_no_family);
        mViewPager = findViewById(R.id.viewpager);
        mIvLeft = findViewById(R.id.iv_no_family_left);
        mIvRight = findViewById(R.id.iv_no_family_right);
        mListView = findViewById(R.id.lv_family_cirlce);
        mIvLeft.setOnClickListener(this);
        mIvRight.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mAdapter = new FamilyCircleV2Adapter(this);
        // A comment request from the list opens the message's detail screen instead of an inline
        // editor.
        mAdapter.setOptionListener(new FamilyCircleV2Adapter.IOptionListener() {
            @Override
            public void showEditComment(FamilyMsgExt info, int commentType, int position) {
                openMessage(info);
            }

            @Override
            public void hideEditComment() {
            }
        });
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page loads when the last row comes into view.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && mHasMore && !mLoading) {
                    getFamilyCircleList();
                }
            }
        });
    }

    @Override
    public void initState() {
        setTitle(CustomerConfig.getFamilyCirlePageTitle(EcardListHelper.getInstance().getDefaultCard()));
        setTitleBarVisible(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a family added on another screen switches this one to the
        // list on return.
        boolean noFamily = FcFamilyListHelper.getInstance().getFamilyCount() == 0;
        mLayoutNoFamily.setVisibility(noFamily ? View.VISIBLE : View.GONE);
        mListView.setVisibility(noFamily ? View.GONE : View.VISIBLE);
        if (noFamily) {
            if (mEmptyContent == null) {
                mEmptyContent = new FamilyCircleEmptyContent(this, mViewPager);
            }
            mEmptyContent.startAutoNoFamilyVp();
        } else {
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEmptyContent != null) {
            mEmptyContent.stopAutoNoFamilyVp();
        }
    }

    private void refresh() {
        mPageNo = 1;
        mHasMore = true;
        getFamilyCircleList();
    }

    private void getFamilyCircleList() {
        mLoading = true;
        JbfcFamilyMsgListRequest request = new JbfcFamilyMsgListRequest();
        JbfcFamilyMsgListEntity entity = new JbfcFamilyMsgListEntity();
        entity.setPage_no(mPageNo);
        entity.setPage_size(PAGE_SIZE);
        request.setTag(mPageNo);
        // Only the first page covers the screen with the loading overlay; later pages load under
        // the visible list.
        if (mPageNo == 1) {
            setLoadingVisible(true);
        }
        addRequest(request, new PostDataCreator<>().getPostData(entity));
    }

    private void openMessage(FamilyMsgExt info) {
        if (info == null) {
            return;
        }
        try {
            Intent intent = new Intent(this, FamilyMsgDetailActivity.class);
            // The message id arrives as a string; one that does not parse as an int is logged, and
            // no screen opens.
            intent.putExtra(FamilyMsgDetailActivity.EXTRA_FAMILY_MSG_ID, Integer.parseInt(info.getFamily_msg_id()));
            startActivity(intent);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataError() {
        // The page number is left unchanged, so the next scroll to the bottom asks for the same
        // page again.
        mLoading = false;
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcFamilyMsgListRequest.Result) {
            setLoadingVisible(false);
            mLoading = false;
            JbfcFamilyMsgListRequest.Result r = (JbfcFamilyMsgListRequest.Result) result;
            // A non-zero ret_code shows the server message and leaves the list, the page number
            // and mHasMore as they were.
            if (r.ret_code != 0) {
                showMessage(r.ret_msg);
                return;
            }
            List<FamilyMsgExt> messages = r.mFamilyCircleMessages;
            if (Integer.valueOf(1).equals(r.getTag())) {
                mAdapter.update(messages);
            } else {
                mAdapter.add(messages);
            }
            if (messages != null && !messages.isEmpty()) {
                mPageNo++;
            }
            // Example: with total_count 45, pages of 20, 20 and 5 give counts of 20, 40 and 45.
            // After page 2 mHasMore is true (20 >= 20 and 40 < 45); after page 3 it is false
            // because 5 < 20.
            mHasMore = messages != null && messages.size() >= PAGE_SIZE
                    && mAdapter.getCount() < r.total_count;
        }
    }

    @Override
    public void onClick(View v) {
        // The arrows only page the introduction, which exists once onResume has found no family.
        if (mEmptyContent == null) {
            return;
        }
        if (v == mIvLeft) {
            mEmptyContent.prePage();
        } else if (v == mIvRight) {
            mEmptyContent.nextPage();
        }
    }
}
