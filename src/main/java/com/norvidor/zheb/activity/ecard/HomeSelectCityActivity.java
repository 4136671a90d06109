/*
 * Lets the user pick a city from a server-supplied list and hands the choice back to the caller as
 * an activity result. initState requests the city list. onDataResponse keeps the full server list
 * for flag lookups and a filtered copy for display, then loadData builds the rows: two fixed
 * header rows around a current-city row, followed by the matching cities. Each edit in the search
 * box runs loadData again through the text watcher. Location permission is requested from loadData
 * when it is missing, and a local broadcast receiver then overwrites the current-city row with the
 * located city stored in preferences.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.Pinyin;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetCityListRequest;
import com.norvidor.protocal.ecard.request.entity.EbGetCityListEntity;
import com.norvidor.protocal.model.RsGroup;
import com.norvidor.protocal.model.RsGroupRemark;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.ecard.city.Contry;
import com.norvidor.zheb.activity.ecard.city.LetterListView;
import com.norvidor.zheb.activity.ecard.city.SelectCountryAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import per.goweii.layer.core.Layer;

public class HomeSelectCityActivity extends YiBaoBaseAutoSizeActivity {
    /**
     * Caller-supplied tag. When it equals "health_examination", the chosen city is returned but
     * not saved to preferences.
     */
    public static final String EXTRA_EXAMINATAG = "extra_exminatag";
    /**
     * Result keys under which the chosen city's id and name are put back into the launching
     * intent's extras.
     */
    public static final String EXTRA_EXAMINACITYID = "examina_cityid";
    public static final String EXTRA_EXAMINACITYNAME = "examina_cityname";
    /**
     * Both location permissions are requested together and checked as one set in loadData.
     */
    private String[] localPermissions = new String[]{
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
    };

    private LetterListView mHomeSelectCityList;
    private EditText mEditSelectCity;

    /**
     * Cities shown in the list: only server groups that carry a remark with key "letter". Filled
     * in onDataResponse and narrowed by getFilteredGroups.
     */
    private List<RsGroup> mRsGroipList;
    /**
     * Every group from the last successful response, kept unfiltered so getRsGroup can find the
     * o2o remark of any clicked id.
     */
    private List<RsGroup> mRsGroipServerList;
    private SelectCountryAdapter mSelectCityAdapter;
    private TextView mTextBack;
    private View mRlLocationPermissionDenied;
    private Button mBtnLocationPermissionGrant;
    private View mLayoutHead;
    /**
     * Set by registerReceiver and unregistered in onDestroy.
     */
    private LocationBroadcastReceiver receiver;
    /**
     * Current search text; an empty value means no filtering. onTextChanged updates it before
     * afterTextChanged reloads, so loadData sees the new text.
     */
    private String mSearchword = "";
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            mSearchword = mEditSelectCity.getText().toString();
        }

        @Override
        public void afterTextChanged(Editable s) {

            loadData();
        }

    };
    /**
     * Handles a tap on a list row. Rows with one-character names and the two header rows are
     * ignored. Any other row is saved (unless the caller passed the health_examination tag), its
     * o2o flag is recorded, and its id and name are returned with RESULT_OK before the screen
     * closes.
     */
    AdapterView.OnItemClickListener mCityOnClick = (parent, view, position, id) -> {
        Intent intent = getIntent();
        String referTag = intent.getStringExtra(EXTRA_EXAMINATAG);
        Bundle bundle = intent.getExtras();
        Contry contry = (Contry) ((ListView) parent).getItemAtPosition(position);

        // Rows whose name is exactly one character long cannot be selected.
        if (contry.getNames().length() == 1) {
            return;
        }

        if (contry.getNames().equals("当前城市") || contry.getNames().equals("城市列表")) {
            return;
        }
        // The extra is read from the launching intent. A caller that does not set EXTRA_EXAMINATAG
        // gets the choice stored.
        if (!"health_examination".equals(referTag)) {
            PreferenceUtils.putString(this, "select_cityid", contry.getId());
            PreferenceUtils.putString(this, "select_city_name", contry.getNames());
        }

        // Stays false when the group has no "o2o_city" remark. Otherwise the remark value goes
        // through Boolean.parseBoolean, so any text other than "true" (case ignored) also gives
        // false.
        boolean isO2OCity = false;
        // The current-city row can hold an id missing from the server list. In that case
        // getRsGroup returns null and no remark is read.
        RsGroup rsGroup = getRsGroup(contry.getId());
        for (RsGroupRemark remark : rsGroup != null ? rsGroup.getRemark_list() : new ArrayList<RsGroupRemark>()) {
            if (TextUtils.equals(remark.getKey(), "o2o_city")) {
                isO2OCity = Boolean.parseBoolean(remark.getValue());
                break;
            }
        }
        PreferenceUtils.putBoolean(this, "select_city_is_o2o", isO2OCity);

        // The result reuses the launching intent, so the caller gets back every extra it passed
        // in, plus the two city keys.
        bundle.putString(EXTRA_EXAMINACITYID, contry.getId());
        bundle.putString(EXTRA_EXAMINACITYNAME, contry.getNames());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    };

    /**
     * Linear search of the unfiltered server list by group id. Returns the first match, or null
     * when no group matches.
     */
    private RsGroup getRsGroup(String gpId) {
        for (RsGroup group : mRsGroipServerList) {
            if (TextUtils.equals(group.getGpId(), gpId)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Builds a new list, so searching never changes mRsGroipList. With an empty search word every
     * city is kept. Otherwise a city is kept when its name contains the word, or when the word
     * equals the first character from Pinyin.getPinYinHeadChar of its name, either as returned or
     * upper-cased. For example, typing "B" matches a city whose head character is "b" or "B",
     * while "Be" can match only by name containment.
     */
    private List<RsGroup> getFilteredGroups() {
        List<RsGroup> filteredGroups = new ArrayList<>();

        if (mRsGroipList != null) {
            if (mSearchword.length() == 0) {
                filteredGroups.addAll(mRsGroipList);
            } else {

                for (int i = 0; i < mRsGroipList.size(); i++) {
                    RsGroup localItem = mRsGroipList.get(i);

                    String py = Pinyin.getPinYinHeadChar(localItem.getGpName()).substring(0, 1);

                    if (localItem.getGpName().indexOf(mSearchword) >= 0) {
                        filteredGroups.add(localItem);
                    } else if (py.equals(mSearchword)) {
                        filteredGroups.add(localItem);
                    } else if (py.toUpperCase().equals(mSearchword)) {
                        filteredGroups.add(localItem);
                    }
                }
            }
        }

        return filteredGroups;
    }

    /**
     * Rebuilds the whole adapter content on each call: three fixed rows first, then one row per
     * filtered city with its index letter. The current-city row sits at index 1, and
     * LocationBroadcastReceiver relies on that position when it replaces the row. Runs after every
     * search change and every successful list response.
     */
    private synchronized void loadData() {
        List<RsGroup> filteredGroups = getFilteredGroups();
        List<Contry> tmpCountryList = new ArrayList<>();

        // The current-city row shows the last saved choice. With nothing saved, the name is empty
        // and the id falls back to "110100".
        String cityName = PreferenceUtils.getString(this, "select_city_name", "");
        String cityID = PreferenceUtils.getString(this, "select_cityid", "110100");

        {
            // Header rows use fixed ids, but mCityOnClick filters them out by name, not by id.
            Contry curCity = new Contry();
            curCity.setNames("当前城市");
            curCity.setLevels("2");
            curCity.setId("2013");
            curCity.setF_py("A");

            tmpCountryList.add(curCity);
        }

        {
            // add current city
            Contry curCity = new Contry();
            curCity.setNames(cityName);
            curCity.setLevels("2");
            curCity.setId(cityID);
            curCity.setF_py("A");

            tmpCountryList.add(curCity);
        }

        {
            Contry curCity = new Contry();
            curCity.setNames("城市列表");
            curCity.setLevels("2");
            curCity.setId("2016");
            curCity.setF_py("A");

            tmpCountryList.add(curCity);
        }

        if (filteredGroups != null && filteredGroups.size() > 0) {
            for (int i = 0; i < filteredGroups.size(); i++) {
                // City rows carry level 2 like the headers, and take their id and name straight
                // from the server group.
                Contry contry = new Contry();

                RsGroup group = filteredGroups.get(i);
                String innerNames = group.getGpName();
                contry.setId(group.getGpId());
                contry.setLevels("2");
                contry.setNames(innerNames);

                // Xiamen is always filed under "X"
                if (innerNames.equals("厦门")) {

                    contry.setF_py("X");
                } else {

                    // The index letter is the upper-cased first pinyin head character, so a name
                    // whose head characters start with "s" is filed under "S".
                    String headString = Pinyin.getPinYinHeadChar(innerNames).substring(0, 1);
                    headString = headString.toUpperCase();
                    contry.setF_py(headString);
                }
                tmpCountryList.add(contry);
            }
        }
        mSelectCityAdapter.updateData(tmpCountryList);


        // Permission handling follows the list refresh. When location is not granted, a denial
        // stored earlier only shows the denied banner; otherwise the request is made again. This
        // check runs on every loadData call, including each change in the search box.
        boolean locationPermissionDenied = PreferenceUtils.getBoolean(this, "local_permission_denied", false);
        if (!XXPermissions.isGranted(this, localPermissions)) {
            if (locationPermissionDenied) {
                mRlLocationPermissionDenied.setVisibility(View.VISIBLE);
            } else {
                requestLocationPermission();
            }
        }
    }

    @Override
    public void initManager() {
        // Must run after initUI, since mHomeSelectCityList is assigned there. Starting with empty
        // lists lets getRsGroup and getFilteredGroups run before the response arrives.
        mRsGroipServerList = new ArrayList<>();
        mRsGroipList = new ArrayList<>();
        mSelectCityAdapter = new SelectCountryAdapter(this);
        mHomeSelectCityList.setAdapter(mSelectCityAdapter);
        mHomeSelectCityList.setOnItemClickListener(mCityOnClick);
    }

    @Override
    public void initState() {
        // The displayed list is emptied before the request is sent. The server list stays as it is
        // until a successful response replaces it.
        if (mRsGroipList != null) {
            mRsGroipList.clear();
        }
        EbGetCityListRequest request = new EbGetCityListRequest();
        // The request is marked cacheable under this key and asks for cities through the single
        // isCity=true parameter.
        request.setShouldCache(true);
        request.setCacheKey("EbGetCityListRequest");
        ArrayList<EbGetCityListEntity> paramList = new ArrayList<>();
        EbGetCityListEntity entity = new EbGetCityListEntity();
        entity.setGet_key("isCity");
        entity.setGet_value("true");
        paramList.add(entity);
        request.setParam_list(paramList);
        // The result arrives in onDataResponse, which hides the loading indicator shown here.
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mHomeSelectCityList = (LetterListView) findViewById(R.id.home_select_city);
        mEditSelectCity = (EditText) findViewById(R.id.selecct_city_edit);
        mRlLocationPermissionDenied = findViewById(R.id.rl_location_permission_denied);
        mBtnLocationPermissionGrant = (Button) findViewById(R.id.tv_location_permission_grant);
        mEditSelectCity.addTextChangedListener(textWatcher);

        mTextBack = findViewById(R.id.home_city_back);

        mLayoutHead = findViewById(R.id.layout_title_bar);
        mTextBack.setOnClickListener(this);
        mBtnLocationPermissionGrant.setOnClickListener(this);
    }

    /**
     * Dispatches the two click listeners set in initUI. The grant button restarts the location
     * permission flow, and the back text closes the screen without setting a result.
     */
    @Override
    public void onClick(View v) {
        if (v == mBtnLocationPermissionGrant) {
            requestLocationPermission();
        } else if (v == mTextBack) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_select_city);
    }

    @Override
    public void onDataResponse(BaseHttpResult doc) {
        if (doc == null) {
            return;
        }
        if (!(doc instanceof EbGetCityListRequest.Result)) {
            return;
        }
        EbGetCityListRequest.Result result = (EbGetCityListRequest.Result) doc;
        setLoadingVisible(false);

        // The list view is made visible whatever the return code.
        mHomeSelectCityList.setVisibility(View.VISIBLE);

        if (result.ret_code == 0) {
            if (mRsGroipList != null) {
                mRsGroipList.clear();
            }
            mRsGroipServerList = result.mRsGroup;

            if (mRsGroipServerList != null) {
                int size = mRsGroipServerList.size();

                for (int idx = 0; idx < size; idx++) {
                    List<RsGroupRemark> remark_list = mRsGroipServerList.get(idx).getRemark_list();
                    int remarkSize = remark_list.size();

                    for (int i = 0; i < remarkSize; i++) {
                        RsGroupRemark remark = remark_list.get(i);
                        if (remark != null) {
                            String key = remark.getKey();
                            // A group is shown when one of its remarks has the key "letter"; the
                            // remark's value is not read.
                            if (key.equals("letter")) {
                                mRsGroipList.add(mRsGroipServerList.get(idx));
                            }
                        }
                    }
                }
            }
            loadData();
        } else {
            Toaster.show("城市列表获取失败");
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLayoutHead != null) {
            mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
        }

        // notifyUpdateLocation sets this flag when the user chose to open location settings. On
        // return, if a provider is now enabled, a location refresh is broadcast and the flag is
        // cleared.
        if (gotoLocationService) {
            gotoLocationService = false;
            if (GlobalManager.isLocateProviderEnabled(this)) {
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.location_changed"));
            }
        }
    }


    private boolean gotoLocationService = false;

    /**
     * Called after all location permissions are granted. With providers off, a dialog either opens
     * settings (setting the flag for onResume) or closes the screen on refusal. With a provider
     * on, it broadcasts action.location_changed at once.
     */
    private void notifyUpdateLocation() {
        if (!GlobalManager.isLocateProviderEnabled(this)) {

            NormalDialog cancertainCallDialog = new NormalDialog(this);
            cancertainCallDialog.setCancelTitle("否");
            cancertainCallDialog.setConfirmTitle("是");
            cancertainCallDialog.setTitle("您未开启定位服务，是否前往设置中开启");
            cancertainCallDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer layer) {
                    layer.dismiss();
                    gotoLocationService = true;
                    GlobalManager.goToOpenGps(HomeSelectCityActivity.this);
                }

                @Override
                public void onClickNo(@NonNull Layer layer) {
                    layer.dismiss();
                    finish();
                }
            });
            cancertainCallDialog.show();
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.location_changed"));
        }
    }

    /**
     * Registers for action_update_location, then broadcasts action.location_init to start
     * locating; updates later reach LocationBroadcastReceiver. Returns true in every case, so
     * requestLocationPermission always goes on to ask.
     */
    private boolean registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        receiver = new LocationBroadcastReceiver(this);
        intentFilter.addAction("action_update_location");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);

        // 触发定位
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action.location_init"));

        return true;
    }

    /**
     * Registers the receiver and starts locating before asking, then requests both permissions
     * behind an explanatory interceptor. A full grant hides the denied banner and goes on to
     * notifyUpdateLocation. A partial grant or a denial shows the banner and stores
     * local_permission_denied, which makes later loadData calls show the banner instead of asking
     * again.
     */
    private void requestLocationPermission() {
        if (registerReceiver()) {
            XXPermissions.with(this)
                    .permission(localPermissions)
                    .interceptor(PermissionInterceptorFactory.newInterceptorBlue("定位当前城市", "帮您我们更好的为您提供服务"))
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            if (all) {

                                notifyUpdateLocation();
                                getLocationDeniedView(HomeSelectCityActivity.this).setVisibility(View.GONE);
                            } else {

                                getLocationDeniedView(HomeSelectCityActivity.this).setVisibility(View.VISIBLE);
                                PreferenceUtils.putBoolean(ModuleZhebAppInit.getContext(), "local_permission_denied", true);
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            getLocationDeniedView(HomeSelectCityActivity.this).setVisibility(View.VISIBLE);
                            PreferenceUtils.putBoolean(ModuleZhebAppInit.getContext(), "local_permission_denied", true);
                        }
                    });
        }
    }

    /**
     * Holds the activity weakly, so the registration does not keep the screen reachable; once the
     * reference is cleared, onReceive does nothing.
     */
    public static class LocationBroadcastReceiver extends BroadcastReceiver {
        private final WeakReference<HomeSelectCityActivity> mWeakReference;

        public LocationBroadcastReceiver(HomeSelectCityActivity cityActivity) {
            mWeakReference = new WeakReference<HomeSelectCityActivity>(cityActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            HomeSelectCityActivity cityActivity = mWeakReference.get();
            if(null == cityActivity) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if (action.equals("action_update_location")) {

                List<Contry> curCountyList = getCityAdapter(cityActivity).getmDataList();
                // Needs at least the header and current-city rows; with fewer rows there is no row
                // at index 1 to replace.
                if (curCountyList.isEmpty() || curCountyList.size() <= 1) {
                    return;
                }

                // Reads the located city stored under loction_city_name and loction_cityid
                // (default id "110100") and writes it into row 1, the current-city row built by
                // loadData. The row object is changed in place, and a copied list is passed to
                // updateData to refresh the adapter.
                String areaName = PreferenceUtils.getString(cityActivity, "loction_city_name", null);
                String cityId = PreferenceUtils.getString(cityActivity, "loction_cityid", "110100");
                Contry second = curCountyList.get(1);
                second.setNames(areaName);
                second.setId(cityId);
                List<Contry> newCountyList = new ArrayList<>(getCityAdapter(cityActivity).getmDataList());
                newCountyList.set(1, second);
                getCityAdapter(cityActivity).updateData(newCountyList);
            }
        }
    }

    /**
     * These static accessors let the nested callbacks and the receiver reach private fields
     * through an explicit activity instance.
     */
    public static View getLocationDeniedView(HomeSelectCityActivity activity) {
        return activity.mRlLocationPermissionDenied;
    }

    public static SelectCountryAdapter getCityAdapter(HomeSelectCityActivity activity) {
        return activity.mSelectCityAdapter;
    }
}
