/*
 * Runs a search screen that toggles between a history list (with a hot-search header and a
 * clear-history footer) and a six-page tabbed result pager, based on whether the search box holds
 * non-blank text. initUI builds the views and tabs, initManager creates one result-content object
 * per tab, and the search-box watcher and page listeners wire them together. Tab i, pager page i
 * and mSearchResultContent[i] share the same index. Each content object runs its own query through
 * search(position), and knowledge-list replies come back through onDataResponse. Those replies are
 * routed to a content by their request-type tag.
 */
package com.norvidor.zheb.activity.health;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.SearchValue;
import com.norvidor.protocal.foreground.request.JbSearchKnowledgeListRequest;
import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.health.adapter.GlobalHistoryAdapter;
import com.norvidor.zheb.activity.health.adapter.GlobalSearchPageAdapter;
import com.norvidor.zheb.activity.health.content.SearchResultAllContent;
import com.norvidor.zheb.activity.health.content.SearchResultContent;
import com.norvidor.zheb.activity.health.content.SearchResultDiseaseContent;
import com.norvidor.zheb.activity.health.content.SearchResultHealthInfoContent;
import com.norvidor.zheb.activity.health.content.SearchResultHerbContent;
import com.norvidor.zheb.activity.health.content.SearchResultMedicineContent;
import com.norvidor.zheb.activity.health.content.SearchResultSymptomContent;
import com.norvidor.zheb.common.SearchHistoryManager;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.view.AutoLinefeedLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlobalSearchActivity extends YiBaoBaseAutoSizeActivity implements TextView.OnEditorActionListener
{
    /**
     * Key under which SearchHistoryManager keeps this screen's records.
     */
    private static final String HISTORY_KEY = "global_search";

    private EditText mEditSearchBox;
    private ViewPager mViewPager;
    private TabLayout mTabLayout;

    private View mViewCancel;
    private ListView mViewSearchHistory;
    private AutoLinefeedLayout mAutoLayout;
    private View mTextHistoryTitle, mViewHotSearch;
    private View mViewClearRecord;
    private View mViewSearchResult;
    private GlobalHistoryAdapter mHistoryAdapter;
    private GlobalSearchPageAdapter mSearchAdapter;

    /**
     * Six tabs, indexed the same as pager pages and mSearchResultContent; search() tells them
     * apart by the titles set in initUI.
     */
    private TabLayout.Tab[] mTabs;

    /**
     * Base-typed view of the six typed content fields below, filled in the same order so loops and
     * index lookups reach every page.
     */
    private SearchResultContent[] mSearchResultContent;
    private SearchResultAllContent mSearchResultAllContent;
    private SearchResultDiseaseContent mSearchResultDiseaseContent;
    private SearchResultHerbContent mSearchResultHerbContent;
    private SearchResultMedicineContent mSearchResultMedicineContent;
    private SearchResultSymptomContent mSearchResultSymptomContent;
    private SearchResultHealthInfoContent mSearchResultHealthInfoContent;

    private SearchHistoryManager mHistoryManager;

    /**
     * In-flight subscriptions keyed by request name, so a repeated request can dispose the earlier
     * one first.
     */
    private Map<String,Disposable> map = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_search);
    }

    @Override
    public void onDataResponse(BaseHttpResult result){
        if(result==null){
            return;
        }
        // Clears the loading indicator before the type check, so any non-null reply clears it.
        setLoadingVisible(false);
        if (result instanceof JbSearchKnowledgeListRequest.Result) {
            JbSearchKnowledgeListRequest.Result tmp =
                    (JbSearchKnowledgeListRequest.Result)result;
            final int pageIndex=(Integer)tmp.getTag();
            final int requestType=(Integer)tmp.getTag(1);
            if (tmp.ret_code == 0) {
                // True only for pageIndex 1; the same flag is passed to every content's update.
                boolean append = pageIndex == 1;
                // The all page receives the whole result list; the category pages take only the
                // sub_list of its first entry.
                if(requestType==-1){
                    mSearchResultAllContent.update(tmp.mSearchResults, append);
                }
                else if (tmp.mSearchResults != null && tmp.mSearchResults.size() > 0) {
                    SearchValue temp = tmp.mSearchResults.get(0);
                    List<Knowledge> items = temp.getSub_list();
                    if(requestType==0){
                        mSearchResultDiseaseContent.updateData(items, append);
                    }
                    else if(requestType==1){
                        mSearchResultHerbContent.updateData(items, append);
                    }
                    else if(requestType==2){
                        mSearchResultMedicineContent.updateData(items, append);
                    }
                    else if(requestType==3){
                        mSearchResultSymptomContent.updateData(items, append);
                    }
                    else if(requestType==4){
                        mSearchResultHealthInfoContent.updateData(items, append);
                    }
                }
            }
            // Request type maps to array slot type+1, e.g. type 2 gives slot 3, the medicine
            // content. This runs even when ret_code is non-zero or the list is empty, so the
            // page's progress always ends.
            mSearchResultContent[requestType+1].setSearchProgressVisible(false);
            mSearchResultContent[requestType+1].toggleAlertVisible();
        }
    }


    /**
     * Starts page-one queries for the tab at position, using the trimmed search text; blank text
     * issues nothing.
     */
    private void search(int position){
        String text = mEditSearchBox.getText().toString().trim();
        if(TextUtils.isEmpty(text)){
            return;
        }
        // Dispatches by tab title, so these literals must stay identical to the ones given to
        // mTabs in initUI or no query fires.
        String title = mTabs[position].getText().toString();
        if(title.equals("全部")){
            mSearchResultAllContent.startQuery(text, 1);
        }
        if(title.equals("疾病")){
            mSearchResultDiseaseContent.startQuery(text, 1);
        }
        if(title.equals("中药")){
            mSearchResultHerbContent.startQuery(text, 1);
        }
        if(title.equals("西药")){
            mSearchResultMedicineContent.startQuery(text, 1);
        }
        if(title.equals("症状")){
            mSearchResultSymptomContent.startQuery(text, 1);
        }
        if(title.equals("资讯")){
            mSearchResultHealthInfoContent.startQuery(text, 1);
        }
    }

    /**
     * Reloads the stored history into the list and hides the history title and clear button when
     * there are no records.
     */
    private void updateSearchHistory()
    {
        List<String> historyList = mHistoryManager.getRecordList();
        mHistoryAdapter.update(historyList);
        mHistoryAdapter.notifyDataSetChanged();
        if (mHistoryAdapter.getCount() == 0)
        {
            mTextHistoryTitle.setVisibility(View.GONE);
            mViewClearRecord.setVisibility(View.GONE);
        }
        else
        {
            mTextHistoryTitle.setVisibility(View.VISIBLE);
            mViewClearRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy()
    {
        // Null only if initManager never ran; content objects are destroyed before the superclass
        // teardown.
        if(mSearchResultContent!=null){
            for(int i=0; i<mSearchResultContent.length; i++){
                mSearchResultContent[i].destroy();
            }
        }
        super.onDestroy();
        if (mViewPager != null)
        {
            // Drops the page listener, which holds references back to this activity's fields.
            mViewPager.clearOnPageChangeListeners();
        }
    }

    @Override
    public void initUI()
    {
        findViewById(R.id.custom_titlebar).setBackgroundColor(ThemeConfig.getTitleBarColor());
        ThemeConfig.setBackGroundDrawable(findViewById(R.id.search_box), ThemeConfig.getSearchBoxDrawable());
        mEditSearchBox = (EditText) findViewById(R.id.search_msg_edit);
        mEditSearchBox.setOnEditorActionListener(this);
        mViewCancel = findViewById(R.id.btn_cancel);
        mViewCancel.setOnClickListener(this);

        mViewSearchHistory = (ListView) findViewById(R.id.search_history_layout);
        View headerView = LayoutInflater.from(this).inflate(R.layout.global_search_header, mViewSearchHistory, false);
        mViewHotSearch = headerView.findViewById(R.id.hot_search_area);
        // Hot-search area stays hidden until recommendation items arrive.
        mViewHotSearch.setVisibility(View.GONE);
        mAutoLayout = (AutoLinefeedLayout) headerView.findViewById(R.id.search_hot_layout);
        mTextHistoryTitle = headerView.findViewById(R.id.history_search_title);
        // Header is added as non-selectable, so it occupies list position 0 and history item
        // positions start at 1.
        mViewSearchHistory.addHeaderView(headerView, null, false);

        View footerView = LayoutInflater.from(this).inflate(R.layout.global_search_footer, mViewSearchHistory, false);
        mViewClearRecord = footerView.findViewById(R.id.clear_historyrecord);
        mViewClearRecord.setOnClickListener(this);
        mViewSearchHistory.addFooterView(footerView, null, false);

        mViewSearchResult = findViewById(R.id.search_result_layout);
        mTabLayout = (TabLayout) findViewById(R.id.search_tab_cloumn);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager = (ViewPager) findViewById(R.id.search_pager);

        // Tab order here fixes the index used for pages and mSearchResultContent.
        mTabs = new TabLayout.Tab[6];
        mTabs[0] = mTabLayout.newTab().setText("全部");
        mTabs[1] = mTabLayout.newTab().setText("疾病");
        mTabs[2] = mTabLayout.newTab().setText("中药");
        mTabs[3] = mTabLayout.newTab().setText("西药");
        mTabs[4] = mTabLayout.newTab().setText("症状");
        mTabs[5] = mTabLayout.newTab().setText("资讯");
        for (int i = 0; i < mTabs.length; i++) {
            mTabLayout.addTab(mTabs[i]);
        }
        mTabs[0].select();

        // Touching the history list hides the keyboard; returning false leaves scrolling and item
        // clicks to the list.
        mViewSearchHistory.setOnTouchListener((v, event) -> {
            GlobalManager.showSoftInput(mEditSearchBox, false);
            return false;
        });
    }

    @Override
    public void initState()
    {
        mViewSearchHistory.setVisibility(View.VISIBLE);
        mViewSearchResult.setVisibility(View.GONE);

        // Uses mHistoryManager, which is created at the end of initManager, so that must run
        // first.
        updateSearchHistory();
        getRecommendItemListRequest("A-11");
    }

    //热门搜索词
    private void getRecommendItemListRequest(String recommendType) {
        // Keying by type means a second call for the same type disposes the pending one, so only
        // the latest reply adds views.
        String key = "RecommendItemListRequest"+recommendType;
        Disposable disposable = map.get(key);
        if(disposable!=null){
            disposable.dispose();
        }
        // Network work runs on the io scheduler; the result is handled on the main thread because
        // it inflates and adds views.
        disposable = RetrofitManager.getInstance().getRecommendList(recommendType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        RecommendItemListResponse dataResponse = response.getBody();
                        if (dataResponse == null) {
                            return;
                        }
                       // Copies the body list before inflating one fixed-width chip per item into
                       // mAutoLayout.
                       List<JsRecommendItemExt> list = new ArrayList<>(dataResponse.getList());
                        for (int i = 0; i < list.size(); i++) {
                            View view = LayoutInflater.from(this).inflate(R.layout.drug_search_text, mAutoLayout, false);
                            TextView item = (TextView)view;
                            item.setText(list.get(i).getRiSubject());
                            item.setBackgroundResource(R.drawable.frame);
                            item.setLayoutParams(new RelativeLayout.LayoutParams(213, ViewGroup.LayoutParams.WRAP_CONTENT));
                            // Clicking a chip puts its text in the search box, and the text
                            // watcher then switches to results and searches page 0.
                            item.setOnClickListener(v -> {
                                String text = "";
                                if (v instanceof TextView)
                                {
                                    text = ((TextView) v).getText().toString();
                                }
                                mEditSearchBox.setText(text);
                                if (!TextUtils.isEmpty(text))
                                    mEditSearchBox.setSelection(text.length());
                            });
                            mAutoLayout.addView(item);
                        }
                        if (mAutoLayout.getChildCount() > 0)
                        {
                            mViewHotSearch.setVisibility(View.VISIBLE);
                            // Posted so it runs after layout, when getAutoHeight reflects the
                            // wrapped chips; the parent container is then resized to that height.
                            mAutoLayout.post(() -> {
                                View temp = (View) mAutoLayout.getParent();
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) temp.getLayoutParams();
                                lp.height = mAutoLayout.getAutoHeight();
                                temp.setLayoutParams(lp);
                                mViewHotSearch.setVisibility(View.VISIBLE);
                            });
                        }
                    }
                }, new RxException<>(e -> {
                }, this));
        // Stored after subscribing so the next call for this key can dispose it.
        map.put(key,disposable);
    }

    @Override
    public void initManager()
    {
        mSearchResultContent = new SearchResultContent[6];
        mSearchResultAllContent = new SearchResultAllContent(this, mViewPager);
        mSearchResultContent[0] = mSearchResultAllContent;
        // Only the all-results content also receives the pager through a setter, besides the
        // constructor.
        mSearchResultAllContent.setViewPager(mViewPager);

        mSearchResultContent[1] =mSearchResultDiseaseContent = new SearchResultDiseaseContent(this, mViewPager);
        mSearchResultContent[2] =mSearchResultHerbContent = new SearchResultHerbContent(this, mViewPager);
        mSearchResultContent[3] =mSearchResultMedicineContent = new SearchResultMedicineContent(this, mViewPager);
        mSearchResultContent[4] =mSearchResultSymptomContent = new SearchResultSymptomContent(this, mViewPager);
        mSearchResultContent[5] =mSearchResultHealthInfoContent = new SearchResultHealthInfoContent(this, mViewPager);


        mHistoryAdapter = new GlobalHistoryAdapter(this);
        mViewSearchHistory.setAdapter(mHistoryAdapter);
        mViewSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Subtracts one because the non-selectable header holds position 0; e.g. the first
                // record is clicked at position 1 and read as item 0.
                String text=mHistoryAdapter.getItem(position-1);
                mEditSearchBox.setText(text);
                if (!TextUtils.isEmpty(text))
                    mEditSearchBox.setSelection(text.length());
            }
        });
        // Page views are taken from the contents in array order, so page i shows content i.
        View[] views = new View[6];
        for (int i = 0,size=mSearchResultContent.length; i < size; i++) {
            views[i] = mSearchResultContent[i].getView();
        }
        mSearchAdapter = new GlobalSearchPageAdapter(this, views);
        mViewPager.setAdapter(mSearchAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                mTabs[position].select();
                // Swiping to a page queries it only the first time, while its content reports not
                // initialized; clear() in the text watcher resets this on every edit.
                if (!mSearchResultContent[position].hasInit())
                {
                    search(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });

        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
        {
            @Override
            public void onTabSelected(TabLayout.Tab tab)
            {
                // Guard keeps the tab-to-page call from repeating when onPageSelected has already
                // selected this tab; the jump is unanimated.
                if (mViewPager.getCurrentItem() != tab.getPosition())
                    mViewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab)
            {

            }
        });

        mEditSearchBox.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Blank or whitespace-only text shows history and hides results. Either branch
                // resets the pager to page 0.
                if (!TextUtils.isEmpty(mEditSearchBox.getText().toString().trim()))
                {
                    mViewSearchHistory.setVisibility(View.GONE);
                    mViewSearchResult.setVisibility(View.VISIBLE);
                    mViewPager.setCurrentItem(0,false);
                }
                else
                {
                    mViewSearchHistory.setVisibility(View.VISIBLE);
                    mViewSearchResult.setVisibility(View.GONE);
                    mViewPager.setCurrentItem(0,false);
                }
                // Every edit wipes all six pages, so stale results never outlive the text that
                // produced them.
                for(int i=0;i<mSearchResultContent.length;i++){
                    mSearchResultContent[i].clear();
                }
                // Checks the untrimmed text; for input " " search(0) is called but returns early
                // because the trimmed text is empty.
                if(!TextUtils.isEmpty(s)){
                    search(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // Created last here, but updateSearchHistory and the clear button both need it.
        mHistoryManager = new SearchHistoryManager(HISTORY_KEY);
    }

    @Override
    public void onClick(View v)
    {
        // Cancel closes the screen; clear-history wipes the stored records and refreshes the list,
        // which hides its title and footer.
        if (v == mViewCancel)
        {
            finish();
        }
        if (v == mViewClearRecord)
        {
            mHistoryManager.clearRecord();
            updateSearchHistory();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // The keyboard search key hides the keyboard and reruns the all page for non-blank text.
        // The action is consumed even when the text is blank, and other actions are left to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            GlobalManager.showSoftInput(mEditSearchBox, false);
            if(!TextUtils.isEmpty(mEditSearchBox.getText().toString().trim())){
                mViewPager.setCurrentItem(0,false);
                search(0);
            }
            return true;
        }
        return false;
    }

    /**
     * Stores a non-empty term in this screen's history and refreshes the list at once; blank names
     * are ignored.
     */
    public void saveSearchText(String name) {
        if(!TextUtils.isEmpty(name)){
            mHistoryManager.addRecord(name);
            updateSearchHistory();
        }
    }
}
