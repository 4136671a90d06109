/*
 * Single-choice screen for a member's education level, stored as an integer code from 0 to 7 and
 * saved as soon as a button is tapped. The stored code preselects one of seven radio buttons,
 * getDegreeStr turns the checked button back into a code, and updateDegree sends that code. When
 * is_self is set the code goes in a user-modify request; otherwise it goes in a family-modify
 * request keyed by family_id. A success updates the matching local cache and closes the screen,
 * while a failure shows a toast and leaves the screen open so the user can tap again.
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
 * 选择文化程度
 *
 */
public class SelectDegreeActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    private FamilyExtra mFamilyExtra;

    private RadioButton mRbPrimary;
    private RadioButton mRbMiddle;
    private RadioButton mRbHeigh;
    private RadioButton mRbJunior;
    private RadioButton mRbUniversity;
    private RadioButton mRbMaster;
    private RadioButton mRbOther;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing member closes the screen before its layout is inflated.
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_select_degree);
    }

    @Override
    public void initUI() {
        mRbPrimary = findViewById(R.id.rb_degree_primary);
        mRbMiddle = findViewById(R.id.rb_middle);
        mRbHeigh = findViewById(R.id.rb_height);
        mRbJunior = findViewById(R.id.rb_junior_college);
        mRbUniversity = findViewById(R.id.rb_university);
        mRbMaster = findViewById(R.id.rb_master);
        mRbOther = findViewById(R.id.rb_other);

        mRbPrimary.setOnClickListener(this);
        mRbMiddle.setOnClickListener(this);
        mRbHeigh.setOnClickListener(this);
        mRbJunior.setOnClickListener(this);
        mRbUniversity.setOnClickListener(this);
        mRbMaster.setOnClickListener(this);
        mRbOther.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("文化程度");
        setTitleBarVisible(true);

        // A null code, or any code outside 0 to 7, leaves every button unchecked.
        if (mFamilyExtra.user_degree != null){
            switch (mFamilyExtra.user_degree){
                case 0:
                    mRbOther.setChecked(true);
                    break;
                case 2:
                    mRbPrimary.setChecked(true);
                    break;
                case 3:
                    mRbMiddle.setChecked(true);
                    break;
                case 4:
                    mRbHeigh.setChecked(true);
                    break;
                case 5:
                    mRbJunior.setChecked(true);
                    break;
                case 6:
                    mRbUniversity.setChecked(true);
                    break;
                case 7:
                    mRbMaster.setChecked(true);
                    break;
                // Codes 0 and 1 both check the "other" button, and saving from that button always
                // sends 0, so a stored 1 becomes 0 after a save.
                case 1:
                    mRbOther.setChecked(true);
                    break;
            }
        }
    }

    @Override
    public void initManager(){

    }

    /**
     * Tests the buttons in a fixed order and returns the code of the first checked one; if none is
     * checked it returns 0, the same code as "other".
     */
    private int getDegreeStr(){
        int degree = 0;
        if (mRbOther.isChecked()){
            degree = 0;
        }else if (mRbPrimary.isChecked()){
            degree = 2;
        }else if (mRbMiddle.isChecked()){
            degree = 3;
        }else if (mRbHeigh.isChecked()){
            degree = 4;
        }else if (mRbJunior.isChecked()){
            degree = 5;
        }else if (mRbUniversity.isChecked()){
            degree = 6;
        }else if (mRbMaster.isChecked()){
            degree = 7;
        }

        return degree;
    }

    @Override
    public void onClick(View v) {
        // Each button triggers the same save. A radio button becomes checked before its click
        // listener runs, so getDegreeStr already sees the choice just tapped.
        if (v == mRbPrimary){
            updateDegree();
        }else if (v == mRbMiddle){
            updateDegree();
        }else if (v == mRbHeigh){
            updateDegree();
        }else if (v == mRbJunior){
            updateDegree();
        }else if (v == mRbUniversity){
            updateDegree();
        }else if (v == mRbMaster){
            updateDegree();
        }else if (v == mRbOther){
            updateDegree();
        }
    }

    private void updateDegree(){

        int degree = getDegreeStr();
        if(mFamilyExtra.is_self){
            JbuModifyUserRequest request = new JbuModifyUserRequest();
            JbuModifyUserEntity payload = new JbuModifyUserEntity();
            payload.setUser_degree(degree);
            // For the user request the entity is posted under the request's key, whereas the
            // family request below is serialized as a whole with its own fields.
            JSONObject postData = new PostDataCreator().getPostData(request.getKey(),payload);
            addRequest(request, postData);
        } else {
            JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
            request.setFamily_id(mFamilyExtra.family_id);
            request.setUser_degree(degree);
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
                    // The cached degree is recomputed from the buttons, not taken from the
                    // response; the two null arguments are the fields this screen does not change.
                    UserStateHelper.getInstance().updateUserInfo(null, getDegreeStr(), null);
                    finish();
                }else {
                    Toaster.show("保存失败");
                }
            }

            if (dataResult instanceof JbuModifyFamilyRequest.Result){
                setLoadingVisible(false);
                JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) dataResult;
                if (result.ret_code == 0){
                    // The family returned by the server is handed to the shared family list so
                    // other screens read the new value.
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
        Intent intent = new Intent(context, SelectDegreeActivity.class);
        intent.putExtra(SelectDegreeActivity.EXTRA_FAMILY, familyExtra);
        return intent;
    }
}
