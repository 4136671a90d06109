package com.norvidor.zheb.activity.family;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcDeleteFamilyRequest;
import com.norvidor.protocal.familycircle.request.JbfcModifyFamilyRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcDeleteFamilyEntity;
import com.norvidor.protocal.familycircle.request.entity.JbfcModifyFamilyEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.family.dialog.DeleteFamilyConfirmDialog;
import com.norvidor.zheb.data.FcFamilyListHelper;

/**
 * Settings of one family member (extra "family_info"): whether the user sees the member's
 * messages in the family circle, and deleting the member after a confirmation.
 */
public class FcFamilySettingActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY_INFO = "family_info";

    private FamilyExtra mFamily;
    private ImageView mIvDynamicToggle;
    private Button mBtnDelete;
    private DeleteFamilyConfirmDialog mDeleteDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamily = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY_INFO);
        if (mFamily == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_fcfamily_setting);
    }

    @Override
    public void initUI() {
        mIvDynamicToggle = findViewById(R.id.iv_dynamic_toggle);
        mBtnDelete = findViewById(R.id.btn_delete_family);
        mIvDynamicToggle.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("设置");
        setTitleBarVisible(true);
        showDynamicToggle();
    }

    /**
     * Selected while the member's messages are shown (see_opp_family_msg 1, or unset).
     */
    private boolean seesMemberMessages() {
        return mFamily.see_opp_family_msg == null || mFamily.see_opp_family_msg == 1;
    }

    private void showDynamicToggle() {
        mIvDynamicToggle.setSelected(seesMemberMessages());
    }

    @Override
    public void onClick(View v) {
        if (v == mIvDynamicToggle) {
            int see = seesMemberMessages() ? 0 : 1;
            JbfcModifyFamilyRequest request = new JbfcModifyFamilyRequest();
            JbfcModifyFamilyEntity entity = new JbfcModifyFamilyEntity();
            entity.setFamily_id(mFamily.family_id);
            entity.setSee_opp_family_msg(see);
            request.setTag(see);
            addRequest(request, new PostDataCreator<>().getPostData(entity));
            setLoadingVisible(true);
        } else if (v == mBtnDelete) {
            if (mDeleteDialog == null) {
                mDeleteDialog = new DeleteFamilyConfirmDialog(this);
                mDeleteDialog.setOnConfirmListener(this::deleteFamily);
            }
            mDeleteDialog.show();
            mDeleteDialog.showTipCenter("确定删除该家人吗？");
        }
    }

    private void deleteFamily() {
        JbfcDeleteFamilyRequest request = new JbfcDeleteFamilyRequest();
        JbfcDeleteFamilyEntity entity = new JbfcDeleteFamilyEntity();
        entity.setFamily_id(mFamily.family_id);
        addRequest(request, new PostDataCreator<>().getPostData(entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbfcModifyFamilyRequest.Result r = (JbfcModifyFamilyRequest.Result) result;
            if (r.ret_code == 0) {
                mFamily.see_opp_family_msg = ((Integer) r.getTag()).byteValue();
                FcFamilyListHelper.getInstance().notifyUpdateFamilyInfo(mFamily);
                showDynamicToggle();
            } else {
                Toaster.show(r.ret_msg);
            }
        } else if (result instanceof JbfcDeleteFamilyRequest.Result) {
            setLoadingVisible(false);
            JbfcDeleteFamilyRequest.Result r = (JbfcDeleteFamilyRequest.Result) result;
            if (r.ret_code == 0) {
                FcFamilyListHelper.getInstance().deleteFamily(mFamily);
                Toaster.show("删除成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Toaster.show(r.ret_msg);
            }
        }
    }
}
