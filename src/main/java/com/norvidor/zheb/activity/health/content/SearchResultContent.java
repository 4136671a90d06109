/*
 * Shared base for one page of search results, made of a pull-down list, an empty-result alert and
 * a progress view. initUI finds the views, and initManager then builds the adapter from
 * getSearchAdapter and registers an observer with HealthDataHelper, which destroy removes.
 * startQuery records the key, type and page and builds a JbSearchKnowledgeListRequest of 20 items
 * for the hosting activity to send. The results come back through updateData, which hides the
 * progress view, fills the adapter and switches the alert on or off. onMore reuses the stored key,
 * type and page to ask for the next page.
 */
package com.norvidor.zheb.activity.health.content;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.foreground.request.JbSearchKnowledgeListRequest;
import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.protocal.foreground.request.entity.JbSearchKnowledgeListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.health.adapter.BaseSearchResultAdapter;
import com.norvidor.zheb.activity.health.adapter.CommonSearchResultAdapter;
import com.norvidor.zheb.activity.health.adapter.HealthInfoSearchResultAdapter;
import com.norvidor.zheb.activity.health.adapter.SearchResultAllAdapter;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.view.EmptyView;
import com.norvidor.zheb.view.PullDownView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public abstract class SearchResultContent extends BaseViewContent implements
        PullDownView.OnPullDownListener,
        AdapterView.OnItemClickListener {
    /**
     * Tag key under which the search type is attached to the request, beside the page-number tag.
     */
    public static final int KEY_SEARCH_TYPE = 1;

    /**
     * Set once by initManager; it stays null until then, which the null checks in clear,
     * startQuery and updateData allow for.
     */
    protected BaseSearchResultAdapter mSearchAdapter;

    private PullDownView mPullDownView;
    private EmptyView  mEmptyView;
    private View     mViewSearchProgress;
    protected String mSearchKey;
    Observer         mObserver;
    /**
     * True once a response has been shown and false again after clear; while it is true,
     * setSearchProgressVisible keeps the progress view hidden.
     */
    private boolean         mHasInit        = false;
    /**
     * The page and type of the last request, which onMore reuses to ask for the next page.
     */
    private int             mPageNo         = 0;
    private int             mSearchType     = -1;

    public SearchResultContent(Context context, ViewGroup entry) {
        super(context, entry, R.layout.global_search_result_page);
    }

    /**
     * Makes this object the item-click handler, so the onItemClick override in each subclass gets
     * row taps. It uses mPullDownView, so initUI must have run first.
     */
    private void setAdapter(BaseSearchResultAdapter adapter) {
        if(adapter != null) {
            mPullDownView.getListView().setAdapter(adapter);
            mPullDownView.getListView().setOnItemClickListener(this);
            mPullDownView.notifyComplete(false, false);
        }
    }

    /**
     * Returns the page to its state before any search. The cleared init flag lets the next query
     * show the progress view again.
     */
    public void clear() {
        mHasInit = false;
        mEmptyView.setVisibility(View.GONE);
        mViewSearchProgress.setVisibility(View.GONE);
        mPullDownView.notifyComplete(false, false);

        if (mSearchAdapter != null) {
            mSearchAdapter.update(null, true);
        }
    }

    /**
     * Balances the addObserver call in initManager; without it, the shared HealthDataHelper
     * instance keeps a reference to this page.
     */
    public void destroy() {
        HealthDataHelper.getInstance().deleteObserver(mObserver);
    }

    /**
     * Factory called once from initManager; subclasses override it to supply their own adapter
     * type.
     */
    public BaseSearchResultAdapter getSearchAdapter() {
        return new CommonSearchResultAdapter(getContext());
    }

    public boolean hasInit() {
        return mHasInit;
    }

    @Override
    public void initManager() {
        mSearchAdapter = getSearchAdapter();
        setAdapter(mSearchAdapter);
        mObserver = new Observer() {

            @Override
            public void update(Observable observable, Object data) {
                // 22: a health info item's collected state changed
                if (data != null && data instanceof Integer && (Integer)data == 22) {
                    // The changed item's id is read from the helper, because data carries only the
                    // event code.
                    String option_id = HealthDataHelper.getInstance().getOpHealthInfoId();
                    // Only these two adapter types track collected state; with any other adapter
                    // the event is ignored.
                    if (mSearchAdapter instanceof SearchResultAllAdapter) {
                        ((SearchResultAllAdapter)mSearchAdapter).updateCollected(option_id);
                    } else if (mSearchAdapter instanceof HealthInfoSearchResultAdapter) {
                        ((HealthInfoSearchResultAdapter)mSearchAdapter).updateCollected(option_id);
                        
                    }
                }
            }
            
        };
        HealthDataHelper.getInstance().addObserver(mObserver);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.search_pulldownview);
        mPullDownView.setOnPullDownListener(this);

        mEmptyView = (EmptyView) findViewById(R.id.search_alert);
        mEmptyView.setVisibility(View.GONE);

        mViewSearchProgress = findViewById(R.id.search_progress);
        mViewSearchProgress.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onMore() {
        // For example, after page 0 this asks for page 1 with the same type and key.
        startQuery(mSearchType, mSearchKey, mPageNo + 1);
    }

    @Override
    public void onRefresh() {

    }

    public void notifyComplete(boolean isRefresh, boolean isSuccess) {
        mPullDownView.notifyComplete(isRefresh, isSuccess);
    }

    public void setAlertInfo(int imageId, String text) {
        mEmptyView.setImageResouce(imageId);
        StringBuilder sb = new StringBuilder();
        // Html.fromHtml turns the font tag into styled text, so the search key appears in black
        // inside the message.
        sb.append("找不到任何与 \"<font color=\"#000000\">")
            .append(text)
            .append("</font>\" 匹配的内容");
        mEmptyView.setText(Html.fromHtml(sb.toString()));
    }

    public void setAlertVisible(boolean visible) {
        mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setInitFlag(boolean hasInit) {
        mHasInit = hasInit;
    }

    public void setSearchProgressVisible(boolean visible) {
        // The progress view shows only for the first load; once mHasInit is true, a call with
        // visible set to true still hides it.
        if(visible && !mHasInit)
            mViewSearchProgress.setVisibility(View.VISIBLE);
        else
            mViewSearchProgress.setVisibility(View.GONE);
    }

    public void startQuery(int type, String key, int pageNo) {
        if(mSearchAdapter != null)
            mSearchAdapter.setKeyWord(key);
        mPageNo = pageNo;
        mSearchKey = key;
        mSearchType = type;
        // The empty-result message is prepared now with the key but is shown only if the response
        // leaves the adapter empty.
        setAlertInfo(R.drawable.default_empty_search_result, mSearchKey);
        BaseHttpRequest request = new JbSearchKnowledgeListRequest();
        // The page number and the type are attached to the request as tags, so they travel with
        // it.
        request.setTag(pageNo);
        request.setTag(KEY_SEARCH_TYPE, type);

        JbSearchKnowledgeListEntity value = new JbSearchKnowledgeListEntity();
        value.setSearch_type(type);
        value.setSearch_key(key);
        value.setPage_no(pageNo);
        // The page size of 20 must match the full-page check in updateData.
        value.setPage_size(20);
        if(EcardListHelper.getInstance().isHideLaobai())
            value.setSearch_flag(0);
        else
            value.setSearch_flag(2);
        JSONObject postData = new PostDataCreator<JbSearchKnowledgeListEntity>().getPostData(value);
        // The request is queued only when the context is one of these two activity types; with any
        // other context nothing is sent, yet the progress view below still shows.
        if (getContext() instanceof YiBaoBaseActivity) {
            ((YiBaoBaseActivity) getContext()).addRequest(request, postData);
        } else if(getContext() instanceof YiBaoBaseAutoSizeActivity){
            ((YiBaoBaseAutoSizeActivity) getContext()).addRequest(request, postData);
        }
        setAlertVisible(false);
        setSearchProgressVisible(true);
    }

    /**
     * This only ever shows the alert and never hides it.
     */
    public void toggleAlertVisible() {
        if(mSearchAdapter != null && mSearchAdapter.getCount() == 0)
            setAlertVisible(true);
    }
    
    public void updateData(List<Knowledge> items, boolean newSearch) {
        setInitFlag(true);
        setSearchProgressVisible(false);
        if(mSearchAdapter != null) {
            mSearchAdapter.update(items, newSearch);
            if(mSearchAdapter.getCount() == 0)
                setAlertVisible(true);
            else
                setAlertVisible(false);
        }
        // A full page reports success: 20 items pass true, while 7 items or a null list pass
        // false.
        notifyComplete(false, (items != null && (items.size() == 20)));
    }
}
