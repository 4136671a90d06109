/*
 * Shows the photo-claim entry screen for one card passed in the intent, with buttons to start a
 * claim, open problem cases, view progress and, for some cards, contact support. It reads the card
 * and per-card config to decide which entries are visible, refreshes the problem-case red dot on
 * every resume through addRequest and onDataResponse, and for isGuoTaiJunAn builds fetches an
 * upload state that can block the claim with a time-out dialog. Starting a claim runs through
 * handlerGuoTaiJunAnState, then photoClaim, which checks the bank account fields before opening
 * the claim hint page, either directly or after a confirm dialog.
 */
package com.norvidor.zheb.activity.ecard;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodor.lib.ui.dialog.AlertDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.ecard.request.EbGetUserErrorCaseCardListRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.CheckAccountBankDialog;
import com.norvidor.zheb.activity.ecard.dialog.ConfimrClaimsOutTimeDialog;
import com.norvidor.zheb.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.UploadStateEntity;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import per.goweii.layer.core.Layer;

/**
 * 首页 拍照理赔入口页面<br/>
 * 申请理赔前需要确认账号银行信息
 */
public class HomePhotographClaimsActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Intent key under which callers put the serialized MCard; initState reads it back.
     */
    public static final String EXTRA_MCARD = "extra_mcard";

    private View mViewPhotoClaims;
    private View mViewProblemRecord;
    private View mViewClaimsProgress;
    private TextView mTextClaimsBalance;
    private View mViewHint;

    private MCard mCard;
    private ImageView mIvProblemRecordRed;

    //上传状态
    private UploadStateEntity mGetTpaUploadStateResponse;
    private View mLayoutTips;
    private TextView mTvTips;
    private Button mBtnContactUs;

    @Override
    public void initManager() {
        //仅特定卡显示联系我们
        mBtnContactUs.setVisibility(EcardListHelper.isJianSheNingbo(mCard) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initState() {
        // Loads mCard from the intent and uses it for the title in one step; every later check in
        // this class reads this field.
        final String title = CustomerConfig.getPZLPText(mCard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD));
        setTitle(title);
        setTitleBarVisible(true);
        setTitleColor(Color.BLACK);
        setBackResource(R.drawable.common_back_black);
        mViewHint.setVisibility(View.GONE);
        setTitleMenu(0, R.drawable.help);
        mTextClaimsBalance.setText("您的拍照理赔服务支持申请金额" + 500 + "元以下的\n小额理赔，请确认本次申请发票总金额。");

        // The progress entry always gets a click listener in initUI, so hiding the view here is
        // the only thing that disables it.
        if (!EcardListHelper.isAllowPhotoClaim(mCard) ||
                CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.PZ_LP_CX.getPinyin())) {
            mViewClaimsProgress.setVisibility(View.GONE);
        }
        // The upload and problem-record entries only get click listeners when visible, so a hidden
        // entry can never fire onClick.
        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.PZ_LP_SC.getPinyin())) {
            mViewPhotoClaims.setVisibility(View.GONE);
        } else {
            mViewPhotoClaims.setVisibility(View.VISIBLE);
            mViewPhotoClaims.setOnClickListener(this);
        }

        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.PZ_LP_WTJ.getPinyin())) {
            mViewProblemRecord.setVisibility(View.GONE);
        } else {
            mViewProblemRecord.setVisibility(View.VISIBLE);
            mViewProblemRecord.setOnClickListener(this);
        }
        // Prefetches the upload state with isClick false, so the reminder tip can show before any
        // tap without starting a claim.
        if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
            getTpaUploadSate(false);
        }
    }

    @Override
    public void initUI() {
        mViewPhotoClaims = findViewById(R.id.home_photograph_uploading);
        mViewProblemRecord = findViewById(R.id.home_problem_record);
        mViewClaimsProgress = findViewById(R.id.home_claims_progress);
        mTextClaimsBalance = (TextView) findViewById(R.id.claims_balances);
        mViewHint = findViewById(R.id.hint_view);
        mIvProblemRecordRed = (ImageView) findViewById(R.id.iv_error_case_red);

        mLayoutTips = findViewById(R.id.layout_tips);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mBtnContactUs = (Button) findViewById(R.id.btn_contact_us);

        mViewClaimsProgress.setOnClickListener(this);
        mBtnContactUs.setOnClickListener(this);


    }

    @Override
    public int tintColor() {
        return Color.WHITE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //适配6.0状态栏
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout must be set here because initUI looks up these view ids in it, and both
        // layouts need to contain them.
        if (EcardListHelper.getInstance().isDingHe()) {
            setContentView(R.layout.home_photograph_claims_dinghe);
        } else {
            setContentView(R.layout.home_photograph_claims);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewPhotoClaims) {
            if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
                // If the prefetch has not finished or did not succeed, fetch again with isClick
                // true so the claim goes on once the state arrives.
                if (mGetTpaUploadStateResponse == null) {
                    getTpaUploadSate(true);
                } else {
                    handlerGuoTaiJunAnState();
                }
            } else {
                photoClaim();
            }
        } else if (v == mViewProblemRecord) {
            // A tap on the problem record is ignored when the card does not allow photo claims,
            // even though the entry is visible.
            if (EcardListHelper.isAllowPhotoClaim(mCard)) {
                startActivity(ProblemCaseListActivity.getLaunch(this, mCard));

            }
        } else if (v == mViewClaimsProgress) {
            // 跳转到理赔进度页面
            ActivityUtils.gotoClaimsProgress(this, mCard);
        } else if (v == mBtnContactUs) {
            ActivityUtils.goToWebpage(this, "https://m.claims-portal.example/views/photoClaim/nbrb-tel.jsp");
        }
    }

    @Override
    public void onMenuClick(int position) {
        super.onMenuClick(position);
        if (position == 0) {
            ActivityUtils.gotoClaimInstructions(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks again on every resume, so the red dot updates after the user returns from the
        // problem-case list.
        getUserErrorCaseCardList();
    }

    private void getUserErrorCaseCardList() {
        EbGetUserErrorCaseCardListRequest request = new EbGetUserErrorCaseCardListRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity, request.isNeedSign()));
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        // Other responses also come to this callback, so anything that is not the error-case list
        // result is ignored.
        if (result == null || !(result instanceof EbGetUserErrorCaseCardListRequest.Result)) {
            return;
        }
        EbGetUserErrorCaseCardListRequest.Result response = (EbGetUserErrorCaseCardListRequest.Result) result;

        switch (response.ret_code) {
            case 0:
                // With no card or no list, the dot is hidden, since nothing can match.
                if (mCard == null || response.getCardIds() == null) {
                    mIvProblemRecordRed.setVisibility(View.GONE);
                    return;
                }
                int i;
                List<EbGetUserErrorCaseCardListRequest.CardInfo> cardInfos = response.getCardIds();
                // i keeps its value after the loop: a match at index 1 of 3 breaks with i = 1 and
                // the dot stays visible; no match leaves i = 3, which the check below catches and
                // uses to hide the dot.
                for (i = 0; i < cardInfos.size(); i++) {
                    if (mCard.getMcId() != null && mCard.getMcId().equals(cardInfos.get(i).getCardId())) {
                        mIvProblemRecordRed.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                if (i >= cardInfos.size()) {
                    mIvProblemRecordRed.setVisibility(View.GONE);
                }
                break;
            default:
                mIvProblemRecordRed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 申请理赔前需要确认账号银行信息
     */
    private void photoClaim() {
        // Does nothing when the card does not allow photo claims, so a tap then gives no feedback.
        if (EcardListHelper.isAllowPhotoClaim(mCard)) {
            // For isHuaxiaBank cards, bank check state 1 plus non-empty bank, account number and
            // account name are all required; otherwise the user is sent to the bank-card update
            // dialog.
            if (EcardListHelper.isHuaxiaBank(mCard)) {
                if (mCard.getBankCheckState() == 1) {
                    if (TextUtils.isEmpty(mCard.getOpeningBank())
                            || TextUtils.isEmpty(mCard.getAccountNum())
                            || TextUtils.isEmpty(mCard.getAccountName())) {
                        showHuxiaErrorBankDialog();
                        return;
                    }
                } else {
                    showHuxiaErrorBankDialog();
                    return;
                }
            }
            //身份证信息来自服务端时，需要确认理赔账号、开户行等信息是否完整
            if (EcardListHelper.isIDcardInfoFromServer(mCard)) {

                if (TextUtils.isEmpty(mCard.getOpeningBank())
                        || TextUtils.isEmpty(mCard.getAccountNum())
                        || TextUtils.isEmpty(mCard.getAccountName())) {
                    AlertDialog dialog = new AlertDialog(this);
                    dialog.setConfirmTitle("确定");
                    dialog.showDescription(true);
                    dialog.setTitle("温馨提醒");
                    dialog.setDescription("您没有留存有效理赔账号信息，请联系单位保险经办人员更新有效账号");
                    dialog.show();
                } else {
                    showCheckAccountBankDialog();
                }
            } else {
                startActivity(PhotoClaimHintWebActivity.getIntent(this, mCard.getMcNO()));
            }


        }
    }

    private void showCheckAccountBankDialog() {
        CheckAccountBankDialog dialog = new CheckAccountBankDialog(this);
        // Confirming the account opens the same claim hint page as the direct path in photoClaim.
        dialog.setClickOkListener(() -> {
            startActivity(PhotoClaimHintWebActivity.getIntent(HomePhotographClaimsActivity.this, mCard.getMcNO()));
        });

        dialog.setClickCancelListener(() -> {
            // Rejecting the account lets isHuaxiaBank cards edit it on the update page; other
            // cards are only told to contact their insurance handler.
            if (EcardListHelper.isHuaxiaBank(mCard)) {
                ActivityUtils.goToWebpage(HomePhotographClaimsActivity.this, ActivityUtils.BANK_CARD_UPDATE_URL);
            } else {
                AlertDialog dialog2 = new AlertDialog(HomePhotographClaimsActivity.this);
                dialog2.setConfirmTitle("确定");
                dialog2.showDescription(true);
                dialog2.setTitle("温馨提醒");
                dialog2.setDescription("请联系单位保险经办人更新账号");
                dialog2.show();
            }

        });
        dialog.show();
        // The card is passed to the dialog right after show().
        dialog.update(mCard);
    }


    /**
     * 银行卡信息缺失或未通过审核，提示跳转修改银行卡信息
     */
    private void showHuxiaErrorBankDialog() {
        // Cancel only closes the dialog; confirm closes it and opens the bank-card update page.
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCancelTitle("取消");
        dialog.setConfirmTitle("查看");
        dialog.setTitle("您的银行卡信息缺失或未通过审核，不能进行拍照理赔");
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@androidx.annotation.NonNull Layer dialog) {
                dialog.dismiss();
            }

            @Override
            public void onClickYes(@androidx.annotation.NonNull Layer dialog) {
                dialog.dismiss();
                ActivityUtils.goToWebpage(HomePhotographClaimsActivity.this, ActivityUtils.BANK_CARD_UPDATE_URL);
            }
        });
        dialog.show();
    }

    /**
     * isClick says whether a tap on the upload entry is waiting for this result, so the claim flow
     * continues once it arrives.
     */
    private void getTpaUploadSate(final boolean isClick) {
        if (mCard == null) {
            return;
        }

        // The request is keyed by the current calendar year and the card id.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // views can be changed there.
        RetrofitManager.getInstance().getApiService()
                .getUploadState(year, mCard.getMcId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<UploadStateEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<UploadStateEntity> uploadStateEntityBaseResult) {
                        // A result that is not successful leaves the cached state null, so the
                        // next tap asks again.
                        if (uploadStateEntityBaseResult.isSuccess()) {
                            mGetTpaUploadStateResponse = uploadStateEntityBaseResult.getData();
                            // The tip layout is only ever shown, never hidden, so a tip from an
                            // earlier fetch stays if a later one has no hint.
                            if (!TextUtils.isEmpty(mGetTpaUploadStateResponse.getReminderHint())) {
                                mLayoutTips.setVisibility(View.VISIBLE);
                                mTvTips.setText(mGetTpaUploadStateResponse.getReminderHint());
                            }
                            if (isClick) {
                                handlerGuoTaiJunAnState();
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed fetch shows the error message, and a pending tap is dropped.
                        Toaster.show(e.getMessage());
                    }
                });
    }

    private void handlerGuoTaiJunAnState() {
        // Blocks the claim only when a begin date is set and the remaining minutes are null, 0 or
        // -2; for example, remaining minutes of 15 go on to photoClaim, and so does an empty begin
        // date.
        if (mGetTpaUploadStateResponse != null &&
                !TextUtils.isEmpty(mGetTpaUploadStateResponse.getBeginDate()) &&
                (mGetTpaUploadStateResponse.getRemainingMinutes() == null || mGetTpaUploadStateResponse.getRemainingMinutes() == 0 ||
                mGetTpaUploadStateResponse.getRemainingMinutes() == -2)) {
            showClaimOutTime(mGetTpaUploadStateResponse.getAlarmHint());
        } else {
            photoClaim();
        }
    }

    private void showClaimOutTime(String remindText) {
        ConfimrClaimsOutTimeDialog dialog = new ConfimrClaimsOutTimeDialog(this);
        // The response can arrive after the activity has started to finish, and showing a dialog
        // then is skipped.
        if (!isFinishing()) {
            dialog.show();
            dialog.setRemindText(remindText);
        }
    }
}
