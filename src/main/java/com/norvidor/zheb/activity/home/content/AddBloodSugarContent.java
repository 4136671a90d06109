/*
 * Builds a blood-sugar entry screen and posts the reading as a JbAddBloodSugarRequest, together
 * with a unit, one of eight time points and a free-text remark. initUI binds the views and sends
 * their clicks to onClick. initManager attaches the ruler listener and sets the ruler's range and
 * start value for the unit in effect. initState fills the date and time labels; both it and
 * initManager rely on fields that initUI assigns. The unit row toggles its checkbox and rescales
 * the ruler through updateTickRuler, the time-point rows go through switchTimePoint, and
 * getTimePoint reads that checkbox state back as a number when the record is sent.
 */
package com.norvidor.zheb.activity.home.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.foreground.request.JbAddBloodSugarRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.common.PickerTime;
import com.norvidor.zheb.view.chart.TickRulerView;

import java.util.Calendar;

/**
 * 日常体征-添加血糖管理
 */
public class AddBloodSugarContent extends BaseViewContent {

    // TextView
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextRulerValue; // 血糖数值

    // View
    private View mViewSugarUnit;
    private View mViewTimePoint1;
    private View mViewTimePoint2;
    private View mViewTimePoint3;
    private View mViewTimePoint4;
    private View mViewTimePoint5;
    private View mViewTimePoint6;
    private View mViewTimePoint7;
    private View mViewTimePoint8;

    // CheckBox
    private CheckBox mCheckBoxUnit;
    private CheckBox mCheckBoxPoint1;
    private CheckBox mCheckBoxPoint2;
    private CheckBox mCheckBoxPoint3;
    private CheckBox mCheckBoxPoint4;
    private CheckBox mCheckBoxPoint5;
    private CheckBox mCheckBoxPoint6;
    private CheckBox mCheckBoxPoint7;
    private CheckBox mCheckBoxPoint8;

    // EditText
    private EditText mEditRemark; // 备注内容

    // RulerView
    private TickRulerView mTickRulerView;

    // ImageView
    private ImageView mArrowLeft;
    private ImageView mArrowRight;

    // Button
    private Button mBtnAddRecord; // 添加记录

    private static final int DEFAULT_SUGAR = 10; // 初始血糖值
    private FamilyExtra mFamilyExtra; // 当前成员信息

    public AddBloodSugarContent(Context context, ViewGroup parent) {
        super(context, parent, R.layout.activity_add_blood_sugar);
    }

    @Override
    public void initManager() {
        // The label shows the raw float reading, so fractions are kept, e.g. 5.5. The unit text
        // follows the checkbox at the moment of the change: mmol/L when unchecked, mg/dL when
        // checked.
        mTickRulerView.setTickRulerListener(f -> {
            if (!mCheckBoxUnit.isChecked()) {
                mTextRulerValue.setText("\u8840\u7cd6\u4e3a" + f + "mmol/L");
            } else {
                mTextRulerValue.setText("\u8840\u7cd6\u4e3a" + f + "mg/dL");
            }
        });
        // Runs after the listener is attached, so the range and start value are set with the label
        // handler already in place.
        setDefaultTickRuler();
    }

