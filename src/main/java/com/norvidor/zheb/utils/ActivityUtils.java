/*
 * Routes users to native screens and in-app web pages, and keeps the table of URLs those pages
 * use. goToActivity turns a function name into a screen start or a web URL, and startLocalActivity
 * does the same for an in-app link. Most web URLs pass through the goToWebpage overloads, which
 * fill in defaults and hand off to ARouterHelper.ZHEB.goToCommonWebpage. Routing reads shared
 * singletons: the default card in EcardListHelper, per-function URL overrides in
 * HospitalFunctionCloudConfig, and display names in CustomFunctionNameHelper. saveLoginResult
 * stores the session in UserStateHelper, goToNextActivity reads the user id and token back from
 * there, and clearAll empties the per-user caches.
 */
package com.norvidor.zheb.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.ARouterHelper;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.SystemHelper;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UrlHelper;
import com.norvidor.base_utils.utils.UrlUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.RequestHeader;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.entity.RegForm;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.FitnessCoachActivity;
import com.norvidor.zheb.activity.GuideSettingActivity;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.PsychologyConsultActivity;
import com.norvidor.zheb.activity.SupplementActivity;
import com.norvidor.zheb.activity.ecard.ChineseMedicineHealthActivity;
import com.norvidor.zheb.activity.ecard.EcardChooseActivity;
import com.norvidor.zheb.activity.ecard.EcardSwitchActivity;
import com.norvidor.zheb.activity.ecard.HealthNursingActivity;
import com.norvidor.zheb.activity.ecard.HomePhotographClaimsActivity;
import com.norvidor.zheb.activity.ecard.HospitalListActivity;
import com.norvidor.zheb.activity.ecard.MyBookingActivity;
import com.norvidor.zheb.activity.ecard.MyMakeAppointmentActivity;
import com.norvidor.zheb.activity.ecard.NewHealthInfoActivity;
import com.norvidor.zheb.activity.ecard.QRShopListActivity;
import com.norvidor.zheb.activity.ecard.RetailShopListActivity;
import com.norvidor.zheb.activity.ecard.TPAActivity;
import com.norvidor.zheb.activity.ecard.dialog.ChooseMeasurementDialog;
import com.norvidor.zheb.activity.ecard.dialog.SelectBaiduMapDialog;
import com.norvidor.zheb.activity.family.UnReadFamilyMsgListActvity;
import com.norvidor.zheb.activity.health.HealthEstimateActivity;
import com.norvidor.zheb.activity.home.BTDeviceGuideActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.home.FetalHeartMonitorActivity;
import com.norvidor.zheb.activity.home.HomePartGridActivity;
import com.norvidor.zheb.activity.home.KnowledgePressureActivity;
import com.norvidor.zheb.activity.home.KnowledgeSugarActivity;
import com.norvidor.zheb.activity.home.KnowledgeWeightActivity;
import com.norvidor.zheb.activity.home.MainBloodPressureActivity;
import com.norvidor.zheb.activity.home.MainBloodSugarActivity;
import com.norvidor.zheb.activity.home.MainUricacidActivity;
import com.norvidor.zheb.activity.home.MainWeightActivity;
import com.norvidor.zheb.activity.home.MeasureOximeterActivity;
import com.norvidor.zheb.activity.home.SleepLightActivity;
import com.norvidor.zheb.activity.home.SportWebActivity;
import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.pay.PaymentEnterActivity;
import com.norvidor.zheb.activity.pay.VerifyTouchIDForThirdpartActivity;
import com.norvidor.zheb.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.zheb.activity.personal.FeedbackActivity;
import com.norvidor.zheb.activity.personal.InviteDownloadActivity;
import com.norvidor.zheb.activity.personal.MicroHealthRecordAutoSizeActivity;
import com.norvidor.zheb.activity.personal.MineHealthCloundActivity;
import com.norvidor.zheb.activity.personal.MineOrderListActivity;
import com.norvidor.zheb.activity.personal.MineRemindersActivity;
import com.norvidor.zheb.activity.personal.MyBeanActivity;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;
import com.norvidor.zheb.activity.personal.MyMemberShipAutoSizeActivity;
import com.norvidor.zheb.activity.personal.MyMessageListActivity;
import com.norvidor.zheb.activity.personal.PerformCalendarActivity;
import com.norvidor.zheb.common.WebManager;
import com.norvidor.zheb.data.FamilyCircleBeInvitedListHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.FunctionAdHelper;
import com.norvidor.zheb.data.HealthEvaluationHelper;
import com.norvidor.zheb.data.MessageListHelper;
import com.norvidor.zheb.data.MessageTypeListHelper;
import com.norvidor.zheb.data.SplashADHelper;
import com.norvidor.zheb.data.extra.APPInfoExtra;
import com.norvidor.zheb.data.extra.ExtraDatas;
import com.norvidor.zheb.newarch.mvi.ui.gwmain.GwMainActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.BloodThreeItemActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.ProblemPhotoUploadActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportRecordManagerActivity;
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationActivity;
import com.norvidor.zheb.newarch.mvvm.ui.fingerprintlocksetting.FingerPrintLockSettingActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailActivity;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;
import com.norvidor.zheb.thridpart.weiyi.WeiyiUser;
import com.norvidor.zheb.thridpart.weiyi.WeiyiUtils;
import com.norvidor.zheb.utils.qiyukf.UnicornHelper;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static and the class keeps no instance state. Its simple name is the same as
 * com.blankj.utilcode.util.ActivityUtils, so logout refers to that library class by its fully
 * qualified name; importing it would clash with this class.
 */
public class ActivityUtils {

    /**
     * These static final boolean literals are compile-time constants, so Java copies their values
     * into any class that reads them; changing one means recompiling those readers as well.
     */
    public static final boolean TEST_SERVER = false;

    public static final boolean AUTO_LOGIN_ENABLED = true; // 是否启动自动登录功能

    public static final boolean BAIDU_PUSH_ENABLED = true; // 是否启用百度云推送

    /**
     * The literal URLs in this block are compile-time constants. Some are templates: those ending
     * in '=' or '?' expect the caller to append a value, and those containing %s are filled by
     * String.format in placeholder order.
     */
    public static final String CLAIM_RECORD_URL_NEW = "https://m.healthcard.example/views/vue/#/photo/caselist?canPhotoClaim=1";
    public static final int DEPT_ID_PROFESSIONAL = 28;
    public static final String DOCTOR_CONSULT = "https://m.healthcard.example/views/hm/hm-renew.jsp";
    public static final String EXTRA_LOG_OUT = "log_out";
    public static final String FAMA_MALL_URL = "https://shop268768494.m.taobao.com/?spm=a230r.7195193.1997079397.2.wsr8p4";
    public static final String GDRB_MINIPROGRAM = "https://m.healthcard.example/views/renbaoGd/index.jsp";
    public static final String HOME_DDKY = "https://m.healthcard.example/views/activity/thirdPageProxy.jsp?type=ddky";
    public static final String HOME_DOCTOR_CONSULT = "https://m-user.ybdoctor.com?";
    public static final String HOME_DOCTOR_FOLLOWED = "https://m-user.ybdoctor.com/followedDoctor?";
    public static final String HOME_DOCTOR_MY_CONSULT = "https://m-user.ybdoctor.com/myConsult";
    public static final String HOME_DOCTOR_PROXY = "https://m.healthcard.example/views/hm/hm-proxy.jsp";
    public static final String HOME_YGYY = "https://m.healthcard.example/views/activity/thirdPageProxy.jsp?type=ygyy";
    public static final String JB_QA = "https://m.healthcard.example/views/ucenter/uc-qa.jsp";
    public static final String LOCAL_DISCOUNT_URL = "https://bx.pointsmall.example/njf/specialPrice";
    /**
     * This is the in-app link prefix. startLocalActivity recognizes a link when the link contains
     * this prefix followed by a path such as '/tzgl', at any position in the string.
     */
    public static final String LOCAL_LINK_SCHEME = "app://healthcard.example";
    public static final String LVTONG_JIUZHEN = "https://m.healthcard.example/views/greenPass/index.jsp";
    public static final String LVTONG_JIUZHEN_BOOKING = "https://m.healthcard.example/views/greenPass/order-list.jsp";
    public static final String MALLONLIE_URL = "https://njf.pointsmall.example/cooperation?stay=1";
    public static final String MB_URL = "https://mb.drugmall.example/";
    public static final String QRCODE_PAY_NEW = "https://m.healthcard.example/views/eKaTong/QRcode-pay-new.jsp";
    public static final String QSWC_URL = "https://m.healthcard.example/views/medicalService/asc/qingsongweichuang.html";
    public static final String REISSUE_CARD = "https://m.healthcard.example/views/cardReissue/cardReissue.jsp";
    /**
     * This is a path with no scheme or host, unlike the full URLs around it.
     */
    public static final String SPECIAL_QRCODE_URL = "/web/qrcode/order/redirect/dheSmart/goodsList/q";
    public static final String URL_BAOXIANSHANGCHENG = "https://instore.healthcard.example";
    /**
     * The two placeholders are filled in order: the record id, then a version value.
     * checkOfflineProblemOriginalImg passes the current time in milliseconds as the version, so
     * every call produces a different URL.
     */
    public static final String URL_CHECK_OFFLINE_PROBLEM_ORIGINAL_IMG = "https://m.healthcard.example/views/tpa/tpa-myphoto.jsp?id=%s&v=%s";
    public static final String URL_CONTACT_US_NINGBO = "https://m.healthcard.example/views/photoClaim/nbrb-tel.jsp";
    public static final String URL_D_TFB = "https://bx.pointsmall.example/gout/static";
    /**
     * The query values in this constant are already percent-encoded, with a redirect target nested
     * and encoded inside another parameter; encoding the whole string again would double-encode
     * them. URL_MBDZ and URL_THJX are built the same way.
     */
    public static final String URL_HUI_YI_BAO = "https://bx.pointsmall.example/static/authorize?shopId=3&shopName=%E6%83%A0%E4%BA%BF%E4%BF%9D&source=1&redirect=http%3A%2F%2Fyyb-auth.ebaoyf.com%2Flogin%2Fjambo%3Fredirect_url%3Dhttps%3A%2F%2Fmbb-insure.partnerpharmacy.example%2Fhyb%2Ftotal%3FfromType%3Debao";
    public static final String URL_INTERNET_HOSPITAL = "https://m-user.ybdoctor.com/perOrder";
    public static final String URL_INTERNET_HOSPITAL_HEAD_LINE = "https://njf.pointsmall.example/hospitalHeadline";
    public static final String URL_INTERNET_HOSPITAL_MINE = "https://m-user.ybdoctor.com/hospital";
    public static final String URL_INTERNET_HOSPITAL_MY_DOCTOR = "https://m-user.ybdoctor.com/myDoctor";
    public static final String URL_INTERNET_HOSPITAL_REQUIRE_LIST = "https://m-user.ybdoctor.com/requireList";
    public static final String URL_INTERNET_HOSPITAL_SEARCH = "https://m-user.ybdoctor.com/search";
    /**
     * Longitude fills the first %s and latitude the second.
     */
    public static final String URL_LOCATION_RETAIL_SHOP = "https://web-poi.healthcard.example/location?longitude=%s&latitude=%s";
    public static final String URL_MBDZ = "https://m-health.healthcard.example/#/authorize?shopId=8af5b9c16c99c921016ca7ab25f50025&shopName=%E5%A4%A7%E6%A0%91%E4%BF%9D&source=1&redirect=http%3A%2F%2Fyyb-auth.ebaoyf.com%2Flogin%2Fjambo%3Fredirect_url%3Dhttps%253A%252F%252Fyyb-m.partnerpharmacy.example%252Fstatic%252Fplan";
    public static final String URL_MERGE_ACCOUNT = "https://m.healthcard.example/views/uc/uc-merge.jsp?mc_no=";
    public static final String URL_NEW_EQUIPMENT = "https://m.healthcard.example/views/activity/proxyToPharmacy.jsp?type=";
    public static final String URL_PHOTOCLAIM_SUPPLE_INFO = "https://m.healthcard.example/views/photoClaim/supple-info.jsp";
    public static final String URL_PHOTO_CLIAM_EXAMPLE = "https://m.healthcard.example/views/vue/#/photo/example";
    public static final String URL_PROXY_SPECIAL_QRCODE = "https://m.healthcard.example/views/vue/#/cabinet/home?from_url=";
    public static final String URL_REAL_NAME_AUTHENTICATION = "https://m.healthcard.example/views/xieyi/xy-smrz.jsp";
    public static final String URL_SBHY = "https://m.healthcard.example/views/lbyz/zheb-proxy.jsp";
    public static final String URL_SHANG_YI_REN_JIA = "https://m.healthcard.example/views/syrj/proxy.jsp";
    public static final String URL_SHARE_SHOP = "https://m.healthcard.example/views/activity/share-shop.jsp?shopId=";
    public static final String URL_SYSM = "https://m.healthcard.example/views/activity/route-proxy.jsp?code=O2O&path=%2F";
    public static final String URL_THJX = "https://m-health.healthcard.example/#/authorize?shopId=8af5b9c16c99c921016ca7ab25f50025&shopName=%E5%A4%A7%E6%A0%91%E4%BF%9D&source=1&redirect=http%3A%2F%2Fyyb-auth.ebaoyf.com%2Flogin%2Fjambo%3Fredirect_url%3Dhttps%253A%252F%252Fyyb-m.partnerpharmacy.example%252Fhandpick";
    public static final String URL_YLSW_SIGN = "https://m.healthcard.example/views/xieyi/ylswSign.jsp";


    public static String laobaiHost_prod = UrlHelper.getInstance().getUrlByKey("m.laobai.com");

    /**
     * Because it concatenates a non-final field, this is not a compile-time constant. Its value is
     * fixed during class initialization, and later assignments to laobaiHost_prod do not change
     * it.
     */
    public static final String BUY_DEVICE = "https://" + laobaiHost_prod + "/item/?productId=1029011&buySource=0e2eadfa";

    //新用户红包
    public static final String HOME_NEWPERSON_REDENVELOPE = "https://" + laobaiHost_prod + "/act/xiazaiapp/";

    public static final String CAVY_DEVICE = "https://" + laobaiHost_prod + "/item/360865.html";

    public static final String CANCER_URL = "https://" + laobaiHost_prod + "/cancer/";

    //基因检测
    public static final String GENETIC_TESTING_URL = "https://" + laobaiHost_prod + "/dna";

