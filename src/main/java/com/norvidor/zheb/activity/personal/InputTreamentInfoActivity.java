/*
 * Collects one line of free text for a treatment field and returns it to the caller. The int type
 * extra selects the field, and getInfoType turns it into the title, the hint and the empty-input
 * message. The existing value is prefilled, and saving hands back the trimmed text with the same
 * type code in the launching intent.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.view.FilterEmojiTextWatcher;

/**
 * 输入诊疗相关信息
 */

public class InputTreamentInfoActivity extends YiBaoBaseActivity {
    public static final String EXTRA_INFO_TYPE = "info_type";
    public static final String EXTRA_INFO = "info";
    /**
     * These codes serve both as the type extra and as request codes; a missing type extra falls
     * back to REQUEST_TREAM_HOSPITAL.
     */
    public static final int REQUEST_TREAM_HOSPITAL = 835;
    public static final int REQUEST_TREAM_DEPART = 836;
    public static final int REQUEST_TREAM_NAME = 837;
    public static final int REQUEST_TREAM_MEDICAL = 838;
    public static final int REQUEST_TREAM_DRUGSSTORE = 839;
    private int mInfoType = REQUEST_TREAM_HOSPITAL;
    private EditText mEditInfo;
    private String mCurExtraInfo;

    public static Intent getLaunchIntent (Context context, int infoType, String extraInfo) {
        Intent intent = new Intent(context, InputTreamentInfoActivity.class);

        intent.putExtra(EXTRA_INFO_TYPE, infoType);
        intent.putExtra(EXTRA_INFO, extraInfo);

        return intent;
    }

    /**
     * Lets the caller tell which field the returned text belongs to when one result handler serves
     * several types.
     */
    public static int getType(Intent intent) {
        return intent.getIntExtra(EXTRA_INFO_TYPE, REQUEST_TREAM_HOSPITAL);
    }

    public static String getInfoValue(Intent intent) {
        return intent.getStringExtra(EXTRA_INFO);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResponse) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInfoType = getIntent().getIntExtra(EXTRA_INFO_TYPE, REQUEST_TREAM_HOSPITAL);
        mCurExtraInfo = getIntent().getStringExtra(EXTRA_INFO);
        setContentView(R.layout.activity_input_treament_info);
    }

    @Override
    public void initUI() {
        mEditInfo = (EditText) findViewById(R.id.edit_treament_info);
    }

    /**
     * Maps the type code to its label; a code outside 835 to 839 gives an empty string, which
     * leaves the title blank and the hint as the bare prefix.
     */
    private String getInfoType() {
        String result = "";
        switch (mInfoType) {
            case REQUEST_TREAM_HOSPITAL:
                result = "就诊医院";
                break;
            case REQUEST_TREAM_DEPART:
                result = "就诊科室";
                break;
            case REQUEST_TREAM_NAME:
                result = "疾病名称";
                break;
            case REQUEST_TREAM_MEDICAL:
                result = "用药记录";
                break;
            case REQUEST_TREAM_DRUGSSTORE:
                result = "药店名称";
                break;
        }
        return result;
    }

    @Override
    public void initState() {
        String typeText = getInfoType();
        setTitle(typeText);
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");

        mEditInfo.setHint("请输入您的" + typeText);

        if (!TextUtils.isEmpty(mCurExtraInfo)) {
            mEditInfo.setText(mCurExtraInfo);
            mEditInfo.setSelection(mCurExtraInfo.length());
        }
        GlobalManager.showSoftInput(mEditInfo, true);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onMenuClick(int code) {
        super.onMenuClick(code);
        if (code == 0) {
            String info = mEditInfo.getText().toString().trim();
            // The text is trimmed first, so input of only spaces counts as empty and the screen
            // stays open.
            if (TextUtils.isEmpty(info)) {
                Toaster.show("请输入您的" + getInfoType());
                return;
            }

            // The type is written back beside the text so the result carries both, for example 836
            // with the entered department.
            Intent intent = getIntent();
            intent.putExtra(EXTRA_INFO, info);
            intent.putExtra(EXTRA_INFO_TYPE, mInfoType);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void initManager() {
        // The watcher gets the field when it is built; no other call is made on it here.
        new FilterEmojiTextWatcher(mEditInfo);
    }
}
