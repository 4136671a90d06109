/*
 * Shows one group of health records in a list dialog and opens a record's detail screen when a row
 * is tapped. A caller passes a list to update(), which hands it to the nested adapter, titles the
 * dialog from the first element's type and date, and rebinds the list view. The adapter formats
 * each row by checking its runtime type against the record models, and the click listener uses the
 * same type checks to pick the activity to launch. setFamilyExtra should be called before rows are
 * tapped, since every launch forwards that value as the "family" extra.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.BaseActivity;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.Oxygen;
import com.norvidor.protocal.model.Sports;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.zheb.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.zheb.activity.home.MeasureOximeterResultActivity;
import com.norvidor.zheb.activity.home.MeasureUricAcidV2Activity;
import com.norvidor.zheb.activity.home.MeasureWeightV3Activity;
import com.norvidor.zheb.activity.personal.HealthSingleItemActivity;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.newarch.data.entity.Cholesterol;

import java.util.List;

/**
 * Holds no data of its own beyond the adapter; the list contents live in HealthDataAdapter and are
 * replaced wholesale on each update() call.
 */
public class HealthDataDialog extends YiBaoDialog {

    private ListView mListView;
    private TextView mTextRecordTitle;
    private HealthDataAdapter mHealthDataAdapter;
    private ImageView mImageAdvancesImage;
    /**
     * Forwarded untouched with every detail launch; stays null if setFamilyExtra was never called.
     */
    private FamilyExtra mFamilyExtra;