    public static final String CLASSICAL_MEDICATION_URL = "https://" + laobaiHost_prod + "/activityclassicalmedicine/?buySource=jbt-classicalmed";

    public static final String FLASH_SALE_URL = "https://" + laobaiHost_prod + "/flashsale/?buySource=jbt-fj5iYY";

    public static final String LAOBAI_PRIVACY = "https://" + laobaiHost_prod + "/user/deal";

    // 积分商城兑换积分规则
    public static String laobaijfsc_prod = UrlHelper.getInstance().getUrlByKey("njf.laobai.com");
    public static final String MY_BEAN_RULE = "https://" + laobaijfsc_prod + "/declare/?declareId=8724";

    /**
     * Test-environment hosts are resolved the same way, but every derived URL constant in this
     * class is built from the _prod fields.
     */
    public static String laobaiHost_hardware_test =  UrlHelper.getInstance().getUrlByKey("mjambo.test0.laobai.com");

    public static final String BLOOD_SUGAR_CARD_URL = "https://" + laobaiHost_prod + "/item/273924?from=jbt0009";

    public static final String BLOOD_SUGAR_YUWELL_URL = "https://" + laobaiHost_prod + "/item/131064?from=jbt0009";

    public static final String BLOOD_SUGAR_SANNUO_URL = "https://" + laobaiHost_prod + "/item/131065?from=jbt0009";

    public static final String BLOOD_PRESURE_URL = "https://" + laobaiHost_prod + "/item/131062?from=jbt0010";

    public static final String WEIGHT_SCALE_URL = "https://" + laobaiHost_prod + "/item/131060?from=jbt0008";

    public static final String WEIGHT_CS10C = "https://" + laobaiHost_prod + "/item/131059?from=jbt0008";

    public static final String URIC_ACID = "https://" + laobaiHost_prod + "/item/273812";

    public static final String FITNESS_DEVICES = "https://" + laobaiHost_prod + "/hdzt/2016/jssb";

    public static String laobaiHost_test5 =  UrlHelper.getInstance().getUrlByKey("m.test5.laobai.com");

    /**
     * The value ends with 'productId=', so the caller appends a product id. LAOBAI_SEARCH_URL ends
     * with 'q=' and LAOBAI_FITNESS_WEIGHT_URL with 'productId=', and both work the same way.
     */
    public static final String HOME_RECOMMEND_DETAIL = "https://" + laobaiHost_prod + "/item/?productId=";


    public static final String LAOBAI_SEARCH_URL = "https://" + laobaiHost_prod + "/search/?q=";

    public static final String LAOBAI_ORDER = "https://" + laobaiHost_prod + "/usercp/orderlist";

    public static final String LAOBAI_COUPONS = "https://" + laobaiHost_prod + "/couponscenter";

    public static final String LAOBAI_MY_RED_ENVELOPE = "https://" + laobaiHost_prod + "/fanliActivity/";

    public static final String LAOBAI_STEP_FOR_MONEY = "https://" + laobaiHost_prod + "/marqueewalk/";

    public static final String LAOBAI_KUAISU_ZHAOYAO = "https://" + laobaiHost_prod + "/easytofindmedicine/";

    public static String laobaiHost_yue_test =  UrlHelper.getInstance().getUrlByKey("yue.test5.laobai.com");

    public static String laobaiHost_yue_prod = UrlHelper.getInstance().getUrlByKey("yue.laobai.com");

    public static final String SAVE_PROVINCE = "https://" + laobaiHost_yue_prod + "/orderlist";


    /**
     * This holds only the scheme and host. The NSJS branch of goToActivity opens it after adding
     * the titleFromApp parameter.
     */
    public static final String HEALTH_SHOP = "https://" + laobaiHost_yue_prod;


    public static String jianbaolife_test =  UrlHelper.getInstance().getUrlByKey("m.test.jianbaolife.com");



    public static String jianbaolife_prod = UrlHelper.getInstance().getUrlByKey("m.jianbaolife.com");

    /**
     * The value ends with 'mcno=', so a card number is appended to it.
     */
    public static final String CLAIM_RECORD_URL = "https://" + jianbaolife_prod + "/views/tpa/tpa-claimdetail.jsp?mcno=";

    public static final String INSURANCE_ASK_URL = "https://" + jianbaolife_prod + "/views/uc/uc-definitions.html";

    public static final String FETAL_HEART_MONITOR_SHARE = "https://" + jianbaolife_prod + "/views/activity/txy-share.jsp";

    public static final String FETAL_HEART_FINISHED_SHARE = "https://" + jianbaolife_prod + "/views/activity/txy-upgrademom.jsp";


    public static final String CONSUME_INFO_URL = "https://" +jianbaolife_prod + "/views/push/uc-readNews.jsp?coId=";

    public static final String DOCTOR_SHARE_URL = "https://" +jianbaolife_prod + "/views/hm/hm-shareTwo.html";

    public static final String DOCTOR_INTRO_URL = "https://" +jianbaolife_prod + "/views/hm/hm-intruOne.html";

    public static final String JME_SURVEY = "https://" + jianbaolife_prod + "/views/queSurvey/qs-index.jsp";

    public static final String JBH_PERSON = "https://" +jianbaolife_prod
            + "/views/norvidorHealth/jbh-person.jsp?cannot_edit=1&need_suggest=1&id=";


    public static final String FAMILY_INTRO = "https://" +jianbaolife_prod + "/views/homeCircle/hc-whatHome.html";

    public static final String FAMILY_ADD = "https://" +jianbaolife_prod + "/views/homeCircle/hc-howAdd.html";

    //选择保险单
    public static final String CHOOSE_POLICY = "https://" + jianbaolife_prod + "/views/eKaTong/card-descriptionList.jsp?sCard=%s";

    //卡片额度说明
    public static final String ENSURE_LIST = "https://" + jianbaolife_prod + "/views/eKaTong/card-description.jsp?crId=%s&mcNO=%s";

    public static final String ENSURE_EXPLAIN = "https://" + jianbaolife_prod + "/views/activity/ensure-explain.jsp?crId=";


    /**
     * There is one %s, for the card number. openWDBD formats it and then appends '&title_name='.
     */
    public static final String MY_POLICY_LIST = "https://" + jianbaolife_prod + "/views/eKaTong/card-policyList.jsp?mcNO=%s";


    /**
     * There are two %s placeholders, filled unitId first and then mcNO. openJJBJL and the '/jjbjl'
     * link in startLocalActivity both pass their arguments in that order.
     */
    public static final String RECHARGE_LIST = "https://" + jianbaolife_prod + "/views/eKaTong/card-rechargeList.jsp?unitId=%s&mcNO=%s";

    public static final String CAVY_GAME = "https://" + jianbaolife_prod + "/views/tunShuGames/tg-list.html";

    public static final String CAVY_SLEEP = "https://" + jianbaolife_prod + "/views/tunShuGames/tg-sleep.jsp";

    public static final String CLAIM_HELPWXPLAIN_URL = "https://" +jianbaolife_prod + "/views/tpa/tpa-help.html";

    public static final String PERSON_HEALTH_BEAN = "https://" +jianbaolife_prod + "/views/jifen/jf-info.jsp";

    public static final String ENJOYSERVICE_URL = "https://" +jianbaolife_prod + "/views/vipService/vs-list.jsp";

    public static final String MEDICATION_SERVICES = "https://" +jianbaolife_prod + "/views/medicalService/ms-index.jsp";

    public static final String MEDICAL_SERVICE_ORDER = "https://" +jianbaolife_prod + "/views/medicalService/ms-orderList.jsp";

    public static final String SESRVICE_RENEW = "https://" + jianbaolife_prod + "/views/hm/fd-renew.jsp";

    public static final String SHARE_URL = "https://" + jianbaolife_prod + "/views/eKaTong/minfo_content.jsp?infoId=";

    public static final String ECZL_URL = "https://" + jianbaolife_prod + "/views/medicalService/xkcr/twice-medical.html";

    public static final String GJYL_URL = "https://" + jianbaolife_prod + "/views/medicalService/xkcr/medical.html";

    public static final String AZZL_URL = "https://" + jianbaolife_prod + "/views/medicalService/xkcr/cancertreat.html";

    public static final String GXJY_URL = "https://" + jianbaolife_prod + "/views/medicalService/asc/personalTreatment.html";

    public static final String YK88Z_URL = "https://" + jianbaolife_prod + "/views/medicalService/asc/gasCard.html";

    public static final String ORDER_MEDICAL_URL = "https://" + jianbaolife_prod + "/views/medicalService/ms-asc-orderMedical.jsp";

    public static final String YK88Z_SXYL_URL = "https://" + jianbaolife_prod + "/views/medicalService/sxyl/gasCard.html";

    public static final String GXJY_SXYL_URL ="https://"+ jianbaolife_prod  + "/views/medicalService/sxyl/personalTreatment.html";


    /**
     * These fixed hosts do not go through UrlHelper. goToDeviceShop and the WYTJ branch choose
     * them when the default card passes the isShengxinyiliao check.
     */
    public static final String DEVICE_SHOP_SXYL_URL = "https://www.medicalstore.com.cn/Wapshop/default";

    public static final String ORDER_MEDICAL_SXYL_URl = "https://www.ccsx.net/e/wap/";

    //银行卡
    public static final String BANK_CARD_UPDATE_URL = "https://" + jianbaolife_prod + "/views/eKaTong/card-bankCardUpdata.jsp";

    public static final String SHOW_MTJK_URL = "https://" + jianbaolife_prod + "/views/mtjk/proxy.jsp?hospitalId=";

    public static final String AUTH_INFO_URL = "https://" + jianbaolife_prod + "/views/eKaTong/card-realAuth.jsp";


    public static final String FINGER_TOUCH_PROTOCAL_URL = "https://" + jianbaolife_prod + "/views/xieyi/xy-lpfwFingerprint.html";


    //直付理赔：声明约定、报销声明
    public static final String CLAIM_AGREEMENT_URL = "https://" + jianbaolife_prod + "/views/xieyi/xy-dblpApply.html";

    //备用卡说明
    public static final String STANDBY_CARD_URL = "https://" + jianbaolife_prod + "/views/xieyi/xy-zflpStandbycard.html";

    //APP协议
    public static final String APP_PROTOCOL = "https://" + jianbaolife_prod + "/views/xieyi/xy-register.html";
    /**
     * gotoAppProtocolSetting opens this page. APP_PROTOCOL above instead takes a caller-supplied
     * suffix in gotoAppProtocol.
     */
    public static final String APP_PROTOCOL_SETTING = "https://" + jianbaolife_prod + "/views/xieyi/xy-list.jsp";

    //激活卡协议
    public static final String ACTIVATE_CARD_PROTOCOL = "https://" + jianbaolife_prod + "/views/xieyi/xy-zyActive.jsp?iCompany=";
    public static final String ACTIVATE_INFO_SUPPLEMENT = "https://" + jianbaolife_prod + "/views/uc/uc-shrbinfo.jsp";
    public static final String ACTIVATE_INFO_SUPPLEMENT_ZY = "https://" + jianbaolife_prod + "/views/xieyi/xy-zyActiveNew.jsp";

    public static final String JB_PHOTO_CLAIM_PROBLEM = "https://" + jianbaolife_prod + "/views/photoClaim/pc-QA.jsp";
    public static final String JB_PHOTO_CLAIM_IMAGE_SAMPLE = "https://" + jianbaolife_prod + "/views/photoClaim/pc-example.jsp";
    public static final String PHOTO_CLAIM_HINT = "https://" + jianbaolife_prod + "/views/photoClaim/pc-tixing.jsp";
    public static final String PHOTO_CLAIM_HINT_NEW = "https://" + jianbaolife_prod + "/views/vue/#/photo/remind";

    public static String norvidor_test =  UrlHelper.getInstance().getUrlByKey("m.test0.jianbaolife.com");

    public static final String DOCTOR_DETAIL_SHARE_URL = "https://" + jianbaolife_prod + "/views/hm/hm-share.jsp?doctorId=";

    public static String norvidor_fit_test =  UrlHelper.getInstance().getUrlByKey("mfit.test.jianbaolife.com");

    public static String norvidor_fit_prod =  UrlHelper.getInstance().getUrlByKey("mfit.jianbaolife.com");

    /**
     * This is the root for the fitness pages below. They are concatenated onto it, so they must
     * stay declared after it.
     */
    public static final String BASE_FITNESS_URL = "https://" + norvidor_fit_prod;

    public static final String SPORT_CIRCLE = BASE_FITNESS_URL + "/views/sportsRun/sr-family.html";

    public static final String SPORT_STEP_HOME = BASE_FITNESS_URL + "/views/sportsRun/sr-today.html";

    public static final String FITNESS_URL = BASE_FITNESS_URL + "/views/fitnessCoach/fc-index.jsp";

    public static final String FITNESS_COACHP_LIST_URl = BASE_FITNESS_URL + "/views/fitnessCoach/fc-coachList.jsp";

    public static final String FITNESS_MYCOURSE_DETAIL = BASE_FITNESS_URL + "/views/fitnessCoach/fc-myCourse.jsp?";

    public static final String FITNESS_ADDSCHEDULE = BASE_FITNESS_URL + "/views/fitnessCoach/fc-addSchedule.jsp";

    public static final String FITNESS_HOTEXDETAIL =  BASE_FITNESS_URL + "/views/fitnessCoach/fc-hotExDetail.jsp?";

    public static final String FITNESS_HOT_LIST =  BASE_FITNESS_URL + "/views/fitnessCoach/fc-hotExList.jsp";

    /**
     * The variants in each group share one page and differ only in the fragment after '#'. The
     * uric acid and blood sugar groups below repeat the same pattern.
     */
    public static final String FITNESS_BLOODPRESSURE_INFO = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html";
    public static final String FITNESS_BLOODPRESSURE_INFO_NEW = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#0";
    public static final String FITNESS_BLOODPRESSURE_INFO_FOOD = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#1";
    public static final String FITNESS_BLOODPRESSURE_INFO_DRUG = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#2";
    public static final String FITNESS_BLOODPRESSURE_INFO_COMPLICATION = BASE_FITNESS_URL + "/views/cancerHelp/ch-xyzx.html#3";


    public static final String FITNESS_URIC_INFO = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html";
    public static final String FITNESS_URIC_INFO_NEW = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#0";
    public static final String FITNESS_URIC_INFO_FOOD = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#1";
    public static final String FITNESS_URIC_INFO_DRUG = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#2";
    public static final String FITNESS_URIC_INFO_COMPLICATION = BASE_FITNESS_URL + "/views/cancerHelp/ch-nszx.html#3";


