/*
 * Shows the details of one booking fetched from the server by the id in the launch intent, and can
 * mark a health calendar entry as done when the user confirms. onCreate reads the booking id,
 * calendar id and calendar state from the intent, and closes at once when the booking id is
 * missing. initState sends the detail request and shows the loading indicator. onDataResonse
 * routes each result by its type: the detail result fills the text views through updateInfo, and
 * the calendar-state result shows a toast and closes on success. onClick either just closes or
 * sends the state update, depending on the calendar id and state.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetBookDetailRequest;
import com.norvidor.protocal.model.Book;
import com.norvidor.protocal.user.request.JbuUpdateHealthCalendarStateRequest;
import com.norvidor.protocal.user.request.entity.JbuUpdateHealthCalendarStateEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class NursingBookActivity extends YiBaoBaseActivity {

    private TextView mTextName;
    private TextView mTextInstitutions;
    private TextView mTextAddress;
    private TextView mTextHouseType;
    private TextView mTextRoomType;
    private TextView mTextRoomNum;
    private TextView mTextPeopleNum;
    private TextView mTextInDate;
    private TextView mTextOutDate;

    private View mBtnOK;

    public final static String EXTRA = "book_id";

    private int mBookID;

    private String mCalendarID;

    private int mCalendarState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, which the check below treats as no booking, so the screen
        // closes before any layout is set.
        mBookID = getIntent().getIntExtra(EXTRA, -1);
        mCalendarID = getIntent().getStringExtra("CALENDAR_ID");
        // Defaults to -1 when absent; only state 0 leads to a server update when the button is
        // pressed.
        mCalendarState = getIntent().getIntExtra("CALENDAR_STATE", -1);
        if (mBookID == -1) {
            finish();
            return;
        }

        setContentView(R.layout.activity_nursing_book);

    }

    @Override
    public void initState() {
        this.setTitle("疗养预约");
        this.setTitleBarVisible(true);

        // The loading indicator shown here stays up until a detail result arrives in
        // onDataResonse.
        EbGetBookDetailRequest req = new EbGetBookDetailRequest();
        req.setBook_id(mBookID);
        addRequest(req, new PostDataCreator().getPostData(req));
        setLoadingVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTextName = (TextView) findViewById(R.id.name);
        mTextInstitutions = (TextView) findViewById(R.id.institutions);
        mTextAddress = (TextView) findViewById(R.id.address);
        mTextHouseType = (TextView) findViewById(R.id.house_type);
        mTextRoomType = (TextView) findViewById(R.id.room_type);
        mTextRoomNum = (TextView) findViewById(R.id.room_num);
        mTextPeopleNum = (TextView) findViewById(R.id.people_num);
        mTextInDate = (TextView) findViewById(R.id.in_date);
        mTextOutDate = (TextView) findViewById(R.id.out_date);
        mBtnOK = findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
    }

    /**
     * A null booking leaves every view as it is; the room and person counts go through
     * ValueCast.intToString, and the check-in and check-out times are formatted with
     * TimeUtil.getDateYmd.
     */
    private void updateInfo(Book obj) {
        if (obj != null) {
            mTextName.setText(obj.getName());
            mTextInstitutions.setText(obj.getExamUnit());
            mTextAddress.setText(obj.getExamAddr());
            mTextHouseType.setText(obj.getHouseType());
            mTextRoomType.setText(obj.getRoomType());
            mTextRoomNum.setText(ValueCast.intToString(obj.getRoomNum()));
            mTextPeopleNum.setText(ValueCast.intToString(obj.getPersonNum()));
            mTextInDate.setText(TimeUtil.getDateYmd(obj.getCheckinTime()));
            mTextOutDate.setText(TimeUtil.getDateYmd(obj.getCheckoutTime()));
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results are matched by type, and each matching branch hides the loading indicator
        // whatever the outcome; a detail result with a nonzero ret_code leaves the fields
        // unfilled.
        if (result != null) {
            if (result instanceof EbGetBookDetailRequest.Result) {
                setLoadingVisible(false);
                EbGetBookDetailRequest.Result r = (EbGetBookDetailRequest.Result) result;
                if (r.ret_code == 0) {
                    updateInfo(r.mBookObj);
                }
            }
            if (result instanceof JbuUpdateHealthCalendarStateRequest.Result) {
                setLoadingVisible(false);
                JbuUpdateHealthCalendarStateRequest.Result r = (JbuUpdateHealthCalendarStateRequest.Result) result;
                // A ret_code of 0 closes the screen; any other code keeps it open, so the user can
                // press the button again.
                if (r.ret_code == 0) {
                    Toaster.show("完成");
                    finish();
                } else {
                    Toaster.show("失败");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // With no calendar id the button only closes the screen and sends nothing.
            if (TextUtils.isEmpty(mCalendarID)) {
                finish();
            } else {
                // State 0 is changed to 1 on the server; any other state, including the -1
                // default, just closes the screen.
                if (mCalendarState == 0) {
                    JbuUpdateHealthCalendarStateRequest r = new JbuUpdateHealthCalendarStateRequest();
                    JbuUpdateHealthCalendarStateEntity entity = new JbuUpdateHealthCalendarStateEntity();
                    entity.setHealth_calendar_id(mCalendarID);
                    entity.setCalendar_state(1);
                    // The post data is built from the request key and the entity, and the screen
                    // closes only after a successful result reaches onDataResonse.
                    addRequest(r, new PostDataCreator().getPostData(r.getKey(), entity));
                    this.setLoadingVisible(true);
                } else {
                    finish();
                }
            }

        }
    }
}
