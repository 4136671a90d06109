/*
 * Turns stored health evaluations and single measurement grades into coloured HTML labels,
 * returned as styled text through Html.fromHtml. Each label is a font element whose text ends in a
 * separator just before the closing tag. The labels are joined, the last separator is cut off, and
 * a grey copy of the caller's normaltext is used when nothing applies. The per-user evaluation
 * list is loaded from preferences as JSON when the singleton is built, and setEvaluationList and
 * clear write it back and notify observers through notifyEvaluationUpdate. The type codes differ
 * between entry points: evaluation data_type 1–4 and HealthDynamic measure_type 1, 3, 4, 5 map to
 * different measurements.
 */
package com.norvidor.zheb.data;

import android.text.Html;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvidor.base_utils.data.DataCache;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.foreground.model.HealthDynamic;
import com.norvidor.protocal.model.UserAllEvaluation;
import com.norvidor.protocal.model.UserSingleEvaluation;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.util.ArrayList;
import java.util.List;

public class HealthEvaluationHelper extends DataCache {

    private static final String KEY_HEALTH_EVALUATION = "health_Evaluation";

    private static HealthEvaluationHelper mHealthEvaluationHelper;
    /**
     * Can be null after setEvaluationList(null); clear, the per-user getEvaluationResult and
     * notifyEvaluationUpdate check for that before using it.
     */
    private List<UserAllEvaluation> mUserAllEvaluationList;

    public static HealthEvaluationHelper getInstance(){
        if (mHealthEvaluationHelper == null){
            mHealthEvaluationHelper = new HealthEvaluationHelper();
        }
        return mHealthEvaluationHelper;
    }

    private HealthEvaluationHelper(){
        // A missing or empty preference falls back to an empty list; otherwise the JSON saved by
        // notifyEvaluationUpdate is parsed back into UserAllEvaluation objects.
        String SavedEvaluation = PreferenceUtils.getString(ModuleZhebAppInit.getContext(),KEY_HEALTH_EVALUATION, "");
        if(SavedEvaluation == null || SavedEvaluation.equals("")){
            mUserAllEvaluationList = new ArrayList<>();
        }else{
            mUserAllEvaluationList = GsonHelper.stringToList(SavedEvaluation, new TypeToken<List<UserAllEvaluation>>(){});
        }
    }

    /**
     * Empties the list in place, then saves and broadcasts through notifyEvaluationUpdate, so the
     * saved copy is overwritten with the empty list as well.
     */
    public void clear() {
        if (mUserAllEvaluationList != null) {
            mUserAllEvaluationList.clear();
        }
        notifyEvaluationUpdate();
    }

    /**
     * Returns the held list itself, so changes made by callers are saved only when
     * notifyEvaluationUpdate next runs.
     */
    public List<UserAllEvaluation> getEvaluationList(){
        return mUserAllEvaluationList;
    }

