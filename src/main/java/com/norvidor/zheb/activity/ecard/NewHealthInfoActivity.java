/*
 * Shows a paged list of health information articles filtered by a row of type tabs, starting on
 * the type passed in the launch intent. Selecting a tab through showTypelist clears the list and
 * requests page 1, and pulling for more requests the next page. Each request carries its page and
 * type as tags, so onDataResonse can apply only responses for the currently selected type. Tapping
 * an article opens its detail screen and records it as read, both locally and in the adapter. An
 * observer registered with the shared HealthDataHelper in initManager updates the adapter on one
 * notification value and is removed again in onDestroy.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetHealthyListRequest;
import com.norvidor.protocal.model.HeathyInfo;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.HealthInfoNewlistAdapter;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.provider.HealthInfoManager;
import com.norvidor.zheb.view.PullDownView;

import java.util.List;
import java.util.Observer;

public class NewHealthInfoActivity extends YiBaoBaseActivity {

    /**
     * Intent extra holding the initial info type; onCreate falls back to DATA_ALL when it is
     * absent.
     */
    public static final String EXTRA_TYPE = "data_type";

    /**
     * Not a real type: it is only the starting value of mInfoType, so the first showTypelist call
     * always passes its change check.
     */
    private static final int DATA_NONE = -2;
    private static final int DATA_ALL = -1;
    private static final int DATA_HEALTH_LIFE = 1;
    private static final int DATA_BISEXUAL = 3;
    private static final int DATA_MENTAL_HEALTH = 4;
    private static final int DATA_HEALTH = 5;
    private static final int DATA_BABY = 10;
    private static final int DATA_TUMOUR = 12;

    /**
     * The weight information type, the one the weight knowledge screen asks for.
     */
    public static final int DATA_WEIGHT_LOSS = 11;

    /**
     * Tag key under which each request stores its info type; onDataResonse reads it back to drop
     * responses for a type that is no longer selected.
     */
    private static final int KEY_INFOTYPE = 1;

    /**
     * Items per page; it is also used to decide whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    private TextView mTextAll, mTextHealth, mTextChronicDisease, mTextBaby, mTextWeightLoss,
            mTextBisexual, mTextTumour, mTextMentalHealth;
    private PullDownView mPullDownView;
    private View mShowNoData;
    private HealthInfoNewlistAdapter mNewlistAdapter;
    //疾病类型  10 孕产 12 肿瘤
    private int mInfoType = DATA_NONE;
    /**
     * Sent with every list request; nothing in this class changes it from the empty string.
     */
    private String mKeyWord = "";
    //当前页码
    private int mNowPageNo = 0;
    /**
     * Replaced in onCreate by the intent extra and applied in initState.
     */
    private int mDefaultType = DATA_ALL;
    private Observer mObserver;

    /**
     * Builds the request for one page of one type and queues it through the base activity's
     * addRequest; the page number goes in the default tag and the type under KEY_INFOTYPE so the
     * result can be matched to what was asked for.
     */
    private void ebGetHealthyList(int infoType, String keyWord, int pageNo) {
        EbGetHealthyListRequest request = new EbGetHealthyListRequest();
        request.setTag(pageNo);
        request.setTag(KEY_INFOTYPE, infoType);

        request.setInfo_type(infoType);
        request.setKey_word(keyWord);
        request.setPage_no(pageNo);
        request.setPage_size(PAGE_SIZE);
        
        JSONObject stringData = new PostDataCreator().getPostData(request);
        addRequest(request, stringData);
    }
    
    @Override
    public void initManager() {
        mNewlistAdapter = new HealthInfoNewlistAdapter(this);
        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mNewlistAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is the list position minus one; when that gives no item,
                // nothing is opened or recorded.
                HeathyInfo heathyInfo = mNewlistAdapter.getItem(position - 1);
                if (heathyInfo != null) {
                    Context context = NewHealthInfoActivity.this;
                    context.startActivity(HealthInfoDetailActivity.getLauncherIntent(context,
                            new HealthInfoWrap(String.valueOf(heathyInfo.getInfoId()), heathyInfo.getInfoTitle(),
                                    heathyInfo.getInfoContent(), heathyInfo.getInfoHeadImg())));
                    //记录已读状态
                    HealthInfoManager.insert(NewHealthInfoActivity.this, UserStateHelper.getInstance().getUserId(),
                            heathyInfo.getInfoId(), heathyInfo.getInfoType());
                    // Marks the item read in the visible list, then passes the same id on to
                    // HealthDataHelper.
                    mNewlistAdapter.updateHealthInfoRead(heathyInfo.getInfoId());
                    HealthDataHelper.getInstance().notifyHealthInfoRead(heathyInfo.getInfoId());
                }
            }
        });
        mPullDownView.setHideFooter();
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                // Asks for the page after the last one applied; while mNowPageNo is still 0 this
                // is page 1.
                ebGetHealthyList(mInfoType, mKeyWord, mNowPageNo + 1);
            }

            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1, which onDataResonse treats as replacing the
                // list.
                ebGetHealthyList(mInfoType, mKeyWord, 1);
            }
        });
        mObserver = (o, arg) -> {
            if(arg instanceof Integer) {
                // Only an Integer argument equal to 22 is handled: the id is read from
                // HealthDataHelper at that moment and passed to the adapter's updateCollected, and
                // every other argument is ignored.
                if((Integer)arg == 22) {
                    String id = HealthDataHelper.getInstance().getOpHealthInfoId();
                    mNewlistAdapter.updateCollected(id);
                }
            }
        };
        // The observer lambda holds this activity, so onDestroy must remove it from the shared
        // HealthDataHelper instance.
        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKZX));
        setTitleBarVisible(true);
        // showTypelist uses mPullDownView and mNewlistAdapter, so initUI and initManager must
        // already have set them.
        showTypelist(mDefaultType);
    }

    @Override
    public void initUI() {
        mTextAll = (TextView) findViewById(R.id.healthinfo_all);
        mTextHealth = (TextView) findViewById(R.id.healthinfo_health);
        mTextChronicDisease = (TextView) findViewById(R.id.healthinfo_chronicdisease);
        mTextBaby = (TextView) findViewById(R.id.healthinfo_boby);
        mTextWeightLoss = (TextView) findViewById(R.id.healthinfo_weight_loss);
        mTextBisexual = (TextView) findViewById(R.id.healthinfo_bisexual);
        mTextTumour = (TextView) findViewById(R.id.healthinfo_tumour);
        mTextMentalHealth = (TextView) findViewById(R.id.healthinfo_mental_health);
        mPullDownView = (PullDownView) findViewById(R.id.main_helath_info_list);
        mShowNoData = findViewById(R.id.show_no_data);
        mTextAll.setOnClickListener(this);
        mTextHealth.setOnClickListener(this);
        mTextChronicDisease.setOnClickListener(this);
        mTextBaby.setOnClickListener(this);
        mTextWeightLoss.setOnClickListener(this);
        mTextBisexual.setOnClickListener(this);
        mTextTumour.setOnClickListener(this);
        mTextMentalHealth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each check is independent; each tab loads its own type's list.
        if (v == mTextAll) {
            showTypelist(DATA_ALL);
        }
        if (v == mTextHealth) {
            showTypelist(DATA_HEALTH);
        }
        if (v == mTextChronicDisease) {
            // The chronic disease tab loads the DATA_HEALTH_LIFE list (1), not DATA_HEALTH.
            showTypelist(DATA_HEALTH_LIFE);
        }
        if (v == mTextBaby) {
            showTypelist(DATA_BABY);
        }
        if (v == mTextWeightLoss) {
            showTypelist(DATA_WEIGHT_LOSS);
        }
        if (v == mTextBisexual) {
            showTypelist(DATA_BISEXUAL);
        }
        if (v == mTextTumour) {
            showTypelist(DATA_TUMOUR);
        }
        if (v == mTextMentalHealth) {
            showTypelist(DATA_MENTAL_HEALTH);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the layout is set, and applied later in initState.
        mDefaultType = getIntent().getIntExtra(EXTRA_TYPE, DATA_ALL);
        setContentView(R.layout.activity_healthinfo_new);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof EbGetHealthyListRequest.Result) {
                EbGetHealthyListRequest.Result eResult = (EbGetHealthyListRequest.Result) result;
                // The loading view is hidden for every list result, including failed or stale
                // ones.
                setLoadingVisible(false);
                int pageNo = (int)eResult.getTag();
                int type = (int)eResult.getTag(KEY_INFOTYPE);
                // A failed result, or one for another type, leaves the list and mNowPageNo
                // untouched; for example, a late DATA_BABY page that arrives after switching to
                // DATA_TUMOUR is dropped.
                if(eResult.ret_code == 0 && type == mInfoType) {
                    mNowPageNo = pageNo;
                    // Page 1 replaces the adapter contents; later pages are passed with isRefresh
                    // false.
                    boolean isRefresh = mNowPageNo == 1;
                    // Read flags from HealthInfoManager are merged into the items before they are
                    // shown.
                    List<HeathyInfoAndRecommend> list = HealthInfoManager.setHealthInfoReadStatus(this, eResult.mHeathyInfoList);
                    mNewlistAdapter.updateData(list, isRefresh);
                }
                int count = mNewlistAdapter.getCount();
                mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
                // Another page is assumed only while every page so far came back full: after page
                // 2, 40 items means more may exist, while 35 means the end was reached.
                boolean hasMore = count == mNowPageNo * PAGE_SIZE;
                mPullDownView.notifyComplete(true, hasMore);
            }
        }
    }

    @Override
    public void onDestroy() {
        HealthDataHelper.getInstance().deleteObserver(mObserver);
        super.onDestroy();
    }

    /**
     * 显示疾病类型
     */
    public void showTypelist(int type) {
        // Re-selecting the current tab does nothing, so it neither clears the list nor sends a
        // duplicate request.
        if (mInfoType != type) {
            mInfoType = type;
            updataTextSelect(type);
            // The footer is reset and the list cleared before the page 1 request, so items of the
            // previous type are not shown while the new ones load.
            mPullDownView.notifyComplete(false, false);
            mNewlistAdapter.updateData(null, true);
            ebGetHealthyList(type, mKeyWord, 1);
            setLoadingVisible(true);
        }
    }

    /**
     * 选中项使用选中背景和蓝色字体，其余使用白色背景和黑色字体
     */
    private void updataTextSelect(int type) {
        int background_white = R.drawable.new_common_button_whitlebg;
        int background_blue = R.drawable.new_common_button_bg;
        int textColor_blue = getResources().getColor(com.norvidor.base_ui.R.color.textcolor_blue);
        int textColor_black = getResources().getColor(com.norvidor.base_ui.R.color.textcolor_black);

        // Only the tab whose type matches is highlighted; a type that no tab matches, such as
        // DATA_NONE, leaves every tab plain.
        mTextAll.setBackgroundResource(type == DATA_ALL ? background_blue : background_white);
        mTextAll.setTextColor(type == DATA_ALL ? textColor_blue : textColor_black);
        mTextHealth.setBackgroundResource(type == DATA_HEALTH ? background_blue : background_white);
        mTextHealth.setTextColor(type == DATA_HEALTH ? textColor_blue : textColor_black);
        mTextChronicDisease
                .setBackgroundResource(type == DATA_HEALTH_LIFE ? background_blue : background_white);
        mTextChronicDisease.setTextColor(type == DATA_HEALTH_LIFE ? textColor_blue : textColor_black);
        mTextBaby.setBackgroundResource(type == DATA_BABY ? background_blue : background_white);
        mTextBaby.setTextColor(type == DATA_BABY ? textColor_blue : textColor_black);
        mTextWeightLoss
                .setBackgroundResource(type == DATA_WEIGHT_LOSS ? background_blue : background_white);
        mTextWeightLoss.setTextColor(type == DATA_WEIGHT_LOSS ? textColor_blue : textColor_black);
        mTextBisexual.setBackgroundResource(type == DATA_BISEXUAL ? background_blue : background_white);
        mTextBisexual.setTextColor(type == DATA_BISEXUAL ? textColor_blue : textColor_black);
        mTextTumour.setBackgroundResource(type == DATA_TUMOUR ? background_blue : background_white);
        mTextTumour.setTextColor(type == DATA_TUMOUR ? textColor_blue : textColor_black);
        mTextMentalHealth.setBackgroundResource(type == DATA_MENTAL_HEALTH ? background_blue : background_white);
        mTextMentalHealth.setTextColor(type == DATA_MENTAL_HEALTH ? textColor_blue : textColor_black);
    }
}
