/*
 * Lists a family member's hospital visit records and manages adding, editing and deleting them,
 * plus a prompt to grant or refuse authorization to a third party. onCreate requires the member in
 * the intent. initManager installs the list adapter and issues the list request, plus an
 * authorization check when the member is the logged-in user. Every server reply arrives in
 * onDataResonse, which refreshes the list, reports deletes, or shows the authorization banner and
 * dialog. Screens opened with REQUEST_OP that come back with RESULT_OK, as well as successful
 * deletes and a granted authorization, all trigger a reload of the list.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbDeleteHospitalizeRequest;
import com.norvidor.protocal.foreground.request.JbGetHospitalizeListRequest;
import com.norvidor.protocal.model.Hospitalize;
import com.norvidor.protocal.tpa.request.JbCheckAuthTpaRequest;
import com.norvidor.protocal.tpa.request.JbModifyAuthTpaRequest;
import com.norvidor.protocal.tpa.request.entity.JbCheckAuthTpaEntity;
import com.norvidor.protocal.tpa.request.entity.JbModifyAuthTpaEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.personal.adapter.AuthTpaDialog;
import com.norvidor.zheb.activity.personal.adapter.HospitalizeAdapter;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import java.util.Objects;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * 住院就诊报告
 */
public class HospitalizeActivity extends YiBaoBaseActivity {
    public static final String EXTRA_FAMILY = "family";
    /**
     * Created on first show and then kept, so a non-null value also means the dialog has already
     * been shown and stops it from opening again automatically.
     */
    private AuthTpaDialog mAuthTpaDialog;
    private View mLayoutHasTpa;
    private View mLayoutAuthorizeSuccess;

    private SwipeMenuListView mListView;
    private HospitalizeAdapter mHospitalizeAdapter;
    private View mShowNoData;
    private FamilyExtra mFamilyExtra;
    private View mLayoutAdd;

    /**
     * Request code shared by the add and edit launches so that onActivityResult can match either
     * and reload.
     */
    private final int REQUEST_OP = 324;

    @Override
    public void initState() {
        setTitle("就医记录");
        setTitleBarVisible(true);
        // Editing is hidden only when the member is neither an old member nor the logged-in user;
        // in every other case the add button shows and the swipe delete menu is installed, so
        // read-only members get no delete menu.
        if (!mFamilyExtra.is_old_member
                && !Objects.equals(mFamilyExtra.member_user_id, UserStateHelper.getInstance().getUserId())) {
            mLayoutAdd.setVisibility(View.GONE);
        } else {
            mLayoutAdd.setVisibility(View.VISIBLE);
            initListMenu();
        }

    }

