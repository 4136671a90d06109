/*
 * Two-option marriage screen that stores the state as one of the two literal strings it compares
 * against, and saves as soon as an option is tapped. The stored string preselects a button,
 * getMarriageState turns the checked button back into a string, and updateMarriage sends that
 * string. When is_self is set the string goes in a user-modify request; otherwise it goes in a
 * family-modify request keyed by family_id. A success updates the local cache and closes the
 * screen; a failure shows a toast and keeps the screen open.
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
 * 选择婚姻状况
 *
 */
public class SelectMarriageActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    private FamilyExtra mFamilyExtra;

    private RadioButton mRbHasMarriage;
    private RadioButton mRbNoMarriage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // A missing member closes the screen before its layout is inflated.
        if (mFamilyExtra == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_select_marriage);
    }

    @Override
    public void initUI() {
        mRbHasMarriage = findViewById(R.id.rb_has_marriage);
        mRbNoMarriage = findViewById(R.id.rb_no_marriage);

        mRbHasMarriage.setOnClickListener(this);
        mRbNoMarriage.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("婚姻");
        setTitleBarVisible(true);

        // Any string other than the two known values, or a null one, leaves both buttons
        // unchecked.
        if (mFamilyExtra.marital_state != null && mFamilyExtra.marital_state.equals("已婚")){
            mRbHasMarriage.setChecked(true);
        }else if (mFamilyExtra.marital_state != null && mFamilyExtra.marital_state.equals("未婚")){
            mRbNoMarriage.setChecked(true);
        }
    }

    @Override
    public void initManager(){

    }

    private String getMarriageState(){
        // Defaults to the married value unless the unmarried button is checked. onClick only calls
        // this after a tap has checked one of the two buttons.
        String marriageString = "已婚";
        if (mRbNoMarriage.isChecked()){
            marriageString = "未婚";
        }

        return marriageString;
    }

    @Override
    public void onClick(View v) {
        if (v == mRbHasMarriage){
            updateMarriage(getMarriageState());
        }else if (v == mRbNoMarriage){
            updateMarriage(getMarriageState());
        }
    }

    private void updateMarriage(String marriage){
         // is_self chooses between updating the logged-in user and updating a family record by
         // family_id.
         if(mFamilyExtra.is_self){
             JbuModifyUserRequest request = new JbuModifyUserRequest();
             JbuModifyUserEntity payload = new JbuModifyUserEntity();
             payload.setMarital_state(marriage);
             // The user request posts the entity under the request's key; the family request below
             // is serialized directly.
             JSONObject postData = new PostDataCreator().getPostData(request.getKey(),payload);
             addRequest(request, postData);
         } else {
             JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
             request.setFamily_id(mFamilyExtra.family_id);
             request.setMarital_state(marriage);
             JSONObject postData = new PostDataCreator().getPostData(request);
             addRequest(request, postData);

         }

        // Hidden again when either result type arrives.
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataResult) {
        if (dataResult != null){
            if (dataResult instanceof JbuModifyUserRequest.Result){
                setLoadingVisible(false);
                JbuModifyUserRequest.Result result = (JbuModifyUserRequest.Result) dataResult;
                if (result.ret_code == 0){
                    // Re-reads the checked button instead of using the response; only the marital
                    // field is passed, and the others are null.
                    UserStateHelper.getInstance().updateUserInfo(getMarriageState(), null, null);
                    finish();
                }else {
                    Toaster.show("保存失败");
                }
            }

            if (dataResult instanceof JbuModifyFamilyRequest.Result){
                setLoadingVisible(false);
                JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) dataResult;
                if (result.ret_code == 0){
                    // Stores the family returned by the server in the shared family list so later
                    // screens read the new state.
                    FamilyListHelper.getInstance().addFamily(result.mFamily);
                    finish();
                }else {
                    Toaster.show("保存失败");
                }
            }
        }
    }

    /**
     * Callers must pass a non-null member, because onCreate closes the screen when the extra is
     * missing.
     */
    public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra){
        Intent intent = new Intent(context, SelectMarriageActivity.class);
        intent.putExtra(SelectMarriageActivity.EXTRA_FAMILY, familyExtra);
        return intent;
    }
}
