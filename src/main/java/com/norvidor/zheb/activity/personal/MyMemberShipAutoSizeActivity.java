/*
 * Shows the user's membership page: grade, wealth progress, latest medals and a recommendation
 * banner, each from its own network request started in initState. The grade comes from an RxJava
 * call and the medals from a RestfulRequest with a bearer token. Both are applied on the main
 * thread through the static update methods. The banner comes from a tag-keyed Rx subscription that
 * cancels any earlier one for the same tag. initUI creates the views and the MedalAdapter that
 * initManager and every response handler use, so it has to run before them. The last wealth total
 * is kept so the detail link can pass it on.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.belvodor.lib.ui.widget.TextDrawableView;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.ImageLoader;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.entity.MedalBean;
import com.norvidor.protocal.base.restful.requestbody.UserMedalLastRequestBody;
import com.norvidor.protocal.base.restful.response.UserMedalLastResponse;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.UpgradeShowAutoSizeDialog;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.activity.personal.adapter.MedalAdapter;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.entity.UserGradeEntity;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.ScheduleBar;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMemberShipAutoSizeActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Intent extra key under which getLaunchActivity stores the grade; initState reads it back
     * with getParcelableExtra, so the entity travels as a Parcelable.
     */
    public static final String EXTRA_GRADE = "usergrade";

    private TextView mTvMembershipPeriod;
    private TextView mTvHealthValueDetail;

    private RecyclerView mRvMyMedals;
    private AppCompatImageView mIvMembershipMedal;
    private AppCompatImageView mIvMembershipBanner;
    private MedalAdapter mMedalAdapter;
    private TextView mTvMembershipUpgradeTips;
    private TextDrawableView mTvMembershipMyMedal;
    private TextView mTvMembershipRule;
    private ScheduleBar mSbWealthProgress;
    private View mVBgMembershipTop;

    private UserGradeEntity bean;

    /**
     * Total wealth from the last applied grade. It stays 0 until the grade request succeeds, and
     * onClick passes whatever value is current to the wealth detail screen.
     */
    private int wealth_value = 0;

    /**
     * One live subscription per recommendation key, so a repeated request for a tag can cancel the
     * earlier one instead of letting two responses race for the banner.
     */
    private final Map<String, Disposable> map = new HashMap<>();

    /**
     * Requests the recommendation list for a tag and uses only its first item as the banner image
     * and click target. An empty list leaves the banner untouched, and errors are swallowed by an
     * empty handler.
     */
    private void getJianboRecommendList(String tag) {
        String onlyTag = "RecommendItemListRequest" + tag;
        // Disposing the earlier subscription first keeps an older, slower response from
        // overwriting the banner after a newer request.
        Disposable disposable = map.get(onlyTag);
        if (null != disposable) {
            disposable.dispose();
        }
        disposable = RetrofitManager.getInstance().getRecommendList(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        RecommendItemListResponse result = response.getBody();
                        if (result != null) {
                            // The click lambda below captures this ArrayList copy rather than the
                            // response object's list.
                            List<JsRecommendItemExt> list = new ArrayList<>(result.getList());
                            if (!list.isEmpty()) {
                                // GIF sources go through the GIF loader and every other source
                                // through the plain Glide loader.
                                if (list.get(0).imgIsGif()) {
                                    ImageLoader.loadGif(mRequestManager, mIvMembershipBanner, list.get(0).getImgSrc());
                                } else {
                                    ImageLoader.loadImageGlide(mRequestManager, mIvMembershipBanner, list.get(0).getImgSrc());
                                }
                                // Replaces the listener set in initUI; onClick has no banner
                                // branch, so the banner does nothing on tap until an item has
                                // loaded.
                                mIvMembershipBanner.setOnClickListener(v ->
                                        AdHandler.showRecommendDetail(this, list.get(0)));
                            }
                        }
                    }
                }, new RxException<>(error -> {

                }, this));
        // Stored on every call, including the first, so that the next call for the same tag can
        // cancel it.
        map.put(onlyTag, disposable);
    }

    /**
     * Callers that pass a non-null grade make the page show the upgrade dialog on open, using that
     * grade's icon and name.
     */
    public static Intent getLaunchActivity(Context context, UserGradeEntity bean) {
        Intent intent = new Intent(context, MyMemberShipAutoSizeActivity.class);
        intent.putExtra(EXTRA_GRADE, bean);
        return intent;
    }

    /**
     * Applies a grade result to the header, the progress bar, the expiry text and the medal icon;
     * a null result changes nothing.
     */
    private void handleUserGrade(UserGradeEntity data) {
        if (data == null) {
            return;
        }
        // The upgrade/keep label gets one space on each side when present and is empty otherwise;
        // two spaces and the description follow. For example, a label "X" with description "D"
        // gives " X " + "  " + "D".
        mTvMembershipUpgradeTips.setText(SpannableStringUtils.getBuilder(TextUtils.isEmpty(data.getUp_or_keep_grade()) ? "" : " " + data.getUp_or_keep_grade() + " ")
                .setBackgroundColor(Color.parseColor("#33999999"))
                .append("  ")
                .append(data.getDes())
                .create());
        wealth_value = data.getTotal_wealth();
        // The bar runs from 0 to max_wealth, and the current process is set to the total wealth
        // further down.
        mSbWealthProgress.setStartValue(0);
        mSbWealthProgress.setTotalValue(data.getMax_wealth());
        int clr;
        // The header colour is picked by total wealth bands. For example, 2600 is not below 500 or
        // 2500 but is below 15000, so it gets the gold colour; 25000 and above gets diamond and
        // also hides the bar's total text.
        if (wealth_value < 500) {
            clr = ContextCompat.getColor(this, com.norvidor.base_ui.R.color.clr_membership_normal);
        } else if (wealth_value < 2500) {
            clr = ContextCompat.getColor(this, com.norvidor.base_ui.R.color.clr_membership_senior);
        } else if (wealth_value < 15000) {
            clr = ContextCompat.getColor(this, com.norvidor.base_ui.R.color.clr_membership_gold);
        } else if (wealth_value < 25000) {
            clr = ContextCompat.getColor(this, com.norvidor.base_ui.R.color.clr_membership_platinum);
        } else {
            clr = ContextCompat.getColor(this, com.norvidor.base_ui.R.color.clr_membership_diamond);
            mSbWealthProgress.setHideTotalText(true);
        }
        mVBgMembershipTop.setBackgroundColor(clr);
        mSbWealthProgress.setCurrentProcess(wealth_value);
        // The fixed expiry prefix is joined directly to the date with no separator.
        mTvMembershipPeriod.setText(String.format("%s%s",
                "等级有效期至",
                data.getExpire_date()));
        ImageLoader.loadImageGlide(mRequestManager, mIvMembershipMedal, data.getBig_icon_src());
    }

    /**
     * Hands the medal list unchanged to the adapter that backs the three-column grid.
     */
    private void handleUserMedalLast(List<MedalBean> bean) {
        mMedalAdapter.update(bean);
    }

    /**
     * Fetches the grade on an io thread and handles it on the main thread. The Disposable from
     * onSubscribe is not kept, so this request is not tracked in the map. A failed result toasts
     * the server message, and an error toasts a prefixed exception message.
     */
    private void queryUserGrade() {
        RetrofitManager.getInstance().getApiService().queryUserGrade()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResult<UserGradeEntity>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult<UserGradeEntity> data) {
                        if (data.isSuccess()) {
                            updateUserGrade(MyMemberShipAutoSizeActivity.this, data.getData());
                        } else {
                            Toaster.show(data.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Toaster.show("获取用户等级失败: " + e.getMessage());
                    }
                });
    }

    /**
     * Sends a GET for the latest medals through the base class's addRequest, with the current
     * token as an "Authorization: Bearer <token>" header. Volley errors go to handleError, and
     * unsuccessful responses toast the server message.
     */
    private void queryUserMedalLast() {
        RestfulRequestBody body = new UserMedalLastRequestBody();
        body.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        addRequest(new RestfulRequest<>(Request.Method.GET,
                body,
                new RestfulResponseListener<UserMedalLastResponse>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error);
                    }

                    @Override
                    public void onResponse(UserMedalLastResponse response) {
                        if (response.isSuccess()) {
                            updateMedalLast(MyMemberShipAutoSizeActivity.this, response.getData());
                        } else {
                            Toaster.show(response.getMsg());
                        }
                    }
                }));
    }

    /**
     * Static bridge that the anonymous callbacks use to reach the private handler on the given
     * activity instance.
     */
    public static void updateUserGrade(MyMemberShipAutoSizeActivity activity, UserGradeEntity data) {
        activity.handleUserGrade(data);
    }

    public static void updateMedalLast(MyMemberShipAutoSizeActivity activity, List<MedalBean> bean) {
        activity.handleUserMedalLast(bean);
    }

    /**
     * Sets up the medal grid: three columns, fixed size, and the adapter created in initUI, which
     * must therefore already exist.
     */
    @Override
    public void initManager() {
        mRvMyMedals.setLayoutManager(new GridLayoutManager(this, 3));
        mRvMyMedals.setHasFixedSize(true);
        mRvMyMedals.setAdapter(mMedalAdapter);
        mRvMyMedals.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                // Worked example with a distance of 111 px. Column 0 gets left 0 and right 74,
                // column 1 gets 37 and 37, and column 2 gets 74 and 0. Every item loses 74 px in
                // total, so the widths stay equal, and each inner gap is 74+37 = 111 px.
                int mDistance = CommAppUtils.dip2px(getApplicationContext(), 37f); //设置横向间隔

                int postion = parent.getChildAdapterPosition(view);
                int column = postion % 3; // 求余确定一列有3个
                outRect.left = (column) * mDistance / 3;
                // 3是列数，mDistance是间距。这两个值确定后，下面代码不用修改
                outRect.right = mDistance - (column + 1) * mDistance / 3;
                if (postion >= 3) {   // 第一行之下的item设置行间距离
                    outRect.top = mDistance;
                }
            }
        });
        // A medal with acquired == 1 opens the detail web page, with its user_grade_id appended
        // both right after the base URL and as the isDetail value. Any other value only shows a
        // toast.
        mMedalAdapter.setOnItemClickListener((adapter, view, position) -> {
            MedalBean item = mMedalAdapter.getItem(position);
            if (item.getAcquired() == 1) {
                ActivityUtils.goToWebpage(this, ActivityUtils.MEDAL_DETAIL +
                        item.getUser_grade_id() + "&isDetail=" + item.getUser_grade_id());
            } else {
                Toaster.show("您未获得该勋章");
            }
        });

    }

    /**
     * Starts the grade, medal and banner requests with no ordering between them; each updates its
     * own views whenever it returns.
     */
    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDHY));
        setTitleBarVisible(true);
        queryUserGrade();
        queryUserMedalLast();
        // Fixed tag, so the map key used for cancelling is always the same for this page.
        getJianboRecommendList("A-42");
        // Shows the upgrade dialog from the grade passed in the intent, independently of the grade
        // fetched from the server, and only when one was passed.
        bean = getIntent().getParcelableExtra(EXTRA_GRADE);
        if (null != bean) {
            UpgradeShowAutoSizeDialog dialog = new UpgradeShowAutoSizeDialog(this);
            dialog.show();
            dialog.setIcon(bean.getBig_icon_src());
            dialog.setGradeName(bean.getGrade_name());
        }
    }

    /**
     * Looks up all views and registers this activity as their click handler. The banner's listener
     * is later replaced once a recommendation loads.
     */
    @Override
    public void initUI() {
        mTvMembershipPeriod = findViewById(R.id.tv_membership_period);
        mTvHealthValueDetail = findViewById(R.id.tv_health_value_detail);
        mRvMyMedals = findViewById(R.id.rv_my_medals);
        mIvMembershipMedal = findViewById(R.id.iv_membership_medal);
        mIvMembershipBanner = findViewById(R.id.iv_membership_banner);
        mTvMembershipUpgradeTips = findViewById(R.id.tv_membership_upgrade_tips);
        mTvMembershipMyMedal = findViewById(R.id.tv_membership_my_medal);
        mTvMembershipRule = findViewById(R.id.tv_membership_rule);
        mSbWealthProgress = findViewById(R.id.sb_wealth_progress);
        mVBgMembershipTop = findViewById(R.id.v_bg_membership_top);

        mTvHealthValueDetail.setOnClickListener(this);
        mIvMembershipBanner.setOnClickListener(this);
        mTvMembershipRule.setOnClickListener(this);
        mTvMembershipMyMedal.setOnClickListener(this);

        // Created here, before initManager attaches it to the RecyclerView and before the medal
        // response calls update on it.
        mMedalAdapter = new MedalAdapter(mRequestManager);
    }

    /**
     * The wealth detail link passes the current wealth_value, which is 0 if no grade has loaded
     * yet.
     */
    @Override
    public void onClick(View v) {
        if (v == mTvHealthValueDetail) {
            startActivity(MyWealthDetailAutoSizeActivity.getLaunchIntent(this, wealth_value));
        } else if (v == mTvMembershipMyMedal) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.XZQ.getFunctionName(), this);
        } else if (v == mTvMembershipRule) {
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.DJGZ.getFunctionName(), this);
        }
    }

    /**
     * Only sets the layout here; the views are looked up later in initUI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_membership_autosize);
    }

    /**
     * Left empty because every result on this page arrives through Rx observers or
     * RestfulResponseListener callbacks.
     */
    @Override
    public void onDataResponse(BaseHttpResult result) {

    }
}
