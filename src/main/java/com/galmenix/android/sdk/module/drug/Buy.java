/*
 * Routes a drug purchase by order source. Eleme orders with more than one item open UpdateCountAct
 * so the count is updated first. Single-item Eleme orders go straight to Ele.buy. Other orders go
 * to CommonCp.buy with the order id and cart URL. showTipToBuy shows an auth dialog and calls
 * doBuy only from its next button.
 */
package com.galmenix.android.sdk.module.drug;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.module.drug.ele.Ele;
import com.galmenix.android.sdk.module.drug.otherCp.CommonCp;
import com.galmenix.android.sdk.module.drug.rx.RxData;
import com.galmenix.android.sdk.uikit.widget.dialog.HHAuthDialog;
import com.orhanobut.logger.Logger;

public class Buy {
    public static void doBuy(Context context, RxData data){
        // Any exception here is logged and swallowed, so callers see no failure.
        try {
            if (data.isEle) {
                // For example, mDrugCount 2 opens the count screen, while 1 or 0 buys directly.
                if (data.mDrugCount > 1) {
                    UpdateCountAct.start(context, data);
                } else {
                    Ele.buy(context, data.mEleData);
                }
            } else {
                CommonCp.buy(context, data.mDrugOrderId, data.cartUrl, true);
            }
        }catch (Exception e){
            Logger.e("doBuy error:" + e.getMessage());
        }
    }

    public static void showTipToBuy(Context context, RxData data, View.OnClickListener cancelListener){
        new HHAuthDialog.HHAuthDialogBuilder(context)
                .setCancelListener(cancelListener)
                .setNextListener((v)->{
                    doBuy(context, data);
                }).build().show();
    }
}
