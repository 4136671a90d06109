/*
 * Form for adding or editing a delivery address: receiver name, mobile, a region picked in a
 * province/city/district dialog, a street line and a default flag. An address id in the intent
 * switches to edit mode, and updateAddr then fills the fields from the copy cached in
 * AddressListHelper. Without an id the form starts empty and a null id is sent. The OK button
 * checks the fields in order and sends one operation request. On success, onDataResonse hands the
 * returned address to AddressListHelper and closes the screen. A member dialog can copy a family
 * member's name and mobile into the form.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.Area;
import com.norvidor.protocal.model.ReceiveAddr;
import com.norvidor.protocal.user.request.JbuGetSortedAreaRequest;
import com.norvidor.protocal.user.request.JbuOpReceiveAddrRequest;
import com.norvidor.protocal.user.request.entity.JbuGetSortedAreaEntity;
import com.norvidor.protocal.user.request.entity.JbuOpReceiveAddrEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.SelectAddressDialog;
import com.norvidor.zheb.activity.ecard.dialog.MyMemberListDialog;
import com.norvidor.zheb.data.AddressListHelper;
import com.norvidor.zheb.data.AreaSorteHelper;
import com.norvidor.zheb.newarch.data.entity.LinkedAreaEntity;

/**
 * 编辑收货地址
 */
public class NewAddressActivity extends YiBaoBaseActivity {

    /**
     * Intent extra holding the address id. When it is absent or empty, the form adds a new address
     * instead of editing.
     */
    public static final String EXTRA_ID = "address_id";
    private EditText mEditName;
    private EditText mEditMobile;
    private TextView mTextAddress;
    private EditText mEditStreet;
    private View mBtnDefault;
    private CheckBox mBoxDefault;
    private TextView mBtnOK;
    private TextView mTextSelectFamily;

    /**
     * The selected region levels, set either by updateAddr from the cached address or by the
     * dialog's OK action. onClick reads the province and city without a null check. It relies on
     * the region label, which stays empty until one of those two paths has filled it.
     */
    private Area mProvince;
    private Area mCity;
    private Area mDistrict;
    private SelectAddressDialog mProvinceCityDistrictDialog;
    private MyMemberListDialog mMemeberdialog;

    private String mAddressID;

