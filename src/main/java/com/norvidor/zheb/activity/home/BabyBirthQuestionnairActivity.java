package com.norvidor.zheb.activity.home;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddFetusesRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * The baby is born: the mother tells the baby's name, sex, birthday, birth weight (kg) and height
 * (cm), how it was born (ModelProductionActivity) and a note; committing records the baby for the
 * pregnancy (JbAddFetusesRequest) and closes the screen.
 */
public class BabyBirthQuestionnairActivity extends YiBaoBaseActivity {

    public static final String EXTRA_PREGNANCY_ID = "pregnancy_id";
    public static final String EXTRA_FAMILY = "family";
    private static final int REQUEST_MODEL = 1;
    /** Sex codes sent: 1 boy, 2 girl. */
    private static final String[] SEXES = {"男", "女"};

    private Integer mPregnancyId;
    private FamilyExtra mFamilyExtra;
    private View mLayoutName, mLayoutSex, mLayoutBirthday, mLayoutWeight, mLayoutHeight, mLayoutMode;
    private TextView mTvName, mTvSex, mTvBirthday, mTvWeight, mTvHeight, mTvMode;
    private EditText mEditRemark;
    private View mBtnCommit;
    private Integer mSex;

    public static Intent getLauncherIntent(Context context, Integer pregnancyId, FamilyExtra familyExtra) {
        Intent intent = new Intent(context, BabyBirthQuestionnairActivity.class);
        intent.putExtra(EXTRA_PREGNANCY_ID, pregnancyId);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPregnancyId = (Integer) getIntent().getSerializableExtra(EXTRA_PREGNANCY_ID);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mPregnancyId == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_baby_birth_questionnair);
    }

    @Override
    public void initUI() {
        mLayoutName = findViewById(R.id.layout_name);
        mLayoutSex = findViewById(R.id.layout_sex);
        mLayoutBirthday = findViewById(R.id.layout_birthday);
        mLayoutWeight = findViewById(R.id.layout_weight);
        mLayoutHeight = findViewById(R.id.layout_height);
        mLayoutMode = findViewById(R.id.layout_mode_production);
        mTvName = findViewById(R.id.tv_name_value);
        mTvSex = findViewById(R.id.tv_sex_value);
        mTvBirthday = findViewById(R.id.tv_birthday_value);
        mTvWeight = findViewById(R.id.tv_weight_value);
        mTvHeight = findViewById(R.id.tv_height_value);
        mTvMode = findViewById(R.id.tv_mode_production_value);
        mEditRemark = findViewById(R.id.edit_remark);
        mBtnCommit = findViewById(R.id.btn_commit);
        for (View v : new View[]{mLayoutName, mLayoutSex, mLayoutBirthday, mLayoutWeight, mLayoutHeight, mLayoutMode, mBtnCommit}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("宝宝出生");
        setTitleBarVisible(true);
    }

    private void inputText(String title, TextView target, int inputType) {
        EditText editText = new EditText(this);
        editText.setInputType(inputType);
        editText.setText(target.getText());
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> target.setText(editText.getText().toString().trim()))
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutName) {
            inputText("宝宝昵称", mTvName, InputType.TYPE_CLASS_TEXT);
        } else if (v == mLayoutSex) {
            new AlertDialog.Builder(this)
                    .setTitle("宝宝性别")
                    .setItems(SEXES, (dialog, which) -> {
                        mSex = which + 1;
                        mTvSex.setText(SEXES[which]);
                    })
                    .show();
        } else if (v == mLayoutBirthday) {
            Calendar c = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(this, (view, year, month, day) ->
                    mTvBirthday.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                    c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        } else if (v == mLayoutWeight) {
            inputText("出生体重(kg)", mTvWeight, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (v == mLayoutHeight) {
            inputText("出生身高(cm)", mTvHeight, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (v == mLayoutMode) {
            startActivityForResult(ModelProductionActivity.getLaunchIntent(this, mTvMode.getText().toString()), REQUEST_MODEL);
        } else if (v == mBtnCommit) {
            commit();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MODEL && resultCode == RESULT_OK && data != null) {
            mTvMode.setText(ModelProductionActivity.getModel(data));
        }
    }

    private void commit() {
        String birthday = mTvBirthday.getText().toString();
        if (TextUtils.isEmpty(birthday)) {
            Toaster.show("请选择宝宝生日");
            return;
        }
        JbAddFetusesRequest request = new JbAddFetusesRequest();
        request.setPregnancy_id(mPregnancyId);
        request.setNick_name(mTvName.getText().toString());
        request.setSex(mSex);
        request.setBirth_day(birthday);
        String mode = mTvMode.getText().toString();
        // 1 顺产, 2 剖腹产 (ModelProductionActivity's two answers).
        request.setBirth_mode(TextUtils.isEmpty(mode) ? null : ("剖腹产".equals(mode) ? 2 : 1));
        request.setWeight(mTvWeight.getText().toString());
        request.setHeight(mTvHeight.getText().toString());
        request.setRemark(mEditRemark.getText().toString().trim());
        addRequest(request, new PostDataCreator<>().getPostData(request));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbAddFetusesRequest.Result) {
            setLoadingVisible(false);
            JbAddFetusesRequest.Result r = (JbAddFetusesRequest.Result) result;
            if (r.ret_code == 0) {
                Toaster.show("提交成功");
                setResult(RESULT_OK);
                finish();
            } else {
                Toaster.show(TextUtils.isEmpty(r.ret_msg) ? "提交失败" : r.ret_msg);
            }
        }
    }
}