    @Override
    public void initUI() {
        mLayoutHasTpa = findViewById(R.id.layout_has_tpa_tips);
        mLayoutAuthorizeSuccess = findViewById(R.id.layout_authorize_tpa_tips);
        mListView = findViewById(R.id.records_listview);
        mShowNoData = findViewById(R.id.nodata_image_layout);
        mLayoutAdd = findViewById(R.id.layout_add);
        mLayoutAdd.setOnClickListener(this);
        mLayoutHasTpa.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mHospitalizeAdapter = new HospitalizeAdapter(this, mFamilyExtra);
        mListView.setAdapter(mHospitalizeAdapter);
        // Tapping a row opens the editor for that record. from_type falls back to 0 when the
        // record has no source value, so the extra is always an int.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Hospitalize hospitalize = mHospitalizeAdapter.getItem(position);
            if (hospitalize != null) {
                Intent intent = new Intent(HospitalizeActivity.this, HospitalizeAddActivity.class);
                intent.putExtra("hospitalize_id", hospitalize.getHospitalize_id());
                intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
                intent.putExtra("from_type", hospitalize.getHospitalize_from() != null ? hospitalize.getHospitalize_from() : 0);
                startActivityForResult(intent, REQUEST_OP);
            }
        });
        // The authorization check runs only when viewing the logged-in user's own records; for any
        // other member the banner and dialog never appear.
        if (Objects.equals(mFamilyExtra.member_user_id, UserStateHelper.getInstance().getUserId())) {
            checkAuthTpa();
        }
        getHospitalizeList();
        // A failed request can be retried through the base activity, and a retry reloads the list.
        setRequestRetryListener(() -> getHospitalizeList());
    }

    /**
     * The menu has a single item, so only index 0 maps to delete. Its width and text size are
     * fixed design sizes (100 and 25) scaled to the screen by ResolutionUtils.
     */
    private void initListMenu() {
        // Create the menu
        mListView.setMenuCreator(new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                // set item width
                deleteItem.setWidth((int) (ResolutionUtils.getScaleWidth() * 100));
                // set a text title
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize((int) (ResolutionUtils.getScaleHeight() * 25));
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        });
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 0) {
                    showDeleteDialog(position);
                }
                // Returning true for every index signals that the click was handled.
                return true;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        if (mFamilyExtra == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_hospitalize);

    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAdd) {
            Intent intent = new Intent(HospitalizeActivity.this, HospitalizeAddActivity.class);
            intent.putExtra(EXTRA_FAMILY, mFamilyExtra);
            startActivityForResult(intent, REQUEST_OP);
        } else if (v == mLayoutHasTpa) {
            showAuthTpaDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes or with other result codes are ignored, so cancelling
        // the editor leaves the list as it is.
        if (requestCode == REQUEST_OP && resultCode == RESULT_OK) {
            getHospitalizeList();
        }
    }

    /**
     * Requests only the first page with a page size of 200, so at most 200 records are ever shown;
     * there is no further paging here.
     */
    private void getHospitalizeList() {
        JbGetHospitalizeListRequest request = new JbGetHospitalizeListRequest();
        request.setPage_no(1);
        request.setPage_size(200);
        request.setGet_user_id(mFamilyExtra.member_user_id);
        JSONObject postData = new PostDataCreator<JbGetHospitalizeListRequest>().getPostData(request);
        addRequest(request, postData);

        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult httpResult) {
        if (httpResult != null) {
            if (httpResult instanceof JbGetHospitalizeListRequest.Result) {
                setLoadingVisible(false);
                JbGetHospitalizeListRequest.Result result = (JbGetHospitalizeListRequest.Result) httpResult;
                // On failure the adapter keeps its previous rows, and the empty view is set from
                // the adapter's count either way, so it appears only when no rows remain.
                if (result.ret_code == 0) {
                    mHospitalizeAdapter.update(result.mHospitalizeListExtList);
                    mHospitalizeAdapter.notifyDataSetChanged();
                }
                int count = mHospitalizeAdapter.getCount();
                mShowNoData.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
            if (httpResult instanceof JbDeleteHospitalizeRequest.Result) {
                setLoadingVisible(false);
                JbDeleteHospitalizeRequest.Result result = (JbDeleteHospitalizeRequest.Result) httpResult;
                if (result.ret_code == 0) {
                    Toaster.show("删除成功");
                    // After a successful delete the whole list is fetched again rather than
                    // removing the row locally.
                    getHospitalizeList();
                } else {
                    Toaster.show("删除失败");
                }
            }
            if (httpResult instanceof JbCheckAuthTpaRequest.Result) {
                setLoadingVisible(false);
                JbCheckAuthTpaRequest.Result result = (JbCheckAuthTpaRequest.Result) httpResult;
                if (result.ret_code == 0) {
                    // Both fields are boxed and may be null. With auth_tpa null and deal_count 3,
                    // only the banner slides in. With auth_tpa 0 and deal_count 3, the banner
                    // appears and the dialog also opens if it has never been created. With
                    // auth_tpa 1, neither appears.
                    if (result.auth_tpa == null || result.auth_tpa != 1) {
                        if (result.deal_count != null && result.deal_count > 0) {
                            ViewUtils.slideInFromTop(mLayoutHasTpa, false);
                        }
                        if (mAuthTpaDialog == null && result.auth_tpa != null && result.auth_tpa == 0 && result.deal_count != null && result.deal_count > 0) {
                            showAuthTpaDialog();
                        }
                    }
                }
            } else if (httpResult instanceof JbModifyAuthTpaRequest.Result) {
                JbModifyAuthTpaRequest.Result result = (JbModifyAuthTpaRequest.Result) httpResult;
                if (result.ret_code == 0) {
                    // The tag holds the choice sent by modifyAuthTpa, as an Integer unboxed here.
                    // A choice of 1 hides the banner, shows the success tip and reloads the list,
                    // and that reload keeps the loading indicator up until the list arrives. A
                    // choice of 2 or a failure just hides the indicator.
                    if (result.getTag() != null && (int) result.getTag() == 1) {
                        mLayoutHasTpa.setVisibility(View.GONE);
                        ViewUtils.slideInFromTop(mLayoutAuthorizeSuccess, true);
                        getHospitalizeList();
                    } else {
                        setLoadingVisible(false);
                    }

                } else {
                    setLoadingVisible(false);
                }
            }
        }
    }

    /**
     * A new dialog is built on each call. The record is read from the adapter by position only
     * when Yes is pressed, and nothing is sent if that position no longer holds a record.
     */
    private void showDeleteDialog(int position) {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setTitle("确定删除这条记录吗？");
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                Hospitalize hospitalize = mHospitalizeAdapter.getItem(position);
                if (hospitalize != null) {
                    JbDeleteHospitalizeRequest request = new JbDeleteHospitalizeRequest();
                    request.setHospitalize_id(hospitalize.getHospitalize_id());
                    JSONObject postData = new PostDataCreator<JbDeleteHospitalizeRequest>().getPostData(request);
                    addRequest(request, postData);
                    setLoadingVisible(true);
                }
            }
        });
        normalDialog.show();
    }

    /**
     * Sends an empty entity and does not raise the loading indicator; its reply is handled in
     * onDataResonse.
     */
    public void checkAuthTpa() {
        JbCheckAuthTpaRequest request = new JbCheckAuthTpaRequest();
        JbCheckAuthTpaEntity entity = new JbCheckAuthTpaEntity();
        addRequest(request, new PostDataCreator().getPostData(entity));
    }

    /**
     * 是否授权TPA
     * <p>
     * param_auth_tpa 是：1，否：2
     */
    public void modifyAuthTpa(int param_auth_tpa) {
        JbModifyAuthTpaRequest request = new JbModifyAuthTpaRequest();
        JbModifyAuthTpaEntity entity = new JbModifyAuthTpaEntity();
        entity.setAuth_tpa(param_auth_tpa);
        // The choice is also stored on the request's tag, because onDataResonse reads it back from
        // the result to decide whether to reload.
        request.setTag(param_auth_tpa);
        addRequest(request, new PostDataCreator().getPostData(entity));

        setLoadingVisible(true);
    }

    private void showAuthTpaDialog() {
        if (mAuthTpaDialog == null) {
            mAuthTpaDialog = new AuthTpaDialog(this);
        }
        // The listener is set again on every call; both buttons go through modifyAuthTpa, with 1
        // for grant and 2 for refuse.
        mAuthTpaDialog.setOnAuthTpaListener(new AuthTpaDialog.OnAuthTpaListener() {
            @Override
            public void onAuth() {
                modifyAuthTpa(1);
            }

            @Override
            public void onNoAuth() {
                modifyAuthTpa(2);
            }
        });
        mAuthTpaDialog.show();
    }

}