    public HealthDataDialog(Context context) {
        super(context, R.layout.dialog_health_data, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        mFamilyExtra = familyExtra;
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
        // The listener reads mHealthDataAdapter at click time, so it works even though the adapter
        // is only created later in update().
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Before the first update() there is no adapter, and taps are ignored.
                if (mHealthDataAdapter != null) {
                    Object object = mHealthDataAdapter.getItem(position);
                    // Each branch launches with the result code 101 and needs mContext to be a
                    // BaseActivity, or the cast throws ClassCastException. A Cholesterol row, or
                    // any type not matched here, launches nothing.
                    if (object instanceof BloodPressure) {
                        Intent intent = new Intent(mContext, MeasureBloodPressureV2Activity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("bloodpressure", (BloodPressure) object);
                        // "singleview" is set for blood pressure, blood sugar, uric acid and
                        // weight, but not in the Oxygen branch below.
                        intent.putExtra("singleview", true);
                        ((BaseActivity) mContext).startActivityForResult(intent, 101);
                    } else if (object instanceof BloodSugar) {
                        Intent intent = new Intent(mContext, MeasureBloodSugarV2Activity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("bloodsugar", (BloodSugar) object);
                        intent.putExtra("singleview", true);
                        ((BaseActivity) mContext).startActivityForResult(intent, 101);
                    } else if (object instanceof UricAcid) {
                        Intent intent = new Intent(mContext, MeasureUricAcidV2Activity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("uricacid", (UricAcid) object);
                        intent.putExtra("singleview", true);
                        ((BaseActivity) mContext).startActivityForResult(intent, 101);
                    } else if (object instanceof Weight) {
                        Intent intent = new Intent(mContext, MeasureWeightV3Activity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("weight", (Weight) object);
                        intent.putExtra("singleview", true);
                        ((BaseActivity) mContext).startActivityForResult(intent, 101);
                    } else if (object instanceof Sports) {
                        // Sports records are not put in the intent; showHealthSingleItemActivity
                        // hands the object to HealthDataHelper and sends show type 4 instead.
                        showHealthSingleItemActivity(4, mFamilyExtra, object);
                    } else if (object instanceof Oxygen) {
                        Intent intent = new Intent(mContext, MeasureOximeterResultActivity.class);
                        intent.putExtra("family", mFamilyExtra);
                        intent.putExtra("oxygen_data", (Oxygen) object);
                        ((BaseActivity) mContext).startActivityForResult(intent, 101);
                    }
                }
            }
        });
    }

    /**
     * The caller has already checked the type, so this cast cannot fail when reached from
     * update().
     */
    private String getBloodPressureTitle(Object object) {
        BloodPressure bloodPressure = (BloodPressure) object;
        String title = com.norvidor.base_utils.utils.TimeUtil.getDateMD(bloodPressure.getRecord_date());
        title += "\t\t" + "血压记录";
        return title;
    }

    /**
     * Builds date, two tabs, an optional time-of-day label, then the record word. For example,
     * time point 3 gives the month-day date, "\t\t", the label for case 3, then "血糖记录"; any value
     * outside 1 to 8, such as 0, adds no label.
     */
    private String getBloodSugarText(Object object) {
        BloodSugar bloodSugar = (BloodSugar) object;

        StringBuilder result = new StringBuilder();
        int currenttime = bloodSugar.getTime_point();
        result.append(com.norvidor.base_utils.utils.TimeUtil.getDateMD(bloodSugar.getRecord_date()));

        result.append("\t\t");
        switch (currenttime) {
            case 1:
                result.append("早饭前");
                break;
            case 2:
                result.append("早饭后");
                break;
            case 3:
                result.append("午饭前");
                break;
            case 4:
                result.append("午饭后");
                break;
            case 5:
                result.append("晚饭前");
                break;
            case 6:
                result.append("晚饭后");
                break;
            case 7:
                result.append("睡前");
                break;
            case 8:
                result.append("夜晚");
                break;
            default:
                // Appending an empty string leaves the builder unchanged, so the default case just
                // skips the label.
                result.append("");
                break;
        }
        result.append("血糖记录");
        return result.toString();
    }

    private String getUricTitle(Object object) {
        UricAcid uricAcid = (UricAcid) object;
        // Unlike the other title helpers, the uric acid date goes through getDateYmd first and
        // only then through getDateMD.
        String date = com.norvidor.base_utils.utils.TimeUtil.getDateYmd(uricAcid.getRecord_date());
        date = com.norvidor.base_utils.utils.TimeUtil.getDateMD(date);
        date += "\t\t" + "尿酸记录";
        return date;
    }

    private String getWeightTitle(Object object) {
        Weight weight = (Weight) object;
        String result = com.norvidor.base_utils.utils.TimeUtil.getDateMD(weight.getRecord_date());
        result += "\t\t体重记录";
        return result;
    }

    private String getSportTitle(Object object) {
        Sports sports = (Sports) object;
        String result = com.norvidor.base_utils.utils.TimeUtil.getDateMD(sports.getRecord_date());
        result += "\t\t运动记录";
        return result;
    }

    private String getOxygenTitle(Object object) {
        Oxygen oxygen = (Oxygen) object;
        String result = com.norvidor.base_utils.utils.TimeUtil.getDateMD(oxygen.getRecord_date());
        result += "\t\t血氧记录";
        return result;
    }

    private String getCholesterolTitle(Object object) {
        Cholesterol cholesterol = (Cholesterol) object;
        // Cholesterol is titled from its record time, while every other type uses its record date.
        String result = com.norvidor.base_utils.utils.TimeUtil.getDateMD(cholesterol.getRecord_time());
        result += "\t\t胆固醇记录";
        return result;
    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.health_data_list);
        mTextRecordTitle = findViewById(R.id.recordtitile);
        mImageAdvancesImage = findViewById(R.id.advances_closeimage);
        mImageAdvancesImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mImageAdvancesImage) {
            dismiss();
            return;
        }
    }

    /**
     * Needs initUI to have run, because it writes to mTextRecordTitle and mListView, and list must
     * not be null, or size() throws. The title comes only from list.get(0), so a mixed list is
     * titled by its first element's type. An empty list keeps the previous title.
     */
    public void update(List<? extends Object> list) {
        if (mHealthDataAdapter == null) {
            mHealthDataAdapter = new HealthDataAdapter(mContext);
        }
        mHealthDataAdapter.updateData(list);
        if (list.size() != 0) {
            Object object = list.get(0);
            if (object instanceof BloodPressure) {
                mTextRecordTitle.setText(getBloodPressureTitle(object));
            } else if (object instanceof BloodSugar) {
                mTextRecordTitle.setText(getBloodSugarText(object));
            } else if (object instanceof UricAcid) {
                mTextRecordTitle.setText(getUricTitle(object));
            } else if (object instanceof Weight) {
                mTextRecordTitle.setText(getWeightTitle(object));
            } else if (object instanceof Sports) {
                mTextRecordTitle.setText(getSportTitle(object));
            } else if (object instanceof Oxygen) {
                mTextRecordTitle.setText(getOxygenTitle(object));
            } else if (object instanceof Cholesterol) {
                mTextRecordTitle.setText(getCholesterolTitle(object));
            }
        }
        // Setting the adapter again on each call makes the ListView drop its old rows and read the
        // new list.
        mListView.setAdapter(mHealthDataAdapter);
    }

