/*
 * Runs the retail shop search entry screen, which shows hot search terms from a recommend list
 * request and a search history kept in SharedPreferences as one "@"-joined string. Submitting a
 * term records it in history and starts RetailShopSearchResultActivity. A term can be submitted
 * with the keyboard search key, the search button, a hot term tap or a history row tap. The type,
 * tag and order extras this screen was launched with are forwarded along with the term.
 * initManager and initState use the list view and edit text looked up in initUI, so initUI has to
 * run first.
 */
package com.norvidor.zheb.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ecard.adapter.RetailShopHistoryRecordAdapter;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.old.BaseResponse;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.view.AutoLinefeedLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Handles the keyboard search action itself, and routes taps on the back image, the search button
 * and the clear-history text through onClick.
 */
public class RetailShopSearchActivity extends BaseAutoSizeActivity implements TextView.OnEditorActionListener {
	/**
	 * Intent extra key for the search text, read back by the result screen.
	 */
	public final static String EXTRA_GET_SEARCHNAME = "get_search";
	/**
	 * This key and the next two are read from the launch intent in initState and copied unchanged
	 * onto the result screen's intent.
	 */
	public final static String EXTRA_TYPE_TEXT  ="type_text";
	public final static String EXTRA_RS_TAG ="rs_tag";
	public final static String EXTRA_ORDER_TAG ="order_tag";
	private EditText mEditSearch;
	private View mHistoryText;
	private ImageView mImageSearchBack;
	private Button mBtnSerarchView;

	private AutoLinefeedLayout mSearchHotLayout ;
	private ListView mSearchHistoryListview;
	private RetailShopHistoryRecordAdapter mSearchAdapter;

