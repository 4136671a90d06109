/*
 * Shows a health report's patient name, creation time and title. Clicking opens the report URL in
 * the SDK browser. Every getter falls back to an empty string when no report data was given.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.widget.HealthReportView;
import com.orhanobut.logger.Logger;

public class HealthReportCardVM extends ICardViewModel<HealthReportView> {
    private final CardParser.HealthReportJson data;

    public HealthReportCardVM(CardParser.HealthReportJson data) {
        this.data = data;
    }

    @Override
    public int getId() {
        return R.id.hh_card_health_report;
    }

    /**
     * Returns a string resource id, not text, so the view must resolve it.
     */
    public int getBottomText() {
        return R.string.hh_card_health_report_button;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_health_report_layout;
    }

    public String getName() {
        return data != null ? data.patientName : "";
    }

    public String getTime() {
        return data != null ? data.createTime : "";
    }

    public String getTitle() {
        return data != null ? data.title : "";
    }

    /**
     * Uses the clicked view's own context, so the card needs no stored Context. With null data it
     * only logs and opens nothing.
     */
    private final View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (data != null) {
                // The true flag is passed through to SDKRoute.browser along with the report URL.
                SDKRoute.browser(v.getContext(), data.url, true);
            } else {
                Logger.e("healthReport url is empty");
            }
        }
    };

    public View.OnClickListener getClickListener() {
        return mClick;
    }

    @Override
    public int typeId() {
        return Ids.HEALTH_REPORT;
    }
}
