/*
 * Searches one of four categories (herbal medicine, western medicine, symptoms, diseases) by
 * keyword and shows the paged results in a pull-down list. The keyboard's search action copies the
 * type label and the typed key into mSearchType and mSearchKey, then asks for page 1. Pulling down
 * asks for page 1 again, and pulling up asks for mNowPageNo + 1. search() sends the category's
 * request with the page number as its tag. onDataResonse reads that tag back to decide between
 * replacing and appending in the matching adapter, then updateResult toggles the empty message and
 * the more-pages flag.
 */
package com.norvidor.zheb.activity.health;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbSearchDiseaseRequest;
import com.norvidor.protocal.foreground.request.JbSearchHerbRequest;
import com.norvidor.protocal.foreground.request.JbSearchMedicineRequest;
import com.norvidor.protocal.foreground.request.JbSearchSymptomRequest;
import com.norvidor.protocal.foreground.request.entity.JbSearchDiseaseEntity;
import com.norvidor.protocal.foreground.request.entity.JbSearchHerbEntity;
import com.norvidor.protocal.foreground.request.entity.JbSearchMedicineEntity;
import com.norvidor.protocal.foreground.request.entity.JbSearchSymptomEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAdapter;
import com.norvidor.zheb.activity.dialog.SearchTypeDialog;
import com.norvidor.zheb.activity.health.adapter.SearchDiseaseAdapter;
import com.norvidor.zheb.activity.health.adapter.SearchHerbAdapter;
import com.norvidor.zheb.activity.health.adapter.SearchMedicineAdapter;
import com.norvidor.zheb.activity.health.adapter.SearchSymptomAdapter;
import com.norvidor.zheb.view.PullDownView;

public class SearchActivity extends YiBaoBaseActivity {
    /**
     * Intent extra key for the starting category label. onCreate stores it unchecked, and both
     * initState and search() call equals on it, so callers must supply it.
     */
    public final static String EXTRA_SEARCH = "SEARCH_TYPE";
    /**
     * Rows requested per page. updateResult also uses it to guess whether another page exists.
     */
    private static final int PAGE_SIZE = 100;
    private View mViewTitleBar;
    private View mViewSearchBox;
    private TextView mTextType;
    private View mViewType;
    private EditText mEditSearch;
    private View mBtnClear;
    private View mBtnCancel;
    private ListView mListView;

    private View mViewList;
    private TextView mTextNone;
    private PullDownView mPullDownView;

    private SearchDiseaseAdapter mSearchDiseaseAdapter;
    private SearchSymptomAdapter mSearchSymptomAdapter;
    private SearchMedicineAdapter mSearchMedicineAdapter;
    private SearchHerbAdapter mSearchHerbAdapter;

    private SearchTypeDialog mSearchTypeDialog;
    /**
     * Category actually being searched. It changes only on the keyboard search action, not when
     * the dialog picks a new label, so refresh and load-more keep the last submitted category.
     */
    private String mSearchType;
    private String mSearchKey;

    /**
     * Last page that came back with ret_code 0. onMore requests the page after it, and failed
     * responses leave it unchanged.
     */
    private int mNowPageNo = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSearchType = getIntent().getStringExtra(EXTRA_SEARCH);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initUI() {
        // initState and initManager use the views looked up here, so they depend on this having
        // run first.
        mViewTitleBar = findViewById(R.id.search_titlebar);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mViewSearchBox = findViewById(R.id.search_box);
        ThemeConfig.setBackGroundDrawable(mViewSearchBox, ThemeConfig.getSearchBoxDrawable());
        mViewType = findViewById(R.id.search_type);
        mTextType = (TextView) findViewById(R.id.type_text);
        mViewType.setOnClickListener(this);

        mEditSearch = (EditText) findViewById(R.id.search_msg_edit);
        mBtnClear = findViewById(R.id.btn_clear);
        mBtnClear.setOnClickListener(this);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnCancel.setOnClickListener(this);

        mTextNone = (TextView) findViewById(R.id.search_null_text);
        mViewList = findViewById(R.id.view_listview);
        mPullDownView = (PullDownView) findViewById(R.id.result_listview);
        // Results go into the ListView owned by PullDownView, not into a separate list from the
        // layout.
        mListView = mPullDownView.getListView();
    }