    /**
     * Finds the first entry whose user_id equals userId and builds one label per measurement from
     * its evaluation_list, where data_type 1 is blood pressure, 2 blood sugar, 3 weight and 4 uric
     * acid. If the same data_type appears twice, the later item wins. With no matching user, or a
     * null list, the grey normaltext is returned. Example: items {type 1, result 2} and {type 4,
     * result 0} give the 血压偏高 label followed by the 正常尿酸 label, and the separator of the last one
     * is removed.
     */
    public CharSequence getEvaluationResult(int userId,String normaltext){

        String evaluationResultString = "<font color=\"#b0b0b0\">" + normaltext + "</font>";
        if (mUserAllEvaluationList != null){
            for (UserAllEvaluation single :mUserAllEvaluationList ){
                if (single.getUser_id().intValue() == userId){
                    // From this point an empty string means that no known result code matched,
                    // which the check near the end relies on.
                    evaluationResultString = "";

                    List<UserSingleEvaluation> singlelist = single.getEvaluation_list();
                    int bloodpressureResult = -1;
                    int bloodsugarResult = -1;
                    int weightResult = -1;
                    int uricResult = -1;
                    int lowbp = -1;
                    // A null evaluation_list leaves all four results at -1, and the check below
                    // turns that into the grey default.
                    if (singlelist != null)
                    for (UserSingleEvaluation item: singlelist) {
                        if (item.getData_type() == 1) {
                            bloodpressureResult = item.getEvaluation_result();
                            // lowbp is taken only from the blood pressure item and reset to -1
                            // when that item has no flag, so a flag from an earlier blood pressure
                            // item does not carry over to a later one without it.
                            if (item.getLowbpflag() != null) {
                                lowbp = item.getLowbpflag();
                            } else {
                                lowbp = -1;
                            }
                        } else if (item.getData_type() == 2) {
                            bloodsugarResult = item.getEvaluation_result();
                        } else if (item.getData_type() == 3) {
                            weightResult = item.getEvaluation_result();
                        } else if (item.getData_type() == 4) {
                            uricResult = item.getEvaluation_result();
                        }
                    }
                    // Stops at the first matching user; since none of the four types was present,
                    // the grey default is restored and the loop exits.
                    if (bloodpressureResult == -1 && bloodsugarResult == -1 && weightResult == -1 && uricResult == -1){
                        evaluationResultString = "<font color=\"#b0b0b0\">" + normaltext + "</font>";
                        break;
                    }

                    //------------血压正常
                    if(bloodpressureResult == 0){
                        // Codes 0–7 each add one coloured blood pressure label; any other value,
                        // including the -1 of an absent item, adds nothing.
                        String rs = "<font color=\"#75de75\">正常血压、</font>";


                        evaluationResultString += rs;
                        //-------------血压正常High
                    }else if(bloodpressureResult == 1){
                        String rs = "<font color=\"#feec26\">血压正常高值、</font>";


                        evaluationResultString += rs;
                        //--------------血压偏高
                    }else if(bloodpressureResult == 2){
                        String rs = "<font color=\"#ffcc00\">血压偏高、</font>";


                        evaluationResultString += rs;
                        //-----------血压轻度偏高
                    }else if(bloodpressureResult == 3){
                        String rs = "<font color=\"#ffcc00\">血压轻度偏高、</font>";


                        evaluationResultString += rs;
                        //-----------血压中度偏高
                    }else if(bloodpressureResult == 4){
                        String rs = "<font color=\"#fe9627\">血压中度偏高、</font>";


                        evaluationResultString += rs;
                        //-----------血压重度偏高
                    }else if(bloodpressureResult == 5){
                        String rs = "<font color=\"#e94c3b\">血压重度偏高、</font>";


                        evaluationResultString += rs;
                        //-----------单纯收缩期高血压
                    }else if(bloodpressureResult == 6){
                        String rs = "<font color=\"#e94c3b\">单纯收缩期高血压、</font>";


                        evaluationResultString += rs;
                    }else if(bloodpressureResult == 7){
                        String rs = "<font color=\"#39bfe5\">血压偏低、</font>";




                        evaluationResultString += rs;
                    }

                    // a low pressure flag replaces the blood pressure result
                    if(lowbp == 7){
                        // This runs after the blood pressure branch and before any other label is
                        // added, so the assignment below discards only the blood pressure label
                        // chosen above. For example, result 2 with flag 7 shows the 血压偏低 label
                        // instead of 血压偏高.
                        String rs = "<font color=\"#39bfe5\">血压偏低、</font>";




                        evaluationResultString = rs;
                    }

                    //---------血糖正常
                    if(bloodsugarResult == 0){
                        // Codes 1 and 5 both produce the same 血糖异常 label.
                        String rs = "<font color=\"#75de75\">正常血糖、</font>";
                        evaluationResultString += rs;
                        //--------血糖异常
                    }else if(bloodsugarResult == 1){
                        String rs = "<font color=\"#e94c3b\">血糖异常、</font>";
                        evaluationResultString += rs;
                        //---------血糖偏高
                    }else if(bloodsugarResult == 2){
                        String rs = "<font color=\"#e94c3b\">血糖偏高、</font>";
                        evaluationResultString += rs;
                        //---------空腹血糖受损
                    }else if(bloodsugarResult == 3){
                        String rs = "<font color=\"#e94c3b\">空腹血糖受损、</font>";
                        evaluationResultString += rs;
                        // -----------糖耐量减低
                    }else if(bloodsugarResult == 4){
                        String rs = "<font color=\"#e94c3b\">糖耐量减低、</font>";
                        evaluationResultString += rs;
                        //---------其他血糖异常
                    }else if(bloodsugarResult == 5){
                        String rs = "<font color=\"#e94c3b\">血糖异常、</font>";
                        evaluationResultString += rs;
                    }
                    // Weight codes 0–4 are handled; any other value adds nothing.
                    if(weightResult == 0){
                        String rs = "<font color=\"#75de75\">体重标准、</font>";
                        evaluationResultString += rs;
                    }else if(weightResult == 1){
                        String rs = "<font color=\"#a98beb\">体重不足、</font>";
                        evaluationResultString += rs;
                    }else if(weightResult == 2){
                        String rs = "<font color=\"#39bfe5\">体重偏低、</font>";
                        evaluationResultString += rs;
                    }else if(weightResult == 3){
                        String rs = "<font color=\"#f2c40f\">体重偏高、</font>";
                        evaluationResultString += rs;
                    }else if(weightResult == 4){
                        String rs = "<font color=\"#e94c3b\">体重严重偏高、</font>";
                        evaluationResultString += rs;
                    }

                    // Uric acid codes 0–3 are handled; other values add no label.
                    if(uricResult == 0){
                        String rs = "<font color=\"#75de75\">正常尿酸、</font>";
                        evaluationResultString += rs;
                    }else if(uricResult == 1){
                        String rs = "<font color=\"#e94c3b\">尿酸偏低、</font>";
                        evaluationResultString += rs;
                    }else if(uricResult == 2){
                        String rs = "<font color=\"#e94c3b\">尿酸偏高、</font>";
                        evaluationResultString += rs;
                    }else if(uricResult == 3){
                        String rs = "<font color=\"#e94c3b\">尿酸过高、</font>";
                        evaluationResultString += rs;
                    }
                    // Example: a string ending in "正常尿酸、</font>" ends in "正常尿酸</font>" after the
                    // cut, because "</font>" is seven characters and the separator sits just
                    // before it. The string is empty only when every present result had an
                    // unlisted code, and then the grey default is used.
                    if(!TextUtils.isEmpty(evaluationResultString)){
                        // drop the trailing separator before the closing font tag
                        evaluationResultString = evaluationResultString.substring(0,evaluationResultString.length() - 8) + evaluationResultString.substring(evaluationResultString.length() - 7);

                    }else{

                        evaluationResultString = "<font color=\"#b0b0b0\">" + normaltext + "</font>";
                    }

                    break;
                }
            }
        }

        // If no entry matched userId, the grey default built at the top is rendered unchanged.
        return Html.fromHtml(evaluationResultString);
    }

