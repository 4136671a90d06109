/*
 * Lets the user fill in, or edit, an application for an additional card tied to a main card whose
 * number arrives in the intent. initState prefills the form from a passed AdditionalCard when its
 * member is among the linked members. Clicks then route through onClick to the member picker,
 * photo picker, address picker, verification-code request and submit. The two ID photos are
 * tracked by mLeftFirlePath/mRightFirlePath, the mFirlePathList pick history and ImageView tags (0
 * untouched, 1 showing a pick, 2 cleared by the user). Server replies return through
 * onDataResonse, which ends the screen on a successful save or starts the resend countdown after a
 * code is sent.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.model.AdditionalCard;
import com.norvidor.protocal.model.CardHoldersFamily;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.protocal.user.request.JbuDelReceiveAddrRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.AddressSelectDialog;
import com.norvidor.zheb.activity.ecard.dialog.ChooseLinkedMemberDialog;
import com.norvidor.zheb.activity.personal.request.SaveSupplementApplyforRequest;
import com.norvidor.zheb.data.AddressListHelper;
import com.norvidor.zheb.data.LinkedMemberListHelper;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改附属卡申请
 */
public class SupplementUpdateApplyForActivity  extends YiBaoBaseActivity {

    /**
     * 依保卡Id
     */
    public static final String MCARD_NO = "mcardno";
    /**
     * 附属卡对象
     */
    public static final String EXTRA_SUPPLEMENT_CARDOBJ = null;

    /**
     * 是否修改附属卡
     */
    public static final String UPDATE_SUPPLEMENT = "update";

    //附属卡列表信息类
    private AdditionalCard additionalCardObj = null;
    //家庭成员列表类
    private List<CardHoldersFamily> mCardHolderlist;
    //依保卡Id
    private String mCardNO = null;
    //附属卡Id
    private int mCardId = 0;
    //选择地址Dialog
    private AddressSelectDialog mSelectAddressDialog = null;
    //控制同意状态变量
    private int checktag = 0;
    //定时器倒计时秒数
    private int time = 120;
    //定时器
    private TimerTask task;
    //定时器变量
    private final Timer timer = new Timer();

    /**
     * Created on the first tap of the upload area and reused after that, set to pick one image per
     * round; its result comes back through onActivityResult.
     */
    private PhotoPickerDialog mPhotoPickerDialog;

    /**
     * History of picked image paths in pick order; bitmapList reads its size to choose the slot
     * for the next photo, and the delete handlers trim it.
     */
    private List<String> mFirlePathList = null;
    //证件左照片路径
    private String mLeftFirlePath = "";
    //证件右照片路径
    private String mRightFirlePath = "";
    //保存选择收件地址Id
    private String mAddressId = "-1";

    //选择姓名布局
    private RelativeLayout mReSelectFamily;
    //点击姓名名称
    private TextView mTextSuppName;
    //证件类型
    private RelativeLayout mReSelectIdnoType;
    //显示证件类型名称
    private TextView mTextShowIdnoType;
    //编辑证件号码
    private EditText mEditIdNO;
    //编辑分配额度
    private EditText mEditAllocationMoney;
    //编辑附属卡手机号码
    private EditText mEditPhoneNumber;
    //显示依保卡手机号码
    private EditText mEditMainCardPhoneNumber;
    //编辑验证码
    private EditText mEditMessageCode;

    //选择是否同意
    private CheckBox mSuppCheckBoxImage;
    //申请附属卡
    private Button mSubmitApplyfor;
    //发送验证码
    private TextView mTextSendMessageCode;

    //收件地址名称电话号码
    private TextView mTextSuppNamePhonenumber;
    //收件详细地址
    private TextView mTextDetailAddress;
    //添加地址
    private TextView mTextAddAddress;
    //选择地址布局
    private View mSelectAddressLayout;
    //显示添加地址布局
    private View mShowAddressLayout;
    //上传图片布局
    private RelativeLayout mReApplyforUploadLayout;
    //图片布局
    private View mShowImageLayout;
    //显示图片
    private ImageView mShowleftImage, mShowRightImage;
    //移除照片Button
    private ImageView mDeleteLeftImage, mDeleteRrightImage;
    //上传图片文字
    private TextView mTextPhotoText;

