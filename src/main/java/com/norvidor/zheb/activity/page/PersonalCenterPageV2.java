package com.norvidor.zheb.activity.page;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvodor.lib.ui.dialog.AlertDialog;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.entity.MedalBean;
import com.norvidor.protocal.ecard.model.LogisticsInfo;
import com.norvidor.protocal.ecard.request.EbGetLatestExpressInfoRequest;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.user.request.JbuGetMsgCountRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.LogisticDetailActivity;
import com.norvidor.zheb.activity.home.LogisticHistoryActivity;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.activity.page.adapter.PersonalCenterMenuAdapter;
import com.norvidor.zheb.activity.page.adapter.PersonalListAdapter;
import com.norvidor.zheb.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.zheb.activity.personal.MyBeanActivity;
import com.norvidor.zheb.activity.personal.MyHealthBeanHomeActivity;
import com.norvidor.zheb.activity.personal.MyMemberShipAutoSizeActivity;
import com.norvidor.zheb.activity.personal.MyMessageListActivity;
import com.norvidor.zheb.activity.personal.SettingActivity;
import com.norvidor.zheb.common.IdcardValidator;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.MessageListHelper;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.SignStateEntity;
import com.norvidor.zheb.newarch.data.entity.SurveyInfo;
import com.norvidor.zheb.newarch.data.entity.TotalIntegralEntity;
import com.norvidor.zheb.newarch.data.entity.UserGradeEntity;
import com.norvidor.zheb.utils.ActivityUtils;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * 我的
 */
public class PersonalCenterPageV2 extends TabPageView implements View.OnClickListener {
    private View mIvService;

    private View mIvMessage;
    private ImageView mIvMessageNum;
    private TextView mIvServiceNum;

    private TextView mTvUserName, mTvUserName2;
    private TextView mTvSetting;
    private TextView mTvDeduction;
    private TextView mTvVipLevel;
    private TextView mTvCouponCount;
    private TextView mTvCouponAd;
    private ImageView mIvCouponRed;

    private View mLayoutDeductible, mLayoutIntergal;
    private View mLayoutMyCoupons;
    private View mLayoutMemberCode;
    private View mLayoutUserInfo;
    private View mLayoutUserInfo2;
    private View mLayoutDeductionCoupon;
    private View mViewDescription;
    private TextView mTvSignIn;
    private LinearLayout layoutLogistics;
    private RelativeLayout layoutLogisticsAll;
    private RelativeLayout layoutLogisticsItem;
    private ImageView ivLogisticsLogo;
    private TextView tvLogistcsDesc;
    private TextView tvLogisticsTime;
    private ImageView mIvUserAvatar, mIvUserAvatar2;
    private TextView tvExpressName;
    private TextView tvExpressNo;

    private AppCompatTextView mTvMineTitle;
    private AppCompatImageView mIvMineTitleBg;
    private TextView mTvMineIntegral;

    private Observer mUserStateObserver;
    private MCard mCard;
    private boolean isDinghe = false;
    private boolean isHideJKCONSULTING;
    private boolean isHideJKJY;
    private RecyclerView mRvPersonal;//列表
    private PersonalListAdapter mPersonalListAdapter;
    private View mLayoutCustomerService;
    private ImageView mIvBigAd;
    private FrameLayout mFlBigAd;
    private RecyclerView mRecyclerView;
    private PersonalCenterMenuAdapter mPersonalCenterMenuAdapter;
    private int mHealthUnread = 0;

    public static class PersonalListOnItemClickListener implements OnItemClickListener {
        private final WeakReference<PersonalCenterPageV2> mWeakReference;

        public PersonalListOnItemClickListener(PersonalCenterPageV2 pageView) {
            mWeakReference = new WeakReference<>(pageView);
        }

