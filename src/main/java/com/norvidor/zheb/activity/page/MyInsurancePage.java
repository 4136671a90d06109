/*
 * Renders the insurance tab for the currently selected e-card and keeps it in step with card and
 * configuration changes. initUI binds the views, initManager builds the ad containers and the two
 * grid adapters, and initState loads the default card, paints it through updateMcardUI, fetches
 * main-card data and registers one observer on two observables so later notifications repaint the
 * page. updateMcardUI is the core. It switches between a no-card layout and a card layout, then
 * picks logos, the claim entry, balance values and their labels from card checks and customer
 * configuration. handleRecommendList and onClick read the card and mode flags that the last
 * updateMcardUI run left behind. Clicks open card switching, policy pages, the bind-card dialog or
 * photo claim, and onDataResonse handles the bind-card result.
 */
package com.norvidor.zheb.activity.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lib.ui.dialog.AlertDialog;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.data.entity.HideAttribute;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.JsonUtil;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.CategoryBalance;
import com.norvidor.protocal.model.Customer;
import com.norvidor.protocal.model.FindMainCardResponse;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Polices;
import com.norvidor.protocal.user.request.JbuBindEbCardRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.dialog.BindEbCardDialog;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.activity.dialog.InsuranceGuideOneDialog;
import com.norvidor.zheb.activity.dialog.InsuranceGuideTwoDialog;
import com.norvidor.zheb.activity.ecard.EcardSwitchActivity;
import com.norvidor.zheb.activity.home.content.CommonAdvertisementContent;
import com.norvidor.zheb.activity.page.adapter.BalanceAdapter;
import com.norvidor.zheb.activity.page.adapter.InsuranceEnterAdapter;
import com.norvidor.zheb.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.DividerGridItemDecoration;
import com.norvidor.zheb.view.RoundCornerButton;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import per.goweii.layer.core.Layer;

/**
 * The page is its own click and long-click listener, so onClick and onLongClick branch by
 * comparing the incoming view with the bound fields.
 */
