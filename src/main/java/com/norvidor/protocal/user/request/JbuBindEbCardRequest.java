/*
 * Declares the JbuBindEbCard POST request and a result holding card, holder and requirement flags
 * read from the response. Result.parseBody converts the whole response into a temporary Result
 * through GsonHelper, then copies every field from it into this instance. A new field must
 * therefore also be added to that copy list, or it will stay at its initial value.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuBindEbCardRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuBindEbCard";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return  new JbuBindEbCardRequest.Result();
    }

    public static class Result extends HttpPostResult{

        //电子卡发卡机构
        public int issuer;
        //预留电话
        public String mobile_no;
        //是否已有CVV2码
        public int have_cvv2;
        //用户类型
        public int customer_type;
        //保险公司名称
        public String insuranceCompany;
        //电子卡号
        public String card_no;
        public String pin;

        //是否拍摄证件
        public int needIdentityNo = 1;
        //手机是否可修改
        public int canModifyMobile = 1;
        //是否是正常件
        public int isNormal = 0;
        //实名信息
        public String other_attrs;
        public String agtId;
        public String agtName;
        public String mcId;
        // 是否需要做面部识别
        public int needFaceCheck;
        // 证件类型
        public int idType;
        // 用户单位
        public int unitId;
        // 用户单位名称
        public String unitName;
        // 是否需要录入被保人关系证明
        public int needRelationshipImg;
        // 是否需要提交被保人证件照
        public int needUserImages;
        // 是否需要提交放弃立案书模板
        public int needRegForm;
        // 是否需要拍摄签名
        public int needSignature;
        //持卡人姓名
        public String name;

        @Override
        public void parseBody(JSONObject jsonObject) {
            // Unlike the sibling results, there is no try/catch here. If the helper throws or
            // returns null, the failure leaves parseBody before any field of this instance is
            // assigned.
            Result result = GsonHelper.stringToBean(jsonObject.toString(), Result.class);
            issuer = result.issuer;
            mobile_no = result.mobile_no;
            have_cvv2 = result.have_cvv2;
            customer_type = result.customer_type;
            insuranceCompany = result.insuranceCompany;
            card_no = result.card_no;

            // The copy order has no effect, since each declared field is assigned exactly once.
            needUserImages = result.needUserImages;
            needSignature = result.needSignature;
            needRegForm = result.needRegForm;
            unitId = result.unitId;
            agtId = result.agtId;
            agtName = result.agtName;
            needRelationshipImg = result.needRelationshipImg;
            pin = result.pin;
            // On this instance needIdentityNo and canModifyMobile start at 1 and isNormal at 0,
            // but these copies replace them with whatever the temporary Result holds.
            needIdentityNo = result.needIdentityNo;
            canModifyMobile = result.canModifyMobile;
            needFaceCheck = result.needFaceCheck;
            idType = result.idType;
            mcId = result.mcId;
            name = result.name;
            isNormal = result.isNormal;
            other_attrs = result.other_attrs;
            unitName = result.unitName;
        }

    }
}
