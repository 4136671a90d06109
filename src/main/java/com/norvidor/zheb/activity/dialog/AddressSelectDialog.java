/*
 * Lists the user's receiving addresses in a full-width swipe-menu list and lets the user pick one
 * or delete one. A tap marks the address as selected in the adapter, reports it to
 * AddressSelectListener and closes the dialog. A swipe shows a single delete item. Confirming in
 * the shared DeleteDialog posts a delete request through addRequest and turns on the host
 * activity's loading view. onDataResonse later turns that view off and, on success, removes the
 * address from AddressListHelper. The rows come from setAddressList, which needs initManager to
 * have built the adapter first.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.ReceiveAddr;
import com.norvidor.protocal.user.request.JbuDelReceiveAddrRequest;
import com.norvidor.protocal.user.request.entity.JbuDelReceiveAddrEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.home.DistributionRuleActivity;
import com.norvidor.zheb.activity.home.NewAddressActivity;
import com.norvidor.zheb.activity.home.adapter.AddressListAdapter;
import com.norvidor.zheb.data.AddressListHelper;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import java.util.List;

import org.json.JSONObject;

/**
 * 地址选择列表的弹框
 */
public class AddressSelectDialog extends YiBaoDialog {

    /**
     * 地址列表
     */
    private SwipeMenuListView mListView;

    /**
     * 收货地址列表的适配器
     */
    private AddressListAdapter mAddressListAdapter;

    /**
     * 地址选中后的回调
     */
    private AddressSelectListener mAddressSelectListener;

    /**
     * 顶部标题的bar
     */
    private View mViewTitleBar;

    /**
     * 返回按钮
     */
    private View mBtnBack;

    /**
     * 新增按钮
     */
    private View mBtnNew;

    /**
     * 分配规则按钮
     */
    private View mBtnRule;

    /**
     * 删除弹框
     */
    private DeleteDialog mDeleteDialog;

    /**
     * 待删除的收货地址
     */
    private ReceiveAddr mDeleteAddress;

    public AddressSelectDialog(Context context) {
        super(context, R.layout.dialog_address_select, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    /**
     * Uses mListView, so initUI must already have found the list view before this runs.
     */
    @Override
    public void initManager() {
        mAddressListAdapter = new AddressListAdapter(mContext);
        mListView.setAdapter(mAddressListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the adapter returns null for the row, nothing is selected or reported, but
                // the dialog still closes below.
                ReceiveAddr address = mAddressListAdapter.getItem(position);
                if (address != null) {
                    String receive_addr_id = address.getReceive_addr_id();
                    mAddressListAdapter.setSelectAddressId(receive_addr_id);
                    mAddressListAdapter.notifyDataSetChanged();
                    if (mAddressSelectListener != null) {
                        mAddressSelectListener.onAddressSelect(address);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
        initListMenu();
    }

    private void initListMenu() {
        // Every row gets the same single menu item, so index 0 in the click listener below is
        // always this delete item.
        mListView.setMenuCreator(new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext.getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#0099ff")));
                // Width and text size are fixed values multiplied by the screen scale factors;
                // with a width scale of 1.5 the item is 150 pixels wide.
                deleteItem.setWidth((int) (ResolutionUtils.getScaleWidth() * 100));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize((int) (ResolutionUtils.getScaleHeight() * 25));
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });

        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        showDeleteDialog(position);
                        break;
                }
                // Returns true for every index, whether or not a case matched.
                return true;
            }
        });
    }