public class MyInsurancePage extends TabPageView implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Preference keys for the two one-shot guide dialogs. Both are read with a default of true, so
     * a missing key means the guide has not been shown yet.
     */
    private static final String PREF_SHOW_GUIDE_ONE = "insurance_guide_one";
    private static final String PREF_SHOW_GUIDE_TWO = "insurance_guide_two";
    private CommonAdvertisementContent mAdvertisementLarge;

    private CommonAdvertisementContent mAdvertisementSmall;
    private AlertDialog mAuthDialog;
    private BalanceAdapter mBalanceAdapter;
    private BindEbCardDialog mBindEbCardDialog;
    private Button mBtnExchange;
    private RoundCornerButton mBtnPzlp;
    /**
     * The card currently painted. It is null when the helper has no default card, and it is
     * reloaded from EcardListHelper in initState and on observer code 4.
     */
    private MCard card;
    /**
     * True between show() and hide(). showAuthDialog returns early while it is false, so the auth
     * prompt never opens on a hidden page.
     */
    private boolean isShow = false;
    private TextView mEcardmsgBalanceExpensereview;
    private TextView mEcardmsgBalanceExpensereviewUnit;
    private RecyclerView mGridViewEnter;
    private RecyclerView mGridViewMenu;
    private ViewGroup mGroupAdvertLarge;
    private ViewGroup mGroupAdvertSmall;
    private InsuranceEnterAdapter mInsuranceEnterAdapter;
    private InsuranceGuideOneDialog mInsuranceGuideOneDialog;
    private InsuranceMenuAdapter mInsuranceMenuAdapter;
    private ImageView mIvBalanceStar;
    private ImageView mIvInsuranceAd;
    private View mLayoutInsurance;
    private RelativeLayout mLayoutPzlpOld;
    private View mLayoutValidityTime;
    private LinearLayout mLlBalance;
    private LinearLayout mLlBalanceExpensereview;
    private LinearLayout mLlInActivating;
    /**
     * Starts from the card's support mode and is forced to true for DingHe cards. It gates the
     * balance columns, the fourth review column, the enter area and the small ad group.
     */
    private boolean mNormalClaimMode;
    private TextView mPzlpTextViewOld;
    private RelativeLayout mRlBalanceJf;
    private RelativeLayout mRlCardNoArea;
    private RecyclerView mRvBalance;
    public TextView mTextBalanceFreeze;
    public TextView mTextBalanceFreezeUnit;
    public TextView mTextBalanceSupplement;
    public TextView mTextBalanceUnit;
    private TextView mTextCardSwitch;
    private TextView mTextCompany;
    public TextView mTextEcardNo;
    public TextView mTextState;
    public TextView mTextStateTitle;
    public TextView mTextSupplementBalanceUnit;
    private TextView mTextTitle;
    public TextView mTextValidityTime;
    /**
     * TPA flags copied from EcardListHelper.getSupportMode for the current card. The risk flag
     * feeds showMyPolicy, and the no-risk flag keeps the common balance row visible.
     */
    private boolean mTpaNoRiskMode;
    private boolean mTpaRiskMode;
    private AppCompatTextView mTvBalanceJf;
    private TextDrawableView mTvInsuranceManager;
    private TextDrawableView mTvName;
    private TextView mTvTwoFrezonMoney;
    private TextView mTvTwoInitMoney;
    private TextView mTvTwoRestMoney;
    private TextView mTvTwoUsedMoney;
    public TextView mUseableBalance;
    private Observer mUserStateObserver;
    private View mViewAddCard;
    private View mViewBalance;
    private View mViewBalanceCommon;
    private View mViewBalanceFreeze;
    private View mViewBalanceFreezeSplit;
    private View mViewCardArea;
    private View mViewEnterArea;
    private ImageView mViewExpensereviewSpliteline;
    private ImageView mViewLogo;
    public View mViewMyPolicy;
    public View mViewMyPolicyBalanceSep;
    public View mViewPzlp;
    private ImageView mViewRectLogo;
    public View mViewSpliteLine;
    public View mViewSupplement;
    private View mViewTitleBar;
    private View mViewUsableBalance;
    /**
     * Whether the policy-explanation entry is shown. When it is true, the whole balance section is
     * skipped in updateMcardUI.
     */
    private boolean showMyPolicy;
    /**
     * Built only in updateMcardUI, for a DingHe card with a non-empty housekeeper number. A tap on
     * mTvInsuranceManager shows the dialog from the latest refresh.
     */
    private DialCallDialog mDialCallDialog = null;
    /**
     * Seeded in initManager from helper-wide state, then recomputed per card in updateMcardUI
     * before the guide dialog and the enter adapter read it.
     */
    private boolean isNotDingHe = true; // negation of EcardListHelper.isDingHe for the current card

    /**
     * Builds a yes/no dialog titled with the server message. "否" only dismisses it. "是" dismisses
     * it and opens the account-merge web page with the result's tag 1, so that tag has to hold a
     * String or the cast throws ClassCastException. The method is static, so the context comes in
     * as a parameter.
     */
    @NonNull
    private static NormalDialog createNormalDialog(JbuBindEbCardRequest.Result result, Context mContext) {
        NormalDialog normalDialog = new NormalDialog(mContext);
        normalDialog.setCancelTitle("否");
        normalDialog.setConfirmTitle("是");
        normalDialog.setTitle(result.ret_msg);
        normalDialog.setOnLayerClickListener(
                new NormalDialog.OnLayerClickListener() {
                    @Override
                    public void onClickNo(@NonNull Layer layer) {
                        layer.dismiss();
                    }

                    @Override
                    public void onClickYes(@NonNull Layer layer) {
                        layer.dismiss();
                        ActivityUtils.gotoWebMergeAccount(mContext, (String) result.getTag(1));
                    }
                });
        return normalDialog;
    }

    /**
     * TabPageView inflates R.layout.main_myinsurance into the parent. The findViewById calls in
     * initUI depend on that layout.
     */
    public MyInsurancePage(Context context, ViewGroup parent) {
        super(context, R.layout.main_myinsurance, parent);
    }

    /**
     * Runs only for a LianDaiKa helper state and only while the card has no cached
     * FindMainCardResponse, so a successful fetch is made once per card object. The request runs
     * on the io scheduler and its result is delivered on the main thread.
     */
    private void findMainCard() {
        if (EcardListHelper.getInstance().isLianDaiKa() && card.getFindMainCardResponse() == null) {
            // Captures the card in a final local so the response is stored on the card that was
            // requested, even if the card field has moved to another card before the reply
            // arrives.
            final MCard requestCard = card;
            RetrofitManager.getInstance().getApiService().findMainCard(card.getMcId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<BaseResult<FindMainCardResponse>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(BaseResult<FindMainCardResponse> response) {
                            // A non-success reply only shows a toast and stores nothing, so the
                            // response stays null and the next call to findMainCard requests it
                            // again.
                            if (response.isSuccess()) {
                                FindMainCardResponse data = response.getData();
                                requestCard.setFindMainCardResponse(data);
                            } else {
                                Toaster.show("获取主卡信息失败: " + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An HTTP 401 is handled as an expired login: it shows a toast and
                            // calls ActivityUtils.logout. Any other HTTP code, and any non-HTTP
                            // error, only toasts the exception message.
                            if (e instanceof retrofit2.HttpException) {
                                retrofit2.HttpException httpException = (retrofit2.HttpException) e;
                                if (httpException.code() == 401) {
                                    Toaster.show("登录信息过期，请重新登录");
                                    ActivityUtils.logout(mContext);

                                } else {
                                    Toaster.show(e.getMessage());
                                }
                            } else {
                                Toaster.show(e.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * Shows a real-name authentication prompt only while the page is visible, the card exists
     * without a card image, configuration requires real auth and MainActivity reports the e-card
     * load finished. In every other case it dismisses any open prompt and drops it, so the next
     * qualifying call builds a fresh dialog. The cast means the page has to be hosted by
     * MainActivity.
     */
    private void showAuthDialog() {

        if (!isShow) {
            return;
        }
        if (card != null && !card.isHasCardImage() && CustomerConfig.isNeedRealAuth()
                && ((MainActivity) mContext).isLoadEcardFinish()) {
            // One dialog is reused across repeated observer updates. Its title and confirm text
            // are set after show(), so they are applied to the visible dialog each time.
            if (mAuthDialog == null) {
                mAuthDialog = new AlertDialog(mContext);
            }
            mAuthDialog.show();
            mAuthDialog.setConfirmTitle("立即前往");
            mAuthDialog.setTitle(CustomerConfig.getRealAuthTips());
            // The confirm action opens the auth-info web page. The listener is set again on every
            // show, which replaces the previous one.
            mAuthDialog.setOnLayerClickListener((alertDialog) -> {
                ActivityUtils.goToWebpage(mContext, ActivityUtils.AUTH_INFO_URL);
            });
        } else {
            if (mAuthDialog != null && mAuthDialog.isShown()) {
                mAuthDialog.dismiss();
            }
            mAuthDialog = null;
        }
    }

    /**
     * Shows guide two once for non-DingHe cards. updateMcardUI recomputes isNotDingHe before
     * calling this, so the decision uses the card being painted. The flag is written before
     * showing, so the guide is not repeated even if the dialog never appears.
     */
    private void showGuideDialogForHaveCard() {
        if (PreferenceUtils.getBoolean(mContext, PREF_SHOW_GUIDE_TWO, true) && isNotDingHe) {
            PreferenceUtils.putBoolean(mContext, PREF_SHOW_GUIDE_TWO, false);
            new InsuranceGuideTwoDialog(mContext).show();
        }
    }

    /**
     * Shows guide one once, when no card is bound. The flag is cleared before the isFinishing
     * check, so if the activity is already finishing, this guide is skipped and never retried.
     */
    private void showGuideDialogForNoCard() {
        if (PreferenceUtils.getBoolean(mContext, PREF_SHOW_GUIDE_ONE, true)) {
            PreferenceUtils.putBoolean(mContext, PREF_SHOW_GUIDE_ONE, false);
            if (mInsuranceGuideOneDialog == null) {
                mInsuranceGuideOneDialog = new InsuranceGuideOneDialog(mContext);
            }
            // Avoids showing a dialog on an activity that is shutting down. The cast assumes
            // mContext is an Activity.
            if (((Activity) mContext).isFinishing()) {
                return;
            }
            mInsuranceGuideOneDialog.show();
        }
    }

    /**
     * Repaints the page for the card field. The title bar, title and PZLP label are set first for
     * every case. A null card then takes the no-card layout with zeroed balances. A non-null card
     * takes a long sequence in which later steps overwrite earlier text and visibility: default
     * values, card-type overrides, configuration label overrides and finally configured customer
     * amounts. It runs from initState and from observer codes 4 and 27, and can run many times for
     * the same views.
     */
    private void updateMcardUI() {
        int colorfulThemeColor = ThemeConfig.getTitleBarColor(card);
        mTextTitle.setText(CustomerConfig.getMyInsurePageTitle(card));
        mViewTitleBar.setBackgroundColor(colorfulThemeColor);
        mBtnPzlp.setButtonColor(colorfulThemeColor);

        // Recomputed here for each card, before showGuideDialogForHaveCard, the enter adapter
        // update and the enter-area rule read it.
        isNotDingHe = EcardListHelper.isDingHe(card) ? false : true;
        // The PZLP text goes to the view that the visibility choice below can show: the new button
        // label for non-DingHe cards and the old text view for DingHe cards.
        if (isNotDingHe) {
            mTvName.setText(CustomerConfig.getPZLPText(card));
        } else {
            mPzlpTextViewOld.setText(CustomerConfig.getPZLPText(card));
        }

        // Read once up front and used only in the "所有服务号(n)" switch label. For example, three
        // cards give "所有服务号(3)".
        int cardCount = EcardListHelper.getInstance().getEcardCount();
        // No-card layout: large ad area and add-card entry on, card layout and the small ad group
        // off, all three balances shown as "0" under their default labels, and the photo-claim
        // button hidden.
        if (card == null) {
            showGuideDialogForNoCard();
            mGroupAdvertSmall.setVisibility(View.GONE);
            mGroupAdvertLarge.setVisibility(View.VISIBLE);
            mViewAddCard.setVisibility(View.VISIBLE);
            mLayoutInsurance.setVisibility(View.GONE);
            mTextBalanceUnit.setText("可用额度/元");
            mTextBalanceFreezeUnit.setText("冻结额度/元");
            mTextSupplementBalanceUnit.setText("副卡额度/元");
            mTextBalanceSupplement.setText("0");
            mUseableBalance.setText("0");
            mTextBalanceFreeze.setText("0");
            mViewPzlp.setVisibility(View.GONE);
        } else {
            showGuideDialogForHaveCard();
            mGroupAdvertLarge.setVisibility(View.GONE);
            mGroupAdvertSmall.setVisibility(View.GONE);
            mViewAddCard.setVisibility(View.GONE);
            mLayoutInsurance.setVisibility(View.VISIBLE);

            boolean isJianboHealthCard = EcardListHelper.isJianboHealthCard(card);
            // True only when neither the PZLP nor the INSURANCE_PZLP function is hidden for this
            // card. The check below uses its negation.
            boolean isMyfastHideFPZLP = !CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.PZLP.getPinyin()) && !CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.INSURANCE_PZLP.getPinyin());
            boolean isLianDaiCard = EcardListHelper.getInstance().isLianDaiCard();
            boolean isAllowPhotoClaim = EcardListHelper.isAllowPhotoClaim(card);
            boolean isHideLdkPZLP = EcardListHelper.isHideLdkPZLP(card);
            // Compares the card state with the literal "激活中" (activating). A card in this state
            // also loses the photo-claim entry, the enter area and the menu grid.
            boolean inActivating = TextUtils.equals(card.getMcState(), "激活中");

            // Both photo-claim entries are hidden if any one of the six conditions holds.
            // Otherwise DingHe cards get the old-style layout and all other cards the new button.
            // For example, a non-DingHe card that allows photo claim and has no hiding flags shows
            // mViewPzlp.
            if (isJianboHealthCard || !isMyfastHideFPZLP || isLianDaiCard || !isAllowPhotoClaim || isHideLdkPZLP || inActivating) {
                mViewPzlp.setVisibility(View.GONE);
                mLayoutPzlpOld.setVisibility(View.GONE);
            } else {
                if (EcardListHelper.isDingHe(card)) {
                    mLayoutPzlpOld.setVisibility(View.VISIBLE);
                    mViewPzlp.setVisibility(View.GONE);
                } else {
                    mViewPzlp.setVisibility(View.VISIBLE);
                    mLayoutPzlpOld.setVisibility(View.GONE);

                }
            }


            // The menu adapter always gets the card, and onClick later reads it back through
            // getmSelectCard. The enter adapter is updated only for non-DingHe cards, so a DingHe
            // card leaves it holding whatever it held before.
            mInsuranceMenuAdapter.updateSelectCard(card);

            if (isNotDingHe) {
                mInsuranceEnterAdapter.updateSelectCard(card);
            }

            // A configured rectangular logo wins and hides both the round logo and the company
            // name. Without one, the round logo shows only when the card has a logo URL, and the
            // company name is always shown.
            String rectLogoUrl = CustomerConfig.getRectLogo(card);
            if (!TextUtils.isEmpty(rectLogoUrl)) {
                ImageLoader.loadImageGlideWithoutCrop(mRequestManager, mViewRectLogo, rectLogoUrl);
                mViewLogo.setVisibility(View.GONE);
                mViewRectLogo.setVisibility(View.VISIBLE);
                mTextCompany.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(card.getMic_logo_url())) {
                    ImageLoader.loadImageGlideWithoutCrop(mRequestManager, mViewLogo, card.getMic_logo_url());
                    mViewLogo.setVisibility(View.VISIBLE);
                } else {
                    mViewLogo.setVisibility(View.GONE);
                }
                mTextCompany.setVisibility(View.VISIBLE);
                mViewRectLogo.setVisibility(View.GONE);
                mTextCompany.setText(CustomerConfig.getInsureCompanyName(card));
            }

            if (!TextUtils.isEmpty(card.getBackground_color())) {
                // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and named colors, and throws
                // IllegalArgumentException for anything else. An empty value falls back to the
                // theme title_bar color.
                int color = Color.parseColor(card.getBackground_color());
                mViewCardArea.setBackgroundColor(color);
            } else {
                mViewCardArea.setBackgroundColor(ContextCompat.getColor(mContext, com.norvidor.base_ui.R.color.title_bar));
            }

            // Card numbers of up to 16 characters use 22sp and longer ones 18sp. For example, a
            // 19-character number gets 18sp. getMcNO() is dereferenced here, so it has to be
            // non-null.
            if (card.getMcNO().length() <= 16) {
                mTextEcardNo.setTextSize(22);
            } else {
                mTextEcardNo.setTextSize(18);
            }
            // Hiding WDBXKH removes the whole number, state and validity area. Otherwise the
            // number is shown with spaces inserted by GlobalManager.insertSpace, and a null
            // validity date shows "暂无信息" (no information).
            if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBXKH.getPinyin())) {
                mRlCardNoArea.setVisibility(View.GONE);
            } else {
                mRlCardNoArea.setVisibility(View.VISIBLE);
                mTextEcardNo.setText(GlobalManager.insertSpace(card.getMcNO()));
                mTextState.setText(card.getMcState());
                String validityDate = "暂无信息";
                if (card.getValidityDate() != null) {
                    validityDate = card.getValidityDate();
                }
                mTextValidityTime.setText(validityDate);
                // The validity row is hidden for isBeijingBank cards or when KYXQ is hidden, even
                // though its text was already filled in.
                if (EcardListHelper.isBeijingBank(card) ||CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.KYXQ.getPinyin())) {
                    mLayoutValidityTime.setVisibility(View.GONE);
                } else {
                    mLayoutValidityTime.setVisibility(View.VISIBLE);
                }
            }
            // Hiding SYFWH removes the switch link but does not change mTvInsuranceManager. DingHe
            // cards swap the switch for the housekeeper button, shown only when a number is
            // configured. All other cards show the switch with the card count.
            if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.SYFWH.getPinyin())) {
                mTextCardSwitch.setVisibility(View.GONE);
            } else {
                if (EcardListHelper.isDingHe(card)) {
                    mTextCardSwitch.setVisibility(View.GONE);
                    final String fwh = CustomerConfig.getInsuranceHouseKeeper(card);
                    if (TextUtils.isEmpty(fwh)) {
                        mTvInsuranceManager.setVisibility(View.GONE);
                    } else {
                        mDialCallDialog = new DialCallDialog(mContext, fwh);
                        mTvInsuranceManager.setVisibility(View.VISIBLE);
                        mTvInsuranceManager.setText(CustomerConfig.getInsuranceHouseKeeperTitle(card));
                    }
                } else {
                    mTextCardSwitch.setVisibility(View.VISIBLE);
                    mTvInsuranceManager.setVisibility(View.GONE);
                    mTextCardSwitch.setText("所有服务号(" + cardCount + ")");
                }

            }

            // The mode flags come from EcardListHelper.getSupportMode. Normal claim mode is then
            // forced on for DingHe cards, so a DingHe card whose attribute reports false still
            // behaves as normal claim mode everywhere below.
            final EcardListHelper.CardAttribute cardAttribute = EcardListHelper.getSupportMode(card);
            mNormalClaimMode = cardAttribute.mNormalClaimMode;
            if (!mNormalClaimMode) {
                if (!isNotDingHe) {
                    mNormalClaimMode = true;
                }
            }
            mTpaNoRiskMode = cardAttribute.mTpaNoRiskMode;
            mTpaRiskMode = cardAttribute.mTpaRiskMode;
            // The policy entry appears only in TPA risk mode without normal claim mode, for non
            // bus-group cards, and when BZSM is not hidden. For example, a DingHe card can never
            // show it, because its normal claim mode is forced on.
            showMyPolicy = mTpaRiskMode && !mNormalClaimMode && !EcardListHelper.isBusGroup(card) && !CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.BZSM.getPinyin());
            mViewMyPolicy.setVisibility(showMyPolicy ? View.VISIBLE : View.GONE);
            // Decides whether the fourth column (reimbursement review) is used, both in the
            // BalanceAdapter rows and in the common row when in normal claim mode.
            final boolean hasExpenseReview =
                    EcardListHelper.isExpenseReview(card)
                            || EcardListHelper.isJianYi(card)
                            || EcardListHelper.isPukang(card)
                            || CustomerConfig.showFourBalance(card);
            // In this mode the three common columns are refilled later as total, used and usable
            // amounts instead of usable, frozen and supplementary.
            final boolean totalAmountMode =
                    EcardListHelper.isDatangHeNan(card)
                            || EcardListHelper.isExpenseReview(card);

            // With the policy entry shown, the common row, the per-year list and its header are
            // hidden, and every value and label step in the else branch is skipped.
            if (showMyPolicy) {
                mViewBalanceCommon.setVisibility(View.GONE);
                mRvBalance.setVisibility(View.GONE);
                mLlBalance.setVisibility(View.GONE);
            } else {
                // isAmountHide removes the whole balance view and skips all value and label work,
                // so those views keep the text from the previous card.
                if (CustomerConfig.isAmountHide(card)) {
                    mViewBalance.setVisibility(View.GONE);
                } else {
                    // The second column defaults to the first category balance labeled "限额余额/元".
                    // With no category balances it shows the supplementary-card amount and
                    // switches the label to "副卡额度/元".
                    String secondUnitString = "限额余额/元";
                    if (card.getCategoryBalance() != null && !card.getCategoryBalance().isEmpty()) {//显示限额余额布局
                        CategoryBalance categoryBalance = card.getCategoryBalance().get(0);
                        mTextBalanceSupplement.setText(ValueCast.formatMoney(categoryBalance.getBalance()));
                    } else {
                        mTextBalanceSupplement.setText(ValueCast.formatMoneyDouble(card.getAdditionalAmout()));
                        secondUnitString = "副卡额度/元";
                    }
                    // These are default values only. Card-type branches, totalAmountMode and
                    // configured customer amounts below can each replace them, and the last writer
                    // wins.
                    mUseableBalance.setText(ValueCast.formatMoney(card.getUsbAmount()));
                    mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));

                    String firstUnitString = "可用额度/元";      //可用余额单位
                    String thirdUnitString = "冻结额度/元";

                    // For isYingDa cards all three labels switch to initial, used and remaining
                    // amounts. Later configuration labels can still replace them.
                    boolean isYingDa = EcardListHelper.isYingDa(card);
                    boolean isFuJianFuQingHedian = EcardListHelper.isFujianFuqingHeDian(card);
                    if (isYingDa) {
                        firstUnitString = "初始金额/元";
                        thirdUnitString = "已用金额/元";
                        secondUnitString = "剩余金额/元";
                    }

                    // Per-year list mode shows at most two policies. For example, three policies
                    // show the first two through subList, which is a view onto the card's own
                    // list. An empty or null list shows one placeholder row with zero amounts for
                    // the current calendar year.
                    if (CustomerConfig.showTwoYearBalance(card) || isFuJianFuQingHedian) {
                        mViewBalanceCommon.setVisibility(View.GONE);
                        mRvBalance.setVisibility(View.VISIBLE);
                        mLlBalance.setVisibility(View.VISIBLE);

                        List<Polices> policies = new ArrayList<>();
                        List<Polices> policeList = card.getPolicies();
                        if (policeList != null && policeList.size() > 2) {
                            policies = policeList.subList(0, 2);
                        } else if (policeList != null && !policeList.isEmpty()) {
                            policies.addAll(policeList);
                        } else {
                            Polices police = new Polices();
                            police.setUsedAmount(new BigDecimal(0));
                            police.setTotleAmount(new BigDecimal(0));
                            police.setUsbAmount(new BigDecimal(0));
                            police.setYear("" + Calendar.getInstance().get(Calendar.YEAR));
                            policies.add(police);
                        }
                        // The adapter and layout manager are created once on first use. Later
                        // refreshes only push new rows through update.
                        if (mBalanceAdapter == null) {
                            mBalanceAdapter = new BalanceAdapter();
                            mRvBalance.setHasFixedSize(true);
                            mRvBalance.setLayoutManager(new LinearLayoutManager(mContext));
                            mRvBalance.setAdapter(mBalanceAdapter);
                        }
                        mBalanceAdapter.update(policies, hasExpenseReview);
                        // When an insurance menu is configured, non-empty configuration labels go
                        // straight into the list header texts.
                        if (CustomerConfig.hasInsuranceMenu()) {
                            String temp_money = CustomerConfig.getInsuranceMoneyBalance(card);
                            if (!TextUtils.isEmpty(temp_money)) {
                                mTvTwoInitMoney.setText(temp_money);
                            }
                            temp_money = CustomerConfig.getInsuranceMoneyFrozen(card);
                            if (!TextUtils.isEmpty(temp_money)) {
                                mTvTwoUsedMoney.setText(temp_money);
                            }
                            temp_money = CustomerConfig.getInsuranceMoneySupplement(card);
                            if (!TextUtils.isEmpty(temp_money)) {
                                mTvTwoRestMoney.setText(temp_money);
                            }
                            temp_money = CustomerConfig.getInsuranceMoneyReimburse(card);
                            if (!TextUtils.isEmpty(temp_money)) {
                                mTvTwoFrezonMoney.setText(temp_money);
                            }
                        }
                    } else {
                        // Common row mode. The three columns are made visible again first, because
                        // a previous card may have hidden them. The hide rules below then apply on
                        // top of that reset.
                        mRvBalance.setVisibility(View.GONE);
                        mLlBalance.setVisibility(View.GONE);
                        ViewUtils.setVisible(mViewSpliteLine, mViewSupplement);
                        ViewUtils.setVisible(mViewBalanceFreezeSplit, mViewUsableBalance);
                        ViewUtils.setVisible(mViewBalanceFreezeSplit, mViewBalanceFreeze);
                        mViewBalanceCommon.setVisibility((mNormalClaimMode || mTpaNoRiskMode) ? View.VISIBLE : View.GONE);
                    }

                    // The supplementary column is hidden outside normal claim mode and for
                    // isBeijingBank cards, and shown again otherwise.
                    if (!mNormalClaimMode || EcardListHelper.isBeijingBank(card)) {
                        ViewUtils.setInvisible(mViewSpliteLine, mViewSupplement);
                    } else {
                        ViewUtils.setVisible(mViewSpliteLine, mViewSupplement);
                    }
                    // Per-card hide attributes can hide each column separately. The whole balance
                    // view disappears only when all three hide fields equal 1.
                    HideAttribute hideAttribute = CustomerConfig.getHideAttribute(card);
                    if (hideAttribute.hideAvailableMoney()) {
                        ViewUtils.setInvisible(mViewBalanceFreezeSplit, mViewUsableBalance);
                    }
                    if (hideAttribute.hideFrozenMoney()) {
                        ViewUtils.setInvisible(mViewBalanceFreezeSplit, mViewBalanceFreeze);
                    }
                    if (hideAttribute.hideAdditionMoney()) {
                        ViewUtils.setInvisible(mViewSpliteLine, mViewSupplement);
                    }
                    if (hideAttribute.getAvailable_money_hide() == 1 && hideAttribute.getFrozen_money_hide() == 1 && hideAttribute.getAddition_money_hide() == 1) {
                        mViewBalance.setVisibility(View.GONE);
                    } else {
                        mViewBalance.setVisibility(View.VISIBLE);
                    }

                    // Inside this branch showMyPolicy is false, so the separator depends only on
                    // the amount being hidden or on the card being in neither normal claim nor TPA
                    // no-risk mode.
                    boolean needMyPolicyBalanceSepView =
                            ((CustomerConfig.isAmountHide(card) || !(mNormalClaimMode || mTpaNoRiskMode))
                                    && !showMyPolicy);
                    mViewMyPolicyBalanceSep.setVisibility(needMyPolicyBalanceSepView ? View.VISIBLE : View.GONE);
                    // Card-specific value and label sets, applied only in normal claim or TPA
                    // no-risk mode and only when both unit and agent names are non-null. Without
                    // that check the contains calls would throw.
                    if (((mNormalClaimMode || mTpaNoRiskMode)) && card.getUnitName() != null && card.getAgtName() != null) {
                        // Health cards show the standard three values with standard labels, hide
                        // the supplementary column and retitle the page "健康账户". The enter-area
                        // visibility set here is recomputed again near the end of this method.
                        if (EcardListHelper.isJianboHealthCard(card)) {
                            mUseableBalance.setText(ValueCast.formatMoney(card.getUsbAmount()));
                            mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
                            mTextBalanceSupplement.setText(ValueCast.formatMoneyDouble(card.getAdditionalAmout()));
                            firstUnitString = "可用额度/元";      //可用余额单位
                            thirdUnitString = "冻结额度/元";
                            secondUnitString = "副卡额度/元";
                            mViewSpliteLine.setVisibility(View.GONE);
                            mViewSupplement.setVisibility(View.GONE);
                            mViewEnterArea.setVisibility(View.GONE);
                            mTextTitle.setText("健康账户");
                        } else if (card.getUnitName().contains("中信") && card.getAgtName().contains("信诚")) {
                            mUseableBalance.setText(ValueCast.formatMoney(card.getMcBalance()));
                            mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
                            mTextBalanceSupplement.setText(ValueCast.formatMoneyDouble(card.getAdditionalAmout()));
                            firstUnitString = "医疗基金额度";      //可用余额单位
                            thirdUnitString = "冻结医疗基金";
                            secondUnitString = "副卡余额/元";
                        } else if (card.getAgtName().contains("平安")) {
                            mUseableBalance.setText(ValueCast.formatMoney(card.getPeAmount()));
                            mTextBalanceFreeze.setText(ValueCast.formatMoney(card.getFrozenFund()));
                            mTextBalanceSupplement.setText(ValueCast.formatMoney(card.getOpeAmount()));
                            firstUnitString = "个人账户余额/元";      //可用余额单位
                            thirdUnitString = "冻结金额/元";
                            secondUnitString = "授信账户余额/元";
                        }
                    }

                    // Label overrides per card type, checked in order so only the first match
                    // applies. In totalAmountMode the values are rewritten as well: total goes to
                    // the first column, used to the third and usable to the second. A null total
                    // or usable becomes 0. For example, a total of 1000, used 300 and usable 700
                    // show 1000, 300 and 700.
                    if (EcardListHelper.isBeijingBank(card)) {
                        firstUnitString = "直付额度/元";
                        thirdUnitString = "报销额度/元";
                    } else if (EcardListHelper.isHunanGuowang(card)) {
                        firstUnitString = "可用限额/元";
                        thirdUnitString = "冻结限额/元";
                        secondUnitString = "副卡限额/元";
                    } else if (totalAmountMode) {
                        BigDecimal totleAmount = card.getTotleAmount() == null ? new BigDecimal(0) : card.getTotleAmount();
                        BigDecimal usableAmount = card.getUsbAmount() == null ? new BigDecimal(0) : card.getUsbAmount();
                        mUseableBalance.setText(ValueCast.formatMoney(totleAmount));
                        BigDecimal usedAmount = card.getUsedAmount();
                        mTextBalanceFreeze.setText(ValueCast.formatMoney(usedAmount));
                        mTextBalanceSupplement.setText(ValueCast.formatMoney(usableAmount));
                    }

                    // The fourth column is decided only in normal claim mode. Outside it, those
                    // views keep their previous visibility.
                    if (mNormalClaimMode) {
                        if (hasExpenseReview) {
                            mLlBalanceExpensereview.setVisibility(View.VISIBLE);
                            mViewExpensereviewSpliteline.setVisibility(View.VISIBLE);
                            mTvTwoFrezonMoney.setVisibility(View.VISIBLE);
                            // A null frozen fund is shown as 0 in the review column.
                            BigDecimal frozenAmount = card.getFrozenFund() == null ? new BigDecimal(0) : card.getFrozenFund();
                            mEcardmsgBalanceExpensereview.setText(ValueCast.formatMoney(frozenAmount));
                        } else {
                            mLlBalanceExpensereview.setVisibility(View.GONE);
                            mTvTwoFrezonMoney.setVisibility(View.GONE);
                            mViewExpensereviewSpliteline.setVisibility(View.GONE);
                        }
                    }

                    // For FujianFuqingHeDian cards only the first list header stays visible.
                    if (isFuJianFuQingHedian) {
                        mTvTwoUsedMoney.setVisibility(View.GONE);
                        mTvTwoRestMoney.setVisibility(View.GONE);
                        mTvTwoFrezonMoney.setVisibility(View.GONE);
                    }

                    // Non-empty configuration labels replace every label chosen above. The fourth
                    // label falls back to "报销审核/元" when none is configured.
                    String temp_money = CustomerConfig.getInsuranceMoneyBalance(card);
                    if (!TextUtils.isEmpty(temp_money)) {
                        firstUnitString = temp_money;
                    }
                    temp_money = CustomerConfig.getInsuranceMoneyFrozen(card);
                    if (!TextUtils.isEmpty(temp_money)) {
                        thirdUnitString = temp_money;
                    }
                    temp_money = CustomerConfig.getInsuranceMoneySupplement(card);
                    if (!TextUtils.isEmpty(temp_money)) {
                        secondUnitString = temp_money;
                    }
                    String fourthUnitString = CustomerConfig.getInsuranceMoneyReimburse(card);
                    if (TextUtils.isEmpty(fourthUnitString)) {
                        fourthUnitString = "报销审核/元";
                    }

                    // When configuration names an amount key, card.getCustomerAmount(key) replaces
                    // that column's value. This comes after every other value step, so it always
                    // wins.
                    String key_money = CustomerConfig.getInsuranceMoneyKey(card, "insurance_money_key_balance");
                    if (!TextUtils.isEmpty(key_money)) {
                        mUseableBalance.setText(card.getCustomerAmount(key_money));
                    }
                    key_money = CustomerConfig.getInsuranceMoneyKey(card, "insurance_money_key_frozen");
                    if (!TextUtils.isEmpty(key_money)) {
                        mTextBalanceFreeze.setText(card.getCustomerAmount(key_money));
                    }
                    key_money = CustomerConfig.getInsuranceMoneyKey(card, "insurance_money_key_supplement");
                    if (!TextUtils.isEmpty(key_money)) {
                        mTextBalanceSupplement.setText(card.getCustomerAmount(key_money));
                    }
                    key_money = CustomerConfig.getInsuranceMoneyKey(card, "insurance_money_key_reimburse");
                    if (!TextUtils.isEmpty(key_money)) {
                        mEcardmsgBalanceExpensereview.setText(card.getCustomerAmount(key_money));
                    }

                    // The same four labels are written to both the list header and the common row,
                    // so whichever layout is visible shows matching units.
                    mTvTwoInitMoney.setText(firstUnitString);
                    mTvTwoUsedMoney.setText(thirdUnitString);
                    mTvTwoRestMoney.setText(secondUnitString);
                    mTvTwoFrezonMoney.setText(fourthUnitString);

                    mTextBalanceUnit.setText(firstUnitString);
                    mTextBalanceFreezeUnit.setText(thirdUnitString);
                    mTextSupplementBalanceUnit.setText(secondUnitString);
                    mEcardmsgBalanceExpensereviewUnit.setText(fourthUnitString);
                }
            }

            // The banner needs WDBXZBGG to be visible and a non-empty configured map. Its image
            // comes from "img_url", and a click handler is attached only when "link" is non-empty.
            if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBXZBGG.getPinyin())) {
                final Map<String, String> map = CustomerConfig.getInsuranceAd(card);
                if (!map.isEmpty()) {
                    mIvInsuranceAd.setVisibility(View.VISIBLE);
                    ImageLoader.loadImageBySize(mRequestManager, mIvInsuranceAd, map.get("img_url"));
                    final String url = map.get("link");
                    if (!TextUtils.isEmpty(url)) {
                        mIvInsuranceAd.setOnClickListener(v -> {
                            // Links containing the in-app host prefix open a native screen through
                            // startLocalActivity. All other links open as web pages.
                            if (url.contains("app://app-host.example")) {
                                ActivityUtils.startLocalActivity(mContext, url);
                            } else {
                                ActivityUtils.goToWebpage(mContext, url);
                            }
                        });
                    }
                } else {
                    mIvInsuranceAd.setVisibility(View.GONE);
                }
            } else {
                mIvInsuranceAd.setVisibility(View.GONE);
            }

            // The enter area opens only for a non-DingHe card that is not activating, is in normal
            // claim mode, has at least one enter item and does not hide WDBXLPFW. This result
            // replaces any earlier visibility set in this method.
            boolean enterAreaOpen = isNotDingHe
                    && !inActivating
                    && mNormalClaimMode
                    && mInsuranceEnterAdapter.getItemCount() != 0;

            if (enterAreaOpen) {
                enterAreaOpen = !CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WDBXLPFW.getPinyin());
            }

            mViewEnterArea.setVisibility(enterAreaOpen ? View.VISIBLE : View.GONE);

            // The same rule is applied again in handleRecommendList when ads arrive, so the small
            // ad group stays hidden in normal claim mode and for bus-group cards.
            mGroupAdvertSmall.setVisibility((mNormalClaimMode || EcardListHelper.isBusGroup(card)) ? View.GONE : View.VISIBLE);

            // The BXGG map is read without the card, so the tip row is the same for every card.
            // The icon and the action button each appear only when their entries are non-empty.
            final Map<String, String> bxggMap = CustomerConfig.getBXGG();
            if (!bxggMap.isEmpty()) {
                mRlBalanceJf.setVisibility(View.VISIBLE);
                mTvBalanceJf.setText(bxggMap.get("tip"));
                String icon = bxggMap.get("icon");
                if (!TextUtils.isEmpty(icon)) {
                    ImageLoader.loadImageGlide(mRequestManager, mIvBalanceStar, icon);
                }
                String url = bxggMap.get("link");
                if (TextUtils.isEmpty(url)) {
                    mBtnExchange.setVisibility(View.GONE);
                } else {
                    mBtnExchange.setVisibility(View.VISIBLE);
                    mBtnExchange.setText(bxggMap.get("action"));
                    mBtnExchange.setOnClickListener(v -> {
                        ActivityUtils.goToWebpage(mContext, url);
                    });
                }
            } else {
                mRlBalanceJf.setVisibility(View.GONE);
            }

            // An activating card shows the activating notice in place of the menu grid.
            if (inActivating) {
                mLlInActivating.setVisibility(View.VISIBLE);
                mGridViewMenu.setVisibility(View.GONE);
            } else {
                mGridViewMenu.setVisibility(View.VISIBLE);
                mLlInActivating.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the ad containers when recommendation lists arrive. Type 2 feeds the small group under
     * the same mode rule as updateMcardUI, and type 3 feeds the large group only while no card
     * exists. A null list and any other type are ignored, and an empty list hides the container.
     * The switch unboxes type, so a null type throws NullPointerException.
     */
    public void handleRecommendList(Integer type, List<JsRecommendItemExt> list) {
        if (list == null) {
            return;
        }
        switch (type) {
            case 2:
                if (mNormalClaimMode || EcardListHelper.isBusGroup(card)) {
                    mGroupAdvertSmall.setVisibility(View.GONE);
                } else {
                    if (!list.isEmpty()) {
                        mGroupAdvertSmall.setVisibility(View.VISIBLE);
                        mAdvertisementSmall.update(list);
                    } else {
                        mGroupAdvertSmall.setVisibility(View.GONE);
                    }
                }
                break;
            case 3:
                // With a card present, the large group is left as updateMcardUI set it, which is
                // GONE.
                if (EcardListHelper.getInstance().hasNoCard()) { //无卡
                    if (!list.isEmpty()) {
                        mGroupAdvertLarge.setVisibility(View.VISIBLE);
                        mAdvertisementLarge.update(list);
                    } else {
                        mGroupAdvertLarge.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    /**
     * Clearing isShow stops showAuthDialog from opening the prompt while the tab is hidden.
     */
    @Override
    public void hide() {
        super.hide();
        isShow = false;
    }

    /**
     * Builds the ad contents, the enter and menu grids and the enter-area observer. It uses the
     * views bound in initUI, so those must already be found.
     */
    @Override
    public void initManager() {
        // Seeds the flag from helper-wide state. updateMcardUI later replaces it with the per-card
        // value.
        isNotDingHe = !EcardListHelper.getInstance().isDingHe();

        mAdvertisementSmall = new CommonAdvertisementContent(mContext, mGroupAdvertSmall);
        mGroupAdvertSmall.addView(mAdvertisementSmall.getView());

        mAdvertisementLarge = new CommonAdvertisementContent(mContext, mGroupAdvertLarge);
        mGroupAdvertLarge.addView(mAdvertisementLarge.getView());

        mInsuranceEnterAdapter = new InsuranceEnterAdapter();
        // A four-column grid with vertical scrolling turned off, so the enter grid itself never
        // scrolls.
        mGridViewEnter.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGridViewEnter.setAdapter(mInsuranceEnterAdapter);

        // Toggles the enter area whenever the adapter reports a whole-dataset change. Item-range
        // notifications do not reach onChanged.
        mInsuranceEnterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (mInsuranceEnterAdapter.getItemCount() == 0) {
                    mViewEnterArea.setVisibility(View.GONE);
                } else {
                    mViewEnterArea.setVisibility(View.VISIBLE);
                }
            }
        });

        if (isNotDingHe) {
            mViewEnterArea.setVisibility(View.VISIBLE);
        } else {
            mViewEnterArea.setVisibility(View.GONE);
        }
        mInsuranceMenuAdapter = new InsuranceMenuAdapter();
        // The add-card item in the menu grid opens the card switch screen with the flag set to
        // true and records a click event.
        mInsuranceMenuAdapter.setAddCardListener(() -> {
            mContext.startActivity(EcardSwitchActivity.getIntent(mContext,true));
            MbClickUtils.onPageShow(mContext, "我的保险_添加新卡");
        });

        // The menu grid has two columns separated by the gray divider drawable.
        mGridViewMenu.setLayoutManager(new GridLayoutManager(mContext, 2));
        final DividerGridItemDecoration.Builder builder = new DividerGridItemDecoration.Builder(mContext);
        builder.setDrawableRes(R.drawable.bg_gray_seperator);
        mGridViewMenu.addItemDecoration(builder.build());
        mGridViewMenu.setAdapter(mInsuranceMenuAdapter);


    }

    /**
     * Paints the default card, requests its main-card data, then registers one observer on both
     * EcardListHelper and HospitalFunctionCloudConfig. On notification code 4 it reloads the card
     * and repaints, rechecks auth and fetches main-card data. Code 27 only repaints, and code 25
     * only refreshes the enter adapter. onDestroy removes the observer from both.
     */
    @Override
    public void initState() {
        card = EcardListHelper.getInstance().getDefaultCard();
        updateMcardUI();
        findMainCard();


        mUserStateObserver = (o, arg) -> {
            if (arg instanceof Integer) {
                switch ((Integer) arg) {
                    case 4:
                        // The card is read at notification time, but the UI work is deferred
                        // through doOnMainThreadIdle. The lambdas return null to satisfy the
                        // Kotlin function type the helper takes.
                        card = EcardListHelper.getInstance().getDefaultCard();
                        ExtensionKt.doOnMainThreadIdle(() -> {
                            updateMcardUI();
                            showAuthDialog();
                            findMainCard();
                            return null;
                        });
                        break;
                    case 27:
                        ExtensionKt.doOnMainThreadIdle(() -> {
                            updateMcardUI();
                            return null;
                        });

                        break;
                    case 25:
                        // With no card this notification is ignored. The return only leaves the
                        // lambda.
                        if (card == null) {
                            return;
                        }
                        if (isNotDingHe) {
                            mInsuranceEnterAdapter.updateSelectCard(card);
                        }
                        break;
                }
            }
        };
        EcardListHelper.getInstance().addObserver(mUserStateObserver);
        HospitalFunctionCloudConfig.INSTANCE.addObserver(mUserStateObserver);
    }

    /**
     * Binds every view used by the page and attaches the click listeners. The title bar gets the
     * default theme color until updateMcardUI recolors it for the card.
     */
    @Override
    public void initUI() {
        mLayoutInsurance = findViewById(R.id.layout_insurance_ab);
        mTextTitle = findViewById(R.id.insurance_title);
        mViewCardArea = findViewById(R.id.insurance_card_area);
        mTextCompany = findViewById(R.id.insurance_company);
        mViewLogo = findViewById(R.id.insurance_logo);
        mViewRectLogo = findViewById(R.id.insurance_rect_logo);
        mTextCardSwitch = findViewById(R.id.insurance_card_switch);
        mTextCardSwitch.setOnClickListener(this);
        mTvInsuranceManager = findViewById(R.id.tv_insurance_manager);
        mTvInsuranceManager.setOnClickListener(this);
        mTextEcardNo = findViewById(R.id.insurance_card_no);
        mTextStateTitle = findViewById(R.id.insurance_state_title);
        mTextState = findViewById(R.id.insurance_state);
        mTextValidityTime = findViewById(R.id.insurance_expiry_date);
        mLayoutValidityTime = findViewById(R.id.layout_validate_date);

        mTvName = findViewById(R.id.tv_name);

        mTvTwoInitMoney = findViewById(R.id.tv_two_init_money);
        mTvTwoUsedMoney = findViewById(R.id.tv_two_used_money);
        mTvTwoRestMoney = findViewById(R.id.tv_two_rest_money);
        mTvTwoFrezonMoney = findViewById(R.id.tv_three_frezon_money);

        mViewBalance = findViewById(R.id.view_ecard_balance);
        mUseableBalance = findViewById(R.id.usable_balance);
        mViewBalanceCommon = findViewById(R.id.layout_common_balance);
        mTextBalanceUnit = findViewById(R.id.ecardmsg_balance_unit);
        mTextBalanceFreeze = findViewById(R.id.ecardmsg_balance_freeze);
        mTextBalanceFreezeUnit = findViewById(R.id.ecardmsg_balance_freeze_unit);
        mEcardmsgBalanceExpensereview = findViewById(R.id.ecardmsg_balance_expensereview);
        mEcardmsgBalanceExpensereviewUnit = findViewById(R.id.ecardmsg_balance_expensereview_unit);
        mLlBalanceExpensereview = findViewById(R.id.ll_balance_expensereview);
        mViewExpensereviewSpliteline = findViewById(R.id.view_expensereview_spliteline);
        mViewUsableBalance = findViewById(R.id.ll_usable_balance);
        mViewBalanceFreezeSplit = findViewById(R.id.iv_balance_freeze_split);
        mViewBalanceFreeze = findViewById(R.id.ll_balance_freeze);
        mViewSpliteLine = findViewById(R.id.view_supplement_spliteline);
        mViewSupplement = findViewById(R.id.view_supplement_balance);
        mTextBalanceSupplement = findViewById(R.id.ecardmsg_supplement_balance);
        mTextSupplementBalanceUnit = findViewById(R.id.ecardmsg_supplement_balance_unit);
        mViewMyPolicy = findViewById(R.id.view_guarantee_explain);
        mViewMyPolicy.setOnClickListener(this);
        mViewMyPolicyBalanceSep = findViewById(R.id.view_balance_guarantee_explain_sep);
        mGridViewMenu = findViewById(R.id.gridview_menu);
        mViewEnterArea = findViewById(R.id.view_enter_area);
        mGridViewEnter = findViewById(R.id.gridview_enter);
        mBtnExchange = findViewById(R.id.btn_exchange);
        mRlBalanceJf = findViewById(R.id.rl_balance_jf);
        mIvInsuranceAd = findViewById(R.id.iv_insurance_ad);
        mIvBalanceStar = findViewById(R.id.iv_balance_star);
        mRlCardNoArea = findViewById(R.id.rl_card_no_area);
        mLlInActivating = findViewById(R.id.ll_in_activating);

        mGroupAdvertSmall = findViewById(R.id.myinsurance_advertisement_small);
        mGroupAdvertLarge = findViewById(R.id.myinsurance_advertisement_large);
        mViewAddCard = findViewById(R.id.myinsurance_addCard);
        mViewAddCard.setOnClickListener(this);

        mViewTitleBar = findViewById(R.id.insurance_titlebar);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextCompany.setOnClickListener(this);
        mViewPzlp = findViewById(R.id.layout_pzlp);
        mRvBalance = findViewById(R.id.rv_balance);
        mLlBalance = findViewById(R.id.ll_balance_unit);
        mBtnPzlp = findViewById(R.id.btn_pzlp);
        mLayoutPzlpOld = findViewById(R.id.layout_pzlp_old);
        mPzlpTextViewOld = findViewById(R.id.tv_pzlp);

        mBtnPzlp.setOnClickListener(this);
        mLayoutPzlpOld.setOnClickListener(this);
        mTvBalanceJf = findViewById(R.id.tv_balance_jf);
    }

    /**
     * Dispatches taps by view identity. Card switching starts EcardSwitchActivity for result with
     * request code 110 through MainActivity.
     */
    @Override
    public void onClick(View v) {
        if (v == mTextCardSwitch) {
            ((MainActivity) mContext).startActivityForResult(EcardSwitchActivity.getIntent(mContext,false,true), 110);
        } else if (v == mViewMyPolicy) {
            // The choice depends on the customer count. More than one customer opens the
            // choose-policy page for the card number, exactly one opens that customer's ensure
            // list, and zero opens nothing.
            List<Customer> overCustomerList = new ArrayList<>();
            overCustomerList.addAll(card.getCustomer_list());
            int customerSize = overCustomerList.size();
            String url = "";
            if (customerSize > 1) {
                url = String.format(ActivityUtils.CHOOSE_POLICY, card.getMcNO());
                ActivityUtils.goToWebpage(mContext, url);
            } else if (customerSize == 1) {
                Customer customer = overCustomerList.get(0);
                url = String.format(ActivityUtils.ENSURE_LIST, customer.getStrcrId(), card.getMcNO());

                ActivityUtils.goToWebpage(mContext, url);
            }
        } else if (v == mViewAddCard) {
            // The bind dialog is created once. Its callback turns off MainActivity's loading
            // indicator and passes the request to MainActivity.addRequest. onDataResonse handles
            // the bind result.
            if (mBindEbCardDialog == null) {
                mBindEbCardDialog = new BindEbCardDialog(mContext, (request, loadingMsg) -> {
                    ((MainActivity) mContext).setLoadingVisible(false);
                    ((MainActivity) mContext).addRequest(request, loadingMsg);
                });
            }
            mBindEbCardDialog.show();
            MbClickUtils.onPageShow(mContext, "我的保险_添加新卡");
        } else if (v == mBtnPzlp || v == mLayoutPzlpOld) {
            // An inactive selected card goes to the activation screen instead of photo claim. The
            // selected card comes from the menu adapter, which updateMcardUI keeps in step with
            // the card field.
            if (mInsuranceMenuAdapter.getmSelectCard() != null && mInsuranceMenuAdapter.getmSelectCard().isNotActived()) { //未激活 跳激活页面
                mContext.startActivity(CardActivateActivity.getLauncherIntentInsurance(mContext, mInsuranceMenuAdapter.getmSelectCard()));
                return;
            }
            ActivityUtils.gotoPhotoClaim(mContext, true);
            MbClickUtils.onPageShow(mContext, "我的保险_拍照理赔");
        } else if (v == mTvInsuranceManager) {
            mDialCallDialog.show();
        }
    }

    /**
     * Handles only JbuBindEbCardRequest results. Code 0 toasts success, clears and closes the bind
     * dialog and asks MainActivity to reload the e-card list. 356352 clears and closes it, then
     * offers the account-merge dialog. 364547 closes it without clearing and opens activation with
     * the result. Any other code keeps the dialog open with the server message as its error and
     * also toasts it.
     */
    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null && data instanceof JbuBindEbCardRequest.Result) {
            JbuBindEbCardRequest.Result result = (JbuBindEbCardRequest.Result) data;


            // The dialog is dereferenced here without a null check, so this handler relies on the
            // bind dialog having been created by the add-card tap.
            mBindEbCardDialog.showLoading(false);

            switch (result.ret_code) {
                case 0:
                    Toaster.show("绑定成功");
                    if (mBindEbCardDialog != null) {
                        mBindEbCardDialog.clear();
                        mBindEbCardDialog.dismiss();

                    }
                    ((MainActivity) mContext).getEcardList();
                    break;
                case 356352:
                    if (mBindEbCardDialog != null) {
                        mBindEbCardDialog.clear();
                        mBindEbCardDialog.dismiss();
                    }
                    NormalDialog normalDialog = createNormalDialog(result, mContext);
                    normalDialog.show();
                    break;
                case 364547://跳转到激活页面
                    if (mBindEbCardDialog != null) {
                        mBindEbCardDialog.dismiss();
                    }
                    Intent intent = CardActivateActivity.getLauncherIntentBind(mContext, result);
                    mContext.startActivity(intent);
                    break;
                default:
                    mBindEbCardDialog.setError(result.ret_msg);
                    Toaster.show(result.ret_msg);
                    break;
            }
        }
    }

    /**
     * Dismisses the first guide, unregisters the observer from both observables, and disposes the
     * ad contents, setting the fields to null so a repeated call does nothing. The superclass runs
     * last.
     */
    @Override
    public void onDestroy() {
        if (mInsuranceGuideOneDialog != null) {
            mInsuranceGuideOneDialog.dismiss();
        }
        if (mUserStateObserver != null) {
            EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
            HospitalFunctionCloudConfig.INSTANCE.deleteObserver(mUserStateObserver);
            mUserStateObserver = null;
        }
        if (mAdvertisementLarge != null) {
            mAdvertisementLarge.dispose();
            mAdvertisementLarge = null;
        }
        if (mAdvertisementSmall != null) {
            mAdvertisementSmall.dispose();
            mAdvertisementSmall = null;
        }

        super.onDestroy();
    }

    /**
     * A long press on the housekeeper button opens card switching, the same as the switch link. A
     * long press on the card number shows the card's other_attrs, Unicode-decoded and
     * pretty-printed as JSON, in a dialog that closes on back or an outside touch. It returns
     * false, so the long press is not reported as consumed and Android can still deliver the
     * normal click on release.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v == mTvInsuranceManager) {
            ((MainActivity) mContext).startActivityForResult(EcardSwitchActivity.getIntent(mContext,false,true), 110);
        } else if (v == mTextEcardNo) {
            if (card != null && !TextUtils.isEmpty(card.getOther_attrs())) {
                AlertDialog alertDialog = new AlertDialog(mContext);
                alertDialog.setConfirmTitle("确定");
                alertDialog.showDescription(true);
                alertDialog.setDescription(JsonUtil.formatJson(JsonUtil.decodeUnicode(card.getOther_attrs())));
                alertDialog.setCancelableOnClickKeyBack(true);
                alertDialog.setCancelableOnTouchOutside(true);
                alertDialog.show();
            }
        }
        return false;
    }

    /**
     * Setting isShow re-enables the auth prompt. The screen event is logged with the page title
     * looked up without a card.
     */
    @Override
    public void show() {
        super.show();
        isShow = true;
        MbClickUtils.onScreenShow(getClass(), CustomerConfig.getMyInsurePageTitle());
    }
}
