/*
 * Shows one supplementary card's details and lets the user act on it by card state. onCreate reads
 * the card id, and initState asks the server for the card detail. onDataResonse then fills the
 * views and picks which button group to show, replacing the group that initUI chose from the
 * fail-type extra. The buttons lead to the edit and activate screens, to an SMS-code dialog for
 * the logout action, or to a direct cancel request. A successful state change and an OK result
 * from a child screen both close the dialog and reload the detail.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.EbGetAdditionalCardDetailRequest;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.SupplementCardDetailLogAdapter;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;
import com.norvidor.zheb.view.ListViewWithSrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附属卡详情审核 审核失败
 */

public class SupplementCheckFailDetailActivity extends YiBaoBaseActivity {

    /**
     * Server id of the card shown; 0 means no id was passed, and no detail request is sent in that
     * case.
     */
    private  int mCardId = 0;
    private String mMcardNO = "";
    /**
     * Latest card from the detail response; the edit and activate buttons do nothing while it is
     * null.
     */
    private  AdditionalCard additionalCardObj = null;

    public static final String EXTRA_SUPPLEMENT_CARDID="detail_card_id";     //卡ID
    public static final String EXTRA_SUPPLEMENT_FailTYPE="detail_fail_type"; //卡状态
    public final static String MCARD_NO="mcard_no";                         //所属的卡号

    private LinearLayout mLinCheckFailLayout;
    private LinearLayout mLinCheckfailDetailLayout;

    /**
     * Shared by both child screens, so onActivityResult cannot tell which one returned and
     * refreshes the same way for either.
     */
    public static final int REQUEST_CODE=0;

    /**
     * Created on the first logout tap and reused afterwards, so later taps reopen the same dialog.
     */
    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog =null;
    /**
     * Operation key ("activate", "logout" or "cancel") that the success toast turns into a label
     * when a state-change result arrives.
     */
    private String mCardState="";

    /**
     * 修改申请
     */
    private Button mBtnUpdateApplyfor;

    /**
     * 激活
     */
    private Button mBtnActivateCard;
    private RelativeLayout mAactivateLayout;

    /**
     * 注销、取消申请
     */
    private Button mBtnCancelCard;
    private Button mCancelApplyfor;

    /**
     * 基本信息
     */
    private TextView mTextSuppName; //名称
    private TextView mTextSuppIdNo;         //证件号码


    private ImageView mImageLeft;
    private ImageView mImageRight;
    private TextView mTextSuppNamePhoneNumber;    //名称、 手机号码
    private TextView mTextDetailAddress;          //地址
    private TextView mTextSuppMoney;                //卡金额
    private TextView mTextSuppPhoneNumber;          //手机号码
    private TextView mTextSuppStatus;             //状态
    private TextView mTextIdNoType;               //证件类型

