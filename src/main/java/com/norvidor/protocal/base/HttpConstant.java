/*
 * Holds the identify code that VolleyRequest appends before hashing its sign header, and the
 * action keys for which it adds the isNeedEncrypt header.
 */
package com.norvidor.protocal.base;

import java.util.ArrayList;
import java.util.List;

public class HttpConstant {

	public static final String  JBT_IDENDIFY_CODE = "YOUR_SIGN_CODE";
	// 需要加密的action列表
	public static List<String> needEncryptKeyList ;
	static{
		needEncryptKeyList = new ArrayList<>();
		needEncryptKeyList.add("JbuVerifyImageLogin");
		needEncryptKeyList.add("EbActiveCard");
		needEncryptKeyList.add("EbGetCardConfigInfo");
		needEncryptKeyList.add("EbGetMcartInfo");
		needEncryptKeyList.add("EbCheckPhotoClaim");
		needEncryptKeyList.add("EbGetFamilyList");
		needEncryptKeyList.add("JbcSendVerifyCode");
	}
}