        @Override
        public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            PersonalCenterPageV2 pageView = mWeakReference.get();
            if (pageView == null) {
                return;
            }
            PersonalListAdapter.ListItem item = (PersonalListAdapter.ListItem) adapter.getData().get(position);
            MbClickUtils.onClickEvent(pageView.mContext, getClass(), "我的_" + item.getActionName());
            ActivityUtils.goToActivity(item.getActionName(), pageView.mContext);
        }
    }

    public PersonalCenterPageV2(Context context, ViewGroup container) {
        super(context, R.layout.main_personalcenterv2, container);
    }


    boolean hasNocard = false;

    @Override
    public void initManager() {
        mPersonalCenterMenuAdapter = new PersonalCenterMenuAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mPersonalCenterMenuAdapter);

        mPersonalListAdapter = new PersonalListAdapter();
        mRvPersonal.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPersonal.setAdapter(mPersonalListAdapter);
        mPersonalListAdapter.update(PersonalListManager.getDefaultList());
        mPersonalListAdapter.setOnItemClickListener(new PersonalListOnItemClickListener(this));
        mRvPersonal.addItemDecoration(new RecyclerView.ItemDecoration() {
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 2);
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = parent.getChildAt(i);
                    int top = childView.getBottom();

                    paint.setColor(Color.parseColor("#f8f8f8"));
                    c.drawRect(ResolutionUtils.getScaleWidth() * 20, top, parent.getRight(), top + 2, paint);
                    paint.setColor(Color.WHITE);
                    c.drawRect(0, top, ResolutionUtils.getScaleWidth() * 20, top + 2, paint);
                }
            }
        });

        mUserStateObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (arg instanceof Integer) {
                    int event = (int) arg;
                    switch (event) {
                        case 2://用户信息变化
                            PersonalCenterPageV2.this.updateUserInfo();
                            break;
                        case 4://默认卡变化
                            mCard = EcardListHelper.getInstance().getDefaultCard();
                            isDinghe = EcardListHelper.isDingHe(mCard);
                        case 27:
                            ExtensionKt.doOnMainThreadIdle(() -> {
                                updateUi();
                                return null;
                            });
                            break;
                        case 18://客服未读消息
                            UnreadMessageDotHelper.showOnLineServerUnReadMsg(mContext, mIvMessageNum);
                            break;
                        case 25://刷新菜单
                            mPersonalCenterMenuAdapter.updateList(PersonalMenuManager.createPersonMenu());
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        UserStateHelper.getInstance().addObserver(mUserStateObserver);
        MessageListHelper.getInstance().addObserver(mUserStateObserver);
        EcardListHelper.getInstance().addObserver(mUserStateObserver);
        HospitalFunctionCloudConfig.INSTANCE.addObserver(mUserStateObserver);
    }

    @Override
    public void initState() {
        hasNocard = EcardListHelper.getInstance().hasNoCard();
        mCard = EcardListHelper.getInstance().getDefaultCard();
        isDinghe = EcardListHelper.isDingHe(mCard);
        UnreadMessageDotHelper.setMessageUnReadDotStyle(mIvMessageNum);
        UnreadMessageDotHelper.setOnLineServerUnReadDotStyle(mIvServiceNum);
        updateUserInfo();
    }

    @Override
    public void initUI() {
        mTvSetting = findViewById(R.id.tv_setting);
        mViewDescription = findViewById(R.id.center_description);
        mTvSignIn = findViewById(R.id.tv_sign_in);
        mTvMineTitle = findViewById(R.id.tv_mine_title);
        mIvMineTitleBg = findViewById(R.id.iv_mine_title_bg);
        mIvUserAvatar = findViewById(R.id.iv_user_avatar);

        mIvService = findViewById(R.id.home_customerservices);
        mIvServiceNum = findViewById(R.id.home_customerservices_num);
        mLayoutCustomerService = findViewById(R.id.layout_customerservice);
        mIvMessage = findViewById(R.id.home_message);
        mIvMessageNum = findViewById(R.id.home_message_num);
        mLayoutMemberCode = findViewById(R.id.home_member_code);
        mLayoutMemberCode.setOnClickListener(this);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvDeduction = findViewById(R.id.tv_deduction);
        mTvCouponCount = findViewById(R.id.tv_coupon_count);
        mRecyclerView = findViewById(R.id.recycleview_01);
        mLayoutIntergal = findViewById(R.id.layout_integeral);
        mTvCouponAd = findViewById(R.id.tv_coupon_ad);
        mIvCouponRed = findViewById(R.id.iv_coupon_red);
        mIvBigAd = findViewById(R.id.iv_big_ad);
        mFlBigAd = findViewById(R.id.fl_big_ad);
        mRvPersonal = findViewById(R.id.rv_personal);
        mTvMineIntegral = findViewById(R.id.tv_receive_coupon);
        mLayoutDeductible = findViewById(R.id.layout_health_bean_deductible);
        mLayoutDeductible.setOnClickListener(this);
        mLayoutMyCoupons = findViewById(R.id.layout_my_coupons);
        mLayoutMyCoupons.setOnClickListener(this);
        mTvSetting.setOnClickListener(this);
        mIvUserAvatar.setOnClickListener(this);
        mIvService.setOnClickListener(this);
        mIvMessage.setOnClickListener(this);
        mTvSignIn.setOnClickListener(this);
        mLayoutIntergal.setOnClickListener(this);
        layoutLogistics = findViewById(R.id.layout_logistics);
        layoutLogistics.setVisibility(View.GONE);
        layoutLogisticsAll = findViewById(R.id.layout_logistics_all);
        layoutLogisticsItem = findViewById(R.id.layout_logistics_item);
        ivLogisticsLogo = findViewById(R.id.iv_logistics_logo);
        tvLogistcsDesc = findViewById(R.id.tv_logistcs_desc);
        tvLogisticsTime = findViewById(R.id.tv_logistics_time);
        tvExpressName = findViewById(R.id.tv_expressName);
        tvExpressNo = findViewById(R.id.tv_expressNo);
        mIvLogisticsRed = findViewById(R.id.iv_logistics_red);
        mTvVipLevel = findViewById(R.id.tv_vip_level);
        layoutLogisticsAll.setOnClickListener(this);
        layoutLogisticsItem.setOnClickListener(this);
        mTvVipLevel.setOnClickListener(this);
        mTvUserName2 = findViewById(R.id.tv_user_name2);
        mIvUserAvatar2 = findViewById(R.id.iv_user_avatar2);

        mLayoutUserInfo = findViewById(R.id.layout_user_info);
        mLayoutUserInfo2 = findViewById(R.id.layout_user_info2);
        mLayoutUserInfo2.setOnClickListener(this);
        mLayoutDeductionCoupon = findViewById(R.id.layout_health_coupous);
    }

    private void querySurveys() {
        RetrofitManager.getInstance().getApiService().querySurveys(UserStateHelper.getInstance().getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResult<List<SurveyInfo>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toaster.show("获取问卷失败:" + e.getMessage());
            }

            @Override
            public void onSuccess(@NonNull BaseResult<List<SurveyInfo>> listBaseResult) {
                if (listBaseResult.isSuccess()) {
                    List<SurveyInfo> data = listBaseResult.getData();
                    if (data != null && !data.isEmpty()) {
                        SurveyInfo jkfxSurvey = null;
                        for (SurveyInfo datum : data) {
                            if (TextUtils.equals(datum.getModel_name(), "健康风险")) {
                                jkfxSurvey = datum;
                                break;
                            }
                        }
                        if (jkfxSurvey != null && !jkfxSurvey.getFill()) {
                            AlertDialog alertDialog = new AlertDialog(mContext);
                            alertDialog.setTitle("尊敬的用户，您好");
                            alertDialog.showDescription(true);
                            alertDialog.setDescription("为提供更完善的健康监测服务报告，请根据您的实际情况填写问卷（您的所有信息将被严格保密，请放心填写）");
                            alertDialog.setConfirmTitle("前往填写");
                            alertDialog.setOnLayerClickListener(layer -> {
                                layer.dismiss();
                                ActivityUtils.goToWebpage(mContext, ActivityUtils.JME_SURVEY);
                            });
                            alertDialog.show();
                        }
                    }
                }
            }
        });
    }

    private void setSignInState(boolean isSigned) {
        if (isSigned) {//已签到
            mTvSignIn.setBackgroundResource(R.drawable.ic_tasks_btn);
        } else {
            mTvSignIn.setBackgroundResource(R.drawable.ic_sign_btn);
        }
    }

    private void showLogistics(LogisticsInfo logisticsInfo) {
        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.WDKD.getPinyin()) || EcardListHelper.isHideLaobai(mCard)) {
            layoutLogistics.setVisibility(View.GONE);
            return;
        }
        this.mLogisticsInfo = logisticsInfo;
        if (logisticsInfo == null) {
            layoutLogistics.setVisibility(View.GONE);
        } else {
            layoutLogistics.setVisibility(View.VISIBLE);
            ivLogisticsLogo.setVisibility(View.GONE);
            ImageLoader.loadImageGlide(mRequestManager, ivLogisticsLogo, logisticsInfo.getCompanyLogo());
            tvExpressName.setText(logisticsInfo.getExpressName() + ":");
            tvExpressNo.setText(logisticsInfo.getExpressNo());
            if (!TextUtils.isEmpty(logisticsInfo.getContext())) {
                tvLogistcsDesc.setText(logisticsInfo.getContext());
                tvLogisticsTime.setText(logisticsInfo.getTime());
            } else {
                tvLogisticsTime.setText("");
                tvLogistcsDesc.setText("暂无物流信息");
            }

            //快递红点处理
            String lastLaunchtime = PreferenceUtils.getString(mContext, UserStateHelper.getInstance().getUserId() + "_logistics_red_time", "");
            showRedTime(mIvLogisticsRed, mLogisticsInfo.getTime(), lastLaunchtime);
        }
    }

    private void showRedTime(View view, String timeStr, String lastLaunchtime) {
        if (TextUtils.isEmpty(lastLaunchtime)) {
            view.setVisibility(View.VISIBLE);
        } else {
            if (lastLaunchtime.compareTo(timeStr) >= 0) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public void JbuQueryTotalIntegralNew() {
        RetrofitManager.getInstance().getApiService().queryTotalIntegral().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResult<TotalIntegralEntity>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onSuccess(@NonNull BaseResult<TotalIntegralEntity> totalIntegralEntityBaseResult) {
                if (totalIntegralEntityBaseResult.isSuccess()) {
                    TotalIntegralEntity data = totalIntegralEntityBaseResult.getData();
                    if (data != null) {
                        UserStateHelper.getInstance().setUser_integral(data.getTotal_integral());
                        double total_integral = data.getTotal_integral();
                        String result = CommAppUtils.retainTwoNumber(total_integral);
                        mTvDeduction.setText(String.format("%s元", result));
                    } else {
                        mTvDeduction.setText("0元");
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                Toaster.show("获取积分失败:" + e.getMessage());
            }
        });
    }


    public void getHealthUnReadCount() {
        if (isDinghe || (isHideJKJY && isHideJKCONSULTING)) {
            ((MainActivity) mContext).updateTabNum(4, 0);
            return;
        }

        Single.zip(
                        RetrofitManager.getInstance().getApiService().getTaskOfNotRead(),
                        RetrofitManager.getInstance().getApiService().getUserUnReadConsultCount(),
                        (taskOfNotRead, userUnReadConsultCount) -> {
                            List<PersonalCenterMenuAdapter.MenuItem> menuItemList = new ArrayList<>(mPersonalCenterMenuAdapter.getMenuItemList());
                            //获取任务未完成
                            int taskCount = 0;
                            if (taskOfNotRead.isSuccess() && taskOfNotRead.getData() != null) {
                                taskCount = taskOfNotRead.getData();
                            }
                            //获取未读信息条数
                            int consultCount = 0;
                            if (userUnReadConsultCount.isSuccess() && userUnReadConsultCount.getData() != null) {
                                consultCount = userUnReadConsultCount.getData();
                            }
                            for (int i = 0; i < menuItemList.size(); i++) {
                                PersonalCenterMenuAdapter.MenuItem menuItem = menuItemList.get(i);
                                if (ZhebFunctionKeyValue.JKJY.isEqualToPinyin(menuItem.getMenuCode())) {
                                    if (!isHideJKJY) {
                                        menuItem.setUnReadCount(taskCount);
                                    }
                                } else if (ZhebFunctionKeyValue.JIANKANGZIXUN.isEqualToPinyin(menuItem.getMenuCode())) {
                                    if (!isHideJKCONSULTING) {
                                        menuItem.setUnReadCount(consultCount);
                                    }
                                }
                            }
                            mHealthUnread = 0;
                            if (!isHideJKJY) {
                                mHealthUnread += taskCount;
                            }
                            if (!isHideJKCONSULTING) {
                                mHealthUnread += consultCount;
                            }
                            return menuItemList;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<PersonalCenterMenuAdapter.MenuItem>>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NotNull List<PersonalCenterMenuAdapter.MenuItem> menuItemList) {
                        mPersonalCenterMenuAdapter.updateList(menuItemList);
                        ((MainActivity) mContext).updateTabNum(4, mHealthUnread);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        System.out.println(e.getMessage());
                    }
                });
    }

    private LogisticsInfo mLogisticsInfo;
    private ImageView mIvLogisticsRed;

    private void updateUi() {
        isHideJKJY = CustomerConfig.isHideJKJY(mCard);
        isHideJKCONSULTING = CustomerConfig.isHideJIANKANGZIXUN(mCard);
        if (CustomerConfig.getShowMywjk(mCard)) {
            querySurveys();
        }
        mViewDescription.setBackgroundColor(ThemeConfig.getTitleBarColor(mCard));
        showLogistics(mLogisticsInfo);
        mPersonalCenterMenuAdapter.updateList(PersonalMenuManager.createPersonMenu());
        getHealthUnReadCount();
        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.ZXKF.getPinyin())) {
            mLayoutCustomerService.setVisibility(View.GONE);
        } else {
            mLayoutCustomerService.setVisibility(View.VISIBLE);
        }
        if (EcardListHelper.isZhongyinbao(mCard)) {
            mTvSignIn.setVisibility(View.GONE);
        } else {
            mTvSignIn.setVisibility(View.VISIBLE);
        }
        mLayoutMemberCode.setVisibility(View.GONE);

        boolean isHideDiKouJin = CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.WDJF.getPinyin());
        if (hasNocard || EcardListHelper.isHideLaobai(mCard) || EcardListHelper.isDatangHeNan(mCard)) {
            mLayoutIntergal.setVisibility(View.GONE);
            mLayoutUserInfo2.setVisibility(View.VISIBLE);
            mLayoutUserInfo.setVisibility(View.GONE);
            mLayoutDeductionCoupon.setVisibility(View.GONE);
        } else {
            if (isHideDiKouJin) {
                mLayoutIntergal.setVisibility(View.GONE);
                mLayoutDeductible.setVisibility(View.GONE);
                mLayoutUserInfo2.setVisibility(View.VISIBLE);
                mLayoutUserInfo.setVisibility(View.GONE);
            } else {
                if (EcardListHelper.isZhongyinbao(mCard) || isDinghe) {
                    mLayoutIntergal.setVisibility(View.GONE);
                } else {
                    mLayoutIntergal.setVisibility(View.VISIBLE);
                }
                mLayoutUserInfo2.setVisibility(View.GONE);
                mLayoutUserInfo.setVisibility(View.VISIBLE);
                mLayoutDeductionCoupon.setVisibility(View.VISIBLE);
            }
        }

        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.YHQ.getPinyin())) {
            mLayoutMyCoupons.setVisibility(View.GONE);
            if (isHideDiKouJin) {
                mLayoutDeductionCoupon.setVisibility(View.GONE);
            }
        } else {
            mLayoutMyCoupons.setVisibility(View.VISIBLE);
        }

        mTvMineIntegral.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJF));
        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin())) {
            mIvMessage.setVisibility(View.INVISIBLE);
            mIvMessageNum.setVisibility(View.INVISIBLE);
        } else {
            mIvMessage.setVisibility(View.VISIBLE);
        }
        if (CustomerConfig.isCustomizationCard(mCard)) {
            mTvSignIn.setTextColor(ThemeConfig.getTitleBarColor());
        } else {
            mTvSignIn.setTextColor(ContextCompat.getColor(mContext, com.norvidor.base_ui.R.color.personal_sign_in));
        }
        if (CustomerConfig.isShudao(mCard)) {
            mIvMineTitleBg.setImageResource(R.drawable.bg_mine_shudao);
            mTvMineTitle.setVisibility(View.VISIBLE);
            String nickName = "";
            if (!TextUtils.isEmpty(mCard.getName())) {//卡上有名字就用卡上的，否则用昵称其次是姓名
                nickName = mCard.getName();
            } else {
                User user = UserStateHelper.getInstance().getUser();
                if (!TextUtils.isEmpty(user.getNick_name())) {
                    nickName = user.getNick_name();
                } else {
                    nickName = user.getReal_name();
                }
            }
            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(CommAppUtils.maskString(nickName, 6));
            int gender = 0;
            if (mCard.isIdentityCard()) {//非身份证不设置性别
                gender = IdcardValidator.getGenderByIdCardNo(mCard.getPIN());
            }
            if (gender == 0) {//证件取不到性别就用卡上的
                gender = mCard.getSex();
            }
            if (gender == 1) {//1男
                builder.append("先生").setProportion(0.5f);
            } else if (gender == 2) {//2 女
                builder.append("女士").setProportion(0.5f);
            }
            SpannableStringBuilder nickNameStr = builder.create();
            mTvUserName2.setText(nickNameStr);
            mTvUserName.setText(nickNameStr);
        } else {
            mIvMineTitleBg.setImageResource(R.drawable.main_gerenzhongxin_head);
            mTvMineTitle.setVisibility(View.GONE);
            updateUserInfo();
        }
    }

    private void updateUserInfo() {
        // 此类卡的用户名由 updateUi 单独设置
        if (CustomerConfig.isShudao(mCard)) {
            return;
        }
        User user = UserStateHelper.getInstance().getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getNick_name())) {
                mTvUserName.setText(String.format("%s", user.getNick_name()));
                mTvUserName2.setText(String.format("%s", user.getNick_name()));
            } else {
                mTvUserName.setText(String.format("%s", user.getReal_name()));
                mTvUserName2.setText(String.format("%s", user.getReal_name()));
            }
            if (user.getHead_thumb() == null || user.getHead_thumb().equals("")) {
                mIvUserAvatar.setImageResource(R.drawable.me_message_head_portrait_two);
                mIvUserAvatar2.setImageResource(R.drawable.me_message_head_portrait_two);
            } else {
                ImageLoader.loadImageGlide(mRequestManager, mIvUserAvatar, user.getHead_thumb(), R.drawable.me_message_head_portrait_two);
                ImageLoader.loadImageGlide(mRequestManager, mIvUserAvatar2, user.getHead_thumb(), R.drawable.me_message_head_portrait_two);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if ((v == mIvUserAvatar) || (v == mLayoutUserInfo2)) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_用户头像");
            FamilyExtra mySelf = FcFamilyListHelper.getInstance().getMySelf();
            mContext.startActivity(FamilyHealthBasicInfoActivity.getLuanchIntent(mContext, mySelf));
        } else if (v == mIvMessage) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_消息");
            Intent intent = new Intent(mContext, MyMessageListActivity.class);
            mContext.startActivity(intent);
        } else if (v == mIvService) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_客服");
            ((MainActivity) mContext).showCustomerService("我的", mIvService, -400, 0);
        } else if (v == mTvSignIn) {
            if (EcardListHelper.isDatangHeNan(mCard)) {
                return;
            }
            ((MainActivity) mContext).startActivityForResult(MyBeanActivity.getLaunchActivity(mContext), 104);
        } else if (v == mTvSetting) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_设置");
            Intent intent = new Intent(mContext, SettingActivity.class);
            mContext.startActivity(intent);
        } else if (v == mLayoutIntergal) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_我的积分");
            Intent intent = new Intent(mContext, MyHealthBeanHomeActivity.class);
            mContext.startActivity(intent);
        } else if (v == layoutLogisticsAll) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_我的快递");
            Intent intent = new Intent(mContext, LogisticHistoryActivity.class);
            mContext.startActivity(intent);
        } else if (v == layoutLogisticsItem) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_我的快递");
            if (mLogisticsInfo != null) {
                Intent intentItem = new Intent(mContext, LogisticDetailActivity.class);
                intentItem.putExtra("logistics", mLogisticsInfo);
                mContext.startActivity(intentItem);
            } else {
                EbGetLatestExpressInfoRequest request = new EbGetLatestExpressInfoRequest();

                PostDataCreator<EbGetLatestExpressInfoRequest> creator = new PostDataCreator<>();
                JSONObject loRegAddress = creator.getPostData(request);
                ((MainActivity) mContext).addRequest(request, loRegAddress);
            }
        } else if (v == mLayoutDeductible) {
            if (EcardListHelper.isDatangHeNan(mCard) ||
                    EcardListHelper.isZhongyinbao(mCard)) {
                return;
            }
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_积分抵扣");
            ((MainActivity) mContext).startActivityForResult(MyBeanActivity.getLaunchActivity(mContext), 104);
        } else if (v == mLayoutMyCoupons) {
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_我的优惠券");
            ActivityUtils.goToWebpage(mContext, "https://shop.example/static/coupon", "选择优惠券");
        } else if (v == mLayoutMemberCode) {
            String smzpText = CustomerConfig.getSMZPText();
            MbClickUtils.onClickEvent(mContext, getClass(), "我的_" + smzpText);
            ActivityUtils.goToActivity(smzpText, mContext);
        } else if (v == mTvVipLevel) {
            mContext.startActivity(new Intent(mContext, MyMemberShipAutoSizeActivity.class));
        }

    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data != null) {
            if (data instanceof JbuGetMsgCountRequest.Result) {
                if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.MINE_MESSAGE.getPinyin())) {
                    return;
                }
                JbuGetMsgCountRequest.Result result = (JbuGetMsgCountRequest.Result) data;
                if (result.ret_code == 0) {
                    UnreadMessageDotHelper.showMessageCount(mIvMessageNum, result.unread_count);
                }
            } else if (data instanceof EbGetLatestExpressInfoRequest.Result) {
                EbGetLatestExpressInfoRequest.Result result = (EbGetLatestExpressInfoRequest.Result) data;
                if (result.ret_code == 0) {
                    if (result.getLogisticsInfos() != null && !result.getLogisticsInfos().isEmpty()) {
                        LogisticsInfo logisticsInfo = (LogisticsInfo) result.getLogisticsInfos().get(0);
                        showLogistics(logisticsInfo);
                        Intent intentItem = new Intent(mContext, LogisticDetailActivity.class);
                        intentItem.putExtra("logistics", logisticsInfo);
                        mContext.startActivity(intentItem);
                    } else {
                        showLogistics(null);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mUserStateObserver != null) {
            UserStateHelper.getInstance().deleteObserver(mUserStateObserver);
            MessageListHelper.getInstance().deleteObserver(mUserStateObserver);
            EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
            mUserStateObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        UnreadMessageDotHelper.showOnlineServerUnReadMsg(mIvServiceNum);
        getHealthUnReadCount();
        mPersonalCenterMenuAdapter.notifyDataSetChanged();
    }
    public void handleRecommendList(int position, List<JsRecommendItemExt> dataList) {
        if (dataList == null) {
            return;
        }
        switch (position) {
            case 12://我的大图
                List<JsRecommendItemExt> bigImageList = new ArrayList<>(dataList);
                if (!bigImageList.isEmpty()) {
                    JsRecommendItemExt itemExt = bigImageList.get(0);
                    if (!TextUtils.isEmpty(itemExt.getImgSrc())) {
                        mFlBigAd.setVisibility(View.VISIBLE);
                        if (itemExt.imgIsGif()) {
                            ImageLoader.loadGIFBySize(mRequestManager, mIvBigAd, itemExt.getWidth(), itemExt.getHeight(), itemExt.getImgSrc());
                        } else {
                            ImageLoader.loadImageBySize(mRequestManager, mIvBigAd, itemExt.getWidth(), itemExt.getHeight(), itemExt.getImgSrc());
                        }
                        mFlBigAd.setOnClickListener(v -> {
                            AdHandler.showRecommendDetail(mContext, itemExt);
                        });
                    } else {
                        mFlBigAd.setVisibility(View.GONE);
                    }
                }
                break;
            case 6://我的优惠券

                List<JsRecommendItemExt> list = new ArrayList<>(dataList);
                if (!list.isEmpty()) {
                    JsRecommendItemExt itemExt = list.get(0);
                    mTvCouponAd.setText(itemExt.getRiSubject());
                    String lastLaunchtime = PreferenceUtils.getString(mContext, UserStateHelper.getInstance().getUserId() + "_coupon_red_time", "");
                    String timeStr = TimeUtil.getDateYmdHms(itemExt.getStartTime());
                    showRedTime(mIvCouponRed, timeStr, lastLaunchtime);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        queryUserGrade();
        queryUserMedalShow();
        MbClickUtils.onScreenShow(getClass(), "我的");
        UnreadMessageDotHelper.showOnlineServerUnReadMsg(mIvServiceNum);
        updateUi();
    }

    @Override
    public void update(Object argument) {
        super.update(argument);
    }

    public void updateUnreadMsg() {
        UnreadMessageDotHelper.showOnlineServerUnReadMsg(mIvServiceNum);//更新客服
    }

    public void showMyCoupons(int couponCount) {
        mTvCouponCount.setText(String.format("%d张", couponCount));
    }

    public void querySignState() {
        RetrofitManager.getInstance().getApiService().sign().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<BaseResult<SignStateEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<SignStateEntity> listBaseResult) {
                        if (listBaseResult.isSuccess()) {
                            SignStateEntity entity = listBaseResult.getData();
                            int sign_flag = entity.getSign_flag();
                            setSignInState(sign_flag == 1);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    public void queryUserGrade() {
        if (CustomerConfig.needHideAppFunction(mCard, ZhebFunctionKeyValue.HUIYUANDENGJI.getPinyin())) {
            mTvVipLevel.setVisibility(View.GONE);
            return;
        }
        RetrofitManager.getInstance().getApiService().queryUserGrade().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<UserGradeEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<UserGradeEntity> userGradeEntityBaseResult) {
                        if (userGradeEntityBaseResult.isSuccess()) {
                            UserGradeEntity entity = userGradeEntityBaseResult.getData();
                            mTvVipLevel.setVisibility(View.VISIBLE);
                            mTvVipLevel.setText(entity.getGrade_name());
                            if (!entity.getShowed()) {
                                mContext.startActivity(MyMemberShipAutoSizeActivity.getLaunchActivity(
                                        mContext, entity
                                ));
                            }
                        } else {
                            Toaster.show(userGradeEntityBaseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toaster.show("获取用户等级失败: " + e.getMessage());
                    }
                });
    }

    public void queryUserMedalShow() {
        RetrofitManager.getInstance().getApiService().queryUserMedals().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<MedalBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<MedalBean> baseResult) {
                        if (baseResult.isSuccess()) {
                            if (baseResult.getData() != null) {
                                ActivityUtils.goToWebpage(mContext, ActivityUtils.MEDAL_DETAIL + baseResult.getData().getUser_grade_id());
                            }
                        } else {
                            Toaster.show(baseResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toaster.show("获取勋章失败:" + e.getMessage());
                    }
                });
    }
}
