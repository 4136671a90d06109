/*
 * Holds a sign-in reply made of an IntegralBean and a SignIn entry, with a getter and setter for
 * each. The class passes itself as the BaseGateResponse type argument.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.IntegralBean;
import com.norvidor.protocal.base.restful.entity.SignIn;

/**
 * 签到签到
 */
public class SignResponse extends BaseGateResponse<SignResponse> {

    private IntegralBean integral;
    /**
     * Stays null until set, as does integral.
     */
    private SignIn sign_in;

    public IntegralBean getIntegral() {
        return integral;
    }

    public SignIn getSign_in() {
        return sign_in;
    }

    public void setIntegral(IntegralBean integral) {
        this.integral = integral;
    }

    public void setSign_in(SignIn sign_in) {
        this.sign_in = sign_in;
    }


}
