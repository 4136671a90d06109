/*
 * Lets the user set the sex of themself or of a family member and saves it as soon as a button is
 * tapped. The FamilyExtra from the launch intent supplies the current value and decides the
 * request: a user change for is_self, or a family change carrying family_id otherwise. After the
 * request is sent, loading is shown until onDataResonse receives the matching result. On success
 * the local user or family list is updated and the screen closes. On failure a toast is shown and
 * the screen stays open.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.protocal.user.request.JbuModifyUserRequest;
import com.norvidor.protocal.user.request.entity.JbuModifyUserEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

import org.json.JSONObject;

/**
 * 选择性别 ("先生" or "女士", as user_sex is stored); a choice is saved at once, for the user or
 * for the family member.
 */
public class SelectSexActivity extends YiBaoBaseActivity {

    /**
     * The same key is used by getLaunchIntent; its value must be a Serializable FamilyExtra.
     */
    public static final String EXTRA_FAMILY = "family";
    private static final String MAN = "先生";
    private static final String WOMAN = "女士";

    private FamilyExtra mFamilyExtra;
    private RadioButton mRbMan;
    private RadioButton mRbWomen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without the extra the screen closes at once and no layout is set.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_check_sex);
    }

    @Override
    public void initUI() {
        mRbMan = findViewById(R.id.rb_man);
        mRbWomen = findViewById(R.id.rb_women);
        mRbMan.setOnClickListener(this);
        mRbWomen.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("性别");
        setTitleBarVisible(true);
        // A null or unrecognised user_sex leaves both buttons unchecked.
        if (WOMAN.equals(mFamilyExtra.user_sex)) {
            mRbWomen.setChecked(true);
        } else if (MAN.equals(mFamilyExtra.user_sex)) {
            mRbMan.setChecked(true);
        }
    }

    @Override
    public void initManager() {
    }

    private String getSex() {
        // Any state other than the women button checked counts as MAN; getSex is read after a tap,
        // when one button is checked.
        return mRbWomen.isChecked() ? WOMAN : MAN;
    }

    @Override
    public void onClick(View v) {
        // A tap on the button that is already checked still sends a request.
        if (v == mRbMan || v == mRbWomen) {
            updateSex();
        }
    }

    private void updateSex() {
        String sex = getSex();
        // For the user, the payload holds only the sex and is built under the request's key. For a
        // family member, the request itself carries family_id and the sex.
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity payload = new JbuModifyUserEntity();
            payload.setUser_sex(sex);
            JSONObject postData = new PostDataCreator().getPostData(request.getKey(), payload);
            addRequest(request, postData);
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            request.setFamily_id(mFamilyExtra.family_id);
            request.setUser_sex(sex);
            JSONObject postData = new PostDataCreator().getPostData(request);
            addRequest(request, postData);
        }
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataResult) {
        if (dataResult instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            if (((JbuModifyUserRequest.Result) dataResult).ret_code == 0) {
                // getSex is read again when the answer arrives, and sex is the only non-null
                // argument passed.
                UserStateHelper.getInstance().updateUser(null, null, getSex(), null, null, null, null);
                finish();
            } else {
                // A failed save keeps the screen open, so another tap sends the request again.
                Toaster.show("保存失败");
            }
        } else if (dataResult instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) dataResult;
            if (result.ret_code == 0) {
                // The family returned by the server is passed to addFamily; the screen does not
                // build it locally.
                FamilyListHelper.getInstance().addFamily(result.mFamily);
                finish();
            } else {
                Toaster.show("保存失败");
            }
        }
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, SelectSexActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }
}
