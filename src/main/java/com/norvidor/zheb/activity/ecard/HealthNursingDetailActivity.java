/*
 * Shows the detail page for one team item and lets the user go on to book it. The team id arrives
 * as a string extra, and initState turns it into a detail request. The reply fills the title,
 * image, four web views and address text, and only then is the root layout made visible. The tag
 * extra picks the title and whether the appointment area is shown. In onClick it also decides
 * which booking page opens and with which extra keys. The default card, read once in initState,
 * gates the appointment button, and the fetched team object is shared by the click handler and the
 * prompt dialog.
 */
package com.norvidor.zheb.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetTeamDetailRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Team;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.dialog.HealthNursingHintDialog;
import com.norvidor.zheb.view.web.LollipopFixedWebView;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：预约疗养详情
 */

public class HealthNursingDetailActivity extends YiBaoBaseActivity {

    /**
     * Default card read in initState; when it is null the appointment button is grayed out and
     * disabled, and onClick answers it with a toast.
     */
    private MCard mCard; //默认卡
    public static final String TEAM_ID = "teamid";
    public static final String EXAMATION_TITLE = "examationtitle";
    public static final String OBJ_TAG = "objtag";
    /**
     * Tag from the caller; "bt", "tj", "ly" and "yk" are handled in initState, but only "ly" and
     * "tj" lead to a booking page in onClick.
     */
    private String mObjTag = "";
    /**
     * Team detail from the last successful response; it stays null until then, and while it is
     * null a tap on the appointment button does nothing.
     */
    private Team mTeamObj;

    private LollipopFixedWebView mWebFirstContext;
    private LollipopFixedWebView mWebTwoContext;

    private View mTextAppointment;
    private ImageView mImage;
    private TextView mCommTitle;
    private RelativeLayout mRelaGoneLayout;

    private View mViewImmediatelyView;
    private TextView mTextAdress;
    private LollipopFixedWebView mTextebaosay;
    private LollipopFixedWebView mWebHint;

    private View mViewAddressHint; //地址栏目全
    private View mViewHint; //注意事项



    /**
     * Title forwarded to the booking page; for "ly" it comes from the NURSING_NAME extra, for the
     * other handled tags from EXAMATION_TITLE.
     */
    private String mExamationTitle = "";

    private TextView mTextContactService;

    private HealthNursingHintDialog mHealthHintDialog;

    public static final String NURSING_NAME = "nursingname";


