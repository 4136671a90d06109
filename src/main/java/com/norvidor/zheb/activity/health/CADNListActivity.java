/*
 * Shows a paged list of either medicines or herbs from one category, chosen by the integer type in
 * the launching intent: 1 selects the medicine request and adapter, 2 the herb ones. onCreate
 * reads the category id and type. initUI finds the pull-down list. initManager binds the adapter
 * and listeners to that list, so it needs initUI to have run first. initState asks for page 1.
 * Each request carries its page number as a tag, and onDataResonse reads that tag back to decide
 * whether to replace or append rows and to record the current page.
 */
package com.norvidor.zheb.activity.health;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbSearchHerbRequest;
import com.norvidor.protocal.foreground.request.JbSearchMedicineRequest;
import com.norvidor.protocal.foreground.request.entity.JbSearchHerbEntity;
import com.norvidor.protocal.foreground.request.entity.JbSearchMedicineEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.health.adapter.SearchHerbAdapter;
import com.norvidor.zheb.activity.health.adapter.SearchMedicineAdapter;
import com.norvidor.zheb.view.PullDownView;

public class CADNListActivity extends YiBaoBaseActivity {

    /**
     * Intent extra keys: the display title, the category id sent as med_type_id, and the list type
     * (1 medicine, 2 herb).
     */
    public static final String EXTRA_NAME = "TYPE_NAME";
    public static final String EXTRA_ID = "MED_TYPE_ID";
    public static final String EXTRA_TYPE = "TYPE";
    private SearchHerbAdapter mSearchHerbAdapter;
    
    /**
     * Rows asked for per request; onDataResonse also uses it to compare the adapter size against
     * whole pages.
     */
    private static final int PAGE_SIZE = 100;
    private int mType;
    private PullDownView mPullDownView;
    private ListView mListView;
    private SearchMedicineAdapter mSearchMedicineAdapter;
    private String mMedTypeID;
    /**
     * Last page whose response succeeded; it is 0 until the first page arrives, so a load-more
     * before then asks for page 1.
     */
    private int mNowPageNo = 0;

