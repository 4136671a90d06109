/*
 * Shows a body-composition result for one family member, taken from a fresh scale reading passed
 * in, a stored Weight record passed in, or a record fetched by id. initState picks the source. A
 * fresh reading is drawn at once and uploaded with addWeight. When onDataResponse receives the
 * saved record with its comparison values, it evaluates it again and that record drives the
 * follow-up dialogs and a medal fetch. initResultView inflates one of two header layouts depending
 * on whether a score is present, and mIsNewHeader then decides which header fields updateData and
 * showFatScaleData touch, while initItemContent sorts indicator items into three lists that
 * onItemClick treats as one accordion.
 */
package com.norvidor.zheb.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodor.lib.tts.TtsManager;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddWeightRequest;
import com.norvidor.protocal.foreground.request.JbDeleteWeightRequest;
import com.norvidor.protocal.foreground.request.JbGetWeightDetailRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetWeightDetailEntity;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.CloseDialogListener;
import com.norvidor.zheb.activity.dialog.MeasureWeightAlertDialog;
import com.norvidor.zheb.activity.dialog.MeasureWeightErrorDialog;
import com.norvidor.zheb.activity.dialog.MeasureWeightIntervalDialog;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdAdapter;
import com.norvidor.zheb.activity.home.content.ItemBMIContent;
import com.norvidor.zheb.activity.home.content.ItemBaseContent;
import com.norvidor.zheb.activity.home.content.ItemBodyAgeContent;
import com.norvidor.zheb.activity.home.content.ItemBoneContent;
import com.norvidor.zheb.activity.home.content.ItemFatContent;
import com.norvidor.zheb.activity.home.content.ItemFatFreeWeightContent;
import com.norvidor.zheb.activity.home.content.ItemMetabolicContent;
import com.norvidor.zheb.activity.home.content.ItemMoistureContent;
import com.norvidor.zheb.activity.home.content.ItemProteinContent;
import com.norvidor.zheb.activity.home.content.ItemSkeletalMuscleContent;
import com.norvidor.zheb.activity.home.content.ItemSkinContent;
import com.norvidor.zheb.activity.home.content.ItemVisceralContent;
import com.norvidor.zheb.activity.home.content.ItemWeightContent;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.data.FatScaleData;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.MedalPrices;
import com.norvidor.zheb.newarch.mvp.dialog.GotMedalDialog;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.NoScrollGridView;
import com.norvidor.zheb.view.RiseNumberTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * Serves as the click listener for its own views and for every indicator item, and forwards the
 * text-to-speech calls to a helper that observes the lifecycle.
 */
public class MeasureWeightV3Activity extends YiBaoBaseAutoSizeActivity implements ItemBaseContent.ItemClickListener, ITtsManagerProvider {
    /**
     * Intent extra keys read in onCreate and onNewIntent; EXTRA_FAMILY is required, and initState
     * checks EXTRA_DATA, then EXTRA_WEIGHT, then EXTRA_MEASURE_ID to decide what is shown.
     */
    public static final String EXTRA_MEASURE_ID = "measure_id";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_WEIGHT = "weight";
    public static final String EXTRA_SINGLE_VIEW = "singleview";
    public static final String EXTRA_IS_PHYSICAL_REPORT = "is_physical_reprot";

    /**
     * Weight, fat and BMI views of the older header; they stay null when initResultView inflates
     * the score header instead.
     */
    private RiseNumberTextView mTextWeight;
    private TextView mTextFat, mTextBMI;
    private TextView mTextWeightCompare, mTvCompareFatpercenter;
    private Button mBtnMeasureAgain;
    private View mViewCompareArea;
    private TextView mTextDate;
    private LinearLayout mItemContainer, mItemContainerOut, mItemContainerHigher;

    /**
     * Views of the score header, found only when initResultView inflates that variant.
     */
    private TextView mTvMeasureTime;
    private RiseNumberTextView mRtvBodyScore;
    private ImageView mIvBodyShape;
    private TextView mTvBodyShape;
    private ImageView mIvBodyShapeExp;

    private TextView mTvDateOut, mTvHigherCount, mTvOutCount, mTvNormalCount;
    private View mLayoutHigher, mLayoutOut, mLayoutNormal, mViewSperatorNormal;

    /**
     * Filled by initItemContent; onItemClick walks the same three lists to keep at most one item
     * expanded.
     */
    private final List<ItemBaseContent> mItemBaseContentHigher = new ArrayList<>();//较高指标
    private final List<ItemBaseContent> mItemBaseContentOut = new ArrayList<>();//需提升的指标
    private final List<ItemBaseContent> mItemBaseContent = new ArrayList<>();//达标指标

    /**
     * Stubs for the two header variants; only one is inflated, and mLayoutHead, its shared root,
     * stays null until then.
     */
    private ViewStub mLayoutHeadNew, mLayoutHeadOld;
    private View mLayoutHead;
    private MeasureWeightErrorDialog mErrorDialog;
    private View mLayoutDelete;
    private View mViewDelete;

    private View mViewAdditionArea;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdAdapter mAdditionGirdAdapter;

    /**
     * mFatScaleData holds an unsaved scale reading and mWeight a stored record; both are set after
     * the upload response, and onClick and initResultView prefer mFatScaleData when both exist.
     */
    private FamilyExtra mFamilyExtra;
    private FatScaleData mFatScaleData;
    private Weight mWeight;
    private MeasureWeightAlertDialog mAlertDialog;
    private MeasureWeightIntervalDialog mIntervalDialog;
    /**
     * Id of the last Weight passed to updateEvaluation, so after an upload it names the new record
     * that the warning dialogs delete on cancel.
     */
    private String mNewWightId;
    private String mMeasureId;

    /**
     * True when viewing one stored record: the delete area can show, and the comparison and
     * follow-up areas are hidden.
     */
    private boolean mSingleView = false;//是否是体重详情
    private TextView mTextFeedback;

    private boolean mIsPhysicalReport = false;//是否是身体报告

