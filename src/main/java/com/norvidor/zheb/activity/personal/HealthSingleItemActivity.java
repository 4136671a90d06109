/*
 * Shows one stored health measurement (blood pressure, blood sugar, weight or sport) and lets the
 * user delete it. onCreate reads the display type and family member from the intent and takes the
 * record from the shared HealthDataHelper singleton, finishing at once if any of the three is
 * missing. initUI picks a content view matching the type, initState fills it with the member and
 * the record, and the content's delete action opens a confirmation dialog. Confirming sends a
 * type-specific delete request, and onDataResonse reports the outcome, finishing with RESULT_OK on
 * success so the caller can refresh.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbDeleteBloodPressureRequest;
import com.norvidor.protocal.foreground.request.JbDeleteBloodSugarRequest;
import com.norvidor.protocal.foreground.request.JbDeleteSportsRequest;
import com.norvidor.protocal.foreground.request.JbDeleteWeightRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodPressureDetailRequest;
import com.norvidor.protocal.foreground.request.JbGetBloodSugarDetailRequest;
import com.norvidor.protocal.foreground.request.JbGetWeightDetailRequest;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.Sports;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.personal.content.HealthSingleBaseContent;
import com.norvidor.zheb.activity.personal.content.HealthSingleBloodPressureContent;
import com.norvidor.zheb.activity.personal.content.HealthSingleBloodSugarContent;
import com.norvidor.zheb.activity.personal.content.HealthSingleSportContent;
import com.norvidor.zheb.activity.personal.content.HealthSingleWeightContent;
import com.norvidor.zheb.data.HealthDataHelper;

import org.json.JSONObject;

public class HealthSingleItemActivity extends YiBaoBaseActivity {
    /**
     * Display types passed in EXTRA_SHOW_TYPE; they select the title, the content view and the
     * delete request, and a type with no branch below leaves the screen without content.
     */
    public static final int SHOW_BLOOD_PRESSURE = 0;
    public static final int SHOW_BLOOD_SUGAR = 1;
    public static final int SHOW_WEIGHT = 2;
    public static final int SHOW_SLEEP = 3;
    public static final int SHOW_SPORT = 4;

    public static final String EXTRA_SHOW_TYPE = "show_type";
    public static final String EXTRA_FAMILY = "family";

    private DeleteDialog mDeleteDialog;

    private ViewGroup mContainer;
    /**
     * Stays null when the type has no matching content class, so every use is either guarded or
     * only reachable after a content view exists.
     */
    private HealthSingleBaseContent mSingleContent;
    private FamilyExtra mFamilyExtra;
    /**
     * Held as Object and cast to BloodPressure, BloodSugar, Weight or Sports according to
     * mShowType; a record whose class does not match the type would throw ClassCastException on
     * delete.
     */
    private Object mHealthData;
    /**
     * -1 is the value when the intent has no type extra, which onCreate treats as a reason to
     * close the screen.
     */
    private int mShowType = -1;

    @Override
    public void initState() {
        // Any type without a title branch, such as SHOW_SLEEP, keeps whatever title the base
        // activity already has.
        if(mShowType == SHOW_BLOOD_PRESSURE) {
            setTitle("血压单条记录");
        } else if(mShowType == SHOW_BLOOD_SUGAR) {
            setTitle("血糖单条记录");
        } else if(mShowType == SHOW_WEIGHT) {
            setTitle("体重单条记录");
        } else if(mShowType == SHOW_SPORT) {
            setTitle("运动单条记录");
        }
        setTitleBarVisible(true);
        // The member is pushed before the record. Because mHealthData is declared as Object, the
        // Object overload of update is the one called here.
        if(mSingleContent != null) {
            mSingleContent.update(mFamilyExtra);
            mSingleContent.update(mHealthData);
        }
    }

    @Override
    public void initUI() {
        mContainer = findViewById(R.id.health_single_item_root);
        // Relies on mShowType having been read from the intent in onCreate; with -1 no content is
        // created, no view is added, and no delete listener is attached.
        if(mShowType == SHOW_BLOOD_PRESSURE) {
            mSingleContent = new HealthSingleBloodPressureContent(this, mContainer);
        } else if(mShowType == SHOW_BLOOD_SUGAR) {
            mSingleContent = new HealthSingleBloodSugarContent(this, mContainer);
        } else if(mShowType == SHOW_WEIGHT) {
            mSingleContent = new HealthSingleWeightContent(this, mContainer);
        } else if(mShowType == SHOW_SPORT) {
            mSingleContent = new HealthSingleSportContent(this, mContainer);
        }
        if(mSingleContent != null) {
            mContainer.addView(mSingleContent.getView());
            mSingleContent.setClickDeleteListener(new HealthSingleBaseContent.ClickDeleteListener() {
                @Override
                public void onActionDelete() {
                    showDeleteDialog();
                }
            });
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShowType = getIntent().getIntExtra(EXTRA_SHOW_TYPE, -1);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mHealthData = HealthDataHelper.getInstance().getSelectHealthData();
        // All three inputs are required; returning before setContentView means no layout is
        // inflated for an incomplete launch.
        if(mShowType == -1 || mFamilyExtra == null || mHealthData == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_health_single_item);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The dialog is built once and reused. Its OK listener reads mShowType and mHealthData when it
     * fires, and neither changes after onCreate, so the request it sends always targets the same
     * record.
     */
    private void showDeleteDialog() {
        if(mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(this);
            mDeleteDialog.setMessage("确定要删除该条测量记录吗？");
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Each branch copies only the record id into its request and serialises it
                    // with PostDataCreator before queuing it; for example, a Weight record sends
                    // its weight_id as the only identifier.
                    if(mShowType == SHOW_BLOOD_PRESSURE) {
                        BloodPressure bloodPressure = (BloodPressure) mHealthData;
                        JbDeleteBloodPressureRequest request = new JbDeleteBloodPressureRequest();
                        request.setBlood_pressure_id(bloodPressure.getBlood_pressure_id());
                        JSONObject postData = new PostDataCreator<JbDeleteBloodPressureRequest>().getPostData(request);
                        addRequest(request, postData);
                    } else if(mShowType == SHOW_BLOOD_SUGAR) {
                        BloodSugar entity = (BloodSugar) mHealthData;
                        JbDeleteBloodSugarRequest request = new JbDeleteBloodSugarRequest();
                        request.setBlood_sugar_id(entity.getBlood_sugar_id());
                        JSONObject postData = new PostDataCreator<JbDeleteBloodSugarRequest>().getPostData(request);
                        addRequest(request, postData);
                    } else if(mShowType == SHOW_WEIGHT) {
                        Weight weight = (Weight) mHealthData;
                        JbDeleteWeightRequest request = new JbDeleteWeightRequest();
                        request.setWeight_id(weight.getWeight_id());
                        JSONObject postData = new PostDataCreator<JbDeleteWeightRequest>().getPostData(request);
                        addRequest(request, postData);
                    } else if(mShowType == SHOW_SPORT) {
                        Sports sports = (Sports) mHealthData;
                        JbDeleteSportsRequest request = new JbDeleteSportsRequest();
                        request.setStrId(sports.getSports_id());
                        JSONObject postData = new PostDataCreator<JbDeleteSportsRequest>().getPostData(request);
                        addRequest(request, postData);
                    }
                    // Shown after the request is queued; onDataResonse hides it again when any
                    // non-null result arrives.
                    setLoadingVisible(true);
                }
            });
        }
        mDeleteDialog.show();
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        // The checks below are separate ifs rather than an else chain, and a ret_code of 0 is
        // treated as success in every branch.
        if (httpResult != null){
            setLoadingVisible(false);
            // Detail results refresh the content with the member first and then the fresh record;
            // a non-zero ret_code leaves the old display untouched.
            if(httpResult instanceof JbGetBloodPressureDetailRequest.Result) {
                JbGetBloodPressureDetailRequest.Result temp = (JbGetBloodPressureDetailRequest.Result) httpResult;
                if(temp.ret_code == 0) {
                    mSingleContent.update(mFamilyExtra);
                    mSingleContent.update(temp.mBloodPressure);
                }
            }
            if(httpResult instanceof JbGetBloodSugarDetailRequest.Result) {
                JbGetBloodSugarDetailRequest.Result temp = (JbGetBloodSugarDetailRequest.Result) httpResult;
                if(temp.ret_code == 0) {
                    mSingleContent.update(mFamilyExtra);
                    mSingleContent.update(temp.mBloodSugar);
                }
            }
            if(httpResult instanceof JbGetWeightDetailRequest.Result) {
                JbGetWeightDetailRequest.Result temp = (JbGetWeightDetailRequest.Result) httpResult;
                if(temp.ret_code == 0) {
                    mSingleContent.update(mFamilyExtra);
                    mSingleContent.update(temp.mWeight);
                }
            }
            if (httpResult instanceof JbDeleteBloodPressureRequest.Result) {
                setLoadingVisible(false);
                JbDeleteBloodPressureRequest.Result temp = (JbDeleteBloodPressureRequest.Result) httpResult;
                if (temp.ret_code == 0) {
                    Toaster.show("删除成功");
                    // RESULT_OK is set before finish so the launching screen can tell a deletion
                    // happened; a failed delete only shows a toast and keeps the screen open.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show("删除失败");
                }
            }
            if (httpResult instanceof JbDeleteBloodSugarRequest.Result) {
                setLoadingVisible(false);
                JbDeleteBloodSugarRequest.Result temp = (JbDeleteBloodSugarRequest.Result) httpResult;
                if (temp.ret_code == 0) {
                    Toaster.show("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show("删除失败");
                }
            }
            if (httpResult instanceof JbDeleteWeightRequest.Result) {
                setLoadingVisible(false);
                JbDeleteWeightRequest.Result temp = (JbDeleteWeightRequest.Result) httpResult;
                if (temp.ret_code == 0) {
                    Toaster.show("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show("删除失败");
                }
            }
            if (httpResult instanceof JbDeleteSportsRequest.Result) {
                setLoadingVisible(false);
                JbDeleteSportsRequest.Result temp = (JbDeleteSportsRequest.Result) httpResult;
                if (temp.ret_code == 0) {
                    Toaster.show("删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show("删除失败");
                }
            }
        }
    }
}
