/*
 * Shows one supplementary card, picked by the card id in the launching intent, and lets the user
 * freeze, unfreeze, deregister, reissue, manage or re-apply for it. The intent's status label sets
 * which action areas show first. The detail request sent through addRequest is answered in
 * onDataResonse, which fills the text fields and log list and re-picks the areas from the numeric
 * card status. The re-apply button also depends on the member id being among the holder's family
 * members, taken from LinkedMemberListHelper's cache or fetched with RxJava when the cache is
 * empty. Freeze, unfreeze and deregister go through reusable verification-code dialogs whose
 * results reach the same onDataResonse, where a success closes them and reloads the details.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.SupplementCardDetailLogAdapter;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.zheb.data.LinkedMemberListHelper;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.old.BaseResponse;
import com.norvidor.zheb.newarch.data.old.request.GetCardFamilyListRequest;
import com.norvidor.zheb.newarch.data.response.CardFamilyListResponse;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.ListViewWithSrollView;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 附属卡详情页面
 */
public class SupplementDetailActivity extends YiBaoBaseActivity {

    /**
     * Request code shared by both screens started for a result (account management and re-apply);
     * a RESULT_OK with it reloads the details.
     */
    public static final int REQUEST_CODE = 0;

    /**
     * Intent keys; the card id is required, because onCreate finishes the screen when it is
     * missing or 0.
     */
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String EXTRA_SUPPLEMENT_TYPE = "home_list_type";
    public static final String EXTRA_SUPPLEMENT_MEMBERID = "home_member_id";

    /**
     * Null until a detail response carries a card; the reissue, account and re-apply clicks do
     * nothing while it is null.
     */
    private AdditionalCard additionalCardObj = null;

    private LinearLayout mCradLayout;
    private View mReAccountManagerLayout;  //账号管理模块
    private View mReissueLayout;  //补发卡模块
    private LinearLayout mDailPhonenumberlayout;  //拨打电话
    private Button mBtnsuppCardReissue;  //申请补发
    private ListViewWithSrollView mListSuppLoglistview;
    private TextView mTextSuppName;  //姓名
    private TextView mTextSuppIdNo;  //身份证
    private TextView mTextSuppCardNO;  //卡号
    private TextView mTextSuppMoney;  //余额
    private TextView mTextSuppPhoneNumber;  //手机号码
    private TextView mTextSuppStatus;  //状态
    private Button mBtnAgainApplyfor;  //再次申请附属卡
    private Button mBtnAccountManger;  //账户管理
    private Button mSuppFreezebtnMan;  //冻结账号
    private Button mSuppLogOutMan;  //注销
    private Button mSuppUnfreeze;  //解冻账号
    private Button mSuppFrostCardzx;//解冻并注销

    /**
     * Main card number from the MCARD_NO extra; used for the family list request, for looking up
     * the holder's mobile and as an extra for the next screens.
     */
    private String mMCardNO = null;
    private int cardId = 0;  //卡主键

    private LinearLayout mLinSuppDetailLayout;//整个详情布局
    private SupplementCardDetailLogAdapter mAdapter;  //日志Adapter
    /**
     * Set by onClick to "cardthaw", "logout" or "cardfreeze" before a dialog opens, and turned
     * into the success toast text by CommAppUtils.cardState.
     */
    private String cardstate = "";  //发送验证码的状态

    private String supplementType ;  //标签的类型
    private String memberId;  //成员Id
    /**
     * Each dialog is created on first use and kept, so a later tap reopens the same instance.
     */
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog = null;
    private Supplement_Send_MessageCode_StateDialog mSendThawDialog = null;
    private Supplement_Send_MessageCode_StateDialog mSendFreezeDialog = null;
    /**
     * Set to this::addRequest in initState, so requests made by the dialogs are sent like this
     * screen's own and answered in onDataResonse.
     */
    private YiBaoAutoSizeDialog.HttpRequestCall dialogHttpCallback;
    /**
     * Final so the anonymous observer in JbuGetFamilyList refills this same list instead of
     * replacing it.
     */
    private final List<CardHoldersFamily> mCardHolderlist = new ArrayList<>();
    /**
     * Becomes 1 only when initState finds memberId in the cached family list; onDataResonse shows
     * the re-apply button for status 7 only then.
     */
    private int showTag = 0;