    /**
     * Builds the confirmation dialog once and reuses it. Its OK listener reads the row from
     * mDeleteDialog.getPosition() rather than the captured position, because the listener is
     * created only on the first call, and the captured value would stay fixed at the first swiped
     * row.
     */
    private void showDeleteDialog(final int position) {
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(mContext);
            mDeleteDialog.setMessage("确定要删除该条收货地址吗？");
            mDeleteDialog.setClickOkListener(new ClickOkListener() {
                @Override
                public void onActionOK() {
                    // Kept in a field because the network result arrives later in onDataResonse,
                    // which needs the id of the address being deleted.
                    mDeleteAddress = mAddressListAdapter.getItem(mDeleteDialog.getPosition());

                    JbuDelReceiveAddrRequest request = new JbuDelReceiveAddrRequest();
                    JbuDelReceiveAddrEntity entity = new JbuDelReceiveAddrEntity();
                    entity.setReceive_addr_id(mDeleteAddress.getReceive_addr_id());

                    PostDataCreator<JbuDelReceiveAddrEntity> creator = new PostDataCreator<JbuDelReceiveAddrEntity>();
                    // Wraps the entity into the request's post body under the request key before
                    // it is queued.
                    JSONObject postData = creator.getPostData(request.getKey(), entity);
                    addRequest(request, postData);
                    // The loading view belongs to the host activity, and only these two base
                    // activity types are handled; any other context shows no loading.
                    if (mContext instanceof YiBaoBaseActivity) {
                        ((YiBaoBaseActivity) mContext).setLoadingVisible(true);
                    } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
                        ((YiBaoBaseAutoSizeActivity) mContext).setLoadingVisible(true);
                    }
                }
            });
        }
        // Updated on every swipe, before show, so the shared dialog acts on the latest row.
        mDeleteDialog.setPosition(position);
        mDeleteDialog.show();
    }

    @Override
    public void initUI() {
        mViewTitleBar = findViewById(R.id.titlebar);

        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());

        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);

        mBtnRule = findViewById(R.id.btn_rule);
        mBtnRule.setOnClickListener(this);

        mListView = (SwipeMenuListView)findViewById(R.id.address_listview);

        mBtnNew = findViewById(R.id.btn_new_address);
        mBtnNew.setOnClickListener(this);

        // 默认不显示配送规则按钮
        mBtnRule.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Opening the new-address or rule screen leaves this dialog open; only the back button
        // closes it.
        if (v == mBtnNew) {
            Intent intent = new Intent(mContext, NewAddressActivity.class);
            mContext.startActivity(intent);
        }

        if (v == mBtnBack) {
            dismiss();
        }

        if (v == mBtnRule){

            /**分配规则*/
            Intent intent = new Intent(mContext, DistributionRuleActivity.class);
            mContext.startActivity(intent);
        }
    }

    /**
     * Handles network results. Anything that is null or is not a delete result is ignored and
     * leaves the loading view as it is.
     */
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }

        if (!(result instanceof JbuDelReceiveAddrRequest.Result)) {
            return;
        }

        // Loading is hidden for every delete result, whether or not the delete succeeded.
        if (mContext instanceof YiBaoBaseActivity) {
            ((YiBaoBaseActivity) mContext).setLoadingVisible(false);
        } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
            ((YiBaoBaseAutoSizeActivity) mContext).setLoadingVisible(false);
        }

        JbuDelReceiveAddrRequest.Result response = (JbuDelReceiveAddrRequest.Result)result;
        // Only ret_code 0 removes the address, and only from the shared AddressListHelper; this
        // dialog's rows change when setAddressList is called again.
        switch (response.ret_code) {
            case 0:
                AddressListHelper.getInstance().removeAddress(mDeleteAddress.getReceive_addr_id());
                break;
        }
    }

    /**
     * Replaces the rows shown. The adapter is created in initManager, so this must be called after
     * it.
     */
    public void setAddressList(List<ReceiveAddr> list) {
        mAddressListAdapter.update(list);
        mAddressListAdapter.notifyDataSetChanged();
    }

    public void setAddressSelectListener(AddressSelectListener addressSelectListener) {
        mAddressSelectListener = addressSelectListener;
    }

    /**
     * Marks the address with this id as selected without calling the select listener.
     */
    public void setSelectAddressId(String id) {
        mAddressListAdapter.setSelectAddressId(id);
        mAddressListAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing if initUI has not yet found the rule button; in that case the button later
     * keeps the hidden default set in initUI.
     */
    public void setBtnRuleVisible(boolean isShow) {
        if (mBtnRule != null) {
            mBtnRule.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Receives the address tapped in the list, just before the dialog closes.
     */
    public interface AddressSelectListener {
        void onAddressSelect(ReceiveAddr address);
    }
}