    /**
     * Adds one label per HealthDynamic in list order, with risk_grade as the code and measure_type
     * 1 meaning weight, 3 blood pressure, 4 blood sugar and 5 uric acid; other types add nothing.
     * A null or empty list gives the grey normaltext. A list whose items all have other types
     * leaves an empty string, which getState turns into the same grey default.
     */
    public CharSequence getEvaluationResult(List<HealthDynamic> healthDynamics,String normaltext) {
        String evaluationResultString = "<font color=\"#b0b0b0\">" + normaltext + "</font>";
        if (healthDynamics != null && healthDynamics.size() > 0) {
            evaluationResultString = "";
            for (int i = 0; i < healthDynamics.size(); i++) {
                HealthDynamic healthDynamic = healthDynamics.get(i);
                int temp = healthDynamic.getRisk_grade();
                if (healthDynamic.getMeasure_type() == 1) {
                    String rs = getWeightEvaluation(temp);
                    evaluationResultString += rs;
                } else if (healthDynamic.getMeasure_type() == 3) {
                    String rs = getBloodpressureEvaluation(temp);
                    evaluationResultString += rs;
                } else if (healthDynamic.getMeasure_type() == 4) {
                    String rs = getBloodsugarEvaluation(temp);
                    evaluationResultString += rs;
                } else if (healthDynamic.getMeasure_type() == 5) {
                    String rs = getUricEvaluation(temp);
                    evaluationResultString += rs;
                }
            }
            evaluationResultString = getState(evaluationResultString, normaltext);
        }
        return Html.fromHtml(evaluationResultString);
    }

