/*
 * Holds the time, name and order id for an expert appointment card. waitExpert calls a static wait
 * method on HHSdk by reflection, so this card does not link directly to that method.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.ExpertDateView;

import java.lang.reflect.Method;

public class ExpertDateVM extends ICardViewModel<ExpertDateView> {
    private String time;
    private String name;
    private String orderId;

    public ExpertDateVM(String time, String name, String orderId) {
        this.time = time;
        this.name = name;
        this.orderId = orderId;
    }

    @Override
    public int getId() {
        return R.id.expert_date_card;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_expert_date_layout;
    }

    /**
     * With an empty order id this does nothing. Otherwise it looks up a public wait(Context,
     * String) on HHSdk and calls it with a null receiver, as a static call. Any reflection failure
     * is printed and swallowed.
     */
    public void waitExpert(Context context) {
        if (!TextUtils.isEmpty(orderId)) {
            try {
                Method method = HHSdk.class.getMethod("wait", Context.class, String.class);
                if (method != null) {
                    method.invoke(null, context, orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int typeId() {
        return Ids.EXPERT_DATE;
    }
}