    public static class HealthDataAdapter extends YiBaoBaseAdapter {
        /**
         * Points at the caller's list as passed to updateData, with no copy made.
         */
        private List<? extends Object> mList;

        public HealthDataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return mList != null ? mList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // With a list set, an out-of-range position throws from List.get; null is returned
            // only before any data is set.
            return mList != null ? mList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convert, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only when
            // a new row is inflated.
            if (convert == null) {
                convert = createView(R.layout.health_data_list_item, parent);
                holder = new ViewHolder();
                holder.mTextTitle = convert.findViewById(R.id.text_data_title);
                convert.setTag(holder);
            } else {
                holder = (ViewHolder) convert.getTag();
            }

            Object object = getItem(position);
            if (object instanceof BloodPressure) {
                BloodPressure bloodPressure = (BloodPressure) object;
                // Row format: time, four spaces, systolic/diastolic with "mmHg", then heart rate
                // with "bpm".
                holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(bloodPressure.getRecord_time())
                        + "    " + bloodPressure.getSystolic_pressure() + "/" + bloodPressure.getDiastolic_pressure() + "mmHg  " + bloodPressure.getHeart_rate() + "bpm");
            } else if (object instanceof BloodSugar) {
                BloodSugar bloodSugar = (BloodSugar) object;
                holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(bloodSugar.getRecord_time())
                        + "    " + bloodSugar.getRecord_value() + "mmol/L");

            } else if (object instanceof UricAcid) {
                UricAcid uricAcid = (UricAcid) object;
                // Uric acid time is converted with getDateHmss before getTimeHS, while the other
                // types pass their record time straight to getTimeHS.
                String time = com.norvidor.base_utils.utils.TimeUtil.getDateHmss(uricAcid.getRecord_time());
                time = com.norvidor.base_utils.utils.TimeUtil.getTimeHS(time);
                holder.mTextTitle.setText(time + "    " + uricAcid.getRecord_value() + "mmol/L");

            } else if (object instanceof Weight) {
                Weight weight = (Weight) object;
                // The fat percentage is appended only when it is non-null and above zero; a null
                // or 0 value shows the weight in kg alone.
                if (weight.getFat_percent() != null
                        && weight.getFat_percent().floatValue() > 0) {
                    holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(weight.getRecord_time())
                            + "    " + weight.getRecord_value() + "kg  " + "体脂率 " + weight.getFat_percent() + "%");
                } else {
                    holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(weight.getRecord_time())
                            + "    " + weight.getRecord_value() + "kg");
                }
            } else if (object instanceof Sports) {
                Sports sports = (Sports) object;
                holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(sports.getRecord_time())
                        + "    " + sports.getRecord_value() + "步数");

            } else if (object instanceof Oxygen) {
                Oxygen oxygen = (Oxygen) object;
                holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(oxygen.getRecord_time())
                        + "    " + "血氧饱和度为" + oxygen.getSpo2() + "%");
            } else if (object instanceof Cholesterol) {
                Cholesterol cholesterol = (Cholesterol) object;
                // Cholesterol rows show a cholesterol label and the value in mmol/L.
                holder.mTextTitle.setText(com.norvidor.base_utils.utils.TimeUtil.getTimeHS(cholesterol.getRecord_time()) + "    " + "胆固醇为" + cholesterol.getRecord_value() + "mmol/L");
            }
            return convert;
        }


        /**
         * Only replaces the reference; the list view sees the change once update() resets the
         * adapter.
         */
        public void updateData(List<? extends Object> list) {
            mList = list;
        }

        public static class ViewHolder {
            public TextView mTextTitle;
        }
    }

    /**
     * The record goes through the HealthDataHelper singleton rather than the intent, so only
     * show_type and family travel as extras. The launch uses result code 101 and casts mContext to
     * BaseActivity.
     */
    private void showHealthSingleItemActivity(int showtype, FamilyExtra familyExtra, Object object) {
        HealthDataHelper.getInstance().setSelectHealthData(object);
        Intent intent = new Intent(getContext(), HealthSingleItemActivity.class);
        intent.putExtra("show_type", showtype);
        intent.putExtra("family", familyExtra);
        ((BaseActivity) mContext).startActivityForResult(intent, 101);
    }

}
