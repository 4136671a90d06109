/*
 * Profile-completion screen. initState fills the form from the cached user in UserStateHelper, and
 * onClick edits it through the height and weight dialogs, the date picker and paired checkboxes.
 * The confirm tap validates the form into the m* fields, and modifyUser then posts them.
 * onDataResonse handles the server reply: on success it writes those same m* fields into
 * UserStateHelper, sets the login count to 2 and moves to MainActivity. The skip menu item takes
 * that route without saving. Both back paths return to the login screen instead.
 */
package com.norvidor.zheb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.user.request.JbuModifyUserRequest;
import com.norvidor.protocal.user.request.entity.JbuModifyUserEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.HeightDialog;
import com.norvidor.zheb.activity.dialog.WeightDialog;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.Date;

public class GuideSettingActivity extends YiBaoBaseActivity {

    private TextView mTextSure;
    private EditText mEditName;
    private View mViewMen;
    private View mViewWomen;
    private TextView mTextBirth;
    private TextView mTextHeight;
    private TextView mTextWeight;
    private CheckBox mCheckBoxMen;
    private CheckBox mCheckBoxWomen;
    private CheckBox mCheckBoxBemarried;
    private CheckBox mCheckBoxUnmarried;
    private View mViewBemarried;
    private View mViewUnmarried;

    /**
     * Filled only by the confirm branch of onClick. modifyUser sends them, and onDataResonse later
     * stores the same values locally, so they must not change between sending and the reply.
     */
    private String mRealName, mNickName;
    private String mSex;
    private Date mBirth;
    private Float mHeight;
    private Float mWeight;
    private String mMaritalState;
    private EditText mEditNickName;
    /**
     * mHeadThumb is the relative path sent to the server, and mRealHeadThumb is the full URL
     * stored locally on success. modifyUser picks both from mSex.
     */
    private String mHeadThumb;
    private String mRealHeadThumb;

    /**
     * Each dialog is created on its first tap and reused afterwards, so its listener is attached
     * only once.
     */
    private HeightDialog mHeightChooseDialog;
    private WeightDialog mWeightChooseDialog;

    @Override
    public void initState() {
        // 刷新UI
        update(UserStateHelper.getInstance().getUser());
        setTitle("个人资料完善");
        // The skip item is offered only when the cached user already has a non-empty real name.
        if (UserStateHelper.getInstance().getUser() != null &&
                !TextUtils.isEmpty(UserStateHelper.getInstance().getUser().getReal_name())) {
            setTitleMenu(0, "跳过");
        }
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.my_name);
        mEditNickName = (EditText) findViewById(R.id.my_nick_name);
        mViewMen = findViewById(R.id.sex_men);
        mViewWomen = findViewById(R.id.sex_women);
        mCheckBoxMen = (CheckBox) findViewById(R.id.sex_men_checkbox);
        mCheckBoxWomen = (CheckBox) findViewById(R.id.sex_women_checkbox);
        mViewMen.setOnClickListener(this);
        mViewWomen.setOnClickListener(this);
        // A tap on the checkbox itself is routed through its row's click. That way onClick keeps
        // each pair mutually exclusive.
        mCheckBoxMen.setOnClickListener(v -> mViewMen.performClick());
        mCheckBoxWomen.setOnClickListener(v -> mViewWomen.performClick());
        mTextBirth = (TextView) findViewById(R.id.my_birth);
        mTextBirth.setOnClickListener(this);
        mTextHeight = (TextView) findViewById(R.id.my_height);
        mTextWeight = (TextView) findViewById(R.id.my_weight);
        mTextHeight.setOnClickListener(this);
        mTextWeight.setOnClickListener(this);
        mViewBemarried = findViewById(R.id.bemarried);
        mViewUnmarried = findViewById(R.id.unmarried);
        mCheckBoxBemarried = (CheckBox) findViewById(R.id.bemarried_checkbox);
        mCheckBoxUnmarried = (CheckBox) findViewById(R.id.unmarried_checkbox);
        mViewBemarried.setOnClickListener(this);
        mViewUnmarried.setOnClickListener(this);
        mCheckBoxBemarried.setOnClickListener(v -> mViewBemarried.performClick());
        mCheckBoxUnmarried.setOnClickListener(v -> mViewUnmarried.performClick());

