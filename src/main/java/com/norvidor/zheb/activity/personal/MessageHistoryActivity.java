/*
 * Shows a paged list of messages of one message type and lets the user delete single messages.
 * onCreate takes the type id from the launch intent, initState asks for page 1, and reaching the
 * end of the list asks for the page after mNowPageNo. Every request goes through addRequest, and
 * its result comes back in onDataResonse, which tells list and delete results apart by their type.
 * A long press opens a confirmation dialog, and a confirmed delete sends the message id to the
 * server; the row is removed only after a success reply. The page number and the message id travel
 * with each request as tags, so the response handler knows which page or row a reply belongs to.
 */
package com.norvidor.zheb.activity.personal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.protocal.user.request.JbuDeleteMsgRequest;
import com.norvidor.protocal.user.request.JbuGetMsgListRequest;
import com.norvidor.protocal.user.request.entity.JbuDeleteMsgEntity;
import com.norvidor.protocal.user.request.entity.JbuGetMsgListEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.page.adapter.MessageInfoListAdapter;
import com.norvidor.zheb.data.MessageTypeListHelper;
import com.norvidor.zheb.view.PullDownView;

import java.util.Objects;

import per.goweii.layer.core.Layer;

public class MessageHistoryActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MSGTYPE_ID = "msg_type_id";

    private PullDownView mPullDownView;
    private MessageInfoListAdapter mListApdater;

    /**
     * Page length sent to the server; also used to decide whether a further page may exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Last page loaded successfully; 0 until the first page arrives.
     */
    private int mNowPageNo = 0;
    /**
     * Message type id kept as a string; it is parsed to an int for each list request.
     */
    private String mMsgTypeId = "-1";

    @Override
    public void initState() {
        setTitle("我的消息");
        setTitleBarVisible(true);

        getMessageList(1);
        setLoadingVisible(true);
    }

    @Override
    public void initUI() {
        mPullDownView = (PullDownView) findViewById(R.id.message_listview);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initManager() {
        mListApdater = new MessageInfoListAdapter(this);

        ListView listView = mPullDownView.getListView();
        listView.setAdapter(mListApdater);
        // A selector of color 0 is fully transparent, so tapped rows show no highlight.
        listView.setSelector(new ColorDrawable(0));
        listView.setVerticalScrollBarEnabled(false);

        mPullDownView.notifyComplete(true, false);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
            }

            @Override
            public void onMore() {
                getMessageList(mNowPageNo + 1);
            }

        });
        mListApdater.setOnItemLongClickListener((parent, view, position, id) -> {
            final NormalDialog dialog = new NormalDialog(this);
            dialog.setCancelTitle("取消");
            dialog.setConfirmTitle("确定");
            dialog.setTitle("确定删除此条消息?");
            dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                @Override
                public void onClickNo(@NonNull Layer layer) {
                    layer.dismiss();
                }

                @Override
                public void onClickYes(@NonNull Layer layer) {
                    layer.dismiss();
                    // The row is looked up by position only when the user confirms; a null item
                    // skips the delete.
                    MsgBox item = mListApdater.getItem(position);
                    if (null != item) {
                        String msg_id = item.getMsg_id();
                        deleteMsg(msg_id);
                    }
                }
            });
            dialog.show();
            return true;
        });
    }

    private void deleteMsg(String msgId) {
        JbuDeleteMsgRequest jbuDeleteMsgRequest = new JbuDeleteMsgRequest();
        JbuDeleteMsgEntity jbuDeleteMsgEntity = new JbuDeleteMsgEntity();

        // The id is sent as an int, so msgId must be a decimal integer string or parseInt throws.
        jbuDeleteMsgEntity.setMsg_id(Integer.parseInt(msgId));

        // The string id rides along as tag 0 so the delete response can remove the matching row.
        jbuDeleteMsgRequest.setTag(0, msgId);

        PostDataCreator creator = new PostDataCreator();

        addRequest(jbuDeleteMsgRequest, creator.getPostData(jbuDeleteMsgRequest.getKey(), jbuDeleteMsgEntity));
        setLoadingVisible(true);
    }

    private void getMessageList(int pageNo) {
        JbuGetMsgListRequest jbuGetMsgListRequest = new JbuGetMsgListRequest();
        // Tagging the request with its page number lets onDataResonse know which page a response
        // holds.
        jbuGetMsgListRequest.setTag(pageNo);
        JbuGetMsgListEntity jbuGetMsgListEntity = new JbuGetMsgListEntity();
        jbuGetMsgListEntity.setPage_no(pageNo);
        jbuGetMsgListEntity.setPage_size(PAGE_SIZE);
        jbuGetMsgListEntity.setMsg_type_id(Integer.parseInt(mMsgTypeId));
        jbuGetMsgListEntity.setSort_order(1);

        PostDataCreator creator = new PostDataCreator();

        addRequest(jbuGetMsgListRequest, creator.getPostData(jbuGetMsgListRequest.getKey(), jbuGetMsgListEntity));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMsgTypeId = getIntent().getStringExtra(EXTRA_MSGTYPE_ID);
        // A type id of "-1" closes the screen before any layout is set.
        if (Objects.equals(mMsgTypeId, "-1")) {
            finish();
        } else setContentView(R.layout.activity_message_history);
    }

    @Override
    public void onDataResonse(BaseHttpResult r) {
        if (r == null) return;
        if (r instanceof JbuGetMsgListRequest.Result) {
            setLoadingVisible(false);
            JbuGetMsgListRequest.Result result = (JbuGetMsgListRequest.Result) r;
            // The page number is read from the request's tag, not from mNowPageNo.
            int pageNo = (Integer) result.getTag();
            if (result.ret_code == 0) {
                //标记为已读
                MessageTypeListHelper.getInstance().updateReadState(mMsgTypeId);
                // Only a successful reply advances mNowPageNo; on failure the old value stays, so
                // the next onMore asks for the same page again.
                mNowPageNo = pageNo;
                // The second argument is true only for page 1.
                mListApdater.updateData(result.mMsgBoxList, pageNo == 1);
            }
            int totalCut = mListApdater.getCount();
            // The list view is hidden whenever the adapter holds no rows.
            mPullDownView.setVisibility(totalCut == 0 ? View.GONE : View.VISIBLE);
            // More pages are assumed only when every page so far came back full: after page 2, 40
            // rows gives hasNext true and 35 rows gives false.
            boolean hasNext = totalCut == (mNowPageNo * PAGE_SIZE);
            mPullDownView.notifyComplete(false, hasNext);
        } else if (r instanceof JbuDeleteMsgRequest.Result) {
            setLoadingVisible(false);
            JbuDeleteMsgRequest.Result result = (JbuDeleteMsgRequest.Result) r;
            // The row is removed only after the server confirms the delete.
            if (result.ret_code == 0) {
                String msgId = (String) result.getTag(0);
                mListApdater.deleteMsg(msgId);
            }
        }
    }
}
