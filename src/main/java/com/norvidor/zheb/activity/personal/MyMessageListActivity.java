/*
 * Shows the user's message categories in a pull-down list, with an unread red badge and a banner
 * that asks the user to enable notifications. On each resume it rechecks the notification
 * permission, fills the list from the cache kept by MessageTypeListHelper, then requests the
 * unread count and a fresh category list from the server. onDataResonse handles the replies and
 * tells them apart by result type. Tapping a row opens MessageHistoryActivity for that type, and a
 * confirmed long press sends a delete request whose reply removes the row. initState's tab switch
 * uses the views bound in initUI and the adapter created in initManager, so both must already have
 * run.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.permissions.XXPermissions;
import com.norvidor.base_ui.R;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.utils.SystemHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MsgTypeBox;
import com.norvidor.protocal.user.request.JbuDeleteMsgRequest;
import com.norvidor.protocal.user.request.JbuGetMsgCountRequest;
import com.norvidor.protocal.user.request.JbuGetMsgTypeListRequest;
import com.norvidor.protocal.user.request.entity.JbuDeleteMsgEntity;
import com.norvidor.protocal.user.request.entity.JbuGetMsgCountEntity;
import com.norvidor.protocal.user.request.entity.JbuGetMsgTypeListEntity;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.page.adapter.MessageTypeListAdpater;
import com.norvidor.zheb.data.MessageTypeListHelper;
import com.norvidor.zheb.view.PullDownView;

import per.goweii.layer.core.Layer;

/**
 * @description 我的信息列表页面
 */
public class MyMessageListActivity extends YiBaoBaseActivity {

    public static final String EXTRA_TITLE = "extra_title";

    // 红点消息
    private int mUnreadNum = 0;

    public final static int IM_RECERVED_EVENT = 1;

    /**
     * TAB_NONE is the starting value of mCurTabIndex, so the first switchTab(TAB_MESSAGE) from
     * initState passes the same-tab check and actually paints the tab and loads data.
     */
    private static final int TAB_NONE = 0;
    private static final int TAB_MESSAGE = 1;

    private View mViewTitleBar;
    private TextView mViewTabMessage;
    private TextView mTextUnreadMessage;
    private View mViewMessage;
    private int mCurTabIndex = TAB_NONE;
    private PullDownView mPullDownView;
    private MessageTypeListAdpater mMessageTypeListAdpater;
    private View mLayoutOpenNotify;
    private TextView mTvOpenNotify;

    /**
     * Empty-state view, shown in place of the list when a list reply leaves the adapter with zero
     * rows.
     */
    private View mShowNoData;

    /**
     * Shows the open-notifications banner when the permission check fails and hides it otherwise.
     * Because this runs on every resume, the banner updates after the user returns from system
     * settings.
     */
    private void checkNotify() {
        boolean hasPermission = XXPermissions.isGranted(this,
                "android.permission.NOTIFICATION_SERVICE");
        if (!hasPermission) {
            mLayoutOpenNotify.setVisibility(View.VISIBLE);
        } else {
            mLayoutOpenNotify.setVisibility(View.GONE);
        }
    }

