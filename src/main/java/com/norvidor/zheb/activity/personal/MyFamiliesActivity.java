/*
 * Shows the user's family members, merged from the family-circle list in FcFamilyListHelper and
 * the list in FamilyListHelper, with a sliding banner for pending invitations. On start it always
 * requests invitations. It fetches the family-circle list only when the cached count is zero or
 * less; otherwise it shows the cached data. A successful family-circle reply is cached and then
 * triggers the JbuGetFamilyListRequest, whose reply caches that list and redraws the rows. The
 * invitation reply caches the invitations and updates the banner. One observer, registered on all
 * three helper singletons, redraws the list or the banner for specific Integer codes and is
 * removed in onDestroy. The no-family layout appears only when the merged list and the invitation
 * list are both empty.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcGetFamilyListRequest;
import com.norvidor.protocal.familycircle.request.JbfcMyBeInvitedListRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcGetFamilyListEntity;
import com.norvidor.protocal.familycircle.request.entity.JbfcMyBeInvitedListEntity;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.family.FamilyInvite;
import com.norvidor.protocal.user.request.JbuGetFamilyListRequest;
import com.norvidor.protocal.user.request.entity.JbuGetFamilyListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.AddFamilyAcceptInvitedActivity;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.FamilyInvitedListActivity;
import com.norvidor.zheb.activity.family.FamilyUpgradeIntroduceActivity;
import com.norvidor.zheb.activity.personal.adapter.MyFamiliesAdapter;
import com.norvidor.zheb.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.PhoneUtils;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.PullDownView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MyFamiliesActivity extends YiBaoBaseActivity {

    /**
     * The adapter holds the merged list, and its count decides between the family layout and the
     * no-family layout.
     */
    private MyFamiliesAdapter mFamiliesAdapter;
    private PullDownView mPullDownView;
    private ListView mListFamilies;

    private View mHeadView;
    private TextView mTvInvitedTips;

    private Observer mFamilyObserver;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, MyFamiliesActivity.class);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_families);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_look) {
            // Exactly one invitation opens its accept screen directly, more than one opens the
            // invitation list, and null or empty does nothing.
            List<FamilyInvite> mBeInviteds = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
            if (mBeInviteds != null) {
                if (mBeInviteds.size() == 1) {
                    startActivity(AddFamilyAcceptInvitedActivity.getLaunchIntent(this, mBeInviteds.get(0)));
                } else if (mBeInviteds.size() > 1) {
                    startActivity(FamilyInvitedListActivity.getLaunchIntent(this));
                }
            }

        }
    }

    @Override
    public void initUI() {
        mPullDownView = findViewById(R.id.list_my_families);
        mListFamilies = mPullDownView.getListView();

        mHeadView = findViewById(R.id.layout_my_families_head);
        mTvInvitedTips = findViewById(R.id.tv_invited_tips);

        findViewById(R.id.btn_look).setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJR));
        setTitleBarVisible(true);
        setTitleBarMenuVisible(true);
        // Menu id 0 is the one onMenuClick handles by opening the add-family screen.
        setTitleMenu(0, "添加");

        getMineBeInvitedList();


        // Only when no family-circle entries are cached does a network load with the loading
        // overlay start. The overlay is hidden later by the older-list reply or by a failed
        // family-circle reply.
        int familyNum = FcFamilyListHelper.getInstance().getFamilyCount();
        if (familyNum <= 0) {
            getFcFamilyList(true);
        } else {
            showFamilyList();
        }
    }

    @Override
    public void initManager() {
        mFamiliesAdapter = new MyFamiliesAdapter(this);
        mListFamilies.setAdapter(mFamiliesAdapter);

        // Row actions are routed here: dial the member's mobile number, open the detail screen or
        // open the upgrade screen.
        mFamiliesAdapter.setOnItemOptionListener(new MyFamiliesAdapter.OnItemOptionListener() {
            @Override
            public void onPhoneCall(FamilyExtra entry) {
                PhoneUtils.callDial(MyFamiliesActivity.this, entry.mobile_no);
            }

            @Override
            public void onFamilyDetail(FamilyExtra entry) {
                // is_old_member chooses between the two detail screens.
                if (entry.is_old_member) {
                    startActivity(FamilyDetailInfoOldActivity.getLaunchIntent(MyFamiliesActivity.this, entry));
                } else {
                    startActivity(FamilyDetailInfoActivity.getLaunchIntent(MyFamiliesActivity.this, entry));
                }

            }

            @Override
            public void onFamilyUpgrade(FamilyExtra entry) {
                startActivity(FamilyUpgradeIntroduceActivity.getLaunchIntent(MyFamiliesActivity.this, entry));
            }
        });

        // The footer is hidden and onMore does nothing, because this list is loaded whole rather
        // than in pages.
        mPullDownView.setHideFooter();
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads invitations and the family-circle list without the loading
                // overlay. The pull-down is completed from the family-list reply chain.
                getMineBeInvitedList();
                getFcFamilyList(false);
            }

            @Override
            public void onMore() {
            }
        });

        mFamilyObserver = (observable, o) -> {
            if (o != null && o instanceof Integer) {
                int type = (Integer) o;
                // Codes 12, 13, 1 and 9 rebuild the list, code 10 refreshes the banner, and any
                // other code is ignored.
                if (type == 12 ||
                        type == 13 ||
                        type == 1 ||
                        type == 9) {
                    showFamilyList();
                } else if (type == 10) {
                    showInvitedTips();
                }
            }
        };
        // The same observer instance is registered on three helpers, so onDestroy must delete it
        // from all three.
        FcFamilyListHelper.getInstance().addObserver(mFamilyObserver);
        FamilyListHelper.getInstance().addObserver(mFamilyObserver);
        FamilyCircleBeInvitedListHelper.getInstance().addObserver(mFamilyObserver);
    }

    private void showFamilyList() {
        // Family-circle entries come first, followed by entries from FamilyListHelper, in the
        // order each helper returns them.
        List<FamilyExtra> ary = new ArrayList<>();
        ary.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        ary.addAll(FamilyListHelper.getInstance().getConvertFamily(false));

        mFamiliesAdapter.update(ary);

        int nowSize = mFamiliesAdapter.getCount();
        // An empty list goes to showNoFamilyLayout, which changes nothing while invitations exist,
        // so the banner and list stay visible.
        if (nowSize > 0) {
            showFamilyLayout();
        } else {
            showNoFamilyLayout();
        }
    }

    /**
     * loading is true for the first load and for onNewIntent, and false from pull-to-refresh.
     */
    private void getFcFamilyList(boolean loading) {
        JbfcGetFamilyListRequest request = new JbfcGetFamilyListRequest();
        JbfcGetFamilyListEntity entity = new JbfcGetFamilyListEntity();
        entity.setUser_id(UserStateHelper.getInstance().getUserId());
        addRequest(request, new PostDataCreator().getPostData(entity));
        if (loading) {
            setLoadingVisible(true);
        }
    }

    private void getOldFamilyList() {
        JbuGetFamilyListRequest request = new JbuGetFamilyListRequest();

        JbuGetFamilyListEntity entity = new JbuGetFamilyListEntity();
        // One request for page 1 with up to 200 rows; no further pages are requested.
        entity.setPage_no(1);
        entity.setPage_size(200);

        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof JbfcGetFamilyListRequest.Result) {
            JbfcGetFamilyListRequest.Result response = (JbfcGetFamilyListRequest.Result) result;
            // Success caches the family-circle list and chains the older-list request, leaving the
            // overlay visible until that reply. Failure hides the overlay and completes the
            // pull-down without requesting the older list.
            if (response.ret_code == 0) {
                FcFamilyListHelper.getInstance().setFamilies(response.mFcFamily);
                getOldFamilyList();
            } else {
                setLoadingVisible(false);
                mPullDownView.notifyComplete(true, false);
            }
        } else if (result instanceof JbfcMyBeInvitedListRequest.Result) {//被邀请的
            JbfcMyBeInvitedListRequest.Result beInvite = (JbfcMyBeInvitedListRequest.Result) result;
            if (beInvite.ret_code == 0) {
                FamilyCircleBeInvitedListHelper.getInstance().setBeInviteds(beInvite.mBeInviteds);
                showInvitedTips();
            }
        } else if (result instanceof JbuGetFamilyListRequest.Result) {
            // The overlay is hidden and the pull-down completed whatever ret_code is; the list is
            // redrawn only on success.
            setLoadingVisible(false);
            JbuGetFamilyListRequest.Result response = (JbuGetFamilyListRequest.Result) result;
            if (response.ret_code == 0) {
                List<Family> mFamilyList = response.mFamilyList;
                FamilyListHelper.getInstance().setFamilyList(mFamilyList);
                showFamilyList();
            }
            mPullDownView.notifyComplete(true, false);
        }
    }

    private void showFamilyLayout() {
        findViewById(R.id.layout_no_family).setVisibility(View.GONE);
        mPullDownView.setVisibility(View.VISIBLE);
    }

    private void showNoFamilyLayout() {
        List<FamilyInvite> mBeInviteds = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
        // Both conditions must hold; otherwise the method leaves every view as it is.
        if (mFamiliesAdapter.getCount() <= 0 &&
                (mBeInviteds == null || mBeInviteds.size() <= 0)) {

            TextView tvFollowTips = findViewById(R.id.tv_follow_tips);

            SpannableString styleStr = new SpannableString("总有一个您想 关心 的人");
            // In the literal, indices 7 to 9 exclusive cover the two characters between the
            // spaces, which are drawn at 80 pixels.
            styleStr.setSpan(new AbsoluteSizeSpan(80), 7, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvFollowTips.setText(styleStr);

            findViewById(R.id.layout_no_family).setVisibility(View.VISIBLE);
            mPullDownView.setVisibility(View.GONE);

            // The invitation banner is hidden too, so only the no-family layout remains.
            mHeadView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // When the activity receives a new intent, it reloads the family list with the loading
        // overlay.
        getFcFamilyList(true);
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        if (id == 0) {
            // Id 0 is the "添加" menu item set in initState.
            startActivity(AddFamilySelectedListActivity.getLaunchIntent(this));
        }
    }

    private void getMineBeInvitedList() {
        JbfcMyBeInvitedListRequest request = new JbfcMyBeInvitedListRequest();
        JbfcMyBeInvitedListEntity entity = new JbfcMyBeInvitedListEntity();
        entity.setMember_user_id(UserStateHelper.getInstance().getUserId());

        addRequest(request, new PostDataCreator().getPostData(entity));
    }

    private void showInvitedTips() {
        List<FamilyInvite> mBeInviteds = FamilyCircleBeInvitedListHelper.getInstance().getBeInviteds();
        // Example: three invitations, the first with a role name and an empty real name, produce
        // the role name followed by 等3人邀您为家人. With one invitation the count part is left out.
        if (mBeInviteds != null && mBeInviteds.size() > 0) {
            if (mBeInviteds.size() == 1) {
                FamilyInvite invite = mBeInviteds.get(0);

                // Both branches slide the banner in and call showFamilyLayout, so the list is
                // shown even while it has no rows.
                ViewUtils.slideInFromTop(mHeadView, false);
                showFamilyLayout();
                StringBuilder content = new StringBuilder();
                content.append(invite.getFamily_role_name());
                if (!TextUtils.isEmpty(invite.getReal_name())) {
                    content.append("(").append(invite.getReal_name()).append(")");
                }
                content.append("邀您为家人");
                mTvInvitedTips.setText(content.toString());
            } else {
                ViewUtils.slideInFromTop(mHeadView, false);
                int size = mBeInviteds.size();

                FamilyInvite invite = mBeInviteds.get(0);
                showFamilyLayout();
                StringBuilder content = new StringBuilder();
                content.append(invite.getFamily_role_name());
                if (!TextUtils.isEmpty(invite.getReal_name())) {
                    content.append("(").append(invite.getReal_name()).append(")");
                }
                content.append("等").append(size).append("人").append("邀您为家人");

                mTvInvitedTips.setText(content.toString());
            }
        } else {
            // With no invitations the banner is hidden, and the no-family layout appears if the
            // list is also empty.
            mHeadView.setVisibility(View.GONE);
            showNoFamilyLayout();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed from every helper it was added to and then nulled, so a second
        // call skips this block.
        if (mFamilyObserver != null) {
            FcFamilyListHelper.getInstance().deleteObserver(mFamilyObserver);
            FamilyListHelper.getInstance().deleteObserver(mFamilyObserver);
            FamilyCircleBeInvitedListHelper.getInstance().deleteObserver(mFamilyObserver);
            mFamilyObserver = null;
        }
    }
}