    //家庭成员选择框
    private ChooseLinkedMemberDialog mChooseMemberDialog = null;
    //会员Id
    private String memberId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The main card number is required: it is sent with the code request and the save request,
        // and it is used to look up the main-card phone.
        mCardNO = getIntent().getStringExtra(MCARD_NO);
        // Without a card number the screen closes before any layout is set, so nothing later runs
        // against missing views.
        if(mCardNO == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_sup_apply_forcard);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown task and the shared Timer so no tick posts UI updates to a destroyed
        // activity.
        if(task != null){
            task.cancel();
        }
        if(timer != null){
            timer.cancel();
        }
    }

    @Override
    public void initManager() {
        // Starts empty, so the first picked photo always goes to the left slot.
        mFirlePathList  = new ArrayList<>();

    }

    @Override
    public void initUI() {

        //选择家庭成员布局
        mReSelectFamily = findViewById(R.id.supp_appl_name_layout);

        //选择证件类型
        mReSelectIdnoType = findViewById(R.id.supp_selectidnot_type);
        //证件类型名称
        mTextShowIdnoType = findViewById(R.id.supp_show_idnotype);
        //姓名
        mTextSuppName = findViewById(R.id.supp_applyfor_cardholderfamily);

        //同意条约
        mSuppCheckBoxImage = findViewById(R.id.supp_applyfor_check_iamgebtn);
        //申请Button
        mSubmitApplyfor = findViewById(R.id.supp_submit_applyfor);
        //发送验证码
        mTextSendMessageCode = findViewById(R.id.supp_applyfor_send_messagebtn);

        //上传文件布局
        mReApplyforUploadLayout = findViewById(R.id.supp_applyfor_upload_layout);
        //添加地址
        mTextAddAddress = findViewById(R.id.supp_applyfor_add_addressess);
        //收件人名称手机号码
        mTextSuppNamePhonenumber = findViewById(R.id.supp_applyfor_name_phonenumber);
        //收件地址
        mTextDetailAddress = findViewById(R.id.supp_applyfor_detailaddress);
//        收件地址布局
        mSelectAddressLayout = findViewById(R.id.supp_applyfor_addreess_layout);
        // The filled-address card; tapping it reopens the address picker, just as the add-address
        // text does.
        mShowAddressLayout = findViewById(R.id.supp_applyfor_detail_addresslayout);

//        上传照片布局
        mShowImageLayout = findViewById(R.id.supp_show_imagelayout);
        //显示照片
        mShowleftImage = findViewById(R.id.supp_applyfor_imag_left_show);
        mShowRightImage = findViewById(R.id.supp_applyfor_imag_righshow);
        //移除照片Button
        mDeleteLeftImage = findViewById(R.id.supp_applyfor_imag_left_delete);
        mDeleteRrightImage = findViewById(R.id.supp_applyfor_imag_right_delete);
        //输入证件号码
        mEditIdNO = findViewById(R.id.supp_applyfor_idno);
        //输入分配额度
        mEditAllocationMoney = findViewById(R.id.supp_applyfor_allocation_money);
        //输入手机号码
        mEditPhoneNumber = findViewById(R.id.supp_applyfor_suphonenumber);
        //显示依保卡手机号码
        mEditMainCardPhoneNumber = findViewById(R.id.supp_applyfor_master_phonenumber);
        //输入验证码
        mEditMessageCode = findViewById(R.id.supp_applyfor_messgeCode);
        //点击上传图片
        mTextPhotoText = findViewById(R.id.supp_updatephoto);

        // Every listener is this activity, so onClick tells the sources apart by comparing the
        // view reference.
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

    }

    @Override
    public void initState() {
        setTitle("申请附属卡");
        setTitleBarVisible(true);
        // Cached linked-member list; the prefill below only runs when the passed card's member
        // appears in it.
        mCardHolderlist = LinkedMemberListHelper.getInstance().getLinkedMemberList();
        // getStringExtra returns null when the extra is absent, which replaces the "updatecard"
        // default, so the screen then acts as a new application (card id 0, list screen on
        // success).
        mWhetherUpdate = getIntent().getStringExtra(UPDATE_SUPPLEMENT);
        additionalCardObj = (AdditionalCard)getIntent().getSerializableExtra(EXTRA_SUPPLEMENT_CARDOBJ);
        int tag = 0;
        // Prefill runs only when a card object was passed, and then only if its member is found
        // (showTag set to 1).
        if(additionalCardObj != null){
                try {
                    // Member id from the card; it also satisfies the submit check, so an edited
                    // card needs no new member choice.
                    memberId = additionalCardObj.getMemberId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Linear search by member id; Objects.equals also treats two nulls as a match.
                int size =  mCardHolderlist.size();
                for(int i=0; i < size; i++){
                    if(Objects.equals(memberId,mCardHolderlist.get(i).getMemberId())){
                        showTag = 1;
                        break;
                    }

                }
                if(showTag == 1){
                    // Visibility 0 is View.VISIBLE; the existing photos are shown at once.
                    mShowImageLayout.setVisibility(0);
                    // Only update mode keeps the real card id; 0 makes the save request act as a
                    // new application.
                    if("updatecard".equals(mWhetherUpdate)){
                        mCardId = additionalCardObj.getCardId();
                    }else{
                        mCardId = 0;
                    }
                    if(additionalCardObj.getReceive_addr_id() != null){
                        // A saved address id replaces the "-1" sentinel, so submit no longer asks
                        // for an address.
                        mAddressId = additionalCardObj.getReceive_addr_id();
                        // When addressTag returns 1, the saved recipient and address are shown and
                        // the add-address prompt is hidden (see the visibility switches below).
                        tag = CommAppUtils.addressTag(mAddressId,AddressListHelper.getInstance().getAddressList());
                    }
                    mTextSuppName.setText(additionalCardObj.getMemberName());
                    mEditIdNO.setText(additionalCardObj.getIdentityNo());
                    mTextPhotoText.setText("重新上传");

                    if(tag == 1){
                        mTextSuppNamePhonenumber.setText(additionalCardObj.getAddressee()+"   "+ additionalCardObj.getAddresseeContact());
                        String qu ="";
                        // A null district becomes an empty string so the literal text "null" is
                        // not joined into the address.
                        if(additionalCardObj.getDistrict() != null){
                            qu = additionalCardObj.getDistrict();
                        }
                        mTextDetailAddress.setText(additionalCardObj.getProvince()+ additionalCardObj.getCity()+  qu + additionalCardObj. getAddress());
                    }
                    mEditAllocationMoney.setText(additionalCardObj.getCardBalance()+"");
                    mEditPhoneNumber.setText(additionalCardObj.getMobilePhone());
                    // Attachment URLs are stored as one "@"-joined string; empty pieces are
                    // dropped. Example: "@a" splits to ["", "a"], leaving urlList ["a"].
                    String[] mImageList = additionalCardObj.getAttachmentURLs().split("@");
                    List<String> urlList = new ArrayList<String>();
                    for (String mStr:mImageList) {
                        if(mStr.length() != 0){
                            urlList.add(mStr);
                        }
                    }
                    // Checks the raw split length, not urlList. For "@a" the length is 2, left
                    // becomes "a", get(1) throws and is caught, so right stays "". Java's split
                    // drops trailing empties, so "a@" gives length 1 and nothing is loaded.
                    if(mImageList.length > 1){
                        try {
                            mLeftFirlePath = urlList.get(0);
                            mRightFirlePath = urlList.get(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ImageLoader.loadImageGlide(mRequestManager,mShowleftImage,mLeftFirlePath,R.drawable.report_default);
                        ImageLoader.loadImageGlide(mRequestManager,mShowRightImage,mRightFirlePath,R.drawable.report_default);
                    }

                }
        }
        int addressVisibility = 0;
        // Tags start at 0 even when prefilled photos are shown; bitmapList and the delete handlers
        // treat 0 as neither showing a pick (1) nor cleared (2).
        mShowleftImage.setTag(0);
        mShowRightImage.setTag(0);
        // Submit starts enabled, matching checktag 0, the agreed state in checkboxState.
        mSubmitApplyfor.setEnabled(true);

        // 0 is VISIBLE and 8 is GONE; delete buttons appear only when prefilled photos exist.
        mDeleteLeftImage.setVisibility(showTag == 1 ? 0 : 8);
        mDeleteRrightImage.setVisibility(showTag == 1 ? 0 : 8);

        // addressVisibility is 0 (VISIBLE), so a known saved address shows its card and hides the
        // add prompt; otherwise the reverse.
        mShowAddressLayout.setVisibility(tag == 1? addressVisibility  : 8);
        mSelectAddressLayout.setVisibility(tag == 1? 8  : 0);
        // Fills the main-card phone field from the card record that CommAppUtils looks up by
        // mCardNO, formatted by phoneNumberShow.
        mEditMainCardPhoneNumber.setText(CommAppUtils.phoneNumberShow(CommAppUtils.cardlistno(mCardNO).getMcMobile()));

    }
    /**
     * Set to 1 in initState only when the passed card's member is a linked member; it gates
     * prefill and the delete buttons.
     */
    int showTag = 0;
    /**
     * Default "updatecard", but initState always overwrites it from the intent.
     */
    private String mWhetherUpdate = "updatecard";

    @Override
    public void onClick(View v) {
        if(v == mReSelectFamily){
            selectFamily();
        }
        else if(v == mSuppCheckBoxImage){
            checkboxState();
        }
        else if(v == mSubmitApplyfor){
            // Checks run in a fixed order and stop at the first failure with a toast: member, both
            // photos, address, amount, ID number, phone, code.
            if (TextUtils.isEmpty(memberId)){
                Toaster.show("请选择附属卡持卡人");
                return;
            }

            if (mLeftFirlePath.equals("") || mRightFirlePath.equals("")){
                Toaster.show("请上传两张证件照片");
                return;
            }

            //返回-1提示添加收件地址
            if ("-1".equals(mAddressId)){
                Toaster.show("请添加收件地址");
                return;
            }

            if (mEditAllocationMoney.getText().toString().equals("")){
                Toaster.show("请填写分配额度");
                return;
            }
            try {
                String mAllocation = mEditAllocationMoney.getText().toString();
                // Parsed only to validate; additionalCard parses the same text again, and this
                // check keeps that second parse from throwing.
                Double money = Double.parseDouble(mAllocation);
            } catch (Exception e) {
                Toaster.show("请填写正确的分配额度");
                return;
            }

            if (mEditIdNO.getText().toString().equals("")){
                Toaster.show("请填写证件号码");
                return;
            }

            if (mEditPhoneNumber.getText().toString().equals("")){
                Toaster.show("请填写手机号码");
                return;
            }

            if (mEditMessageCode.getText().toString().equals("")){
                Toaster.show("请填写验证码");
                return;
            }
            additionalCard();
        }
        else if(v == mTextSendMessageCode){
            String cardno = mCardNO;
            // Requests a code for the main card number; the countdown starts only after the server
            // confirms.
            jbcSendVerifyCode(cardno);
        }
        else if(v == mReApplyforUploadLayout){
            if (mPhotoPickerDialog == null){
                mPhotoPickerDialog = new PhotoPickerDialog(SupplementUpdateApplyForActivity.this);
                mPhotoPickerDialog.setCompressNamePrefix("zheb_supplement");
                mPhotoPickerDialog.setMaxSelector(1);
            }
            mPhotoPickerDialog.show();
        }
        else if(v == mTextAddAddress || v == mShowAddressLayout){
            if (mSelectAddressDialog == null){
                mSelectAddressDialog = new AddressSelectDialog(SupplementUpdateApplyForActivity.this);
            }
            mSelectAddressDialog.show();
            // The list and listener are set again on every open, so the dialog reflects the
            // current cached addresses.
            mSelectAddressDialog.setAddressList(AddressListHelper.getInstance().getAddressList());
            mSelectAddressDialog.setAddressSelectListener(data -> {
                if (data != null){
                    // The picked id replaces any earlier one and clears the "-1" sentinel; the
                    // layouts swap to show the chosen address.
                    mAddressId = data.getReceive_addr_id();
                    mShowAddressLayout.setVisibility(View.VISIBLE);
                    mSelectAddressLayout.setVisibility(View.GONE);
                    String aerars = "";
                    if(data.getCounty_name() != null){
                        aerars = data.getCounty_name();
                    }
                    mTextSuppNamePhonenumber.setText(data.getReceive_name()+"   "+ data.getMobile_no());
                    mTextDetailAddress.setText(data.getProvince_name()+data.getCity_name()+aerars+data.getReceive_addr());
                }

            });
        }

        else if(v == mDeleteLeftImage){
            // Clearing the path makes submit reject until a new left photo is picked; tag 2 marks
            // the slot as free for bitmapList.
            mLeftFirlePath = "";
            mShowleftImage.setTag(2);
            mDeleteLeftImage.setVisibility(View.GONE);
            mShowleftImage.setImageBitmap(null);
            // If the right slot was also cleared, no picks remain and the history is emptied, so
            // the next pick goes to the left slot.
            if (mShowRightImage.getTag().equals(2)){
                mFirlePathList.clear();

            }
            else if (mShowRightImage.getTag().equals(1)) {
                // Right still shows a pick: keep only the last path, leaving size 1, so bitmapList
                // sends the next pick to the cleared left slot.
                if(mFirlePathList.size() >= 1){
                    String mPath = mFirlePathList.get(mFirlePathList.size()-1);
                    mFirlePathList.clear();
                    mFirlePathList.add(mPath);
                }

            }
            hintImageLayout();
        }
        else if(v == mDeleteRrightImage){
            mRightFirlePath = "";
            mShowRightImage.setTag(2);
            mDeleteRrightImage.setVisibility(View.GONE);
            mShowRightImage.setImageBitmap(null);
            // Mirror of the left case; keeps the first path instead. With left tag 1 and size 1,
            // the next pick goes to the right slot.
            if (mShowleftImage.getTag().equals(2)){
                mFirlePathList.clear();
            }
            else if (mShowleftImage.getTag().equals(1)) {
                if(mFirlePathList.size() >= 1){
                    String mPath = mFirlePathList.get(0);
                    mFirlePathList.clear();
                    mFirlePathList.add(mPath);
                }
            }

        }

        hintImageLayout();
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return early and leave the photo state unchanged.
        if(resultCode != RESULT_OK){
            return;
        }
        // Only results for these two request codes are treated as picker output; the first
        // selected path becomes the next photo.
        if (requestCode == 188 ||
                requestCode == 909){
            List<LocalMedia> selected = PictureSelector.obtainSelectorList(data);
            String imagePath = PhotoPickerDialog.getFirstPath(this,selected);
            bitmapList(imagePath);
        }
    }

    /**
     *上传证件件照片处理列表
     *  @param mFilePath
     * */

    public void bitmapList(String mFilePath){
        // Picking always reveals the photo area, even if hintImageLayout hid it earlier.
        mShowImageLayout.setVisibility(View.VISIBLE);
        int mListTag = mFirlePathList.size();
        // With history, the left slot is reused only if the user cleared it (tag 2); otherwise the
        // right slot is filled. Example: first pick goes left, the second sees size 1 and left tag
        // 1, so it goes right.
        if (mListTag >= 1){
            if(mShowleftImage.getTag().equals(2)){
                showImage(mShowleftImage,mFilePath,mDeleteLeftImage);
                mLeftFirlePath = mFilePath;
            }else{
               showImage(mShowRightImage,mFilePath,mDeleteRrightImage);
                mRightFirlePath = mFilePath;
            }
        }else{
            // Empty history: fill the left slot unless only the right was cleared. After both are
            // cleared (both tags 2) the pick goes left; prefilled photos (tags 0) have their left
            // one replaced first.
            if (mShowRightImage.getTag().equals(2)){
                if(mShowleftImage.getTag().equals(2)){
                    showImage(mShowleftImage,mFilePath,mDeleteLeftImage);
                    mLeftFirlePath = mFilePath;
                }else{
                    showImage(mShowRightImage,mFilePath,mDeleteRrightImage);
                    mRightFirlePath = mFilePath;
                }
            }else{
                showImage(mShowleftImage,mFilePath,mDeleteLeftImage);
                mLeftFirlePath = mFilePath;
            }
        }

        // Every pick is recorded, so later picks see a non-empty history.
        mFirlePathList.add(mFilePath);

    }

    public void hintImageLayout(){

        // Both paths must be empty: one photo left keeps the area and its prompt as they are.
        if(mLeftFirlePath.equals("") && mRightFirlePath.equals("")){
            mShowImageLayout.setVisibility(View.GONE);
            mTextPhotoText.setText("上传图片");
        }

    }

    public void showImage(ImageView mImageView, String mFPath, ImageView mBtnDeleteView){
        ImageLoader.loadImageGlide(mRequestManager,mImageView, mFPath,R.drawable.report_default);
        mBtnDeleteView.setVisibility(View.VISIBLE);
        // Tag 1 marks the slot as showing a fresh pick, which the other slot's delete handler
        // reads.
        mImageView.setTag(1);
    }

    //判断是否选中
    public void checkboxState(){

        // checktag 0 means agreed; the first tap disables submit and shows the unchecked look, and
        // the next tap restores both.
        if(checktag == 0){
            mSubmitApplyfor.setEnabled(false);
            mSubmitApplyfor.setBackgroundResource(R.drawable.attached_card_button_long_one);
            mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_no);
            checktag = 1;
        }else{
            mSubmitApplyfor.setEnabled(true);
            mSubmitApplyfor.setBackgroundResource(R.drawable.button_register_next_select);
            mSuppCheckBoxImage.setBackgroundResource(R.drawable.common_right_bule_one);
            checktag = 0;
        }

    }

    /**
     * 申请附属卡
     *
     * */
    private void additionalCard(){
        SaveSupplementApplyforRequest request = new SaveSupplementApplyforRequest();
        // 0 for a new application; the existing card id only in update mode.
        request.cardId = mCardId;
        request.mcNO = mCardNO;
        request.memberId = memberId;
        // Safe to parse: onClick already rejected empty or non-numeric amounts before calling
        // here.
        request.cardBalance = Double.parseDouble(mEditAllocationMoney.getText().toString());
        request.mobilePhone = mEditPhoneNumber.getText().toString();
        request.receive_addr_id = mAddressId;
        request.verify_code = mEditMessageCode.getText().toString();
        List<ImgUrl> list = new ArrayList<>();
        // Photos go in fixed order, left first, then right; each may be a picked local path or a
        // prefilled URL.
        ImgUrl imgUrl = new ImgUrl(mLeftFirlePath);
        list.add(imgUrl);
        ImgUrl imgUrl1 = new ImgUrl(mRightFirlePath);
        list.add(imgUrl1);
        request.img_list = list;
        addMultiRequest(request);
        // The loading state is cleared in onDataResonse when the MultiRequestResult arrives.
        setLoadingVisible(true);


    }

    /**
     * 发送验证码
     *
     * */
    private void jbcSendVerifyCode(String mCardNo){
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity jbcSendCardVerifyCodeEntity = new JbcSendCardVerifyCodeEntity();
        // Sends the main card number with fixed auth and send type values; the reply is handled in
        // onDataResonse.
        jbcSendCardVerifyCodeEntity.setMc_no(mCardNo);
        jbcSendCardVerifyCodeEntity.setAuth_type(12);
        jbcSendCardVerifyCodeEntity.setSend_type(1);
        addRequest(request, new PostDataCreator().getPostData(jbcSendCardVerifyCodeEntity));
    }
    private void selectFamily(){
        // After the first open, the dialog is refreshed with the latest linked-member list and the
        // current choice.
        if(mChooseMemberDialog != null){
            List<CardHoldersFamily> list = LinkedMemberListHelper.getInstance().getLinkedMemberList();
            mChooseMemberDialog.update(list, mFamily, 1);
            mChooseMemberDialog.show();
        }else{
            // A null cache becomes an empty list so the dialog is never given null on first
            // creation.
            if(mCardHolderlist == null)
                mCardHolderlist = new ArrayList<>();
            showChooseLinkedMemberDialog(mCardHolderlist);
        }

    }

    private void showChooseLinkedMemberDialog(List<CardHoldersFamily> list){
        if(mChooseMemberDialog == null){
            mChooseMemberDialog = new ChooseLinkedMemberDialog(this);
            // The listener is set once, when the dialog is created; a selection copies four fields
            // into the reused mFamily and redraws the form.
            mChooseMemberDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
                @Override
                public void onItemSelect(Object data) {
                    if(mFamily == null){
                        mFamily = new CardHoldersFamily();

                    }
                    mFamily.setMemberId(((CardHoldersFamily)data).getMemberId());
                    mFamily.setMemberName(((CardHoldersFamily)data).getMemberName());
                    mFamily.setIdType(((CardHoldersFamily)data).getIdType());
                    mFamily.setIdentityNo(((CardHoldersFamily)data).getIdentityNo());
                    showFamily();

                }
            });
            // Gives the dialog the main card number; this also happens only on creation.
            mChooseMemberDialog.setMcNo(mCardNO);

        }
        // show is called before update here, while selectFamily's reopen path calls update first.
        mChooseMemberDialog.show();
        mChooseMemberDialog.update(list, mFamily, 1);


    }
    /**
     * The member picked in the dialog; it stays null until the first selection and is passed back
     * to the dialog on each open.
     */
    private CardHoldersFamily mFamily;

    public void showFamily(){
        if(mFamily != null){
            // A null member id keeps the earlier memberId, such as the one from a prefilled card.
            if (mFamily.getMemberId() != null)
                memberId = mFamily.getMemberId();
            mTextSuppName.setText(mFamily.getMemberName());
            mEditIdNO.setText(mFamily.getIdentityNo());
            // The numeric ID type is turned into a string for CommAppUtils.idnoType to map to
            // display text.
            mTextShowIdnoType.setText(CommAppUtils.idnoType(mFamily.getIdType()+""));
        }



    }
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if(result == null) {
            return;
        }
        // Address-delete results are forwarded to the address dialog, if it exists; the checks
        // below still run for other result types.
        if(result instanceof JbuDelReceiveAddrRequest.Result){
            JbuDelReceiveAddrRequest.Result r = (JbuDelReceiveAddrRequest.Result)result;
            if(mSelectAddressDialog != null)
                mSelectAddressDialog.onDataResonse(result);
        }
        if (result instanceof SaveSupplementApplyforRequest.MultiRequestResult) {
            // Hides the loading state first, whatever the outcome.
            setLoadingVisible(false);
            SaveSupplementApplyforRequest.MultiRequestResult r = (SaveSupplementApplyforRequest.MultiRequestResult)result;

            if (r.ret_code == 0){
                Toaster.show("附属卡申请修改成功");
                // Update mode returns RESULT_OK to the caller; a new application opens the list
                // screen for the same main card instead.
                if ("updatecard".equals(mWhetherUpdate)){
                    setResult(RESULT_OK);
                    finish();
                }
                else{
                    Intent intent = new Intent(this,SupplementHomeListActivity.class);
                    intent.putExtra("cardid",mCardNO);
                    startActivity(intent);
                    finish();
                }
            } else {
                // On failure the server's message is shown and the form stays open for another
                // try.
                Toaster.show(r.ret_msg);
            }
        }

        if(result instanceof JbcSendCardVerifyCodeRequest.Result ){
            if (((JbcSendCardVerifyCodeRequest.Result) result).ret_code == 0 ){
                Toaster.show("验证码发送成功");
                // The countdown and disabled button start only on a confirmed send, so a failed
                // send leaves the button usable.
                sendCodeMessage();
            }else{
                Toaster.show("验证码发送失败");
            }

        }


        }

    /**
     * 发送验证码显示倒计时
     * */
    public void sendCodeMessage(){
        // Disabled at once to block repeat sends until the countdown ends.
        mTextSendMessageCode.setEnabled(false);
        task = new TimerTask(){
            @Override
            public void run(){
                // Timer ticks run on the Timer's thread; the view updates are posted to the UI
                // thread.
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {

                        // The check runs before the decrement. Example: with time 60 the first
                        // tick shows 60, and the tick at about 60 seconds sees 0, re-enables the
                        // button and cancels the task.
                        if (time <= 0) {// 如果秒数小于等于0，则恢复按钮
                            mTextSendMessageCode.setEnabled(true);
                            mTextSendMessageCode.setText("获取验证码");
                            task.cancel();// 取消任务
                        } else {
                            mTextSendMessageCode.setText("已发送("+time+")");
                        }
                        time--;
                    }
                });
            }
        };
        // Resets the shared counter for each send; the field's initial 120 is overwritten before
        // any tick reads it.
        time = 60;
        // Delay 0 draws the first count at once, then repeats every 1000 ms on the one Timer,
        // which onDestroy cancels.
        timer.schedule(task, 0, 1000);

    }

}