	private TextView mTextClearHistory;
	/**
	 * Added as a non-selectable header, so every history row sits one list position after its
	 * adapter index.
	 */
	private View mheaderview; 
	private View mFooterview;
	/**
	 * Both point at the private "retailsearch_history" file, where the key "localhost_retailname"
	 * holds the whole history string.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences mySharedPreferences;
    /**
     * Raw history string, reread from preferences before each read or prepend.
     */
    private String mLocalhostListname;
	private String mTypeText;
	private String mTagId;
	private String mOrderName;
    /**
     * Holds one pending request per key, so a repeat request with the same key disposes the
     * earlier one first.
     */
    private final Map<String, Disposable> map = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retailshop_search);
	}
	@Override
	public void initManager() {
		mSearchAdapter = new RetailShopHistoryRecordAdapter(this);
		mSearchHistoryListview.setAdapter(mSearchAdapter);
	}
	@Override
	public void initState() {
		Intent intent=getIntent();

		mTypeText = intent.getStringExtra(EXTRA_TYPE_TEXT);
		mTagId = intent.getStringExtra(EXTRA_RS_TAG);
		mOrderName = intent.getStringExtra(EXTRA_ORDER_TAG);

		mySharedPreferences = getSharedPreferences("retailsearch_history",
				Activity.MODE_PRIVATE); 
		editor = mySharedPreferences.edit(); 
		// Only the "A-6" recommend list is requested on this screen.
		getRecommendItemListRequest("A-6"); //获取RecommendId  作为 参数传到 【getRecommendItemListRequest】方法中
		obtainHistoryRecord();
		// Opens the soft keyboard on the search box at start.
		GlobalManager.showSoftInput(mEditSearch, true);
	}
	@Override
	public void initUI() {
		View titleBar = findViewById(R.id.custom_titlebar);
		titleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mSearchHistoryListview = (ListView) findViewById(R.id.search_history_layout); 
		mheaderview = LayoutInflater.from(this).inflate(
				R.layout.activity_retailshop_header, mSearchHistoryListview, false);
		mSearchHistoryListview.addHeaderView(mheaderview ,null,false);
		mHistoryText = findViewById(R.id.drug_serarch_historytext);
		mEditSearch = (EditText) findViewById(R.id.retailshop_search);
		ThemeConfig.setBackGroundDrawable(mEditSearch, ThemeConfig.getSearchBoxDrawable());
		mImageSearchBack = (ImageView) findViewById(R.id.search_back);
		mBtnSerarchView = (Button) findViewById(R.id.search_view);

		mSearchHotLayout = (AutoLinefeedLayout) findViewById(R.id.search_hot_layout);

		mFooterview = LayoutInflater.from(this).inflate(R.layout.drug_search, mSearchHistoryListview,false);
		mTextClearHistory = (TextView)mFooterview.findViewById(R.id.clear_historyrecord);
		// The footer holds the clear-history text and is shown or hidden together with the history
		// title.
		mSearchHistoryListview.addFooterView(mFooterview,null,false);
		mTextClearHistory.setOnClickListener(this);
		mEditSearch.setOnEditorActionListener(this);
		mImageSearchBack.setOnClickListener(this);
		mBtnSerarchView.setOnClickListener(this);
		mSearchHistoryListview.setOnItemClickListener(onItemClickListener);
		
		// Hides the keyboard on any touch of the list; returning false leaves scrolling and row
		// clicks to the list.
		mSearchHistoryListview.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				GlobalManager.showSoftInput(mEditSearch, false);
				return false;
			}
		});
	}
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Subtracts one for the header: a tap on position 1 opens adapter item 0 and searches
            // that text again.
            navigateToDrugList(RetailShopSearchActivity.this,
                    getSearchAdapter(RetailShopSearchActivity.this).getItem(position -1));
        }
    };
    /**
     * Runs the request on the IO scheduler and handles the result on the main thread. A
     * successful, non-null body adds one clickable TextView per item to the hot layout, and
     * tapping one searches that item's subject text. Errors go to an empty consumer, so a failed
     * request leaves the hot area empty with no message.
     */
    private void getRecommendItemListRequest(String recommendId) {
        String key = "RecommendItemListRequest" + recommendId;
        Disposable disposable = map.get(key);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RetrofitManager.getInstance().getRecommendList(recommendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse>() {
                               @Override
                               public void accept(BaseResponse rspObj) throws Exception {
                                   if (rspObj.isSuccessful()) {
                                       RecommendItemListResponse response = (RecommendItemListResponse) rspObj.getBody();
                                       if (response != null) {
                                           List<JsRecommendItemExt> serviceList = new ArrayList<>(
                                                   response.getList());
                                           for (int i = 0; i < serviceList.size(); i++) {
                                               TextView item = (TextView) LayoutInflater.from(RetailShopSearchActivity.this)
                                                       .inflate(R.layout.drug_search_text, mSearchHotLayout,
                                                               false);
                                               item.setText(serviceList.get(i).getRiSubject());
                                               item.setBackgroundResource(R.drawable.frame);
                                               item.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       if (v instanceof TextView) {
                                                           goDrugListAvtivity(((TextView) v).getText().toString());
                                                       }
                                                   }
                                               });
                                               mSearchHotLayout.addView(item);
                                           }
                                           //按热门搜索项排布后的实际高度调整父布局的高度
                                           mSearchHotLayout.post(new Runnable() {
                                               @Override
                                               public void run() {
                                                   ViewGroup parent = (ViewGroup) mSearchHotLayout.getParent();
                                                   ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                                                   layoutParams.height = mSearchHotLayout.getAutoHeight();
                                                   parent.setLayoutParams(layoutParams);
                                               }
                                           });
                                       }
                                   }
                               }
                           }, new RxException<>(new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   //现在没有网络请求错误提示
                               }
                           }, this
                   )

                );
        // Kept so that a later call with the same key can cancel this subscription.
        map.put(key, disposable);
    }
	@Override
	public void onClick(View v) {
		// The three checks are independent; a given view matches at most one of them.
		if(v == mImageSearchBack){
		finish();
        }
		if(v == mTextClearHistory){
			// Empties the list, then stores an empty string, so the next obtainHistoryRecord finds
			// no history and hides the title and footer.
			mSearchAdapter.update(null);
			editor.putString("localhost_retailname", "");
			editor.commit();
			mFooterview.setVisibility(View.GONE);
			mHistoryText.setVisibility(View.GONE);
		}
		if(v == mBtnSerarchView){
		    // Unlike the keyboard search action, the button leaves this screen open behind the
		    // result screen.
		    goDrugListAvtivity(mEditSearch.getText().toString());
	    }
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	    // Only the search action is consumed. The screen finishes after starting the result
	    // screen, so back skips past it.
	    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			GlobalManager.showSoftInput(mEditSearch, false);
			goDrugListAvtivity(mEditSearch.getText().toString());
	        finish();
	        return true;
	    }
	    return false;
	}
	/**
	 * Only the exact empty string is rejected. "  " passes, stores nothing because it is blank
	 * after stripping spaces, and still opens the result screen with "  ".
	 */
	private void goDrugListAvtivity(String searchName){
		if(searchName.equals("")){
			Toaster.show("内容不能为空");
		}else{
			mLocalhostListname = mySharedPreferences.getString("localhost_retailname", "");
			// All runs of spaces are removed, so "a b" is stored as "ab", while the unchanged searchName
			// is passed to the result screen.
			String noBlank = searchName.replaceAll(" +", "");
			// The new term is prepended with no duplicate check. History "ab@cd" and search "x y"
			// give "xy@ab@cd". With empty history the stored value ends in "@", as in "xy@", and
			// the trailing empty piece is dropped by split on read.
			if(!noBlank.trim().equals("")){
				editor.putString("localhost_retailname",
						noBlank.trim()+"@"+mLocalhostListname);
				editor.commit(); 
			}
			Intent intent = new Intent(RetailShopSearchActivity.this,
					RetailShopSearchResultActivity.class);
			intent.putExtra(EXTRA_GET_SEARCHNAME, searchName);
			intent.putExtra(EXTRA_TYPE_TEXT, mTypeText);
			intent.putExtra(EXTRA_RS_TAG, mTagId);
			intent.putExtra(EXTRA_ORDER_TAG, mOrderName);
			startActivity(intent);
		}
	}
	/**
	 * Splits the stored string on "@". A TreeSet drops repeats and sorts the terms, so the list
	 * shows them in natural String order rather than most recent first. An empty stored string
	 * splits into a single "" element, which takes the hide branch below.
	 */
	private void obtainHistoryRecord(){ 
        mLocalhostListname = mySharedPreferences.getString("localhost_retailname", "");
		String[] splitlistname = mLocalhostListname.split("@");
		Set<String> sorts = new TreeSet<String>();
		String[] name = splitlistname; 
		for (String s : name)
			sorts.add(s);
		String[] sortL1 = new String[sorts.size()];
		int index = 0;
		for (String s : sorts) {
			sortL1[index] = s;
			index++;
		}
		List<String> averLayouts = new ArrayList<String>();
		if (sortL1.length > 0) {
			Collections.addAll(averLayouts, sortL1);
		}
		if(averLayouts.size()>0&&!averLayouts.get(0).equals("")){
			mHistoryText.setVisibility(View.VISIBLE);
			mSearchAdapter.update(averLayouts);
			mFooterview.setVisibility(View.VISIBLE);
		}else{
			mHistoryText.setVisibility(View.GONE);
			mFooterview.setVisibility(View.GONE);
		}
	}

    /**
     * Static accessors reach the activity's adapter and search method from the anonymous item
     * listener.
     */
    public static RetailShopHistoryRecordAdapter getSearchAdapter(RetailShopSearchActivity mthis) {
        return mthis.mSearchAdapter;
    }

    public static void navigateToDrugList(RetailShopSearchActivity mthis, String text) {
        mthis.goDrugListAvtivity(text);
    }
}