    /**
     * Set by initResultView from the score; decides which header's views the drawing methods use.
     */
    private boolean mIsNewHeader = false;//是否显示新header
    private TtsManagerProviderImpl ttsManagerProvider;
    /**
     * Medal-fetch subscription, disposed in onDestroy; each upload response replaces it.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate(Bundle bundle) {
        // The TTS helper is created and registered as a lifecycle observer before anything else,
        // so later speak calls have a manager. Without a family member neither BMI nor the
        // indicator items can be evaluated, so the activity finishes before any layout is set.
        super.onCreate(bundle);
        ttsManagerProvider = new TtsManagerProviderImpl();
        getLifecycle().addObserver(ttsManagerProvider);
        initTtsManager(null);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mFatScaleData = (FatScaleData) getIntent().getSerializableExtra(EXTRA_DATA);
        mWeight = (Weight) getIntent().getSerializableExtra(EXTRA_WEIGHT);
        mSingleView = getIntent().getBooleanExtra(EXTRA_SINGLE_VIEW, false);
        mMeasureId = getIntent().getStringExtra(EXTRA_MEASURE_ID);
        mIsPhysicalReport = getIntent().getBooleanExtra(EXTRA_IS_PHYSICAL_REPORT, false);

        if (mFamilyExtra == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_measure_weight_v3);
    }

    @Override
    public void initTtsManager(ITtsManagerProvider.Callback callback) {
        // The three TTS methods delegate to ttsManagerProvider, which onCreate creates; calling
        // them earlier would reach a null field.
        ttsManagerProvider.initTtsManager(callback);
    }

    @Override
    public TtsManager getTtsManager() {
        return ttsManagerProvider.getTtsManager();
    }

    @Override
    public void ttsSpeak(String msg) {
        ttsManagerProvider.ttsSpeak(msg);
    }

    @Override
    public void initUI() {
        mTextWeightCompare = findViewById(R.id.text_compare_message);
        mTvCompareFatpercenter = findViewById(R.id.tv_compare_fatpercenter);
        mBtnMeasureAgain = findViewById(R.id.btn_measure_again);
        mBtnMeasureAgain.setOnClickListener(this);
        mViewCompareArea = findViewById(R.id.view_compare);
        mTextDate = findViewById(R.id.text_date_time);
        mItemContainer = findViewById(R.id.measure_item_container);
        mItemContainerOut = findViewById(R.id.measure_item_container_out);
        mItemContainerHigher = findViewById(R.id.measure_item_container_higer);
        mTvDateOut = findViewById(R.id.text_date_time_out);
        mTvHigherCount = findViewById(R.id.tv_higher_count);
        mTvOutCount = findViewById(R.id.tv_out_count);
        mTvNormalCount = findViewById(R.id.tv_normal_count);
        mLayoutHigher = findViewById(R.id.layout_higher);
        mLayoutOut = findViewById(R.id.layout_out);
        mLayoutNormal = findViewById(R.id.layout_normal);
        mViewSperatorNormal = findViewById(R.id.view_seperaotr_normal);

        if (TextUtils.isEmpty(mMeasureId)) {
            initResultView(true);
        }

        mViewAdditionArea = findViewById(R.id.view_addition);

        mLayoutDelete = findViewById(R.id.layout_delete);
        mViewDelete = findViewById(R.id.btn_delete);
        mViewDelete.setOnClickListener(this);

        // Follow-up actions are laid out in three columns across the full width.
        mNoScrollGridView = findViewById(R.id.measure_addition_gridview);
        mNoScrollGridView.setNumColumns(3);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mNoScrollGridView.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mNoScrollGridView.setLayoutParams(layoutParams);
    }

    @Override
    public void initManager() {
        // Grid actions are dispatched by their label text, so a label from AdditionGridManager
        // that matches none of the three cases does nothing. The first closes the screen, the
        // second opens history with the same argument 2 as the title menu, and the third routes by
        // name through ActivityUtils.
        mAdditionGirdAdapter = new AdditionGirdAdapter(this);
        mAdditionGirdAdapter.updateData(AdditionGridManager.getWeightList());
        mNoScrollGridView.setAdapter(mAdditionGirdAdapter);
        mAdditionGirdAdapter.setItemClickListener(new AdditionGirdAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String item) {
                switch (item) {
                    case "继续测量":
                        finish();
                        break;
                    case "查看历史数据":
                        startActivity(HealthMonitorActivity.getLauncherIntent(MeasureWeightV3Activity.this, mFamilyExtra, 2));
                        break;
                    case "再来一台":
                        ActivityUtils.goToActivity("健康设备", MeasureWeightV3Activity.this);
                        break;
                }
            }
        });
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        if (!mSingleView) {
            if (mIsPhysicalReport) {
                setTitle("体质报告");
            } else {
                setTitle("测量结果");
            }
            setTitleMenu(0, R.drawable.ic_weight_history);
        } else {
            setTitle("体重详情");
        }
        mViewCompareArea.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mViewAdditionArea.setVisibility(mSingleView ? View.GONE : View.VISIBLE);
        mLayoutDelete.setVisibility(mSingleView ? View.VISIBLE : View.GONE);

        // A fresh reading is not stored yet, so there is nothing to delete. It is drawn before
        // updateEvaluation and addWeight, and the spoken message reads mTextFeedback only after
        // showFatScaleData had the chance to fill it from the BMI; with no showable BMI it speaks
        // whatever text the view already holds.
        if (mFatScaleData != null) {
            mLayoutDelete.setVisibility(View.GONE);
            //新增体重记录
            showFatScaleData(mFatScaleData);
            updateEvaluation(mFatScaleData);
            addWeight(mFatScaleData);
            String msg = "您的体重为" + mFatScaleData.weight + "kg,";
            ttsSpeak(msg + mTextFeedback.getText().toString());
        } else if (mWeight != null) {
            // A record handed over in the intent is drawn into the header and then evaluated for
            // items and comparisons, with the delete area decided by ownership.
            hideDeleteBtn();
            updateData(mWeight);
            updateEvaluation(mWeight);
        } else if (!TextUtils.isEmpty(mMeasureId)) {
            // Only the id is known, so drawing is deferred until onDataResponse receives the
            // detail result.
            hideDeleteBtn();
            getWeightDetail(mMeasureId);
        } else {
            // No data source at all, so there is nothing to show.
            finish();
        }
    }

    private void hideDeleteBtn() {
        // Delete is offered only in single view, and only when the member id equals the signed-in
        // user's id or the member is flagged is_old_member; a null member id counts as not the
        // user's own.
        if ((mFamilyExtra.member_user_id != null && mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())) || mFamilyExtra.is_old_member) {
            mLayoutDelete.setVisibility(mSingleView ? View.VISIBLE : View.GONE);
        } else {
            mLayoutDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);
        startActivity(HealthMonitorActivity.getLauncherIntent(MeasureWeightV3Activity.this, mFamilyExtra, 2));
    }

    private void addWeight(FatScaleData model) {
        // Builds the record's date and time from the device clock. Calendar.MONTH is zero-based,
        // so a value of 2 becomes "-03". Days and minutes are zero-padded but hours are not, so
        // 9:05:07 gives WEIGHT_TIME "9:05" and RECORD_TIME "9:05:07".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder("" + calendar.get(Calendar.YEAR));
        if (calendar.get(Calendar.MONTH) < 9) {
            builder.append("-0" + (calendar.get(Calendar.MONTH) + 1));
        } else {
            builder.append("-" + (calendar.get(Calendar.MONTH) + 1));
        }

        if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
            builder.append("-0" + calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            builder.append("-" + calendar.get(Calendar.DAY_OF_MONTH));
        }

        StringBuilder builder1 = new StringBuilder("" + calendar.get(Calendar.HOUR_OF_DAY));
        if (calendar.get(Calendar.MINUTE) < 10) {
            builder1.append(":0" + calendar.get(Calendar.MINUTE));
        } else {
            builder1.append(":" + calendar.get(Calendar.MINUTE));
        }

        // Taken before the seconds are appended: the on-screen text uses hour and minute only,
        // while the request sends seconds too.
        String WEIGHT_TIME = builder1.toString();

        if (calendar.get(Calendar.SECOND) < 10) {
            builder1.append(":0" + calendar.get(Calendar.SECOND));
        } else {
            builder1.append(":" + calendar.get(Calendar.SECOND));
        }


        String RECORD_DATE = builder.toString(), RECORD_TIME = builder1.toString();
        // The date is shown now, but initItemContent clears it whenever it builds the detailed
        // layout afterwards, as it does on the upload response.
        if (mTextDate != null) {
            mTextDate.setText(RECORD_DATE + " " + WEIGHT_TIME);
        }
        if (model != null) {
            // The request carries every reading from the scale plus the member id; the answer
            // comes back in onDataResponse as JbAddWeightRequest.Result, holding the saved record
            // with its comparison values.
            JbAddWeightRequest requestData = new JbAddWeightRequest();
            requestData.setRecord_date(RECORD_DATE);
            requestData.setRecord_time(RECORD_TIME);
            requestData.setRecord_value(model.weight);
            requestData.setWater_percent(model.tbw);
            requestData.setFat_percent(model.fat);
            requestData.setInput_type(model.getDeviceID());
            requestData.setMember_user_id(mFamilyExtra.member_user_id);
            requestData.setBasal_metabolic(model.metabolic);
            requestData.setSubcutaneous_fat_rate(model.subcutaneousfat);
            requestData.setVisceral_service_level(model.viscerallevel);
            requestData.setSkeletal_muscle_rate(model.skeletal);
            requestData.setBone_mass(model.bonemass);
            requestData.setProteins_percent(model.proteins);
            requestData.setBody_age(model.bodyage);
            requestData.setBody_shape(model.bodyshape);
            requestData.setScore(model.score);
            addRequest(requestData, new PostDataCreator().getPostData(requestData));
        }
    }

    private void deleteWeight(String weightId) {
        // An empty or null id sends nothing; otherwise the outcome arrives in onDataResponse as
        // JbDeleteWeightRequest.Result.
        if (!TextUtils.isEmpty(weightId)) {
            JbDeleteWeightRequest deleteWeightRequest = new JbDeleteWeightRequest();
            deleteWeightRequest.setWeight_id(weightId);
            addRequest(deleteWeightRequest, new PostDataCreator().getPostData(deleteWeightRequest));
        }

    }

    private void getWeightDetail(String weightId) {
        // The id goes into a separate entity that forms the post body, while the request object
        // names the call; the loading indicator stays until JbGetWeightDetailRequest.Result
        // arrives.
        JbGetWeightDetailRequest request = new JbGetWeightDetailRequest();
        JbGetWeightDetailEntity entity = new JbGetWeightDetailEntity();
        entity.setWeight_id(weightId);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    @Override
    public void onResume() {
        // mLayoutHead exists only after a header was inflated; the theme colour is applied again
        // in case it changed while the screen was away.
        super.onResume();
        if (mLayoutHead != null) {
            mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        }
    }

    /**
     * Draws a stored record into whichever header initResultView inflated; a null record leaves
     * the header as it was.
     */
    public void updateData(Weight weight) {
        if (weight != null) {
            if (mIsNewHeader) {
                //使用新Header
                mRtvBodyScore.withNumber(weight.getScore());
                mRtvBodyScore.setDuration(700);
                mRtvBodyScore.start();
                mTvMeasureTime.setText(mWeight.getRecord_date() + " " + mWeight.getRecord_time());
                mTvBodyShape.setText(weight.getBodyshape());
                mIvBodyShape.setImageResource(getDrawableIntByBodyShapeStr(weight.getBodyshape()));
            } else {
                if (weight.getRecord_value() != null) {
                    mTextWeight.withNumber(weight.getRecord_value().floatValue());
                    mTextWeight.setDuration(700);
                    mTextWeight.start();
                } else {
                    mTextWeight.setText("- -");
                }
                // Trend arrows are cleared before each value, so an arrow from an earlier record
                // does not stay when the new one has no comparison.
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // A fat value of 0.01 or less, or none, shows "- -" instead of a percentage.
                if (weight.getFat_percent() != null && weight.getFat_percent().floatValue() > 0.01) {
                    mTextFat.setText(weight.getFat_percent().floatValue() + "%");
                    updateFatPercentState(weight);
                } else {
                    mTextFat.setText("- -");
                }

                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // BMI also needs a positive height, the same rule canShowBmi applies to fresh
                // readings; only then does the feedback line get a message and the arrow get
                // updated.
                if (weight.getBmi_value() != null && weight.getBmi_value().floatValue() > 0.01
                        && mFamilyExtra.user_height != null && mFamilyExtra.user_height.floatValue() > 0) {
                    mTextBMI.setText("" + weight.getBmi_value().floatValue());
                    updateFeedBack(weight.getBmi_value().floatValue());
                    updateBMIState(weight);
                } else {
                    mTextBMI.setText("- -");
                }
            }
        }
    }

