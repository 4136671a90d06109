/*
 * Holds one set of identity and card fields as plain properties: two identity image values, a
 * name, a signature image, a card number, a nested RegForm and identity start and end dates. The
 * snake_case field names double as JSON keys under Gson's default naming. No getter or setter
 * validates or converts its value.
 */
package com.norvidor.protocal.base.restful.entity;

import com.norvidor.protocal.model.entity.RegForm;

public class CardCompleteBean {

    private String identity_img1;
    private String identity_img2;
    private String identity_name;
    private String signature_img;
    private String card_no;
    /**
     * This is the only non-string field; its JSON value is mapped to a RegForm rather than kept as
     * text.
     */
    private RegForm identity_reg;
    /**
     * Both dates are kept as raw strings; nothing here parses or compares them.
     */
    private String identity_start_date;
    private String identity_end_date;

    public String getCard_no() {
        return card_no;
    }

    public String getIdentity_end_date() {
        return identity_end_date;
    }

    public String getIdentity_img1() {
        return identity_img1;
    }

    public String getIdentity_img2() {
        return identity_img2;
    }

    public String getIdentity_name() {
        return identity_name;
    }

    public RegForm getIdentity_reg() {
        return identity_reg;
    }

    public String getIdentity_start_date() {
        return identity_start_date;
    }

    public String getSignature_img() {
        return signature_img;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setIdentity_end_date(String identity_end_date) {
        this.identity_end_date = identity_end_date;
    }

    public void setIdentity_img1(String identity_img1) {
        this.identity_img1 = identity_img1;
    }

    public void setIdentity_img2(String identity_img2) {
        this.identity_img2 = identity_img2;
    }

    public void setIdentity_name(String identity_name) {
        this.identity_name = identity_name;
    }

    public void setIdentity_reg(RegForm identity_reg) {
        this.identity_reg = identity_reg;
    }

    public void setIdentity_start_date(String identity_start_date) {
        this.identity_start_date = identity_start_date;
    }

    public void setSignature_img(String signature_img) {
        this.signature_img = signature_img;
    }
}
