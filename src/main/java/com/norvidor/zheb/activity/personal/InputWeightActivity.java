/*
 * Lets the user enter a weight with at most one decimal and either saves it to the server or
 * returns it to the caller. With a FamilyExtra it prefills the stored weight and posts a user or
 * family modify request on save. On ret_code 0 it updates the local user data or family list, then
 * closes. With only a weight string it retitles itself for a baby's weight and returns the entry
 * through setResult. A text watcher from initManager cuts extra decimals and shows the clear icon
 * only while the field has text.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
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

public class InputWeightActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_WEIGHT = "weight";
    private View mIvClear;
    private EditText mEditWeight;
    private FamilyExtra mFamilyExtra;
    private String mWeight;

    /**
     * Server-saving mode: the family extra selects the user or family request in updateWeight.
     */
    public static Intent getLaunchIntent (Context context, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, InputWeightActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }

    /**
     * String mode: no request is sent, and the result comes back under EXTRA_WEIGHT.
     */
    public static Intent getLaunchIntent (Context context, String weight) {
        Intent intent = new Intent(context, InputWeightActivity.class);
        intent.putExtra(EXTRA_WEIGHT, weight);
        return intent;
    }

    public static String getWeight(Intent intent) {
        return intent.getStringExtra(EXTRA_WEIGHT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mWeight = getIntent().getStringExtra(EXTRA_WEIGHT);
        setContentView(R.layout.activity_input_weight);
    }

    @Override
    public void initUI() {
        mIvClear = findViewById(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
        mEditWeight = (EditText) findViewById(R.id.edit_weight);
    }

    @Override
    public void initState() {
        setTitle( "体重");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");

        if (mFamilyExtra != null) {
            if (mFamilyExtra.user_weight != null) {
                // The stored weight is formatted by CommAppUtils.retainOneNumber, and the cursor
                // is placed at the end of that text.
                String weightText = CommAppUtils.retainOneNumber(mFamilyExtra.user_weight);
                mEditWeight.setText(weightText);
                mEditWeight.setSelection(weightText.length());
            }
        } else {
            setTitle("重量");
            mEditWeight.setHint("请输入宝宝的重量");
            if (!TextUtils.isEmpty(mWeight)) {
                mEditWeight.setText(mWeight);
                mEditWeight.setSelection(mWeight.length());
            }
        }

        GlobalManager.showSoftInput(mEditWeight, true);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResponse) {
        // Each result type hides the loading view shown by updateWeight; ret_code 0 closes the
        // screen, and any other code keeps it open with a toast.
        if (baseResponse == null) return;

        if (baseResponse instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            JbuModifyUserRequest.Result modifyResult = (JbuModifyUserRequest.Result) baseResponse;
            if (modifyResult.ret_code == 0) {
                // The weight is read again from the field and passed as the sixth argument, with
                // every other field null.
                UserStateHelper.getInstance().updateUser(null, null, null, null, null,getCurrentWeight(), null);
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
        // The clear icon empties the field, and afterTextChanged then hides the icon again.
        if (v == mIvClear) {
            mEditWeight.setText("");
        }
    }

    @Override
    public void onMenuClick(int code) {
        super.onMenuClick(code);

        if (code == 0) {
            updateWeight();
        }
    }

    @Override
    public void initManager() {
        mEditWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 最多保留一位小数
                if (s.toString().contains(".")) {
                    // Counts the digits after the point: for "65.37" the point is at index 2 and 5
                    // - 1 - 2 = 2, so the text is cut to "65.3" (from index 0 up to point + 2).
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        // setText fires this listener again, but the shortened text has one
                        // decimal, so the check fails and the change is not repeated; the cursor
                        // then moves to the end.
                        mEditWeight.setText(s);
                        mEditWeight.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon visible only while the field has text.
                if (s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.GONE);
                }
            }
        });
    }

    private void updateWeight() {
        float curWeight = getCurrentWeight();
        // A result of 0 covers empty and unparsable input as well as an actual zero.
        if (curWeight <= 0) {
            Toaster.show("请输入您的体重");
            return;
        }

        // Only an upper bound of 500 applies, so any positive value such as 0.1 passes.
        if (curWeight > 500) {
            Toaster.show("请输入正常范围的体重值");
            return;
        }

        if (mFamilyExtra != null) {
            if (mFamilyExtra.is_self) {
                JbuModifyUserRequest jbuModifyUserRequest = new JbuModifyUserRequest();
                JbuModifyUserEntity jbuModifyUserEntity = new JbuModifyUserEntity();
                jbuModifyUserEntity.setUser_weight(curWeight);
                addRequest(jbuModifyUserRequest, new PostDataCreator().getPostData(jbuModifyUserRequest.getKey(), jbuModifyUserEntity));
            } else {
                JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
                request.setFamily_id(mFamilyExtra.family_id);
                request.setUser_weight(curWeight);
                addRequest(request, new PostDataCreator().getPostData(request));
            }
            setLoadingVisible(true);
        } else {
            // String.valueOf gives the float form, so an entry of 65 comes back as "65.0".
            Intent intent = getIntent();
            intent.putExtra(EXTRA_WEIGHT, String.valueOf(curWeight));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private float getCurrentWeight() {
        String weightStr = mEditWeight.getText().toString().trim();
        float curWeight = 0f;
        // Empty text returns 0 at once; text Float.valueOf cannot parse also ends as 0 because the
        // exception is swallowed.
        if (TextUtils.isEmpty(weightStr)) return 0;

        try {
            curWeight = Float.valueOf(weightStr);
        } catch (Exception e) {
        }

        return curWeight;
    }
}