    @Override
    public void initState() {
        // 设置日期、时间文本内容
        Calendar calendar = Calendar.getInstance();
        String dateStr = PickerDate.getDateStr(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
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
        mTickRulerView = (TickRulerView) findViewById(R.id.tickRuler);
        mArrowLeft = (ImageView) findViewById(R.id.image_arrow_left);
        mArrowRight = (ImageView) findViewById(R.id.image_arrow_right);
        mViewSugarUnit = findViewById(R.id.sugar_unit);
        mViewTimePoint1 = findViewById(R.id.time_point1);
        mViewTimePoint2 = findViewById(R.id.time_point2);
        mViewTimePoint3 = findViewById(R.id.time_point3);
        mViewTimePoint4 = findViewById(R.id.time_point4);
        mViewTimePoint5 = findViewById(R.id.time_point5);
        mViewTimePoint6 = findViewById(R.id.time_point6);
        mViewTimePoint7 = findViewById(R.id.time_point7);
        mViewTimePoint8 = findViewById(R.id.time_point8);
        mCheckBoxUnit = (CheckBox) findViewById(R.id.checkbox_sugar_unit);
        mCheckBoxPoint1 = (CheckBox) findViewById(R.id.checkbox_time_point1);
        mCheckBoxPoint2 = (CheckBox) findViewById(R.id.checkbox_time_point2);
        mCheckBoxPoint3 = (CheckBox) findViewById(R.id.checkbox_time_point3);
        mCheckBoxPoint4 = (CheckBox) findViewById(R.id.checkbox_time_point4);
        mCheckBoxPoint5 = (CheckBox) findViewById(R.id.checkbox_time_point5);
        mCheckBoxPoint6 = (CheckBox) findViewById(R.id.checkbox_time_point6);
        mCheckBoxPoint7 = (CheckBox) findViewById(R.id.checkbox_time_point7);
        mCheckBoxPoint8 = (CheckBox) findViewById(R.id.checkbox_time_point8);
        mEditRemark = (EditText) findViewById(R.id.edit_remark);
        mBtnAddRecord = (Button) findViewById(R.id.button_add_record);
        // 注册控件事件
        mTextDate.setOnClickListener(this);
        mTextTime.setOnClickListener(this);
        mArrowLeft.setOnClickListener(this);
        mArrowRight.setOnClickListener(this);
        mViewSugarUnit.setOnClickListener(this);
        mViewTimePoint1.setOnClickListener(this);
        mViewTimePoint2.setOnClickListener(this);
        mViewTimePoint3.setOnClickListener(this);
        mViewTimePoint4.setOnClickListener(this);
        mViewTimePoint5.setOnClickListener(this);
        mViewTimePoint6.setOnClickListener(this);
        mViewTimePoint7.setOnClickListener(this);
        mViewTimePoint8.setOnClickListener(this);
        mBtnAddRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Separate ifs rather than else-if, each comparing view references; the arrows only scroll
        // the ruler and leave the label to the ruler's listener.
        if (v == mTextDate) {
            PickerDate.pickDate(mTextDate, getContext());
        }
        if (v == mTextTime) {
            PickerTime.pickTime(mTextTime, getContext());
        }
        if (v == mArrowLeft) {
            mTickRulerView.smoothScroolToLeft();
        }
        if (v == mArrowRight) {
            mTickRulerView.smoothScroolToRight();
        }
        if (v == mViewSugarUnit) {
            // The checkbox is flipped before updateTickRuler runs, because that method reads the
            // new state to decide whether to multiply or divide by 18.
            mCheckBoxUnit.setChecked(!mCheckBoxUnit.isChecked());
            updateTickRuler();
        }
        // All eight time-point rows share one branch, and the clicked row is passed on so
        // switchTimePoint can match it by id.
        if (v == mViewTimePoint1 || v == mViewTimePoint2 || v == mViewTimePoint3 || v == mViewTimePoint4 ||
                v == mViewTimePoint5 || v == mViewTimePoint6 || v == mViewTimePoint7 || v == mViewTimePoint8) {
            switchTimePoint(v); // 切换时间点
        }
        // The branch ends by casting getContext() to AddHealthDataActivity, so this content must
        // be hosted by that activity.
        if (v == mBtnAddRecord) {
            String date = mTextDate.getText().toString();
            // 日期不可大于当前日期
            if (PickerDate.compareDate(TimeUtil.stringToDate(date))) {
                Toaster.show("请选择正确的日期,不可大于当前日期");
                return;
            }
            // A seconds field ":00" is appended to the hour-and-minute text the time picker wrote
            // into the label.
            String time = mTextTime.getText().toString() + ":00";
            int time_point = getTimePoint(); // 获取时间点
            // The reading is kept as a float, so a value such as 5.5 is sent as is.
            float record_value = mTickRulerView.getDegree(); // 获取血糖值
            // Code 2 goes with a checked box, the same state in which the label shows mg/dL; code
            // 1 goes with an unchecked box and mmol/L.
            int sugar_unit = mCheckBoxUnit.isChecked() ? 2 : 1; // 获取血糖单位
            String remark = mEditRemark.getText().toString();

            // 构建报文对象
            JbAddBloodSugarRequest request = new JbAddBloodSugarRequest();
            request.setRecord_date(date);
            request.setRecord_time(time);
            request.setTime_point(time_point);
            request.setRecord_value(record_value);
            request.setSugar_unit(sugar_unit);
            request.setInput_type(1);
            // mFamilyExtra is assigned only in update, so a FamilyExtra must have been delivered
            // before the add button is pressed.
            request.setMember_user_id(mFamilyExtra.member_user_id);
            request.setRemark(remark);
            // 使用报文对象填充报文数据
            addRequest(request, new PostDataCreator<>().getPostData(request));
            // 显示进度框
            ((AddHealthDataActivity)getContext()).setLoadingVisible(true);
        }
    }

    @Override
    public void update(Object value) {
        // Null and other types are ignored, leaving any earlier member in place.
        if (value != null && value instanceof FamilyExtra) { mFamilyExtra = (FamilyExtra) value; }
    }

    // 工具函数
    private void switchTimePoint(View v) {
        // 取消按钮的所有选择点
        mCheckBoxPoint1.setChecked(false);
        mCheckBoxPoint2.setChecked(false);
        mCheckBoxPoint3.setChecked(false);
        mCheckBoxPoint4.setChecked(false);
        mCheckBoxPoint5.setChecked(false);
        mCheckBoxPoint6.setChecked(false);
        mCheckBoxPoint7.setChecked(false);
        mCheckBoxPoint8.setChecked(false);

        // 根据 View 到选择控件
        int id = v.getId();
        // Matching uses the layout id rather than the reference; an id that matches none of the
        // eight rows falls back to checking point 1.
        if (id == R.id.time_point1) {
            mCheckBoxPoint1.setChecked(true);
        } else if (id == R.id.time_point2) {
            mCheckBoxPoint2.setChecked(true);
        } else if (id == R.id.time_point3) {
            mCheckBoxPoint3.setChecked(true);
        } else if (id == R.id.time_point4) {
            mCheckBoxPoint4.setChecked(true);
        } else if (id == R.id.time_point5) {
            mCheckBoxPoint5.setChecked(true);
        } else if (id == R.id.time_point6) {
            mCheckBoxPoint6.setChecked(true);
        } else if (id == R.id.time_point7) {
            mCheckBoxPoint7.setChecked(true);
        } else if (id == R.id.time_point8) {
            mCheckBoxPoint8.setChecked(true);
        } else {
            mCheckBoxPoint1.setChecked(true);
        }
    }

    // 根据选择的时间点返回序号
    private int getTimePoint() {
        // Starts at 1, so when no box is checked, e.g. before any time-point row has been tapped,
        // point 1 is sent. Otherwise the first checked box in the order 1 to 8 decides the number.
        int time_point = 1;
        if (mCheckBoxPoint1.isChecked()) {
            time_point = 1;
        } else if (mCheckBoxPoint2.isChecked()) {
            time_point = 2;
        } else if (mCheckBoxPoint3.isChecked()) {
            time_point = 3;
        } else if (mCheckBoxPoint4.isChecked()) {
            time_point = 4;
        } else if (mCheckBoxPoint5.isChecked()) {
            time_point = 5;
        } else if (mCheckBoxPoint6.isChecked()) {
            time_point = 6;
        } else if (mCheckBoxPoint7.isChecked()) {
            time_point = 7;
        } else if (mCheckBoxPoint8.isChecked()) {
            time_point = 8;
        }
        return time_point;
    }

    // 更新刻度尺
    private void updateTickRuler() {
        // 切换单位时,当前刻度值在 mmol/L 与 mg/dL 之间按18倍换算
        float degree = mTickRulerView.getDegree();
        // Unchecked here means the user has just switched back to mmol/L, so the value is divided:
        // 180 mg/dL becomes 180 / 18 = 10. The 558 passed in the other branch is this branch's 31
        // × 18.
        if (!mCheckBoxUnit.isChecked()) {
            mTickRulerView.setParams(1,31,1,null);
            mTickRulerView.invalidate();
            mTickRulerView.setDegree(degree / 18);
        } else {
            mTickRulerView.setParams(1,558,1,null);
            mTickRulerView.invalidate();
            // Switching to mg/dL multiplies instead, e.g. 5.5 mmol/L becomes 5.5 × 18 = 99.
            mTickRulerView.setDegree(degree * 18);
        }
    }

    /**
     * Called from initManager, so which branch runs depends on the checkbox state the layout
     * starts with.
     */
    private void setDefaultTickRuler() {
        // 按当前单位设置刻度尺范围和初始刻度
        if (!mCheckBoxUnit.isChecked()) {
            mTickRulerView.setParams(1,31,1,null);
            mTickRulerView.initDegree(DEFAULT_SUGAR);
            mTickRulerView.invalidate();
        } else {
            mTickRulerView.setParams(1,558,1,null);
            mTickRulerView.invalidate();
            // In the mg/dL case the start value is 10 × 18 = 180, which is DEFAULT_SUGAR's 10
            // mmol/L expressed in mg/dL. It is applied through setDegree rather than initDegree.
            mTickRulerView.setDegree(10 * 18);
        }
    }

}
