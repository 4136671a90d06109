/*
 * Certificate-type codes held as string constants, plus a helper that turns a selection index into
 * one of them and falls back to ID_CARD for indices past the list.
 */
package com.galmenix.android.sdk.module.realname;

public interface CertificatesType {
    String ID_CARD = "ID_CARD";// 大陆居民身份证
    String FOREIGN_PASSPORT = "FOREIGN_PASSPORT";// 外国护照
    String TAIWAN_TONG_PASS_CERTIFICATE = "TAIWAN_TONG_PASS_CERTIFICATE";// 台湾通行证
    String HONG_KONG_AND_MACAO_RESIDENTS = "HONG_KONG_AND_MACAO_RESIDENTS";// 港澳居住证
    String OTHER = "Other";

    class Rule {
        public static String getSelect(int position) {
            String[] types = new String[]{ID_CARD, FOREIGN_PASSPORT, TAIWAN_TONG_PASS_CERTIFICATE, HONG_KONG_AND_MACAO_RESIDENTS, OTHER};
            // Indices 0 to 4 follow the array order, so 4 yields OTHER; 5 or more yields ID_CARD.
            if (position < 5) return types[position];
            return ID_CARD;
        }
    }
}
