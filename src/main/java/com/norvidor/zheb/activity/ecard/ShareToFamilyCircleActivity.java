/*
 * Shares one health information item to the family circle, with an optional user note. The item
 * arrives in the intent, and the UI shows its text and image. The title-bar menu item with id 0
 * builds a post from the item and the note and queues it through addRequest. The reply comes back
 * in onDataResonse: on success the shared family-circle list is told to refresh and the page
 * closes, otherwise the error message is shown and the user can try again.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcAddFamilyInfoMsgRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcAddFamilyInfoMsgEntity;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.entity.HealthInfoWrap;

/**
 * 分享到家庭圈
 */

public class ShareToFamilyCircleActivity extends YiBaoBaseActivity{
    /**
     * Item being shared; both initUI and shareToFamilyCircle read it, so it must be non-null.
     */
    private HealthInfoWrap healthInfoWrap;
    private EditText mEditText;
    private TextView mTvHealthDesc;
    private ImageView mIvHealthIcon;

    private static final String EXTRA_HEALTH_INFO = "health_info";


    public static Intent getLauncherIntent(Context context, HealthInfoWrap healthInfoWrap) {
        Intent intent = new Intent(context, ShareToFamilyCircleActivity.class);
        intent.putExtra(EXTRA_HEALTH_INFO, healthInfoWrap);
        return intent;
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("分享到家庭圈");
        setTitleBarVisible(true);
        // Menu id 0 is the one onMenuClick treats as the share action.
        setTitleMenu(0, "分享");
    }

    @Override
    public void initUI() {
        mEditText = (EditText) findViewById(R.id.edit_share_desc);
        mTvHealthDesc = (TextView) findViewById(R.id.tv_health_desc);
        mIvHealthIcon = (ImageView) findViewById(R.id.iv_health_icon);
        mTvHealthDesc.setText(healthInfoWrap.getHealthContext());
        // An empty image URL uses the default drawable; otherwise Glide loads the URL, using the
        // same drawable as its fallback.
        if (TextUtils.isEmpty(healthInfoWrap.getHealthImage())) {
            mIvHealthIcon.setImageResource(R.drawable.informationpicature);
        } else {
            ImageLoader.loadImageGlide(mRequestManager,mIvHealthIcon,healthInfoWrap.getHealthImage(),R.drawable.informationpicature);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate and setContentView so the item is present before any UI
        // setup reads it.
        healthInfoWrap = (HealthInfoWrap) getIntent().getSerializableExtra(EXTRA_HEALTH_INFO);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_familycircle);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

        // Only the add-message reply is handled here, and only that reply turns the loading
        // indicator off.
        if (result != null && (result instanceof JbfcAddFamilyInfoMsgRequest.Result)) {
            setLoadingVisible(false);
            JbfcAddFamilyInfoMsgRequest.Result branchResult = (JbfcAddFamilyInfoMsgRequest.Result) result;
            // ret_code 0 means success: the server prompt is toasted unless task scores are
            // hidden, the family-circle list is refreshed and the page closes. Any other code
            // shows ret_msg and keeps the page open.
            if (branchResult.ret_code == 0) {
                if(!EcardListHelper.getInstance().isHideTaskScore()){
                    ModuleZhebAppInit.showToastCenter(branchResult.getPrompt());
                }
                FcFamilyListHelper.getInstance().notifyFamilyCircleList();
                finish();
            } else {
                ModuleZhebAppInit.showToastCenter(branchResult.ret_msg);
            }
        }
    }

    @Override
    public void onMenuClick(int id) {
        if (id == 0) {
            shareToFamilyCircle();
        }
        // The parent handler still runs for every menu id, including the share item.
        super.onMenuClick(id);
    }

    @Override
    public void onClick(View view) {
    }

    private void shareToFamilyCircle() {
        try {
            JbfcAddFamilyInfoMsgRequest request = new JbfcAddFamilyInfoMsgRequest();
            JbfcAddFamilyInfoMsgEntity entity = new JbfcAddFamilyInfoMsgEntity();
            // The note is trimmed, and a blank note leaves the message title unset.
            String msgTitle = mEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(msgTitle)) {
                entity.setMsg_title(msgTitle);
            }
            entity.setMsg_content(healthInfoWrap.getHealthContext());
            entity.setCorr_title(healthInfoWrap.getHealthTitle());
            entity.setMsg_type(21);
            entity.setImg_src(healthInfoWrap.getHealthImage());
            entity.setCorr_url(healthInfoWrap.getUrl());
            entity.setCorr_id(healthInfoWrap.getHealthInfoId());
            PostDataCreator creator = new PostDataCreator();
            JSONObject postdata = creator.getPostData(entity);
            // Loading is shown only after the request is queued; if building or queuing throws,
            // the exception is just printed and the indicator never turns on.
            addRequest(request, postdata);
            setLoadingVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
