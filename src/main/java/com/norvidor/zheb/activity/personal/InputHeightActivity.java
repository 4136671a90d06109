/*
 * Lets the user enter a height and either saves it to the server or hands it back to the caller.
 * Launched with a FamilyExtra, it shows that member's stored height and checks the entry. On save
 * it posts a user or family modify request, then updates the local data and closes once
 * onDataResonse sees ret_code 0. Launched with a height string instead, it retitles itself for a
 * baby's length and returns the value in the result intent without a network call.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.protocal.user.request.JbuModifyUserRequest;
import com.norvidor.protocal.user.request.entity.JbuModifyUserEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.view.ClearTextWatcher;

/**
 * 输入身高或身长界面
 */

public class InputHeightActivity extends YiBaoBaseActivity {
    /**
     * EXTRA_FAMILY selects the server-saving mode, while EXTRA_HEIGHT carries both the input and
     * the result of the plain-string mode.
     */
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_HEIGHT = "height";
    private View mIvClear;
    private EditText mEditHeight;
    private FamilyExtra mFamilyExtra;
    private String mHeight;

    public static Intent getLaunchIntent (Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, InputHeightActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }

    /**
     * Launches in the string mode: with mFamilyExtra null, saving returns the entry through
     * setResult instead of posting a request.
     */
    public static Intent getLaunchIntent (Context context, String height) {
        Intent intent = new Intent(context, InputHeightActivity.class);
        intent.putExtra(EXTRA_HEIGHT, height);
        return intent;
    }

    /**
     * Reads the result written by updateHeight in the string mode, such as "170.0" for an entry of
     * 170.
     */
    public static String getHeight(Intent intent) {
        return intent.getStringExtra(EXTRA_HEIGHT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mHeight = getIntent().getStringExtra(EXTRA_HEIGHT);
        setContentView(R.layout.activity_input_height);
    }

    @Override
    public void initUI() {
        mIvClear = findViewById(R.id.iv_clear);
        mEditHeight = (EditText) findViewById(R.id.edit_height);
    }

    @Override
    public void initState() {
        setTitle( "身高");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");

        if (mFamilyExtra != null) {
            if (mFamilyExtra.user_height != null) {
                mEditHeight.setText(mFamilyExtra.user_height + "");
                // The cursor goes after the whole-number digits: a stored 170.5 shows as "170.5"
                // with the cursor at position 3, so it is at the end of the text only when the
                // shown value has no fraction part.
                mEditHeight.setSelection(String.valueOf(mFamilyExtra.user_height.intValue()).length());
            }
        } else {
            setTitle("身长");
            mEditHeight.setHint("请输入宝宝的身长");
            if (!TextUtils.isEmpty(mHeight)) {
                mEditHeight.setText(mHeight);
                mEditHeight.setSelection(mHeight.length());
            }
        }

        GlobalManager.showSoftInput(mEditHeight, true);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResponse) {
        // Both request types share this callback, so each result is matched by type, and either
        // one hides the loading view shown in updateHeight.
        if (baseResponse == null) return;

        if (baseResponse instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result modifyResult = (JbuModifyUserRequest.Result) baseResponse;
            if (modifyResult.ret_code == 0) {
                // The height is read again from the field, not taken from the value that was sent,
                // and goes in as the fifth argument with every other field null.
                UserStateHelper.getInstance().updateUser(null, null, null, null, getCurrentHeight(),null, null);
                finish();
            } else {
                Toaster.show("保存失败");
            }
        }
        if (baseResponse instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result modifyResult = (JbuModifyFamilyRequest.Result) baseResponse;
            if (modifyResult.ret_code == 0) {
                FamilyListHelper.getInstance().addFamily(modifyResult.mFamily);
                finish();
            } else {
                Toaster.show("保存失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMenuClick(int code) {
        super.onMenuClick(code);

        if (code == 0) {
            updateHeight();
        }
    }

    @Override
    public void initManager() {
        // The watcher is given both the field and the clear icon; this class sets no click
        // listener on mIvClear.
        new ClearTextWatcher(mEditHeight, mIvClear).init();
    }

    private void updateHeight() {
        float curHeight = getCurrentHeight();
        // Empty or unparsable text comes back as 0 from getCurrentHeight and is caught here as
        // missing input.
        if (curHeight <= 0) {
            Toaster.show("请输入您的身高");
            return;
        }

        // The accepted range is 40 to 400 inclusive, so 39.9 or 401 shows the range toast.
        if (curHeight > 400 || curHeight < 40) {
            Toaster.show("请输入正常范围的身高值");
            return;
        }
        if (mFamilyExtra != null) {
            // is_self picks the user-profile request, built from getKey and an entity body; other
            // members go through the family request with their family_id.
            if (mFamilyExtra.is_self) {
                JbuModifyUserRequest jbuModifyUserRequest = new JbuModifyUserRequest();
                JbuModifyUserEntity jbuModifyUserEntity = new JbuModifyUserEntity();
                jbuModifyUserEntity.setUser_height(curHeight);
                addRequest(jbuModifyUserRequest, new PostDataCreator().getPostData(jbuModifyUserRequest.getKey(), jbuModifyUserEntity));
            } else {
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                request.setFamily_id(mFamilyExtra.family_id);
                request.setUser_height(curHeight);
                addRequest(request, new PostDataCreator().getPostData(request));
            }
            setLoadingVisible(true);
        } else {
            // The launching intent is reused as the result, with the height as a string such as
            // "172.5".
            Intent intent = getIntent();
            intent.putExtra(EXTRA_HEIGHT, "" + getCurrentHeight());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private float getCurrentHeight() {
        String weightStr = mEditHeight.getText().toString().trim();
        float curWeight = 0f;
        // Returns 0 for empty text and for text Float.valueOf rejects, such as "abc", because the
        // swallowed exception leaves curWeight at 0.
        if (TextUtils.isEmpty(weightStr)) return 0;

        try {
            curWeight = Float.valueOf(weightStr);
        } catch (Exception e) {
        }

        return curWeight;
    }
}