    public static final String MCARD_NO = "mcard_no";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 doubles as "no card id", so a missing extra ends the screen before any layout is set.
        cardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (cardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_detail_normal);
    }

    @Override
    public void initState() {
        mMCardNO = getIntent().getStringExtra(MCARD_NO);
        setTitle("附属卡详情");
        setTitleBarVisible(true);

        // With an empty shared cache the list is fetched over the network; otherwise the
        // membership check runs right here.
        mCardHolderlist.addAll(LinkedMemberListHelper.getInstance().getLinkedMemberList());
        if (mCardHolderlist.size() == 0) {
            JbuGetFamilyList ();
        } else {
            int tagSize = mCardHolderlist.size();
            for(int index = 0; index < tagSize; index++) {
                // TextUtils.equals also counts two nulls as equal, so a null memberId matches a
                // member whose id is null.
                if (TextUtils.equals(memberId, mCardHolderlist.get(index).getMemberId())) {
                    showTag = 1;
                    break;
                }
            }
            // supplementType is read in initUI, so this needs initUI to have run first; for a
            // cancelled card the button initUI made visible is hidden again unless the member was
            // found.
            if (supplementType.equals("已取消")) {
                mBtnAgainApplyfor.setVisibility(showTag == 1 ? View.VISIBLE : View.GONE);
            }
        }
        // The detail request goes out whichever branch ran above.
        ebGetSupplementDetail();
        dialogHttpCallback = this::addRequest;
    }

    /**
     * 获取持卡人家庭成员列表
     */
    private void JbuGetFamilyList () {
        // Asks the server for the family list of the main card.
        GetCardFamilyListRequest request = new GetCardFamilyListRequest(mMCardNO,2,false);
        RetrofitManager.getInstance().getCardFamilyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe (disposable -> setLoadingVisible(true))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(new SingleObserver<BaseResponse<CardFamilyListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(BaseResponse<CardFamilyListResponse> response) {
                        // An expired login shows a toast, logs out and skips the rest.
                        if (response.isTokenOverdue()) {
                            Toaster.show("登录信息过期，请重新登录");
                            ActivityUtils.logout(SupplementDetailActivity.this);
                            return;
                        }
                        if (response.isSuccessful()) {
                            CardFamilyListResponse body = response.getBody();
                            if (body == null) {
                                return;
                            }
                            List<CardHoldersFamily> familyList = body.getFamilyList();
                            // A null list keeps the current contents, which are still written back
                            // to the cache below.
                            if (familyList != null ) {
                                getCardHolderlist(SupplementDetailActivity.this).clear();
                                getCardHolderlist(SupplementDetailActivity.this).addAll(familyList);
                            }
                            LinkedMemberListHelper.getInstance().setLinkedMemberList(getCardHolderlist(SupplementDetailActivity.this));
                        } else {
                            // A failed response leaves the re-apply button as initUI set it.
                            return;
                        }
                        // Local flag only: showTag stays 0 on this path, so onDataResonse does not
                        // show the re-apply button for status 7 after a network fetch.
                        int memberTag = 0;
                        int tagSize = getCardHolderlist(SupplementDetailActivity.this).size();
                        for(int index = 0; index < tagSize; index++) {
                            // The cast is needed because getCardHolderlist returns a raw List.
                            if (TextUtils.equals(getMemberId(SupplementDetailActivity.this),
                                    ((CardHoldersFamily) getCardHolderlist(SupplementDetailActivity.this).get(index)).getMemberId())) {
                                memberTag = 1;
                                break;
                            }
                        }
                        if (getSupplementType(SupplementDetailActivity.this).equals("已取消")) {
                            getBtnAgainApplyfor(SupplementDetailActivity.this).setVisibility(memberTag == 1 ? View.VISIBLE : View.GONE);
                        }
                    }

                    // Errors are ignored here; the loading view is still hidden by doFinally.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void initUI() {
        mListSuppLoglistview = (ListViewWithSrollView) findViewById(R.id.supp_loglistview);
        // Inflated with the list as parent only for layout params (attach false), then added as a
        // non-selectable footer.
        View loglistviewbottom = LayoutInflater.from(this).inflate(R.layout.activity_supplement_detail_footer, mListSuppLoglistview, false);
        mListSuppLoglistview.addFooterView(loglistviewbottom,null,false);
        // Scaled separately, as the footer is inflated by hand here rather than taken from the
        // activity's own layout.
        ResolutionUtils.scale(loglistviewbottom);

        /*申请补发*/
        mBtnsuppCardReissue = (Button) findViewById(R.id.supp_cardreissue);
        mLinSuppDetailLayout = (LinearLayout) findViewById(R.id.supplement_detaillayout);
        mReAccountManagerLayout = findViewById(R.id.supp_account_manager_layout);
        mReissueLayout = findViewById(R.id.supp_card_reissue_layout);
        /*二次申请附属卡*/
        mBtnAgainApplyfor = (Button) findViewById(R.id.supp_again_applyfor_cardbtn);
        /*拨打电话*/
        mDailPhonenumberlayout = (LinearLayout) findViewById(R.id.supp_dail_phonenumberlayout);
        /*账号管理*/
        mBtnAccountManger = (Button) findViewById(R.id.supp_account_managerbtn);

        mTextSuppName = (TextView)findViewById(R.id.supp_updatename);
        mTextSuppIdNo = (TextView)findViewById(R.id.supp_idneo);
        mTextSuppCardNO = (TextView)findViewById(R.id.supp_cardno);
        mTextSuppMoney = (TextView)findViewById(R.id.supp_money);
        mTextSuppPhoneNumber = (TextView)findViewById(R.id.supp_phonenumber);
        mTextSuppStatus = (TextView)findViewById(R.id.supp_status);

        /*解冻*/
        mSuppUnfreeze = (Button) findViewById(R.id.supp_unfreeze);
        /*解冻并注销*/
        mSuppFrostCardzx = (Button) findViewById(R.id.supp_logoutfrostcardzx);
        /*冻结*/
        mSuppFreezebtnMan = (Button) findViewById(R.id.supp_frost_cardbtn);
        /*注销*/
        mSuppLogOutMan = (Button) findViewById(R.id.supp_logoutfrostcardbtn);
        /*卡号隐藏*/
        mCradLayout = (LinearLayout)findViewById(R.id.supp_cardno_layout);

        mBtnsuppCardReissue.setOnClickListener(this);  //申请补发
        mBtnAccountManger.setOnClickListener(this);  //账户管理
        mBtnAgainApplyfor.setOnClickListener(this);  //再次申请附属卡
        mSuppUnfreeze.setOnClickListener(this);  //解冻
        mSuppFreezebtnMan.setOnClickListener(this);  //冻结
        mSuppLogOutMan.setOnClickListener(this);  //注销
        mSuppFrostCardzx.setOnClickListener(this);  //解冻并注销

        // The label must be present, because equals is called on it below and in initState.
        supplementType = getIntent().getStringExtra(EXTRA_SUPPLEMENT_TYPE);  //标签的分类
        memberId = getIntent().getStringExtra(EXTRA_SUPPLEMENT_MEMBERID);  //标签的Id

        // Each of the four areas matches one exact label, so at most one is visible until the
        // details arrive.
        mReAccountManagerLayout.setVisibility(supplementType.equals("正常") ? View.VISIBLE : View.GONE);
        mReissueLayout.setVisibility(supplementType.equals("冻结") ? View.VISIBLE : View.GONE);
        mBtnAgainApplyfor.setVisibility(supplementType.equals("已取消") ? View.VISIBLE : View.GONE);
        mDailPhonenumberlayout.setVisibility(supplementType.equals("已注销") ?  View.VISIBLE: View.GONE);
    }


    @Override
    public void initManager() {
        // The adapter starts empty; onDataResonse fills it with the card's log list.
        mAdapter = new SupplementCardDetailLogAdapter(this);
        mListSuppLoglistview.setAdapter(mAdapter);
    }

    /**
     * Nothing is sent for a card id of 0; the reply arrives in onDataResonse as
     * EbGetAdditionalCardDetailRequest.Result.
     */
    private void ebGetSupplementDetail () {
        if (cardId == 0) {
            return;
        }
        EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
        request.setCardId(cardId);
        addRequest(request, new PostDataCreator().getPostData(request));
        // Loading stays visible until onDataResonse gets the detail or state-change result.
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(final BaseHttpResult request) {
        // Three separate instanceof checks route each result type; only one can match a given
        // result.
        if (request instanceof EbGetAdditionalCardDetailRequest.Result) {
            setLoadingVisible(false);
            // The detail layout is shown even when the result holds no card, leaving its fields
            // empty.
            mLinSuppDetailLayout.setVisibility(View.VISIBLE);
            additionalCardObj = ((EbGetAdditionalCardDetailRequest.Result)request).mAdditionalCardObj;
            if (additionalCardObj != null) {
                int cardState = additionalCardObj.getCardStatus();
                // The server's member id replaces the one from the intent.
                memberId = additionalCardObj.getMemberId();  //成员Id

                // The numeric status now picks the areas: 3 account management, 5 reissue, 7
                // re-apply, 6 phone contact.
                mReAccountManagerLayout.setVisibility(cardState == 3 ? View.VISIBLE : View.GONE);  //账户管理
                mReissueLayout.setVisibility(cardState == 5 ? View.VISIBLE : View.GONE);

                // With showTag 0 the re-apply button keeps whatever visibility it had before.
                if (showTag == 1) {
                    mBtnAgainApplyfor.setVisibility(cardState == 7 ? View.VISIBLE : View.GONE);
                }
                mDailPhonenumberlayout.setVisibility(cardState == 6 ? View.VISIBLE : View.GONE);

                mTextSuppName.setText(additionalCardObj.getMemberName());  //姓名
                mTextSuppIdNo.setText("" + additionalCardObj.getIdentityNo());
                // Card number text stays "" when the card has none, and its row is hidden by the
                // next lines.
                String pinumberText = "";
                if (additionalCardObj.getCardNo() != null) {
                    pinumberText = pinumberText + additionalCardObj.getCardNo();
                }
                mTextSuppCardNO.setText(pinumberText);
                mCradLayout.setVisibility(additionalCardObj.getCardNo() != null ? View.VISIBLE : View.GONE);
                // Balance is shown with the currency suffix, e.g. 12.5 gives "12.5元".
                mTextSuppMoney.setText(additionalCardObj.getCardBalance() + "元");
                mTextSuppPhoneNumber.setText("" + additionalCardObj.getMobilePhone());
                mTextSuppStatus.setText(CommAppUtils.ebGetAdditionalCardList(additionalCardObj.getCardStatus()));
                mAdapter.updateData(additionalCardObj.getLog_list());

            }

        }

        /*发送验证码*/
        if (request instanceof JbcSendCardVerifyCodeRequest.Result) {
            // ret_code 0 means the verification code was sent; anything else shows the failure
            // toast.
            if (((JbcSendCardVerifyCodeRequest.Result) request).ret_code == 0) {
                Toaster.show("验证码发送成功");
            } else {
                Toaster.show("验证码发送失败");
            }
        }

        /*更改卡状态*/
        if (request instanceof EbModifyAdditionalCardStateRequest.Result) {
            setLoadingVisible(false);
            EbModifyAdditionalCardStateRequest.Result result = (EbModifyAdditionalCardStateRequest.Result)request;
            // On success the toast text comes from cardstate, e.g. "cardfreeze" mapped by
            // CommAppUtils.cardState and followed by "成功".
            if (result.ret_code == 0) {
                Toaster.show(CommAppUtils.cardState(cardstate)+"成功");
                // All three dialogs are closed, since cardstate alone is not used here to tell
                // which one sent the change.
                if (mSendThawDialog != null) {
                    mSendThawDialog.closeTimer();
                    mSendThawDialog.dismiss();
                }

                if (mSendMessageCodeDialog != null) {
                    mSendMessageCodeDialog.closeTimer();
                    mSendMessageCodeDialog.dismiss();
                }

                if (mSendFreezeDialog != null) {
                    mSendFreezeDialog.closeTimer();
                    mSendFreezeDialog.dismiss();
                }

                // Reloads the card so the status, areas and log reflect the new state.
                ebGetSupplementDetail();  //刷新界面
                // Lets the screen that opened this one know that the card changed.
                setResult(RESULT_OK);

            } else {
                // Default failure text, replaced by the server's ret_msg when that is non-empty.
                String errormsg = "卡片激活失败";
                if (!TextUtils.isEmpty(result.ret_msg)) {
                    errormsg = result.ret_msg;
                }
                // The error goes to the first showing dialog in the order deregister, freeze,
                // unfreeze, and is also shown as a toast.
                if (mSendMessageCodeDialog != null && mSendMessageCodeDialog.isShowing()) {
                    mSendMessageCodeDialog.failed(errormsg);
                } else if (mSendFreezeDialog != null && mSendFreezeDialog.isShowing()) {
                    mSendFreezeDialog.failed(errormsg);
                } else if (mSendThawDialog != null && mSendThawDialog.isShowing()) {
                    mSendThawDialog.failed(errormsg);
                }
                Toaster.show(errormsg);
            }
        }

    }

    @Override
    public void onClick (final View v) {
        // Views are matched by identity; each branch returns so only one action runs per click.
        if (v == mBtnsuppCardReissue) {   //申请补发
            if (additionalCardObj != null) {
                Intent intent = new Intent(this, SupplementCardReissueApplyForActivity.class);
                intent.putExtra("mcard_no", mMCardNO);
                Bundle bundle = new Bundle();//存储多个数据一起进行传递
                // The whole card is passed as a Serializable under the reissue screen's own key;
                // this screen is not started for a result.
                bundle.putSerializable(SupplementCardReissueApplyForActivity.EXTRA_SUPPLEMENT_CARDID,additionalCardObj); //整个附属卡对象传递过去进行使用
                intent.putExtras(bundle);
                startActivity(intent);
            }
            return;
        }
        if (v == mBtnAccountManger) {  //账户管理
            if (additionalCardObj != null) {
                Intent intent = new Intent(this, SupplementAccountManagerActivity.class);
                // The holder's mobile comes from CommAppUtils.cardlistno for the main card, not
                // from the supplementary card.
                intent.putExtra("home_card_phonenumber", CommAppUtils.cardlistno(mMCardNO).getMcMobile());
                intent.putExtra("home_card_id", cardId);  //cardid
                intent.putExtra("home_membername",additionalCardObj.getMemberName());  //姓名
                intent.putExtra("home_cardno", additionalCardObj.getCardNo());  //卡号
                intent.putExtra("home_supp_phonenumber", additionalCardObj.getMobilePhone());  //手机号
                intent.putExtra("home_cardbalance", additionalCardObj.getCardBalance());  //余额
                // The limit type is added only when present, so the next screen sees no extra
                // rather than a null.
                if (additionalCardObj.getLimit_type() != null) {
                    intent.putExtra("home_limit_type", additionalCardObj.getLimit_type());  //限额类型
                }
                intent.putExtra("mcardno", mMCardNO);  //mcard_no
                // Started for a result so changes made there reload this screen through
                // onActivityResult.
                startActivityForResult(intent, REQUEST_CODE);  //传递过去进行刷新
            }
            return;
        }

        if (v == mBtnAgainApplyfor) {  //再次申请附属卡
            if (additionalCardObj != null) {
                Intent intent = new Intent(this, SupplementUpdateApplyForActivity.class);
                // The "update" extra tells the apply screen this is a second application for an
                // existing card.
                intent.putExtra("update", "againupdatecard");
                intent.putExtra("mcardno",mMCardNO);
                Bundle bundle = new Bundle();//存储多个数据一起进行传递
                bundle.putSerializable(SupplementUpdateApplyForActivity.EXTRA_SUPPLEMENT_CARDOBJ,additionalCardObj); //整个附属卡对象传递过去进行使用
                intent.putExtras(bundle);
                startActivityForResult(intent,REQUEST_CODE);
            }
            return;
        }

        if (v == mSuppUnfreeze)  {  //解冻

            // Created once and reused; later taps only refill and reshow it.
            if (mSendThawDialog == null) {
                mSendThawDialog = new Supplement_Send_MessageCode_StateDialog(this,dialogHttpCallback);
            }
            // The phone and card data are handed to the dialog only when the holder's mobile is
            // known; the dialog opens either way.
            if (CommAppUtils.cardlistno(mMCardNO).getMcMobile() != null) {
                mSendThawDialog.obtainPhonenumber(cardId,"thaw", CommAppUtils.cardlistno(mMCardNO).getMcMobile(), mMCardNO, "解冻", this);
            }
            cardstate = "cardthaw";
            mSendThawDialog.show();
            // closeTimer runs right after show, so the reopened dialog starts with no countdown
            // running.
            mSendThawDialog.closeTimer();
            return;
        }

        // Unfreeze-and-deregister and plain deregister share one dialog in "logout" mode.
        if (v == mSuppFrostCardzx || v == mSuppLogOutMan) {  //解冻并注销、注销
            if (mSendMessageCodeDialog == null) {
                mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(this,dialogHttpCallback);
            }
            if (CommAppUtils.cardlistno(mMCardNO).getMcMobile() != null) {
                mSendMessageCodeDialog.obtainPhonenumber(cardId,"logout", CommAppUtils.cardlistno(mMCardNO).getMcMobile(), mMCardNO, "注销", this);
            }
            cardstate = "logout";
            mSendMessageCodeDialog.show();
            mSendMessageCodeDialog.closeTimer();
            return;
        }

        if (v == mSuppFreezebtnMan) {  //冻结
            if (mSendFreezeDialog == null) {
                mSendFreezeDialog = new Supplement_Send_MessageCode_StateDialog(this,dialogHttpCallback);
            }
            if (CommAppUtils.cardlistno(mMCardNO).getMcMobile() != null) {
                mSendFreezeDialog.obtainPhonenumber(cardId,"freeze", CommAppUtils.cardlistno(mMCardNO).getMcMobile(), mMCardNO, "冻结", this);
            }
            cardstate = "cardfreeze";
            mSendFreezeDialog.show();
            mSendFreezeDialog.closeTimer();
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only when a screen started with REQUEST_CODE reports RESULT_OK; cancelled
        // screens leave the view as it is.
        if (requestCode == REQUEST_CODE  &&  resultCode == RESULT_OK) {  // 刷新界面
            ebGetSupplementDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessors let the anonymous observer in JbuGetFamilyList reach this activity's
     * fields; the list is returned as a raw List.
     */
    public static List getCardHolderlist(SupplementDetailActivity activity) {
        return activity.mCardHolderlist;
    }

    public static Button getBtnAgainApplyfor(SupplementDetailActivity activity) {
        return activity.mBtnAgainApplyfor;
    }

    public static String getMemberId(SupplementDetailActivity activity) {
        return activity.memberId;
    }

    public static String getSupplementType(SupplementDetailActivity activity) {
        return activity.supplementType;
    }
}