    private ListViewWithSrollView mStateLogListView;
    private SupplementCardDetailLogAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra also yields the default 0, so the screen closes before any layout is
        // set.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID,0);
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_checkfail_detail);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if(result != null){
            // The card status here overrides the intent-based layout choice: status 4 shows the
            // check-fail buttons, status 2 shows the activate button, and any other status hides
            // both.
            if(result instanceof EbGetAdditionalCardDetailRequest.Result){
                setLoadingVisible(false);
                mLinCheckfailDetailLayout.setVisibility(View.VISIBLE);
                EbGetAdditionalCardDetailRequest.Result ret = (EbGetAdditionalCardDetailRequest.Result)result;
                additionalCardObj = (AdditionalCard)ret.mAdditionalCardObj;
                if (null != additionalCardObj){
                    int nstate  = additionalCardObj.getCardStatus();
                    mLinCheckFailLayout.setVisibility(nstate==4?View.VISIBLE:View.GONE);
                    mAactivateLayout.setVisibility(nstate==2?View.VISIBLE:View.GONE);

                    mTextSuppName.setText(additionalCardObj.getMemberName());
                    mTextSuppIdNo.setText("" +additionalCardObj.getIdentityNo());


                    if(additionalCardObj.getAttachmentURLs() != null){
                        String attachmentURLs = additionalCardObj.getAttachmentURLs(); //附件链接
                        // Empty pieces from leading or doubled separators are dropped. For
                        // example, "a@@b" splits into "a", "" and "b", which leaves "a" and "b".
                        String[] split = attachmentURLs.split("@"); //多个附件链接按@分割

                        List<String> newArr = new ArrayList<>();
                        for (String item : split) {
                            if (item.length() == 0) continue;
                            newArr.add(item);
                        }

                        // One link fills only the left image. Two or more fill the left and right
                        // images, and any further links are ignored. With no links, neither image
                        // is loaded.
                        if(newArr.size() == 1){
                            ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageLeft, newArr.get(0), R.drawable.informationpicature, R.drawable.informationpicature);
                        }
                        else if(split.length > 1){
                            ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageLeft, newArr.get(0), R.drawable.informationpicature, R.drawable.informationpicature);
                            ImageLoader.loadImageWithPlaceAndErrorCrop(mRequestManager, mImageRight, newArr.get(1), R.drawable.informationpicature, R.drawable.informationpicature);
                        }
                    }

                    String strattacurl = additionalCardObj.getAddressee() + "   " + additionalCardObj.getAddresseeContact();
                    mTextSuppNamePhoneNumber.setText(strattacurl);

                    String province = additionalCardObj.getProvince();                  //省
                    String city =  additionalCardObj.getCity();                            //市
                    String district = additionalCardObj.getDistrict();                    //区
                    String address = additionalCardObj.getAddress();                    //详细地址

                    // The parts are joined with no separator, e.g. province "P", city "C",
                    // district "D" and address "X" give "PCDX".
                    String strcaraddress = province+city+district+address;
                    mTextDetailAddress.setText(strcaraddress);
                    mTextSuppMoney.setText(additionalCardObj.getCardBalance() + "元");
                    mTextSuppPhoneNumber.setText("" +additionalCardObj.getMobilePhone());

                    if (additionalCardObj.getCardStatus()== 1){
                        mTextSuppStatus.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.red));
                    }
                    // The status text and the ID type text come from CommAppUtils lookups keyed by
                    // the numeric codes.
                    mTextSuppStatus.setText(CommAppUtils.ebGetAdditionalCardList(additionalCardObj.getCardStatus()));
                    mTextIdNoType.setText(CommAppUtils.idnoType(additionalCardObj.getIdType()));
                    // Refills the status history list shown in the log ListView.
                    mAdapter.updateData(additionalCardObj.getLog_list());

                }

            }
            if (result instanceof JbcSendCardVerifyCodeRequest.Result ) {
                JbcSendCardVerifyCodeRequest.Result ret = (JbcSendCardVerifyCodeRequest.Result) result;
                // A ret_code of 0 counts as success; any other value gets the failure toast.
                if (ret.ret_code == 0) {
                    // 验证码发送成功
                    Toaster.show("验证码发送成功");
                } else {
                    Toaster.show("验证码发送失败");
                }
            }
            if (result instanceof EbModifyAdditionalCardStateRequest.Result ) {
                setLoadingVisible(false);
                EbModifyAdditionalCardStateRequest.Result ret = (EbModifyAdditionalCardStateRequest.Result) result;

                if (ret.ret_code == 0) {  //操作成功
                    // The toast label comes from mCardState, which the click handler set for the
                    // action that sent this request.
                    Toaster.show(CommAppUtils.cardState(mCardState)+"成功");
                    if (mSendMessageCodeDialog!=null){
                        mSendMessageCodeDialog.closeTimer();
                        mSendMessageCodeDialog.dismiss();
                    }
                    // Reloads the detail so the status and buttons show the new state, and marks
                    // the result OK for the screen that opened this one.
                    ebGetSupplementDetail();
                    setResult(RESULT_OK);
                }else {   //操作失败
                    String strErrorMsg = "";
                    // Uses the server message when present, otherwise a fixed activation-failure
                    // text. The dialog also gets the message so it can show the failure itself.
                    strErrorMsg = !TextUtils.isEmpty(ret.ret_msg) ? ret.ret_msg : "卡片激活失败";
                    if (mSendMessageCodeDialog!=null){
                        mSendMessageCodeDialog.failed(strErrorMsg);
                    }
                    Toaster.show(strErrorMsg);
                }
            }
        }

    }

    /**
     * Always sends the "cancel" operation for the current card. Its response is handled in
     * onDataResonse.
     */
    private void ebModifyAdditionalCardState(){
        EbModifyAdditionalCardStateRequest request = new EbModifyAdditionalCardStateRequest();
        request.setCardId(mCardId);
        request.setOperation("cancel");
        addRequest(request,new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * Posts the detail request and shows the loading view; onDataResonse hides the loading view
     * and shows the detail layout when the result comes back.
     */
    private void ebGetSupplementDetail(){
        if(mCardId != 0){
            EbGetAdditionalCardDetailRequest request = new EbGetAdditionalCardDetailRequest();
            request.setCardId(mCardId);
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    @Override
    public void initUI() {
        mStateLogListView = (ListViewWithSrollView) findViewById(R.id.supp_loglistview);
        // The footer is inflated with the list as its parent only so layout params resolve. It is
        // then added as a non-selectable footer and scaled like the rest of the UI.
        View view = LayoutInflater.from(this).inflate(R.layout.supplement_checkfail_detail_footderview, mStateLogListView, false);
        mStateLogListView.addFooterView(view, null, false);
        ResolutionUtils.scale(view);

        mLinCheckFailLayout = (LinearLayout)findViewById(R.id.supp_card_check_fail_layout);

        mBtnUpdateApplyfor = (Button)findViewById(R.id.supp_update_applyfor);
        mBtnActivateCard = (Button)findViewById(R.id.supp_activatecard);

        mLinCheckfailDetailLayout = (LinearLayout)findViewById(R.id.supp_checkfail_detaillayout);
        mAactivateLayout = (RelativeLayout)findViewById(R.id.supp_card_activate_layout);

        mTextSuppName = (TextView)findViewById(R.id.supp_updatename);
        mTextSuppIdNo  = (TextView)findViewById(R.id.supp_idneo);

        mImageLeft = (ImageView)findViewById(R.id.supp_image_left);
        mImageRight = (ImageView)findViewById(R.id.supp_image_right);

        mTextSuppNamePhoneNumber = (TextView)findViewById(R.id.supp_name_phoennumber);
        mTextSuppMoney = (TextView)findViewById(R.id.supp_money);
        mTextSuppPhoneNumber = (TextView)findViewById(R.id.supp_phonenumber);
        mTextSuppStatus = (TextView)findViewById(R.id.supp_status);
        mTextDetailAddress = (TextView)findViewById(R.id.retailshop_distance);
        mTextIdNoType = (TextView)findViewById(R.id.supp_idnotype);


        mBtnCancelCard = (Button)findViewById(R.id.supp_activlogoutfrostcard);
        mCancelApplyfor = (Button)findViewById(R.id.supp_cancel_applyfor) ;

        mBtnUpdateApplyfor.setOnClickListener(this);
        mBtnActivateCard.setOnClickListener(this);
        mBtnCancelCard.setOnClickListener(this);
        mCancelApplyfor.setOnClickListener(this);

        // The fail-type extra must be present, since equals is called on it. It sets the first
        // button layout until the server status replaces it.
        String strType = getIntent().getStringExtra(EXTRA_SUPPLEMENT_FailTYPE);
        mLinCheckFailLayout.setVisibility(strType.equals("审核失败")?View.VISIBLE:View.GONE);
        mAactivateLayout.setVisibility(strType.equals("待激活")?View.VISIBLE:View.GONE);

    }

    @Override
    public void initManager() {
        // Needs mStateLogListView, so initUI must have run before this.
        mAdapter = new SupplementCardDetailLogAdapter(this);
        mStateLogListView.setAdapter(mAdapter);

    }

    @Override
    public void initState() {
        setTitle("附属卡详情");
        setTitleBarVisible(true);
        // The card number is used in the click handlers to look up the owner's mobile number and
        // is passed to the child screens.
        mMcardNO =getIntent().getStringExtra(MCARD_NO);
        ebGetSupplementDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both child screens report success with RESULT_OK under REQUEST_CODE. The dialog is
        // closed if it exists, and the detail is reloaded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE){
            if (mSendMessageCodeDialog!=null){
                mSendMessageCodeDialog.closeTimer();
                mSendMessageCodeDialog.dismiss();
            }
            ebGetSupplementDetail();
        }
    }

    @Override
    public void onClick(View v) {
        // Opens the edit screen with the whole card object, serialized, and the owner card number.
        if (v== mBtnUpdateApplyfor&&additionalCardObj!=null){
            //修改申请
            Intent intent = new Intent(this, SupplementUpdateApplyForActivity.class);
            intent.putExtra("mcardno",mMcardNO);
            intent.putExtra("update","updatecard");
            Bundle bundle = new Bundle();
            bundle.putSerializable(SupplementUpdateApplyForActivity.EXTRA_SUPPLEMENT_CARDOBJ,additionalCardObj);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_CODE);
        }

        if (v== mBtnActivateCard && additionalCardObj !=null){
            //激活卡
            Intent intent = new Intent(this, SupplementCActivateCardActivity.class);
            // The activate screen gets the id, owner card number, holder name and phone as
            // separate extras rather than the card object.
            intent.putExtra("home_card_id",mCardId);
            intent.putExtra(MCARD_NO,mMcardNO);
            intent.putExtra("cardname",additionalCardObj.getMemberName());
            intent.putExtra("cardphonenumber",additionalCardObj.getMobilePhone());
            startActivityForResult(intent, REQUEST_CODE);
            // Set after the child screen starts; the toast in onDataResonse reads it only when a
            // state-change result arrives.
            mCardState = "activate";
        }
        if (v== mBtnCancelCard){
            if (mSendMessageCodeDialog==null){
                //验证手机号码
                mSendMessageCodeDialog  = new Supplement_Send_MessageCode_StateDialog(this,this::addRequest );
            }
            // The dialog gets the logout operation and the owner's mobile number only when the
            // card-list entry for mMcardNO has one. Otherwise the dialog shows with whatever it
            // held before.
            if (CommAppUtils.cardlistno(mMcardNO).getMcMobile()!=null){
                mSendMessageCodeDialog.obtainPhonenumber(mCardId,"logout",CommAppUtils.cardlistno(mMcardNO).getMcMobile(),mMcardNO,"注销",this);
            }
            mCardState = "logout";
            mSendMessageCodeDialog.show();
            // Called after show, so a countdown left running from an earlier opening is stopped.
            mSendMessageCodeDialog.closeTimer();
        }

        if (v==mCancelApplyfor){
            // Unlike logout, cancelling the application needs no SMS code and is posted directly.
            ebModifyAdditionalCardState();
            mCardState = "cancel";
        }
    }
}