    /**
     * Shorthand that passes an empty normaltext.
     */
    public CharSequence getEvaluationResult(int measureType, int temp) {

        return getEvaluationResult(measureType, temp, "");
    }

    /**
     * Unlike the other overloads, the grey normaltext element stays at the front and the
     * evaluation label is added after it. For example, type 5 with grade 2 gives the grey element
     * followed by the 尿酸偏高 label, whose separator getState then removes. An unrecognised
     * measureType returns only the grey element and skips getState.
     */
    public CharSequence getEvaluationResult(int measureType, int temp, String normaltext) {
        String rs = "<font color=\"#b0b0b0\">" + normaltext + "</font>";
        if (measureType == 1) {
            rs += getWeightEvaluation(temp);
        } else if (measureType == 3) {
            rs += getBloodpressureEvaluation(temp);
        } else if (measureType == 4) {
            rs += getBloodsugarEvaluation(temp);
        } else if (measureType == 5) {
            rs += getUricEvaluation(temp);
        } else {
            return Html.fromHtml(rs);
        }
        rs = getState(rs, normaltext);

        return Html.fromHtml(rs);

    }

    /**
     * Maps a blood pressure code 0–7 to the same labels as the per-user overload; any other code
     * yields the plain text 无结果 with no font element.
     */
    private String getBloodpressureEvaluation(int temp) {
        String rs = "";

        if (temp == 0) {

            rs = "<font color=\"#75de75\">正常血压、</font>";

        } else if (temp == 1) {
            rs = "<font color=\"#feec26\">血压正常高值、</font>";
        } else if (temp == 2) {
            rs = "<font color=\"#ffcc00\">血压偏高、</font>";
        } else if (temp == 3) {
            rs = "<font color=\"#ffcc00\">血压轻度偏高、</font>";
        } else if (temp == 4) {
            rs = "<font color=\"#fe9627\">血压中度偏高、</font>";
        } else if (temp == 5) {
            rs = "<font color=\"#e94c3b\">血压重度偏高、</font>";
        } else if (temp == 6) {
            rs += "<font color=\"#e94c3b\">单纯收缩期高血压、</font>";
        } else if (temp == 7) {
            rs = "<font color=\"#39bfe5\">血压偏低、</font>";

        } else {
            rs += "无结果";
        }
        return rs;
    }

    /**
     * Handles blood sugar codes 0–5, with 1 and 5 sharing a label; other codes give the plain text
     * 无结果.
     */
    private String getBloodsugarEvaluation(int temp) {
        String rs = "";
        if (temp == 0) {
            rs = "<font color=\"#75de75\">正常血糖、</font>";
        } else if (temp == 1) {
            rs = "<font color=\"#e94c3b\">血糖异常、</font>";
        } else if (temp == 2) {
            rs = "<font color=\"#e94c3b\">血糖偏高、</font>";
        } else if (temp == 3) {
            rs = "<font color=\"#e94c3b\">空腹血糖受损、</font>";
        } else if (temp == 4) {
            rs = "<font color=\"#e94c3b\">糖耐量减低、</font>";
        } else if (temp == 5) {
            rs = "<font color=\"#e94c3b\">血糖异常、</font>";
        } else {
            rs += "无结果";
        }

        return rs;
    }

