/*
 * Lists the additional cards linked to one main card passed in the intent, and lets the user open
 * the apply screen for another. initState posts the card-list request and a receive-address query.
 * onDataResonse fills the adapter, switches between the list and a placeholder view, and stores
 * the addresses in AddressListHelper. It also handles replies for card state changes and
 * verification codes. mCardState is filled by the adapter through a callback, so the success toast
 * can name the action. Coming back with RESULT_OK under either request code reloads the list.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.hjq.toast.Toaster;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.EbGetAdditionalCardListRequest;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.user.request.JbuQueryReceiveAddrRequest;
import com.norvidor.protocal.user.request.entity.JbuQueryReceiveAddrEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.StandbyCardListAdapter;
import com.norvidor.zheb.common.TextEffectManager;
import com.norvidor.zheb.data.AddressListHelper;

/**
 * 补卡
 */

public class StandbyHomeListActivity extends YiBaoBaseActivity {

    /**
     * Request code for the apply screen; onActivityResult accepts it as well as REQUEST_OP.
     */
    public static final int REQUEST_CODE = 0;
    public static final int REQUEST_OP = 0x742;
    /**
     * Key of the serializable MCard extra; without it onCreate finishes the screen.
     */
    public static final String MCARD_NO = "cardid";
    private ListView mSupplementListView;
    private StandbyCardListAdapter mSupplementAdapter;
    private View mViewCardCirakayang;

    private MCard mCardObj = null;
    private Button mBtnFreeApplyCard;
    private String mTitle;
    private TextView mTextCardBlock;
    /**
     * Action label last reported by the adapter callback, used in front of "成功" in the
     * state-change toast; empty until the adapter reports one.
     */
    private String mCardState = "";
    public static final String EXTRA_TITLE = "title";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mCardObj = (MCard) getIntent().getSerializableExtra(MCARD_NO);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // Finishes before setContentView, so the other methods never run against a missing card.
        if (mCardObj == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_card_list);
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Id 1 matches the menu added by setTitleMenu in initState. The menu and the free-apply
        // button both open the same apply screen, with the card under "mcardno".
        if (id == 1) {
            Intent intent = new Intent(StandbyHomeListActivity.this, StandbyApplyForActivity.class);
            intent.putExtra("mcardno", mCardObj);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnFreeApplyCard) {
            Intent intent = new Intent(StandbyHomeListActivity.this, StandbyApplyForActivity.class);
            intent.putExtra("mcardno", mCardObj);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result under either code reloads the list and stops the adapter's dialog
        // timer; a cancelled result changes nothing.
        if ((requestCode == REQUEST_CODE || requestCode == REQUEST_OP) && resultCode == RESULT_OK) {
            EbGetSupplementList();
            mSupplementAdapter.closeDialogTimer();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initManager() {
        mSupplementAdapter = new StandbyCardListAdapter(this);
        mSupplementListView.setAdapter(mSupplementAdapter);
        // The lambda parameter has the same name as the field, so the field must be written
        // through this.
        mSupplementAdapter.setmCardStateOnClickListener(mCardState -> {
            this.mCardState = mCardState;
        });
    }

    private void EbGetSupplementList() {
        if (mCardObj != null) {
            EbGetAdditionalCardListRequest request = new EbGetAdditionalCardListRequest();
            request.setMc_no(mCardObj.getMcNO());
            // Asks only for card types 0 and 2.
            request.setCard_types(new int[]{0, 2});
            addRequest(request, new PostDataCreator().getPostData(request));
            setLoadingVisible(true);
        }
    }

    private void getAddressList() {
        JbuQueryReceiveAddrRequest request = new JbuQueryReceiveAddrRequest();
        JbuQueryReceiveAddrEntity entity = new JbuQueryReceiveAddrEntity();
        // Posts an empty entity under the request key; the reply's addresses are stored in the
        // shared AddressListHelper.
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    @Override
    public void initState() {
        EbGetSupplementList();
        getAddressList();
        setTitle(mTitle);
        setTitleBarVisible(true);
        // The menu is added hidden and shown only once a list reply holds at least one card.
        setTitleMenu(1, "免费申请");
        setTitleBarMenuVisible(false);
        TextEffectManager.makeUnderLine(mTextCardBlock);
    }

    @Override
    public void initUI() {
        mSupplementListView = (ListView) findViewById(R.id.my_supplementlistview);
        mViewCardCirakayang = findViewById(R.id.card_cirakayang);
        mBtnFreeApplyCard = (Button) findViewById(R.id.free_apply);
        mTextCardBlock = (TextView) findViewById(R.id.card_block);
        mBtnFreeApplyCard.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        if (data instanceof EbGetAdditionalCardListRequest.Result) {
            setLoadingVisible(false);
            EbGetAdditionalCardListRequest.Result result = (EbGetAdditionalCardListRequest.Result) data;
            // A non-zero ret_code hides the loading indicator but leaves the list, placeholder and
            // menu unchanged.
            if (result.ret_code == 0) {
                mSupplementAdapter.updateData(result.mAdditionalCardList, mCardObj.getMcNO(), mCardObj.getName(), mCardObj.getMcMobile());
                // With 0 cards the placeholder shows and the list and menu are hidden; with 1 or
                // more cards the list and menu show and the placeholder is hidden.
                mViewCardCirakayang.setVisibility(result.mAdditionalCardList.size() > 0 ? View.GONE : View.VISIBLE);
                mSupplementListView.setVisibility(result.mAdditionalCardList.size() > 0 ? View.VISIBLE : View.GONE);
                setTitleBarMenuVisible(result.mAdditionalCardList.size() > 0);
            }
        } else if (data instanceof JbuQueryReceiveAddrRequest.Result) {
            JbuQueryReceiveAddrRequest.Result addrResult = (JbuQueryReceiveAddrRequest.Result) data;
            if (addrResult.ret_code == 0) {
                AddressListHelper.getInstance().setAddressList(addrResult.mReceiveAddrList);
            }

        } else if (data instanceof EbModifyAdditionalCardStateRequest.Result) {
            setLoadingVisible(false);
            EbModifyAdditionalCardStateRequest.Result result1 = (EbModifyAdditionalCardStateRequest.Result) data;
            if (result1.ret_code == 0) {
                // On success the adapter's timer is stopped, a toast such as "<label>成功" is shown,
                // and the list is reloaded, which shows the loading indicator again.
                mSupplementAdapter.closeDialogTimer();
                Toaster.show(mCardState + "成功");
                EbGetSupplementList();
            } else {
                // When the server sends no message, the fixed activation-failure text is used for
                // both the adapter and the toast.
                String msg = TextUtils.isEmpty(result1.ret_msg) ? "卡片激活失败" : result1.ret_msg;
                mSupplementAdapter.failed(msg);
                Toaster.show(msg);
            }
        } else if (data instanceof JbcSendCardVerifyCodeRequest.Result) {
            JbcSendCardVerifyCodeRequest.Result result = (JbcSendCardVerifyCodeRequest.Result) data;
            // Only a toast reports the outcome; no view or loading state changes.
            if (result.ret_code == 0) {
                Toaster.show("验证码发送成功");
            } else {
                Toaster.show("验证码发送失败");
            }
        }

    }
}