    private String mTypeName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTypeName = getIntent().getStringExtra(EXTRA_NAME);
        mMedTypeID = getIntent().getStringExtra(EXTRA_ID);
        mType=getIntent().getIntExtra(EXTRA_TYPE, -1);
        // Without a category id, or without a type extra (default -1), the screen closes before
        // any layout is set. Any other type value, such as 3, passes this check but binds no
        // adapter and sends no request.
        if (TextUtils.isEmpty(mMedTypeID) || mType==-1) {
            finish();
        } else {
            setContentView(R.layout.activity_cadn_list);
        }
    }

    @Override
    public void initUI() {
        mPullDownView=(PullDownView)findViewById(R.id.cadn_list);
        mListView = mPullDownView.getListView();
        mListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void initManager() {
        setRequestRetryListener(new RequestRetryListener(){

            @Override
            public void performRetry() {
                // Retry always restarts from page 1, which onDataResonse treats as a reset of the
                // list.
                loadPage(CADNListActivity.this, 1);
                setLoadingVisible(true);
            }
            
        });
        
        if(mType==1){
            mSearchMedicineAdapter = new SearchMedicineAdapter(this);
            mListView.setAdapter(mSearchMedicineAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CADNListActivity.this, MedicationDetailActivity.class);
                    // Subtracts one from the list position before indexing the adapter's items,
                    // e.g. position 3 opens item 2.
                    intent.putExtra("MEDICINE_ID", getMedicineAdapter(CADNListActivity.this)
                            .mList.get(position - 1).getMed_id());
                    startActivity(intent);
                }
            });
        }
        if(mType==2){
            mSearchHerbAdapter = new SearchHerbAdapter(this);
            mListView.setAdapter(mSearchHerbAdapter);
            mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(CADNListActivity.this, MedicationDetailActivity.class);
                    // Uses the same one-row offset as the medicine branch; the herb id goes under
                    // its own extra key.
                    intent.putExtra("HERT_ID", getHerbAdapter(CADNListActivity.this)
                            .mList.get(position - 1).getHerb_id());
                    startActivity(intent);
                }
            });
            
        }
        
        
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
                
            }

            @Override
            public void onMore() {
                // Asks for the page after the last successful one, e.g. 3 after page 2 arrived; a
                // failed page leaves mNowPageNo unchanged, so the next pull asks for that same
                // page again.
                loadPage(CADNListActivity.this, getNowPageNo(CADNListActivity.this) + 1);
            }
            
        });
        mPullDownView.setHideFooter();
    }

    @Override
    public void initState() {
        setTitle(mTypeName);
        setTitleBarVisible(true);
        // Menu id 0 is the one onMenuClick answers by opening the global search screen.
        setTitleMenu(0, R.drawable.medication_assistant_search);
        getCADNList(1);
    }
    
    private void getCADNList(int pageNo) {
        if(mType==1){
            JbSearchMedicineRequest request = new JbSearchMedicineRequest();
            // The page number rides on the request as its tag, so the response can tell which page
            // it belongs to.
            request.setTag(pageNo);
            JbSearchMedicineEntity entity = new JbSearchMedicineEntity();
            entity.setMed_type_id(mMedTypeID);
            entity.setSearch_key("");
            entity.setPage_no(pageNo);
            entity.setPage_size(PAGE_SIZE);
            addRequest(request, new PostDataCreator().getPostData(entity));
        }
        
        if(mType==2){
            JbSearchHerbRequest request = new JbSearchHerbRequest();
            request.setTag(pageNo);
            JbSearchHerbEntity entity = new JbSearchHerbEntity();
            entity.setMed_type_id(mMedTypeID);
            entity.setSearch_key("");
            entity.setPage_no(pageNo);
            entity.setPage_size(PAGE_SIZE);
            addRequest(request, new PostDataCreator().getPostData(entity));
        }
        
        // Shown for either type; onDataResonse hides it when a matching result arrives.
        setLoadingVisible(true);
    }
    
    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbSearchMedicineRequest.Result) {
                setLoadingVisible(false);
                JbSearchMedicineRequest.Result res = (JbSearchMedicineRequest.Result) result;
                int pageNo = (Integer) res.getTag();
                // Only a zero ret_code advances the page and changes rows; page 1 replaces the
                // list, and later pages are passed with isReset false.
                if (res.ret_code == 0) {
                    mNowPageNo = pageNo;
                    boolean isReset = pageNo == 1;
                    mSearchMedicineAdapter.update(res.mMedicineList, isReset);
                }

                // True only when the adapter holds exactly pageNo full pages, e.g. 200 rows after
                // page 2; 150 rows after page 2 gives false. It is computed even when ret_code was
                // not zero.
                boolean isAllLoaded = mSearchMedicineAdapter.getCount() == pageNo * PAGE_SIZE ? true : false;
                mPullDownView.notifyComplete(false, isAllLoaded);
            }
            if (result instanceof JbSearchHerbRequest.Result) {
                setLoadingVisible(false);
                JbSearchHerbRequest.Result res = (JbSearchHerbRequest.Result) result;
                int pageNo = (Integer) res.getTag();
                // Herb results follow the same page, reset and count rules as medicine results.
                if (res.ret_code == 0) {
                    mNowPageNo = pageNo;
                    boolean isReset = pageNo == 1;
                    mSearchHerbAdapter.update(res.mHerbList, isReset);
                }

                boolean isAllLoaded = mSearchHerbAdapter.getCount() == pageNo * PAGE_SIZE ? true : false;
                mPullDownView.notifyComplete(false, isAllLoaded);
            }
            
        }
    }

    @Override
    public void onClick(View v) {
    }
    
    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        if (menuId == 0) {
            Intent intent = new Intent(this,GlobalSearchActivity.class);
            startActivity(intent);
        }
    }
    
    /**
     * These static accessors let the anonymous listeners above reach the activity's private state
     * through an explicit instance.
     */
    public static void loadPage(CADNListActivity activity, int page) {
        activity.getCADNList(page);
    }
    
    public static int getNowPageNo(CADNListActivity activity){
        return activity.mNowPageNo;
    }

    public static SearchHerbAdapter getHerbAdapter(CADNListActivity activity){
        return activity.mSearchHerbAdapter;
    }
    
    public static SearchMedicineAdapter getMedicineAdapter(CADNListActivity activity){
        return activity.mSearchMedicineAdapter;
    }
    

}
