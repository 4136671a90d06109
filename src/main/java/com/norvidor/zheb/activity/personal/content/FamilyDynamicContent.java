/*
 * Shows a paged family-message list for one user in a pull-down list. The pull listener and
 * getFamilyCircleList(int) send requests for the page in mPageNo with 20 items per page.
 * onDataResonse then replaces or extends the adapter's data depending on that page number. mPageNo
 * is the state shared between the request and response paths, reset by refresh and advanced by
 * non-empty responses.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcFamilyMsgListEntity;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.family.adapter.FamilyDynamicAdapter;
import com.norvidor.zheb.view.PullDownView;

import java.util.List;

public class FamilyDynamicContent extends BaseViewContent {

    private PullDownView mPullDownView;
    private FamilyDynamicAdapter mFamilyDynamicAdapter;
    /**
     * The next page to request, counted from 1.
     */
    private int mPageNo = 1;
    /**
     * Stays 0 until getFamilyCircleList(int) sets it.
     */
    private int mUserId;
    public FamilyDynamicContent(Context context, ViewGroup vg) {
        super(context, vg, R.layout.fragment_family_dynamic);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.list_family_dynamic);
        mFamilyDynamicAdapter = new FamilyDynamicAdapter(getContext());
        mPullDownView.setAdapter(mFamilyDynamicAdapter);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                getFamilyCircleList();
            }

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                mPageNo = 1;
                getFamilyCircleList();
            }
        });
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initState() {

    }

    /**
     * Stores the user and requests the current page without resetting mPageNo. Switching users
     * after scrolling therefore asks for the old page number.
     */
    public void getFamilyCircleList(int userId){
        mUserId = userId;
        getFamilyCircleList();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result or any other result type is ignored, and the pull-down is not completed
        // for it.
        if (result != null && result instanceof JbfcFamilyMsgListRequest.Result) {
            JbfcFamilyMsgListRequest.Result realResult = (JbfcFamilyMsgListRequest.Result) result;
            if (realResult.ret_code == 0) {
                // Example: the first load returns 20 items and mPageNo becomes 2, then onMore
                // fetches page 2. If page 2 is empty, mPageNo stays 2 and the next onMore asks for
                // page 2 again.
                if (mPageNo == 1) {
                    mFamilyDynamicAdapter.update(realResult.mFamilyCircleMessages);
                } else {
                    mFamilyDynamicAdapter.add(realResult.mFamilyCircleMessages);
                }
                List<FamilyMsgExt> data = realResult.mFamilyCircleMessages;
                if (data != null && data.size() > 0) {
                    mPageNo++;
                }
                mFamilyDynamicAdapter.getCount();
            }
            // Completes the pull-down on success and on a non-zero return code alike.
            mPullDownView.notifyComplete(false, true);
        }
    }

    private void getFamilyCircleList() {
        JbfcFamilyMsgListRequest request = new JbfcFamilyMsgListRequest();
        JbfcFamilyMsgListEntity entity = new JbfcFamilyMsgListEntity();
        entity.setPage_no(mPageNo);
        // Page size is fixed at 20 items per request.
        entity.setPage_size(20);
        entity.setUser_id(mUserId);
        addRequest(request, new PostDataCreator<>().getPostData(entity));
    }
}
