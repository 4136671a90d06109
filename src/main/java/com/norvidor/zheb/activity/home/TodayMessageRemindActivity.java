/*
 * Shows today's reminder messages and lets the user delete one by long press or clear all of them
 * from the title menu, each only after a confirmation dialog. Every action is a network request
 * added through addRequest with the loading indicator turned on. onDataResponse tells the replies
 * apart by result class, hides the indicator, and updates the adapter only when ret_code is 0. The
 * delete request carries its message id as a tag, so the reply can say which row to remove without
 * any other shared state.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.RequestEntity;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.protocal.user.request.JbuClearTodayMsgRequest;
import com.norvidor.protocal.user.request.JbuDeleteMsgRequest;
import com.norvidor.protocal.user.request.JbuGetTodayMsgListRequest;
import com.norvidor.protocal.user.request.entity.JbuDeleteMsgEntity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.home.adapter.TodayMessageAdapter;
import com.norvidor.zheb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import per.goweii.layer.core.Layer;

public class TodayMessageRemindActivity extends YiBaoBaseAutoSizeActivity {
    private RecyclerView mRvMessage;

    /**
     * This list goes to the adapter's constructor, so the adapter starts from it; later changes go
     * through adapter methods, not through this field.
     */
    private List<MsgBox> mTodayMessageList = new ArrayList<>();
    private TodayMessageAdapter mTodayMessageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvidor.zheb.R.layout.activity_today_message_remind);
    }

    @Override
    public void initUI() {
        mRvMessage = findViewById(com.norvidor.zheb.R.id.rv_message);
    }

    @Override
    public void initManager() {
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        // The divider height is 20 units scaled by ResolutionUtils.getScaleHeight, so it grows
        // with the screen's height factor.
        mRvMessage.addItemDecoration(
                new RecyclerViewDivider.Builder(this)
                        .setColor(getResources().getColor(com.norvidor.base_ui.R.color.gray_F0F0F0))
                        .setStyle(1)
                        .setSize(0, ResolutionUtils.getScaleHeight() * 20)
                        .build()
        );
        mTodayMessageAdapter = new TodayMessageAdapter(mTodayMessageList, mRequestManager);
        // A long press only opens a confirmation; nothing is deleted until the user confirms in
        // deleteMessage.
        mTodayMessageAdapter.setOnLongClickListener(new TodayMessageAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                deleteMessage(mTodayMessageAdapter.getItem(position));
            }
        });
        mRvMessage.setAdapter(mTodayMessageAdapter);
    }

    @Override
    public void initState() {
        setTitle("消息提醒");
        setTitleBarVisible(true);
        // Menu id 0 set here is the id onMenuClick checks to start the clear-all flow.
        setTitleMenu(0, "清空");
        setTitleBarMenuVisible(true);

        getTodayMsgList();
    }

    /**
     * 获取今日提醒消息列表
     */
    private void getTodayMsgList() {
        // The list request sends nothing beyond its key and an empty entity.
        JbuGetTodayMsgListRequest jbuGetTodayMsgListRequest = new JbuGetTodayMsgListRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(jbuGetTodayMsgListRequest, new PostDataCreator().getPostData(jbuGetTodayMsgListRequest.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * 清空今日所有消息
     */
    private void clearTodayMsg() {
        JbuClearTodayMsgRequest jbuClearTodayMsgRequest = new JbuClearTodayMsgRequest();
        RequestEntity entity = new RequestEntity();
        addRequest(jbuClearTodayMsgRequest, new PostDataCreator().getPostData(jbuClearTodayMsgRequest.getKey(), entity));
        setLoadingVisible(true);
    }

    /**
     * 删除今日某条消息
     */
    private void deleteMsg(String msg_id) {
        JbuDeleteMsgRequest jbuDeleteMsgRequest = new JbuDeleteMsgRequest();
        JbuDeleteMsgEntity entity = new JbuDeleteMsgEntity();
        // parseInt throws NumberFormatException when msg_id is null or not a decimal integer; in
        // that case no request is sent and the loading indicator stays off.
        entity.setMsg_id(Integer.parseInt(msg_id));
        //通过tag标记msg_id
        jbuDeleteMsgRequest.setTag(0, msg_id);
        addRequest(jbuDeleteMsgRequest, new PostDataCreator().getPostData(jbuDeleteMsgRequest.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        // Null results, and result classes not listed below, are ignored and leave the loading
        // indicator as it was.
        if (result != null) {
            if (result instanceof JbuClearTodayMsgRequest.Result) {
                //清空今日所有消息
                setLoadingVisible(false);
                if (((JbuClearTodayMsgRequest.Result) result).ret_code == 0) {
                    mTodayMessageAdapter.clearData();
                    // A successful clear closes the whole screen instead of showing an empty list.
                    finish();
                }
            } else if (result instanceof JbuGetTodayMsgListRequest.Result) {
                //获取到当日消息数据
                setLoadingVisible(false);
                JbuGetTodayMsgListRequest.Result getTodayMsg = (JbuGetTodayMsgListRequest.Result) result;
                if (getTodayMsg.ret_code == 0) {
                    mTodayMessageAdapter.updateData(getTodayMsg.getMsgBoxList());
                }
            } else if (result instanceof JbuDeleteMsgRequest.Result) {
                //删除一条消息
                setLoadingVisible(false);
                JbuDeleteMsgRequest.Result deleteResult = (JbuDeleteMsgRequest.Result) result;
                if (deleteResult.ret_code == 0) {
                    // The tag holds the same string that deleteMsg stored, so this cast matches
                    // that call.
                    String msg_id = (String) deleteResult.getTag(0);
                    mTodayMessageAdapter.deleteMessage(msg_id);
                }
            }
        }
    }

    @Override
    public void onMenuClick(int menu) {
        super.onMenuClick(menu);
        // Only menu 0 is handled here; the parent's onMenuClick runs first for every menu id.
        if (menu == 0) {
            String clear_all_msg_pre = getString(com.norvidor.zheb.R.string.clear_all_msg_pre);
            SpannableStringBuilder spannableString = new SpannableStringBuilder(clear_all_msg_pre);
            spannableString.append(getString(com.norvidor.zheb.R.string.clear_all_msg));
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(com.norvidor.base_ui.R.color.text_gray_6)), clear_all_msg_pre.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan((int) (24 * ResolutionUtils.getScaleHeight())), clear_all_msg_pre.length(), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            NormalDialog dialog = new NormalDialog(this);
            dialog.setCancelTitle("取消");
            dialog.setConfirmTitle("清空所有数据");
            // The title is the prefix string followed by the clear_all_msg string.
            dialog.setTitle(spannableString.toString());
            dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                        @Override
                        public void onClickNo(@NonNull Layer layer) {
                            layer.dismiss();
                        }

                        @Override
                        public void onClickYes(@NonNull Layer layer) {
                            // The dialog closes before the request starts, and the loading
                            // indicator then shows until the clear reply arrives.
                            layer.dismiss();
                            clearTodayMsg();
                        }
                    });
            dialog.show();
        }
    }

    /**
     * 长按某条消息
     */
    public void deleteMessage(MsgBox message) {
        NormalDialog dialog = new NormalDialog(this);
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
                        // A null item from the adapter sends nothing, though the dialog still
                        // closes.
                        if (message != null) {
                            String msg_id = message.getMsg_id();
                            deleteMsg(msg_id);
                        }
                    }
                });
        dialog.show();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds an explicit intent with no extras, since the screen needs no input to load its list.
     */
    public static Intent getLauncherIntent(Context context) {
        Intent intent = new Intent(context, TodayMessageRemindActivity.class);
        return intent;
    }
}
