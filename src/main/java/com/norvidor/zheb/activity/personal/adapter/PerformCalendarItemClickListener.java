/*
 * Callback contract with one analysis action that takes no argument and five handlers that each
 * receive the RemindDetail being acted on.
 */
package com.norvidor.zheb.activity.personal.adapter;

import com.norvidor.protocal.foreground.model.RemindDetail;

public interface PerformCalendarItemClickListener {
    void onAnalysis();

    void onMessageClick(RemindDetail remind);

    void onMedicationClick(RemindDetail remind);

    void onMeasureClick(RemindDetail remind);

    void onSportClick(RemindDetail remind);

    void onDoctorRecommend(RemindDetail remind);
}