    /**
     * Chooses the BMI trend arrow from the comparison: a magnitude under 0.0001 counts as no
     * change and clears it, a negative value such as -0.3 gives the down arrow, a positive one the
     * up arrow, both drawn on the right. A null comparison leaves the arrow that updateData
     * already cleared.
     */
    private void updateBMIState(Weight weight) {
        if (weight == null) {
            return;
        }

        if (weight.getBmi_value_compare() != null) {
            float value = weight.getBmi_value_compare().floatValue();
            if (Math.abs(value) - 0.0001 < 0) {
                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            if (value < 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
                mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    /**
     * Same arrow rule as updateBMIState, applied to the fat percentage comparison.
     */
    private void updateFatPercentState(Weight weight) {
        if (weight == null) {
            return;
        }
        if (weight.getFat_percent_compare() != null) {
            float value = weight.getFat_percent_compare().floatValue();
            if (Math.abs(value) - 0.0001 < 0) {
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            if (value < 0) {
                Drawable drawable = getResources().getDrawable(R.drawable.tizhixiajiang);
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.drawable.tiziishangsheng);
                mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // This check is outside the else-if chain below, so after finish the chain still runs, but
        // none of its views match this button.
        if (v == mBtnMeasureAgain) {
            finish();
        }

        if (v == mViewDelete) {//删除
            // Deletion is only possible in single view with a loaded record; success and failure
            // are reported from onDataResponse.
            if (mSingleView && mWeight != null) {
                deleteWeight(mWeight.getWeight_id());
                setLoadingVisible(true);
            }
        } else if (v == mTextFeedback) {
            ActivityUtils.goToActivity("健身教练", this);
        } else if (v == mIvBodyShapeExp) {
            // The body shape comes from the scale reading first, otherwise from the stored record;
            // an empty shape opens nothing.
            String bodyshape = "";
            if (mFatScaleData != null) {
                bodyshape = mFatScaleData.bodyshape;
            } else if (mWeight != null) {
                bodyshape = mWeight.getBodyshape();
            }

            if (!TextUtils.isEmpty(bodyshape)) {
                Intent intent = new Intent(this, BodyShapeExpActivity.class);
                intent.putExtra("bodyshape", bodyshape);
                startActivity(intent);
            }
        }
    }

    /**
     * A fat value above 0.001 marks a reading with body composition; zero fat is treated as weight
     * only, which selects the weight-only alert in showAlertDialog and "- -" for fat in the
     * header.
     */
    private boolean isMeasurementStandard(float mFat) {
        return mFat > 0.001;
    }

    /**
     * Updates the item with the data and counts it only if it is visible afterwards, filing it as
     * achieved or not achieved by isNormarl. Invisible items join neither list, so they are never
     * attached to a container. The caller passes the running total in and stores the returned
     * value, which is one higher for a visible item.
     */
    private int categoryAndShowCount(ItemBaseContent iContent, Object data, int result) {
        iContent.update(mFamilyExtra, data);
        if (iContent.isVisible()) {
            result++;
            if (iContent.isNormarl()) {
                mItemBaseContent.add(iContent);
            } else {
                mItemBaseContentOut.add(iContent);
            }
        }
        return result;
    }

    private void initItemContent(Object data) {
        // Containers and lists are emptied first because this runs again on the same screen, after
        // the upload response and from onNewIntent; without it every item would be added twice.
        mItemContainer.removeAllViews();
        mItemBaseContent.clear();
        mItemContainerHigher.removeAllViews();
        mItemBaseContentHigher.clear();
        mItemContainerOut.removeAllViews();
        mItemBaseContentOut.clear();

        // Advanced items bypass categoryAndShowCount and are not counted: fat-free weight is
        // always included, body age only when it is positive.
        ItemBaseContent iFatfreeContent = new ItemFatFreeWeightContent(this, mItemContainerHigher);
        mItemBaseContentHigher.add(iFatfreeContent);

        float bodyAge = 0;
        if (data instanceof Weight) {
            bodyAge = ((Weight) data).getBody_age();
        } else if (data instanceof FatScaleData) {
            bodyAge = ((FatScaleData) data).bodyage;
        }

        if (bodyAge > 0) {
            ItemBaseContent bodyAges = new ItemBodyAgeContent(this, mItemContainerHigher);
            mItemBaseContentHigher.add(bodyAges);
        }

        // Counts the visible basic items in a fixed order; their views are not attached to any
        // container yet.
        int result = 0;
        ItemBaseContent iWeight = new ItemWeightContent(this, mItemContainer);
        result = categoryAndShowCount(iWeight, data, result);//体重

        ItemBaseContent iBMI = new ItemBMIContent(this, mItemContainer);
        result = categoryAndShowCount(iBMI, data, result);//BMI

        ItemBaseContent iFat = new ItemFatContent(this, mItemContainer);
        result = categoryAndShowCount(iFat, data, result);//体脂

        ItemBaseContent IMuschel = new ItemSkeletalMuscleContent(this, mItemContainer);
        result = categoryAndShowCount(IMuschel, data, result);//肌肉

        ItemBaseContent iMoisture = new ItemMoistureContent(this, mItemContainer);
        result = categoryAndShowCount(iMoisture, data, result);//水分

        ItemBaseContent iSubCutaneous = new ItemSkinContent(this, mItemContainer);
        result = categoryAndShowCount(iSubCutaneous, data, result);//皮下脂肪

        ItemBaseContent iVisceralFat = new ItemVisceralContent(this, mItemContainer);
        result = categoryAndShowCount(iVisceralFat, data, result);//内脏

        ItemBaseContent iBoneContent = new ItemBoneContent(this, mItemContainer);
        result = categoryAndShowCount(iBoneContent, data, result);//骨量

        ItemBaseContent iProtien = new ItemProteinContent(this, mItemContainer);
        result = categoryAndShowCount(iProtien, data, result);//蛋白

        ItemBaseContent iMetobolic = new ItemMetabolicContent(this, mItemContainer);
        result = categoryAndShowCount(iMetobolic, data, result);//基础代谢

        // With exactly weight and BMI visible, result is 2 and the compact layout below is used;
        // one more visible item such as fat gives 3 and the three sections. A hidden weight item
        // also forces the sections.
        if (result > 2 || !iWeight.isVisible()) {
            mLayoutHigher.setVisibility(View.VISIBLE);
            // Each view is attached, hidden, wired to onItemClick and updated again with the same
            // data now that it sits in its container.
            for (int i = 0, size = mItemBaseContentHigher.size(); i < size; i++) {
                mItemContainerHigher.addView(mItemBaseContentHigher.get(i).getView());
                mItemBaseContentHigher.get(i).getView().setVisibility(View.GONE);
                mItemBaseContentHigher.get(i).setOnItemClickListener(this);
                mItemBaseContentHigher.get(i).update(mFamilyExtra, data);
            }

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("高级指标 ");
            spannableStringBuilder.append(String.valueOf(mItemBaseContentHigher.size()));
            // The span starts at 5, right after "高级指标 " (four characters and a space), and ends at
            // the length before " 项" is appended; SPAN_EXCLUSIVE_EXCLUSIVE keeps that later text
            // uncoloured. With two items the text is "高级指标 2", length 6, so only index 5 is
            // coloured.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#36ACFE")), 5, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append(" 项");
            mTvHigherCount.setText(spannableStringBuilder);


            mViewSperatorNormal.setVisibility(View.VISIBLE);
            // The achieved section appears only with at least one item; its label uses the same
            // span rule with offset 5.
            if (mItemBaseContent.size() > 0) {
                for (int i = 0, size = mItemBaseContent.size(); i < size; i++) {
                    mItemContainer.addView(mItemBaseContent.get(i).getView());
                    mItemBaseContent.get(i).getView().setVisibility(View.GONE);
                    mItemBaseContent.get(i).setOnItemClickListener(this);
                    mItemBaseContent.get(i).update(mFamilyExtra, data);
                }

                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("达标项目 ");
                spannableStringBuilder.append(String.valueOf(mItemBaseContent.size()));
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#60BE65")), 5, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" 项");
                mTvNormalCount.setText(spannableStringBuilder);

                mLayoutNormal.setVisibility(View.VISIBLE);
            } else {
                mLayoutNormal.setVisibility(View.GONE);
            }

            if (mItemBaseContentOut.size() > 0) {

                for (int i = 0, size = mItemBaseContentOut.size(); i < size; i++) {
                    mItemContainerOut.addView(mItemBaseContentOut.get(i).getView());
                    mItemBaseContentOut.get(i).getView().setVisibility(View.GONE);
                    mItemBaseContentOut.get(i).setOnItemClickListener(this);
                    mItemBaseContentOut.get(i).update(mFamilyExtra, data);
                }

                spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append("未达标项目 ");
                spannableStringBuilder.append(String.valueOf(mItemBaseContentOut.size()));
                // Offset 6 because "未达标项目 " is five characters plus a space, so only the count is
                // coloured.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7775")), 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(" 项");
                mTvOutCount.setText(spannableStringBuilder);


                mLayoutOut.setVisibility(View.VISIBLE);
            } else {
                mLayoutOut.setVisibility(View.GONE);
            }

            // Both date views are emptied in the detailed layout, overriding the date that
            // addWeight wrote.
            mTvDateOut.setText("");
            mTextDate.setText("");
        } else {
            // Compact layout: only weight and BMI go into the achieved container under a fixed
            // label, and the sorted lists are reset so onItemClick sees just these two.
            mLayoutHigher.setVisibility(View.GONE);
            mLayoutOut.setVisibility(View.GONE);
            mLayoutNormal.setVisibility(View.VISIBLE);
            mViewSperatorNormal.setVisibility(View.GONE);
            mTvNormalCount.setText("身体成分");

            mItemBaseContentHigher.clear();
            mItemBaseContentOut.clear();
            mItemBaseContent.clear();

            mItemBaseContent.add(iWeight);
            mItemBaseContent.add(iBMI);

            for (int i = 0, size = mItemBaseContent.size(); i < size; i++) {
                mItemContainer.addView(mItemBaseContent.get(i).getView());
                mItemBaseContent.get(i).getView().setVisibility(View.GONE);
                mItemBaseContent.get(i).setOnItemClickListener(this);
                mItemBaseContent.get(i).update(mFamilyExtra, data);
            }

            // BMI needs a height, so its row stays hidden without a positive height.
            if (mFamilyExtra.user_height == null || mFamilyExtra.user_height.floatValue() <= 0) {
                iBMI.getView().setVisibility(View.GONE);
            }

        }
    }

    private int incressInterver() {
        // Returns the stored counter and writes (index % 7) + 1. Starting from 0 the calls return
        // 0, 1 through 7, and then, since 7 % 7 + 1 is 1, 1 through 7 again. showIntervalDialog
        // acts when index % 7 is 0, so on the first call and every seventh one after. The counter
        // moves on every call, even when no dialog appears.
        int index = PreferenceUtils.getInt(this, "weight_measure_interval", 0);
        PreferenceUtils.putInt(this, "weight_measure_interval", ((index % 7) + 1));
        return index;
    }

    private void showAlertDialog(Weight aData) {
        // Gets the record returned by the upload and acts only for a fresh scale reading; a
        // missing weight comparison counts as 0.
        if (aData == null) {
            return;
        }
        float value = 0;
        if (aData.getRecord_value_compare() != null) {
            value = aData.getRecord_value_compare().floatValue();
        }
        if (mFatScaleData != null) {
            int index = incressInterver();
            // With fat, a showable BMI leads to the interval dialog; otherwise a weight change
            // above 3 in either direction, such as -3.5, brings up the warning outside single
            // view. Without fat the weight-only alert appears regardless of the change.
            if (isMeasurementStandard(mFatScaleData.fat)) {
                if (canShowBmi(mFatScaleData.bmi)) {
                    showIntervalDialog(index, mFatScaleData.bmi);
                } else if (Math.abs(value) > 3 && !mSingleView) {
                    showBigDifferenceWeight();
                }
            } else {
                showOnlyWeightAlertDialog();
            }
        }
    }

    private boolean isStandard(float mBmi) {
        // Lower bound inclusive, upper bound exclusive: 18.5 counts as standard, 24.0 does not.
        return mBmi >= 18.5 && mBmi < 24;
    }

    private void showIntervalDialog(int index, float mBmi) {
        // The dialog and its listeners are built once; message and image are chosen on each call,
        // so a reused dialog matches the current BMI. An index of 7 shows it, an index of 3 does
        // nothing.
        if ((index % 7) == 0) {
            int msgResId = R.string.weight_measure_interval_standard;
            int resourcedId = R.drawable.dabiao_03;
            if (!isStandard(mBmi)) {
                msgResId = R.string.weight_measure_interval_no_standard;
                resourcedId = R.drawable.budabiao;
            }
            if (mIntervalDialog == null) {
                mIntervalDialog = new MeasureWeightIntervalDialog(this);
                mIntervalDialog.setClickCancelListener(new YiBaoAutoSizeDialog.ClickCancelListener() {
                    @Override
                    public void onActionCancel() {
                        ActivityUtils.goToActivity("健身教练", MeasureWeightV3Activity.this);
                    }
                });
                mIntervalDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {

                    @Override
                    public void onActionOK() {
                        ActivityUtils.gotoFitnessCoach(MeasureWeightV3Activity.this, ActivityUtils.FITNESS_COACHP_LIST_URl);
                    }
                });

                mIntervalDialog.setCloseDialogListener(new CloseDialogListener() {
                    @Override
                    public void closeDialog() {

                    }
                });
            }

            // Skipped while the weight-only alert is up, so the two prompts do not stack;
            // showBigDifferenceWeight instead dismisses the others.
            if (mAlertDialog != null && mAlertDialog.isShowing()) {
                return;
            }
            mIntervalDialog.show();
            mIntervalDialog.setMessage(msgResId);
            mIntervalDialog.setCenterImage(resourcedId);
        }
    }

    private void showBigDifferenceWeight() {
        // Cancel deletes the record just saved, whose id came from the upload response through
        // updateEvaluation, and leaves the screen; OK keeps it. Other dialogs are dismissed first
        // so only this warning is visible.
        if (mErrorDialog == null) {
            mErrorDialog = new MeasureWeightErrorDialog(this);
            mErrorDialog.setClickCancelListener(new YiBaoAutoSizeDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    deleteWeight(mNewWightId);
                    finish();
                }
            });
            mErrorDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {

                @Override
                public void onActionOK() {
                }
            });
        }

        if (mIntervalDialog != null && mIntervalDialog.isShowing()) {
            mIntervalDialog.dismiss();
        }

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }

        mErrorDialog.show();
    }

    private void showOnlyWeightAlertDialog() {
        // Cancel deletes the new record and closes the screen. OK drops the reference, so the next
        // call builds a fresh dialog and showIntervalDialog no longer sees one showing.
        if (mAlertDialog == null) {
            mAlertDialog = new MeasureWeightAlertDialog(this);
            mAlertDialog.setClickCancelListener(new YiBaoAutoSizeDialog.ClickCancelListener() {
                @Override
                public void onActionCancel() {
                    deleteWeight(mNewWightId);
                    finish();
                }
            });
            mAlertDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    mAlertDialog = null;
                }
            });
        }
        mAlertDialog.show();
    }

    @Override
    public void onDestroy() {
        // Disposing stops the medal callback from opening a dialog on a destroyed activity; only
        // the latest subscription is held.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void updateFeedBack(float bmi) {
        // BMI bands are below 18.5, 18.5 to under 24, 24 to under 28, and 28 or more, each with
        // five messages. nextInt(100) % 5 gives an index from 0 to 4, so a BMI of 25.0 shows one
        // of the third band's messages.
        if (bmi < 18.5) {
            int[] msgs = new int[]{R.string.weight_msg_01, R.string.weight_msg_02, R.string.weight_msg_03, R.string.weight_msg_04, R.string.weight_msg_05};
            int index = new Random().nextInt(100) % 5;
            mTextFeedback.setText(msgs[index]);
        } else if (bmi < 24) {
            int[] msgs = new int[]{R.string.weight_msg_11, R.string.weight_msg_12, R.string.weight_msg_13, R.string.weight_msg_14, R.string.weight_msg_15};
            int index = new Random().nextInt(100) % 5;
            mTextFeedback.setText(msgs[index]);
        } else if (bmi < 28) {
            int[] msgs = new int[]{R.string.weight_msg_21, R.string.weight_msg_22, R.string.weight_msg_23, R.string.weight_msg_24, R.string.weight_msg_25};
            int index = new Random().nextInt(100) % 5;
            mTextFeedback.setText(msgs[index]);
        } else {
            int[] msgs = new int[]{R.string.weight_msg_31, R.string.weight_msg_32, R.string.weight_msg_33, R.string.weight_msg_34, R.string.weight_msg_35};
            int index = new Random().nextInt(100) % 5;
            mTextFeedback.setText(msgs[index]);
        }
    }


    @Override
    public void onDataResponse(BaseHttpResult httpResult) {//得到体重数据。更新体重测量结果
        // Dispatches on the result type. A successful upload triggers a new evaluation with the
        // saved record so comparisons appear, then the dialog logic, then a toast when task points
        // are positive.
        if (httpResult != null) {
            if (httpResult instanceof JbAddWeightRequest.Result) {
                JbAddWeightRequest.Result addResult = (JbAddWeightRequest.Result) httpResult;
                if (addResult.ret_code == 0) {
                    updateEvaluation(addResult.mWeight);
                    showAlertDialog(addResult.mWeight);//显示测量间隔，过高过低信息

                    if (addResult.mWeight != null && addResult.mWeight.getTask_score() != null && addResult.mWeight.getTask_score().intValue() > 0) {
                        ModuleZhebAppInit.showToastCenter("恭喜,收获" + addResult.mWeight.getTask_score() + "积分～");
                    }
                }

                // The medal fetch runs after every upload response, successful or not, and its
                // errors are ignored; a dialog appears only for a successful result with at least
                // one medal, and its data is set after show.
                mDisposable = RetrofitManager.getInstance()
                        .getApiService().fetchNewMedals()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<BaseResult<MedalPrices>>() {
                            @Override
                            public void accept(BaseResult<MedalPrices> medalPricesBaseResult) {
                                if (medalPricesBaseResult.isSuccess() && medalPricesBaseResult.getData() != null
                                        && medalPricesBaseResult.getData().getMedals().size() > 0) {
                                    GotMedalDialog dialog = new GotMedalDialog(MeasureWeightV3Activity.this);
                                    dialog.show();
                                    dialog.setMedalPrices(medalPricesBaseResult.getData());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {

                            }
                        });

            } else if (httpResult instanceof JbGetWeightDetailRequest.Result) {
                // Loading is hidden whatever ret_code says. A found record chooses the header only
                // now that its score is known, then fills it.
                setLoadingVisible(false);
                JbGetWeightDetailRequest.Result getWeightDetail = (JbGetWeightDetailRequest.Result) httpResult;
                if (getWeightDetail.ret_code == 0) {
                    if (getWeightDetail.mWeight != null && getWeightDetail.mWeight.getWeight_id() != null) {//查询到记录
                        mWeight = getWeightDetail.mWeight;
                        initResultView(false);
                        updateData(getWeightDetail.mWeight);
                        updateEvaluation(getWeightDetail.mWeight);
                        mWeight = getWeightDetail.mWeight;
                    } else {
                        // A successful answer without a record id means the record is gone, so
                        // only a toast appears.
                        Toaster.show("详细记录已被删除");
                    }
                }
            } else if (httpResult instanceof JbDeleteWeightRequest.Result) {
                // Deletions started from the warning dialogs have already finished the screen, so
                // only single view reports; success returns RESULT_OK to the caller.
                JbDeleteWeightRequest.Result result = (JbDeleteWeightRequest.Result) httpResult;
                setLoadingVisible(false);
                if (result.ret_code == 0) {
                    if (mSingleView) {
                        setResult(RESULT_OK);
                        Toaster.show("删除成功");
                        finish();
                    }
                } else {
                    if (mSingleView) {
                        Toaster.show("删除失败");
                    }
                }
            }
        }
    }

    public void updateEvaluation(Object model) {
        // Rebuilds the items for either data type, but fills the comparison texts only for a
        // Weight, since a scale reading has no comparisons. Any exception is caught and printed,
        // leaving the views updated only as far as they got.
        try {
            initItemContent(model);

            if (model != null && model instanceof Weight) {//体重变化
                mWeight = (Weight) model;
                // Kept so the warning dialogs can delete this record later.
                mNewWightId = mWeight.getWeight_id();
                if (mWeight.getRecord_value_compare() != null) {
                    float weightCompre = mWeight.getRecord_value_compare().floatValue();
                    // A magnitude below 0.001 reads as no change in light grey; a rise gets an up
                    // arrow and one colour, a fall a down arrow and another, and the amount is
                    // shown as an absolute value, so -1.2 becomes "1.2 kg".
                    if (Math.abs(weightCompre) - 0.001 < 0) {
                        mTextWeightCompare.setText("无变化");
                        mTextWeightCompare.setTextColor(Color.LTGRAY);
                    } else {
                        if (weightCompre > 0) {//体重上升
                            String sValue = Math.abs(weightCompre) + " kg";
                            mTextWeightCompare.setText(sValue);
                            mTextWeightCompare.setTextColor(Color.parseColor("#EE5649"));
                            mTextWeightCompare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.weight_value_up), null, null, null);
                        } else {//体重下降
                            String sValue = Math.abs(weightCompre) + " kg";
                            mTextWeightCompare.setText(sValue);
                            mTextWeightCompare.setTextColor(Color.parseColor("#0099FF"));
                            mTextWeightCompare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.weight_value_down), null, null, null);
                        }
                    }
                } else {
                    // A missing comparison also reads as no change, but in the colour used for a
                    // decrease rather than grey.
                    mTextWeightCompare.setText("无变化");
                    mTextWeightCompare.setTextColor(Color.parseColor("#0099FF"));
                }

                // The fat comparison is shown only when the fat percentage is positive and a
                // comparison exists, with the same threshold and sign rules, using "%".
                if (mWeight.getFat_percent().floatValue() > 0 && mWeight.getFat_percent_compare() != null) {//体脂变化
                    float fatPercentCompre = mWeight.getFat_percent_compare().floatValue();
                    if (Math.abs(fatPercentCompre) - 0.001 < 0) {
                        mTvCompareFatpercenter.setText("无变化");
                        mTvCompareFatpercenter.setTextColor(Color.LTGRAY);
                    } else {
                        if (fatPercentCompre > 0) {//体脂上升
                            String sValue = Math.abs(fatPercentCompre) + " %";
                            mTvCompareFatpercenter.setText(sValue);
                            mTvCompareFatpercenter.setTextColor(Color.parseColor("#EE5649"));
                            mTvCompareFatpercenter.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.weight_value_up), null, null, null);
                        } else {//体脂下降
                            String sValue = Math.abs(fatPercentCompre) + " %";
                            mTvCompareFatpercenter.setText(sValue);
                            mTvCompareFatpercenter.setTextColor(Color.parseColor("#0099FF"));
                            mTvCompareFatpercenter.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.weight_value_down), null, null, null);
                        }
                    }
                } else {
                    mTvCompareFatpercenter.setText("- -");
                    mTvCompareFatpercenter.setTextColor(Color.parseColor("#0099FF"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FamilyExtra aFamily = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
        FatScaleData aFatScaleData = (FatScaleData) intent.getSerializableExtra(EXTRA_DATA);

        // This checks the incoming extras, so only a complete new reading replaces the current one.
        if (aFamily == null || aFatScaleData == null) {
            finish();
            return;
        }

        // A complete new reading runs the same three steps as initState, but without speech and
        // without rebuilding the header, so the variant chosen first stays in place and
        // mSingleView is unchanged.
        mFamilyExtra = aFamily;
        mFatScaleData = aFatScaleData;
        showFatScaleData(mFatScaleData);
        updateEvaluation(mFatScaleData);
        addWeight(mFatScaleData);
    }

    public void showFatScaleData(FatScaleData model) {
        // Stores the reading and sets the "first_get_weight" preference. Before the upload
        // response mWeight may still be null, so the measure time is filled only when a record is
        // present.
        if (model == null) {
            return;
        }
        mFatScaleData = model;
        PreferenceUtils.putBoolean(this, "first_get_weight", true);

        if (mIsNewHeader) {
            mRtvBodyScore.withNumber(mFatScaleData.score);
            mRtvBodyScore.setDuration(700);
            mRtvBodyScore.start();
            if (mWeight != null) {
                mTvMeasureTime.setText(mWeight.getRecord_date() + " " + mWeight.getRecord_time());
            }
            mTvBodyShape.setText(mFatScaleData.bodyshape);
            mIvBodyShape.setImageResource(getDrawableIntByBodyShapeStr(mFatScaleData.bodyshape));
        } else {
            mTextFat.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextBMI.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTextWeight.withNumber(mFatScaleData.weight);
            mTextWeight.setDuration(700);
            mTextWeight.start();

            // Fat and BMI follow the same thresholds as isMeasurementStandard and canShowBmi, and
            // the feedback line is set only when BMI is shown.
            if (isMeasurementStandard(mFatScaleData.fat)) {
                mTextFat.setText(mFatScaleData.fat + "%");
            } else {
                mTextFat.setText("- -");
            }
            if (canShowBmi(mFatScaleData.bmi)) {
                mTextBMI.setText("" + mFatScaleData.bmi);
                updateFeedBack(mFatScaleData.bmi);
            } else {
                mTextBMI.setText("- -");
            }
        }
    }

    private boolean canShowBmi(float mBmi) {
        // Needs a BMI above 0.01 and a positive height, so a BMI of 22.5 with no height returns
        // false.
        return mBmi > 0.01
                && mFamilyExtra.user_height != null && mFamilyExtra.user_height.floatValue() > 0;
    }

    @Override
    public void onItemClick(ItemBaseContent iContent) {
        for (int i = 0, size = mItemBaseContent.size(); i < size; i++) {
            if (iContent == mItemBaseContent.get(i)) {
                if (mItemBaseContent.get(i).isExpandOpened()) {
                    mItemBaseContent.get(i).closeExpand();
                } else {
                    mItemBaseContent.get(i).openExpand();
                }
            } else {
                mItemBaseContent.get(i).closeExpand();
            }
        }

        for (int i = 0, size = mItemBaseContentHigher.size(); i < size; i++) {
            if (iContent == mItemBaseContentHigher.get(i)) {
                if (mItemBaseContentHigher.get(i).isExpandOpened()) {
                    mItemBaseContentHigher.get(i).closeExpand();
                } else {
                    mItemBaseContentHigher.get(i).openExpand();
                }
            } else {
                mItemBaseContentHigher.get(i).closeExpand();
            }
        }

        for (int i = 0, size = mItemBaseContentOut.size(); i < size; i++) {
            if (iContent == mItemBaseContentOut.get(i)) {
                if (mItemBaseContentOut.get(i).isExpandOpened()) {
                    mItemBaseContentOut.get(i).closeExpand();
                } else {
                    mItemBaseContentOut.get(i).openExpand();
                }
            } else {
                mItemBaseContentOut.get(i).closeExpand();
            }
        }
    }

    private void initResultView(boolean needFindView) {
        // The score decides the header, and a scale reading takes precedence over a record; with
        // neither, the old header is used. A ViewStub can be inflated only once, so this must run
        // once per screen: initUI calls it when there is no measure id, the detail response
        // otherwise.
        if (mFatScaleData != null) {
            mIsNewHeader = mFatScaleData.score > 0;
        } else if (mWeight != null) {
            mIsNewHeader = mWeight.getScore() > 0;
        }

        if (mIsNewHeader) {
            //新header
            mLayoutHeadNew = findViewById(R.id.layout_head_new);
            RelativeLayout relativeLayout = (RelativeLayout) mLayoutHeadNew.inflate();
            mTvMeasureTime = findViewById(R.id.tv_measure_time);
            mRtvBodyScore = findViewById(R.id.rtv_body_score);
            mIvBodyShape = findViewById(R.id.iv_body_shape);
            mTvBodyShape = findViewById(R.id.tv_body_shape);
            mIvBodyShapeExp = findViewById(R.id.iv_body_shape_exp);
            mIvBodyShapeExp.setOnClickListener(this);
        } else {
            //老header
            mLayoutHeadOld = findViewById(R.id.layout_head_old);
            RelativeLayout relativeLayout = (RelativeLayout) mLayoutHeadOld.inflate();
            mTextWeight = findViewById(R.id.text_weight);
            mTextFat = findViewById(R.id.text_fat);
            mTextBMI = findViewById(R.id.text_bmi);
            // The comparison text shows "--" until updateEvaluation fills it; mTextWeightCompare
            // was found in initUI before this runs.
            mTextWeightCompare.setText("--");
        }
        // Found after inflation whatever the variant; mTextFeedback is the line updateFeedBack
        // fills, initState speaks and onClick opens the coach from.
        mLayoutHead = findViewById(R.id.layout_head);
        mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextFeedback = findViewById(R.id.text_feedback);
        mTextFeedback.setOnClickListener(this);
    }

    /**
     * Maps body-shape labels to header images; an unlisted label returns 0, which is no resource
     * id, and a null label throws NullPointerException from the string switch.
     */
    private int getDrawableIntByBodyShapeStr(String bodyShape) {
        switch (bodyShape) {
            case "标准型":
                return R.drawable.body_standard;
            case "偏瘦型":
                return R.drawable.body_little_thin;
            case "偏胖型":
                return R.drawable.body_little_fat;
            case "标准肌肉型":
                return R.drawable.body_standard_muscle;
            case "肥胖型":
                return R.drawable.body_fat;
            case "隐形肥胖型":
                return R.drawable.body_hide_fat;
            case "运动不足型":
                return R.drawable.body_lack_sport;
            case "非常肌肉型":
                return R.drawable.body_very_muscle;
            case "偏瘦肌肉型":
                return R.drawable.body_little_thin_muscle;
            default:
                return 0;
        }
    }
}
