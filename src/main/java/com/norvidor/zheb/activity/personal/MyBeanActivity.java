/*
 * Runs the user's points screen: a sign-in button with a reminder switch, a seven-column sign-in
 * reward calendar, newbie and daily task lists, and recommendation slots for a top grid, a
 * hot-exchange strip, a lucky-draw image and two dialogs. initManager wires adapters and listeners
 * onto the views that initUI looks up, so initUI must run first; initState then starts the first
 * network calls. Most calls are Volley RestfulRequests that carry a Bearer token and go through
 * addRequest, while recommendation lists come from RetrofitManager on RxJava, with one Disposable
 * kept per slot. Callbacks share state through fields: isSign from querySignState decides the
 * button text in handleTaskList, and isJump, set by a task tap, makes onResume reload the task
 * list once. Static helpers at the end reach private members of a given instance and are used by
 * the request callbacks.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.entity.NewTask;
import com.norvidor.protocal.base.restful.entity.RewardPrizes;
import com.norvidor.protocal.base.restful.requestbody.ChangeSignTipRequestBody;
import com.norvidor.protocal.base.restful.requestbody.CheckSignTipRequestBody;
import com.norvidor.protocal.base.restful.requestbody.OpenNotificationRequestBody;
import com.norvidor.protocal.base.restful.requestbody.QueryIntegralTaskListRequest;
import com.norvidor.protocal.base.restful.requestbody.SignRequestBody;
import com.norvidor.protocal.base.restful.requestbody.SignStateRequestBody;
import com.norvidor.protocal.base.restful.requestbody.UserRewardRequestBody;
import com.norvidor.protocal.base.restful.response.ChangeSignTipResponse;
import com.norvidor.protocal.base.restful.response.CheckSignTipResponse;
import com.norvidor.protocal.base.restful.response.OpenNotificationResponse;
import com.norvidor.protocal.base.restful.response.QueryIntegralTaskListResponse;
import com.norvidor.protocal.base.restful.response.SignResponse;
import com.norvidor.protocal.base.restful.response.SignStateResponse;
import com.norvidor.protocal.base.restful.response.UesrRewardResponse;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.adapter.DailyTaskAdapter;
import com.norvidor.zheb.activity.adapter.DayEarnAdapter;
import com.norvidor.zheb.activity.adapter.MyBeanRecommendAdapter;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.GetRewardDialog;
import com.norvidor.zheb.activity.dialog.SignSuccessDialog;
import com.norvidor.zheb.activity.dialog.SignedDialog;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.SwitchView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBeanActivity extends YiBaoBaseAutoSizeActivity {
    private AppCompatButton mBtnSign;
    private TextView mCurrentBeanCount;
    private RecyclerView mRvActivities, mRvCalendar, mRvExchange, mRvNewbieTasks, mRvDailyTask;
    private ImageView mIvLuckyDraw;
    private View mViewLuckyDraw;
    private View mViewHot;
    private TextView mTvLuckyDrawTitle, mTvExchangeTitle;
    private SwitchView mSvSign;
    private TextView mTvSignRewardTips, mTvSignCount, mTvBeanDetail;
    public static final String EXTRA_IS_SIGN = "IS_SIGN";

    /**
     * Set by any tap on a task action button, whichever branch follows, so that returning to this
     * screen triggers exactly one task-list reload in onResume.
     */
    private boolean isJump = false;
    /**
     * True only after querySignState reads sign_flag 1, or after setSign sets it; handleTaskList
     * checks it to decide whether to put the streak count on the sign button.
     */
    private boolean isSign = false;
    private SignedDialog mSignedDialog;
    private DayEarnAdapter mDayEarnAdapter;
    private DailyTaskAdapter mDailyTaskAdapter;
    /**
     * Slot ids sent to RetrofitManager.getRecommendList, each paired with a RECOMMEND_ type below
     * that picks the branch in getJianboRecommendList, e.g. TOPAD goes with RECOMMEND_TOP_AD and
     * fills the top grid.
     */
    public static final String TOPAD = "A-39";
    public static final String SIGNIN = "A-38";
    public static final String HOT_EXCHANGE = "A-40";
    public static final String LUCKY_DRAW = "A-41";
    public static final String LUCKY_JFSC = "A-48";
    public static final int RECOMMEND_SIGN_IN = 1;
    public static final int RECOMMEND_HOT_EXCHANGE = 2;
    public static final int RECOMMEND_TOP_AD = 3;
    public static final int RECOMMEND_LUCKY_DRAW = 4;
    public static final int RECOMMEND_LUCKY_JFSC = 5;
    /**
     * reward_type values matched in initSignState: type 2 supplies the red-packet money and
     * background image, type 3 supplies the bean count; other types are skipped.
     */
    public static final int TYPE_REDPACTEK = 2;
    public static final int TYPE_LAOBAI = 3;
    private MyBeanRecommendAdapter mTopAdAdapter;
    private MyBeanRecommendAdapter mHotExchangeAdapter;
    private DailyTaskAdapter mNewbieTaskAdapter;
    private LinearLayout mLlNewbieTask;
    private RelativeLayout mRlDailyTask;
    private GetRewardDialog mGetRewardDialog;
    private TextView mTvLimitIntegral, mTvBeanRuler;
    /**
     * Holds one live subscription per recommendation slot, keyed by "RecommendItemListRequest"
     * plus the slot id, so a repeated load for a slot can cancel the earlier one before its result
     * lands.
     */
    private final Map<String, Disposable> map = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autosize_mybean);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the query, so a later resume without a new task tap does not
        // reload again.
        if (isJump) {
            isJump = false;
            queryIntegralTaskList();
        }
    }

    public static Intent getLaunchActivity(Context context) {
        return new Intent(context, MyBeanActivity.class);
    }

    /**
     * Every view field used here is assigned in initUI; running this first would hit null fields.
     */
    @Override
    public void initManager() {
        mTopAdAdapter = new MyBeanRecommendAdapter(mRequestManager);
        mRvActivities.setHasFixedSize(true);
        // Two columns: top recommendation items are laid out in pairs.
        mRvActivities.setLayoutManager(new GridLayoutManager(this, 2));
        mRvActivities.setAdapter(mTopAdAdapter);
        // Only JsRecommendItemExt items open a detail page; an item of any other type is ignored.
        mTopAdAdapter.setOnItemClickListener((adapter, view, position) -> {
            Object item = adapter.getItem(position);
            if (item instanceof JsRecommendItemExt) {
                AdHandler.showRecommendDetail(this, (JsRecommendItemExt) item);
            }
        });
        mHotExchangeAdapter = new MyBeanRecommendAdapter(mRequestManager);
        mRvExchange.setHasFixedSize(true);
        mRvExchange.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvExchange.setAdapter(mHotExchangeAdapter);
        // The toggle only sends the request; changeSignTips sets the final switch state from the
        // server reply.
        mSvSign.setOnToggleListener(on -> changeSignTips(on));
        mDayEarnAdapter = new DayEarnAdapter();
        // Seven columns, so the sign-in reward entries wrap into a new row after every seventh
        // item.
        mRvCalendar.setLayoutManager(new GridLayoutManager(this, 7));
        mRvCalendar.setHasFixedSize(true);
        mRvCalendar.setAdapter(mDayEarnAdapter);
        mDailyTaskAdapter = new DailyTaskAdapter(R.layout.item_daily_task_autosize, mRequestManager);
        mRvDailyTask.setLayoutManager(new LinearLayoutManager(this));
        mRvCalendar.setHasFixedSize(true);
        mRvDailyTask.setAdapter(mDailyTaskAdapter);
        // The button label decides the action: when it matches the claim label, the task's reward
        // is claimed by task_id; otherwise task_uri is followed, with app-scheme links opened
        // in-app and http or https links opened as a web page. An empty uri or any other scheme
        // does nothing beyond setting isJump.
        mDailyTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_task_action) {
                isJump = true;
                AppCompatButton btnTaskAction = view.findViewById(R.id.btn_task_action);
                CharSequence textAction = btnTaskAction.getText();
                if (TextUtils.equals(textAction, "马上领取")) {
                    getUserReward(((NewTask) adapter.getItem(position)).getTask_id());
                } else {
                    String task_uri = ((NewTask) adapter.getItem(position)).getTask_uri();
                    if (!TextUtils.isEmpty(task_uri)) {
                        // This is a contains test, so a uri holding the app scheme anywhere goes
                        // in-app even if it also starts with http.
                        if (task_uri.contains("app://healthapp.example")) {
                            ActivityUtils.startLocalActivity(this, task_uri);
                        } else if (task_uri.startsWith("https") || task_uri.startsWith("http")) {
                            ActivityUtils.goToWebpage(this, task_uri);
                        }
                    }
                }
            }
        });
        // Same adapter class as the daily list, built with the newbie item layout.
        mNewbieTaskAdapter = new DailyTaskAdapter(R.layout.item_newbie_task_autosize, mRequestManager);
        mRvNewbieTasks.setLayoutManager(new LinearLayoutManager(this));
        mRvNewbieTasks.setHasFixedSize(true);
        mRvNewbieTasks.setAdapter(mNewbieTaskAdapter);
        // Follows the same claim-or-open rules as the daily-task handler above.
        mNewbieTaskAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btn_task_action) {
                isJump = true;
                AppCompatButton btnTaskAction = view.findViewById(R.id.btn_task_action);
                CharSequence textAction = btnTaskAction.getText();
                if (TextUtils.equals(textAction, "马上领取")) {
                    getUserReward(((NewTask) adapter.getItem(position)).getTask_id());
                } else {
                    String task_uri = ((NewTask) adapter.getItem(position)).getTask_uri();
                    if (!TextUtils.isEmpty(task_uri)) {
                        if (task_uri.contains("app://healthapp.example")) {
                            ActivityUtils.startLocalActivity(this, task_uri);
                        } else if (task_uri.startsWith("https") || task_uri.startsWith("http")) {
                            ActivityUtils.goToWebpage(this, task_uri);
                        }
                    }
                }
            }
        });
        // The divider is added to the newbie list only.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_recyclerview_devider));
        mRvNewbieTasks.addItemDecoration(itemDecoration);
        // The limit notice is shown only when the user has no card, and is set once, when the
        // screen is set up.
        if (EcardListHelper.getInstance().hasNoCard()) {
            mTvLimitIntegral.setVisibility(View.VISIBLE);
        } else {
            mTvLimitIntegral.setVisibility(View.GONE);
        }
    }

    /**
     * The requests below run in parallel and their replies can arrive in any order; if the task
     * list returns before querySignState has set isSign, handleTaskList leaves the sign button
     * text unchanged.
     */
    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJF));
        setTitleBarVisible(true);
        getJianboRecommendList(RECOMMEND_TOP_AD, TOPAD);
        getJianboRecommendList(RECOMMEND_HOT_EXCHANGE, HOT_EXCHANGE);
        getJianboRecommendList(RECOMMEND_LUCKY_DRAW, LUCKY_DRAW);
        checkSignTips();
        // Every path through checkNotification ends in a task-list query, either directly or after
        // the notification report is answered.
        checkNotification();
        querySignState();
        // Sets the result at setup, so a caller that started this screen for a result gets
        // RESULT_OK however the screen is closed, unless something changes it later.
        setResult(RESULT_OK);
    }

    /**
     * Looks up views, creates the reward dialog and sends clicks from three views to this
     * activity's onClick.
     */
    @Override
    public void initUI() {
        mCurrentBeanCount = findViewById(R.id.tv_my_bean_count);
        mRvActivities = findViewById(R.id.rv_activities);
        mSvSign = findViewById(R.id.sv_sign);
        mViewLuckyDraw = findViewById(R.id.view_lucky_draw);
        mIvLuckyDraw = findViewById(R.id.iv_lucky_draw);
        mTvBeanDetail = findViewById(R.id.tv_bean_detail);
        mRvCalendar = findViewById(R.id.rv_calendar);
        mRvExchange = findViewById(R.id.rv_exchange);
        mTvBeanRuler = findViewById(R.id.tv_bean_ruler);
        mRvNewbieTasks = findViewById(R.id.rv_noob_tasks);
        mViewHot = findViewById(R.id.view_hot);
        mTvSignRewardTips = findViewById(R.id.tv_sign_reward_tips);
        mTvSignCount = findViewById(R.id.tv_sign_count);
        mRvDailyTask = findViewById(R.id.rv_daily_task);
        mLlNewbieTask = findViewById(R.id.ll_newbie_task);
        mRlDailyTask = findViewById(R.id.rl_daily_task);
        mViewLuckyDraw = findViewById(R.id.view_lucky_draw);
        mTvLuckyDrawTitle = findViewById(R.id.tv_lucky_draw_title);
        mTvExchangeTitle = findViewById(R.id.tv_exchange_title);
        mViewHot = findViewById(R.id.view_hot);
        mBtnSign = findViewById(R.id.btn_sign);
        mTvLimitIntegral = findViewById(R.id.tv_limit_integral);
        // Created once and reused; a LUCKY_JFSC recommendation later sets its ad through setAD.
        mGetRewardDialog = new GetRewardDialog(this);
        mBtnSign.setOnClickListener(this);
        mTvBeanRuler.setOnClickListener(this);
        mTvBeanDetail.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvBeanRuler) {
            ActivityUtils.goToActivity("我的积分规则", this);
        } else if (v == mTvBeanDetail) {
            Intent intent = new Intent(MyBeanActivity.this, MyHealthBeanHomeActivity.class);
            startActivity(intent);
        } else if (v == mBtnSign) {
            // The selected state means the user has already signed in today. It is set by
            // querySignState, by initSignState or by a duplicate-sign reply, and then a tap opens
            // the success dialog instead of sending another sign request.
            if (!v.isSelected()) {
                doSign();
            } else {
                new SignSuccessDialog(this).show();
            }
        }
    }

    /**
     * Left empty; each request in this class has its own listener.
     */
    @Override
    public void onDataResponse(BaseHttpResult result) {

    }

    /**
     * Reads the reminder setting from the server. Only a successful reply changes the switch, and
     * a network error goes to handleError.
     */
    private void checkSignTips() {
        RestfulRequestBody requestBody = new CheckSignTipRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest<CheckSignTipResponse> restfulRequest = new RestfulRequest<CheckSignTipResponse>(Request.Method.GET, requestBody, new RestfulResponseListener<CheckSignTipResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(CheckSignTipResponse response) {
                if (response.isSuccess()) {
                    // Data 0 means the reminder is on: 0 checks the switch, while 1 or any other
                    // value unchecks it.
                    mSvSign.setChecked(response.getData() == 0);
                }
            }
        });
        addRequest(restfulRequest);
    }

    /**
     * Sends "on" or "off" by PUT. On success the switch is set to the requested state; on a failed
     * reply it is set back to the opposite. A network error only reaches handleError and leaves
     * the switch where the user put it.
     */
    private void changeSignTips(boolean isOpen) {
        RestfulRequestBody requestBody = new ChangeSignTipRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        ((ChangeSignTipRequestBody) requestBody).setState(isOpen ? "on" : "off");
        RestfulRequest<ChangeSignTipResponse> restfulRequest = new RestfulRequest<ChangeSignTipResponse>(Request.Method.PUT, requestBody, new RestfulResponseListener<ChangeSignTipResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(ChangeSignTipResponse response) {
                if (response.isSuccess()) {
                    Toaster.show(isOpen ? "已开启签到提醒" : "已关闭签到提醒");
                    mSvSign.setChecked(isOpen);
                } else {
                    Toaster.show((isOpen ? "开启签到" : "签到提醒") + "失败");
                    mSvSign.setChecked(!isOpen);
                }
            }
        });
        addRequest(restfulRequest);
    }

    private void checkNotification() {
        // The preference defaults to false, so the notification report is tried until it succeeds
        // once; after that the task list is queried straight away.
        if (!PreferenceUtils.getBoolean(this.getApplicationContext(), "first_check_open_notification", false)) {
            if (XXPermissions.isGranted(this, "android.permission.NOTIFICATION_SERVICE")) {
                excuteNotification();
            } else {
                queryIntegralTaskList();
            }
        } else {
            queryIntegralTaskList();
        }
    }

    /**
     * Reports the notification opt-in with the user id and loads the task list from the reply,
     * whether the reply succeeded or not. A network error only reaches handleError, so this path
     * then sends no task-list query.
     */
    private void excuteNotification() {
        RestfulRequestBody requestBody = new OpenNotificationRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        ((OpenNotificationRequestBody) requestBody).setUser_id(UserStateHelper.getInstance().getUserId());
        RestfulRequest<OpenNotificationResponse> restfulRequest = new RestfulRequest<OpenNotificationResponse>(Request.Method.POST, requestBody, new RestfulResponseListener<OpenNotificationResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(OpenNotificationResponse response) {
                queryIntegralTaskList();
                // The flag is stored only on success, so a failed report is tried again the next
                // time the screen opens.
                if (response.isSuccess())
                    PreferenceUtils.putBoolean(getApplicationContext(), "first_check_open_notification", true);
            }
        });
        addRequest(restfulRequest);
    }

    /**
     * Loads the recommendation list for slot id and sends it to the view or dialog chosen by type.
     * The request runs on the io scheduler and the result is delivered on the main thread, so the
     * branches can touch views directly. A type with no case is fetched but ignored.
     */
    private void getJianboRecommendList(int type, String id) {
        String tag = "RecommendItemListRequest" + id;
        // Cancels any earlier request for the same slot so that an older, slower reply cannot
        // overwrite newer content.
        Disposable disposableTemp = map.get(tag);
        if (disposableTemp != null) {
            disposableTemp.dispose();
        }
        Disposable disposable = RetrofitManager.getInstance().getRecommendList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeResponse -> {
                    if (homeResponse.isSuccessful()) {
                        RecommendItemListResponse data = (RecommendItemListResponse) homeResponse.getBody();
                        if (data != null) {
                            // Copied into a new list so that the adapters and dialogs below each
                            // hold their own list.
                            List<JsRecommendItemExt> list = new ArrayList<>(data.getList());
                            switch (type) {
                                case RECOMMEND_TOP_AD:
                                    handleTopAd(list);
                                    break;
                                case RECOMMEND_HOT_EXCHANGE:
                                    handleHotExchange(list);
                                    break;
                                case RECOMMEND_LUCKY_DRAW:
                                    // Only the first item is used. The image goes through the GIF
                                    // loader when imgIsGif is true and through the static loader
                                    // otherwise, and the title, frame and image are shown or
                                    // hidden together.
                                    if (!list.isEmpty()) {
                                        mViewLuckyDraw.setVisibility(View.VISIBLE);
                                        mTvLuckyDrawTitle.setVisibility(View.VISIBLE);
                                        mIvLuckyDraw.setVisibility(View.VISIBLE);
                                        JsRecommendItemExt jsRecommendItemExt = list.get(0);
                                        if (jsRecommendItemExt.imgIsGif()) {
                                            ImageLoader.loadGif(mRequestManager, mIvLuckyDraw, jsRecommendItemExt.getImgSrc());
                                        } else {
                                            ImageLoader.loadImageGlide(mRequestManager, mIvLuckyDraw, jsRecommendItemExt.getImgSrc());
                                        }
                                        mIvLuckyDraw.setOnClickListener(lsn -> AdHandler.showRecommendDetail(this, jsRecommendItemExt));
                                    } else {
                                        mViewLuckyDraw.setVisibility(View.GONE);
                                        mTvLuckyDrawTitle.setVisibility(View.GONE);
                                        mIvLuckyDraw.setVisibility(View.GONE);
                                    }
                                    break;
                                case RECOMMEND_SIGN_IN:
                                    // The dialog exists by this point because initSignState calls
                                    // showSignedDialog before it requests this slot; an empty list
                                    // leaves the dialog as it was.
                                    if (!list.isEmpty() && mSignedDialog != null) {
                                        if (list.get(0) != null) {
                                            mSignedDialog.setLuckyDrawGone(false);
                                            mSignedDialog.setOnLuckyDrawClickListener(() -> AdHandler.showRecommendDetail(this, list.get(0)));
                                            mSignedDialog.setLuckyDrawImage(list.get(0).getImgSrc());
                                        }
                                    }
                                    break;

                                // Puts the first item into the reward dialog as its ad; the dialog
                                // may already be showing, since getUserReward shows it before this
                                // load starts.
                                case RECOMMEND_LUCKY_JFSC:
                                    if (!list.isEmpty()) {
                                        JsRecommendItemExt jsRecommendItemExt = list.get(0);
                                        mGetRewardDialog.setAD(jsRecommendItemExt);
                                    }
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                }, new RxException<>(msg -> {
                }, this));
        map.put(tag, disposable);
    }

    /**
     * The grid is hidden when the list is null or empty; in that case the adapter is not cleared.
     */
    private void handleTopAd(List<JsRecommendItemExt> list) {
        if (list != null && list.size() > 0) {
            mRvActivities.setVisibility(View.VISIBLE);
            mTopAdAdapter.updateList(list);
        } else {
            mRvActivities.setVisibility(View.GONE);
        }
    }

    /**
     * Title, divider view and list are shown or hidden together; an empty list leaves the
     * adapter's old items in place behind the hidden views.
     */
    private void handleHotExchange(List<JsRecommendItemExt> list) {
        if (list != null && list.size() > 0) {
            mRvExchange.setVisibility(View.VISIBLE);
            mTvExchangeTitle.setVisibility(View.VISIBLE);
            mViewHot.setVisibility(View.VISIBLE);
            mHotExchangeAdapter.updateList(list);
        } else {
            mTvExchangeTitle.setVisibility(View.GONE);
            mRvExchange.setVisibility(View.GONE);
            mViewHot.setVisibility(View.GONE);
        }
    }

    /**
     * sign_flag 1 sets isSign and selects the button. Any other value sets isSign false but leaves
     * the selected state as it was.
     */
    public void querySignState() {
        RestfulRequestBody requestBody = new SignStateRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest<SignStateResponse> restfulRequest = new RestfulRequest<SignStateResponse>(Request.Method.GET, requestBody, new RestfulResponseListener<SignStateResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(SignStateResponse response) {
                if (response.isSuccess()) {
                    isSign = response.getData().getSign_flag() == 1 ? true : false;
                    if (isSign) {
                        mBtnSign.setSelected(true);
                    }
                }

            }
        });
        addRequest(restfulRequest);
    }

    /**
     * Claims a task's reward by sending task_id as the reward id.
     */
    private void getUserReward(String task_id) {
        RestfulRequestBody requestBody = new UserRewardRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        ((UserRewardRequestBody) requestBody).setReward_id(task_id);
        RestfulRequest<UesrRewardResponse> restfulRequest = new RestfulRequest<UesrRewardResponse>(Request.Method.POST, requestBody, new RestfulResponseListener<UesrRewardResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(UesrRewardResponse response) {
                // Skips any UI work when the reply arrives after the activity has started
                // finishing.
                if (isFinishing()) {
                    return;
                }
                if (response.isSuccess()) {
                    // 请求弹窗广告
                    getRewardDialog(MyBeanActivity.this).show();
                    loadRecommendList(MyBeanActivity.this, RECOMMEND_LUCKY_JFSC, LUCKY_JFSC);
                    reloadIntegralTaskList(MyBeanActivity.this);
                } else {
                    Toaster.show(response.getMsg());
                }
            }
        });
        addRequest(restfulRequest);
    }

    /**
     * Sends the sign-in. On success, initSignState shows the dialog and updates the button, and
     * the task list is reloaded for the new streak and points.
     */
    private void doSign() {
        RestfulRequestBody requestBody = new SignRequestBody();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        RestfulRequest<SignResponse> restfulRequest = new RestfulRequest<SignResponse>(Request.Method.POST, requestBody, new RestfulResponseListener<SignResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(SignResponse response) {
                if (response.isSuccess()) {
                    applySignState(MyBeanActivity.this, response);
                    reloadIntegralTaskList(MyBeanActivity.this);
                } else {
                    // A reply that contains the duplicate-sign text marks the button selected, so
                    // the next tap opens the success dialog instead of sending another request.
                    if (response.getMsg().contains("重复签到")) {
                        getSignButton(MyBeanActivity.this).setSelected(true);
                    }
                    Toaster.show(response.getMsg());
                }
            }
        });
        addRequest(restfulRequest);
    }

    /**
     * The dialog is built only on the first call, so later calls reuse it with the bean, streak
     * and money values it was first built with. showLives is passed to setHideLuckyDraw.
     */
    private void showSignedDialog(double bean, int signCount, double money, boolean showLives, String url) {
        if (mSignedDialog == null) {
            mSignedDialog = new SignedDialog.Builder(this)
                    .setBeanCount(bean)
                    .setContinuousDays(signCount)
                    .setMoney(money)
                    .setHideLuckyDraw(showLives)
                    .setBgRedPacketUrl(url)
                    .build();
        }
        // Shows the dialog only while the activity is still open.
        if (!isFinishing()) {
            mSignedDialog.show();
        }
    }


    /**
     * Finds the reward values in the sign-in reply and shows them. Money starts at -1 and bean at
     * 0, which is what the dialog receives when the matching prize type is missing. If a type
     * appears more than once, the last entry wins. Example: prizes [type 2, score 5, bg image A]
     * and [type 3, score 10] give money 5, url A and bean 10.
     */
    private void initSignState(SignResponse response) {
        if (response == null) return;
        SignResponse data = response.getData();
        if (data == null) return;
        List<RewardPrizes> rewardPrize = data.getSign_in().getReward_prize();
        double money = -1;
        double bean = 0;
        String url = "";
        if (rewardPrize != null && rewardPrize.size() > 0) {
            int size = rewardPrize.size();
            for (int i = 0; i < size; i++) {
                RewardPrizes rewardPrizes = rewardPrize.get(i);
                switch (rewardPrizes.getReward_type()) {
                    case TYPE_REDPACTEK:
                        url = rewardPrizes.getBg_img_src();
                        money = rewardPrizes.getScore();
                        break;
                    case TYPE_LAOBAI:
                        bean = rewardPrizes.getScore();
                        break;
                    default:
                        break;
                }
            }
        }
        showSignedDialog(bean, data.getSign_in().getSignin_count(), money, true, url);
        mBtnSign.setSelected(true);
        // With signin_count 3 the button shows the streak text with 3 in it, and the selected
        // state makes later taps open the success dialog.
        mBtnSign.setText(String.format("已经连续签到%d天", data.getSign_in().getSignin_count()));

        // Loaded after the dialog exists so that the sign-in slot's lucky-draw image can be set on
        // it.
        getJianboRecommendList(RECOMMEND_SIGN_IN, SIGNIN);

    }

    /**
     * Shows the loading indicator and requests the task list for the current user. The loading
     * indicator is hidden in onResponse; onErrorResponse only calls handleError.
     */
    private void queryIntegralTaskList() {
        setLoadingVisible(true);
        QueryIntegralTaskListRequest requestBody = new QueryIntegralTaskListRequest();
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        requestBody.setUser_id(UserStateHelper.getInstance().getUserId());
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        // The extra "ZFLP" group is requested only when that home function is enabled and the
        // default card is neither isJianYi nor isPukang.
        boolean showSmallVolume = HomeGridManager.showSomething(ZhebFunctionKeyValue.ZFLPJL.getPinyin())
                && !EcardListHelper.isJianYi(defaultCard)
                && !EcardListHelper.isPukang(defaultCard);
        if (showSmallVolume) {
            requestBody.setAdditional_groups("ZFLP");
        }
        RestfulRequest<QueryIntegralTaskListResponse> restfulRequest = new RestfulRequest<QueryIntegralTaskListResponse>(Request.Method.GET, requestBody, new RestfulResponseListener<QueryIntegralTaskListResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }

            @Override
            public void onResponse(QueryIntegralTaskListResponse response) {
                if (response.isSuccess()) {
                    applyTaskList(MyBeanActivity.this, response.getData());
                } else {
                    // A failed reply is only printed to standard output, so the screen keeps the
                    // data it already showed.
                    System.out.println(response.getMsg());
                }
                setLoadingVisible(false);
            }
        });
        addRequest(restfulRequest);
    }

    /**
     * Fills the balance, sign-in tip, streak line and reward calendar from one reply, then splits
     * the tasks by type. Type 0 goes to the daily list and type 1 to the newbie list; other types
     * are dropped. Example: types [0, 1, 0, 2] give two daily tasks, one newbie task, and the
     * type-2 task appears nowhere.
     */
    private void handleTaskList(QueryIntegralTaskListResponse data) {
        mCurrentBeanCount.setText(CommAppUtils.retainTwoNumber(data.getLaobai_integral()));
        mTvSignRewardTips.setText(data.getSign_in_reward_tip());
        // Only the streak number is colored blue; the text around it keeps its default color.
        mTvSignCount.setText(SpannableStringUtils.getBuilder("已经连续签到 ")
                .append(String.valueOf(data.getSign_serial()))
                .setForegroundColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.new_main_blue))
                .append(" 天")
                .create());
        mDayEarnAdapter.update(data.getSign_in_rewards());
        List<NewTask> newbieTasks = new ArrayList<>();
        List<NewTask> dailyTasks = new ArrayList<>();
        if (isSign) {
            mBtnSign.setText(String.format("已经连续签到%d天", data.getSign_serial()));
        }
        for (NewTask task : data.getTasks()) {
            switch (task.getTask_type()) {
                case 0:
                    dailyTasks.add(task);
                    break;
                case 1:
                    newbieTasks.add(task);
                    break;
            }
        }
        // When a section has no tasks it is hidden and its adapter is not updated, so the old
        // items stay hidden behind it.
        if (!newbieTasks.isEmpty()) {
            mNewbieTaskAdapter.update(newbieTasks);
            mLlNewbieTask.setVisibility(View.VISIBLE);
        } else {
            mLlNewbieTask.setVisibility(View.GONE);
        }
        if (dailyTasks.size() > 0) {
            mDailyTaskAdapter.update(dailyTasks);
            mRlDailyTask.setVisibility(View.VISIBLE);
        } else {
            mRlDailyTask.setVisibility(View.GONE);
        }
    }

    /**
     * Static entry to the private recommendation loader; getUserReward uses it to fetch the reward
     * dialog's ad.
     */
    public static void loadRecommendList(MyBeanActivity activity, int type, String id) {
        activity.getJianboRecommendList(type, id);
    }

    /**
     * Gives the sign button of the given instance, used when a duplicate-sign reply marks it
     * selected.
     */
    public static AppCompatButton getSignButton(MyBeanActivity activity) {
        return activity.mBtnSign;
    }

    /**
     * Sends a successful sign reply to the instance's initSignState.
     */
    public static void applySignState(MyBeanActivity activity, SignResponse response) {
        activity.initSignState(response);
    }

    /**
     * Passes the task-list data to the instance's handleTaskList.
     */
    public static void applyTaskList(MyBeanActivity activity, QueryIntegralTaskListResponse response) {
        activity.handleTaskList(response);
    }

    /**
     * Starts a new task-list query on the given instance, which shows its loading indicator again.
     */
    public static void reloadIntegralTaskList(MyBeanActivity activity) {
        activity.queryIntegralTaskList();
    }

    /**
     * Sets isSign directly, which changes whether handleTaskList puts the streak count on the sign
     * button.
     */
    public static void setSign(MyBeanActivity activity, boolean sign) {
        activity.isSign = sign;
    }

    /**
     * Gives the reward dialog that was created in initUI.
     */
    public static GetRewardDialog getRewardDialog(MyBeanActivity activity) {
        return activity.mGetRewardDialog;
    }

    /**
     * Gives the reminder switch of the given instance.
     */
    public static SwitchView getSignSwitch(MyBeanActivity activity) {
        return activity.mSvSign;
    }

}
