/*
 * Collects and submits a request for a standby card tied to the MCard passed in through the
 * launching intent, finishing at once if that extra is absent. Views are bound in initUI,
 * prefilled from the card and the shared address list in initState, and then driven by onClick,
 * which validates the form, asks for an SMS code, or opens the address picker. Server replies
 * arrive in onDataResonse, which starts the 60-second resend countdown or closes the screen with
 * RESULT_OK. The selected address id is shared state between the picker, the AddressListHelper
 * observer and the submit check, and onDestroy unhooks the observer and stops the timer.
 */
package com.norvidor.zheb.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.ecard.request.EbOpAdditionalCardRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.ReceiveAddr;
import com.norvidor.protocal.user.request.JbuDelReceiveAddrRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.AddressSelectDialog;
import com.norvidor.zheb.data.AddressListHelper;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

public class StandbyApplyForActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key; its value must be a Serializable MCard, otherwise onCreate finishes the
     * activity.
     */
    public static final String MCARD_NO = "mcardno";
    private Observer mAddressStateObserver;
    private AddressSelectDialog mSelectAddressDialog = null;

    /**
     * 监听是否同意备用卡选择条款的标志位
     */
    private int mChecktag = 0;

    /**
     * 选择主卡人和成员
     */
    private RelativeLayout mReSelectFamily;

    private RelativeLayout mReApplyforUploadLayout;

    /**
     * 同意协议勾选
     */
    private CheckBox mSuppCheckBoxImage;
    private Button mSubmitApplyfor;

    /**
     * 文字显示发送验证码
     */
    private TextView mTextSendMessageCode;
    /**
     * sendCodeMessage resets this to 60 before each countdown, so the countdown shown always
     * starts from 60.
     */
    private int mTime = 120;//验证码倒计时剩余秒数
    private TimerTask mTask;
    /**
     * Cancelled and set to null in onDestroy; sendCodeMessage builds a new Timer if it finds null.
     */
    private Timer mTimer = new Timer();

    private TextView mTextSuppName;
    private TextView mTextAddAddress;
    private TextView mTextSuppNamePhonenumber;
    private TextView mTextDetailAddress;
    private TextView mTextShowIdnoType;
    /**
     * 备用卡支持的证件类型选择布局
     */
    private RelativeLayout mReSelectIdnoType;


    private View mSelectAddressLayout;
    private View mShowAddressLayout;
    private View mShowImageLayout;
    private ImageView mShowRightImage;
    private ImageView mShowleftImage;
    private ImageView mDeleteLeftImage;
    private ImageView mDeleteRrightImage;

    /**
     * 证件号码
     */
    private EditText mEditIdNO;
    /**
     * 输入分配额度
     */
    private EditText mEditAllocationMoney;
    /**
     * 输入支持的手机号码
     */
    private EditText mEditPhoneNumber;
    /**
     * 输入的主卡手机号码
     */
    private EditText mEditMainCardPhoneNumber;
    /**
     * 输入验证码
     */
    private EditText mEditMessageCode;
    /**
     * 备用卡协议
     */
    private TextView mTextSupplementAgreement;
    /**
     * 易宝卡号
     */
    private TextView mTextECardNo;
    /**
     * 易宝卡信息
     */
    private MCard mCardObj = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCardObj = (MCard) getIntent().getSerializableExtra(MCARD_NO);
        // Without a card there is nothing to apply against, so the activity closes before any
        // layout is inflated.
        if (mCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_apply_forcard);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("申请备用卡");
        // Every view used here is bound in initUI, which therefore has to run before this method.
        mTextECardNo.setText(mCardObj.getMcNO());
        mTextSuppName.setText(mCardObj.getName());
        // The numeric id type is turned into a string by concatenating it with an empty string
        // before it is mapped for display.
        mTextShowIdnoType.setText(CommAppUtils.idnoType(mCardObj.getIdType() + ""));
        mEditIdNO.setText(mCardObj.getPIN());
        setTitleBarVisible(true);
        mShowleftImage.setTag(0);
        mShowRightImage.setTag(0);
        mSubmitApplyfor.setEnabled(true);
        mShowAddressLayout.setVisibility(View.GONE);
        mSelectAddressLayout.setVisibility(View.VISIBLE);
        mShowImageLayout.setVisibility(View.GONE);
        mEditMainCardPhoneNumber.setText(CommAppUtils.phoneNumberShow(mCardObj.getMcMobile()));
        // Picks the first address with is_default == 1, or else the first entry. For a list of 3
        // with no default, indexes 0 and 1 fall through and index 2, the last, shows entry 0. An
        // empty or null list leaves mAddressId at "-1" with the add-address prompt still visible.
        List<ReceiveAddr> addrlist = AddressListHelper.getInstance().getAddressList();
        if (addrlist != null) {
            final int size = addrlist.size();
            for (int index = 0; index < size; index++) {
                ReceiveAddr receiveAddr = addrlist.get(index);
                if (receiveAddr.getIs_default() == 1) {
                    showAddressDefault(addrlist, index);
                    break;
                } else if (index == addrlist.size() - 1) {
                    showAddressDefault(addrlist, 0);
                    break;
                }
            }
        }
    }

    @Override
    public void initUI() {
        mReSelectFamily = findViewById(R.id.supp_appl_name_layout);
        mReSelectIdnoType = findViewById(R.id.supp_selectidnot_type);
        mTextShowIdnoType = findViewById(R.id.supp_show_idnotype);
        mTextSuppName = findViewById(R.id.supp_applyfor_cardholderfamily);
        mSuppCheckBoxImage = findViewById(R.id.supp_applyfor_check_iamgebtn);
        mSubmitApplyfor = findViewById(R.id.supp_submit_applyfor);
        mTextSendMessageCode = findViewById(R.id.supp_applyfor_send_messagebtn);
        mReApplyforUploadLayout = findViewById(R.id.supp_applyfor_upload_layout);
        mTextAddAddress = findViewById(R.id.supp_applyfor_add_addressess);
        mTextSuppNamePhonenumber = findViewById(R.id.supp_applyfor_name_phonenumber);
        mTextDetailAddress = findViewById(R.id.supp_applyfor_detailaddress);
        mSelectAddressLayout = findViewById(R.id.supp_applyfor_addreess_layout);
        mShowAddressLayout = findViewById(R.id.supp_applyfor_detail_addresslayout);
        mShowImageLayout = findViewById(R.id.supp_show_imagelayout);
        mShowleftImage = findViewById(R.id.supp_applyfor_imag_left_show);
        mShowRightImage = findViewById(R.id.supp_applyfor_imag_righshow);
        mDeleteLeftImage = findViewById(R.id.supp_applyfor_imag_left_delete);
        mDeleteRrightImage = findViewById(R.id.supp_applyfor_imag_right_delete);
        mEditIdNO = findViewById(R.id.supp_applyfor_idno);
        mEditAllocationMoney = findViewById(R.id.supp_applyfor_allocation_money);
        mEditPhoneNumber = findViewById(R.id.supp_applyfor_suphonenumber);
        mEditMainCardPhoneNumber = findViewById(R.id.supp_applyfor_master_phonenumber);
        mEditMessageCode = findViewById(R.id.supp_applyfor_messgeCode);
        /**
         * 备用卡协议
         */
        mTextSupplementAgreement = findViewById(R.id.supp_applyfor_protocol);
        /**
         * 易宝卡号
         */
        mTextECardNo = findViewById(R.id.supp_cardno);

        mReSelectFamily.setOnClickListener(this);
        mReSelectIdnoType.setOnClickListener(this);
        mSuppCheckBoxImage.setOnClickListener(this);
        mSubmitApplyfor.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
        mReApplyforUploadLayout.setOnClickListener(this);
        mTextAddAddress.setOnClickListener(this);
        mShowAddressLayout.setOnClickListener(this);
        mDeleteLeftImage.setOnClickListener(this);
        mDeleteRrightImage.setOnClickListener(this);
        mTextSupplementAgreement.setOnClickListener(this);
        // Only an Integer payload of 6 is acted on: the shown address is refreshed, and an open
        // picker gets the new list and the current selection. Every other notification is ignored.
        mAddressStateObserver = new Observer() {
            @Override
            public void update(Observable observable, Object o) {
                if (o instanceof Integer) {
                    final int tag = (int) o;
                    if (tag == 6) {
                        updateAddress();
                        if (mSelectAddressDialog != null) {
                            mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
                            mSelectAddressDialog.setSelectAddressId(mAddressId);
                        }
                    }
                }
            }
        };
        // Registered once here and removed in onDestroy, so the singleton helper stops calling
        // back into this activity after it is gone.
        AddressListHelper.getInstance().addObserver(mAddressStateObserver);
    }

    @Override
    public void onClick(final View view) {
        // The branches are separate ifs rather than else-ifs, but each compares against a
        // different view, so at most one of them runs per click.
        if (view == mSuppCheckBoxImage) {
            checkboxState();
        }
        if (view == mSubmitApplyfor) {
            // "-1" is the sentinel for no address chosen. It stays set while the address list is
            // empty or the chosen address is no longer found.
            if (Objects.equals(mAddressId, "-1")) {
                Toaster.show("请添加收件地址");
                return;
            }
            // The amount must parse as a double and be at least 500. For example, "abc" gets the
            // format toast, "499.5" gets the minimum toast, and "500" passes on.
            if (mEditAllocationMoney.getText().toString().equals("")) {
                Toaster.show("请填写分配额度");
                return;
            } else {
                try {
                    Double.parseDouble(mEditAllocationMoney.getText().toString());
                } catch (Exception e) {
                    Toaster.show("请填写正确的分配额度");
                    return;
                }

                if (Double.parseDouble(mEditAllocationMoney.getText().toString()) < 500.0) {
                    Toaster.show("最低分配额度不低于500元");
                    return;
                }
            }
            // Prefilled from the card's PIN in initState, so this only fails if the user clears
            // the field.
            if (mEditIdNO.getText().toString().equals("")) {
                Toaster.show("证件号码不能为空");
                return;
            }
            if (mEditMessageCode.getText().toString().equals("")) {
                Toaster.show("请填写验证码");
                return;
            }
            // The agreement checkbox is not rechecked here; it is enforced only through the submit
            // button's enabled state, which checkboxState controls.
            additionalCard();
        }

        if (view == mTextSendMessageCode) {
            // The code request is keyed on the card number, not on either phone number typed into
            // the form.
            jbcSendVerifyCode(mCardObj.getMcNO());
        }


        if (view == mTextAddAddress || view == mShowAddressLayout) {//弹出地址选择框，选择后更新显示
            // The dialog is created once and reused, and the selection listener is replaced on
            // every open.
            if (mSelectAddressDialog == null) {
                mSelectAddressDialog = new AddressSelectDialog(this);
            }
            mSelectAddressDialog.show();
            mSelectAddressDialog.setSelectAddressId(mAddressId);
            mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
            mSelectAddressDialog.setAddressSelectListener(new AddressSelectDialog.AddressSelectListener() {
                @Override
                public void onAddressSelect(ReceiveAddr selectAddr) {
                    // Mirrors updateAddress: it records the id and shows receiver, phone and the
                    // concatenated province, city, county and street, with a null county shown as
                    // empty.
                    if (selectAddr != null) {
                        mAddressId = selectAddr.getReceive_addr_id();
                        mShowAddressLayout.setVisibility(View.VISIBLE);
                        mSelectAddressLayout.setVisibility(View.GONE);
                        String countyname = "";
                        if (selectAddr.getCounty_name() != null) {
                            countyname = selectAddr.getCounty_name();
                        }
                        mTextSuppNamePhonenumber.setText(selectAddr.getReceive_name() + "   " + selectAddr.getMobile_no());
                        mTextDetailAddress.setText(selectAddr.getProvince_name() + selectAddr.getCity_name() + countyname + selectAddr.getReceive_addr());
                    }
                }
            });
        }
        if (view == mTextSupplementAgreement) {     //备用卡协议
            ActivityUtils.goToWebpage(this, ActivityUtils.STANDBY_CARD_URL, "备用卡协议");
        }
    }

    //选择的收件地址id
    private String mAddressId = "-1";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 更新更改地址后的页面显示
     */
    public void updateAddress() {
        // Re-resolves the current id against the helper's list. If it is no longer found, the id
        // falls back to "-1" and the add-address prompt is shown again, which blocks submit.
        ReceiveAddr selectAddr = AddressListHelper.getInstance().getSelectAddr(mAddressId);
        if (selectAddr != null) {
            mShowAddressLayout.setVisibility(View.VISIBLE);
            mSelectAddressLayout.setVisibility(View.GONE);
            String countyname = "";
            // String concatenation would print "null" for a missing county, so it is replaced with
            // an empty string.
            if (selectAddr.getCounty_name() != null) {
                countyname = selectAddr.getCounty_name();
            }
            mTextSuppNamePhonenumber.setText(selectAddr.getReceive_name() + "   " + selectAddr.getMobile_no());
            mTextDetailAddress.setText(selectAddr.getProvince_name() + selectAddr.getCity_name() + countyname + selectAddr.getReceive_addr());
            mAddressId = selectAddr.getReceive_addr_id();
        } else {
            mAddressId = "-1";
            mShowAddressLayout.setVisibility(View.GONE);
            mSelectAddressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换是否同意备用卡协议的状态
     */
    public void checkboxState() {
        // Starting from the ticked state (0), the first tap disables submit and shows the unticked
        // image. The next tap restores both.
        if (mChecktag == 0) {
            mSubmitApplyfor.setEnabled(false);
            mSubmitApplyfor.setBackgroundResource(R.drawable.common_button_disable);
            mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_no);
            mChecktag = 1;
        } else {
            mSubmitApplyfor.setEnabled(true);
            mSubmitApplyfor.setBackgroundResource(R.drawable.button_register_next_select);
            mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_bule_one);
            mChecktag = 0;
        }
    }

    /**
     * 倒计时
     */
    public void sendCodeMessage() {
        // Disabling the button for the whole countdown keeps a second task from being scheduled
        // while one is running.
        mTextSendMessageCode.setEnabled(false);
        // Ticks every 1000 ms starting immediately, and each tick is posted to the UI thread
        // because views may only be touched there. The ticks show 60, 59 … 1, and at the 61st tick
        // mTime is 0, so the button is re-enabled and the task cancels itself; mTime then ends at
        // -1.
        mTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mTime <= 0) {
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            mTask.cancel();
                        } else {
                            mTextSendMessageCode.setText("已发送(" + mTime + ")");
                        }
                        mTime--;
                    }
                });
            }
        };
        mTime = 60;
        // Covers the case where onDestroy has already cancelled and nulled the timer, because a
        // cancelled Timer cannot schedule again.
        if (mTimer == null)
            mTimer = new Timer();
        mTimer.schedule(mTask, 0, 1000);
    }

    /**
     * 显示默认地址
     *
     * @param addrlist
     * @param index
     */
    public void showAddressDefault(List<ReceiveAddr> addrlist, int index) {
        // The caller guarantees that index is within the list. The id is stored first so that
        // submit and the picker see this address as selected.
        mAddressId = addrlist.get(index).getReceive_addr_id();
        mShowAddressLayout.setVisibility(View.VISIBLE);
        mSelectAddressLayout.setVisibility(View.GONE);
        mTextSuppNamePhonenumber.setText(addrlist.get(index).getReceive_name() + "   " + addrlist.get(index).getMobile_no());
        String countyname = "";
        if (addrlist.get(index).getCounty_name() != null) {
            countyname = addrlist.get(index).getCounty_name();
        }
        mTextDetailAddress.setText(addrlist.get(index).getProvince_name() + addrlist.get(index).getCity_name() + countyname + addrlist.get(index).getReceive_addr());
    }

    public void showImage(ImageView imageView, String url, ImageView deleteImage) {
        ImageLoader.loadImageGlide(mRequestManager, imageView, url, R.drawable.report_default);
        deleteImage.setVisibility(View.VISIBLE);
        // Tag 1 marks an image view as filled, while 0, set in initState, marks it empty.
        imageView.setTag(1);
    }

    /**
     * 申请备用卡
     */
    private void additionalCard() {
        EbOpAdditionalCardRequest request = new EbOpAdditionalCardRequest();
        request.setCard_type(0);
        request.setCardId(0);
        request.setMcNO(mCardObj.getMcNO());
        // Safe to parse again because onClick has already rejected empty or non-numeric amounts.
        request.setCardBalance(Double.parseDouble(mEditAllocationMoney.getText().toString()));
        request.setReceive_addr_id(mAddressId);
        request.setVerify_code(mEditMessageCode.getText().toString());
        // Here the request object itself is serialized as the post body. The loading indicator
        // stays up until the matching Result reaches onDataResonse.
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * 发送验证码
     *
     * @param identity
     */
    private void jbcSendVerifyCode(String identity) {
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
        entity.setMc_no(identity);
        entity.setAuth_type(12);//开通备用卡时验证码发送
        entity.setSend_type(1);
        // Unlike additionalCard, the post body here is built from the entity, not from the request
        // object.
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult rsp) {
        if (rsp != null) {
            // Delete-address replies belong to the picker dialog, so they are passed on only if it
            // has been created.
            if (rsp instanceof JbuDelReceiveAddrRequest.Result) {
                if (mSelectAddressDialog != null) {
                    mSelectAddressDialog.onDataResonse(rsp);
                }
            }
            if (rsp instanceof EbOpAdditionalCardRequest.Result) {
                EbOpAdditionalCardRequest.Result result =
                        (EbOpAdditionalCardRequest.Result) rsp;
                setLoadingVisible(false);
                // ret_code 0 is success: the caller receives RESULT_OK and the screen closes. Any
                // other code shows the server's ret_msg.
                if (result.ret_code == 0) {
                    Toaster.show("备用卡申请成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Toaster.show(result.ret_msg);
                }
            }
            if (rsp instanceof JbcSendCardVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button enabled for another try.
                if (0 == ((JbcSendCardVerifyCodeRequest.Result) rsp).ret_code) {
                    Toaster.show("验证码发送成功");
                    sendCodeMessage();
                } else {
                    Toaster.show("验证码发送失败");
                }

            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAddressStateObserver != null) {
            AddressListHelper.getInstance().deleteObserver(mAddressStateObserver);
            mAddressStateObserver = null;
        }
        if (mTask != null) {
            // Cancelling the task and then the timer stops any further ticks from posting UI
            // updates after the activity is destroyed.
            mTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }
}