    public static final String FITNESS_BLOODSUGAR_INFO = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html";
    public static final String FITNESS_BLOODSUGAR_INFO_NEW = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#0";
    public static final String FITNESS_BLOODSUGAR_INFO_FOOD = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#1";
    public static final String FITNESS_BLOODSUGAR_INFO_DRUG = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#2";
    public static final String FITNESS_BLOODSUGAR_INFO_COMPLICATION = BASE_FITNESS_URL + "/views/cancerHelp/ch-xtzx.html#6";

    /**
     * The value ends with 'id=', and FITNESS_VIDEOLIST ends with 'trainingType='; both expect a
     * value appended.
     */
    public static final String FITNESS_INFO_DETAIL = BASE_FITNESS_URL + "/views/cancerHelp/ch-detail.html?id=";

    public static final String FITNESS_VIDEOLIST = BASE_FITNESS_URL + "/views/fitnessCoach/fc-videoList.jsp?trainingType=";

    public static final String PSYCHOLOGY_URL = BASE_FITNESS_URL + "/views/psyEva/pc-index.jsp";

    //急救手册
    public static final String JJSC_URL = "https://" + norvidor_fit_prod +"/views/firstAidBooklet/fab-index.jsp";

    public static final String SPORT_MANAGER_CIRCLE = "https://"+ norvidor_fit_prod + "/views/sportsRun/sr-family.html";


    public static String norvidor_health_test = UrlHelper.getInstance().getUrlByKey("m-health.test.jianbaolife.com");

    public static String norvidor_health_prod = UrlHelper.getInstance().getUrlByKey("m-health.jianbaolife.com");

    /**
     * This is the default page for the JKWJ branch when no cloud URL is configured for that
     * function.
     */
    public static final String HEALTH_QUESTION = "https://" + norvidor_health_prod + "/#/evaluates";

    /**
     * The value ends with '/#/list/'. openFenxibaogao appends its argument directly, so an
     * argument of '123' gives '.../#/list/123'.
     */
    public static final String PERSONAL_PHYSICAL_REPORT = "https://" + norvidor_health_prod + "/#/list/";

    public static final String MEMBERSHIP_GRADE_RULE = "https://" + norvidor_health_prod + "/#/rule";

    public static final String MY_MEDAL_WALL = "https://" + norvidor_health_prod + "/#/medalTotal";

    public static final String MEDAL_DETAIL = "https://" + norvidor_health_prod + "/#/medalDetail?id=";

    public static String jifen_shangcheng = UrlHelper.getInstance().getUrlByKey("njf.buoudd.com");

    public static final String JIFEN_MALL_CUSTOMER_SERIVCE = "https://" + jifen_shangcheng + "/api/xnService.jsp";

    public static String jifen_shangcheng_test =  UrlHelper.getInstance().getUrlByKey("njf.test.buoudd.com");


    public static final String JIFEN_MALL = "https://"+ jifen_shangcheng + "/customMade";

    public static final String HEALTH_HOT = "https://"+ jifen_shangcheng + "/headline";

    public static final String MY_HEALTH_BEAN = "https://"+ jifen_shangcheng + "/newMyDou";

    public static String jifen_equipment_test =  UrlHelper.getInstance().getUrlByKey("njf.test.buoudd.com");

    /**
     * This is looked up with the same key as jifen_shangcheng.
     */
    public static String jifen_equipment_prod =  UrlHelper.getInstance().getUrlByKey("njf.buoudd.com");

    public static final String MY_HEADLINE_FAVORITE = "https://" + jifen_equipment_prod + "/headlinemine";

    public static final String LAOBAI_FITNESS_WEIGHT_URL = "https://" + jifen_equipment_prod + "/item/?productId=";

    public static final String LAOBAI_MY_COUPONS = "https://" + jifen_equipment_prod + "/mycoupon";

    public static String MBGL_prod = UrlHelper.getInstance().getUrlByKey("mb.laobai.com");

    public static String MBGL_test = UrlHelper.getInstance().getUrlByKey("mb.test.laobai.com");

    public static final String MBGL_ORDER = "https://"+ MBGL_prod + "/order";

    /**
     * The value starts with '?', so it can only be appended to a URL that has no query string yet.
     * It is used exactly as written.
     */
    public static String WATERMARK = "?watermark/4/text/5LuF6ZmQ5Lit6ZO25L-d6Zmp55CG6LWU5L2_55So/fontsize/600/fill/I0FBQUFBQQ==/dissolve/60/rotate/-45/uw/300/uh/300" ;

    /**
     * From here on, several URLs are plain public static Strings rather than final ones. Any code
     * may reassign them at run time, and later reads see the new value.
     */
    public static String URL_YUANFU_INDEX =  "https://karst-frontend.healthcard.example?navBarHidden=1";

    public static String URL_MY_ADDRESS =  "https://bx.pointsmall.example/static/receiveAddr";

    public static String URL_UNREGISTER = "https://m.healthcard.example/views/vue/#/other-no-card/delete-account";

    public static String URL_PRIVACY = "https://m.healthcard.example/views/xieyi/xy-ybPrivacy.html";

    public static String URL_USER_AGREEMENT = "https://m.healthcard.example/views/xieyi/xy-zhebUser.html";

    public static String URL_PERSONAL_INFO_COLLECT_LIST = "https://m.healthcard.example/views/xieyi/collection-list.html";

    public static String URL_PERSONAL_INFO_SHARE_LIST = "https://m.healthcard.example/views/xieyi/share-list.html";

    public static String URL_BOOKING_BODY_EXAMING =  "https://m.healthcard.example/views/nearOutlet/exam-proxy.jsp";

    public static String URL_YANGGUANGRENSHOU_XIEYI = "https://m-test.healthcard.example/views/xieyi/xy-jsgw.jsp";

    public static String URL_QI_AN_WANG_YAO = "https://bx.pointsmall.example/static/cqTransfer?url=https%3A%2F%2Fm.ebaohaoyao.com";

    public static String URL_ZFLPJL = "https://m.healthcard.example/views/vue/#/other/consume?titleFromApp=";

    public static String URL_MEDICINE_ASSISANT = "https://m.healthcard.example/views/vue/#/other-no-card/health/medicine";

    public static final String URL_BOOKING_ORDER = "https://bx.pointsmall.example/health/newOrder";
    public static final String URL_QUICK_SHOPPING_MEDICINE = "https://bx.pointsmall.example/static/url?key=2e1425ac4b247de";

    public static final String URL_JIAN_KANG_JIANYI = "https://health-help.healthcard.example/advice";

    public static final String URL_JIAN_KANG_CONSULTING = "https://health-help.healthcard.example/consult";

    public static final String URL_HEALTH_MANAGER_SERVICE = "https://m.healthcard.example/views/activity/yd-jgfw.jsp";

    public static final String URL_PHONE_DOCTOR = "https://m.healthcard.example/views/activity/phone-doctor.jsp";
    public static final String URL_NEW_COUPON = "https://bx.pointsmall.example/static/coupon";
    public static final String URL_ORAL_CAVITY = "https://bx.pointsmall.example/health";
    public static final String URL_INTERNET_INSURANCE = "https://m.healthcard.example/views/activity/outpatient-proxy.jsp";
    public static final String URL_JB_MEDICINE = "https://bx.pointsmall.example/medicine";
    public static final String URL_JB_CLAIM_GUIDE = "https://m.healthcard.example/views/dinghe/claim-guide.jsp";
    public static final String URL_JB_CLAIM_QA = "https://m.healthcard.example/views/dinghe/qa.jsp";
    public static final String URL_JB_CLAIM_INSTRUCTIONSL = "https://m.healthcard.example/views/vue/#/photo/instruction";
    /**
     * The URL_XH_* constants differ only in their fun query value. Each one is the fallback for
     * its XH_* branch in goToActivity when getHomeTopFunctionConfigUrl returns an empty URL.
     */
    public static final String URL_TURN_TABLE = "https://bx.pointsmall.example/njf/turntable?type=1";
    public static final String URL_XH_GYJL = "https://m.healthcard.example/views/xihe/proxy.jsp?fun=15";
    public static final String URL_XH_GYTJ = "https://m.healthcard.example/views/xihe/proxy.jsp?fun=16";
    public static final String URL_XH_JKGJ = "https://m.healthcard.example/views/xihe/proxy.jsp?fun=14";
    public static final String URL_XH_JKRW = "https://m.healthcard.example/views/xihe/proxy.jsp?fun=18";

    public static String URL_SYMPTOM = "https://m.healthcard.example/views/vue/#/other-no-card/health/symptom";

    public static final String URL_ZYNK =  "https://bx.pointsmall.example/static/url?key=3bd0884d38e4ba6";

    public static final String URL_JYMP =  "https://m.healthcard.example/views/vue/#/photo/flash-claim";
    public static final String JIANSHUN_URL =  "https://m.jianshun365.com/";

    public static final String URL_MY_REWARD =  "https://bx.pointsmall.example/njf/myPrice";

    public static final String JIANYI_FJWD =  "https://online-wx.j1cn.com/#/";

    /**
     * The value ends with 'info='. handlerJianYiWebPage appends the encrypted, URL-encoded card
     * payload here, followed by '&path=' and '&title_name='.
     */
    public static final String JIANYI_SMZF =  "https://online-wx.j1cn.com/online-interface/yibao/h5.do?info=";

    /**
     * Each URL_PUKANG_* template already sets its path and ends with 'info='. handlePuKangWebPage
     * therefore only appends the encrypted payload and '&title_name='.
     */
    public static final String URL_PUKANG_NEAR_SHOP =  "https://open.pukangbao.com/api/cs/external/online-interface/yibao/h5.do?path=nearShop&info=";

    public static final String URL_PUKANG_CONSUME_RECORD =  "https://open.pukangbao.com/api/cs/external/online-interface/yibao/h5.do?path=consumeRecord&info=";

    public static final String URL_PUKANG_ACCOUNT =  "https://open.pukangbao.com/api/cs/external/online-interface/yibao/h5.do?path=account&info=";

    public static final String URL_PUKANG_PAYCODE =  "https://open.pukangbao.com/api/cs/external/online-interface/yibao/h5.do?path=paycode&info=";

    public static final String URL_PUKANG_PREFIX =  "https://open.pukangbao.com/api/cs/external/online-interface/yibao";

    public static final String INTEGRAL_PAY = "https://mb.drugmall.example/quickPurchase";

    /**
     * Returns a query fragment that begins with '?', built from the app_name string resource read
     * through ModuleZhebAppInit.getContext(). It must be appended to a URL that has no query yet.
     * gotoClaimInstructions appends it after a hash route, which gives
     * '...#/photo/instruction?app_name=<name>'.
     */
    public static String appendAppName(){
        return "?app_name=" + ModuleZhebAppInit.getContext().getResources().getString(R.string.app_name);
    }

    public static void checkOfflineProblemOriginalImg(Context context, String id) {
        goToWebpage(context, String.format(URL_CHECK_OFFLINE_PROBLEM_ORIGINAL_IMG, id, System.currentTimeMillis()));
    }

    /**
     * 清除本地登录信息
     */
    public static void clearAll() {
        // Resets each singleton that caches per-user data, signs the analytics profile off through
        // MobclickAgent, and logs out the customer-service helper, so the next account starts with
        // empty caches. The token in RequestHeader and the stored preferences are not touched
        // here. Any new per-user cache should be added to this list.
        FamilyListHelper.getInstance().clear();
        FcFamilyListHelper.getInstance().clear();
        FamilyCircleBeInvitedListHelper.getInstance().clear();
        MobclickAgent.onProfileSignOff();
        UserStateHelper.getInstance().clear();
        EcardListHelper.getInstance().clear();
        HealthEvaluationHelper.getInstance().clear();
        MessageTypeListHelper.getInstance().clear();
        MessageListHelper.getInstance().clear();
        SplashADHelper.getInstance().clear();
        AddGuideDialogManager.getInstance().clear();
        FunctionAdHelper.getInstance().clear();
        UnicornHelper.INSTANCE.logout();
        CustomFunctionNameHelper.INSTANCE.clear();
        HospitalFunctionCloudConfig.INSTANCE.dispose();
    }