    boolean isNewAddress = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAddressID = getIntent().getStringExtra(EXTRA_ID); // 根据receive_addr_id判断是新增还是编辑
        setContentView(R.layout.activity_new_address);
    }

    @Override
    public void initUI() {
        mEditName = (EditText) findViewById(R.id.name_text);
        mEditMobile = (EditText) findViewById(R.id.mobile_text);
        mTextAddress = (TextView) findViewById(R.id.address_text);
        mTextAddress.setOnClickListener(this);
        mEditStreet = (EditText) findViewById(R.id.street_text);
        mTextSelectFamily = (TextView) findViewById(R.id.select_family);
        mBtnDefault = findViewById(R.id.default_address);
        mBoxDefault = (CheckBox) findViewById(R.id.checkbox_default);
        mBtnDefault.setOnClickListener(this);
        mBtnOK = (TextView) findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
        mTextSelectFamily.setOnClickListener(this);
    }

    @Override
    public void initState() {
        // The same empty-id test picks the title and button label. No id gives "添加收货地址" and
        // "确认添加", and an id gives "编辑收货地址" and "保存".
        setTitle(TextUtils.isEmpty(mAddressID) ? "添加收货地址" : "编辑收货地址");
        mBtnOK.setText(TextUtils.isEmpty(mAddressID) ? "确认添加" : "保存");
        setTitleBarVisible(true);
        updateAddr();
        // A retry only re-reads the cached address through updateAddr. It does not resend any
        // network request.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                updateAddr();
            }
        });
    }

    /**
     * The response is cached under a fixed key. onDataResonse stores a non-empty result in
     * AreaSorteHelper and opens the region dialog.
     */
    private void getSortedArea() {
        JbuGetSortedAreaRequest request = new JbuGetSortedAreaRequest();
        request.setShouldCache(true);
        request.setCacheKey("JbuGetSortedAreaRequest");
        JbuGetSortedAreaEntity entity = new JbuGetSortedAreaEntity();
        JSONObject postJson = new PostDataCreator().getPostData(request.getKey(), entity);
        addRequest(request, postJson);
        setLoadingVisible(true);
    }

    /**
     * Edit mode only. If the id is not found in AddressListHelper, every field stays empty. Fresh
     * Area objects are built so the region dialog's updateSelect can preselect the saved levels.
     */
    private void updateAddr() {
        if (!TextUtils.isEmpty(mAddressID)) {
            ReceiveAddr addr = AddressListHelper.getInstance().getAddress(mAddressID);
            if (addr != null) {
                mEditName.setText(addr.getReceive_name());
                mEditMobile.setText(addr.getMobile_no());
                mEditStreet.setText(addr.getReceive_addr());
                mProvince = new Area();
                mCity = new Area();
                mDistrict = new Area();
                mProvince.setArea_id(addr.getProvince_id());
                mProvince.setArea_name(addr.getProvince_name());

                mCity.setArea_id(addr.getCity_id());
                mCity.setArea_name(addr.getCity_name());

                // When the county id is null, mDistrict stays a non-null Area with no id, and the
                // label shows only the province and city names joined. Because mDistrict is not
                // null, onClick still sends its unset county fields.
                if (addr.getCounty_id() == null) {
                    mTextAddress.setText(addr.getProvince_name() + addr.getCity_name());
                } else {

                    mDistrict.setArea_id(addr.getCounty_id());
                    mDistrict.setArea_name(addr.getCounty_name());
                    mTextAddress.setText(addr.getProvince_name() + addr.getCity_name() + addr.getCounty_name());
                }

                // Only an is_default value of 1 checks the box. Every other value leaves it
                // unchecked.
                mBoxDefault.setChecked(addr.getIs_default() == 1);
            }
        }
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnOK) {
            // Every run of spaces is removed, so "a  b" becomes "ab". The checks run in the order
            // name, mobile, region, street. The first failure shows a toast and returns before any
            // request is built.
            String name = mEditName.getText().toString().replaceAll(" +","");
            if (name.equals("")) {
                Toaster.show("请输入收件人姓名");
                return;
            } else if (CommAppUtils.emojiMatcher(name)) {
                Toaster.show("姓名:存在非法字符,请重新输入");
                return;
            }
            String mobile = mEditMobile.getText().toString();
            if (mobile.equals("")) {
                Toaster.show("请输入收件人手机");
                return;
            } else if (!GlobalManager.isMobileNO(mobile)) {
                Toaster.show("请输入正确的手机号");
                return;
            }
            if (mTextAddress.getText().toString().equals("")) {
                Toaster.show("请选择所在地区");
                return;
            }
            String street = mEditStreet.getText().toString().replaceAll(" +","");
            if (street.equals("")) {
                Toaster.show("请输入详细地址");
                return;
            } else if (CommAppUtils.emojiMatcher(street)) {
                Toaster.show("详细地址:存在非法字符,请重新输入");
                return;
            }
            // The checkbox state is sent as 1 when checked and 0 otherwise.
            Short is_default = mBoxDefault.isChecked() ? (short) 1 : (short) 0;
            JbuOpReceiveAddrRequest request = new JbuOpReceiveAddrRequest();
            JbuOpReceiveAddrEntity entity = new JbuOpReceiveAddrEntity();
            entity.setReceive_addr_id(mAddressID);
            entity.setReceive_name(name.replaceAll(" +",""));
            entity.setMobile_no(mobile);
            entity.setProvince_id(mProvince.getArea_id());
            entity.setProvince_name(mProvince.getArea_name());
            entity.setCity_id(mCity.getArea_id());
            entity.setCity_name(mCity.getArea_name());
            // County fields are set only when a district object exists, which leaves them unset on
            // the request when the dialog returned no district.
            if (mDistrict != null) {

                entity.setCounty_id(mDistrict.getArea_id());
                entity.setCounty_name(mDistrict.getArea_name());
            }
            entity.setReceive_addr(street.replaceAll(" +",""));
            entity.setIs_default(is_default);
            // The outcome is handled in onDataResonse under JbuOpReceiveAddrRequest.Result.
            JSONObject postJson = new PostDataCreator().getPostData(request.getKey(), entity);
            addRequest(request, postJson);
            setLoadingVisible(true);
        }

        // Tapping the whole default row flips the checkbox, so the user does not have to hit the
        // box itself.
        if (view == mBtnDefault) {
            mBoxDefault.setChecked(!mBoxDefault.isChecked());
        }
        // An existing region dialog is reused and preselected with the current choice. Otherwise
        // getProvinceDialog builds one.
        if (view == mTextAddress) {
            if (mProvinceCityDistrictDialog != null) {
                mProvinceCityDistrictDialog.show();
                mProvinceCityDistrictDialog.updateSelect(mProvince, mCity, mDistrict);
            } else {
                getProvinceDialog(null);
            }

        }
        if (view == mTextSelectFamily) {
            showMemberDialog();
        }

    }

    /**
     * The province, city and county lists come from LinkedAreaEntity.INSTANCE, and the OK listener
     * is attached once, when the dialog is built. updateSelect runs after show, so the current
     * region is preselected each time the dialog opens.
     */
    private void getProvinceDialog(JbuGetSortedAreaRequest.Result result) {
        if (mProvinceCityDistrictDialog == null) {
            mProvinceCityDistrictDialog = new SelectAddressDialog(this);
            LinkedAreaEntity areas = LinkedAreaEntity.INSTANCE;
            mProvinceCityDistrictDialog.update(areas.getProvinceList(), areas.getCityMap(), areas.getCountyMap());
            mProvinceCityDistrictDialog.setClickOkListener(new YiBaoAutoSizeDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Any level may come back null. The label joins only the names that are
                    // present, so a province and city with no district shows just those two names,
                    // and nothing selected leaves an empty label that blocks submission.
                    mProvince = mProvinceCityDistrictDialog.getSelectProvince();
                    mCity = mProvinceCityDistrictDialog.getSelectCity();
                    mDistrict = mProvinceCityDistrictDialog.getSelectDistrict();
                    String addr = "";
                    if (mProvince != null) {
                        addr += mProvince.getArea_name();
                    }
                    if (mCity != null) {
                        addr += mCity.getArea_name();
                    }
                    if (mDistrict != null) {
                        addr += mDistrict.getArea_name();
                    }
                    mTextAddress.setText(addr);
                }
            });
        }
        mProvinceCityDistrictDialog.show();
        mProvinceCityDistrictDialog.updateSelect(mProvince, mCity, mDistrict);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbuGetSortedAreaRequest.Result) {
                setLoadingVisible(false);
                JbuGetSortedAreaRequest.Result res = (JbuGetSortedAreaRequest.Result) result;
                // Caching and opening the dialog happen only for a successful result with at least
                // one province. An empty list hides the loader and does nothing else.
                if (res.ret_code == 0 && res.mProvinceList != null && res.mProvinceList.size() > 0) {
                    AreaSorteHelper.getInstance().setResult(res);
                    getProvinceDialog(res);
                }

            } else if (result instanceof JbuOpReceiveAddrRequest.Result) {
                setLoadingVisible(false);
                JbuOpReceiveAddrRequest.Result res = (JbuOpReceiveAddrRequest.Result) result;
                // On success the returned address goes to AddressListHelper.opAddress and the
                // screen closes. Any non-zero code shows "操作失败" and keeps the form open for
                // another try.
                if (res.ret_code == 0) {
                    Toaster.show("操作成功");
                    AddressListHelper.getInstance().opAddress(res.mReceiveAddr);
                    finish();
                } else {
                    Toaster.show("操作失败");
                }
            }
        }
    }

    /**
     * The dialog is built once, but its listener is set again on every call. Picking a member
     * overwrites only the name and mobile fields. The region and street keep their values, and a
     * null selection changes nothing.
     */
    public void showMemberDialog() {
        if (mMemeberdialog == null) {
            mMemeberdialog = new MyMemberListDialog(this);
        }

        mMemeberdialog.setItemSelectListener(new YiBaoDialog.ItemSelectListener() {
            @Override
            public void onItemSelect(Object object) {
                FamilyExtra member = (FamilyExtra) object;
                if (member != null) {
                    mEditName.setText(member.member_name);
                    mEditMobile.setText(member.mobile_no);
                }
            }
        });

        mMemeberdialog.show();
    }
}