        mTextSure = (TextView) findViewById(R.id.sure);
        mTextSure.setOnClickListener(this);
    }

    /**
     * Must run after the confirm validation, because it reads the fields that validation set. Only
     * a sex of exactly 男士 gets the male avatar; anything else, including null, gets the female
     * one. The loading indicator shown here is hidden again in onDataResonse.
     */
    private void modifyUser() {
        JbuModifyUserRequest request = new JbuModifyUserRequest();
        JbuModifyUserEntity entity = new JbuModifyUserEntity();
        entity.setReal_name(mRealName);
        entity.setNick_name(mNickName);
        entity.setUser_sex(mSex);
        entity.setBirth_day(mBirth);
        entity.setUser_height(mHeight);
        entity.setUser_weight(mWeight);
        entity.setMarital_state(mMaritalState);
        if (mSex != null && mSex.equals("男士")) {
            mHeadThumb = "/headthumb/male_1.jpg";

            mRealHeadThumb = "https://dl.app.example/headthumb/male_1.jpg";
        } else {
            mHeadThumb = "/headthumb/female_1.jpg";

            mRealHeadThumb = "https://dl.app.example/headthumb/female_1.jpg";
        }
        entity.setHead_thumb(mHeadThumb);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_setting);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }

        // Only the modify-user reply is handled; other result types fall through untouched.
        if (result instanceof JbuModifyUserRequest.Result) {
            setLoadingVisible(false);
            if (((JbuModifyUserRequest.Result) result).ret_code == 0) {
                // On ret_code 0 the cached user is rebuilt from the values that were sent, not
                // from the reply. The locally stored avatar is the full URL rather than the
                // relative path sent.
                UserStateHelper.getInstance().updateLoginCount(2);
                UserStateHelper.getInstance().updateUser(mRealName, mNickName, mSex, mBirth, mHeight, mWeight, mRealHeadThumb);
                UserStateHelper.getInstance().updateUserInfo(mMaritalState, null, null);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                Toaster.show("设置失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mTextHeight) {
            if (mHeightChooseDialog == null) {
                mHeightChooseDialog = new HeightDialog(this);
                // The listener reaches the field through the static getter and shows the chosen
                // height as a whole number, for example "172".
                mHeightChooseDialog.setGetHeightListener(new HeightDialog.GetHeightListener() {
                    @Override
                    public void onGetHeight(int nHeight) {
                        getTextHeight(GuideSettingActivity.this).setText(nHeight + "");
                    }
                });
            }

            mHeightChooseDialog.show();
            // Preselecting after show makes the dialog open at the value currently displayed.
            mHeightChooseDialog.updateSelect(mTextHeight.getText().toString());
        }

        if (v == mTextWeight) {
            if (mWeightChooseDialog == null) {
                mWeightChooseDialog = new WeightDialog(this);
                mWeightChooseDialog.setGetWeightListener(new WeightDialog.GetWeightListener() {
                    @Override
                    public void onGetWeight(int kilogram, int gram) {
                        // Builds the text as kilogram.gram, so 60 and 5 give "60.5". The split
                        // below reverses this when the dialog reopens.
                        getTextWeight(GuideSettingActivity.this).setText(kilogram + "." + gram);
                    }
                });
            }

            mWeightChooseDialog.show();

            String weight = mTextWeight.getText().toString();
            // "55.0" splits into "55" and "0". Text without a dot selects zero grams.
            if (weight.contains(".")) {
                String[] strArray = weight.split("\\.");

                mWeightChooseDialog.updateSelect(strArray[0], strArray[1]);
            } else {
                mWeightChooseDialog.updateSelect(weight, "0");
            }
        }

        if (v == mViewMen) {
            mCheckBoxMen.setChecked(true);
            mCheckBoxWomen.setChecked(false);
        }

        if (v == mViewWomen) {
            mCheckBoxMen.setChecked(false);
            mCheckBoxWomen.setChecked(true);
        }

        if (v == mTextBirth) {
            PickerDate.pickDate(mTextBirth, this);
        }

        if (v == mViewUnmarried) {
            mCheckBoxUnmarried.setChecked(true);
            mCheckBoxBemarried.setChecked(false);
        }

        if (v == mViewBemarried) {
            mCheckBoxUnmarried.setChecked(false);
            mCheckBoxBemarried.setChecked(true);
        }

        if (v == mTextSure) {
            // Validation stops at the first failing check with a toast, and nothing is sent.
            // Fields assigned before that check keep their new values.
            mRealName = mEditName.getText().toString().trim();
            mNickName = mEditNickName.getText().toString().trim();
            if(mRealName.equals("")){
                Toaster.show("请输入姓名");
                return;
            }
            if(!GlobalManager.isName(mRealName)){
                Toaster.show("请输入正确格式的姓名，姓名由中英文字母和数字任意组合，长度为2-20个字");
                return;
            }
            // An empty nickname falls back to the real name.
            if(mNickName.equals("")){
                mNickName = mRealName;
            }
            // Sex defaults to 男士 unless the women checkbox is checked, so having neither box
            // checked counts as male.
            mSex = "男士";
            if (mCheckBoxWomen.isChecked()) {
                mSex = "女士";
            }
            String birth = mTextBirth.getText().toString();
            // The placeholder 未设置 becomes 1900-01-01. update uses that same date as its marker and
            // turns it back into 未设置.
            if(birth.equals("未设置")){
                birth = "1900-01-01";
            }
            mBirth = TimeUtil.stringToDate(birth);
            // A true result from compareDate blocks the save. The message says this means a date
            // later than today.
            if(PickerDate.compareDate(mBirth)){
                Toaster.show("请选择正确的日期,不可大于当前日期");
                return;
            }
            String height = mTextHeight.getText().toString();

            // An empty height keeps mHeight's previous value, or null if it was never set.
            // Otherwise the value must lie from 40 to 400 inclusive: 39 or 401 is rejected, while
            // 40 passes.
            if (!height.equals("")) {
                mHeight = ValueCast.stringToFloat(height);

                if (mHeight > 400 || mHeight < 40) {
                    Toaster.show("请输入正常范围的身高值");
                    return;
                }
            }

            String weight = mTextWeight.getText().toString();

            if (!weight.equals("")) {
                mWeight = ValueCast.stringToFloat(weight);

                // Only values above 500 are rejected here. An empty weight keeps the previous
                // mWeight.
                if (mWeight > 500) {
                    Toaster.show("请输入正常范围的体重值");
                    return;
                }
            }
            // Marital state defaults to 未婚 unless the married checkbox is checked.
            mMaritalState = "未婚";
            if(mCheckBoxBemarried.isChecked()){
                mMaritalState = "已婚";
            }
            modifyUser();
        }
    }

    @Override
    public void onMenuClick(int position) {
        super.onMenuClick(position);
        // Position 0 is the skip item added in initState. It sets the login count to 2 and opens
        // MainActivity without sending the profile.
        if(position ==0){
            // 跳过
            UserStateHelper.getInstance().updateLoginCount(2);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * Copies a cached user into the form; a null user leaves the layout defaults untouched. Sex
     * and marital state are compared with equals on the stored strings, so both must be non-null.
     */
    private void update(User user) {
        if (user == null) {
            return;
        }
        if (user.getReal_name() != null) {
            mEditName.setText(user.getReal_name());
        } else {
            mEditName.setText("");
        }
        if (user.getNick_name() != null) {
            mEditNickName.setText(user.getNick_name());
        } else {
            mEditNickName.setText("");
        }

        // Puts the cursor after the last character of the name.
        mEditName.setSelection(mEditName.getText().toString().length());

        String sex = user.getUser_sex();

        mCheckBoxMen.setChecked(!sex.equals("女士"));
        mCheckBoxWomen.setChecked(sex.equals("女士"));

        String birth = TimeUtil.getDateYmd(user.getBirth_day());

        // 1900-01-01 marks an unset birthday and is shown as 未设置, matching the conversion on
        // confirm.
        if (birth.equals("1900-01-01")) {
            mTextBirth.setText("未设置");
        } else {
            mTextBirth.setText(birth);
        }

        float height = ValueCast.stringToFloat(String.valueOf(user.getUser_height()));
        // A height below 1, such as zero, shows the default 165. Otherwise only the text before
        // the dot is kept, so 172.0 shows "172", an integer string for the height dialog.
        if (height < 1) {
            mTextHeight.setText("165");
        } else if (String.valueOf(height).contains(".")) {
            mTextHeight.setText(String.valueOf(user.getUser_height()).split("\\.")[0]);
        } else {
            mTextHeight.setText(String.valueOf(user.getUser_height()));
        }

        float weight = ValueCast.stringToFloat(String.valueOf(user.getUser_weight()));
        // A weight below 1 shows the default 55.0. Other values keep their decimal form, which the
        // weight dialog's split expects.
        if (weight < 1) {
            mTextWeight.setText("55.0");
        } else {
            mTextWeight.setText(String.valueOf(user.getUser_weight()));
        }

        String mMaritalState = user.getMarital_state();

        // Any state other than 已婚 checks the unmarried box instead.
        mCheckBoxBemarried.setChecked(mMaritalState.equals("已婚"));
        mCheckBoxUnmarried.setChecked(!(mMaritalState.equals("已婚")));
    }

    /**
     * Static accessors that let the dialog listeners reach this activity's height and weight
     * fields.
     */
    public static TextView getTextHeight(GuideSettingActivity activity) {
        return activity.mTextHeight;
    }

    public static TextView getTextWeight(GuideSettingActivity activity) {
        return activity.mTextWeight;
    }

    @Override
    public boolean onBackClick() {
        // Both back paths open the login screen and close this one, so leaving the guide without
        // saving always leads back to login.
        ActivityUtils.showLoginActivity(this);
        finish();
        return super.onBackClick();
    }

    @Override
    public void onBackPressed() {
        ActivityUtils.showLoginActivity(this);
        finish();
    }
}
