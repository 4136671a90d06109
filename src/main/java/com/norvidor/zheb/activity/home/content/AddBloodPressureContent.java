/*
 * Builds a blood-pressure entry screen for the current family member and posts the readings as a
 * JbAddBloodPressureRequest. initUI binds the views and routes their clicks to onClick.
 * initManager sets the three tick rulers to their default readings and hooks each one to
 * refreshRulerValue. initState fills the date and time labels with the current moment. initManager
 * and initState both read fields that initUI assigns, so initUI has to run first. update stores
 * the FamilyExtra whose member_user_id is sent, and the add button checks the date, gathers the
 * three readings, queues the request and shows the hosting activity's loading indicator.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbAddBloodPressureRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.common.PickerTime;
import com.norvidor.zheb.view.chart.TickRulerView;

import java.util.Calendar;

/**
 * 日常体征-添加血压管理
 */
public class AddBloodPressureContent extends BaseViewContent {

    // TextView
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue; // 血压数值

    // RulerView
    private TickRulerView mTickRulerView1; // 收缩压
    private TickRulerView mTickRulerView2; // 舒张压
    private TickRulerView mTickRulerView3; // 心率

    // ImageView
    private ImageView mArrowLeft1;
    private ImageView mArrowRight1;
    private ImageView mArrowLeft2;
    private ImageView mArrowRight2;
    private ImageView mArrowLeft3;
    private ImageView mArrowRight3;

    // Button
    private Button mBtnAddRecord; // 添加记录

    private FamilyExtra mFamilyExtra; // 当前成员信息
    private static final int DEFAULT_SYSTOLIC_PRESSURE = 110; // 收缩压默认值
    private static final int DEFAULT_DIASTOLIC_PRESSURE = 80; // 舒张压默认值
    private static final int DEFAULT_HEART_RATE = 70; // 心率默认值

