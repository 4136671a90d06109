package com.norvidor.zheb.activity.home.logic;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.newarch.data.entity.Cholesterol;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.custom.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class MeasureAssist {
    /**
     * getName() returns the package-qualified name, so the tag carries the full package path
     * rather than the simple class name.
     */
    public static final String TAG = MeasureAssist.class.getName();

    /**
     * Window selectors passed as classify to every show method, and each helper tests them in an
     * if/else chain. A value other than 1 to 5 matches no branch, so the bottom axis gets no
     * ticks, the lines get no points and this class never assigns the viewport's left and right.
     */
    public static final int CLASSIFY_DAY = 1;
    public static final int CLASSIFY_WEEK = 2;
    public static final int CLASSIFY_MONTH = 3;
    public static final int CLASSIFY_YEAR = 4;
    /**
     * The 91-day window is numbered 5, after YEAR, so the values do not run in window-length
     * order; getClassifyType maps the flag Q to it.
     */
    public static final int CLASSIFY_SEASON = 5;


    /**
     * Base text size for axis ticks and point labels. Every use multiplies it by
     * ResolutionUtils.getScaleHeight() and truncates to int, so a scale of 1.5 gives 33 and a
     * scale of 0.8 gives 17.
     */
    public static final int LABEL_TEXT_SIZE = 22;

    /**
     * Returns the device type selected in the hosting scan activity. The instanceof test is false
     * for null and for any other context, so those callers get BLOOD_PRESSURE instead of a cast
     * failure.
     */
    public static BTDeviceSupport.DeviceType getDeviceType(Context context) {
        BTDeviceSupport.DeviceType deviceType = BTDeviceSupport.DeviceType.BLOOD_PRESSURE;
        if (context instanceof BTDeviceScanActivity) {
            deviceType = ((BTDeviceScanActivity) context).getDeviceType();
        }
        return deviceType;
    }


    /**
     * Unlike getDeviceType there is no default: any context that is not a BTDeviceScanActivity,
     * null included, yields null, so callers must handle a missing family entry.
     */
    public static FamilyExtra getSelectFamilyExtra(Context mContext) {
        FamilyExtra fe = null;
        if (mContext instanceof BTDeviceScanActivity) {
            fe = ((BTDeviceScanActivity) mContext).getSelectFamilyExtra();
        }

        return fe;
    }



    /**
     * 获取绘制点的坐标
     */
    private static void generateBloodPressureAxisXAndLines(int classify, LineChartData lineChartData, List<BloodPressure> mMeasurements) {
        // Builds the bottom axis and two series for the blood-pressure chart: valuesOneY takes
        // diastolic values and valuesTwoY systolic ones. Each matched record adds one point to
        // both series at the same x, so the curves stay paired. Ticks are created for every slot
        // of the window whether or not a record falls there, so empty slots still get a label. The
        // x positions chosen here must agree with the edges set in
        // getBloodPressureAxisYAndViewPort: 0..23 for a day, 0..6 for a week, then 1..31, 1..91
        // and 1..24 for the longer windows.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#cf9261"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#cf9261"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        // Tick text uses the scaled LABEL_TEXT_SIZE, and the same scaled size is applied to point
        // labels at the end of the method, so both stay equal on every screen.
        axisX.setTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<Line> lines = new ArrayList<>();
        List<PointValue> valuesOneY = new ArrayList<>();// 舒张压数值点
        List<PointValue> valuesTwoY = new ArrayList<>();// 收缩压数值点

        // The diastolic line is added first and the systolic second, each with one colour for both
        // stroke and points, so the two series are told apart only by colour.
        lines.add(createLine(valuesOneY, Color.parseColor("#ddb600"), Color.parseColor("#ddb600")));
        lines.add(createLine(valuesTwoY, Color.parseColor("#c45a30"), Color.parseColor("#c45a30")));

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {

            // Day view: records are keyed by TimeUtil.getHour of record_time. Two readings in the
            // same hour collapse into one, and the one later in the list wins because HashMap.put
            // replaces the earlier value. Records from different dates with the same hour are not
            // told apart here, so the caller's list decides which day is shown.
            HashMap<Integer, BloodPressure> mapData = new HashMap<>();
            int len = 0;
            // A null list is treated as empty: no points are added, but all 24 hour ticks are
            // still built, so the chart shows an empty day rather than failing.
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodPressure bp = mMeasurements.get(i);
                mapData.put(TimeUtil.getHour(bp.getRecord_time()), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            for (int i = 0; i < 24; ++i) {

                // x equals the hour, 0 to 23. An hour without a record adds a tick but no point,
                // so the line joins the neighbouring recorded hours directly.
                int hour = i;
                if (mapData.containsKey(hour)) {
                    BloodPressure measurement = mapData.get(hour);
                    PointValue valueOne = new PointValue(i, measurement.getDiastolic_pressure());
                    PointValue valueTwo = new PointValue(i, measurement.getSystolic_pressure());
                    valuesOneY.add(valueOne);
                    valuesTwoY.add(valueTwo);
                }

                // Ticks are the bare hour numbers, one per hour, whether or not a point exists
                // there.
                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(i + "");
                axisValuesX.add(axisValueX);
            }

        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            // Week view keys records by record_date as stored. A record matches only if that
            // string equals TimeUtil.getDateYmd for one of the seven window days, so record_date
            // must use the same date format. With duplicates for one date, the later list entry
            // wins.
            HashMap<String, BloodPressure> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodPressure bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            PointValue valueOne, valueTwo;
            AxisValue axisValueX;
            for (int i = 0; i < 7; i++) {
                // i = 0 is six days before today and i = 6 is today. x is i itself, matching the
                // 0..6 viewport; the month and season views instead shift x by one.
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                // A matched day adds one diastolic and one systolic point at x = i; no label text
                // is set in this view.
                if (mapData.containsKey(time)) {
                    BloodPressure measurement = mapData.get(time);
                    valueOne = new PointValue(i, measurement.getDiastolic_pressure());
                    valueTwo = new PointValue(i, measurement.getSystolic_pressure());
                    valuesOneY.add(valueOne);
                    valuesTwoY.add(valueTwo);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValueX = new AxisValue(i);
                // Only the first tick carries the month, as the month number then 月 and the day
                // then 日; the others show the day of month. If today is 3 April, the ticks read
                // 3月28日, 29, 30, 31, 1, 2, 3.
                if (i == 0) {
                    axisValueX.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValueX.setLabel(day + "");
                }
                axisValuesX.add(axisValueX);
            }
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            // Month view spans 31 days: i = 0 is 30 days ago and i = 30 is today. Points and ticks
            // sit at x = i + 1, so the range is 1..31, which is why
            // getBloodPressureAxisYAndViewPort sets right to 31.
            HashMap<String, BloodPressure> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodPressure bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            // month starts at -1, which no real month (1..12) equals, so the tick at i = 0 always
            // gets the month/day form.
            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne, pointValueTwo;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodPressure measurement = mapData.get(time);
                    // Month, season and year views skip a record whose diastolic value is null. A
                    // plotted point's label is the record date from TimeUtil.getDateMDate, two
                    // spaces, the value and mmHg. createLine shows labels only for the selected
                    // point, so the label appears only when that point is selected.
                    if (measurement.getDiastolic_pressure() != null) {      // 判断是否有数据
                        pointValueOne = new PointValue(i + 1, measurement.getDiastolic_pressure());
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + measurement.getDiastolic_pressure() + "mmHg");

                        pointValueTwo = new PointValue(i + 1, measurement.getSystolic_pressure());
                        pointValueTwo.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + measurement.getSystolic_pressure() + "mmHg");

                        valuesOneY.add(pointValueOne);
                        valuesTwoY.add(pointValueTwo);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                // A month/day tick is written only at even i, and only when the month differs from
                // the last one written; other ticks show the day alone. If i = 0 is 10 March, it
                // reads 3/10, the next ticks read 11 to 31, and 1 April at i = 22 reads 4/1. Had
                // the first of the month fallen on an odd i, it would read 1, and the next even
                // index would carry the new month prefix.
                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            // Season view covers 91 days: i = 0 is 90 days ago, i = 90 is today, and x = i + 1
            // runs from 1 to 91. Matching and point labels follow the month view.
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, BloodPressure> mapData = new HashMap<>();

            for (int i = 0; i < len; i++) {
                BloodPressure bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            // tmpMonth holds the last month written into a tick; starting it at -1 guarantees the
            // first tick, at i = 0, shows month/day.
            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne, pointValueTwo;
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodPressure measurement = mapData.get(time);
                    if (measurement.getDiastolic_pressure() != null) {      // 判断是否有数据
                        pointValueOne = new PointValue(i + 1, measurement.getDiastolic_pressure());
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + measurement.getDiastolic_pressure() + "mmHg");

                        pointValueTwo = new PointValue(i + 1, measurement.getSystolic_pressure());
                        pointValueTwo.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + measurement.getSystolic_pressure() + "mmHg");

                        valuesOneY.add(pointValueOne);
                        valuesTwoY.add(pointValueTwo);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                // Month/day ticks appear only at i = 0, 10, ..., 90, and only when the month
                // changed since the last one written, so there are at most ten of them. If i = 0
                // is 5 January, it reads 1/5; 1 February at i = 27 reads just 1; i = 30 (4
                // February) reads 2/4.
                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify == CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            // Year view has 24 slots, two per month, covering the current month and the 11 before
            // it. year starts at -1, so the first tick always gets the year/month form.
            int year = -1;
            AxisValue axisValue = null;
            PointValue pointValueOne, pointValueTwo;
            int len = 24;
            for (int i = 0; i <= len - 1; i++) {
                // dis counts down from 23 to 0, and prePosition = dis / 2 maps two slots to each
                // month. i = 0 and 1 give 11 months back, i = 2 and 3 give 10, and i = 22 and 23
                // both give the current month.
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                // Records are not matched to months here: the i-th list element is plotted at x =
                // i + 1. The caller's list order and spacing therefore decide which slot a value
                // takes, and elements after the 24th are not drawn.
                if (mMeasurements != null && i < mMeasurements.size()) {
                    BloodPressure measurement = mMeasurements.get(i);
                    if (measurement.getDiastolic_pressure() != null) {
                        pointValueOne = new PointValue(i + 1, measurement.getDiastolic_pressure());
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + measurement.getDiastolic_pressure() + "mmHg");

                        pointValueTwo = new PointValue(i + 1, measurement.getSystolic_pressure());
                        pointValueTwo.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + measurement.getSystolic_pressure() + "mmHg");

                        valuesOneY.add(pointValueOne);
                        valuesTwoY.add(pointValueTwo);
                    }
                }

                // Only odd dis, that is even i, produces a tick. This gives twelve ticks at x = 1,
                // 3, ..., 23, one per month, each on the first of its month's two slots.
                if (dis % 2 != 0) {
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);

                    // The year prefix is written at i divisible by 4 when the year differs from
                    // the last one written. If now is April, i = 0 is May of last year (year/5),
                    // and January at i = 16 reads year/1. If now is March, January lands at i = 18
                    // and reads 1, and February at i = 20 reads year/2.
                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        // Lines and the finished tick list are attached only after the branch. For a classify
        // outside 1..5, the chart still receives both lines, empty, and a bottom axis with no
        // ticks.
        lineChartData.setLines(lines);
        lineChartData.setValueLabelTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        axisX.setValues(axisValuesX);
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#cf9261"));
        lineChartData.setAxisXBottom(axisX);
    }

    /**
     * 获取绘制点的坐标
     */
    private static void generateBloodSugarAxisXAndLines(int classify, LineChartData lineChartData, List<BloodSugar> mMeasurements) {
        // Single-series blood-sugar chart. Week, month, season and year follow the same window and
        // x rules as the blood-pressure builder, but the day view groups readings by measurement
        // time slot instead of by hour. The month, season and year views drop values that are not
        // above zero. Point labels carry mmol/L in the longer views and the bare value in the day
        // and week views.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#c8b354"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#c8b354"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#c8b354"));
        axisX.setTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<Line> lines = new ArrayList<>();
        List<PointValue> valuesOneY = new ArrayList<>();// 血糖数值点

        lines.add(createLine(valuesOneY, Color.parseColor("#c8b354"), Color.parseColor("#896a17")));

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {

            // Day view puts each record into one of eight slots by time_point: 8 goes to slot 0,
            // and 1..7 go to the slot with the same number; any other time_point is left out.
            // SparseArray.put replaces an earlier record for the same slot, so the later list
            // entry wins.
            SparseArray<BloodSugar> data = new SparseArray<BloodSugar>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodSugar bloodSugar = mMeasurements.get(i);
                int timepointId = bloodSugar.getTime_point();
                if (timepointId ==8) {
                    data.put(0, bloodSugar);
                } else
                if (timepointId == 1) {
                    data.put(1, bloodSugar);
                } else if (timepointId == 2) {
                    data.put(2, bloodSugar);
                } else if (timepointId == 3) {
                    data.put(3, bloodSugar);
                } else if (timepointId == 4) {
                    data.put(4, bloodSugar);
                } else if (timepointId == 5) {
                    data.put(5, bloodSugar);
                } else if (timepointId == 6) {
                    data.put(6, bloodSugar);
                } else if (timepointId == 7) {
                    data.put(7, bloodSugar);
                }
            }
            // Slot labels in slot order, from the early-morning slot at index 0 (fed by time_point
            // 8) through the before-sleep slot at index 7. The array length must stay at 8,
            // because the loop indexes it by i.
            String[] timeSlotArray = {"凌晨", "早饭前", "早饭后", "中饭前", "中饭后", "晚饭前", "晚饭后", "睡前"};

            for (int i = 0; i < 8; i++) {


                // x is the slot index, 0 to 7, matching the right edge of 7 in
                // getBloodSugarAxisYAndViewPort. The label is the float printed as text, so 6.2
                // shows as 6.2 with no unit.
                if (data.get(i) != null) {
                    float bloodSu = data.get(i).getRecord_value().floatValue();
                    PointValue valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }


                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(timeSlotArray[i]);
                axisValuesX.add(axisValueX);
            }

        } else if (classify ==CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            // Week view keys by record_date, which must match the TimeUtil.getDateYmd format, and
            // plots every matched value at x = i, zero included.
            HashMap<String, BloodSugar> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodSugar bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            PointValue valueOne;
            AxisValue axisValueX;
            for (int i = 0; i < 7; i++) {
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodSugar measurement = mapData.get(time);
                    float bloodSu = measurement.getRecord_value().floatValue();
                    valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValueX = new AxisValue(i);
                if (i == 0) {
                    axisValueX.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValueX.setLabel(day + "");
                }
                axisValuesX.add(axisValueX);
            }
        } else if (classify ==CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            HashMap<String, BloodSugar> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodSugar bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            // month = -1 forces the month/day form on the first tick; the tick rule matches the
            // blood-pressure month view.
            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodSugar measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    // Only values above zero are plotted; a matched record holding 0 leaves a gap
                    // on that day. The label is the date from TimeUtil.getDateMDate, two spaces,
                    // the value and mmol/L.
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, BloodSugar> mapData = new HashMap<>();

            for (int i = 0; i < len; i++) {
                BloodSugar bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            // Season loop: 91 days at x = 1..91, with a month/day tick only at multiples of ten
            // where the month changed.
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodSugar measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            int year = -1;
            AxisValue axisValue = null;
            PointValue pointValueOne;
            int len = 24;
            for (int i = 0; i <= len - 1; i++) {
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                // Year view takes list elements by position, element i at x = i + 1, and keeps
                // only positive values. Ticks follow the two-slots-per-month rule of the
                // blood-pressure year view.
                if (mMeasurements != null && i < mMeasurements.size()) {
                    BloodSugar measurement = mMeasurements.get(i);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }
                if (dis % 2 != 0) {
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);

                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        // The separation line was configured when this axis was created, so only the lines, the
        // value label size and the ticks remain to attach.
        lineChartData.setLines(lines);
        lineChartData.setValueLabelTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        axisX.setValues(axisValuesX);
        lineChartData.setAxisXBottom(axisX);
    }


    /**
     * 获取绘制点的坐标
     */
    private static void generateBloodSugarAxisXAndLinesThree(int classify, LineChartData lineChartData, List<BloodSugar> mMeasurements) {
        // Same windows, slot mapping, filters and x positions as generateBloodSugarAxisXAndLines;
        // only the colours differ, with a single colour for axis text, axis line, separation line,
        // curve and points. A change to the window logic in one builder needs the same change in
        // the other to keep both charts consistent.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#83c5dc"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#83c5dc"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#83c5dc"));
        axisX.setTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<Line> lines = new ArrayList<>();
        List<PointValue> valuesOneY = new ArrayList<>();// 血糖数值点

        lines.add(createLine(valuesOneY, Color.parseColor("#83c5dc"), Color.parseColor("#83c5dc")));

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {

            // Slot mapping as in the single-chart builder: time_point 8 goes to slot 0, 1..7 to
            // the same slot, and others are dropped, with the later record winning per slot.
            SparseArray<BloodSugar> data = new SparseArray<BloodSugar>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodSugar bloodSugar = mMeasurements.get(i);
                int timepointId = bloodSugar.getTime_point();
                if (timepointId ==8) {
                    data.put(0, bloodSugar);
                } else
                if (timepointId == 1) {
                    data.put(1, bloodSugar);
                } else if (timepointId == 2) {
                    data.put(2, bloodSugar);
                } else if (timepointId == 3) {
                    data.put(3, bloodSugar);
                } else if (timepointId == 4) {
                    data.put(4, bloodSugar);
                } else if (timepointId == 5) {
                    data.put(5, bloodSugar);
                } else if (timepointId == 6) {
                    data.put(6, bloodSugar);
                } else if (timepointId == 7) {
                    data.put(7, bloodSugar);
                }

            }
            String[] timeSlotArray = {"凌晨", "早饭前", "早饭后", "中饭前", "中饭后", "晚饭前", "晚饭后", "睡前"};


            // Eight ticks at x = 0..7 carry the time-slot labels; points appear only where a slot
            // holds a record.
            for (int i = 0; i < 8; i++) {

                if (data.get(i) != null) {
                    float bloodSu = data.get(i).getRecord_value().floatValue();
                    PointValue valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }


                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(timeSlotArray[i]);
                axisValuesX.add(axisValueX);
            }

        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            HashMap<String, BloodSugar> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodSugar bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            PointValue valueOne;
            AxisValue axisValueX;
            for (int i = 0; i < 7; i++) {
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodSugar measurement = mapData.get(time);
                    float bloodSu = measurement.getRecord_value().floatValue();
                    valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValueX = new AxisValue(i);
                if (i == 0) {
                    axisValueX.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValueX.setLabel(day + "");
                }
                axisValuesX.add(axisValueX);
            }
        } else if (classify ==CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            HashMap<String, BloodSugar> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                BloodSugar bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                // Positive values only, labelled with the date from TimeUtil.getDateMDate and
                // mmol/L.
                if (mapData.containsKey(time)) {
                    BloodSugar measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, BloodSugar> mapData = new HashMap<>();

            for (int i = 0; i < len; i++) {
                BloodSugar bp = mMeasurements.get(i);
                mapData.put(bp.getRecord_date(), bp);
            }

            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    BloodSugar measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            int year = -1;
            AxisValue axisValue = null;
            PointValue pointValueOne;
            int len = 24;
            // Positional year view: element i at x = i + 1 across 24 slots, with ticks on even i.
            for (int i = 0; i <= len - 1; i++) {
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                if (mMeasurements != null && i < mMeasurements.size()) {
                    BloodSugar measurement = mMeasurements.get(i);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }
                if (dis % 2 != 0) {
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);

                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        // Attaches the single line, the scaled value label size and the finished ticks to the
        // chart data.
        lineChartData.setLines(lines);
        lineChartData.setValueLabelTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        axisX.setValues(axisValuesX);
        lineChartData.setAxisXBottom(axisX);
    }



    /**
     * 获取绘制点的坐标
     */
    private static void generateCholesterolAxisXAndLinesThree(int classify, LineChartData lineChartData, List<Cholesterol> mMeasurements) {
        // Cholesterol chart: every branch reads dates from record_time rather than record_date.
        // The day view uses the hour of the time parsed by TimeUtil.stringToDateUTC. Week, month
        // and season key by TimeUtil.getDateYMD of record_time, and a record matches a day only
        // when that string equals the TimeUtil.getDateYmd string built for the window day. Month,
        // season and year keep only positive values.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#83c5dc"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#83c5dc"));
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#83c5dc"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        axisX.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<Line> lines = new ArrayList<>();
        List<PointValue> valuesOneY = new ArrayList<>();// 胆固醇数值点

        lines.add(createLine(valuesOneY, Color.parseColor("#83c5dc"), Color.parseColor("#83c5dc")));

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {

            // lea maps hour to record, and SparseArray.put keeps the last record in list order for
            // each hour.
            SparseArray<Cholesterol> lea=new SparseArray<Cholesterol>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                Cholesterol bp = mMeasurements.get(i);
                // Date.getHours reports the hour in the device's default time zone, so the slot is
                // the local hour of whatever instant TimeUtil.stringToDateUTC returns.
                lea.put(TimeUtil.stringToDateUTC(bp.getRecord_time()).getHours(), bp);
             }

            /*
             *   真实显示 记录时间的数据
             */
            for (int i = 0; i < 24; ++i) {

                // There are 24 hour ticks at x = 0..23, with points only at hours holding a
                // record. The label is the value as text without a unit, and
                // getCholesterolAxisYAndViewPortThree sets right to 23 for this view.
                if (lea.get(i) != null) {
                    float bloodSu = lea.get(i).getRecord_value();
                    PointValue valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }


                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(i + "");
                axisValuesX.add(axisValueX);
            }

        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            HashMap<String, Cholesterol> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                Cholesterol bp = mMeasurements.get(i);
                // Keys use TimeUtil.getDateYMD of record_time, so that format must match
                // TimeUtil.getDateYmd of the window days for any point to appear. A later record
                // on the same date replaces an earlier one.
                mapData.put(TimeUtil.getDateYMD(bp.getRecord_time()), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            PointValue valueOne;
            AxisValue axisValueX;
            for (int i = 0; i < 7; i++) {
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    Cholesterol measurement = mapData.get(time);
                    float bloodSu = measurement.getRecord_value();
                    valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValueX = new AxisValue(i);
                if (i == 0) {
                    axisValueX.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValueX.setLabel(day + "");
                }
                axisValuesX.add(axisValueX);
            }
        } else if (classify ==CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            HashMap<String, Cholesterol> mapData = new HashMap<>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                Cholesterol bp = mMeasurements.get(i);
                mapData.put(TimeUtil.getDateYMD( bp.getRecord_time()), bp);
            }

            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    Cholesterol measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        // The label date here comes from TimeUtil.getDateYMD, whereas the season
                        // and year views format it with TimeUtil.getDateMDate.
                        pointValueOne.setLabel(TimeUtil.getDateYMD(measurement.getRecord_time()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, Cholesterol> mapData = new HashMap<>();

            for (int i = 0; i < len; i++) {
                Cholesterol bp = mMeasurements.get(i);
                // Season keys use the same getDateYMD conversion of record_time as the week and
                // month views.
                mapData.put(TimeUtil.getDateYMD(bp.getRecord_time()), bp);
            }

            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    Cholesterol measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_time()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            int year = -1;
            AxisValue axisValue = null;
            PointValue pointValueOne;
            int len = 24;
            for (int i = 0; i <= len - 1; i++) {
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                // Positional year view: element i at x = i + 1, only values above zero, and labels
                // with the date from getDateMDate.
                if (mMeasurements != null && i < mMeasurements.size()) {
                    Cholesterol measurement = mMeasurements.get(i);
                    float bloodSuFloat = measurement.getRecord_value();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_time()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }
                if (dis % 2 != 0) {
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);

                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        lineChartData.setLines(lines);
        lineChartData.setValueLabelTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        axisX.setValues(axisValuesX);
        lineChartData.setAxisXBottom(axisX);
    }

    /**
     * 获取绘制点的坐标
     */
    private static void generateUricAxisXAndLines(int classify, LineChartData lineChartData, List<UricAcid> mMeasurements) {
        // Uric-acid chart with its own colours. The day view keys a HashMap by getHours() of
        // record_time. Week, month and season key by TimeUtil.getDateYmd of record_date, the same
        // method that formats each window day, so a record matches when both calls yield the same
        // string. Month, season and year keep only positive values and label points with the date
        // and mmol/L.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#5ca1b1"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#5ca1b1"));
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#5ca1b1"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        axisX.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<Line> lines = new ArrayList<>();
        List<PointValue> valuesOneY = new ArrayList<>();// 尿酸数值点

        lines.add(createLine(valuesOneY, Color.parseColor("#5ca1b1"), Color.parseColor("#20667c")));

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {

            HashMap<Integer,UricAcid> lea=new HashMap<Integer,UricAcid>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                // A later record in the same hour overwrites the earlier one in the map.
                lea.put( bp.getRecord_time().getHours(),bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            for (int i = 0; i < 24; ++i) {

               // Presence is tested with containsKey. x and the tick are the hour, 0 to 23, and
               // the label is the value without a unit.
               if (lea.containsKey(i)) {
                   float bloodSu =lea.get(i).getRecord_value().floatValue();
                   PointValue valueOne = new PointValue(i, bloodSu);
                   valueOne.setLabel(bloodSu + "");
                   valuesOneY.add(valueOne);
               }


                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(i + "");
                axisValuesX.add(axisValueX);
            }

        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            HashMap<String, UricAcid> mapData = new HashMap<String, UricAcid>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                // Record dates pass through TimeUtil.getDateYmd before use as keys; the
                // blood-pressure and weight builders instead use record_date as stored.
                mapData.put(TimeUtil.getDateYmd(bp.getRecord_date()), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            PointValue valueOne;
            AxisValue axisValueX;
            for (int i = 0; i < 7; i++) {
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    UricAcid measurement = mapData.get(time);
                    float bloodSu =measurement.getRecord_value().floatValue();
                    valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValueX = new AxisValue(i);
                if (i == 0) {
                    axisValueX.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValueX.setLabel(day + "");
                }
                axisValuesX.add(axisValueX);
            }
        } else if (classify ==CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            HashMap<String, UricAcid> mapData = new HashMap<String, UricAcid>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                mapData.put(TimeUtil.getDateYmd(bp.getRecord_date()), bp);
            }

            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    UricAcid measurement = mapData.get(time);
                    // Only positive values are plotted in the month view; a zero or negative
                    // reading leaves that day empty.
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, UricAcid> mapData = new HashMap<String, UricAcid>();

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                // Season keys are built as in the week view, and the 91 days are laid out at x =
                // 1..91.
                mapData.put(TimeUtil.getDateYmd(bp.getRecord_date()), bp);
            }

            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    UricAcid measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            int year = -1;
            AxisValue axisValue = null;
            PointValue pointValueOne;
            int len = 24;
            for (int i = 0; i <= len - 1; i++) {
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                // Year view places list element i at x = i + 1, so elements past index 23 are not
                // drawn.
                if (mMeasurements != null && i < mMeasurements.size()) {
                    UricAcid measurement = mMeasurements.get(i);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }
                if (dis % 2 != 0) {
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);

                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        lineChartData.setLines(lines);
        lineChartData.setValueLabelTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        axisX.setValues(axisValuesX);
        lineChartData.setAxisXBottom(axisX);
    }

    /**
     * 获取绘制点的坐标
     */
    private static void generateUricAxisXAndLinesThree(int classify, LineChartData lineChartData, List<UricAcid> mMeasurements) {
        // Same logic as generateUricAxisXAndLines, with one colour for axis, curve and points and
        // with a SparseArray keyed by hour in the day view instead of a HashMap. Edits to the
        // window rules should be made in both builders.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#83c5dc"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#83c5dc"));
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#83c5dc"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        axisX.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<Line> lines = new ArrayList<>();
        List<PointValue> valuesOneY = new ArrayList<>();// 尿酸数值点

        lines.add(createLine(valuesOneY, Color.parseColor("#83c5dc"), Color.parseColor("#83c5dc")));

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {

            SparseArray<UricAcid> lea=new SparseArray<UricAcid>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                // The later record in list order wins for each hour.
                lea.put( bp.getRecord_time().getHours(),bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            for (int i = 0; i < 24; ++i) {

                // SparseArray.get returns null for hours with no record, so those hours get only a
                // tick.
                if (lea.get(i) != null) {
                    float bloodSu =lea.get(i).getRecord_value().floatValue();
                    PointValue valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }


                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(i + "");
                axisValuesX.add(axisValueX);
            }

        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            HashMap<String, UricAcid> mapData = new HashMap<String, UricAcid>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                // Keys come from TimeUtil.getDateYmd of record_date and are compared with
                // getDateYmd of each window day.
                mapData.put(TimeUtil.getDateYmd(bp.getRecord_date()), bp);
            }

            /*
             *   真实显示 记录时间的数据
             */
            PointValue valueOne;
            AxisValue axisValueX;
            for (int i = 0; i < 7; i++) {
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    UricAcid measurement = mapData.get(time);
                    float bloodSu =measurement.getRecord_value().floatValue();
                    valueOne = new PointValue(i, bloodSu);
                    valueOne.setLabel(bloodSu + "");
                    valuesOneY.add(valueOne);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValueX = new AxisValue(i);
                if (i == 0) {
                    axisValueX.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValueX.setLabel(day + "");
                }
                axisValuesX.add(axisValueX);
            }
        } else if (classify ==CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            HashMap<String, UricAcid> mapData = new HashMap<String, UricAcid>();

            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                mapData.put(TimeUtil.getDateYmd(bp.getRecord_date()), bp);
            }

            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    UricAcid measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, UricAcid> mapData = new HashMap<String, UricAcid>();

            for (int i = 0; i < len; i++) {
                UricAcid bp = mMeasurements.get(i);
                mapData.put(TimeUtil.getDateYmd(bp.getRecord_date()), bp);
            }

            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    UricAcid measurement = mapData.get(time);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                axisValue = new AxisValue(i + 1);

                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            int year = -1;
            AxisValue axisValue = null;
            PointValue pointValueOne;
            int len = 24;
            for (int i = 0; i <= len - 1; i++) {
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                // Positional year view with positive values only; the label shows the date from
                // getDateMDate and the value.
                if (mMeasurements != null && i < mMeasurements.size()) {
                    UricAcid measurement = mMeasurements.get(i);
                    float bloodSuFloat = measurement.getRecord_value().floatValue();
                    if (bloodSuFloat > 0) {
                        pointValueOne = new PointValue(i + 1, bloodSuFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + bloodSuFloat + "mmol/L");
                        valuesOneY.add(pointValueOne);
                    }
                }
                if (dis % 2 != 0) {
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);

                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        lineChartData.setLines(lines);
        lineChartData.setValueLabelTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        axisX.setValues(axisValuesX);
        lineChartData.setAxisXBottom(axisX);
    }


    /**
     * 获取绘制点的坐标
     */
    private static void generateWeightAxisXAndLines(int classify, LineChartData lineChartData, List<Weight> mMeasurements) {
        // Weight chart. Day and week views plot every matched value with the bare number as label.
        // Month, season and year keep only positive weights and label them with the date and kg.
        // The single line is created only after the branch has filled valuesOneY, and the
        // separation line settings are applied at the end. The Y axis and viewport come from
        // getWeightAxisYAndViewPort, which also skips zero weights.
        Axis axisX = new Axis().setHasLines(false);     // 不显示X轴网格
        axisX.setOffset(12f);             // 设置标签偏移
        axisX.setLineColor(Color.parseColor("#3f4785"));    // 设置X轴颜色
        axisX.setTextColor(Color.parseColor("#3f4785"));
        axisX.setHasSeparationLine(true);       // 设置X轴分割线
        axisX.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        List<AxisValue> axisValuesX = new ArrayList<>();

        List<PointValue> valuesOneY = new ArrayList<>();    // 体重数值点

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            // Day view keys by TimeUtil.getHour of record_time, with x equal to the hour; the last
            // record in list order wins for each hour.
            HashMap<Integer, Weight> mapData = new HashMap<>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                Weight measurement = mMeasurements.get(i);
                mapData.put(TimeUtil.getHour(measurement.getRecord_time()), measurement);
            }

            // 填充有数据的点
            for (int i = 0; i < 24; ++i) {
                int hour = i;
                if (mapData.containsKey(hour)) {
                    Weight measurement = mapData.get(hour);
                    // The value is converted to float once for the y position and once for the
                    // label, so both show the same number; for example 65.5 sits at y 65.5 with
                    // the label 65.5.
                    PointValue valueOne = new PointValue(i, measurement.getRecord_value().floatValue());
                    valueOne.setLabel(measurement.getRecord_value().floatValue() + "");
                    valuesOneY.add(valueOne);
                }

                AxisValue axisValueX = new AxisValue(i);
                axisValueX.setLabel(i + "");
                axisValuesX.add(axisValueX);
            }
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {

            HashMap<String, Weight> mapData = new HashMap<>();
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            for (int i = 0; i < len; i++) {
                Weight measurement = mMeasurements.get(i);
                // Week keys are record_date as stored and must match the TimeUtil.getDateYmd
                // format of the window days.
                mapData.put(measurement.getRecord_date(), measurement);
            }

            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i < 7; i++) {
                Calendar calendar = getCalendarByOffsetDay(6 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    Weight measurement = mapData.get(time);
                    pointValueOne = new PointValue(i, measurement.getRecord_value().floatValue());
                    pointValueOne.setLabel(measurement.getRecord_value().floatValue() + "");
                    valuesOneY.add(pointValueOne);
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                axisValue = new AxisValue(i);
                if (i == 0) {
                    axisValue.setLabel((calendar.get(Calendar.MONTH) + 1) + "月" + day + "日");
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            HashMap<String, Weight> mapData = new HashMap<>();

            int len = 0;
            // The unbraced if guards only the size assignment. A null list leaves len at 0, and
            // the ticks are still built.
            if (mMeasurements != null)
                len = mMeasurements.size();

            for (int i = 0; i < len; i++) {
                Weight measurement = mMeasurements.get(i);
                mapData.put(measurement.getRecord_date(), measurement);
            }

            int month = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            for (int i = 0; i <= 30; i++) {
                Calendar calendar = getCalendarByOffsetDay(30 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    Weight measurement = mapData.get(time);
                    float weightFloat = measurement.getRecord_value().floatValue();
                    // A non-positive weight leaves the day without a point. Otherwise the label is
                    // the date from TimeUtil.getDateMDate, two spaces and the value with kg, for
                    // example the date followed by 65.5kg.
                    if (weightFloat > 0) {
                        pointValueOne = new PointValue(i + 1, weightFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + weightFloat + "kg");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int tmpMonth = (calendar.get(Calendar.MONTH) + 1);
                axisValue = new AxisValue(i + 1);
                if (tmpMonth != month && i % 2 == 0) {
                    axisValue.setLabel(tmpMonth + "/" + day);
                    month = tmpMonth;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            int len = 0;
            if (mMeasurements != null) {
                len = mMeasurements.size();
            }

            HashMap<String, Weight> mapData = new HashMap<>();

            for (int i = 0; i < len; i++) {
                Weight measurement = mMeasurements.get(i);
                mapData.put(measurement.getRecord_date(), measurement);
            }

            int tmpMonth = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            // Season view: 91 days at x = 1..91, with month/day ticks only at multiples of ten
            // where the month changed.
            for (int i = 0; i <= 90; i++) {
                Calendar calendar = getCalendarByOffsetDay(90 - i);
                String time = TimeUtil.getDateYmd(calendar.getTimeInMillis());

                if (mapData.containsKey(time)) {
                    Weight measurement = mapData.get(time);
                    float weightFloat = measurement.getRecord_value().floatValue();
                    if (weightFloat > 0) {
                        pointValueOne = new PointValue(i + 1, weightFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + weightFloat + "kg");
                        valuesOneY.add(pointValueOne);
                    }
                }

                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = (calendar.get(Calendar.MONTH) + 1);
                axisValue = new AxisValue(i + 1);
                if (month != tmpMonth && i % 10 == 0) {
                    axisValue.setLabel(month + "/" + day);
                    tmpMonth = month;
                } else {
                    axisValue.setLabel(day + "");
                }
                axisValuesX.add(axisValue);
            }
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            int year = -1;
            AxisValue axisValue;
            PointValue pointValueOne;
            int len = 24;
            for (int i = 0; i <= len - 1; i++) {
                int dis = 23 - i;
                int prePosition = dis / 2;
                Calendar calendar = getCalendarByOffsetMonth(prePosition);
                // Positional year view: element i at x = i + 1 and positive weights only, with one
                // tick per month on even i.
                if (mMeasurements != null && i < mMeasurements.size()) {
                    Weight measurement = mMeasurements.get(i);
                    float weightFloat = measurement.getRecord_value().floatValue();
                    if (weightFloat > 0) {
                        pointValueOne = new PointValue(i + 1, weightFloat);
                        pointValueOne.setLabel(TimeUtil.getDateMDate(measurement.getRecord_date()) + "  " + weightFloat + "kg");
                        valuesOneY.add(pointValueOne);
                    }
                }

                if (dis % 2 != 0) {
                    int month = (calendar.get(Calendar.MONTH) + 1);
                    int tmpYear = calendar.get(Calendar.YEAR);
                    axisValue = new AxisValue(i + 1);
                    if (tmpYear != year && i % 4 == 0) {
                        axisValue.setLabel(tmpYear + "/" + month);
                        year = tmpYear;
                    } else {
                        axisValue.setLabel(month + "");
                    }
                    axisValuesX.add(axisValue);
                }
            }
        }

        // Ticks are attached before the line is built. The separation width is scaled by screen
        // width rather than height, as for every other separation line in this class.
        axisX.setValues(axisValuesX);
        axisX.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 3));
        axisX.setSeparationLineColor(Color.parseColor("#8188bc"));
        // Line
        List<Line> lines = new ArrayList<>();
        // The stroke colour and the point colour are passed separately, so the curve and its
        // points can differ.
        lines.add(createLine(valuesOneY, Color.parseColor("#a67dd0"), Color.parseColor("#cf7dc7")));

        lineChartData.setLines(lines);
        // 设置线数值文字大小
        lineChartData.setValueLabelTextSize((int) (ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));
        lineChartData.setAxisXBottom(axisX);
    }

    /**
     * Shared line style for every chart in this class: cubic curve, stroke width 1, point radius
     * 3, and value labels only for the selected point. The labels therefore rely on each show
     * method enabling value selection. The caller supplies the point list and the two colours.
     */
    private static Line createLine(List<PointValue> value, int lineColor, int pointColor){
        Line line = new Line(value);
        line.setColor(lineColor);  // 线的颜色
        line.setCubic(true);        //曲线是否平滑，即是曲线还是折线
        line.setHasLabelsOnlyForSelected(true);
        line.setHasLines(true); // 是否显示线
        line.setStrokeWidth(1);
        line.setPointRadius(3);       // 数据点的大小
        line.setPointColor(pointColor); // 设置数据点的颜色
        line.setSquare(false);  // 折线先是垂直方向画还是水平方向画，再转弯连接。
        return line;
    }


    /**
     * Builds the left axis and viewport for blood pressure without reading mMeasurements. The
     * vertical range is fixed at 30 to 220 mmHg, so readings outside that band fall outside the
     * visible area. Only left and right depend on classify, and they must cover the x positions
     * produced by generateBloodPressureAxisXAndLines.
     */
    private static Viewport getBloodPressureAxisYAndViewPort(int classify, LineChartData lineChartData, List<BloodPressure> mMeasurements) {
        Viewport viewPort = new Viewport();
        viewPort.bottom = 30f;
        viewPort.top = 220f;
        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            viewPort.right = 23f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            // The month right edge is 31 because month points and ticks use x = i + 1 for i from 0
            // to 30. Season and year add 1 for the same reason, giving 91 and 24.
            viewPort.right = 31f;
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1f;
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1f;
        }

        // setHasLines(true) draws horizontal grid lines at the Y ticks, whereas the bottom axis
        // has them off.
        Axis axisY = new Axis().setHasLines(true);
        axisY.setOffset(20f);
        axisY.setLineColor(Color.parseColor("#22cf9261"));
        axisY.setTextColor(Color.parseColor("#cf9261"));
        axisY.setHasSeparationLine(true);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#cf9261"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();   // Y轴刻度值
        for (int i = 0; i < 7; i++) {
            // (i + 1) * 30 for i = 0..6 gives ticks 30, 60, ..., 210. The top tick stays below the
            // viewport top of 220, and the bottom tick coincides with the viewport bottom of 30.
            AxisValue value = new AxisValue((i + 1) * 30);
            value.setLabel((i + 1) * 30 + "");
            mYAxisValues.add(value);
        }

        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);
        return viewPort;
    }
    /**
     * Computes a zero-based range from the data and a three-tick left axis for blood sugar. It
     * takes the largest value truncated to int, sets top one above it, evens the top so the middle
     * tick is whole, writes ticks at bottom, middle and top, and finally adds 10% headroom. For
     * example, readings 5.6, 7.9 and 6.2 truncate to 5, 7 and 6; top is 8, the ticks are 0, 4 and
     * 8, and the returned top is 8.8.
     */
    private static Viewport getBloodSugarAxisYAndViewPort(int classify, LineChartData lineChartData, List<BloodSugar> mMeasurements) {
        Viewport viewPort = new Viewport();
        int maxBloodSu = 0;
        int minBloodSu = 0;
        int dataSize = 0;
        if (mMeasurements != null) {
            dataSize = mMeasurements.size();
        }

        for (int i = 0; i < dataSize; i++) {
            BloodSugar ws = mMeasurements.get(i);
            // intValue truncates, so 7.9 counts as 7; the first element seeds the running maximum.
            int dataWeightValue = ws.getRecord_value().intValue();

            if (i == 0) {
                maxBloodSu = dataWeightValue;
                minBloodSu = maxBloodSu;
            } else {
                minBloodSu = Math.min(minBloodSu, dataWeightValue);
                maxBloodSu = Math.max(maxBloodSu, dataWeightValue);
            }
        }

        viewPort.bottom = 0;
        // When the maximum is 0 (an empty or null list, or every value below 1), top falls back to
        // 2. That gives ticks 0, 1 and 2 and a returned top of 2.2.
        if (maxBloodSu != 0)
            viewPort.top = maxBloodSu + 1;
        else {
            viewPort.top = 2;

        }

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            // The day right edge is 7 because the blood-sugar day view uses eight time slots at x
            // = 0..7. The other edges match the week, month, season and year x ranges.
            viewPort.right = 7f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            viewPort.right = 30f + 1;
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1;
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1;
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setOffset(20f);
        axisY.setLineColor(Color.parseColor("#22c8b354")); // 修改Y轴画笔的颜色: argb
        axisY.setTextColor(Color.parseColor("#c8b354"));
        axisY.setHasSeparationLine(true);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#c8b354"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();   // 3个Y轴刻度值

        // bottom is always 0 here, so this step makes top even and the middle tick a whole number.
        // A maximum of 6 gives top 7, which becomes 8, with ticks 0, 4 and 8.
        float tempBottom = viewPort.bottom + viewPort.top;
        if ((int) tempBottom % 2 != 0) {
            viewPort.top = viewPort.top + 1;
        }
        AxisValue value = new AxisValue((int) (viewPort.bottom));
        value.setLabel((int)viewPort.bottom + "");
        mYAxisValues.add(value);

        // The midpoint is cast to int; after the evening step it is exact for integer tops.
        value = new AxisValue((int) ((viewPort.bottom + viewPort.top)/2));
        value.setLabel((int) ((viewPort.bottom + viewPort.top)/2) + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) (viewPort.top));
        value.setLabel((int)viewPort.top  + "");
        mYAxisValues.add(value);

        // Label width is fixed at three characters, whereas the weight axis switches between two
        // and three according to its top.
        axisY.setMaxLabelChars(3);
        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);

        // Headroom is added only after the ticks are fixed, so the top tick stays at the even
        // value while the viewport extends 10% above it: 8 becomes 8.8.
        viewPort.top = viewPort.top + 0.1f*viewPort.top;
        return viewPort;
    }
    /**
     * Same range and tick computation as getBloodSugarAxisYAndViewPort, with one colour
     * throughout; keep both in step when changing how the range is derived.
     */
    private static Viewport getBloodSugarAxisYAndViewPortThree(int classify, LineChartData lineChartData, List<BloodSugar> mMeasurements) {
        Viewport viewPort = new Viewport();
        int maxBloodSu = 0;
        int minBloodSu = 0;
        int dataSize = 0;
        if (mMeasurements != null) {
            dataSize = mMeasurements.size();
        }

        for (int i = 0; i < dataSize; i++) {
            BloodSugar ws = mMeasurements.get(i);
            int dataWeightValue = ws.getRecord_value().intValue();

            if (i == 0) {
                maxBloodSu = dataWeightValue;
                minBloodSu = maxBloodSu;
            } else {
                minBloodSu = Math.min(minBloodSu, dataWeightValue);
                maxBloodSu = Math.max(maxBloodSu, dataWeightValue);
            }
        }

        viewPort.bottom = 0;
        if (maxBloodSu != 0)
            viewPort.top = maxBloodSu + 1;
        else {
            viewPort.top = 2;

        }

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            viewPort.right = 7f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            viewPort.right = 30f + 1;
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1;
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1;
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setOffset(20f);
        axisY.setLineColor(Color.parseColor("#2283c5dc")); // 修改Y轴画笔的颜色: argb
        axisY.setTextColor(Color.parseColor("#83c5dc"));
        axisY.setHasSeparationLine(true);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#83c5dc"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();   // 3个Y轴刻度值

        float tempBottom = viewPort.bottom + viewPort.top;
        if ((int) tempBottom % 2 != 0) {
            viewPort.top = viewPort.top + 1;
        }
        AxisValue value = new AxisValue((int) (viewPort.bottom));
        value.setLabel((int)viewPort.bottom + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) ((viewPort.bottom + viewPort.top)/2));
        value.setLabel((int) ((viewPort.bottom + viewPort.top)/2) + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) (viewPort.top));
        value.setLabel((int)viewPort.top  + "");
        mYAxisValues.add(value);

        axisY.setMaxLabelChars(3);
        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);

        viewPort.top = viewPort.top + 0.1f*viewPort.top;
        return viewPort;
    }


    /**
     * The cholesterol range works on float values, so the top is one above the true maximum rather
     * than a truncated one. The day right edge is 23 because the cholesterol day view uses hours.
     * For example, readings 4.1 and 5.3 give a maximum of 5.3 and a top of 6.3.
     */
    private static Viewport getCholesterolAxisYAndViewPortThree(int classify, LineChartData lineChartData, List<Cholesterol> mMeasurements) {
        Viewport viewPort = new Viewport();
        float maxBloodSu = 0f;
        float minBloodSu = 0f;
        int dataSize = 0;
        if (mMeasurements != null) {
            dataSize = mMeasurements.size();
        }

        for (int i = 0; i < dataSize; i++) {
            Cholesterol ws = mMeasurements.get(i);
            float dataWeightValue = ws.getRecord_value();

            if (i == 0) {
                maxBloodSu = dataWeightValue;
                minBloodSu = maxBloodSu;
            } else {
                minBloodSu = Math.min(minBloodSu, dataWeightValue);
                maxBloodSu = Math.max(maxBloodSu, dataWeightValue);
            }
        }

        viewPort.bottom = 0;
        // An empty list, or a largest reading of exactly 0, falls back to top 2.
        if (maxBloodSu != 0)
            viewPort.top = maxBloodSu + 1;
        else {
            viewPort.top = 2;

        }

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            viewPort.right = 23f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            viewPort.right = 30f + 1;
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1;
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1;
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setOffset(20f);
        axisY.setLineColor(Color.parseColor("#2283c5dc")); // 修改Y轴画笔的颜色: argb
        axisY.setTextColor(Color.parseColor("#83c5dc"));
        axisY.setHasSeparationLine(true);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#83c5dc"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();   // 3个Y轴刻度值

        float tempBottom = viewPort.bottom + viewPort.top;
        // The parity test truncates the float sum. With top 6.3 the sum truncates to 6, which is
        // even, so there is no bump, and the ticks become 0, (int) 3.15 = 3 and (int) 6.3 = 6,
        // below the true top. With top 5.9 the sum truncates to 5, top becomes 6.9, and the ticks
        // are 0, 3 and 6.
        if ((int) tempBottom % 2 != 0) {
            viewPort.top = viewPort.top + 1;
        }
        AxisValue value = new AxisValue((int) (viewPort.bottom));
        value.setLabel((int)viewPort.bottom + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) ((viewPort.bottom + viewPort.top)/2));
        value.setLabel((int) ((viewPort.bottom + viewPort.top)/2) + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) (viewPort.top));
        value.setLabel((int)viewPort.top  + "");
        mYAxisValues.add(value);

        axisY.setMaxLabelChars(3);
        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);

        // The 10% headroom applies to the float top: 6.3 becomes 6.93.
        viewPort.top = viewPort.top + 0.1f*viewPort.top;
        return viewPort;
    }

    /**
     * The uric-acid range uses the integer-truncated maximum like the blood-sugar axis, but the
     * day right edge is 23 because the uric day view plots hours. For example, readings 420 and
     * 380 give a maximum of 420 and a top of 421, evened to 422, with ticks 0, 211 and 422 and a
     * returned top of 464.2.
     */
    private static Viewport getUricAxisYAndViewPort(int classify, LineChartData lineChartData, List<UricAcid> mMeasurements) {
        Viewport viewPort = new Viewport();
        int maxBloodSu = 0;
        int minBloodSu = 0;
        int dataSize = 0;
        if (mMeasurements != null) {
            dataSize = mMeasurements.size();
        }

        for (int i = 0; i < dataSize; i++) {
            UricAcid ws = mMeasurements.get(i);
            int dataWeightValue = ws.getRecord_value().intValue();

            if (i == 0) {
                maxBloodSu = dataWeightValue;
                minBloodSu = maxBloodSu;
            } else {
                minBloodSu = Math.min(minBloodSu, dataWeightValue);
                maxBloodSu = Math.max(maxBloodSu, dataWeightValue);
            }
        }

        viewPort.bottom = 0;
        if (maxBloodSu != 0)
            viewPort.top = maxBloodSu + 1;
        else {
            viewPort.top = 2;

        }

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            viewPort.right = 23f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            viewPort.right = 30f + 1;
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1;
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1;
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setOffset(20f);
        axisY.setLineColor(Color.parseColor("#225ca1b1")); // 修改Y轴画笔的颜色: argb
        axisY.setTextColor(Color.parseColor("#5ca1b1"));
        axisY.setHasSeparationLine(true);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#5ca1b1"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();   // 3个Y轴刻度值

        float tempBottom = viewPort.bottom + viewPort.top;
        if ((int) tempBottom % 2 != 0) {
            viewPort.top = viewPort.top + 1;
        }
        AxisValue value = new AxisValue((int) (viewPort.bottom));
        value.setLabel((int)viewPort.bottom + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) ((viewPort.bottom + viewPort.top)/2));
        value.setLabel((int) ((viewPort.bottom + viewPort.top)/2) + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) (viewPort.top));
        value.setLabel((int)viewPort.top  + "");
        mYAxisValues.add(value);

        axisY.setMaxLabelChars(3);
        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);

        viewPort.top = viewPort.top + 0.1f*viewPort.top;
        return viewPort;
    }
    /**
     * Same computation as getUricAxisYAndViewPort with one colour throughout; the day right edge
     * of 23 matches the hour-based day view of generateUricAxisXAndLinesThree.
     */
    private static Viewport getUricAxisYAndViewPortThree(int classify, LineChartData lineChartData, List<UricAcid> mMeasurements) {
        Viewport viewPort = new Viewport();
        int maxBloodSu = 0;
        int minBloodSu = 0;
        int dataSize = 0;
        if (mMeasurements != null) {
            dataSize = mMeasurements.size();
        }

        for (int i = 0; i < dataSize; i++) {
            UricAcid ws = mMeasurements.get(i);
            int dataWeightValue = ws.getRecord_value().intValue();

            if (i == 0) {
                maxBloodSu = dataWeightValue;
                minBloodSu = maxBloodSu;
            } else {
                minBloodSu = Math.min(minBloodSu, dataWeightValue);
                maxBloodSu = Math.max(maxBloodSu, dataWeightValue);
            }
        }

        viewPort.bottom = 0;
        if (maxBloodSu != 0)
            viewPort.top = maxBloodSu + 1;
        else {
            viewPort.top = 2;

        }

        if (classify == CLASSIFY_DAY/*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            viewPort.right = 23f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            viewPort.right = 30f + 1;
        } else if (classify ==CLASSIFY_SEASON/*CLASSIFY_SEASON*/) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1;
        } else if (classify ==CLASSIFY_YEAR/*CLASSIFY_YEAR*/) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1;
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setOffset(20f);
        axisY.setLineColor(Color.parseColor("#2283c5dc")); // 修改Y轴画笔的颜色: argb
        axisY.setTextColor(Color.parseColor("#83c5dc"));
        axisY.setHasSeparationLine(true);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#83c5dc"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();   // 3个Y轴刻度值

        float tempBottom = viewPort.bottom + viewPort.top;
        if ((int) tempBottom % 2 != 0) {
            viewPort.top = viewPort.top + 1;
        }
        AxisValue value = new AxisValue((int) (viewPort.bottom));
        value.setLabel((int)viewPort.bottom + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) ((viewPort.bottom + viewPort.top)/2));
        value.setLabel((int) ((viewPort.bottom + viewPort.top)/2) + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) (viewPort.top));
        value.setLabel((int)viewPort.top  + "");
        mYAxisValues.add(value);

        axisY.setMaxLabelChars(3);
        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);

        viewPort.top = viewPort.top + 0.1f*viewPort.top;
        return viewPort;
    }

    /**
     * The weight range fits the positive readings with a margin of 3 below and above instead of
     * starting at zero. The viewport starts as a copy of the view's current maximum viewport.
     * showWeightLinechart calls this before applying new data, so that copy comes from whatever
     * was shown before. bottom and top are always overwritten; left and right are set only for
     * classify 1 to 5.
     */
    private static Viewport getWeightAxisYAndViewPort(LineChartView lineChartView, int classify, LineChartData lineChartData, List<Weight> mMeasurements) {
        Viewport viewPort = new Viewport(lineChartView.getMaximumViewport());
        int maxWeight = 0;
        int minWeight = 0;
        int dataSize = 0;
        if (mMeasurements != null) {
            dataSize = mMeasurements.size();
        }

        for (int i = 0; i < dataSize; i++) {
            Weight ws = mMeasurements.get(i);
            int dataWeightValue = ws.getRecord_value().intValue();
            // Only positive truncated weights count, and minWeight == 0 marks that none has been
            // seen yet. Because zero never enters, the first positive value seeds both min and
            // max. Values between 0 and 1 truncate to 0 and are skipped.
            if (dataWeightValue > 0) {
                if (minWeight == 0) {       // 第一个不为零的体重值
                    minWeight = dataWeightValue;
                    maxWeight = minWeight;
                } else {
                    minWeight = Math.min(minWeight, dataWeightValue);
                    maxWeight = Math.max(maxWeight, dataWeightValue);
                }
            }
        }

        if (minWeight != 0) {
            // The bottom is three below the smallest weight but never below 0: 62 gives 59, and 2
            // gives 0. With no positive weights, the bottom is 0 and the top is 60.
            viewPort.bottom = Math.max(0, minWeight - 3);
        } else {
            viewPort.bottom = 0;
        }

        if (maxWeight != 0)
            viewPort.top = maxWeight + 3;
        else
            viewPort.top = 60;

        if (classify == CLASSIFY_DAY /*CLASSIFY_DAY*/) {
            viewPort.left = 0f;
            viewPort.right = 23f;
        } else if (classify == CLASSIFY_WEEK/*CLASSIFY_WEEK*/) {
            viewPort.left = 0f;
            viewPort.right = 6f;
        } else if (classify == CLASSIFY_MONTH/*CLASSIFY_MONTH*/) {
            viewPort.left = 0f;
            viewPort.right = 30f + 1f;
        } else if (classify ==CLASSIFY_SEASON) {
            viewPort.left = 0f;
            viewPort.right = 90f + 1f;
        } else if (classify ==CLASSIFY_YEAR) {
            viewPort.left = 0f;
            viewPort.right = 23f + 1f;
        }

        Axis axisY = new Axis().setHasLines(true);
        axisY.setLineColor(Color.parseColor("#ededf9"));    // 修改Y轴画笔的颜色: argb
        axisY.setTextColor(Color.parseColor("#3f4785"));
        axisY.setHasSeparationLine(true);
        axisY.setOffset(20f);
        axisY.setSeparationLineWidth((int) (ResolutionUtils.getScaleWidth() * 8));
        axisY.setSeparationLineColor(Color.parseColor("#8188bc"));
        axisY.setTextSize((int)(ResolutionUtils.getScaleHeight() * LABEL_TEXT_SIZE));

        List mYAxisValues = new ArrayList<>();

        float tempBottom = viewPort.bottom + viewPort.top;
        // Evens the sum of bottom and top so the middle tick is whole. For example, weights 62.4
        // and 65.8 give 62 and 65, so bottom is 59 and top is 68. Their sum, 127, is odd, so top
        // becomes 69 and the ticks read 59, 64 and 69.
        if ((int) tempBottom % 2 != 0) {
            viewPort.top = viewPort.top + 1;
        }
        AxisValue value = new AxisValue((int) (viewPort.bottom));
        value.setLabel((int) viewPort.bottom + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) ((viewPort.bottom + viewPort.top) / 2));
        value.setLabel((int) ((viewPort.bottom + viewPort.top) / 2) + "");
        mYAxisValues.add(value);

        value = new AxisValue((int) (viewPort.top));
        value.setLabel((int) viewPort.top + "");
        mYAxisValues.add(value);

        // Label width is three characters once the top exceeds 99, otherwise two; with top 69 it
        // stays at two.
        if (viewPort.top > 99f) {
            axisY.setMaxLabelChars(3);
        } else {
            axisY.setMaxLabelChars(2);
        }

        axisY.setValues(mYAxisValues);
        lineChartData.setAxisYLeft(axisY);
        // A fixed 2 units of headroom are added after the ticks, unlike the 10% used by the other
        // axes: 69 becomes 71, and the empty case of 60 becomes 62.
        viewPort.top += 2;
        return viewPort;
    }

    /**
     * Builds a blood-pressure chart into lineChartView from scratch. The X builder runs first and
     * the Y builder second; both write into the same LineChartData, and the Y builder returns the
     * viewport. The data is then applied, followed by the maximum and the current viewport, both
     * set to the computed one, so the whole window is in view.
     */
    public static void showBloodPressureLinechart(int classify, LineChartView lineChartView, List<BloodPressure> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateBloodPressureAxisXAndLines(classify, lineChartData, mMeasurements);
        Viewport viewPort = getBloodPressureAxisYAndViewPort(classify, lineChartData, mMeasurements);
        // Zoom is off and value selection is on; selection is what lets the selected-only point
        // labels from createLine appear.
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);
    }
    /**
     * Same sequence for blood sugar: the X builder, then the Y builder returning the viewport,
     * then data and viewports applied to the view.
     */
    public static void showBloodSugarLinechart(int classify, LineChartView lineChartView, List<BloodSugar> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateBloodSugarAxisXAndLines(classify, lineChartData, mMeasurements);
        Viewport viewPort = getBloodSugarAxisYAndViewPort(classify, lineChartData, mMeasurements);
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);
    }
    /**
     * Same sequence using the single-colour blood-sugar builders
     * generateBloodSugarAxisXAndLinesThree and getBloodSugarAxisYAndViewPortThree.
     */
    public static void showBloodSugarLinechartInThreeOnOne(int classify, LineChartView lineChartView, List<BloodSugar> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateBloodSugarAxisXAndLinesThree(classify, lineChartData, mMeasurements);
        Viewport viewPort = getBloodSugarAxisYAndViewPortThree(classify, lineChartData, mMeasurements);
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);
    }
    /**
     * Cholesterol chart through the single-colour builders; here record_time drives the placement
     * of every window.
     */
    public static void showCholesterolLinechartInThreeOnOne(int classify, LineChartView lineChartView, List<Cholesterol> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateCholesterolAxisXAndLinesThree(classify, lineChartData, mMeasurements);
        Viewport viewPort = getCholesterolAxisYAndViewPortThree(classify, lineChartData, mMeasurements);
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);
    }
    /**
     * Uric-acid chart through its own colour set, with the day view on 24 hour slots.
     */
    public static void showUricLinechart(int classify, LineChartView lineChartView, List<UricAcid> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateUricAxisXAndLines(classify, lineChartData, mMeasurements);
        Viewport viewPort = getUricAxisYAndViewPort(classify, lineChartData, mMeasurements);
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);
    }
    /**
     * Uric-acid chart through the single-colour builders, with the same windows as
     * showUricLinechart.
     */
    public static void showUricLinechartInThreeOnOne(int classify, LineChartView lineChartView, List<UricAcid> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateUricAxisXAndLinesThree(classify, lineChartData, mMeasurements);
        Viewport viewPort = getUricAxisYAndViewPortThree(classify, lineChartData, mMeasurements);
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);
    }

    /**
     * Weight chart. getWeightAxisYAndViewPort receives the view itself and copies its maximum
     * viewport before setLineChartData is called below, so that copy reflects the previous chart
     * state.
     */
    public static void showWeightLinechart(int classify, LineChartView lineChartView, List<Weight> mMeasurements) {
        LineChartData lineChartData = new LineChartData();

        generateWeightAxisXAndLines(classify, lineChartData, mMeasurements);
        Viewport viewPort = getWeightAxisYAndViewPort(lineChartView, classify, lineChartData, mMeasurements);
        lineChartView.setZoomEnabled(false);
        lineChartView.setValueSelectionEnabled(true);       // 设置数据点单击事件
        lineChartView.setLineChartData(lineChartData);
        lineChartView.setMaximumViewport(viewPort);
        lineChartView.setCurrentViewport(viewPort);

    }

    /**
     * Returns now moved back offsetDay days by rewriting DAY_OF_YEAR while keeping the time of
     * day. Results of zero or below rely on the default lenient Calendar to roll into the previous
     * year: on 3 January, an offset of 6 gives -3, which resolves to 28 December of the year
     * before. The week, month and season views call it with offsets from 0 to 90.
     */
    public static Calendar getCalendarByOffsetDay(int offsetDay) {
        Calendar calendar = Calendar.getInstance();
        int lastDay = calendar.get(Calendar.DAY_OF_YEAR);
        int day = lastDay - offsetDay;
        // Each call reads the clock afresh through Calendar.getInstance, so every window day is
        // computed relative to the moment of that call.
        calendar.set(Calendar.DAY_OF_YEAR, day);
        return calendar;
    }

    /**
     * Returns a calendar shifted back by offsetMonth months from now, wrapping the month into
     * 1..12 and moving the year to match. The day of month is set to 1 and the time stays current.
     * Callers pass at most 11, the largest value of dis / 2 when dis is 23.
     */
    private static Calendar getCalendarByOffsetMonth(int offsetMonth) {
        Calendar calendar = Calendar.getInstance();
        int lastMonth = (calendar.get(Calendar.MONTH) + 1);
        int lastYear = calendar.get(Calendar.YEAR);
        int newMonth = lastMonth - offsetMonth;
        // loop counts how many years to step back. With offsets up to 11, newMonth ranges from -10
        // to 12, and loop is 1 whenever newMonth is 0 or below. For example, March (3) minus 11
        // gives -8, which becomes month 4 of the previous year; January minus 1 gives 0, which
        // becomes month 12 of the previous year.
        int loop = Math.abs(newMonth) / 12 + 1;
        int monthIndex = 12;
        if (newMonth <= 0) {
            newMonth = newMonth + loop * monthIndex;
            lastYear = lastYear - loop;
        } else if (newMonth > 12) {
            newMonth = newMonth - loop * monthIndex;
            lastYear = lastYear + loop;
        }
        // The month is set as zero-based before the year, and only the computed pair is used. The
        // day is set to 1 first, so the lenient calendar cannot spill into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, newMonth - 1);
        calendar.set(Calendar.YEAR, lastYear);
        return calendar;
    }

    /**
     * Maps a period flag to a classify value: Y gives CLASSIFY_YEAR, Q gives CLASSIFY_SEASON, and
     * any other string gives CLASSIFY_MONTH. A null flag throws NullPointerException from the
     * string switch before the default can apply.
     */
    public static int getClassifyType(String flag) {
        int classifyType=CLASSIFY_MONTH;
        switch (flag) {
            case "Y":
                classifyType = CLASSIFY_YEAR;
                break;
            case "Q":
                classifyType = CLASSIFY_SEASON;
                break;
            default:
                break;
        }
        return classifyType;
    }
}
