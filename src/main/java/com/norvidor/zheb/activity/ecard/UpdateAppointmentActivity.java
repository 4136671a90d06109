/*
 * Loads an existing booking, lets the user edit it and sends it back as a modify request.
 * initState reads the booking id and team id from the Intent. It asks for the team's floor and
 * room types and, when an e-card exists, for the booking detail. It relies on initManager having
 * set mCardOj first. All three server answers arrive in onDataResonse: one fills the type list,
 * one fills the form and its int fields (mGender, mMaritalStatusint, messageTag), and one ends the
 * screen. Taps go through dialogclickListener to dialogs, date pickers and the notify toggle.
 * submitAppoinMent validates the form and the dates before ebModifyBook builds the request from
 * the views and fields.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import com.norvidor.protocal.ecard.request.EbGetHouseAndRoomTypeRequest;
import com.norvidor.protocal.ecard.request.EbModifyBookRequest;
import com.norvidor.protocal.model.Book;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Wellness;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectGenderDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectHomeTypeDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectMaritalStatusDialog;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.utils.LOG;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UpdateAppointmentActivity extends YiBaoBaseActivity {

    /**
     * Intent extra keys. The booking id is later parsed with Integer.parseInt. The team id is
     * first compared with the literal text "null".
     */
    public static final String BOOKDETAIL_ID = "mDetailBookid";
    public static final String DETAILTEAM_ID = "mDetailTeamid";

    private RelativeLayout mRelaMakeNursingGoneLayout;//预约信息界面

    private TextView nursing_name; //姓名
    private TextView mMaritalStatus;//婚姻状况
    private TextView mMakeAppointment;//所在机构
    private TextView mTextFloorType;//楼型
    private TextView mTextRoomType;//房型
    private TextView mNursingTime;//入住时间
    private TextView mNursingCheckOut;//离店时间
    private TextView mSubmitSubscribe;//提交预约信息
    private EditText mRoomNumber;//所需房间数量
    private EditText mPhoneNumber; // 手机号码
    private ImageView mMessageNotice;//是否提示的红色选择按钮
    private EditText mNursing;//备注信息EditText;

    /**
     * First card of the shared e-card list, or null when the list is empty. While null, the
     * booking detail is never requested and submitting sends nothing.
     */
    private MCard mCardOj;
    /**
     * Gender code: 1 for male, 2 for female, set from the loaded booking or the gender dialog. It
     * stays 0 until one of them sets it, and it is sent as is in the modify request.
     */
    private int mGender;
    private List<MCard> mEcardList;
    private Intent mIntent;

    private String  mDetailBookid;
    private String  mDetailTeamid;
    private TextView mTextGender;//性别

    private ImageView mshowSelectImage; // 隐藏下拉选择图标的
    private ImageView mshowSeclecteuit; //同上
    private SelectMaritalStatusDialog mMaritalStatusDialog; //婚姻状态对话框
    private SelectGenderDialog mGenderDialog; // 性别选择框
    private View mViewGender; //编辑性别
    private SelectHomeTypeDialog mHomedialog ; //楼型选择对话框
    private ArrayList<String> mDatajlist; //床位列表;
    /**
     * Notify flag sent as needToNotify: 0 means not selected, 1 means selected. The loaded booking
     * overwrites it and each tap on the notice icon flips it.
     */
    private int messageTag = 1; //是否提示的标签

    /**
     * Marital status code sent in the modify request. The loaded booking or the marital status
     * dialog replaces the default 1.
     */
    private int mMaritalStatusint = 1;//婚姻状态
    /**
     * Booking from the latest detail response. It is assigned before ret_code is checked, so it
     * may be null.
     */
    private Book  mBookObj = null; //预约的订单
    /**
     * Floor and room types for the team, filled only by a successful type response. It stays null
     * until then and is passed unchanged to the type dialog.
     */
    private List<Wellness> mWellNessList = null; //楼型类型
    /**
     * Floor name picked on this screen. Empty means no pick yet, which makes showRoomFloorDialog
     * derive the floor position from the displayed floor text.
     */
    private String mFloortype ="" ; // 楼型类型
    /**
     * Index into mWellNessList of the current floor. The room dialog uses it to choose which
     * floor's rooms to list.
     */
    private int    	mFloorTypePosition = 0 ;

    // 获取预约详情
    private void ebGetBookDetail() {
        EbGetBookDetailRequest request = new EbGetBookDetailRequest();
        request.setBook_id(Integer.parseInt(mDetailBookid));
        JSONObject jsonString = new PostDataCreator().getPostData(request);
        addRequest(request, jsonString);
        setLoadingVisible(true);
    }

    //通过团队ID获取房型
    private void ebGetHouseAndRoomType(int mDetailTeamid) { //团队ID
        EbGetHouseAndRoomTypeRequest  request = new EbGetHouseAndRoomTypeRequest();
        request.setTeam_id(mDetailTeamid);
        JSONObject jsonString = new PostDataCreator().getPostData(request);
        addRequest(request, jsonString);
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_appointment_nursings);
    }

    @Override
    public void initManager() {
        // Only the first card is kept. An empty list leaves mCardOj null.
        mEcardList = EcardListHelper.getInstance().getEcardList();
        if (mEcardList.size() > 0) {
            mCardOj = mEcardList.get(0);
        }
    }

    @Override
    public void initState() {
        setTitle("疗养预约");
        setTitleBarVisible(true);
        mIntent = getIntent();
        final String stringExtra = mIntent.getStringExtra(BOOKDETAIL_ID);
        mDetailBookid = stringExtra;
        mDetailTeamid = mIntent.getStringExtra(DETAILTEAM_ID); //团队ID
        // Skips the type request when the extra holds the text "null". Any other value goes
        // straight to Integer.parseInt.
        if(!mDetailTeamid.equals("null")) {
            ebGetHouseAndRoomType(Integer.parseInt(mDetailTeamid));//房型获取
        }

        // The detail is loaded only when both a card and a booking id exist; otherwise the booking
        // layout keeps its initial visibility.
        if(mCardOj != null) {//修改接口 通过上次预约页面跳过来的
            if(mDetailBookid != null) {
                ebGetBookDetail();
            }
        }
    }

    @Override
    public void initUI() {
        // 预约信息
        View rootView = findViewById(R.id.make_appoiment_message_root);
        ResolutionUtils.scale(rootView);

        nursing_name = (TextView) findViewById(R.id.nursing_name);
        nursing_name.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_gray));
        final RelativeLayout nursing_marital_status = (RelativeLayout) findViewById(R.id.nursing_marital_status);
        final RelativeLayout nursing_organization = (RelativeLayout) findViewById(R.id.nursing_organization);
        final RelativeLayout nursing_floor_type = (RelativeLayout) findViewById(R.id.nursing_floor_type);
        final RelativeLayout nursing_home_type = (RelativeLayout) findViewById(R.id.nursing_home_type);
        final RelativeLayout nuring_memberlist = (RelativeLayout) findViewById(R.id.nuring_memberlist); // 床位列表

        mMaritalStatus = (TextView) findViewById(R.id.nursing_maritalstatus_state); //婚姻状态
        mMakeAppointment = (TextView) findViewById(R.id.nursing_makeappointment);// 所在机构
        mRelaMakeNursingGoneLayout = (RelativeLayout) findViewById(R.id.make_nursing_root);//预约信息界面
        mMakeAppointment.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_gray));

        mTextRoomType = (TextView) findViewById(R.id.nursing_roomtype); //房型类型
        mTextFloorType = (TextView) findViewById(R.id.nursing_floortext_type);//楼型类型
        mRoomNumber = (EditText) findViewById(R.id.nursing_obtain_roomnumber);//所需房间填写编号
        mPhoneNumber = (EditText) findViewById(R.id.nursing_phonenumber);//填写电话号码
        mMessageNotice = (ImageView) findViewById(R.id.nursing_message_notice);//提示按钮
        mSubmitSubscribe = (TextView) findViewById(R.id.nursing_submit_subscribe);//提交预约
        mNursingTime = (TextView) findViewById(R.id.nursing_checkintime);//入住时间
        mNursingCheckOut = (TextView) findViewById(R.id.nursing_checkouttime);//离店时间
        mNursing = (EditText) findViewById(R.id.nursing_obtain_context); //备注信息
        mshowSelectImage = (ImageView) findViewById(R.id.show_select_image); //下拉选择图标
        mshowSeclecteuit = (ImageView) findViewById(R.id.show_select_exuit); // 申请机构的
        mViewGender = findViewById(R.id.make_gender_view); // 选择性别的
        mTextGender = (TextView) findViewById(R.id.nursing_name_gender);// 姓名性别

        // Both drop-down arrows are hidden on this edit screen.
        mshowSelectImage.setVisibility(View.GONE);
        mshowSeclecteuit.setVisibility(View.GONE);
        // These rows share dialogclickListener, which dispatches by view id. The gender view
        // instead uses the activity's own onClick.
        nursing_marital_status.setOnClickListener(dialogclickListener);
        nursing_organization.setOnClickListener(dialogclickListener);
        nursing_floor_type.setOnClickListener(dialogclickListener);
        nursing_home_type.setOnClickListener(dialogclickListener);
        nuring_memberlist.setOnClickListener(dialogclickListener);
        mSubmitSubscribe.setOnClickListener(dialogclickListener);
        mMessageNotice.setOnClickListener(dialogclickListener);
        mNursingTime.setOnClickListener(dialogclickListener);
        mNursingCheckOut.setOnClickListener(dialogclickListener);
        mViewGender.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        // Only the gender view is routed here; other views use dialogclickListener.
        if (v == mViewGender) {
            showSelectGenderDialog();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onDataResonse(BaseHttpResult tData) {
        if (null == tData) {
            return;
        }

        if (tData instanceof EbGetHouseAndRoomTypeRequest.Result) { // 房型处理回调
            setLoadingVisible(false);
            final EbGetHouseAndRoomTypeRequest.Result mResult = (EbGetHouseAndRoomTypeRequest.Result) tData;

            // A failed type request leaves mWellNessList as it was and only shows the server
            // message.
            if (mResult.ret_code == 0) {
                mWellNessList = mResult.mWellNess;
            } // 请求存在问题
            else {
                Toaster.show(mResult.ret_msg);
            }

        }

        if (tData instanceof EbGetBookDetailRequest.Result) { // 预约详情
            setLoadingVisible(false);
            // The booking section becomes visible as soon as any detail response arrives, before
            // ret_code is checked.
            mRelaMakeNursingGoneLayout.setVisibility(View.VISIBLE);
            final EbGetBookDetailRequest.Result mResult = (EbGetBookDetailRequest.Result) tData;
            mBookObj = mResult.mBookObj;

            if (mResult.ret_code == 0) {
                if (mBookObj != null) {
                    nursing_name.setText(mBookObj.getName());
                    // The raw code is copied first. Codes 0, 1 and 2 also get a label; any other
                    // code is kept without changing the label.
                    mMaritalStatusint = mBookObj.getMaritalStatus();
                    messageTag = mBookObj.getNeedToNotify();

                    if (mBookObj.getMaritalStatus() == 0) // 婚姻状态
                    {
                        mMaritalStatusint = 0;
                        mMaritalStatus.setText("无效");
                    }else if (mBookObj.getMaritalStatus() == 1){
                        mMaritalStatusint = 1;
                        mMaritalStatus.setText("未婚");
                    }else if (mBookObj.getMaritalStatus() == 2){
                        mMaritalStatusint = 2;
                        mMaritalStatus.setText("已婚");
                    }

                    // Codes 1 and 2 set the label and mGender. Any other code shows a hint and
                    // leaves mGender unchanged, at 0 on a fresh screen.
                    if (mBookObj.getGender() == 1) {
                        mTextGender.setText("男");
                        mGender = 1;
                    } else if (mBookObj.getGender() == 2) {
                        mTextGender.setText("女");
                        mGender = 2;
                    } else {
                        mTextGender.setHint("请选择");
                        mTextGender.setHintTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_hintcolor));
                    }
                    mMakeAppointment.setText(mBookObj.getExamUnit()); // 所在机构
                    mTextFloorType.setText(mBookObj.getHouseType());  //楼型类型
                    mTextRoomType.setText(mBookObj.getRoomType());    //房型类型
                    // Concatenating with an empty string turns the number into text, so a count of
                    // 2 becomes "2".
                    mRoomNumber.setText(mBookObj.getRoomNum()+"");   //房间数量

                    // Times are formatted only when present; otherwise the views keep their layout
                    // text, which submit's emptiness check then sees.
                    if (mBookObj.getCheckinTime() != null)   //开始时间
                        mNursingTime.setText(TimeUtil.getDateYmd(mBookObj.getCheckinTime()));
                    if (mBookObj.getCheckoutTime() != null)   // 结束时间
                        mNursingCheckOut.setText(TimeUtil.getDateYmd(mBookObj.getCheckoutTime()));

                    mPhoneNumber.setText(mBookObj.getContact());  //手机
                    // Uses the same two drawables as the toggle in dialogclickListener, so the
                    // icon and messageTag agree. Values other than 0 and 1 keep the raw value with
                    // the layout's icon.
                    if (mBookObj.getNeedToNotify() == 0) {
                        mMessageNotice.setBackground(getResources().getDrawable(
                                R.drawable.examination_one));
                        messageTag = 0;
                    } else if (mBookObj.getNeedToNotify() == 1) {
                        messageTag = 1;
                        mMessageNotice.setBackground(getResources().getDrawable(
                                R.drawable.examination_two));
                    }
                     // 备注
                    mNursing.setText(mBookObj.getRemark());
                }
            } // 数据请求失败
            else {
                Toaster.show(mResult.ret_msg);
            }

        }

        // On success the screen shows a toast, returns RESULT_OK to its caller and closes. On
        // failure it stays open with the server message.
        if (tData instanceof EbModifyBookRequest.Result) // 修改预约单接口
        {
            setLoadingVisible(false);
            final EbModifyBookRequest.Result mResult = (EbModifyBookRequest.Result) tData;
            if (mResult.ret_code == 0) {
                Toast.makeText(UpdateAppointmentActivity.this, "修改成功",Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            } // 数据请求失败
            else {
                Toaster.show(mResult.ret_msg);
            }
        }
    }

    /**
     * Dispatches by view id. The companion list row has an empty branch, so a tap there does
     * nothing.
     */
    View.OnClickListener dialogclickListener = new View.OnClickListener() {
        @SuppressLint("NewApi")
        @Override
        public void onClick(final View v) {
            final int id = v.getId();
            if (id == R.id.nuring_memberlist) { // 同行人，无操作
            } else if (id == R.id.nursing_marital_status) {// 婚否状态的
                showSelectMaritalStatusDialog();
            } else if (id == R.id.nursing_floor_type) {// 选择楼型的
                showRoomFloorDialog(0);
            } else if (id == R.id.nursing_home_type) {  // 选择房型的
                 showRoomFloorDialog(1);
            } else if (id == R.id.nursing_message_notice) {// 点击红星提示 0表示没选中 1表示选中

                // Flips messageTag between 0 and 1 and swaps the icon to match. Any value other
                // than 0 becomes 0.
                if (messageTag == 0) {
                    messageTag = 1;
                    mMessageNotice.setBackground(getResources().getDrawable(
                            R.drawable.examination_two));
                } else {
                    messageTag = 0;
                    mMessageNotice.setBackground(getResources().getDrawable(
                            R.drawable.examination_one));
                }
            } else if (id == R.id.nursing_checkintime) { // 开始时间

                // The pickers write the chosen date into these TextViews. submitAppoinMent and
                // ebModifyBook later read the text back.
                PickerDate.pickDate(mNursingTime, false, UpdateAppointmentActivity.this);
            } else if (id == R.id.nursing_checkouttime) { // 结束时间

                PickerDate.pickDate(mNursingCheckOut, false,UpdateAppointmentActivity.this);
            } else if (id == R.id.nursing_submit_subscribe) {// 提交预约信息

                submitAppoinMent();
            }
        }
    };

    //显示房型
    public void showRoomFloorDialog(final int mType) { //0:楼型  1:房型
        // A new dialog is built on every call, so its listener captures this call's mType.
        mHomedialog = new SelectHomeTypeDialog(this);
        mHomedialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

            @Override
            public void onItemSelect(Object result) {
                int position = (int) result;

                // mType 1 only sets the room text. The stored floor name changes only when a
                // floor type (0) is picked.
                if ( mType ==  1){
                    mTextRoomType.setText(mHomedialog.getFloorTypeName(position));
                }else{
                    // Picking a floor resets the room text to the placeholder, which
                    // submitAppoinMent rejects, so a room must be picked again for the new floor.
                    mTextRoomType.setText("请选择房型");
                    mTextFloorType.setText(mHomedialog.getFloorTypeName(position));
                    mFloortype = mHomedialog.getFloorTypeName(position);
                    mFloorTypePosition = position;
                }
            }
        });
        // The dialog is shown before its list is filled. mFloorTypePosition tells the room list
        // (type 1) which floor's rooms to offer: until a floor is picked in this screen, it is the
        // position of the loaded booking's floor type.
        if (mFloortype.equals("") && mWellNessList != null) {
            // Finds the list entry whose house type equals the shown floor text. For example,
            // entries A, B, C with "B" shown give position 1. With no match the previous position
            // stays, which is 0 on a fresh screen.
            for (int i = 0; i < mWellNessList.size(); i++) {
                if (mTextFloorType.getText().toString().equals(mWellNessList.get(i).getHouseType())) {
                    mFloorTypePosition = i;
                    break;
                }
            }
        }
        mHomedialog.show();
        mHomedialog.obtainHomeTypelist(mWellNessList,mType,mFloorTypePosition);
    }

    // 弹出性别选择框
    public void showSelectGenderDialog() {
        // Built once and reused; the listener is replaced on each call with the same behaviour.
        if (mGenderDialog == null) {
            mGenderDialog = new SelectGenderDialog(this);
        }
        mGenderDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

            @Override
            public void onItemSelect(Object result) {
                // 选择性别
                int position = (int) result;
                // The selected position is stored directly as the gender code. Only 1 and 2 change
                // the label.
                mGender = position;
                if (mGender == 1 ){
                    mTextGender.setText("男");
                }else if(mGender == 2 ){
                    mTextGender.setText("女");
                }
            }
        });
        mGenderDialog.show();
    }

    // 弹出婚否状态选择框
    public void showSelectMaritalStatusDialog() {
        // Same reuse pattern as the gender dialog.
        if (mMaritalStatusDialog == null) {
            mMaritalStatusDialog = new SelectMaritalStatusDialog(this);
        }

        mMaritalStatusDialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {

            @Override
            public void onItemSelect(Object result) {
                // 选择婚姻状态
                int position = (int) result;
                // The position becomes the marital code directly. Only 2 and 1 update the label,
                // so any other value is stored without changing the text.
                mMaritalStatusint = position;
                if (mMaritalStatusint == 2 ){ //已婚
                    mMaritalStatus.setText("已婚");
                }else if(mMaritalStatusint ==1 ){ //未婚
                    mMaritalStatus.setText("未婚");
                }
            }
        });
        mMaritalStatusDialog.show();
    }

    // 提交预约信息
    public void submitAppoinMent() {
        // Six displayed fields must be non-empty before any other check runs. Gender and marital
        // status are not checked here.
        if (!nursing_name.getText().toString().equals("") // 非空判断
            && !mMakeAppointment.getText().toString().equals("")
            && !mRoomNumber.getText().toString().equals("")
            && !mPhoneNumber.getText().toString().equals("")
            && !mNursingTime.getText().toString().equals("")
            && !mNursingCheckOut.getText().toString().equals(""))
        {
            // The checks run in this order and the first failure returns with a toast: numeric
            // room count, floor, room type, zero rooms, phone number.
            if (!CommAppUtils.isNum(mRoomNumber.getText().toString())) {
                Toast.makeText(UpdateAppointmentActivity.this, "房间数量只能输入数字",
                    Toast.LENGTH_SHORT).show();
                return;
            }

            if(mTextFloorType.getText().toString().equals("")){
                Toast.makeText(UpdateAppointmentActivity.this, "请选择楼型",Toast.LENGTH_SHORT).show();
                return ;
            }

            if(mTextRoomType.getText().toString().equals("") ||
               mTextRoomType.getText().toString().equals("请选择房型")){
                Toast.makeText(UpdateAppointmentActivity.this, "请选择房型",Toast.LENGTH_SHORT).show();
                return ;
            }

            // A plain text comparison with "0", done after the numeric check.
            if (mRoomNumber.getText().toString().equals("0")) {
                Toast.makeText(UpdateAppointmentActivity.this, "房间数量不能为0",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if (!GlobalManager.isMobileNO(mPhoneNumber.getText().toString())) {
                Toast.makeText(UpdateAppointmentActivity.this, "请输入正确的手机号",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // 当前时间加4天
            Calendar cal = Calendar.getInstance();
            // Builds the threshold date four days ahead. Date.getYear counts from 1900 and
            // getMonth from 0, hence the +1900 and +1. Month and day are not zero-padded, so March
            // 5 gives "-3-5".
            cal.add(Calendar.DATE, 4);
            Date currentTime = cal.getTime();
            String mCurrentTime = (currentTime.getYear() + 1900) + "-"
                    + (currentTime.getMonth() + 1) + "-" + currentTime.getDate();

            String nursingTime = mNursingTime.getText().toString();
            String nursingCheckOut = mNursingCheckOut.getText().toString();

            //入住时间和当前时间
            int ret = TimeUtil.calculation(mCurrentTime,nursingTime);
            if (ret == 1) {
                Toast.makeText(UpdateAppointmentActivity.this, "入住时间请选择3天以后", Toast.LENGTH_SHORT).show();
                return;
            } else if (ret == 2) {
                LOG.d("Test", "用户选择时间大于5天后时间");
            } else {
                LOG.d("Test", "时间相同" );
            }

            //离店时间和当前时间，再比较离店时间和入住时间
            int ret1 = TimeUtil.calculation(mCurrentTime,nursingCheckOut);
            if (ret1 == 1) {
                Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
                return;
            } else if (ret1 == 2) {
                LOG.d("Test", "用户选择时间大于5天后时间");
                int ret2 = TimeUtil.calculation(nursingTime,nursingCheckOut);
                if (ret2 == 1) {
                    Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ret2 == 2) {
                    LOG.d("Test", "");
                } else {
                    LOG.d("Test", "时间相同" );
                    Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                LOG.d("Test", "时间相同" );
                Toast.makeText(UpdateAppointmentActivity.this, "离店时间应大于入住时间", Toast.LENGTH_SHORT).show();
                return;
            }


            // 提交数据的
            if(mCardOj != null){
                ebModifyBook();
            }

        }else{
            Toast.makeText(UpdateAppointmentActivity.this, "数据不完整", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    // 修改预约单接口
    private void ebModifyBook() {
        // The request is built from the current views and fields, not from mBookObj. The booking
        // id is parsed again from the Intent value.
        EbModifyBookRequest request = new EbModifyBookRequest();
        request.setBookId(Integer.parseInt(mDetailBookid));
        // The request time is the moment of submission, formatted by TimeUtil.getDateYmdHms.
        request.setTime(TimeUtil.getDateYmdHms(new Date()));
        request.setName(nursing_name.getText().toString());
        request.setGender(mGender);
        request.setMaritalStatus(mMaritalStatusint);
        request.setRemark(mNursing.getText().toString().trim());//   其他情况

        request.setContact(mPhoneNumber.getText().toString());
        request.setExamUnit(mMakeAppointment.getText().toString());  //所在机构
        request.setNeedToNotify(messageTag);

        try {
            // If parsing fails, the stack trace is printed and setRoomNum is skipped.
            // submitAppoinMent's numeric check runs before this method.
            request.setRoomNum(Integer.parseInt(mRoomNumber.getText().toString())); // 房间数
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.setHouseType(mTextFloorType.getText().toString()); // 选择楼型
        request.setRoomType(mTextRoomType.getText().toString()); //选择房型

        // Dates are sent exactly as the views display them, whether written by the picker or by
        // TimeUtil.getDateYmd.
        request.setCheckinTime(mNursingTime.getText().toString()); //开始时间
        request.setCheckoutTime(mNursingCheckOut.getText().toString()); // 结束时间
        JSONObject postData = new PostDataCreator().getPostData(request);
        addRequest(request, postData);
        setLoadingVisible(true);
    }
}
