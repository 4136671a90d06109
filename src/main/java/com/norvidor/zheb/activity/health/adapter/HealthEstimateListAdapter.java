/*
 * Lists health evaluation types and shows, for each, whether the user has an evaluation on record
 * and its risk label, coloured by severity. update stores two inputs: the type names that form the
 * rows and the evaluation records that are searched. Each lookup turns a row name into a numeric
 * type through getTypeID, then scans the whole evaluation list for a record with that eval_type.
 * update does not notify the list view, so the caller must refresh it.
 */
package com.norvidor.zheb.activity.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.EvaluationListExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class HealthEstimateListAdapter extends YiBaoBaseAdapter implements View.OnClickListener {

    public static class ViewHolder {
        public TextView mTextName;
        public TextView mTextState;
    }

    /**
     * Row names; they set the row count, and only names that getTypeID recognises can match a
     * record.
     */
    private List<String> mTypeList;
    /**
     * Evaluation records scanned on every bind; must be non-null whenever mTypeList has rows,
     * because the scans iterate it without a check.
     */
    private List<EvaluationListExt> mEvaluationList;

    public HealthEstimateListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        if (mTypeList != null) {
            return mTypeList.size();
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = createView(R.layout.estimate_listview_item, parent);
            holder = new ViewHolder();
            holder.mTextName = (TextView) convertView.findViewById(R.id.estimate_name);
            holder.mTextState = (TextView) convertView.findViewById(R.id.estimate_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String value = getItem(position);
        if (value != null) {
            holder.mTextName.setText(value);
            // A row counts as tested when any record's eval_type equals the row's type id.
            boolean isTested = getState(value);
            if (isTested) {
                String state = getStateStr(value);
                holder.mTextState.setText(state);
                // The colour follows the label text: the high-risk labels get red, the moderate
                // one yellow, and every other label, including the low and general ones, gray.
                if (state.equals("高血压") || state.equals("高风险") || state.equals("高度风险")) {
                    holder.mTextState
                            .setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.textcolor_red));
                } else if (state.equals("中度风险")) {
                    holder.mTextState.setTextColor(
                            mContext.getResources().getColor(com.norvidor.base_ui.R.color.textcolor_yellow));

                } else {
                    holder.mTextState
                            .setTextColor(mContext.getResources().getColor(com.norvidor.base_ui.R.color.textcolor_gray));
                }
            } else {
                // A row with no matching record shows the not-evaluated label instead of a risk
                // label.
                holder.mTextState.setText("未做评估");
            }

        }
        return convertView;
    }

    public void update(ArrayList<String> type, List<EvaluationListExt> list) {
        mTypeList = type;
        mEvaluationList = list;
    }

    @Override
    public String getItem(int position) {
        if (mTypeList != null) {
            return mTypeList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Position-based form of the tested check: it looks the name up by position, then runs the
     * same scan as getState(String), and returns false when getItem gives null.
     */
    public boolean getState(int position) {
        boolean state = false;
        String value = getItem(position);
        if (value != null) {
            for (int i = 0; i < mEvaluationList.size(); i++) {
                EvaluationListExt extObject = mEvaluationList.get(i);
                if (extObject != null
                        && extObject.getEval_type().shortValue() == getTypeID(value)) {
                    state = true;
                }
            }
        }
        return state;
    }

    private boolean getState(String value) {
        boolean state = false;
        for (int i = 0; i < mEvaluationList.size(); i++) {
            EvaluationListExt extObject = mEvaluationList.get(i);
            if (extObject != null
                    && extObject.getEval_type().shortValue() == getTypeID(value)) {
                state = true;
            }
        }
        return state;
    }

    /**
     * Maps a type name to its eval_type code, 1 to 5 in the order of the checks below, and returns
     * 0 for any other name. For example, the name checked third maps to 3.
     */
    private int getTypeID(String value) {
        int type;
        type = 0;
        if (value.equals("代谢综合症")) {
            type = 1;
        }
        if (value.equals("高血压")) {
            type = 2;
        }
        if (value.equals("糖尿病")) {
            type = 3;
        }
        if (value.equals("肥胖")) {
            type = 4;

        }
        if (value.equals("心血管")) {
            type = 5;
        }
        return type;
    }

    /**
     * Starts at grade 1, so when no record matches, the result is the grade-1 label; when several
     * records match, the last one in list order wins. Grades 1 to 5 each map to a fixed label, and
     * any other grade gives an empty string. For example, risk_grade 3 gives the label that
     * getView paints yellow.
     */
    private String getStateStr(String value) {
        String type = null;
        int riskGrade =1;
        for (int i = 0; i < mEvaluationList.size(); i++) {
            EvaluationListExt extObject = mEvaluationList.get(i);
            if (extObject != null
                    && extObject.getEval_type().shortValue() == getTypeID(value)) {
                riskGrade = extObject.getRisk_grade();
            }
        }
        switch (riskGrade) {
            case 1:
                type = "低风险";
                break;
            case 2:
                type = "一般风险";
                break;
            case 3:
                type = "中度风险";
                break;
            case 4:
                type = "高风险";
                break;
            case 5:
                type = "高血压";
                break;
            default:
                type = "";
        }
        return type;
    }

    @Override
    public void onClick(View v) {
    }

}