    /**
     * Handles uric acid codes 0–3; other codes give the plain text 无结果.
     */
    private String getUricEvaluation(int temp) {

        String rs = "";
        if (temp == 0) {
            rs = "<font color=\"#75de75\">正常尿酸、</font>";
        } else if (temp == 1) {
            rs = "<font color=\"#e94c3b\">尿酸偏低、</font>";
        } else if (temp == 2) {
            rs = "<font color=\"#e94c3b\">尿酸偏高、</font>";
        } else if (temp == 3) {
            rs = "<font color=\"#e94c3b\">尿酸过高、</font>";
        } else {
            rs = "无结果";
        }

        return rs;
    }

    /**
     * Handles weight codes 0–4; other codes give the plain text 无结果.
     */
    private String getWeightEvaluation(int temp) {

        String rs = "";
        if (temp == 0) {
            rs = "<font color=\"#75de75\">体重标准、</font>";
        } else if (temp == 1) {
            rs = "<font color=\"#a98beb\">体重不足、</font>";
        } else if (temp == 2) {
            rs = "<font color=\"#39bfe5\">体重偏低、</font>";
        } else if (temp == 3) {
            rs = "<font color=\"#f2c40f\">体重偏高、</font>";
        } else if (temp == 4) {
            rs = "<font color=\"#e94c3b\">体重严重偏高、</font>";
        } else {
            rs += "无结果";
        }

        return rs;
    }

    /**
     * Removes the character just before the final seven-character "</font>", which is the
     * separator of the last label. Strings of eight characters or fewer, including the empty
     * string, are replaced by the grey normaltext.
     */
    private String getState(String rs, String normaltext) {
        if (!TextUtils.isEmpty(rs) && rs.length() > 8) {
            rs = rs.substring(0, rs.length() - 8) + rs.substring(rs.length() - 7);
        } else {
            rs = "<font color=\"#b0b0b0\">" + normaltext + "</font>";
        }
        return rs;
    }

        /**
         * Maps reminder types 0–5 to their display names; null or any other value gives an empty
         * string.
         */
        public String getMasureType(Integer measureType){
        String type = "";
        if(measureType != null){
            if(measureType == 0){
                type = "用药提醒";
            }else if(measureType == 1){
                type = "测量体重";
            }else if(measureType == 2){
                type = "运动目标";
            }else if(measureType == 3){
                type = "测量血压";
            }else if(measureType == 4){
                type = "测量血糖";
            }else if(measureType == 5){
                type = "测量尿酸";
            }
        }
        return type;
    }

    /**
     * Replaces the held list reference, then saves and broadcasts it; a null list is not saved,
     * but observers are still notified.
     */
    public void setEvaluationList(List<UserAllEvaluation> userAllEvaluationList){
        mUserAllEvaluationList = userAllEvaluationList;
        notifyEvaluationUpdate();
    }

    /**
     * Saves before notifying with code 5, so the stored copy already matches the list when
     * observers run. When the list is null, the previously saved copy is left as it was.
     */
    public void notifyEvaluationUpdate(){
        if(mUserAllEvaluationList != null){
            String jsonString = GsonHelper.beanToString(mUserAllEvaluationList);
            PreferenceUtils.putString(ModuleZhebAppInit.getContext(),KEY_HEALTH_EVALUATION, jsonString);
        }
        setChanged();
        notifyObservers(5);
    }

    /**
     * Sends code 24 without storing any state, so observers must fetch whatever they need
     * themselves.
     */
    public void notifyMedicationReminder(){
        setChanged();
        notifyObservers(24);
    }
}
