/*
 * Decides whether a measurement belongs to a male user, preferring the sex code stored in a Weight
 * or UricAcid result and falling back to the profile's user_sex text.
 */
package com.norvidor.zheb.activity.home.content;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.bluetooth.data.FatScaleData;

public class MeasureResult {
    /**
     * 当前生成的报告是否为男性
     * 0：没有提供性别信息
     * 1：男性
     */
    public static boolean isMale(Object result, FamilyExtra user) {
        int gender = 0;
        if(result != null){
            if(result instanceof Weight){
                gender = ((Weight)result).getUser_sex();
            }else if(result instanceof UricAcid){
                gender = ((UricAcid)result).getUser_sex();
            }else if(result != null && result instanceof FatScaleData && user != null && user.user_sex != null ){
                String sex = user.user_sex;
                if("男士".equals(sex)){
                    return true;
                }
            }
        }

        // For example, code 0 with profile "男士" gives true; code 2 gives false whatever the
        // profile says.
        return gender == 1 ? true : (gender == 0 ? (user != null && user.user_sex != null && user.user_sex.equals("男士")) : false);
    }
}
