/*
 * Shows one doctor's profile card and opens that doctor's detail page when clicked. The click
 * listener is built once in the constructor and handed to the view. On a click, forDetail joins
 * the environment's base URL to the doctor id and opens it in the SDK browser.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.card.widget.ExpertInfoView;

public class ExpertInfoVM extends ICardViewModel<ExpertInfoView> {
    private final HHDoctorInfo doctorInfo;
    private final Context mContext;
    private final View.OnClickListener onClickListener;

    public ExpertInfoVM(Context context, HHDoctorInfo doctorInfo) {
        this.doctorInfo = doctorInfo;
        this.mContext = context;
        // Built in the constructor, so getOnClickListener always returns the same non-null
        // listener.
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forDetail();
            }
        };
    }

    /**
     * A null doctorInfo makes the click do nothing. Otherwise the doctor id is appended straight
     * to the base URL, which ends in the id query parameter. It opens with a fixed page title.
     */
    private void forDetail() {
        if (doctorInfo != null) {
            String url = getExpertUrl() + doctorInfo.doctorid;
            SDKRoute.browser(mContext, "专家介绍", url);
        }
    }

    /**
     * NetEnvironmental.isTest() chooses between the test base URL and the production base URL.
     * Both end with an empty expertId value waiting for the id to be appended.
     */
    private String getExpertUrl() {
        String url = "";
        if (NetEnvironmental.isTest()) {
            url = "https://test.service-host.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
        } else {
            url = "https://sec.service-host.example/client-sdk-1/#/pages/expertDetail/expertDetail?&expertId=";
        }
        return url;
    }

    public HHDoctorInfo getDoctorInfo() {
        return doctorInfo;
    }

    @Override
    public int getId() {
        return R.id.hh_expert_info;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_expert_info_layout;
    }

    @Override
    public int typeId() {
        return Ids.EXPERT_INFO;
    }
}
