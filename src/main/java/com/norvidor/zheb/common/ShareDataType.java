/*
 * Lists the kinds of content that can be shared, each carrying the string getType returns; the
 * strings do not always match the constant names, for example HEALTH_INFO gives "news" and MEDAL
 * gives "medal_share".
 */
package com.norvidor.zheb.common;

/***
 * 分享类型
 */
public enum ShareDataType {
    SPORT("sport"),                         //运动，步数
    DOCTOR("doctor"),                       //医生
    HEALTH_INFO("news"),                    //健康资讯
    INVITED_DOWNLOAD("app"),                //邀请下载
    RETAIL_SHOP("retailshop"),              //实体店
    PREGANCY("pregnancy"),                  //孕育
    DRUGS("drug"),                          //药品
    MEDAL("medal_share"),                   //勋章
    OTHER("other");                         //其他

    private String mShareDateType;

    ShareDataType(String type) {
        mShareDateType = type;
    }

    public String getType() {
        return mShareDateType;
    }
}