    // 加密后的应用信息参数
    private static String formatHttpParam() {
        try {
            // Bundles the user id, the token id, the platform string 'ANDROID' and the current
            // time (formatted by TimeUtil.getDateYmdHms) into an APPInfoExtra.
            APPInfoExtra extra = new APPInfoExtra();
            extra.setUser_id(UserStateHelper.getInstance().getUserId());
            extra.setToken_id(RequestHeader.getInstance().getToken_id());
            extra.setDevice_plat("ANDROID");
            extra.setReq_time(TimeUtil.getDateYmdHms(System.currentTimeMillis()));
            // The extra is serialized to JSON by GsonHelper and encrypted with AESUtils.Encrypt,
            // using a key made from the MD5 of a fixed string. Any exception along the way makes
            // the method return null, so callers must handle null.
            return AESUtils.Encrypt(GsonHelper.beanToString(extra), MD5.md5("YOUR_AES_KEY_SEED"));
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveLoginResult(Context context, User user, String account, String tokenId){
        // Only a user whose embedded card has a non-empty card number updates EcardListHelper, by
        // passing it a new list that holds just that card. A null user, a user with no card, or a
        // card with an empty McNO leaves the card list as it was.
        if (user != null && user.getmCard() != null && !TextUtils.isEmpty(user.getmCard().getMcNO())){
            List<MCard> mCardList = new ArrayList<>();
            mCardList.add(user.getmCard());
            EcardListHelper.getInstance().setEcardList(mCardList);
            // The card is detached before setUser, so the stored user carries no card and the card
            // is kept only through EcardListHelper.
            user.setmCard(null);
        }
        // The account and token are stored first, then the token is set on RequestHeader and the
        // user is saved. Only after that does the 'action.login_success' broadcast go out, so
        // receivers already see the new session. LocalBroadcastManager delivers the broadcast to
        // receivers in this process only.
        UserStateHelper.getInstance().saveAccount(account, tokenId);
        RequestHeader.getInstance().setToken_id(tokenId);
        UserStateHelper.getInstance().setUser(user);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action.login_success"));
    }

    /**
     * Builds the payment screen intent but does not start it. orderNo is sent as 'prepay_id' and
     * payMode as 'prepay_source'; the '/jbpay' link passes 1 as payMode.
     */
    public static Intent getStartPayOrderIntent(Context context, String orderNo, int payMode){
        return new Intent(context, PaymentEnterActivity.class)
                .putExtra("prepay_id", orderNo)
                .putExtra("prepay_source", payMode);
    }

    /**
     * Builds the third-party fingerprint check screen intent without starting it, with the order
     * number sent as 'order_no'.
     */
    public static Intent getVerifyTouchIDIntent(Context context, String orderNo){
        return new Intent(context, VerifyTouchIDForThirdpartActivity.class)
                .putExtra("order_no", orderNo);
    }

    /**
     * Maps a function name to its screen. Each ZhebFunctionKeyValue is compared with
     * isEqualToFunctionName in the order written; the first match wins, and a name that matches
     * none does nothing. Native features start an Activity. Web features build a URL, add a
     * 'titleFromApp' parameter holding the custom name from CustomFunctionNameHelper through
     * UrlHelper.appendUrlParameter, and open it with goToWebpage. Intents built directly in this
     * method add no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void goToActivity(String linkName, Context context) {
        // An empty or null name returns before any comparison.
        if(TextUtils.isEmpty(linkName)) return;
        if (ZhebFunctionKeyValue.QBGN.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, HomePartGridActivity.class));
        } else if (ZhebFunctionKeyValue.JTYS.isEqualToFunctionName(linkName)){
            gotoHomeDoctor(context);
        } else if (ZhebFunctionKeyValue.YYTX.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, MineRemindersActivity.class));
        } else if (ZhebFunctionKeyValue.WSYF.isEqualToFunctionName(linkName)
                || ZhebFunctionKeyValue.WSYD.isEqualToFunctionName(linkName)) {
            // WSYF and WSYD share one target. The title comes from CustomerConfig.getWsyfTitle,
            // and goToMallOnline picks the page by card type.
            goToMallOnline(context   ,CustomerConfig.getWsyfTitle());
        } else if (ZhebFunctionKeyValue.JFSC.isEqualToFunctionName(linkName)
                || ZhebFunctionKeyValue.JFDDD.isEqualToFunctionName(linkName)) {
            // linkName is put into title_name exactly as given, while titleFromApp always uses the
            // JFSC custom name, even when JFDDD is the name that matched.
            ActivityUtils.goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.JIFEN_MALL + "?title_name="+linkName, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JFSC)));
        } else if (ZhebFunctionKeyValue.JFSCKF.isEqualToFunctionName(linkName)) {
            ActivityUtils.goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.JIFEN_MALL_CUSTOMER_SERIVCE+"?title_name="+linkName, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JFSCKF)));
        } else if (ZhebFunctionKeyValue.XYJC.isEqualToFunctionName(linkName)) {
            // Some measurement names are aliases: XYJC, XTJC, TZJC, NSJC and SMGL recurse once
            // into XYGL, XTGL, TZGL, NSGL and SMJC. Those target branches start the screen
            // directly, so the recursion ends after one step.
            goToActivity(ZhebFunctionKeyValue.XYGL.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.XTJC.isEqualToFunctionName(linkName)) {
            goToActivity(ZhebFunctionKeyValue.XTGL.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.FJWD.isEqualToFunctionName(linkName)
                || ZhebFunctionKeyValue.FJWZ.isEqualToFunctionName(linkName)) {
            // Nearby-shop routing depends on the default card. An isJianYi card opens JIANYI_FJWD
            // with CustomerConfig.getFJWDText(card) as title. An isPukang card goes to
            // handlePuKangWebPage with the near-shop template. Any other card opens the native
            // RetailShopListActivity.
            MCard card = EcardListHelper.getInstance().getDefaultCard();
            if (EcardListHelper.isJianYi(card)){
                goToWebpage(context, UrlHelper.appendUrlParameter(JIANYI_FJWD, "titleFromApp", CustomerConfig.getFJWDText(card)), linkName);
            }else if(EcardListHelper.isPukang(card)){
                handlePuKangWebPage(context, URL_PUKANG_NEAR_SHOP, card, "", linkName);
            }else {
                // The saved 'tail_shop_location' preference is reset to empty before the native
                // list opens.
                PreferenceUtils.putString(context, "tail_shop_location", "");
                context.startActivity(new Intent(context, RetailShopListActivity.class));
            }
        } else if (ZhebFunctionKeyValue.JBCX.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(URL_SYMPTOM,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JBCX)));
        } else if (ZhebFunctionKeyValue.YYZS.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(URL_MEDICINE_ASSISANT,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YYZS)));

        }else if (ZhebFunctionKeyValue.ZNPG.isEqualToFunctionName(linkName)) {
            // The current user is converted to a FamilyExtra and passed as 'family', so the
            // estimate runs for the signed-in user.
            FamilyExtra family = ExtraDatas.convertFamilyExtra(UserStateHelper.getInstance().getUser());
            Intent intent = new Intent(context, HealthEstimateActivity.class);
            intent.putExtra("family", family);
            context.startActivity(intent);
        } else if (ZhebFunctionKeyValue.JKZX.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, NewHealthInfoActivity.class));
        } else if (ZhebFunctionKeyValue.JKSB.isEqualToFunctionName(linkName)) {
            // An empty parameter leaves URL_NEW_EQUIPMENT ending in 'type=' with no value after
            // it.
            gotoNewEquipment(context, "");
        } else if (ZhebFunctionKeyValue.SMGL.isEqualToFunctionName(linkName)) {
            goToActivity(ZhebFunctionKeyValue.SMJC.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.YDGL.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, SportRecordManagerActivity.class));
        } else if (ZhebFunctionKeyValue.JSJL.isEqualToFunctionName(linkName)) {
            String title = CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JSJL);
            // The JSJL custom name is used both as titleFromApp here and, inside gotoFitnessCoach,
            // as 'web_name'.
            gotoFitnessCoach(context, UrlHelper.appendUrlParameter(ActivityUtils.FITNESS_URL, "titleFromApp", title));
        } else if (ZhebFunctionKeyValue.TXJC.isEqualToFunctionName(linkName)) {
            // The 'first_fetal_heart_device_guide' preference decides the path. When true, the
            // monitor opens for FcFamilyListHelper's getMySelf(); when false,
            // BTDeviceGuideActivity opens with show_type 5. This method never sets that preference
            // itself.
            boolean isShowDeviceGuide = PreferenceUtils.getBoolean(context, "first_fetal_heart_device_guide", false);
            if(isShowDeviceGuide){
                context.startActivity(FetalHeartMonitorActivity.getLancherIntent(context, FcFamilyListHelper.getInstance().getMySelf(), null));
            }else {
                Intent intent = new Intent(context, BTDeviceGuideActivity.class);
                intent.putExtra("show_type", 5);
                context.startActivity(intent);
            }

        } else if (ZhebFunctionKeyValue.JSZB.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(FITNESS_DEVICES, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JSZB)));
        } else if (ZhebFunctionKeyValue.XLZX.isEqualToFunctionName(linkName)) {
            gotoPsychologyConsult(context, UrlHelper.appendUrlParameter(PSYCHOLOGY_URL,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XLZX)));
        } else if (ZhebFunctionKeyValue.TZJC.isEqualToFunctionName(linkName)){
            goToActivity(ZhebFunctionKeyValue.TZGL.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.NSJC.isEqualToFunctionName(linkName)){
            goToActivity(ZhebFunctionKeyValue.NSGL.getFunctionName(), context);
        } else if (ZhebFunctionKeyValue.XYZS.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, KnowledgePressureActivity.class));
        } else if (ZhebFunctionKeyValue.XTZS.isEqualToFunctionName(linkName)){
            Intent intent =  new Intent(context, KnowledgeSugarActivity.class);
            intent.putExtra("title_context",linkName);
            context.startActivity(intent);
        }else if (ZhebFunctionKeyValue.TZZS.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, KnowledgeWeightActivity.class));
        }else if (ZhebFunctionKeyValue.BCSZ.isEqualToFunctionName(linkName)){
            goToWebpage(context, UrlHelper.appendUrlParameter("https://njf.pointsmall.example/newActivity?activityId=3260", "titleFromApp",CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.BCSZ)));
        }else if (ZhebFunctionKeyValue.WDJFGZ.isEqualToFunctionName(linkName)){
            goToWebpage(context, UrlHelper.appendUrlParameter(MY_BEAN_RULE, "titleFromApp",CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJFGZ)),linkName);
        }else if (ZhebFunctionKeyValue.ZXGH.isEqualToFunctionName(linkName)){
            // Copies the current user's id, nick name, real name and mobile number into a
            // WeiyiUser. The user is read from UserStateHelper without a null check, so a
            // signed-in user is expected here.
            User user = UserStateHelper.getInstance().getUser();
            WeiyiUser weiyiUser = new WeiyiUser();
            weiyiUser.setExt_user_id(user.getUser_id());
            weiyiUser.setNick_name(user.getNick_name());
            weiyiUser.setName(user.getReal_name());
            weiyiUser.setMobile(user.getMobile_no());
            // The identity number is copied only when identity_type is exactly 1. A null or any
            // other type leaves idcard unset.
            if (user.getIdentity_type() != null && user.getIdentity_type() == 1){
                weiyiUser.setIdcard(user.getIdentity_no());
            }
            // The URL comes from WeiyiUtils.formatURL. A single space is passed as the title, and
            // syncTitle and enableGoBack are both true.
            goToWebpage(context, WeiyiUtils.formatURL(weiyiUser), " ", null, true, true);
        }else if (ZhebFunctionKeyValue.WDYY.isEqualToFunctionName(linkName)){
            MCard mCard = EcardListHelper.getInstance().getDefaultCard();
            // CustomerConfig.showJZLT, applied to the default card, chooses between
            // MyBookingActivity and MyMakeAppointmentActivity.
            if (CustomerConfig.showJZLT(mCard)) {
                context.startActivity(new Intent(context, MyBookingActivity.class));
            } else {
                context.startActivity(new Intent(context, MyMakeAppointmentActivity.class));
            }
        }else if (ZhebFunctionKeyValue.ZXFW.isEqualToFunctionName(linkName)){
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.ENJOYSERVICE_URL,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZXFW)));
        }else if (ZhebFunctionKeyValue.NSZS.isEqualToFunctionName(linkName)){
            Intent intent =  new Intent(context, KnowledgeSugarActivity.class);
            intent.putExtra("title_context",linkName);
            context.startActivity(intent);
        } else if (ZhebFunctionKeyValue.PZLP.isEqualToFunctionName(linkName)) {
            gotoPhotoClaim(context, true);
        } else if (ZhebFunctionKeyValue.HZYY.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, HospitalListActivity.class));
        }else if (ZhebFunctionKeyValue.YKZL.isEqualToFunctionName(linkName)){
            context.startActivity(BookingExaminationActivity.getDentalIntent(context));
        }else if (ZhebFunctionKeyValue.YYTJ.isEqualToFunctionName(linkName)){
            goToWebpage(context, UrlHelper.appendUrlParameter(URL_BOOKING_BODY_EXAMING, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YYLY)));
        }else if (ZhebFunctionKeyValue.WDJR.isEqualToFunctionName(linkName)){
            context.startActivity(MyFamiliesActivity.getLaunchIntent(context));
        }else if (ZhebFunctionKeyValue.JKDA.isEqualToFunctionName(linkName)){
            // A URL configured in HospitalFunctionCloudConfig under the function's pinyin
            // overrides the built-in target. When that URL is non-empty it opens as a web page;
            // otherwise the native MineHealthCloundActivity starts.
            String url = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.JKDA.getPinyin());
            if (TextUtils.isEmpty(url)) {
                context.startActivity(new Intent(context, MineHealthCloundActivity.class));
            } else {
                goToWebpage(context,
                        UrlHelper.appendUrlParameter(url, "titleFromApp",
                                CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKDA)));

            }
        }else if (ZhebFunctionKeyValue.WZDD.isEqualToFunctionName(linkName)){
            openMyConsult(context);

        } else if (ZhebFunctionKeyValue.SMZP.isEqualToFunctionName(linkName)) {
            // Handles scan-to-pay. With no card bound it shows a toast and stops. If a default
            // card exists and CustomerConfig.isPayWithDefaultCard approves it, only that card is
            // considered; otherwise the list of cards allowed to pay decides.
            if (EcardListHelper.getInstance().hasNoCard()) {
                Toaster.show("您还没有绑定卡片");
                return;
            }
            MCard defaultMedCard = EcardListHelper.getInstance().getDefaultCard();
            // On the default-card path, the card must pass isAllowPayAndQrCodePay and then
            // isValid. It then goes to handlerJianYiWebPage with path 'paycode', to
            // handlePuKangWebPage with the pay-code template, or to goWebSMZP. Each failed check
            // shows its own toast, and the method returns after this block in every case.
            if (defaultMedCard != null && CustomerConfig.isPayWithDefaultCard(defaultMedCard)) {
                if (EcardListHelper.isAllowPayAndQrCodePay(defaultMedCard)) {
                    if (defaultMedCard.isValid()) {
                        if (EcardListHelper.isJianYi(defaultMedCard))
                            handlerJianYiWebPage(context, defaultMedCard.getName(), defaultMedCard.getPIN(), defaultMedCard.getMcMobile(), defaultMedCard.getMcNO(), "", linkName, "paycode");
                         else if(EcardListHelper.isPukang(defaultMedCard)) {
                            handlePuKangWebPage(context, URL_PUKANG_PAYCODE, defaultMedCard, "", linkName);
                        }else goWebSMZP(context, defaultMedCard);
                    } else Toaster.show("该卡处于" + defaultMedCard.getMcState() + "状态，无法使用支付功能");

                } else Toaster.show("您的卡片不支持此功能");
                return;
            }
            // This is the fallback path. A null or empty list shows a toast. Exactly one card is
            // used directly, with the same validity check and three-way choice. Two or more cards
            // open EcardChooseActivity with selectType 1; for example, a user with two pay-enabled
            // cards and no default-card rule reaches the chooser.
            List<MCard> cardList = EcardListHelper.getInstance().getEcardListAllowPay();
            if (cardList == null || cardList.isEmpty()) {
                Toaster.show("您的卡片不支持此功能");
                return;
            } else if (cardList.size() == 1) {
                MCard medCard = cardList.get(0);
                if (medCard.isValid()) {
                    if (EcardListHelper.isJianYi(medCard))
                        handlerJianYiWebPage(context, medCard.getName(), medCard.getPIN(), medCard.getMcMobile(), medCard.getMcNO(), "", linkName, "paycode");
                    else if(EcardListHelper.isPukang(medCard)) {
                        handlePuKangWebPage(context,URL_PUKANG_PAYCODE,medCard, "", linkName);
                    }else goWebSMZP(context, medCard);
                } else Toaster.show("该卡处于" + medCard.getMcState() + "状态，无法使用支付功能");

            } else {
                Intent intent = new Intent(context, EcardChooseActivity.class);
                intent.putExtra("selectType", 1);
                context.startActivity(intent);
            }

        } else if (ZhebFunctionKeyValue.JRTH.isEqualToFunctionName(linkName)) {
            // Opens with an empty title and enableGoBack true through the six-argument overload,
            // which keeps the default-card background color.
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.LOCAL_DISCOUNT_URL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JRTH)),
                    "", null, true, true);
        } else if (ZhebFunctionKeyValue.ZYBJ.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, ChineseMedicineHealthActivity.class));
        } else if (ZhebFunctionKeyValue.YYLY.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, HealthNursingActivity.class));
        } else if (ZhebFunctionKeyValue.HYDJ.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.JIANSHUN_URL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.HYDJ)));
        } else if (ZhebFunctionKeyValue.JKWJ.isEqualToFunctionName(linkName)) {
            // Opens the cloud-configured JKWJ URL when one is set, otherwise HEALTH_QUESTION. The
            // same override-or-default pattern is used by MBGL, SBHY, SZGY, MBDZ, JKJY, HYB and
            // ZYNK below, and by gotoSYSM and gotoTongFengBao.
            String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.JKWJ.getPinyin());
            goToWebpage(context, UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? HEALTH_QUESTION : host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKWJ)));
        } else if (ZhebFunctionKeyValue.YLFW.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(MEDICATION_SERVICES, "titleFromApp",CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YLFW)));
        } else if (ZhebFunctionKeyValue.NSJS.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(HEALTH_SHOP, "titleFromApp",CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.NSJS)));
        } else if (ZhebFunctionKeyValue.WDSC.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(MY_HEADLINE_FAVORITE,"titleFromApp",CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDSC)));
        } else if (ZhebFunctionKeyValue.WDJF.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, MyBeanActivity.class));
        } else if (ZhebFunctionKeyValue.TZGL.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, MainWeightActivity.class));
        } else if (ZhebFunctionKeyValue.XYGL.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, MainBloodPressureActivity.class));
        } else if (ZhebFunctionKeyValue.XTGL.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, MainBloodSugarActivity.class));
        } else if (ZhebFunctionKeyValue.NSGL.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, MainUricacidActivity.class));
        } else if (ZhebFunctionKeyValue.SMJC.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, SleepLightActivity.class));
        } else if (ZhebFunctionKeyValue.WDDD.isEqualToFunctionName(linkName)){
            context.startActivity(new Intent(context, MineOrderListActivity.class));
        } else if (ZhebFunctionKeyValue.XUEYANGJC.isEqualToFunctionName(linkName)){
            Intent intent;
            // The 'first_get_oxygen' preference chooses between measuring directly and
            // BTDeviceGuideActivity with show_type 6. Both paths share the single startActivity
            // call below.
            if (PreferenceUtils.getBoolean(context, "first_get_oxygen", false)) {
                intent = new Intent(context, MeasureOximeterActivity.class);
            } else {
                intent = new Intent(context, BTDeviceGuideActivity.class);
                intent.putExtra("show_type", 6);
            }
            context.startActivity(intent);
        } else if (ZhebFunctionKeyValue.JCXX.isEqualToFunctionName(linkName)){
            Intent intent = FamilyHealthBasicInfoActivity.getLuanchIntent(context, FcFamilyListHelper.getInstance().getMySelf());
            context.startActivity(intent);
        } else if (ZhebFunctionKeyValue.ZXRL.isEqualToFunctionName(linkName)) {
            // Follows the same override rule as JKDA. A configured ZXRL URL opens on the web;
            // otherwise PerformCalendarActivity starts for FcFamilyListHelper's getMySelf(), with
            // true as the third launcher argument.
            String url = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.ZXRL.getPinyin());
            if (TextUtils.isEmpty(url)) {
                Intent intent = PerformCalendarActivity.getLauncherIntent(context, FcFamilyListHelper.getInstance().getMySelf(), true);
                context.startActivity(intent);
            } else {
                goToWebpage(context,
                        UrlHelper.appendUrlParameter(url, "titleFromApp",
                                CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZXRL)));

            }
        } else if (ZhebFunctionKeyValue.FWXF.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.SESRVICE_RENEW,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.FWXF)));
        } else if (ZhebFunctionKeyValue.QSZY.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(LAOBAI_KUAISU_ZHAOYAO,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.QSZY)));
        } else if (ZhebFunctionKeyValue.JKTJ.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter("https://jianteng100.com/tokenredirect.php?from=jktj&appkey=YOUR_APP_KEY",
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKTJ)));
        } else if (ZhebFunctionKeyValue.JJSC.isEqualToFunctionName(linkName)) {
            // The custom title is passed twice: as titleFromApp and as the page title. The
            // three-argument goToWebpage it reaches sets enableGoBack to false.
            String title = CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JJSC);
            goToWebpage(context, UrlHelper.appendUrlParameter(JJSC_URL,
                    "titleFromApp", title), title);
        } else if (ZhebFunctionKeyValue.ECZL.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ECZL_URL, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(
                                    ZhebFunctionKeyValue.ECZL)));

        } else if (ZhebFunctionKeyValue.AZZL.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(AZZL_URL, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(
                                    ZhebFunctionKeyValue.AZZL)));
        } else if (ZhebFunctionKeyValue.GJYL.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(GJYL_URL, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(
                                    ZhebFunctionKeyValue.GYJY)));
        } else if (ZhebFunctionKeyValue.YK888.isEqualToFunctionName(linkName)) {
            // The URL depends on the default card. isShengxinyiliao is tested before
            // isDefaultCardByASC, so a card that passes both gets the SXYL page.
            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
            String url = "";
            if (EcardListHelper.isShengxinyiliao(defaultCard)) {
                url = YK88Z_SXYL_URL;
            } else if (EcardListHelper.isDefaultCardByASC(defaultCard)) {
                url = YK88Z_URL;
            }
            goToWebpage(context, UrlHelper.appendUrlParameter(url, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YK888)));
        } else if (ZhebFunctionKeyValue.GXJY.isEqualToFunctionName(linkName)) {
            // Uses the instance form isShengxinyiliao() instead of testing a specific card,
            // choosing between GXJY_SXYL_URL and GXJY_URL.
            goToWebpage(context, UrlHelper.appendUrlParameter(
                    EcardListHelper.getInstance().isShengxinyiliao() ? GXJY_SXYL_URL : GXJY_URL,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.GXJY)));
        } else if (ZhebFunctionKeyValue.WYTJ.isEqualToFunctionName(linkName)) {
            // Uses the same order as YK888: isShengxinyiliao first, then isDefaultCardByASC.
            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
            String url = "";
            if (EcardListHelper.isShengxinyiliao(defaultCard)) {
                url = ORDER_MEDICAL_SXYL_URl;
            } else if (EcardListHelper.isDefaultCardByASC(defaultCard)) {
                url = ORDER_MEDICAL_URL;
            }
            goToWebpage(context, UrlHelper.appendUrlParameter(url, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WYTJ)));
        } else if (ZhebFunctionKeyValue.JDHY.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.CLASSICAL_MEDICATION_URL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JDHY)));
        } else if (ZhebFunctionKeyValue.FMSC.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(FAMA_MALL_URL,
                    "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.FMSC)));
        } else if (ZhebFunctionKeyValue.XSQG.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(FLASH_SALE_URL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XSQG)));
        } else if (ZhebFunctionKeyValue.XJHB.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(LAOBAI_MY_RED_ENVELOPE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XJHB)));
        } else if (ZhebFunctionKeyValue.SYS.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, CaptureActivity.class));
        } else if (ZhebFunctionKeyValue.BBDJ.isEqualToFunctionName(linkName)) {
            // Opens without a titleFromApp parameter, unlike most web branches.
            goToWebpage(context, LAOBAI_STEP_FOR_MONEY);
        } else if (ZhebFunctionKeyValue.JRYD.isEqualToFunctionName(linkName)) {
            // SportWebActivity is started directly with the step page, the JRYD custom name as
            // 'web_name', and sync_title set to false.
            Intent intent = new Intent(context, SportWebActivity.class);
            intent.putExtra("web_url", SPORT_STEP_HOME);
            intent.putExtra("web_name", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JRYD));
            intent.putExtra("sync_title", false);
            context.startActivity(intent);



        } else if (ZhebFunctionKeyValue.JKTT.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.HEALTH_HOT, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKTT)));
        }else if (ZhebFunctionKeyValue.DJGZ.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.MEMBERSHIP_GRADE_RULE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.DJGZ)));
        } else if (ZhebFunctionKeyValue.XZQ.isEqualToFunctionName(linkName)
                || ZhebFunctionKeyValue.WDXZ.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.MY_MEDAL_WALL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDXZ)));
        } else if (ZhebFunctionKeyValue.XZXQ.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.MEDAL_DETAIL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XZXQ)));
        } else if (ZhebFunctionKeyValue.WDHY.isEqualToFunctionName(linkName)) {
          context.startActivity(new Intent(context, MyMemberShipAutoSizeActivity.class));
        } else if (ZhebFunctionKeyValue.WJKJL.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, MicroHealthRecordAutoSizeActivity.class));
        } else if (ZhebFunctionKeyValue.WDJKD.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.MY_HEALTH_BEAN, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJKD)));
        } else if (ZhebFunctionKeyValue.YDGLJTQ.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.SPORT_MANAGER_CIRCLE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YDGLJTQ)));
        } else if (ZhebFunctionKeyValue.MBGL.isEqualToFunctionName(linkName)) {
            // The override is looked up under MBDZ's pinyin rather than MBGL's, with MB_URL as the
            // default. openMBGLDD reads the same MBDZ key.
            String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.MBDZ.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? MB_URL :host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.MBGL)));
        }
        else if (ZhebFunctionKeyValue.XYSX.isEqualToFunctionName(linkName))
        {
            context.startActivity(new Intent(context, BloodThreeItemActivity.class));
        }
        else if (ZhebFunctionKeyValue.YGYY.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(HOME_YGYY, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YGYY)));
        }
        else if (ZhebFunctionKeyValue.DDKY.isEqualToFunctionName(linkName)) {
            ActivityUtils.goToWebpage(context, UrlHelper.appendUrlParameter(HOME_DDKY, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.DDKY)), linkName);
        }
        else if (ZhebFunctionKeyValue.QSWC.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(QSWC_URL, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.QSWC)));
        } else if (ZhebFunctionKeyValue.SYSM.isEqualToFunctionName(linkName)) {
            gotoSYSM(context);
        } else if (ZhebFunctionKeyValue.JZLT.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(LVTONG_JIUZHEN, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JZLT)));
        } else if (ZhebFunctionKeyValue.JZLTYY.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(LVTONG_JIUZHEN_BOOKING, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JZLTYY)));
        }else if (ZhebFunctionKeyValue.WDJP.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(URL_MY_REWARD, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJP)));
        }else if (ZhebFunctionKeyValue.KQJK.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(URL_ORAL_CAVITY, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.KQJK)));
        }else if (ZhebFunctionKeyValue.THJX.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.URL_THJX, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.THJX)));
        }else if (ZhebFunctionKeyValue.BXSC.isEqualToFunctionName(linkName)) {
            goToWebpage(context, UrlHelper.appendUrlParameter(ActivityUtils.URL_BAOXIANSHANGCHENG, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.BXSC)));
        }else if (ZhebFunctionKeyValue.SBHY.isEqualToFunctionName(linkName)) {
          String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.SBHY.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_SBHY : host, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SBHY)));
        }
        else if (ZhebFunctionKeyValue.SZGY.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.SZGY.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_SBHY : host, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SZGY)));
        }
        else if (ZhebFunctionKeyValue.MBDZ.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.MBDZ.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_MBDZ : host, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.MBDZ)));
        } else if (ZhebFunctionKeyValue.DHCJWT.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(ActivityUtils.URL_JB_CLAIM_QA, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.DHCJWT)));

        } else if (ZhebFunctionKeyValue.GYJY.isEqualToFunctionName(linkName)) {
              goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_JB_MEDICINE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.GYJY)),
                    linkName);
        } else if (ZhebFunctionKeyValue.TFB.isEqualToFunctionName(linkName)) {
            gotoTongFengBao(context);
          } else if (ZhebFunctionKeyValue.JKJY.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.JKJY.getPinyin());
              goToWebpage(context,
                      UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_JIAN_KANG_JIANYI : host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKJY)));
          }
        else if (ZhebFunctionKeyValue.JIANKANGZIXUN.isEqualToFunctionName(linkName)) {
              goToWebpage(context,
                      UrlHelper.appendUrlParameter(URL_JIAN_KANG_CONSULTING, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JIANKANGZIXUN)));
        }
        else if (ZhebFunctionKeyValue.YHQ.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_NEW_COUPON, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.YHQ)));
        }
        else if (ZhebFunctionKeyValue.ZYWZ.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_SHANG_YI_REN_JIA, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZYWZ)));
        }
        else if (ZhebFunctionKeyValue.HYB.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.HYB.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? ActivityUtils.URL_HUI_YI_BAO : host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.HYB)));
        }
        else if (ZhebFunctionKeyValue.QAWY.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_QI_AN_WANG_YAO, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.QAWY)));
        }
        else if (ZhebFunctionKeyValue.BJGY.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_QUICK_SHOPPING_MEDICINE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.BJGY)), linkName);
        }
        else if (ZhebFunctionKeyValue.JGFW.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_HEALTH_MANAGER_SERVICE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JGFW)));
        }
        else if (ZhebFunctionKeyValue.DHYS.isEqualToFunctionName(linkName)) {
              goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_PHONE_DOCTOR, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.DHYS)));
          }
        else if (ZhebFunctionKeyValue.HLWMZX.isEqualToFunctionName(linkName)) {
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(URL_INTERNET_INSURANCE, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.HLWMZX)));
        }
        else if (ZhebFunctionKeyValue.YQXZ.isEqualToFunctionName(linkName))
        {
            context.startActivity(new Intent(context, InviteDownloadActivity.class));
        }
        else if (ZhebFunctionKeyValue.JSSZ.isEqualToFunctionName(linkName)) {
            // The fingerprint lock settings screen opens only on API 23 or later. On older systems
            // the name matches but nothing happens.
            if (Build.VERSION.SDK_INT >= 23) {
                context.startActivity(new Intent(context, FingerPrintLockSettingActivity.class));
            }
        }
        else if (ZhebFunctionKeyValue.YJFK.isEqualToFunctionName(linkName))
        {
            context.startActivity(new Intent(context, FeedbackActivity.class));
        }else if (ZhebFunctionKeyValue.QA.isEqualToFunctionName(linkName)) {
            goToQA(context);
        } else if (ZhebFunctionKeyValue.XH_GYJL.isEqualToFunctionName(linkName)) {
            // The XH_* branches read their overrides from getHomeTopFunctionConfigUrl rather than
            // getConfigUrl, and fall back to the matching URL_XH_* constant.
            String host = HospitalFunctionCloudConfig.INSTANCE.getHomeTopFunctionConfigUrl(
                ZhebFunctionKeyValue.XH_GYJL.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_XH_GYJL : host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_GYJL)));
        } else if (ZhebFunctionKeyValue.XH_GYTJ.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getHomeTopFunctionConfigUrl(
                ZhebFunctionKeyValue.XH_GYTJ.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_XH_GYTJ : host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_GYTJ)));
        } else if (ZhebFunctionKeyValue.XH_JKRW.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getHomeTopFunctionConfigUrl(
                ZhebFunctionKeyValue.XH_JKRW.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? URL_XH_JKRW : host, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_JKRW)));
        } else if (ZhebFunctionKeyValue.XH_JKGJ.isEqualToFunctionName(linkName)) {
            String host = HospitalFunctionCloudConfig.INSTANCE.getHomeTopFunctionConfigUrl(
                ZhebFunctionKeyValue.XH_JKGJ.getPinyin());
            goToWebpage(context, UrlHelper.appendUrlParameter(
                    TextUtils.isEmpty(host)? URL_XH_JKGJ : host
                    , "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XH_JKGJ)));
        }  else if (ZhebFunctionKeyValue.ZFLPJL.isEqualToFunctionName(linkName)) {
            // The matched linkName becomes the titleFromApp value, which openZFPLJL URL-encodes.
            openZFPLJL(context, linkName);
        } else if (ZhebFunctionKeyValue.MINE_MESSAGE.isEqualToFunctionName(linkName)) {
            context.startActivity(new Intent(context, MyMessageListActivity.class));
        } else if (ZhebFunctionKeyValue.ZYNK.isEqualToFunctionName(linkName)) {
           String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.ZYNK.getPinyin());
            goToWebpage(context,
                    UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? ActivityUtils.URL_ZYNK : host, "titleFromApp",
                            CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZYNK)));
        }
    }

    /**
     * Cards that pass isJianYi open the partner shop through handlerJianYiWebPage with path
     * 'kadShop' and the given title. Everyone else gets MALLONLIE_URL, with the WSYF custom name
     * as titleFromApp and WSYF's function name as the page title. The title argument is used only
     * on the first path.
     */
    public static void goToMallOnline(Context context, String title) {
        if (EcardListHelper.getInstance().isJianYi()) {
            MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
            // The default card is read without a null check, relying on isJianYi() having just
            // been true for it.
            handlerJianYiWebPage(context, defaultCard.getName(), defaultCard.getPIN(), defaultCard.getMcMobile(),
                    defaultCard.getMcNO(), "", title, "kadShop");
        } else {
            ZhebFunctionKeyValue value = ZhebFunctionKeyValue.WSYF;
            goToWebpage(context, UrlHelper.appendUrlParameter(MALLONLIE_URL, "titleFromApp",
                    CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(value)), value.getFunctionName());
        }
    }

    /**
     * ACTIVATE_CARD_PROTOCOL ends with 'iCompany=', so the company code is appended as its value.
     */
    public static void goToActivteEcardProtocol(Context context, String iCompany) {
        goToWebpage(context, ACTIVATE_CARD_PROTOCOL + iCompany);
    }

    public static void goToQA(Context context) {
        goToWebpage(context, JB_QA);
    }

    /**
     * Two methods share this name: this one picks the shop by card type, and the other takes a
     * URL. Both use '健康设备' as the title through the three-argument goToWebpage, which turns
     * go-back off.
     */
    public static void goToDeviceShop(Context context) {
        if (EcardListHelper.getInstance().isShengxinyiliao()) {
            goToWebpage(context, DEVICE_SHOP_SXYL_URL, "健康设备");
        } else {
            goToWebpage(context, URL_NEW_EQUIPMENT, "健康设备");
        }
    }
    /**
     * Passes 'txy' as the type value appended to URL_NEW_EQUIPMENT.
     */
    public static void goToDeviceShopForFetalHeart(Context context) {
        gotoNewEquipment(context, "txy");
    }

    public static void goToDeviceShopForWeight(Context context){
        goToWebpage(context, WEIGHT_SCALE_URL, "健康设备");
    }

    public static void goToDeviceShop(Context context, String url) {
        goToWebpage(context, url, "健康设备");
    }

    /**
     * Passes 'xyjc' as the type value appended to URL_NEW_EQUIPMENT.
     */
    public static void goToDeviceOxrimter(Context context) {
        gotoNewEquipment(context, "xyjc");
    }

    /**
     * Appends iCompany straight onto ACTIVATE_INFO_SUPPLEMENT_ZY and opens the result with
     * syncTitle false and go-back enabled.
     */
    public static void gotoActiveNew(Context context, String iCompany) {
        goToWebpage(context, ActivityUtils.ACTIVATE_INFO_SUPPLEMENT_ZY + iCompany, "", null, false, true);
    }

    /**
     * The title defaults to '理赔进度' and the suffix to empty.
     */
    public static void gotoClaimsProgress(Context context, MCard mCard) {
        gotoClaimsProgress(context, mCard, "理赔进度", "");
    }

    public static void gotoClaimsProgress(Context context,MCard mCard, String title){
        gotoClaimsProgress(context, mCard, title, "");
    }

    /**
     * Returns without opening anything unless isAllowPhotoClaim holds for the card and
     * CustomerConfig does not hide the PZ_LP_CX function for it.
     */
    public static void gotoClaimsProgress(Context context, MCard mCard, String title, String suffix) {
        if (!EcardListHelper.isAllowPhotoClaim(mCard)
                || CustomerConfig.needHideAppFunction(mCard,ZhebFunctionKeyValue.PZ_LP_CX.getPinyin())){
            return;
        }
        // CLAIM_RECORD_URL_NEW already contains a query, so the fields are joined with '&'. For
        // mcNO 'A1', suffix '' and unitId 'U9', the result is
        // '...caselist?canPhotoClaim=1&mcno=A1&unitId=U9'. A non-empty suffix is inserted as given
        // between the two fields, so it should begin with '&'.
        String url = ActivityUtils.CLAIM_RECORD_URL_NEW + "&mcno=" + mCard.getMcNO() + suffix +
                "&unitId=" + mCard.getUnitId();
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", title);
        // FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context. The page opens with
        // go-back on, title sync on, and a white status bar.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("enable_goback", true);
        intent.putExtra("sync_title", true);
        intent.putExtra("statusbar_color", "#FFFFFF");
        context.startActivity(intent);
    }

    /**
     * The protocol and privacy pages below all open with an empty title, syncTitle false and
     * go-back enabled.
     */
    public static void gotoAppProtocolSetting(Context context){
        goToWebpage(context, APP_PROTOCOL_SETTING, "", null, false, true);
    }

    public static void gotoAppProtocol(Context context, String prefix){
        goToWebpage(context, APP_PROTOCOL + prefix, "", null, false, true);
    }

    /**
     * The title is the WDDZ custom name.
     */
    public static void goMyAddress(Context context) {
        String url = UrlHelper.appendUrlParameter(URL_MY_ADDRESS,
                "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDDZ));
        goToWebpage(context, url);
    }

    public static void gotoPersonalInfoCollectList(Context context) {
        goToWebpage(context, URL_PERSONAL_INFO_COLLECT_LIST, "", null, false, true);
    }

    public static void gotoPersonalInfoShareList(Context context) {
        goToWebpage(context, URL_PERSONAL_INFO_SHARE_LIST, "", null, false, true);
    }

    public static void gotoAppPrivacy(Context context){
        goToWebpage(context, URL_PRIVACY, "", null, false, true);
    }

    public static void gotoAppUserAgreement(Context context){
        goToWebpage(context, URL_USER_AGREEMENT, "", null, false, true);
    }

    /**
     * title is appended as given after '?title=', and the card is forwarded through the overload
     * that supplies a single-space page title.
     */
    public static void gotoExtraWebPage(Context context, MCard mCard, String title) {
        goToWebpage(context, URL_PHOTOCLAIM_SUPPLE_INFO + "?title=" + title, mCard);
    }

    /**
     * Uses a separate router entry, goToYuanFuWebpage. It passes URL_YUANFU_INDEX as the second
     * argument to getConfigUrl, along with the current default card.
     */
    public static void gotoYuanFuIndex(Context context) {
        ARouterHelper.ZHEB.goToYuanFuWebpage(context,
                HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.YUANFU.getPinyin(), URL_YUANFU_INDEX),
                "", EcardListHelper.getInstance().getDefaultCard());
    }

    /**
     * The goToWebpage overloads differ only in their defaults, and all end in the eight-argument
     * form. This one uses an empty title, no card, syncTitle true, enableGoBack true, the default
     * color and no claim handling.
     */
    public static void goToWebpage(Context context, String url){
        goToWebpage(context, url, "", null, true, true);
    }


    /**
     * Adds a title. syncTitle stays true but enableGoBack is false, unlike the two-argument form.
     */
    public static void goToWebpage(Context context, String url, String title){
        goToWebpage(context, url, title, null, true, false);
    }


    /**
     * Same defaults as the two-argument form, with the isHandleClaim flag passed through.
     */
    public static void goToWebpage(Context context, String url, boolean isHandleClaim){
        goToWebpage(context, url, "", null, true, true, null, isHandleClaim);
    }

    /**
     * Carries a card; the title is a single space, with sync and go-back both on.
     */
    public static void goToWebpage(Context context, String url, MCard mCard){
        goToWebpage(context, url, " ", mCard, true, true);
    }

    /**
     * The caller chooses syncTitle, and go-back is off.
     */
    public static void goToWebpage(Context context, String url, String title, boolean syncTitle){
        goToWebpage(context, url, title, null, syncTitle, false);
    }

    /**
     * The caller supplies the background color; sync and go-back are both on.
     */
    public static void goToWebpage(Context context, String url, String title, String webPageBackgroundColor) {
        goToWebpage(context, url, title, null, true, true, webPageBackgroundColor, false);
    }

    /**
     * @param defaultTitle
     * @param mCard
     * @param syncTitle 是否同步标题到客户端
     * @param enableGoBack  是否具有返回事件
     */
    public static void goToWebpage(Context context, String url, String defaultTitle, MCard mCard, boolean syncTitle, boolean enableGoBack){
        // The color is left null, so the eight-argument form falls back to the default card's
        // color.
        goToWebpage(context, url, defaultTitle, mCard, syncTitle, enableGoBack, null, false);
    }

    /**
     * Always uses '#0099ff' as the background and passes an extra trailing true to
     * goToCommonWebpage, which the other overloads do not pass.
     */
    public static void goToWebpageNewWindown(Context context, String url) {
        String webPageBgColor = "#0099ff";
        if (TextUtils.isEmpty(webPageBgColor)) {
            try {
                webPageBgColor = EcardListHelper.getInstance().getDefaultCard().getBackground_color();
            } catch (Exception e) {
                // do nothing
            }
        }
        ARouterHelper.ZHEB.goToCommonWebpage(context, url, "", null, true, true, webPageBgColor, false, true);
    }


    public static void goToWebpage(Context context, String url, String title, MCard mCard, boolean syncTitle, boolean enableGoBack, String webPageBgColor, boolean isHandleClaim){
        // A null or empty color is replaced by the default card's background color. The try
        // absorbs any exception from that lookup, such as a null default card, and leaves the
        // color as it was.
        if (TextUtils.isEmpty(webPageBgColor)) {
            try {
                webPageBgColor = EcardListHelper.getInstance().getDefaultCard().getBackground_color();
            } catch (Exception e) {
                // do nothing
            }
        }
        // Most web pages in this class end here. gotoClaimsProgress, gotoHomeDoctor,
        // gotoPsychologyConsult, gotoFitnessCoach, gotoSupplement, gotoYuanFuIndex,
        // goToWebpageNewWindown and the JRYD branch start their screens by other routes.
        ARouterHelper.ZHEB.goToCommonWebpage(context, url, title, mCard, syncTitle, enableGoBack, webPageBgColor, isHandleClaim);
    }

    /**
     * 显示登录界面
     *
     * @param ctx
     *            上下文
     */
    public static void showLoginActivity(Context ctx) {
        // Starts the login screen plainly, without the logout extra that logout sets.
        Intent intent = new Intent(ctx, LoginActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Marks the intent with EXTRA_LOG_OUT set to true and starts it through the library's
     * single-argument ActivityUtils.startActivity, not through context.startActivity.
     */
    public static void logout(Context context){
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_LOG_OUT, true);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    /**
     * A customer-service URL from CustomerConfig for the default card is used only when it is
     * non-empty and starts with 'http'. With no default card, or any other URL, the in-app chat
     * opens through UnicornHelper.startChat with the given title.
     */
    public static void startCustomerService(Context context, String title) {
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        if (mCard != null) {
            String url = CustomerConfig.getCustomerServiceUrl(mCard);
            if (!TextUtils.isEmpty(url) && url.startsWith("http")){
                goToWebpage(context, url);
                return;
            }
        }
        UnicornHelper.startChat(context, title);
    }

    public static void gotoHomeDoctor(Context context) {
        // Opens the configured JTYS URL when one is set, otherwise HOME_DOCTOR_PROXY. The visible
        // name is the fixed '家庭医生', while titleFromApp carries the custom name. Any exception is
        // rethrown wrapped in a RuntimeException.
        String url = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.JTYS.getPinyin());
        try {
            String loadUrl = TextUtils.isEmpty(url) ? ActivityUtils.HOME_DOCTOR_PROXY : url;
            Intent intent = new Intent(context, CommonWebActivity.class);
            intent.putExtra("web_name", "家庭医生");
            intent.putExtra("web_url", UrlHelper.appendUrlParameter(loadUrl, "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JTYS)));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("enable_goback", true);
            intent.putExtra("sync_title", true);
            context.startActivity(intent);
        } catch (Exception e) {
           throw new RuntimeException(e);
        }
    }

    /**
     * Starts PsychologyConsultActivity with the URL as given, an empty name and title sync on.
     */
    public static void gotoPsychologyConsult(Context context, String url) {
        Intent intent = new Intent(context, PsychologyConsultActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", "");
        intent.putExtra("sync_title", true);
        context.startActivity(intent);
    }

    /**
     * FitnessCoachActivity receives the JSJL custom name as 'web_name', with title sync off.
     */
    public static void gotoFitnessCoach(Context context, String url) {
        Intent intent = new Intent(context, FitnessCoachActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JSJL));
        intent.putExtra("sync_title", false);
        context.startActivity(intent);
    }

    /**
     * parameters is appended directly after URL_NEW_EQUIPMENT's 'type=', and then titleFromApp is
     * added. For example, 'txy' gives '...proxyToPharmacy.jsp?type=txy' before the title parameter
     * is added.
     */
    public static void gotoNewEquipment(Context context, String parameters) {
        String title =  CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKSB);
        goToWebpage(context, UrlHelper.appendUrlParameter(URL_NEW_EQUIPMENT + parameters,
                "titleFromApp", title));
    }

    public static void gotoSYSM(Context context) {
        // Uses the configured SYSM URL when set, otherwise URL_SYSM.
        String url = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.SYSM.getPinyin());
        String host = TextUtils.isEmpty(url) ? URL_SYSM : url;
        goToWebpage(context, UrlHelper.appendUrlParameter(host,
                "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SYSM)));
    }

    public static void gotoTongFengBao(Context context) {
        // Uses the configured TFB URL when set, otherwise URL_D_TFB.
        String url = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.TFB.getPinyin());
        String host = TextUtils.isEmpty(url) ? URL_D_TFB : url;
        goToWebpage(context, UrlHelper.appendUrlParameter(host,
                "titleFromApp", CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.TFB)));
    }

    /**
     * @param context
     * @param isAllowCustomClaim 是否允许使用定制的拍照理赔地址
     */
    public static void gotoPhotoClaim(Context context, boolean isAllowCustomClaim) {
        // Reads the default card. When custom URLs are allowed,
        // CustomerConfig.getCustomPhotoClaimUrl returns a non-empty URL, and the card passes
        // isAllowPhotoClaim, that URL opens and nothing else runs. Otherwise an allowed card opens
        // HomePhotographClaimsActivity with the card as 'extra_mcard', and a card that is not
        // allowed opens TPAActivity. The '/pzlp' link passes false, so it never takes the custom
        // URL.
        MCard mCard = EcardListHelper.getInstance().getDefaultCard();
        String claimUrl;
        if (isAllowCustomClaim) {
            claimUrl = CustomerConfig.getCustomPhotoClaimUrl(mCard);
            if (!TextUtils.isEmpty(claimUrl) && EcardListHelper.isAllowPhotoClaim(mCard)) {
                goToWebpage(context, claimUrl);
                return;
            }
        }
        if (EcardListHelper.isAllowPhotoClaim(mCard)) {
            Intent intent = new Intent(context, HomePhotographClaimsActivity.class);
            intent.putExtra("extra_mcard", mCard);
            context.startActivity(intent);
        } else {
            context.startActivity(new Intent(context, TPAActivity.class));
        }
    }


    /**
     * 补充件
     * @param context context
     * @param url url
     * @param regForm regForm
     * @param needSignature needSignature
     */
    public static void gotoSupplement(Context context, String url, RegForm regForm, boolean needSignature) {
        // Opens the web screen for supplementary documents with the URL as given, an empty name
        // and title sync on, passing the RegForm and the signature flag as extras.
        Intent intent = new Intent(context, SupplementActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_name", "");
        intent.putExtra("sync_title", true);
        intent.putExtra("reg_form", regForm);
        intent.putExtra("need_signature", needSignature);
        context.startActivity(intent);
    }

    public static void gotoWebMergeAccount(Context context, String unionId) {
        // unionId is appended as given to the 'mc_no=' end of URL_MERGE_ACCOUNT.
        String url = ActivityUtils.URL_MERGE_ACCOUNT + unionId;
        goToWebpage(context, url);
    }

    public static void openWDBD(Context context, String mcNo, String title) {
        // For mcNo 'A1' and title 'T', the URL is MY_POLICY_LIST with mcNO=A1 followed by
        // '&title_name=T'. The title also becomes the page title, with sync and go-back on.
        String url = String.format(MY_POLICY_LIST, mcNo) + "&title_name=" + title;
        goToWebpage(context, url, title, null, true, true);
    }

    public static void openJJBJL(Context context, MCard mcard, String title) {
        // unitId fills the first placeholder and mcNO the second. The title is appended as given
        // and also used as the page title through the three-argument overload, which turns go-back
        // off.
        String url = String.format(RECHARGE_LIST, mcard.getUnitId(), mcard.getMcNO()) + "&title_name=" + title;
        goToWebpage(context, url, title);
    }

    public static void openMBGLDD(Context context) {
        // Uses the configured MBDZ URL when set, otherwise MBGL_ORDER; no title parameter is
        // added.
        String mbglddUrl =  HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.MBDZ.getPinyin());
        mbglddUrl = !TextUtils.isEmpty(mbglddUrl) ? mbglddUrl : MBGL_ORDER;
        goToWebpage(context, mbglddUrl);
    }

    public static void openFenxibaogao(Context context, String url) {
        // Uses the configured FXBG URL or PERSONAL_PHYSICAL_REPORT, with url concatenated directly
        // after it.
        String fenxibaoagoHttp = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.FXBG.getPinyin());
        fenxibaoagoHttp = !TextUtils.isEmpty(fenxibaoagoHttp) ? fenxibaoagoHttp : PERSONAL_PHYSICAL_REPORT;
        goToWebpage(context, fenxibaoagoHttp + url);

    }

    public static void openMyConsult(Context context) {
        // Uses the configured WZDD URL when set, otherwise the doctor proxy with
        // '?type=myConsult'. titleFromApp is then added to whichever was chosen, and exceptions
        // are rethrown as RuntimeException.
        String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.WZDD.getPinyin());
        try {
            String title = CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WZDD);
            goToWebpage(context, UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? HOME_DOCTOR_PROXY + "?type=myConsult" : host, "titleFromApp", title));
        } catch (Exception e) {
           throw new RuntimeException(e);
        }
    }


    public static void openMyDoctor(Context context) {
        // Works like openMyConsult but for GZYS, with '?type=followedDoctor' as the default.
        String host = HospitalFunctionCloudConfig.INSTANCE.getConfigUrl(ZhebFunctionKeyValue.GZYS.getPinyin());
        try {
            String title = CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.GZYS);
            goToWebpage(context, UrlHelper.appendUrlParameter(TextUtils.isEmpty(host) ? HOME_DOCTOR_PROXY + "?type=followedDoctor" : host, "titleFromApp", title));
        } catch (Exception e) {
           throw new RuntimeException(e);
        }

    }

    public static void openSpecialQrCodeURl(Context context, String url) {
        try {
            // The target URL is URL-encoded and appended as the proxy's 'from_url=' value. An
            // encoding failure is rethrown as a RuntimeException.
            goToWebpage(context, URL_PROXY_SPECIAL_QRCODE + UrlUtils.urlEncoder(url));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void goWebSMZP(Context context, MCard mcard) {
        // The background color is taken from the default card rather than from mcard, so a default
        // card is expected to exist.
        String backgroundColor = EcardListHelper.getInstance().getDefaultCard().getBackground_color();
        if (TextUtils.isEmpty(backgroundColor)) {
            // If the card has no color, the theme title-bar color is used with its alpha byte
            // masked off. For example, 0xFF3366CC & 0xFFFFFF is 0x3366CC, formatted as '#3366CC'.
            backgroundColor =  String.format("#%06X", 0xFFFFFF & ThemeConfig.getTitleBarColor());
        }
        // The color goes into the query without '#', and eight card and config values fill the
        // template in order. The title argument is null, and the same color with '#' is passed as
        // the page background.
        goToWebpage(context, String.format(QRCODE_PAY_NEW + "?mcno=%s&issuer=%s&agtId=%s&unitId=%s&backgroundcolor=%s&agtName=%s&unitName=%s&title=%s",
                mcard.getMcNO(), mcard.getIssuer(),
                mcard.getAgtId(), mcard.getUnitId(),
                backgroundColor.replace("#", ""), mcard.getAgtName(), mcard.getUnitName(),
                CustomerConfig.getSMZPText())
                , null, null, true, true, backgroundColor, false);
    }

    public static void handlerJianYiWebPage(Context context, String name, String IDNo, String mobile,
                                            String cardNo, String customerId, String titleName, String paycode) {
        // The card holder's data is packed as JSON with the keys name, mobile, customerId, idNo
        // and cardNo. A JSONException is ignored, which keeps whatever fields were put before the
        // failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name).put("mobile", mobile)
                    .put("customerId", customerId).put("idNo", IDNo)
                    .put("cardNo", cardNo);
        } catch (JSONException e) {
        }
        try {
            // The JSON is encrypted with DES3Utils.encryptMode, URL-encoded and appended after
            // 'info='. Then '&path=' is added with the paycode argument (such as 'paycode' or
            // 'kadShop'), and '&title_name=' with titleName as given. Any failure is rethrown as a
            // RuntimeException.
            String url = JIANYI_SMZF + UrlUtils.urlEncoder(DES3Utils.encryptMode(jsonObject.toString())) + "&path=" + paycode + "&title_name=" + titleName;
            goToWebpage(context, url);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void handlePuKangWebPage(Context context, String url, MCard mcard,
                                            String customerId, String titleName) {
        // Builds the same JSON payload as handlerJianYiWebPage, but every field except customerId
        // comes from mcard.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", mcard.getName()).put("mobile", mcard.getMcMobile())
                    .put("customerId", customerId).put("idNo", mcard.getPIN())
                    .put("cardNo", mcard.getMcNO());
        } catch (JSONException e) {
        }
        try {
            // The url argument is one of the URL_PUKANG_* templates, which already name the path,
            // so only the encrypted payload and the title are appended. Failures are rethrown.
            goToWebpage(context, url + UrlUtils.urlEncoder(DES3Utils.encryptMode(jsonObject.toString())) + "&title_name=" + titleName);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void openZFPLJL(Context context, String title) {
        try {
            // The title is URL-encoded and appended to URL_ZFLPJL's 'titleFromApp='. If encoding
            // throws, the bare URL opens instead.
            goToWebpage(context, URL_ZFLPJL + UrlUtils.urlEncoder(title));
        } catch (Exception e) {
            goToWebpage(context, URL_ZFLPJL);
        }
    }

    /**
     * Handles in-app links. The link is trimmed and then tested with contains() against
     * LOCAL_LINK_SCHEME plus each path, in the order written; the first hit runs and the rest are
     * skipped. After whichever branch ran, closeWebView=true in the query finishes the calling
     * Activity. This lets a web page open a screen and close itself with a single link. Most paths
     * delegate to goToActivity with the matching function name.
     */
    public static void startLocalActivity(Context context, String actionUrl) {
        if (actionUrl != null) actionUrl = actionUrl.trim();
        // This branch is empty: home links start nothing here, though the closeWebView check at
        // the end still runs.
        if (actionUrl == null || actionUrl.contains(LOCAL_LINK_SCHEME + "/home")) {
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/tzgl")) {
            // The '/tzjc', '/xyjc', '/xtjc' and '/nsjc' links below reach the same management
            // screens as '/tzgl', '/xygl', '/xtgl' and '/nsgl'.
            goToActivity(ZhebFunctionKeyValue.TZGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xygl")) {
            goToActivity(ZhebFunctionKeyValue.XYGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xtgl")) {
            goToActivity(ZhebFunctionKeyValue.XTGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/nsgl")) {
            goToActivity(ZhebFunctionKeyValue.NSGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/tzjc")) {
            goToActivity(ZhebFunctionKeyValue.TZGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xyjc")) {
            goToActivity(ZhebFunctionKeyValue.XYGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xtjc")) {
            goToActivity(ZhebFunctionKeyValue.XTGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/yjsb")) {
            goToDeviceShop(context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/nsjc")) {
            goToActivity(ZhebFunctionKeyValue.NSGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jtys")){
            gotoHomeDoctor(context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jbcx")) {
            goToActivity(ZhebFunctionKeyValue.JBCX.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wsyf")) {
            goToActivity(ZhebFunctionKeyValue.WSYF.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/hydj")) {
            goToActivity(ZhebFunctionKeyValue.HYDJ.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/zxgh")){
            goToActivity(ZhebFunctionKeyValue.ZXGH.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/yytx")) {
            goToActivity(ZhebFunctionKeyValue.YYTX.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/zxfw")) {
            goToActivity(ZhebFunctionKeyValue.ZXFW.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/pzlp")) {
            // Handles photo-claim links. A type of 'wtj' together with an mcId opens that card's
            // problem case list, or shows a toast when EcardListHelper does not know the id. Any
            // other combination opens the photo claim flow without the custom URL.
            Uri uri = Uri.parse(actionUrl);
            String type = uri.getQueryParameter("type");
            String mcid = uri.getQueryParameter("mcId");
            if (!TextUtils.isEmpty(type) && type.equals("wtj") && !TextUtils.isEmpty(mcid)){
                MCard mCard = EcardListHelper.getInstance().getMCardById(mcid);
                if (mCard != null) {
                    context.startActivity(ProblemCaseListActivity.getLaunch(context, mCard));
                } else {
                    Toaster.show("没有找到该卡片");
                }
            }  else {
                gotoPhotoClaim(context, false);
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/hzyy")) {
            goToActivity(ZhebFunctionKeyValue.HZYY.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/ykzl")) {
            goToActivity(ZhebFunctionKeyValue.YKZL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/yytj")) {
            context.startActivity(BookingExaminationActivity.getBookingIntent(context));
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/fjwd")){
            goToActivity(ZhebFunctionKeyValue.FJWD.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jrth")){
            goToActivity(ZhebFunctionKeyValue.JRTH.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/zybj")) {
            goToActivity(ZhebFunctionKeyValue.ZYBJ.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/yyly")) {
            goToActivity(ZhebFunctionKeyValue.YYLY.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wdjr")){
            goToActivity(ZhebFunctionKeyValue.WDJR.getFunctionName(), context);
        }  else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jkda")) {
          goToActivity(ZhebFunctionKeyValue.JKDA.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/zflpjl")) {
            openZFPLJL(context, "直付理赔记录");
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wdbd")) {
            // Opens only when the mcno parameter is present, and the title is empty.
            String mcnoStr = Uri.parse(actionUrl).getQueryParameter("mcno");
            if (mcnoStr != null) {
                openWDBD(context, mcnoStr, "");
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jjbjl")) {
            Uri uri = Uri.parse(actionUrl);
            String mcnoStr = uri.getQueryParameter("mcno");
            // The unitId parameter fills the first placeholder; if it is absent, String.format
            // writes 'null' there. Nothing opens without mcno.
            String type = uri.getQueryParameter("unitId");
            if (mcnoStr != null) {
                goToWebpage(context, String.format(RECHARGE_LIST, type, mcnoStr));
            }

        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jsjl")) {
            goToActivity(ZhebFunctionKeyValue.JSJL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/ydgl")) {
            goToActivity(ZhebFunctionKeyValue.YDGL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xlzx")) {
            goToActivity(ZhebFunctionKeyValue.XLZX.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/txjc")){
            goToActivity(ZhebFunctionKeyValue.TXJC.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wdjkd")){
            goToActivity(ZhebFunctionKeyValue.WDJF.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/fjwd")){
            goToActivity(ZhebFunctionKeyValue.FJWD.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/yyzs")) {
            goToActivity(ZhebFunctionKeyValue.YYZS.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jtys")) {
            goToActivity(ZhebFunctionKeyValue.JTYS.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jbpay")) {
            // Handles payment links. act must be '1' and pre must be non-empty. pre is
            // Base64-decoded with NO_WRAP and turned into a String with the platform default
            // charset to give the prepay id, and the pay screen starts with payMode 1. Invalid
            // Base64 makes Base64.decode throw IllegalArgumentException.
            Uri orderNoUri = Uri.parse(actionUrl);
            String jbpay = orderNoUri.getQueryParameter("act");
            String preId = orderNoUri.getQueryParameter("pre");
            if(!TextUtils.isEmpty(jbpay) && jbpay.equals("1") && !TextUtils.isEmpty(preId)){
                String prepayId = new String(Base64.decode(preId, Base64.NO_WRAP));
                context.startActivity(getStartPayOrderIntent(context, prepayId, 1));
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wdyy")) {
            goToActivity(ZhebFunctionKeyValue.WDYY.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jkwj")) {
            goToActivity(ZhebFunctionKeyValue.JKWJ.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/ylfw")) {
            goToActivity(ZhebFunctionKeyValue.YLFW.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wdsc")) {
            goToActivity(ZhebFunctionKeyValue.WDSC.getFunctionName(), context);
        }  else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jhsc")) {
            goToActivity(ZhebFunctionKeyValue.NSZS.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/logout")) {
            logout(context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xueyangjc")) {
            goToActivity(ZhebFunctionKeyValue.XUEYANGJC.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/zxrl")) {
            goToActivity(ZhebFunctionKeyValue.ZXRL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jtqxx")) {
            Intent intent = new Intent(context, UnReadFamilyMsgListActvity.class);
            context.startActivity(intent);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/finish")) {
            // Finishes the caller only when the context is an Activity; for any other context the
            // link has no effect.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jksb")){
            goToActivity(ZhebFunctionKeyValue.JKSB.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jjsc")) {
            goToActivity(ZhebFunctionKeyValue.JJSC.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/eczl")) {
            goToActivity(ZhebFunctionKeyValue.ECZL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/azzl")) {
            goToActivity(ZhebFunctionKeyValue.AZZL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/gjyl")) {
            goToActivity(ZhebFunctionKeyValue.GJYL.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jryd")) {
            goToActivity(ZhebFunctionKeyValue.JRYD.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xzfwh")){
            // Opens card switching with true and records a page-show event through MbClickUtils
            // after the start. '/qhcp' opens the same screen with false.
            Intent intent = EcardSwitchActivity.getIntent(context, true);
            context.startActivity(intent);
            MbClickUtils.onPageShow(context, "我的积分_添加新卡");
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jcxx")) {
            goToActivity(ZhebFunctionKeyValue.JCXX.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/kqtz")) {
            SystemHelper.openNotification(context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wtaj_detail")) {
            Uri uri = Uri.parse(actionUrl);
            gotoProblemDetail(context, uri);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/xzcllx")) {
            ChooseMeasurementDialog dialog = new ChooseMeasurementDialog(context);
            dialog.show();
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/wdhy")) {
            goToActivity(ZhebFunctionKeyValue.WDHY.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/jkzx")) {
            goToActivity(ZhebFunctionKeyValue.JKZX.getFunctionName(), context);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/qhcp")) {
            Intent intent = EcardSwitchActivity.getIntent(context, false);
            context.startActivity(intent);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/zheb_kf")) {
            // isDefaultCardByASC is tested before isDefaultCardByXKCR, and each dials its own
            // fixed number through PhoneUtils.callDial. Any other card falls back to
            // startCustomerService with the title '主页'.
            if (EcardListHelper.getInstance().isDefaultCardByASC()){
                PhoneUtils.callDial(context, "4000000001");
            } else if (EcardListHelper.getInstance().isDefaultCardByXKCR()){
                PhoneUtils.callDial(context, "4000000002");
            } else {
                startCustomerService(context, "主页");
            }
        } else if(actionUrl.contains(LOCAL_LINK_SCHEME + "/qrCodePaySupportShops"))  {
            Intent intent = new Intent(context, QRShopListActivity.class);
            context.startActivity(intent);
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/nativeQrCodePay")) {
            // With no mcNO the method returns here and skips the closeWebView check. With an mcNO,
            // this branch only reads it, and then the check runs.
            String mcno = UrlHelper.getQueryParam(actionUrl, "mcNO");
            if (TextUtils.isEmpty(mcno)) {
                return;
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/openWXMiniApp?srcID=")) {
            Uri uri = Uri.parse(actionUrl);
            // srcID and the URL-decoded path are passed to WxminiprogramUtil.goMiniProgram.
            // Decoding and argument errors are swallowed, so a bad link does nothing.
            String srcID = uri.getQueryParameter("srcID");
            String path = uri.getQueryParameter("path");
            try {
                WxminiprogramUtil.goMiniProgram(srcID, UrlUtils.urlDecoder(path));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/mapNavigation")){
            try{
                // Both coordinates must parse as doubles; a missing or malformed value throws, and
                // the catch leaves no dialog shown. The city comes from the 'loction_city_name'
                // preference and is empty if unset.
                double latitude = Double.parseDouble(UrlHelper.getQueryParam(actionUrl, "latitude"));
                double longitude = Double.parseDouble(UrlHelper.getQueryParam(actionUrl, "longitude"));
                String currentCity = PreferenceUtils.getString(context, "loction_city_name", "");
                String address = UrlHelper.getQueryParam(actionUrl, "address");
                SelectBaiduMapDialog dialog = new SelectBaiduMapDialog(context);
                dialog.obtainData(context, address, currentCity, latitude, longitude);
                dialog.show();
            } catch  (Exception e) {

            }
        }
        else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/measure")){
            // type maps weight, blood_pressure, blood_sugar and uric_acid onto the four management
            // screens; any other value does nothing.
            String type = UrlHelper.getQueryParam(actionUrl, "type");
            switch (type) {
                case "weight":
                    goToActivity(ZhebFunctionKeyValue.TZGL.getFunctionName(), context);
                    break;
                case "blood_pressure":
                    goToActivity(ZhebFunctionKeyValue.XYGL.getFunctionName(), context);
                    break;
                case "blood_sugar":
                    goToActivity(ZhebFunctionKeyValue.XTGL.getFunctionName(), context);
                    break;
                case  "uric_acid":
                    goToActivity(ZhebFunctionKeyValue.NSGL.getFunctionName(), context);
                    break;
                default:
                    break;
            }
        } else if (actionUrl.contains(LOCAL_LINK_SCHEME + "/offline_wtaj_detail")) {
            // Opens the upload screen for the given case when the card id is known, with FALSE and
            // TRUE as its last two flags. From an Activity it starts for result with request code
            // 17, the same code gotoProblemDetail uses.
            String mcId = UrlHelper.getQueryParam(actionUrl, "mcId");
            String caseNo = UrlHelper.getQueryParam(actionUrl, "caseNo");
            MCard mCard = EcardListHelper.getInstance().getMCardById(mcId);
            if (mCard != null) {
                Intent intent = ProblemPhotoUploadActivity.getLaunchIntent(context, mCard, caseNo, Boolean.FALSE, Boolean.TRUE);
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 17);
                } else {
                    context.startActivity(intent);
                }
            }
        }
        // Runs after every branch except the early return above. A link such as
        // '...?closeWebView=true' finishes the current Activity after the new screen has already
        // been started.
        String closeWatchBack = UrlHelper.getQueryParam(actionUrl, "closeWebView");
        if (TextUtils.equals(closeWatchBack, "true")) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    public static void goToMainActivity(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void gotoProblemDetail(Context context, Uri uri) {
        // Looks up the card by mcId and shows a toast instead when the id is unknown. Inside a
        // WebActivity the detail screen starts for result with request code 17; from any other
        // context it starts plainly, with no result.
        String caseNo = uri.getQueryParameter("caseNo");
        String mcId = uri.getQueryParameter("mcId");
        MCard mCard = EcardListHelper.getInstance().getMCardById(mcId);
        if (mCard != null) {
            if (context instanceof WebActivity) {
                ((WebActivity) context).startActivityForResult(
                        ProblemCaseDetailActivity.getLaunch(context, caseNo, mCard, true),
                        17);
            } else {
                context.startActivity(
                        ProblemCaseDetailActivity.getLaunch(context, caseNo, mCard, true));
            }
        } else {
            Toaster.show("没有找到该卡片");
        }
    }

    /**
     * isFirstLogin defaults to false.
     */
    public static void goToNextActivity(Context context, User user, String content){
        goToNextActivity(context, user, content, false);
    }

    /**
     * Decides the first screen after login. Users whose login_count is null or below 2, or whose
     * real name is empty, go to GuideSettingActivity. Otherwise the main screen opens when
     * fingerprint lock is off, when this is the first login, or when the system is below API 23.
     * Only with the lock on, a repeat login and API 23 or higher does goToAuthPage open with 1,
     * and no intent starts here. For example, login_count 5, a real name, lock on, a second login
     * and API 30 lead to the auth page.
     */
    public static void goToNextActivity(Context context, User user, String content, boolean isFirstLogin) {
        if(user == null) return;
        String real_name = user.getReal_name();
        Integer login_count = user.getLogin_count();
        Intent intent = null;
        // The lock flag is stored per user under 'finger_print_is_lock_' plus the user id held by
        // UserStateHelper, not the id of the user argument.
        boolean isUseFingerPrint = PreferenceUtils
                .getBoolean(ModuleZhebAppInit.getContext(), "finger_print_is_lock_" + UserStateHelper.getInstance().getUserId(), false);
        // The header's user and token are set before branching, so every path, including the auth
        // page, sees them.
        HeaderCreator.getInstance().setUserId(String.valueOf(user.getUser_id())).setTokenId(UserStateHelper.getInstance().getTokenId());
        if (login_count == null || login_count < 2 || real_name == null || real_name.equals("")) {
            // Both the guide path and the main path remove web cookies first; the auth path does
            // not.
            WebManager.removeCookie();
            intent = new Intent(context, GuideSettingActivity.class);
        } else if (!isUseFingerPrint || isFirstLogin || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            WebManager.removeCookie();
            PreferenceUtils.putBoolean(context, "old_version", false);
            // A default card that passes isGuoWangShanDong gets GwMainActivity instead of
            // MainActivity. Either way, 'content' is passed along and the analytics profile signs
            // in.
            if (EcardListHelper.isGuoWangShanDong(EcardListHelper.getInstance().getDefaultCard())) {
                intent = new Intent(context, GwMainActivity.class);
            } else {
                intent = new Intent(context, MainActivity.class);
            }
            intent.putExtra("content", content);
            MobclickAgent.onProfileSignIn(UserStateHelper.getInstance().getUserId());
        } else {
            // 已开启指纹锁，先进行验证
            ARouterHelper.ZHEB.goToAuthPage(context, 1);
        }
        // On every path the chat SDK is initialized if it is not already, after the branch
        // decision and before any intent starts.
        if (!Unicorn.isInit()) {
            Unicorn.initSdk();
        }
        if(intent != null) {
            context.startActivity(intent);
        }
        return;
    }

    public static void gotoClaimInstructions(Context context){
        // The URL becomes URL_JB_CLAIM_INSTRUCTIONSL plus '?app_name=<app name>'. It opens with
        // the title '理赔说明', sync and go-back on, and a white background.
        String url = ActivityUtils.URL_JB_CLAIM_INSTRUCTIONSL + ActivityUtils.appendAppName();
        goToWebpage(context, url, "理赔说明", null, true, true, "#ffffff", false);
    }

    /**
     * Opens a fingerprint settings screen chosen by RomUtils checks in this order: checkIsMiuiRom,
     * checkIsHuaweiRom, checkIsOnePlusRom, checkIsOppoRom, each with an explicit settings
     * component. Other systems use the FINGERPRINT_ENROLL action on API 28 or later when
     * isShowFingerEntry is true, and the general settings action otherwise. If starting fails, for
     * example because the component does not exist on that device, the catch opens general
     * settings instead.
     */
    public static void goSecureSetting(Context context, boolean isShowFingerEntry) {
        Intent intent = new Intent();
        try {
            if (RomUtils.checkIsMiuiRom()) {
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.NewFingerprintActivity"));
                intent.setAction("android.settings.FINGERPRINT_SETUP");
            } else if (RomUtils.checkIsHuaweiRom()) {
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.fingerprint.FingerprintSettingsActivity");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setComponent(comp);
            } else if (RomUtils.checkIsOnePlusRom()) {
                ComponentName comp = new ComponentName("com.android.settings",
                        "com.oplus.settings.feature.fingerprint.OplusFingerprintSettings");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setComponent(comp);
            } else if (RomUtils.checkIsOppoRom()) {
                ComponentName comp = new ComponentName("com.coloros.fingerprint",
                        "com.coloros.fingerprint.FingerLockActivity");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setComponent(comp);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isShowFingerEntry) {
                    intent.setAction("android.settings.FINGERPRINT_ENROLL");
                } else {
                    intent.setAction("android.settings.SETTINGS");
                }
            }
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(new Intent("android.settings.SETTINGS"));
        }
    }

}