    public AddBloodPressureContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_add_blood_pressure);
    }

    @Override
    public void initManager() {
        // Each ruler gets its own listener, but all three call refreshRulerValue, which rereads
        // every ruler, so moving any one ruler rewrites the whole summary line. Each listener is
        // attached after initDegree, so the default reading is set before that ruler's callback
        // exists.
        mTickRulerView1.setParams(10, 26, 0, null);
        mTickRulerView1.initDegree(DEFAULT_SYSTOLIC_PRESSURE);
        mTickRulerView1.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override
            public void onDegreeChanged(float degree) { refreshRulerValue(); }
        });
        mTickRulerView2.setParams(10, 26, 0, null);
        mTickRulerView2.initDegree(DEFAULT_DIASTOLIC_PRESSURE);
        mTickRulerView2.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override public void onDegreeChanged(float degree) { refreshRulerValue(); }
        });
        mTickRulerView3.setParams(10, 20, 0, null);
        mTickRulerView3.initDegree(DEFAULT_HEART_RATE);
        mTickRulerView3.setTickRulerListener(new TickRulerView.TickRulerListener() {
            @Override public void onDegreeChanged(float degree) { refreshRulerValue(); }
        });
    }

    @Override
    public void initState() {
        // 设置日期、时间文本内容
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0) and is passed to PickerDate.getDateStr
        // unchanged.
        String dateStr = PickerDate.getDateStr(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // HOUR_OF_DAY is the 24-hour value, e.g. 14 for 2 PM, not the 12-hour HOUR field.
        String timeStr = PickerTime.getTimeStr(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
        mTextDate.setText(dateStr);
        mTextTime.setText(timeStr);
    }

    @Override
    public void initUI() {
        // 寻找控件
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextRulerValue = (TextView) findViewById(R.id.text_ruler_value);
        mTickRulerView1 = (TickRulerView) findViewById(R.id.tickRuler1);
        mArrowLeft1 = (ImageView) findViewById(R.id.image_arrow_left1);
        mArrowRight1 = (ImageView) findViewById(R.id.image_arrow_right1);
        mTickRulerView2 = (TickRulerView) findViewById(R.id.tickRuler2);
        mArrowLeft2 = (ImageView) findViewById(R.id.image_arrow_left2);
        mArrowRight2 = (ImageView) findViewById(R.id.image_arrow_right2);
        mTickRulerView3 = (TickRulerView) findViewById(R.id.tickRuler3);
        mArrowLeft3 = (ImageView) findViewById(R.id.image_arrow_left3);
        mArrowRight3 = (ImageView) findViewById(R.id.image_arrow_right3);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
        // 注册控件事件
        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft1.setOnClickListener(this);
        mArrowRight1.setOnClickListener(this);
        mArrowLeft2.setOnClickListener(this);
        mArrowRight2.setOnClickListener(this);
        mArrowLeft3.setOnClickListener(this);
        mArrowRight3.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These are separate ifs rather than else-if, each comparing view references. The arrow
        // branches only ask the matching ruler to scroll and leave the displayed value to that
        // ruler's listener.
        if (v == mTextDate) {
            PickerDate.pickDate(mTextDate, getContext());
        }
        if (v == mTextTime) {
            PickerTime.pickTime(mTextTime, getContext());
        }
        if (v == mArrowLeft1) {
            mTickRulerView1.smoothScroolToLeft();
        }
        if (v == mArrowRight1) {
            mTickRulerView1.smoothScroolToRight();
        }
        if (v == mArrowLeft2) {
            mTickRulerView2.smoothScroolToLeft();
        }
        if (v == mArrowRight2) {
            mTickRulerView2.smoothScroolToRight();
        }
        if (v == mArrowLeft3) {
            mTickRulerView3.smoothScroolToLeft();
        }
        if (v == mArrowRight3) {
            mTickRulerView3.smoothScroolToRight();
        }
        // The branch ends by casting getContext() to AddHealthDataActivity to show its loading
        // indicator, so this content must be hosted by that activity or the cast throws
        // ClassCastException.
        if (v == mBtnAddRecord) {
            // The date label text is both validated and sent, so it has to be in a form
            // TimeUtil.stringToDate can parse.
            String date = mTextDate.getText().toString();
            // 日期不可大于当前日期
            if (PickerDate.compareDate(TimeUtil.stringToDate(date))) {
                Toaster.show("请选择正确的日期,不可大于当前日期");
                return;
            }
            // A seconds field ":00" is appended to the hour-and-minute text the time picker wrote
            // into the label.
            String time = mTextTime.getText().toString() + ":00";
            // The float readings are cast to int, which drops any fraction, e.g. 110.6 becomes
            // 110.
            int systolic_pressure = (int) mTickRulerView1.getDegree();
            int diastolic_pressure = (int) mTickRulerView2.getDegree();
            int heart_rate = (int) mTickRulerView3.getDegree();

            // 构建报文对象
            JbAddBloodPressureRequest request = new JbAddBloodPressureRequest();
            request.setRecord_date(date);
            request.setRecord_time(time);
            request.setSystolic_pressure(systolic_pressure);
            request.setDiastolic_pressure(diastolic_pressure);
            request.setHeart_rate(heart_rate);
            request.setInput_type(1);
            // mFamilyExtra is assigned only in update, so update must have received a FamilyExtra
            // before the add button is pressed.
            request.setMember_user_id(mFamilyExtra.member_user_id);
            // 使用报文对象填充报文数据
            addRequest(request, new PostDataCreator<>().getPostData(request));
            // 显示进度框
            ((AddHealthDataActivity)getContext()).setLoadingVisible(true);
        }
    }

    @Override
    public void update(Object value) {
        // Null and values of any other type are ignored, so a previously stored member stays in
        // place.
        if (value != null && value instanceof FamilyExtra) { mFamilyExtra = (FamilyExtra) value; }
    }

    private void refreshRulerValue() {
        // The label joins escaped text pieces with the three readings cast to int: systolic and
        // diastolic first, separated by "/" and followed by mmHg, then heart rate followed by bpm.
        // For example, readings 120.4, 80.9 and 70 show as 120/80 and 70.
        String rulerValue = "\u8840\u538b" + (int)mTickRulerView1.getDegree() + "/" +
                (int)mTickRulerView2.getDegree() + "mmHg \u5fc3\u7387" +
                (int)mTickRulerView3.getDegree() + "bpm";
        mTextRulerValue.setText(rulerValue);
    }

}
