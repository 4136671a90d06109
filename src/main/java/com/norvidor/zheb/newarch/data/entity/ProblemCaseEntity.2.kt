package com.norvidor.zheb.newarch.data.entity

// 问题件

var ERROR_NORMAL = "1" // 正常
/**
 * Codes are strings, not ints, so comparisons must use string equality; "2" and 2 never match.
 */
var ERROR_NOT_CLEAR = "2" // 影像模糊
var ERROR_ID_NOT_MATCH = "3" // 证件号码不符
var ERROR_BANK_CARD_NOT_MATCH = "4" // 银行账号不符
/**
 * A second code for bank account mismatch; checks for that case should test both "4" and "14".
 */
var ERROR_BANK_CARD_NOT_MATCH2 = "14"
var ERROR_ID_NOT_CLEAR = "5" // 身份证影像模糊
var ERROR_BANK_CARD_NOT_CLEAR = "6" // 银行卡影像模糊
var ERROR_ID_FACE_LOST = "7" // 身份证正面影像缺失
var ERROR_ID_BACK_LOST = "8" // 身份证反面影像缺失
var ERROR_BANK_CARD_FACE_LOST = "9" // 银行卡正面影像缺失
var ERROR_BANK_CARD_BACK_LOST = "10" // 银行卡反面影像缺失
var ERROR_LACK_OF_INVOICE = "11" // 缺少发票等证明材料
var ERROR_DATA_LOST = "12" // 资料不完整
var ERROR_GUANGDONG = "13" // 广东地区特例
var ERROR_RELATIONSHIP = "15" // 关系不符
