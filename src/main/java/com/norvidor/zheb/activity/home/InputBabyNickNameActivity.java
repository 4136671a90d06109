/*
 * Edits a nickname passed in by the caller and returns the trimmed, validated value under
 * EXTRA_NICK_NAME with RESULT_OK. Callers build the launch intent with getLauncherIntent and read
 * the result with getNickName. onCreate reads the incoming name; initState and initManager both
 * use mEditName, so initUI must run before them. Title-bar menu item 0 confirms the edit, and the
 * clear icon empties the field.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 *
 * @Description: 修改宝宝昵称
 *
 */
public class InputBabyNickNameActivity extends YiBaoBaseActivity {

    /**
     * One key carries both the incoming nickname and the returned one.
     */
    public static final String EXTRA_NICK_NAME = "nick_name";

    public static Intent getLauncherIntent(Context context, String nick_name) {
        Intent intent = new Intent(context, InputBabyNickNameActivity.class);
        intent.putExtra(EXTRA_NICK_NAME, nick_name);
        return intent;
    }

    public static String getNickName(Intent intent) {
        return intent.getStringExtra(EXTRA_NICK_NAME);
    }

    private EditText mEditName;
    private ImageView mImageDelete;
    private String mNickName;

    @Override
    public void initState() {
        this.setTitle("宝宝昵称");
        setTitleBarVisible(true);
        //设置按钮
        setTitleMenu(0, "确定");
        // The menu id 0 set above is the id onMenuClick treats as confirm; the keyboard is opened
        // for the name field right away.
        GlobalManager.showSoftInput(mEditName, true);
    }

    @Override
    public void initManager() {
        if (!TextUtils.isEmpty(mNickName)) {
            mEditName.setText(mNickName);
            // Places the cursor after the prefilled text; this is skipped when the incoming name
            // is null or empty.
            mEditName.setSelection(mEditName.getText().toString().length());
        }
    }

    public void initUI() {
        mEditName = (EditText) findViewById(R.id.modidy_name);
        mImageDelete = (ImageView) findViewById(R.id.clear_context);
        mImageDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mImageDelete) {
            mEditName.setText("");
        }
    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId == 0) {
            // A name of only spaces trims to empty and gets the enter-a-nickname toast. A
            // non-empty name must still pass GlobalManager.isName; otherwise a format toast is
            // shown and the screen stays open.
            String mName = mEditName.getText().toString().trim();
            if (mName.equals("")) {
                Toaster.show("请输入昵称");
            } else {
                if (GlobalManager.isName(mName)) {
                    // The launching intent is reused, so the new name overwrites the incoming one
                    // under the same key.
                    Intent intent = getIntent();
                    intent.putExtra(EXTRA_NICK_NAME, mName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toaster.show("请输入正确格式的昵称");
                }
            }
        }
    }
    @Override
    public void onDataResonse(BaseHttpResult result) {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        mNickName = i.getStringExtra(EXTRA_NICK_NAME);
        setContentView(R.layout.activity_modify_nickname);
    }
}
