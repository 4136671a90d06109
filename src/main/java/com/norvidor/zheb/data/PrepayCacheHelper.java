/*
 * Keeps payment info in memory, keyed by order id, in one lazily created instance. Nothing is
 * written to storage, so entries last only as long as the process.
 */
package com.norvidor.zheb.data;

import com.norvidor.protocal.pay.model.PaymentInfo;

import java.util.HashMap;

public class PrepayCacheHelper {

    private HashMap<String, PaymentInfo> mMap = new HashMap<String, PaymentInfo>();
    private static PrepayCacheHelper mPrepayCacheHelper;
    private PrepayCacheHelper(){

    }
    public static PrepayCacheHelper getInstance(){
       if(mPrepayCacheHelper==null){
           mPrepayCacheHelper = new PrepayCacheHelper();
       }
       return mPrepayCacheHelper;

    }
    public void clear(){
        mMap.clear();
    }
    /**
     * Returns null when the order id was never set.
     */
    public PaymentInfo getPrepayInfo(String order_id){
        PaymentInfo payment = null;
        if(mMap.containsKey(order_id)){
            payment = mMap.get(order_id);

        }
        return payment;
    }

    /**
     * A later call with the same order id replaces the earlier entry.
     */
    public void setPrepayInfo(String order_id, PaymentInfo payment){
        mMap.put(order_id, payment);
    }
}
