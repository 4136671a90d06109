/*
 * Shows the details of one booking. initState reads a booking id and a tag from the intent. The
 * tag decides which group of rows is visible and, for the package row, which label it gets.
 * initManager takes the first e-card from EcardListHelper, and the detail request is sent only
 * when that card and the booking id are both present. onDataResonse maps the numeric codes in the
 * returned Book to Chinese labels. For the tag that shows address and room rows, it also fills
 * those rows. The tag is read again in the response, so both steps must see the same value.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import com.norvidor.protocal.model.Book;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

import java.util.List;

public class MakeAppointmentgMessageActivity extends YiBaoBaseActivity {

    /**
     * Extra key for the booking id; the id must be a decimal integer string, because
     * ebGetBookDetail parses it with Integer.parseInt.
     */
    public final static String BOOK_ID = "bookid";
    /**
     * Extra key for the tag that initState and onDataResonse both compare against fixed literals
     * to choose which rows apply.
     */
    public static final String BOOK_OBJTAG = "mBookObjTag";
    private LinearLayout mAppoinmentGoneLayout, mAppoinmentStade, mAppoinmentFloor,
                        mAppoinmentRoomtype, mAppoinmentRoomnumber, mAppoinmentCheckintime,
                        mAppoinmentCheckouttime, mAppoinmentTaocanlyout, mAppoinmenttime,mRelativeAdress;
    private RelativeLayout mAppoinmentNmae;

    /**
     * First card from EcardListHelper; it is used only as a gate for sending the detail request.
     */
    private MCard mCardOj;
    private List<MCard> mEcardList;
    /**
     * Holds the booking from the most recent detail response, and stays null until one arrives.
     */
    private Book mBookObj = null;
    private String mBookId,mBookObjTag;
    private TextView mAppoinMentName,
            mAppoinaMartictars,
            mAppoinaIdNo,
            mAppoinYuTime,
            mAppoinUxit,
            mAppoinTaocan,mAppoinPhoneNumber,mAppoinmentAdressNursing,
            mAppoinNeddNofcation, mAppoinSubMitTime,mAppoinRemark,mAppoinMentLine,
            mAppoinmentCancelNursing,mAppoinmentFloorNursing,mAppoinmentHourseNursing, mAppoinmentHomenumberNursing
            ,mAppoinmentChecktimeNursing,mAppoinmentCheckouttimeNursing,mTextGender,mTvShowText;

    /**
     * Parses the booking id into an int for the request, queues the request, and shows the loading
     * indicator, which onDataResonse hides.
     */
    private void ebGetBookDetail() {
        EbGetBookDetailRequest request = new EbGetBookDetailRequest();
        request.setBook_id(Integer.parseInt(mBookId));
        this.addRequest(request, new PostDataCreator().getPostData(request));

        this.setLoadingVisible(true);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_appointment_messageuser_nursing);

    }

    @Override
    public void initUI() {
        mAppoinMentName = (TextView)this.findViewById(R.id.appoinment_name);
        mAppoinaMartictars = (TextView)this.findViewById(R.id.appoinment_martictars);
        mAppoinaIdNo = (TextView)this.findViewById(R.id.appoinment_idno);
        mAppoinYuTime = (TextView)this.findViewById(R.id.appoinment_yutime);
        mAppoinUxit = (TextView)this.findViewById(R.id.appoinment_exuit);
        mAppoinTaocan = (TextView)this.findViewById(R.id.appoinment_taocan);
        mAppoinPhoneNumber = (TextView)this.findViewById(R.id.appoinment_phonenumber);
        mAppoinNeddNofcation = (TextView)this.findViewById(R.id.appoinment_neednofcation);
        mAppoinSubMitTime = (TextView)this.findViewById(R.id.appoonment_submittime);
        mAppoinRemark = (TextView)this.findViewById(R.id.appoinment_remark);
        mAppoinmentNmae = (RelativeLayout)this.findViewById(R.id.appoinment_examname);
        mAppoinMentLine = (TextView)this.findViewById(R.id.appoinment_spline);

        mAppoinmentAdressNursing = (TextView)this.findViewById(R.id.appoinment_adress_nursing);
        mAppoinmentCancelNursing = (TextView)this.findViewById(R.id.appoinment_cancel_nursing);
        mAppoinmentFloorNursing = (TextView)this.findViewById(R.id.appoinment_floor_nursing);
        mAppoinmentHourseNursing = (TextView)this.findViewById(R.id.appoinment_hourse_nursing);
        mAppoinmentHomenumberNursing = (TextView)this.findViewById(R.id.appoinment_homenumber_nursing);
        mAppoinmentChecktimeNursing = (TextView)this.findViewById(R.id.appoinment_checktime_nursing);
        mAppoinmentCheckouttimeNursing = (TextView)this.findViewById(R.id.appoinment_checkouttime_nursing);
        mTextGender = (TextView)this.findViewById(R.id.nursing_name_gender);


        mRelativeAdress = (LinearLayout) this.findViewById(R.id.relative_adress);
        mAppoinmentStade = (LinearLayout) this.findViewById(R.id.appoinment_stade);
        mAppoinmentFloor = (LinearLayout) this.findViewById(R.id.appoinment_floor);
        mAppoinmentRoomtype = (LinearLayout) this.findViewById(R.id.appoinment_roomtype);
        mAppoinmentRoomnumber = (LinearLayout) this.findViewById(R.id.appoinment_roomnumber);
        mAppoinmentCheckintime = (LinearLayout)this.findViewById(R.id.appoinment_checkintime);
        mAppoinmentCheckouttime = (LinearLayout)this.findViewById(R.id.appoinment_checkouttime);
        mAppoinmentTaocanlyout = (LinearLayout)this.findViewById(R.id.appoinment_taocanlyout);
        mAppoinmenttime = (LinearLayout)this.findViewById(R.id.appoinmenttime);
        mAppoinmentGoneLayout = (LinearLayout)this.findViewById(R.id.appoinment_gonelayout);
        mTvShowText = (TextView)this.findViewById(R.id.show_text);
    }

    @Override
    public void initState() {

        this.setTitle("预约信息");

        this.setTitleBarVisible(true);

        Intent intent = getIntent();
        mBookId = intent.getStringExtra(BOOK_ID);
        mBookObjTag = intent.getStringExtra(BOOK_OBJTAG);
        // One tag value shows the address, state, floor, room type, room number and
        // check-in/check-out rows and hides the package and time rows; any other tag does the
        // reverse.
        if (mBookObjTag.equals("10000011")) {
            mRelativeAdress.setVisibility(View.VISIBLE);
            mAppoinmentStade.setVisibility(View.VISIBLE);
            mAppoinmentFloor.setVisibility(View.VISIBLE);
            mAppoinmentRoomtype.setVisibility(View.VISIBLE);
            mAppoinmentRoomnumber.setVisibility(View.VISIBLE);
            mAppoinmentCheckintime.setVisibility(View.VISIBLE);
            mAppoinmentCheckouttime.setVisibility(View.VISIBLE);
            mAppoinmentTaocanlyout.setVisibility(View.GONE);
            mAppoinmenttime.setVisibility(View.GONE);
        } else {
            mRelativeAdress.setVisibility(View.GONE);
            mAppoinmentStade.setVisibility(View.GONE);
            mAppoinmentFloor.setVisibility(View.GONE);
            mAppoinmentRoomtype.setVisibility(View.GONE);
            mAppoinmentRoomnumber.setVisibility(View.GONE);
            mAppoinmentCheckintime.setVisibility(View.GONE);
            mAppoinmentCheckouttime.setVisibility(View.GONE);
            mAppoinmentTaocanlyout.setVisibility(View.VISIBLE);
            mAppoinmenttime.setVisibility(View.VISIBLE);

            // Among the other tags, this value labels the package row "体检套餐" (exam package); every
            // remaining tag gets "预约套餐" (booking package).
            if ("10000010".equals(mBookObjTag)){
                mTvShowText.setText("体检套餐");
            } else {
                mTvShowText.setText("预约套餐");
            }
        }

        // The request goes out only if initManager has already set mCardOj and the intent carried
        // a booking id; otherwise the screen stays without detail data.
        if (mCardOj != null && mBookId != null) {

            this.ebGetBookDetail();
        }
    }

    @Override
    public void initManager() {
        // When the list is empty, mCardOj stays null, so initState sends no request.
        mEcardList = EcardListHelper.getInstance().getEcardList();
        if (mEcardList.size() > 0) {
            mCardOj = mEcardList.get(0);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof EbGetBookDetailRequest.Result) {
            EbGetBookDetailRequest.Result resultData = (EbGetBookDetailRequest.Result) result;
            mBookObj = resultData.mBookObj;
            this.setLoadingVisible(false);
            // The detail layout is made visible before ret_code is checked, so on an error it
            // shows its layout defaults alongside the toast.
            mAppoinmentGoneLayout.setVisibility(View.VISIBLE);

            if (resultData.ret_code == 0) {
                if (mBookObj != null) {
                    if (mBookObjTag.equals("10000011")){
                       // These rows are filled only for the same tag value that made them visible
                       // in initState.
                       mAppoinmentAdressNursing.setText(mBookObj.getExamAddr());

                        String schedule = "";

                        // Maps state codes: 1 is submitted, 2 accepted, 4 cancelled and 5
                        // successful. Any other code, such as 3, leaves the text empty.
                        if (mBookObj.getState() == 1) {
                            schedule = "已提交";
                        } else if (mBookObj.getState() == 2) {
                            schedule = "已受理";
                        } else if (mBookObj.getState() == 4) {
                            schedule = "已取消";
                        } else if (mBookObj.getState() == 5) {
                            schedule = "成功";
                        }
                        mAppoinmentCancelNursing.setText(schedule);


                        // Concatenating with "" hands setText a String. If the getter returns an
                        // int, a bare value would be read as a string resource id.
                        mAppoinmentFloorNursing.setText(mBookObj.getHouseType() + "");
                        mAppoinmentHourseNursing.setText(mBookObj.getRoomType() + "");
                        mAppoinmentHomenumberNursing.setText(mBookObj.getRoomNum() + "");
                        // Date conversion is guarded here. If the check-in conversion throws, the
                        // check-out field is also left unset, because it comes second in the same
                        // block.
                        try {
                            mAppoinmentChecktimeNursing.setText(TimeUtil.getDateYmd(mBookObj.getCheckinTime()));
                            mAppoinmentCheckouttimeNursing.setText(TimeUtil.getDateYmd(mBookObj.getCheckoutTime()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }



                    }
                    mAppoinMentName.setText(mBookObj.getName());
                    // 婚姻状况
                    if (mBookObj.getMaritalStatus() == 0) {
                        // Marital status: 0 is shown as undisclosed, 1 unmarried and 2 married;
                        // any other code leaves the field unchanged.
                        mAppoinaMartictars.setText("保密");
                    } else if (mBookObj.getMaritalStatus() == 1) {
                        mAppoinaMartictars.setText("未婚");
                    } else if (mBookObj.getMaritalStatus() == 2) {
                        mAppoinaMartictars.setText("已婚");
                    }
                    mAppoinaIdNo.setText(mBookObj.getIdNo() + "");
                    // Unlike the check-in and check-out dates, this conversion is not wrapped in a
                    // try block.
                    mAppoinYuTime.setText(TimeUtil.getDateYmd(mBookObj.getTime()));
                    mAppoinUxit.setText(mBookObj.getExamUnit());
                    // A null, empty or literal "null" exam name hides both the name row and its
                    // divider line. The text at the package row is still set below.
                    if (mBookObj.getExamName() == null || mBookObj.getExamName().equals("") || mBookObj.getExamName().equals("null")) {
                        mAppoinmentNmae.setVisibility(View.GONE);
                        mAppoinMentLine.setVisibility(View.GONE);
                    } else {
                        mAppoinmentNmae.setVisibility(View.VISIBLE);
                        mAppoinMentLine.setVisibility(View.VISIBLE);
                    }
                    mAppoinTaocan.setText(mBookObj.getExamName());
                    mAppoinPhoneNumber.setText(mBookObj.getContact());
                    // Only 1 ("是", yes) and 0 ("否", no) change the text; other values keep
                    // whatever was there.
                    if (mBookObj.getNeedToNotify() == 1) {
                        mAppoinNeddNofcation.setText("是");
                    } else if (mBookObj.getNeedToNotify() == 0) {
                        mAppoinNeddNofcation.setText("否");
                    }
                    // Gender 1 is shown as male and 2 as female; any other value leaves the label
                    // untouched.
                    if (mBookObj.getGender() == 1){
                        mTextGender.setText("男");
                    } else if (mBookObj.getGender() == 2){
                        mTextGender.setText("女");
                    }
                    // The submit time is formatted as year-month-day hour:minute, and only when
                    // the server sent one.
                    if (mBookObj.getPostTime() != null) {
                        String dataHour = TimeUtil.getDateYmdHm(mBookObj.getPostTime());
                        mAppoinSubMitTime.setText(dataHour);
                    }
                    mAppoinRemark.setText(mBookObj.getRemark()
                    );
                }
            } else {
                // Shows the server's message for a non-zero ret_code; the detail fields are left
                // unfilled.
                Toaster.show(resultData.ret_msg);
            }
        }
    }
}