    /**
     * Team list from the "hospital" extra, which HealthSetMealActivity fills under the same key;
     * only the "tj" booking path forwards it.
     */
    private List<Team> mTeamList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.health_nursing_detail_new);
        Bundle args = getIntent().getExtras();
        mTeamList = (List<Team>) args.getSerializable("hospital"); //医院数据
    }

    @Override
    public void initUI() {
        ResolutionUtils.scale(findViewById(com.norvidor.zheb.R.id.health_nursindetail_root));
        mWebFirstContext = (LollipopFixedWebView) findViewById(com.norvidor.zheb.R.id.comm_first_context);
        mWebTwoContext = (LollipopFixedWebView) findViewById(com.norvidor.zheb.R.id.comm_two_contrext);
        mImage = (ImageView) findViewById(com.norvidor.zheb.R.id.mComm_image);
        mCommTitle = (TextView) findViewById(com.norvidor.zheb.R.id.mComm_Titletext);
        mTextAppointment = findViewById(com.norvidor.zheb.R.id.mComm_Immediately_appointment);
        mTextAdress = (TextView) findViewById(com.norvidor.zheb.R.id.examination_adressnursing);
        mTextebaosay = (LollipopFixedWebView) findViewById(com.norvidor.zheb.R.id.examination_ebaosaynursing);
        mWebHint = (LollipopFixedWebView) findViewById(com.norvidor.zheb.R.id.examination_hint);
        mRelaGoneLayout = (RelativeLayout) findViewById(com.norvidor.zheb.R.id.health_nursindetail_root);
        mTextContactService = (TextView) findViewById(com.norvidor.zheb.R.id.contact_service);
        mViewImmediatelyView = findViewById(com.norvidor.zheb.R.id.comm_Immediately_view);
        mViewAddressHint = findViewById(com.norvidor.zheb.R.id.address_hintview);
        mViewHint = findViewById(com.norvidor.zheb.R.id.hint_view);
        mTextAppointment.setOnClickListener(this);
        mTextContactService.setOnClickListener(this);
    }

    @Override
    public void initManager() {
       // Relies on initUI having already bound all four web views; each one gets the same settings
       // from configWebView.
       configWebView(mWebFirstContext.getSettings()); //体检项目介绍
        configWebView(mWebTwoContext.getSettings()); //预约流程
        configWebView(mTextebaosay.getSettings()); //e宝说
        configWebView(mWebHint.getSettings()); //注意事项
    }

    @SuppressLint("NewApi")
    @Override
    public void initState() {
        setTitleBarVisible(true);
        Bundle bundle = getIntent().getExtras();
        mCard = EcardListHelper.getInstance().getDefaultCard();
        if (mCard == null) {
            mTextAppointment.setBackgroundColor(getResources().getColor(R.color.new_text_darkgray));
            mTextAppointment.setEnabled(false);
        } else {
            mTextAppointment.setEnabled(true);
            mTextAppointment.setBackgroundColor(getResources().getColor(R.color.new_main_bluetwo));
        }
        // Without extras no tag is read and no detail request is sent, so the page keeps its
        // layout defaults.
        if (bundle != null) {
            mObjTag = bundle.getString(OBJ_TAG);
            if (!mObjTag.equals("")) {
                // Tags "tj" and "ly" show the immediate-appointment view, while "bt" and "yk" hide
                // it; any other tag leaves the title and view as they are.
                switch (mObjTag) {
                    case "bt":
                        mExamationTitle = bundle.getString(EXAMATION_TITLE);
                        mViewImmediatelyView.setVisibility(View.GONE);
                        setTitle("今日特惠详情");
                        break;
                    case "tj":
                        mExamationTitle = bundle.getString(EXAMATION_TITLE);
                        mViewImmediatelyView.setVisibility(View.VISIBLE);
                        setTitle("体检预约详情");
                        break;
                    case "ly":
                        setTitle("预约疗养详情");
                        mExamationTitle = bundle.getString(NURSING_NAME);
                        mViewImmediatelyView.setVisibility(View.VISIBLE);
                        break;
                    case "yk":
                        mExamationTitle = bundle.getString(EXAMATION_TITLE);
                        mViewImmediatelyView.setVisibility(View.GONE);
                        setTitle("商家详情");
                        break;
                    default:
                        break;

                }
            }
            // The id travels as a string: HealthSetMealActivity sends "" + teamId, so 42 becomes
            // "42" and is parsed back to 42 here. An empty string sends no request.
            String team_id_str = bundle.getString(TEAM_ID);
            if (!team_id_str.equals("")) {
                int team_id = Integer.parseInt(team_id_str);
                ebGetTeamDetail(team_id);
            }
        }
    }

    /**
     * 获取疗养详情
     *
     * @param teamId
     */
    private void ebGetTeamDetail(int teamId) {
        EbGetTeamDetailRequest req = new EbGetTeamDetailRequest();
        req.setTeamId(teamId);
        // The loading indicator shown here is hidden again in onDataResonse once a detail result
        // arrives.
        addRequest(req, new PostDataCreator().getPostData(req));
        setLoadingVisible(true);
    }

    @SuppressLint("NewApi")
    @Override
    public void onDataResonse(BaseHttpResult dataResonse) {
        // Other result types return before the loading indicator is touched.
        if (dataResonse == null || !(dataResonse instanceof EbGetTeamDetailRequest.Result)) return;
        EbGetTeamDetailRequest.Result result = (EbGetTeamDetailRequest.Result) dataResonse;
        setLoadingVisible(false);
        // A non-zero ret_code hides the loading indicator but fills nothing.
        if (result.ret_code == 0) {
            mTeamObj = result.mTeamObj;
            // A team with no bookable value is kept in mTeamObj but not shown; a later tap on the
            // button then falls to the not-bookable toast.
            if (mTeamObj.getBookable() == null) return;
            mCommTitle.setText(mTeamObj.getProduct());
            ImageLoader.loadImageGlide(mRequestManager,mImage, mTeamObj.getImgUrl(), com.norvidor.zheb.R.drawable.nursing_detail_default);
            mImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // The second web view loads a server page keyed by the team id, while the first and
            // third render HTML fragments from the response itself.
            String url = "http://interface.healthapp.example/loadTeamDirectString.action?id=" + mTeamObj.getTeamId();
            // The summary fragment is wrapped in a full UTF-8 page with a device-width viewport
            // and images capped at 100% width, so pictures fit the screen.
            mWebFirstContext.loadDataWithBaseURL(null, "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>" + mTeamObj.getSummary() + "</body></html>", "text/html", "utf-8", null);
            mWebFirstContext.getSettings().setDefaultFontSize(15); //设置字体大小
            mWebTwoContext.loadUrl(url);
            mTextAdress.setText(mTeamObj.getAddress());
            mTextebaosay.loadDataWithBaseURL(null, "<html><head><meta http-equiv='Content-Type' content='text/html; charset=utf-8'><meta http-equiv='X-UA-Compatible' content='IE=edge'><meta name='viewport' content='width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=0'><style type='text/css'>img{max-width:100%;}</style></head><body>" + mTeamObj.getSystemreview() + "</body></html>", "text/html", "utf-8", null);
            mTextebaosay.getSettings().setDefaultFontSize(16); //设置字体大小
            CommAppUtils.loadWebData(mWebHint, mTeamObj.getNotice());
            // Address and notice sections are hidden when their text is empty.
            mViewAddressHint.setVisibility(mTeamObj.getAddress().isEmpty() ? View.GONE : View.VISIBLE);
            mViewHint.setVisibility(mTeamObj.getNotice().isEmpty() ? View.GONE : View.VISIBLE);
            mRelaGoneLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns off JavaScript, file access and password saving, and turns on zoom controls and a wide
     * viewport; initManager applies it to every web view on the page.
     */
    private void configWebView(WebSettings webSet) {
        webSet.setJavaScriptEnabled(false);
        webSet.setAllowFileAccess(false);
        webSet.setAllowFileAccessFromFileURLs(false);
        webSet.setAllowUniversalAccessFromFileURLs(false);
        webSet.setBuiltInZoomControls(true);
        webSet.setUseWideViewPort(true);
        webSet.setSavePassword(false);
    }

    @Override
    public void onClick(View view) {
        if (view == mTextAppointment) { //立即预约
            // When no card exists initState has also disabled the button; this toast covers a
            // click that still reaches here.
            if (mCard == null) {
                Toaster.show("医卡通账户才能使用");
                return;
            }
            if (mTeamObj == null) return;
            // Only a bookable value of 1 opens a booking page; null or any other value shows the
            // not-bookable toast.
            if (mTeamObj.getBookable() != null && mTeamObj.getBookable().shortValue() == 1) { //可预约
                //按钮可点，对某些商品需要先弹出提示框在跳转下一页
                if (mObjTag.equals("ly") && mTeamObj.getExaminationM() != null && mTeamObj.getExaminationM().intValue() == 1) {
                    // For "ly" items whose examinationM is 1, the dialog is shown first, and its
                    // confirm button starts the same nursing page.
                    showPromptDialog();
                    return;
                }
                Bundle bundle = new Bundle();//create bundle instance
                // The two booking pages read different keys: "team" and "nursing_title" for
                // nursing, "TeamObj" and "examationtitle" for examination. Tags "bt" and "yk" open
                // nothing here.
                if (mObjTag.equals("ly")) { //跳转到疗养预约页
                    Intent nursingMakeIntent = new Intent(this, NursingMakeAppintmentActivity.class);
                    bundle.putSerializable("team", mTeamObj);
                    bundle.putString("nursing_title", mExamationTitle);
                    nursingMakeIntent.putExtras(bundle);
                    startActivity(nursingMakeIntent);
                } else if (mObjTag.equals("tj")) { //跳转到体检预约页
                    Intent makeAppointnentIntent = new Intent(this, ExaminationMakeAppintmentActivity.class);
                    bundle.putSerializable("TeamObj", mTeamObj);
                    bundle.putString("examationtitle", mExamationTitle);
                    if (mTeamList != null) bundle.putSerializable("hospital", (Serializable) mTeamList); //商家列表
                    makeAppointnentIntent.putExtras(bundle);
                    startActivity(makeAppointnentIntent);
                }
            } else { //不可预约提示
                Toaster.show("不可预约");
            }
        }
        // Opens the dialer with the service number filled in; the user still has to place the
        // call.
        if (view == mTextContactService) { //联系客服
            Uri uri = Uri.parse("tel:" + 55501);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(intent);
        }
    }

    public void showPromptDialog() { //预约提示框
        // The dialog is created once and reused, but the listener below is set again on every
        // call, replacing the previous one.
        if (mHealthHintDialog == null) {
            mHealthHintDialog = new HealthNursingHintDialog(this);
        }
        mHealthHintDialog.setmKnowClickLinstener(new HealthNursingHintDialog.KnowClickLinstener() {
            @Override
            public void knowClick() {
                // Builds the same extras as the direct "ly" path in onClick, then dismisses the
                // dialog after starting the page.
                Intent nursingMakeIntent = new Intent(HealthNursingDetailActivity.this, NursingMakeAppintmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("team", mTeamObj);
                bundle.putString("nursing_title", mExamationTitle);
                nursingMakeIntent.putExtras(bundle);
                startActivity(nursingMakeIntent);
                mHealthHintDialog.dismiss();
            }
        });
        mHealthHintDialog.show();
        mHealthHintDialog.showView();
    }

}
