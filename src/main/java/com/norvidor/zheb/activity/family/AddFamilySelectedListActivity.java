/*
 * Shows the available family roles as a grid of at most five roles plus a trailing "更多" cell.
 * Tapping a role opens phone input for it, and tapping the last cell opens the longer role list.
 * Roles come from the FamilyRoleListHelper cache when it has any; otherwise they are requested
 * from the server, and the reply is stored in that cache before display. The title menu confirms
 * through a dialog and then opens the guide for adding a family member without a phone number. A
 * later intent delivered to this activity can record an added family through FamilyListHelper and
 * close the screen.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.familycircle.request.JbfcFamilyRoleRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.GuideAddFamilyActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.adapter.AddFamilySelectedAdapter;
import com.norvidor.zheb.activity.family.content.FamilyCircleIntroContent;
import com.norvidor.zheb.activity.family.dialog.AddFamilyAllowedLookDialog;
import com.norvidor.zheb.data.FamilyRoleListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加家人已选家人列表
 * 右上角增加"增加无手机号家人"
 * 布局如果是团单则底部增加“非团保成员不能添加家人”
 *
 */

public class  AddFamilySelectedListActivity extends YiBaoBaseActivity {
    private GridView mGridView;
    private AddFamilySelectedAdapter mAdapter;
    private View mViewNotJointInsured;
    private AddFamilyAllowedLookDialog mDialog;
    public static final String EXTRA_RESULT = "add_result";
    public static final String EXTRA_ADD_FAMILY_RESULT = "add_family_result";
    /**
     * Values read from EXTRA_RESULT in onNewIntent: INTENT_ADD_FINISH (also the default when the
     * extra is absent) records the family and closes, while INTENT_ADD_CONTINUE keeps the screen
     * open.
     */
    public static final int INTENT_ADD_CONTINUE = 0x0441;
    public static final int INTENT_ADD_FINISH = 0x0442;

    public static Intent getLaunchIntent(Context context) {
        Intent intent = new Intent(context, AddFamilySelectedListActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_family_selected_list);
    }

    @Override
    public void initState() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        setTitleMenu(0, "添加无手机号家人");
        setTitleBarMenuVisible(true);

        // The notice that members outside the group policy cannot add family is shown only when
        // the default card counts as a group card.
        if (EcardListHelper.isBusGroup(EcardListHelper.getInstance().getDefaultCard())) {
            mViewNotJointInsured.setVisibility(View.VISIBLE);
        } else {
            mViewNotJointInsured.setVisibility(View.GONE);
        }

        // showResult writes to mAdapter, so this relies on initManager having created the adapter
        // before initState runs.
        if (FamilyRoleListHelper.getInstance().hasFamilyRole()) {
            showResult(FamilyRoleListHelper.getInstance().getFamilyRoles());
        } else {
            loadFamilyRoleList();
        }
    }

    @Override
    public void initManager() {
        mAdapter = new AddFamilySelectedAdapter(this);
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public void initUI() {
        mViewNotJointInsured = findViewById(R.id.layout_not_joint_insured);
        mGridView = findViewById(R.id.grid_family);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
                // The last position is always the appended "更多" placeholder; for example, five
                // roles plus the placeholder make six cells, and index 5 opens the longer list.
                if (getAdapter(AddFamilySelectedListActivity.this).getCount() - 1 == index) {
                    startActivity(AddFamilySelectedMoreListActivity.getLaunchIntenr(
                            AddFamilySelectedListActivity.this, 0, null));
                } else {
                    // Every other position is a real role from the list, and it is passed on to
                    // the phone-input screen.
                    FamilyRole familyRole = (FamilyRole) getAdapter(AddFamilySelectedListActivity.this).getItem(index);
                    startActivity(AddFamilyInputPhoneActivity.getLaunchIntent(AddFamilySelectedListActivity.this, familyRole));
                }
            }
        });

        // 底部家庭圈介绍
        new FamilyCircleIntroContent(this, findViewById(R.id.layout_family_circle_intro));
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Loading is hidden for any role-list reply, but the cache and the grid are updated only
        // when ret_code is 0.
        if (result != null && result instanceof JbfcFamilyRoleRequest.Result) {
            setLoadingVisible(false);
            JbfcFamilyRoleRequest.Result temp = (JbfcFamilyRoleRequest.Result) result;
            if (temp.ret_code == 0) {
                FamilyRoleListHelper.getInstance().setFamilyRoles(temp.mFamilyRoleList);
                showResult(temp.mFamilyRoleList);
            }
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onMenuClick(int menuIndex) {
        super.onMenuClick(menuIndex);
        if (menuIndex == 0) {
            showDialog();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing result extra defaults to INTENT_ADD_FINISH. The Family extra is passed to
        // addFamilyResult as read, even if it is absent.
        int result = intent.getIntExtra(EXTRA_RESULT, INTENT_ADD_FINISH);
        Family family = (Family) intent.getSerializableExtra(EXTRA_ADD_FAMILY_RESULT);
        if (result == INTENT_ADD_FINISH) {
            FamilyListHelper.getInstance().addFamilyResult(family);
            finish();
        }
    }

    private void loadFamilyRoleList() {
        JbfcFamilyRoleRequest request = new JbfcFamilyRoleRequest();
        // The role list request carries only a plain RequestEntity, with no filter fields set.
        RequestEntity entity = new RequestEntity();
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * Static accessor used by the grid's anonymous click listener to reach the adapter.
     */
    public static AddFamilySelectedAdapter getAdapter(AddFamilySelectedListActivity activity) {
        return activity.mAdapter;
    }

    private void showDialog() {
        // The dialog and its confirm listener are built once; the confirm text and the
        // left-aligned tip are applied after each show().
        if (mDialog == null) {
            mDialog = new AddFamilyAllowedLookDialog(this);
            mDialog.setOnConfirmListener(new AddFamilyAllowedLookDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    startActivity(new Intent(AddFamilySelectedListActivity.this,
                            GuideAddFamilyActivity.class));
                }
            });
        }
        mDialog.show();
        mDialog.setConfirmText("确认创建");
        mDialog.showTipsLeft(getString(R.string.add_local_family_tip));
    }

    private void showResult(List<FamilyRole> roles) {
        // A null list leaves the grid as it was.
        if (roles == null) {
            return;
        }
        List<FamilyRole> tempRoles = new ArrayList<>();
        // Caps the real roles at five, so eight roles show the first five plus "更多", and three
        // roles show all three plus "更多".
        int num = 5;
        if (roles.size() > num) {
            tempRoles.addAll(roles.subList(0, num));
        } else {
            tempRoles.addAll(roles);
        }
        // The placeholder role carries only its display name, and the click listener identifies it
        // by position rather than by content.
        FamilyRole role = new FamilyRole();
        role.setFamily_role_name("更多");
        tempRoles.add(role);
        mAdapter.update(tempRoles);
    }
}