    @Override
    public void initState() {
        // A non-empty extra replaces the label. Otherwise type_text keeps its layout text, and the
        // first keyboard search copies that text into mSearchType.
        if (!mSearchType.equals("")) {
            mTextType.setText(mSearchType);
        }
        // Refresh restarts at page 1, which makes onDataResonse reset the adapter. Load-more
        // builds on the last page that succeeded.
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onRefresh() {
                search(1);
            }

            @Override
            public void onMore() {
                search(mNowPageNo + 1);
            }
        });
        // The second argument is the more-pages flag, as updateResult passes it, so load-more is
        // off until a full page arrives.
        mPullDownView.notifyComplete(false, false);
        GlobalManager.showSoftInput(mEditSearch, true);
    }

    @Override
    public void initManager() {
        mEditSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // 点击软键盘中的确认按钮搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Hides the keyboard before searching so it does not cover the results.
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // 如果开启
                    if (imm.isActive()) {
                        // 关闭软键盘
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    // Type and key are captured only here, at submit time. Later pulls reuse these
                    // values even if the field or label has changed since.
                    mSearchType = mTextType.getText().toString();
                    mSearchKey = mEditSearch.getText().toString();
                    search(1);
                    return true;
                }
                return false;
            }
        });
        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the button's layout space, so the field does
                // not shift as text appears and disappears.
                mBtnClear.setVisibility(editable.toString().length() > 0 ?
                        View.VISIBLE : View.INVISIBLE);
            }
        });
        // One adapter per category, created once and kept. A new first page replaces an adapter's
        // rows instead of creating a new adapter.
        mSearchDiseaseAdapter = new SearchDiseaseAdapter(this);
        mSearchSymptomAdapter = new SearchSymptomAdapter(this);
        mSearchMedicineAdapter = new SearchMedicineAdapter(this);
        mSearchHerbAdapter = new SearchHerbAdapter(this);

        // Colour 0 is fully transparent, so tapped rows show no selection highlight.
        mListView.setSelector(new ColorDrawable(0));
        mListView.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // The three checks are independent, and each tapped view matches at most one of them.
        if (v == mBtnCancel) {
            finish();
        }
        if (v == mViewType) {
            showSearchTypeDialog(mTextType.getText().toString());
        }
        if (v == mBtnClear) {
            mEditSearch.setText("");
        }
    }

    /**
     * Builds the dialog on the first tap and reuses it afterwards. Its listener only relabels
     * mTextType, and select marks the current label as chosen.
     */
    private void showSearchTypeDialog(String select) {
        if (mSearchTypeDialog == null) {
            mSearchTypeDialog = new SearchTypeDialog(this);
            mSearchTypeDialog.setGetTypeListener(new SearchTypeDialog.GetTypeListener() {
                @Override
                public void onGetType(String type) {
                    mTextType.setText(type);
                }
            });
        }
        mSearchTypeDialog.setSelect(select);
        mSearchTypeDialog.show();
    }

    /**
     * Compares mSearchType exactly against the four category labels and sends only the matching
     * request. The key is whatever was last submitted, even an empty string.
     */
    private void search(int nowPageNumber) {
        if (mSearchType.equals("中药")) {
            JbSearchHerbRequest request = new JbSearchHerbRequest();
            // The page number travels as the request tag. For example, search(3) tags the request
            // 3, and the response handler reads 3 back to decide between append and reset.
            request.setTag(nowPageNumber);
            JbSearchHerbEntity herbEntity = new JbSearchHerbEntity();
            herbEntity.setSearch_key(mSearchKey);
            herbEntity.setPage_no(nowPageNumber);
            herbEntity.setPage_size(PAGE_SIZE);
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(herbEntity));
        }

        if (mSearchType.equals("西药")) {
            JbSearchMedicineRequest request = new JbSearchMedicineRequest();
            request.setTag(nowPageNumber);
            JbSearchMedicineEntity medicineEntity = new JbSearchMedicineEntity();
            medicineEntity.setSearch_key(mSearchKey);
            medicineEntity.setPage_no(nowPageNumber);
            medicineEntity.setPage_size(PAGE_SIZE);
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(medicineEntity));
        }

        if (mSearchType.equals("症状")) {
            JbSearchSymptomRequest request = new JbSearchSymptomRequest();
            request.setTag(nowPageNumber);
            JbSearchSymptomEntity symptomEntity = new JbSearchSymptomEntity();
            symptomEntity.setSearch_key(mSearchKey);
            symptomEntity.setPage_no(nowPageNumber);
            symptomEntity.setPage_size(PAGE_SIZE);
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(symptomEntity));
        }

        if (mSearchType.equals("疾病")) {
            JbSearchDiseaseRequest request = new JbSearchDiseaseRequest();
            request.setTag(nowPageNumber);
            JbSearchDiseaseEntity diseaseEntity = new JbSearchDiseaseEntity();
            diseaseEntity.setSearch_key(mSearchKey);
            diseaseEntity.setPage_no(nowPageNumber);
            diseaseEntity.setPage_size(PAGE_SIZE);
            PostDataCreator creator = new PostDataCreator();
            addRequest(request, creator.getPostData(diseaseEntity));
        }
        // The handler hides the loading view again once a non-null result arrives.
        setLoadingVisible(true);
    }

    /**
     * Updates the shared empty and list views for whichever adapter answered last. getCount is
     * cumulative because later pages append to the same adapter.
     */
    private void updateResult(YiBaoBaseAdapter adapter, int page) {
        int size = adapter.getCount();
        mTextNone.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        // When nothing matched, the message names the category that found nothing for the key and
        // suggests the other three categories. Otherwise the text is cleared.
        if (adapter instanceof SearchDiseaseAdapter) {
            mTextNone.setText(size == 0 ? "推荐您搜索与“" + mSearchKey + "”相关的中药、西药、\n" +
                    "症状。暂时没有找到名为“" + mSearchKey + "”的疾病" : "");
        }
        if (adapter instanceof SearchSymptomAdapter) {
            mTextNone.setText(size == 0 ? "推荐您搜索与“" + mSearchKey + "”相关的中药、西药、\n" +
                    "疾病。暂时没有找到名为“" + mSearchKey + "”的症状" : "");
        }
        if (adapter instanceof SearchMedicineAdapter) {
            mTextNone.setText(size == 0 ? "推荐您搜索与“" + mSearchKey + "”相关的中药、疾病、\n" +
                    "症状。暂时没有找到名为“" + mSearchKey + "”的西药" : "");
        }
        if (adapter instanceof SearchHerbAdapter) {
            mTextNone.setText(size == 0 ? "推荐您搜索与“" + mSearchKey + "”相关的西药、疾病、\n" +
                    "症状。暂时没有找到名为“" + mSearchKey + "”的中药" : "");
        }
        // The list and the empty message are always shown opposite each other.
        mViewList.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
        // The test assumes every full page holds exactly PAGE_SIZE rows. Page 2 with 200 rows
        // allows more, while 150 rows stops load-more.
        boolean hasMore = size == (page * PAGE_SIZE);
        mPullDownView.notifyComplete(false, hasMore);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored entirely, and the loading view stays on.
        if (result != null) {
            setLoadingVisible(false);
            // The four branches below follow the same steps, differing only in adapter, detail
            // screen and extra key.
            if (result instanceof JbSearchDiseaseRequest.Result) {
                JbSearchDiseaseRequest.Result realResult = (JbSearchDiseaseRequest.Result) result;
                // Recovers the page number that search() stored as the request tag.
                int page = (int) realResult.getTag();
                if (realResult.ret_code == 0) {
                    mNowPageNo = page;
                    // Page 1 replaces the rows and re-attaches this adapter and its click handler,
                    // switching the shared ListView to this category. Later pages only append to
                    // the adapter already attached.
                    boolean isReset = page == 1;
                    mSearchDiseaseAdapter.update(realResult.mDiseaseList, isReset);
                    if (isReset) {
                        mListView.setAdapter(mSearchDiseaseAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                Intent intent = new Intent(SearchActivity.this, DiseaseDetailActivity.class);
                                // Subtracts one from the list position, so list position 1 opens
                                // adapter item 0.
                                intent.putExtra("DISEASE_ID", mSearchDiseaseAdapter.getItem(position - 1).getDis_id());
                                startActivity(intent);

                            }
                        });
                    }
                }
                // This runs even when ret_code is non-zero, so after a failure the views reflect
                // the adapter's previous rows.
                updateResult(mSearchDiseaseAdapter, page);
            }
            if (result instanceof JbSearchSymptomRequest.Result) {
                JbSearchSymptomRequest.Result realResult = (JbSearchSymptomRequest.Result) result;
                int page = (int) realResult.getTag();
                if (realResult.ret_code == 0) {
                    mNowPageNo = page;
                    boolean isReset = page == 1;
                    mSearchSymptomAdapter.update(realResult.mSymptomList, isReset);
                    if (isReset) {
                        mListView.setAdapter(mSearchSymptomAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                Intent intent = new Intent(SearchActivity.this, SymptomDetailActivity.class);
                                // The symptom id is passed under the "SYMPTON_ID" key exactly as
                                // spelled, and the detail screen must read that same key.
                                intent.putExtra("SYMPTON_ID", mSearchSymptomAdapter.getItem(position - 1).getSym_id());
                                startActivity(intent);
                            }
                        });
                    }
                }
                // Same refresh as for diseases, applied to the symptom adapter.
                updateResult(mSearchSymptomAdapter, page);
            }
            if (result instanceof JbSearchMedicineRequest.Result) {
                JbSearchMedicineRequest.Result realResult = (JbSearchMedicineRequest.Result) result;
                int page = (int) realResult.getTag();
                if (realResult.ret_code == 0) {
                    mNowPageNo = page;
                    boolean isReset = page == 1;
                    mSearchMedicineAdapter.update(realResult.mMedicineList, isReset);
                    if (isReset) {
                        mListView.setAdapter(mSearchMedicineAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                Intent intent = new Intent(SearchActivity.this, MedicationDetailActivity.class);
                                // Western medicine items open the medication detail screen, keyed
                                // by the item's med id.
                                intent.putExtra("MEDICINE_ID", mSearchMedicineAdapter.getItem(position - 1).getMed_id());// 查询Id(详情用传递参)
                                startActivity(intent);

                            }
                        });
                    }
                }
                // Same refresh as for diseases, applied to the medicine adapter.
                updateResult(mSearchMedicineAdapter, page);
            }
            if (result instanceof JbSearchHerbRequest.Result) {
                JbSearchHerbRequest.Result realResult = (JbSearchHerbRequest.Result) result;
                int page = (int) realResult.getTag();
                if (realResult.ret_code == 0) {
                    mNowPageNo = page;
                    boolean isReset = page == 1;
                    mSearchHerbAdapter.update(realResult.mHerbList, isReset);
                    if (isReset) {
                        mListView.setAdapter(mSearchHerbAdapter);
                        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view,
                                                    int position, long id) {
                                Intent intent = new Intent(SearchActivity.this, MedicationDetailActivity.class);
                                // Herb items open the same medication detail screen, but they pass
                                // the herb id under "HERT_ID".
                                intent.putExtra("HERT_ID", mSearchHerbAdapter.getItem(position - 1).getHerb_id());//查询Id(详情用传递参)
                                startActivity(intent);

                            }
                        });
                    }
                }
                // Same refresh as for diseases, applied to the herb adapter.
                updateResult(mSearchHerbAdapter, page);
            }
        }
    }
}
