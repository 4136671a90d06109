/*
 * Shows family roles in a four-column grid and, depending on a launch mode read from the intent,
 * sends a tapped role to one of three outcomes: opening the phone-entry screen, handing the role
 * back to the caller as a result, or confirming and sending a promote-family request. Role data
 * comes from the shared FamilyRoleListHelper cache when it has roles, otherwise from a role-list
 * request whose reply refills that cache. Both network replies arrive in onDataResonse, which
 * hides the loading indicator and acts only when ret_code is 0. The mode and upgrade info are read
 * from the intent in onCreate and consulted later by the item handler.
 */
package com.norvidor.zheb.activity.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.familycircle.request.JbfcFamilyRoleRequest;
import com.norvidor.protocal.familycircle.request.JbfcPromoteFamilyRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcPromoteFamilyEntity;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.protocal.model.family.FamilyRoleRelation;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.adapter.AddFamilySelectedMoreAdapter;
import com.norvidor.zheb.activity.family.dialog.FamilyUpgradeConfirRelationDialog;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;
import com.norvidor.zheb.data.FamilyRoleListHelper;
import com.norvidor.zheb.view.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddFamilySelectedMoreListActivity extends YiBaoBaseActivity{
    private RecyclerView mRecycleView;
    private AddFamilySelectedMoreAdapter mAdapter;

    // 来源类型，取值为 FROM_* 常量
    private int mFromType = 0;
    /**
     * Created on first use and reused for later taps; its confirm listener is replaced on each
     * show.
     */
    private FamilyUpgradeConfirRelationDialog mFamilyUpgradeDialog;

    /**
     * Present only when the launcher passed one; familyUpgrade and showConfirmDialog both read its
     * fields.
     */
    private FamilyExtra mFamilyExtra;

    public static final String EXTRA_FROM_TYPE = "from_tpe";
    public static final String EXTRA_FAMILY_ROLE = "family_call";
    public static final String EXTRA_FAMILY_UPGRAD = "family_upgrade_info";

    /**
     * FROM_SELECTED_LIST is 0, so it is also the mode used when the intent carries no
     * EXTRA_FROM_TYPE.
     */
    public final static int FROM_SELECTED_LIST = 0;
    public final static int FROM_FAMILY_UPGRADE_BIND = 1;
    public final static int FROM_FAMILY_UPGRADE_NO_BIND = 2;

    private void initData(){
        // A filled cache skips the network call; otherwise the list is shown later from the
        // request's reply.
        if (FamilyRoleListHelper.getInstance().hasFamilyRole()){
            showResult(FamilyRoleListHelper.getInstance().getFamilyRoles());
        } else {
            loadFamilyRoleList();
        }
    }

    /**
     * Chooses which relation entry applies to the current user and returns its opposite role id.
     * With two or more entries, the first is used when its sex equals the user's sex, else the
     * second; e.g. entries of sex "1" then "2" and a user of sex "2" give the second entry's id. A
     * null user or null sex also falls to the second entry. The list must hold at least one entry.
     */
    private String getFamilyRoleId(List<FamilyRoleRelation> list) {
        FamilyRoleRelation roleRelation = null;
        String familyRole = "";

        if (list.size() >= 2){
            User user = UserStateHelper.getInstance().getUser();
            FamilyRoleRelation roleRelation1 = list.get(0);
            if (user != null && (user.getUser_sex() != null && roleRelation1.getSex() != null) && roleRelation1.getSex().equals(user.getUser_sex())){
                familyRole = roleRelation1.getOpp_family_role_id();
            }else {
                FamilyRoleRelation roleRelation3 = list.get(1);
                familyRole = roleRelation3.getOpp_family_role_id();
            }
        }else {
            roleRelation = list.get(0);
            familyRole = roleRelation.getOpp_family_role_id();
        }

        return familyRole;
    }

    private void familyUpgrade(FamilyRole familyRole){
        JbfcPromoteFamilyRequest request = new JbfcPromoteFamilyRequest();
        JbfcPromoteFamilyEntity entity = new JbfcPromoteFamilyEntity();
        entity.setFamily_id(mFamilyExtra.family_id);

        // The tapped role is sent as the opposite role, while the user's own role is derived from
        // that role's relation list.
        entity.setOpp_family_role_id(familyRole.getFamily_role_id());
        entity.setFamily_role_id(getFamilyRoleId(familyRole.getRole_relation_list()));
        addRequest(request,new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    /**
     * Any mode value other than the three constants leaves the tap with no effect.
     */
    private void handlerItemSelected(FamilyRole familyRole){
        if (mFromType == FROM_SELECTED_LIST) {
            startActivity(AddFamilyInputPhoneActivity.getLaunchIntent(this,familyRole));
        }else if (mFromType == FROM_FAMILY_UPGRADE_NO_BIND){

            // The launching intent is reused, so the caller gets back its own extras plus the
            // role, which getExtra reads.
            Intent intentData = getIntent();
            intentData.putExtra(EXTRA_FAMILY_ROLE,familyRole);
            setResult(RESULT_OK,intentData);
            finish();
        }else if (mFromType == FROM_FAMILY_UPGRADE_BIND){
            showConfirmDialog(familyRole);
        }
    }

    /**
     * Static entry points let the adapter and dialog listeners reach the private handlers.
     */
    public static void dispatchItemSelected(AddFamilySelectedMoreListActivity activity,FamilyRole familyRole){
        activity.handlerItemSelected(familyRole);
    }

    public static void dispatchFamilyUpgrade(AddFamilySelectedMoreListActivity activity,FamilyRole familyRole){
        activity.familyUpgrade(familyRole);
    }

    private void showConfirmDialog(FamilyRole familyRole){
        if (mFamilyUpgradeDialog == null) {
            mFamilyUpgradeDialog = new FamilyUpgradeConfirRelationDialog(this);
        }

        // Set on every show so that confirming acts on the most recently tapped role, not the one
        // from the first dialog.
        mFamilyUpgradeDialog.setOnConfirmListener(new FamilyUpgradeConfirRelationDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                dispatchFamilyUpgrade(AddFamilySelectedMoreListActivity.this,familyRole);
            }
        });

        mFamilyUpgradeDialog.show();

        // An empty member_name is passed as an empty string so the tip text never receives null.
        String familyName = "";
        if (!TextUtils.isEmpty(mFamilyExtra.member_name)){
            familyName = mFamilyExtra.member_name;
        }
        mFamilyUpgradeDialog.showTips(familyName,familyRole.getFamily_role_name());
    }

    private void showResult(List<FamilyRole> familyRoleList){

        List<FamilyRole> list = new ArrayList<>();

        // In list mode the first five roles are skipped; e.g. eight roles show only those at
        // positions 5, 6 and 7. With five or fewer, or in either upgrade mode, the whole list is
        // shown.
        if (familyRoleList.size() > 5 && mFromType == FROM_SELECTED_LIST){
            list.addAll(familyRoleList.subList(5,familyRoleList.size()));
        }else {
            list.addAll(familyRoleList);
        }

        mAdapter.update(list);
    }

    private void loadFamilyRoleList(){
        JbfcFamilyRoleRequest request = new JbfcFamilyRoleRequest();
        // The role list request sends an empty RequestEntity body.
        RequestEntity entity = new RequestEntity();
        addRequest(request,new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {
        setTitle("添加家人");
        setTitleBarVisible(true);
        mAdapter = new AddFamilySelectedMoreAdapter(this);
        // Four roles per row.
        GridLayoutManager mLayoutManagaer = new GridLayoutManager(this,4);
        mRecycleView.setHasFixedSize(true);
        mRecycleView.setLayoutManager(mLayoutManagaer);

        DividerGridItemDecoration.Builder builder = new DividerGridItemDecoration.Builder(this);
        builder.setDrawableRes(R.drawable.bg_gray_seperator);

        mRecycleView.addItemDecoration(builder.build());

        mRecycleView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AddFamilySelectedMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FamilyRole familyRole) {
                dispatchItemSelected(AddFamilySelectedMoreListActivity.this,familyRole);
            }
        });
    }

    @Override
    public void initState() {
        initData();
    }

    @Override
    public void initUI() {
        mRecycleView = findViewById(R.id.recycle_view_family_call);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before any tap, since handlerItemSelected and showResult branch on it.
        mFromType = getIntent().getIntExtra(EXTRA_FROM_TYPE,0);

        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_UPGRAD);

        setContentView(R.layout.activity_add_family_selected_more_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null){
            if (baseHttpResult instanceof JbfcFamilyRoleRequest.Result){
                setLoadingVisible(false);
                JbfcFamilyRoleRequest.Result result = (JbfcFamilyRoleRequest.Result) baseHttpResult;
                // A non-zero ret_code leaves the grid and cache unchanged, though loading is
                // already hidden.
                if (result.ret_code == 0){
                    FamilyRoleListHelper.getInstance().setFamilyRoles(result.mFamilyRoleList);

                    showResult(result.mFamilyRoleList);
                }
            }else if (baseHttpResult instanceof JbfcPromoteFamilyRequest.Result){
                setLoadingVisible(false);
                JbfcPromoteFamilyRequest.Result result = (JbfcPromoteFamilyRequest.Result) baseHttpResult;
                if (result.ret_code == 0){
                    // This screen stays open beneath MyFamiliesActivity after a successful
                    // promotion.
                    startActivity(new Intent(this,MyFamiliesActivity.class));

                    Toaster.show("升级家人关系成功");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * familyExtra is optional and only added when non-null; the upgrade modes need it.
     */
    public static Intent getLaunchIntenr(Context context, int fromType,FamilyExtra familyExtra){
        Intent intent = new Intent(context, AddFamilySelectedMoreListActivity.class);
        intent.putExtra(EXTRA_FROM_TYPE,fromType);
        if (null != familyExtra){
            intent.putExtra(EXTRA_FAMILY_UPGRAD,familyExtra);
        }
        return intent;
    }

    /**
     * Reads the role that FROM_FAMILY_UPGRADE_NO_BIND mode puts in its RESULT_OK intent.
     */
    public static FamilyRole getExtra(Intent intent){
        return (FamilyRole) intent.getSerializableExtra(EXTRA_FAMILY_ROLE);
    }
}
