/*
 * Lets the user set the work-property code of themself or of a family member and saves it as soon
 * as a button is tapped. The code comes from getWorkProperty, which maps the checked button to
 * 0–3. is_self in the FamilyExtra chooses between a user change and a family change carrying
 * family_id. After the request is sent, loading is shown until onDataResonse receives the matching
 * result. On success the local user data or family list is updated and the screen closes; on
 * failure a toast is shown and the screen stays open for another tap.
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
 * 选择工作性质: the codes FamilyHealthBasicInfoActivity shows (0 其他, 1 静坐为主, 2 轻度活动,
 * 3 体力活动); a choice is saved at once, for the user or for the family member.
 */
public class SelectWorkPropertyActivity extends YiBaoBaseActivity {

    public static final String EXTRA_FAMILY = "family";
    /**
     * This field is set from the launch intent before any other method uses it; when the extra is
     * absent, onCreate closes the screen.
     */
    private FamilyExtra mFamilyExtra;

    private RadioButton mRbOther;
    private RadioButton mRbSit;
    private RadioButton mRbLittleAction;
    private RadioButton mRbAction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without the extra the screen closes and no layout is set.
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_select_work_property);
    }

    @Override
    public void initUI() {
        mRbOther = findViewById(R.id.rb_other);
        mRbSit = findViewById(R.id.rb_sit);
        mRbLittleAction = findViewById(R.id.rb_little_action);
        mRbAction = findViewById(R.id.rb_action);
        mRbOther.setOnClickListener(this);
        mRbSit.setOnClickListener(this);
        mRbLittleAction.setOnClickListener(this);
        mRbAction.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("工作性质");
        setTitleBarVisible(true);
        // work_property is boxed, so the null check comes before the switch unboxes it. Null or a
        // code outside 0–3 leaves every button unchecked.
        if (mFamilyExtra.work_property != null) {
            switch (mFamilyExtra.work_property) {
                case 0:
                    mRbOther.setChecked(true);
                    break;
                case 1:
                    mRbSit.setChecked(true);
                    break;
                case 2:
                    mRbLittleAction.setChecked(true);
                    break;
                case 3:
                    mRbAction.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initManager() {
    }

    /**
     * Codes are read by button, not from the intent. For example, a checked rb_action gives 3,
     * while rb_other or no checked button gives 0.
     */
    private int getWorkProperty() {
        if (mRbSit.isChecked()) {
            return 1;
        } else if (mRbLittleAction.isChecked()) {
            return 2;
        } else if (mRbAction.isChecked()) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Any of the four buttons triggers a save, even if it was already checked.
        if (v == mRbOther || v == mRbSit || v == mRbLittleAction || v == mRbAction) {
            updateWorkProperty();
        }
    }

    private void updateWorkProperty() {
        int workProperty = getWorkProperty();
        // The user change sends only the work property in a payload built under the request's key;
        // the family change carries family_id and the code on the request itself.
        if (mFamilyExtra.is_self) {
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity payload = new JbuModifyUserEntity();
            payload.setWork_property(workProperty);
            JSONObject postData = new PostDataCreator().getPostData(request.getKey(), payload);
            addRequest(request, postData);
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            request.setFamily_id(mFamilyExtra.family_id);
            request.setWork_property(workProperty);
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
                // The code is read again from the buttons when the answer arrives and passed as
                // the only non-null argument.
                UserStateHelper.getInstance().updateUserInfo(null, null, getWorkProperty());
                finish();
            } else {
                Toaster.show("保存失败");
            }
        } else if (dataResult instanceof JbuModifyFamilyRequest.Result) {
            setLoadingVisible(false);
            JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) dataResult;
            if (result.ret_code == 0) {
                // The family returned by the server replaces local data through addFamily before
                // the screen closes.
                FamilyListHelper.getInstance().addFamily(result.mFamily);
                finish();
            } else {
                Toaster.show("保存失败");
            }
        }
    }

    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, SelectWorkPropertyActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }
}