    /**
     * The id is parsed as an int for the request body, so a non-numeric id throws
     * NumberFormatException before anything is sent. The original string is stored as tag 0 so
     * that the delete reply can remove the matching row.
     */
    private void deleteMsgType(String msg_type_id) {
        JbuDeleteMsgRequest request = new JbuDeleteMsgRequest();
        JbuDeleteMsgEntity entity = new JbuDeleteMsgEntity();
        entity.setMsg_type_id(Integer.parseInt(msg_type_id));
        request.setTag(0, msg_type_id);
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    private void getMessageTypeList() {
        // The spinner appears only when the adapter is empty, so a refresh over cached rows
        // happens without it.
        if (mMessageTypeListAdpater.getCount() <= 0) {
            setLoadingVisible(true);
        }

        JbuGetMsgTypeListRequest request = new JbuGetMsgTypeListRequest();
        JbuGetMsgTypeListEntity entity = new JbuGetMsgTypeListEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    private void getMsgCount() {
        //获取消息数量
        JbuGetMsgCountRequest request = new JbuGetMsgCountRequest();
        JbuGetMsgCountEntity entity = new JbuGetMsgCountEntity();
        addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
    }

    private void initMessageManager() {
        mMessageTypeListAdpater = new MessageTypeListAdpater(this);
        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mMessageTypeListAdpater);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are shifted down by one before indexing the adapter, so tapping
                // position 1 reads item 0. A null item opens nothing.
                MsgTypeBox msgTypeBox = mMessageTypeListAdpater.getItem(position - 1);
                if (msgTypeBox != null) {
                    Intent intent = new Intent(MyMessageListActivity.this,
                            MessageHistoryActivity.class);
                    intent.putExtra("msg_type_id", msgTypeBox.getMsg_type_id());
                    MyMessageListActivity.this.startActivity(intent);
                }
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            NormalDialog dialog = new NormalDialog(this);
            dialog.setCancelTitle("取消");
            dialog.setConfirmTitle("确定");
            dialog.setTitle("确定删除此类消息?");
            dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickYes(@NonNull Layer layer) {
                    layer.dismiss();
                    // The item is looked up only after the user confirms, using the same position
                    // - 1 offset as the tap handler.
                    MsgTypeBox msgTypeBox = mMessageTypeListAdpater.getItem(position - 1);
                    if (msgTypeBox != null) {
                        String msgTypeId = msgTypeBox.getMsg_type_id();
                        deleteMsgType(msgTypeId);
                    }
                }

                @Override
                public void onClickNo(@NonNull Layer layer) {
                    layer.dismiss();
                }
            });
            dialog.show();
            // Returning true consumes the long press, so the item click listener does not also
            // fire.
            return true;
        });
        // A transparent selector removes the default pressed highlight on rows.
        listView.setSelector(new ColorDrawable(0));
        listView.setVerticalScrollBarEnabled(false);

        mPullDownView.notifyComplete(false, false);
    }

    /**
     * Ignores a repeat of the current tab. Otherwise it draws the message tab in blue text on the
     * blue button background when selected (gray on white when not), shows or hides the message
     * panel, and loads that tab's data.
     */
    private void switchTab(int index) {
        if (mCurTabIndex == index) {
            return;
        }

        mCurTabIndex = index;

        Resources resources = getResources();
        int darkColor = resources.getColor(R.color.textcolor_gray);
        int blueColor = resources.getColor(R.color.textcolor_blue);
        int whiteBg = com.norvidor.zheb.R.drawable.new_common_button_whitlebg;
        int blueBg = com.norvidor.zheb.R.drawable.new_common_button_bg;

        mViewTabMessage.setTextColor((index == TAB_MESSAGE) ? blueColor : darkColor);
        mViewTabMessage.setBackgroundResource((index == TAB_MESSAGE) ? blueBg : whiteBg);
        mViewMessage.setVisibility((index == TAB_MESSAGE) ? View.VISIBLE : View.GONE);

        updateData(index);
    }

    /**
     * Only TAB_MESSAGE has data to load; any other index does nothing.
     */
    private void updateData(int index) {
        if (index == TAB_MESSAGE) {
            updateMessageTypeList();
        }
    }

    /**
     * Fills the list and the badge from MessageTypeListHelper's cached values without a network
     * call. onDataResonse refreshes that cache whenever a list reply succeeds.
     */
    private void updateMessageTypeList() {
        // update messageTypelist
        mMessageTypeListAdpater.update(MessageTypeListHelper.getInstance().getMessageTypeList());
        mMessageTypeListAdpater.notifyDataSetChanged();

        updateUnreadNum(MessageTypeListHelper.getInstance().getUnreadMsgCount());
    }

    /**
     * The cached rows appear at once. The count and list requests then replace them when their
     * replies arrive.
     */
    private void updateRequest() {
        updateMessageTypeList();
        getMsgCount();
        getMessageTypeList();
    }

    private void updateUnreadNum(int unreadNum) {
        mTextUnreadMessage.setVisibility((unreadNum > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initManager() {
        initMessageManager();
    }

    @Override
    public void initState() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Falls back to the default title when the extra is missing or empty.
        title = TextUtils.isEmpty(title) ? "我的消息" : title;
        this.setTitle(title);
        this.setTitleBarVisible(true);
        
        switchTab(TAB_MESSAGE);
    }

    @Override
    public void initUI() {
        mViewTitleBar = findViewById(com.norvidor.zheb.R.id.messsage_titlebar);
        mViewTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        // The layout's own title bar is tinted to the theme color but kept hidden.
        mViewTitleBar.setVisibility(View.GONE);
        
        mViewTabMessage = (TextView) findViewById(com.norvidor.zheb.R.id.btn_message_text);
        mViewTabMessage.setOnClickListener(this);
        mTextUnreadMessage = (TextView) findViewById(
                com.norvidor.zheb.R.id.text_unread_message);
        mViewMessage = findViewById(com.norvidor.zheb.R.id.view_message);
        mPullDownView = (PullDownView) findViewById(
                com.norvidor.zheb.R.id.message_listview);
        mShowNoData = findViewById(com.norvidor.zheb.R.id.show_no_data);
        mLayoutOpenNotify = findViewById(com.norvidor.zheb.R.id.layout_open_notify);
        mTvOpenNotify = findViewById(com.norvidor.zheb.R.id.tv_open_notify);
        mTvOpenNotify.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mViewTabMessage) {
            switchTab(TAB_MESSAGE);
        }

        if (view == mTvOpenNotify){
            SystemHelper.openNotification(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_my_message_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Replies are told apart by their result class, and a null result is ignored.
        if (result != null) {

            if ((result instanceof JbuGetMsgTypeListRequest.Result)) {
                // The spinner is hidden whether or not the list call succeeded.
                setLoadingVisible(false);
                JbuGetMsgTypeListRequest.Result res = (JbuGetMsgTypeListRequest.Result) result;
                // Only a zero ret_code replaces the cache and the adapter. On failure the rows
                // already shown stay in place.
                if (res.ret_code == 0) {
                    MessageTypeListHelper.getInstance().setMessageTypeList(res.mMsgTypeList);
                    mMessageTypeListAdpater.update(res.mMsgTypeList);
                    mMessageTypeListAdpater.notifyDataSetChanged();
                }

                // The empty view and the list switch on the adapter's row count after this reply.
                // For example, a failed first load with nothing cached shows the no-data view.
                int size = mMessageTypeListAdpater.getCount();
                mShowNoData.setVisibility(size == 0 ? View.VISIBLE : View.GONE);
                mPullDownView.setVisibility(size != 0 ? View.VISIBLE : View.GONE);
            }

            if (result instanceof JbuGetMsgCountRequest.Result) {
                JbuGetMsgCountRequest.Result res = (JbuGetMsgCountRequest.Result) result;
                if (res.ret_code == 0) {
                    // The badge is updated only on a successful count reply; otherwise the
                    // previous badge state remains.
                    mUnreadNum = res.unread_count;
                    updateUnreadNum(mUnreadNum);
                }
            }

            if (result instanceof JbuDeleteMsgRequest.Result) {
                setLoadingVisible(false);
                JbuDeleteMsgRequest.Result res = (JbuDeleteMsgRequest.Result) result;
                if (res.ret_code == 0) {
                    // Tag 0 holds the id string set in deleteMsgType, and the row is removed by
                    // that id rather than by list position.
                    String msgTypeId = (String) res.getTag(0);
                    mMessageTypeListAdpater.delete(msgTypeId);
                }
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume refreshes the banner and reloads the list and count, so returning from
        // another screen shows current data.
        checkNotify();
        updateRequest();
    }

}
