/*
 * Shows a user's family-circle messages as a paged list that loads 20 at a time. initData reads
 * the user id from the arguments and requests the first page. Scrolling near the end asks for the
 * next page through the same getFamilyCircleList call, and every response arrives in
 * onDataResponse. mPageNo is the shared cursor: requests send it, successful non-empty responses
 * advance it, and refreshList resets it to 1 so the next response replaces the rows instead of
 * appending. The first page also passes the background image to the host activity, which must be a
 * FamilyDetailInfoActivity for the cast to succeed.
 */
package com.norvidor.zheb.activity.personal.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeFragment;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.zheb.activity.personal.adapter.FamilyDetailDynamicAdapter;
import com.norvidor.zheb.view.wheel.RvLoadMoreOnScrollListener;

import java.util.List;

public class FamilyDynamicFragment extends BaseAutoSizeFragment {


    /**
     * Next page to request; a page 1 response replaces the list and later pages are appended.
     */
    private int mPageNo = 1;
    public final static String EXTRA_USER_ID = "user_id";
    private int mUserId;
    private FamilyDetailDynamicAdapter mFamilyDynamicAdapter;
    RecyclerView mRecyclerView;
    View mLayoutNoData;

    public static FamilyDetailDynamicAdapter getFamilyDynamicAdapter(FamilyDynamicFragment fragment) {
        return fragment.mFamilyDynamicAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_family_dynamic;
    }

    @Override
    public void initData() {
        // Bundle.getInt returns the default -1 when the key holds a String, which is how
        // newInstance writes it, so the parse below supplies the real value.
        mUserId = getArguments().getInt(EXTRA_USER_ID, -1);
        // newInstance stores the user id as text
        String userIdText = getArguments().getString(EXTRA_USER_ID);
        if (userIdText != null) {
            try {
                // A value such as "12a" falls back to -1, and -1 is still sent as the user id.
                mUserId = Integer.parseInt(userIdText.trim());
            } catch (NumberFormatException e) {
                mUserId = -1;
            }
        }
        getFamilyCircleList();
    }

    public static FamilyDynamicFragment newInstance(String userId) {
        FamilyDynamicFragment fragment = new FamilyDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        mLayoutNoData = findViewById(R.id.layout_no_data);
        mRecyclerView = (RecyclerView) findViewById(R.id.list_family_dynamic);
        mFamilyDynamicAdapter = new FamilyDetailDynamicAdapter();
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mFamilyDynamicAdapter);
        mRecyclerView.getItemAnimator().setAddDuration(0);             //移除动画移除item
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The listener's page argument is ignored; the request uses mPageNo, which only
        // onDataResponse advances.
        mRecyclerView.addOnScrollListener(new RvLoadMoreOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The flag is set before the request goes out and is cleared in onDataResponse
                // after a successful response.
                getFamilyDynamicAdapter(FamilyDynamicFragment.this).setLoadMore(true);
                getFamilyCircleList();
            }
        });
    }

    @Override
    public void onDataResponse(BaseHttpResult baseResult) {
        if (baseResult != null) {
            if (baseResult instanceof JbfcFamilyMsgListRequest.Result) {
                JbfcFamilyMsgListRequest.Result familyMsgListResult = (JbfcFamilyMsgListRequest.Result) baseResult;
                if (familyMsgListResult.ret_code == 0) {
                    if (mPageNo == 1) {
                        mFamilyDynamicAdapter.update(familyMsgListResult.mFamilyCircleMessages);
                        if (getActivity() != null) {
                            ((FamilyDetailInfoActivity) getActivity()).showHeaderCover(familyMsgListResult.familyBgImg);
                        }
                    } else {
                        mFamilyDynamicAdapter.add(familyMsgListResult.mFamilyCircleMessages);
                    }
                    List<FamilyMsgExt> messages = familyMsgListResult.mFamilyCircleMessages;
                    // The cursor moves only on a non-empty page. After pages 1 and 2, mPageNo is
                    // 3; if page 3 comes back empty, the next scroll asks for page 3 again.
                    if (messages != null && messages.size() > 0) {
                        mPageNo++;
                    }
                    // A response with a non-zero ret_code leaves the load-more flag set.
                    mFamilyDynamicAdapter.setLoadMore(false);
                }

                // This check runs even when ret_code is not 0. The list is shown only when the
                // adapter reports more than one item; with 0 or 1 items the no-data layout is
                // shown.
                if (mFamilyDynamicAdapter.getItemCount() > 1) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mLayoutNoData.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mLayoutNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    public void refreshList() {
        // With the cursor back at 1, the next response calls update and replaces the rows.
        mPageNo = 1;
        getFamilyCircleList();
    }

    public void getFamilyCircleList() {
        JbfcFamilyMsgListRequest request = new JbfcFamilyMsgListRequest();
        JbfcFamilyMsgListEntity entity = new JbfcFamilyMsgListEntity();
        entity.setPage_no(mPageNo);
        entity.setPage_size(20);
        // The id may be -1 when the argument was missing or not a number.
        entity.setUser_id(mUserId);
        addRequest(request, new PostDataCreator<>().getPostData(entity));
    }

    @Override
    public void onClick(View v) {

    }
}
