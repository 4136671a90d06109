/*
 * Shows the family invitations addressed to the logged-in user. initState requests the list. The
 * response is stored in the shared FamilyCircleBeInvitedListHelper singleton and then drawn from
 * there. An observer registered on that helper redraws the list whenever it is notified with the
 * Integer 10. Tapping look on a row opens the accept screen for that invitation, and onDestroy
 * unregisters the observer.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcMyBeInvitedListRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcMyBeInvitedListEntity;
import com.norvidor.protocal.model.family.FamilyInvite;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.adapter.FamilyInvitedAdapter;
import com.norvidor.zheb.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.zheb.view.PullDownView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FamilyInvitedListActivity extends YiBaoBaseActivity {

    private ListView mLvFamilyInvited;
    private PullDownView mPullDownView;
    private FamilyInvitedAdapter mFamilyInvitedAdapter;
    /**
     * Kept so that onDestroy can remove exactly this observer from the shared helper.
     */
    private Observer mInvitedListObserver;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, FamilyInvitedListActivity.class);
        return intent;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Asks for the invitations addressed to the logged-in user's id. The loader shown here is
     * hidden when the list result arrives.
     */
    private void getMineBeInvitedList() {
        JbfcMyBeInvitedListRequest request = new JbfcMyBeInvitedListRequest();
        JbfcMyBeInvitedListEntity entity = new JbfcMyBeInvitedListEntity();
        String userId = UserStateHelper.getInstance().getUserId();
        entity.setMember_user_id(userId);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * Uses mLvFamilyInvited, so initUI must already have run.
     */
    @Override
    public void initManager() {
        mFamilyInvitedAdapter = new FamilyInvitedAdapter(this);
        mLvFamilyInvited.setAdapter(mFamilyInvitedAdapter);
        mFamilyInvitedAdapter.setOnLookListener(new FamilyInvitedAdapter.OnLookListener() {
            @Override
            public void onLook(FamilyInvite beInvited) {
                startActivity(AddFamilyAcceptInvitedActivity.getLaunchIntent(FamilyInvitedListActivity.this, beInvited));
            }
        });
        mPullDownView.setHideFooter();
        mPullDownView.setHideHeader();
        // Notifications carrying the Integer 10 redraw the list from the helper's stored data. A
        // null argument and any other Integer are ignored, while a non-Integer argument would fail
        // the cast.
        mInvitedListObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg == null) {
                    return;
                }
                Integer value = (Integer) arg;
                if (value == 10) {
                    refreshInvitedList(FamilyInvitedListActivity.this);
                }
            }
        };
        FamilyCircleBeInvitedListHelper.getInstance().addObserver(mInvitedListObserver);
    }

    @Override
    public void initState() {
        setTitle("家人邀请");
        setTitleBarVisible(true);
        getMineBeInvitedList();
    }

    /**
     * A static entry point that redraws the given activity's list from the helper.
     */
    public static void refreshInvitedList(FamilyInvitedListActivity familyListActivity) {
        familyListActivity.showBeInvitedList();
    }

    /**
     * Reads from the shared helper rather than from a response, so the request path and the
     * observer path both show the same stored list.
     */
    private void showBeInvitedList() {
        List<FamilyInvite> familyInvites = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
        mFamilyInvitedAdapter.update(familyInvites);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.list_my_family_invited);
        mLvFamilyInvited = mPullDownView.getListView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_family_invited_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof JbfcMyBeInvitedListRequest.Result) {
            setLoadingVisible(false);
            JbfcMyBeInvitedListRequest.Result res = (JbfcMyBeInvitedListRequest.Result) result;
            if (res.ret_code == 0) {
                //更新我被邀请列表
                List<FamilyInvite> beInviteds = res.mBeInviteds;
                // The list is stored in the helper first, because showBeInvitedList reads it from
                // there.
                FamilyCircleBeInvitedListHelper.getInstance().setBeInviteds(beInviteds);
                showBeInvitedList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the observer stops the singleton helper from holding on to this destroyed
        // activity and calling into it.
        if (mInvitedListObserver != null) {
            FamilyCircleBeInvitedListHelper.getInstance().deleteObserver(mInvitedListObserver);
            mInvitedListObserver = null;
        }
    }
}
