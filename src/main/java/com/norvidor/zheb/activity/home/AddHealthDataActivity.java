/*
 * Shows a form for entering one kind of health reading (blood pressure, blood sugar, weight,
 * sports or uric acid) for a family member, and closes once the server accepts it. onCreate takes
 * the reading type and the FamilyExtra from the launching Intent and quits early if either is
 * missing. initState titles the screen for that type. initUI builds only the matching content
 * panel, inserts its view into the layout container and hands it the family member. Server answers
 * arrive through onDataResonse, which hides the loading indicator and toasts the outcome, and on
 * success sets RESULT_OK and finishes.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.request.JbAddBloodPressureRequest;
import com.norvidor.protocal.foreground.request.JbAddBloodSugarRequest;
import com.norvidor.protocal.foreground.request.JbAddSportsRequest;
import com.norvidor.protocal.foreground.request.JbAddUricAcidRequest;
import com.norvidor.protocal.foreground.request.JbAddWeightRequest;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.content.AddBloodPressureContent;
import com.norvidor.zheb.activity.home.content.AddBloodSugarContent;
import com.norvidor.zheb.activity.home.content.AddSportDataContent;
import com.norvidor.zheb.activity.home.content.AddUricDataContent;
import com.norvidor.zheb.activity.home.content.AddWeightDataContent;

public class AddHealthDataActivity extends YiBaoBaseActivity {
    /**
     * Intent extra keys read in onCreate; the type extra must hold one of the TYPE_ values below,
     * and the family extra a Serializable FamilyExtra.
     */
    public static final String EXTRA_HEALTH_TYPE = "health_type";
    public static final String EXTRA_FAMILY = "family";

    /**
     * Reading-type codes shared by initState and initUI; -1 marks "no type given", so none of
     * these may be -1.
     */
    public static final int TYPE_BLOOD_PRESSURE = 1;
    public static final int TYPE_BLOOD_SUGAR = 2;
    public static final int TYPE_WEIGHT = 3;
    public static final int TYPE_SPORTS = 4;
    public static final int TYPE_URIC = 5;

    private ViewGroup mViewContainer;

    private int mHealthType = -1;
    private FamilyExtra mFamilyExtra;

    /**
     * Only the panel matching mHealthType is ever created; the other four stay null for the
     * activity's lifetime.
     */
    private AddBloodPressureContent mAddBloodPressureContent;
    private AddBloodSugarContent mAddBloodSugarContent;
    private AddWeightDataContent mAddWeightDataContent;
    private AddUricDataContent mAddUricDataContent;
    private AddSportDataContent mAddSportDataContent;

    @Override
    public void initState() {
        // A type outside 1–5 (other than -1, which onCreate rejects) matches no branch, so the
        // title is left unchanged.
        if (mHealthType == TYPE_BLOOD_PRESSURE) {
            setTitle("添加血压新数据");
        } else if (mHealthType == TYPE_BLOOD_SUGAR) {
            setTitle("添加血糖新数据");
        } else if (mHealthType == TYPE_WEIGHT) {
            setTitle("添加体重新数据");
        } else if (mHealthType == TYPE_SPORTS) {
            setTitle("添加运动新数据");
        } else if (mHealthType == TYPE_URIC) {
            setTitle("添加尿酸新数据");
        }
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mViewContainer = findViewById(R.id.add_data_container);
        // Each branch takes the same three steps: build the panel against the container, add its
        // view, then pass mFamilyExtra so the panel has the member it records for. A type outside
        // 1–5 leaves the container empty.
        if (mHealthType == TYPE_BLOOD_PRESSURE) {
            mAddBloodPressureContent = new AddBloodPressureContent(this, mViewContainer);
            mViewContainer.addView(mAddBloodPressureContent.getView());
            mAddBloodPressureContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_BLOOD_SUGAR) {
            mAddBloodSugarContent = new AddBloodSugarContent(this, mViewContainer);
            mViewContainer.addView(mAddBloodSugarContent.getView());
            mAddBloodSugarContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_WEIGHT) {
            mAddWeightDataContent = new AddWeightDataContent(this, mViewContainer);
            mViewContainer.addView(mAddWeightDataContent.getView());
            mAddWeightDataContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_SPORTS) {
            mAddSportDataContent = new AddSportDataContent(this, mViewContainer);
            mViewContainer.addView(mAddSportDataContent.getView());
            mAddSportDataContent.update(mFamilyExtra);
        } else if (mHealthType == TYPE_URIC) {
            mAddUricDataContent = new AddUricDataContent(this, mViewContainer);
            mViewContainer.addView(mAddUricDataContent.getView());
            mAddUricDataContent.update(mFamilyExtra);
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHealthType = getIntent().getIntExtra(EXTRA_HEALTH_TYPE, -1);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);

        // A missing type extra reads as the -1 default; returning before setContentView means no
        // layout is inflated for a launch missing either extra.
        if (mHealthType == -1 || mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_add_health_data);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult res) {
        if (res != null) {
            // Any successful HttpPostResult sets RESULT_OK before the type-specific checks, so the
            // caller receives RESULT_OK even for result types not handled below.
            if (res instanceof HttpPostResult && ((HttpPostResult)res).ret_code == 0) {
                setResult(RESULT_OK);
            }
            // The five checks are independent ifs, not else-if; each hides the loading indicator,
            // then finishes on ret_code 0 or keeps the form open with a failure toast.
            if (res instanceof JbAddBloodPressureRequest.Result) {
                setLoadingVisible(false);
                JbAddBloodPressureRequest.Result dataResult = (JbAddBloodPressureRequest.Result)res;
                if (dataResult.ret_code == 0) {
                    Toaster.show("添加成功");
                    finish();
                } else {
                    Toaster.show("添加失败");
                }
            }
            if (res instanceof JbAddBloodSugarRequest.Result) {
                setLoadingVisible(false);
                JbAddBloodSugarRequest.Result dataResult = (JbAddBloodSugarRequest.Result) res;
                if (dataResult.ret_code == 0) {
                    Toaster.show("添加成功");
                    finish();
                } else {
                    Toaster.show("添加失败");
                }
            }
            if (res instanceof JbAddWeightRequest.Result) {
                setLoadingVisible(false);
                JbAddWeightRequest.Result dataResult = (JbAddWeightRequest.Result)res;
                if (dataResult.ret_code == 0) {
                    Toaster.show("添加成功");
                    finish();
                } else {
                    Toaster.show("添加失败");
                }
            }
            if (res instanceof JbAddUricAcidRequest.Result) {
                setLoadingVisible(false);
                JbAddUricAcidRequest.Result dataResult = (JbAddUricAcidRequest.Result)res;
                if (dataResult.ret_code == 0) {
                    Toaster.show("添加成功");
                    finish();
                } else {
                    Toaster.show("添加失败");
                }
            }
            if (res instanceof JbAddSportsRequest.Result) {
                setLoadingVisible(false);
                JbAddSportsRequest.Result dataResult = (JbAddSportsRequest.Result)res;
                if (dataResult.ret_code == 0) {
                    Toaster.show("添加成功");
                    // The points toast appears only when task scores are not hidden and mSports
                    // reports a positive score; e.g. a score of 5 gives a centered toast naming 5
                    // points, while a score of 0 shows nothing.
                    if (!EcardListHelper.getInstance().isHideTaskScore()) {
                        if (dataResult.mSports.getTask_score() > 0) {
                            ModuleZhebAppInit.showToastCenter("恭喜,收获" + dataResult.mSports.getTask_score() + "积分～");
                        }
                    }

                    // Set here as well as above, so this path returns RESULT_OK even when the
                    // result is not an HttpPostResult.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show("添加失败");
                }
            }
        }
    }
}
