/*
 * Sends a whole CardCompleteBean: getParams turns it into a string through
 * GsonHelper.beanToString. getUrl takes the card number from the same bean to build the
 * cards/<card_no>/card_ext path. The bean is the only state and must be set before either method
 * is called.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.entity.CardCompleteBean;
import com.norvidor.protocal.base.restful.response.CompletementCardResponse;

public class CompletmentCardRequestBody extends RestfulRequestBody<CompletementCardResponse> {
    public static final String IDENTITY_IMG1 = "identity_img1";
    public static final String IDENTITY_IMG2 = "identity_img2";
    public static final String SIGNATURE_IMG = "signature_img";
    private CardCompleteBean mCardCompleteBean;


    public CardCompleteBean getCardCompleteBean() {
        return mCardCompleteBean;
    }

    @Override
    public Class<CompletementCardResponse> getClassType() {
        return CompletementCardResponse.class;
    }

    @Override
    public String getParams() {
        return GsonHelper.beanToString(getCardCompleteBean());
    }

    @Override
    public String getUrl() {
        // With no bean set this line throws NullPointerException. Example: card_no "8801" gives
        // .../cards/8801/card_ext.
        return "https://gate.example/facade/jbt-api/cards/" + getCardCompleteBean().getCard_no() + "/card_ext";
    }

    public void setCardCompleteBean(CardCompleteBean cardCompleteBean) {
        this.mCardCompleteBean = cardCompleteBean;
    }

}
