/*
 * Shows one pregnancy week's fetal heart monitoring records in a list whose rows swipe open a
 * delete button, and opens a record's result page when a row is tapped. The launching intent
 * carries the family member, pregnancy id and week, which onCreate reads into fields. initState
 * then requests the records between the week's start and end dates. onDataResonse puts a list
 * result into the adapter, and on a delete result removes the row and its locally stored audio.
 * Deleting is only sent when the family member is the user themself or an old member.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.MonitorRecordsOfWeek;
import com.norvidor.protocal.foreground.model.MonitorWeek;
import com.norvidor.protocal.foreground.request.JbDeleteMonitorRecordsRequest;
import com.norvidor.protocal.foreground.request.JbGetMonitorRecordsListRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.MyFetalHeartWeekRecordAdapter;
import com.norvidor.zheb.provider.PregnancyAudioManager;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import per.goweii.layer.core.Layer;

/**
 * Description: 我的胎心记录周数列表页面.
 */

public class MyFetalHeartWeekRecordActivity extends YiBaoBaseActivity {

    /**
     * Keys shared by getLauncherIntent, which writes these extras, and onCreate, which reads them
     * back.
     */
    public static final String EXTRA_PREGNANCY_ID = "pregnancy_id";
    public static final String EXTRA_MONITOR_WEEK = "monitor_week"; // 周数字段
    public static final String EXTRA_FAMILY = "family"; // 家人信息

    /**
     * Sent with the list request and used as one of the keys when deleting locally stored audio.
     */
    private int mPregnancyId;
    /**
     * Supplies the week number shown in the title and the start and end dates of the list request.
     */
    private MonitorWeek mMonitorWeek;
    /**
     * Supplies the permission flags checked before deleting and the user ids used to remove local
     * audio.
     */
    private FamilyExtra mFamilyExtra;

    SwipeMenuListView mSwipeMenuListView;
    MyFetalHeartWeekRecordAdapter mFetalHeartWeekRecordAdapter;

    /**
     * MonitorWeek and FamilyExtra are put in as Serializable extras, so onCreate reads them back
     * with getSerializableExtra and casts them.
     */
    public static Intent getLauncherIntent(Context context,
                                           FamilyExtra familyExtra,
                                           int pregnancyId,
                                           MonitorWeek monitorWeek) {
        Intent intent = new Intent(context, MyFetalHeartWeekRecordActivity.class);
        intent.putExtra(EXTRA_MONITOR_WEEK, monitorWeek);
        intent.putExtra(EXTRA_PREGNANCY_ID, pregnancyId);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing pregnancy id falls back to 0, and that value is then used as is in the request
        // and in audio deletion.
        mPregnancyId = getIntent().getIntExtra(EXTRA_PREGNANCY_ID, 0);
        mMonitorWeek = (MonitorWeek) getIntent().getSerializableExtra(EXTRA_MONITOR_WEEK);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        setContentView(R.layout.activity_fetal_heart_week_record);
    }

    @Override
    public void initUI() {
        mSwipeMenuListView = (SwipeMenuListView) findViewById(R.id.lv_fetal_heart_week_record);
        // The header is inflated against the list but not attached, so it gets list layout params.
        // addHeaderView puts it at list position 0, which shifts every adapter item down by one
        // position.
        View headView = LayoutInflater.from(this).inflate(R.layout.layout_fetal_heart_week_record_head
                , mSwipeMenuListView, false);
        ResolutionUtils.scale(headView);
        mSwipeMenuListView.addHeaderView(headView);
        mFetalHeartWeekRecordAdapter = new MyFetalHeartWeekRecordAdapter(this);
        mSwipeMenuListView.setAdapter(mFetalHeartWeekRecordAdapter);
        mSwipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so list position n maps to adapter index n - 1. For
                // example, tapping position 3 opens the record at adapter index 2.
                if (position > 0) {
                    startActivity(FetalHeartMonitoredResultActivity.getLauncherIntent(MyFetalHeartWeekRecordActivity.this
                            , mFamilyExtra, mFetalHeartWeekRecordAdapter.getItem(position - 1).getMonitor_id(), 1)); // 传胎心记录id
                }
            }
        });
    }

    /**
     * The result arrives later in onDataResonse, which hides the loading indicator that is shown
     * here.
     */
    private void getMonitorRecordsList() {
        JbGetMonitorRecordsListRequest request = new JbGetMonitorRecordsListRequest();
        request.setStart_date(mMonitorWeek.getStart_date());
        request.setEnd_date(mMonitorWeek.getEnd_date());
        request.setPregnancy_id(mPregnancyId);
        JSONObject postJson = new PostDataCreator().getPostData(request);
        addRequest(request, postJson);
        setLoadingVisible(true);
    }

    @Override
    public void initState() {
        // The week number is placed before the fixed suffix, so week 12 gives "12周的胎心记录".
        setTitle(mMonitorWeek.getWeek_num() + "周的胎心记录");
        setTitleBarVisible(true);
        getMonitorRecordsList();
    }

    @Override
    public void initManager() {
        initListMenu();
    }

    private void initListMenu() {
        // Each row gets one red delete item. Its width of 100 and title size of 25 are multiplied
        // by the screen scale factors, so a width scale of 1.5 gives 150 pixels.
        mSwipeMenuListView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                deleteItem.setWidth((int) (100 * ResolutionUtils.getScaleWidth()));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize((int) (25 * ResolutionUtils.getScaleHeight()));
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });
        mSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The delete item is the only one added by the creator, so index 0 is the only
                // case handled.
                switch (index) {
                    case 0:
                        showDeleteDialog(position);
                        break;
                }
                return true;
            }
        });
    }

    private void showDeleteDialog(int position) {
        // The "确定" title goes on the cancel button, whose click arrives in onClickNo, and that
        // handler is the one that deletes. The "考虑考虑" button arrives in onClickYes and only closes
        // the dialog.
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setCancelTitle("确定");
        normalDialog.setConfirmTitle("考虑考虑");
        normalDialog.setTitle("确定删除这条记录吗");
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer dialog) {
                dialog.dismiss();
                // Only the user themself or an old member may delete. Anyone else gets a toast,
                // and no request is sent.
                if (mFamilyExtra.is_old_member || mFamilyExtra.is_self) {
                    deleteMonitorRecord(mFetalHeartWeekRecordAdapter.getItem(position));
                } else {
                    Toaster.show("您没有权限操作家人");
                }
            }

            @Override
            public void onClickYes(@NonNull Layer dialog) {
                dialog.dismiss();
            }
        });
        normalDialog.show();
    }

    private void deleteMonitorRecord(MonitorRecordsOfWeek monitorRecordsOfWeek) {
        JbDeleteMonitorRecordsRequest request = new JbDeleteMonitorRecordsRequest();
        // The record rides along as the request tag, so onDataResonse can get it back through
        // getTag and remove exactly that row.
        request.setTag(monitorRecordsOfWeek);
        request.setMonitor_id(monitorRecordsOfWeek.getMonitor_id());
        JSONObject postJson = new PostDataCreator().getPostData(request);
        addRequest(request, postJson);
        setLoadingVisible(true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Results of any other type are ignored, and the loading indicator is hidden only for the
        // two handled types. A non-zero ret_code leaves the list as it was.
        if (result != null) {
            if (result instanceof JbGetMonitorRecordsListRequest.Result) {
                setLoadingVisible(false);
                JbGetMonitorRecordsListRequest.Result res = (JbGetMonitorRecordsListRequest.Result) result;
                if (res.ret_code == 0) {
                    mFetalHeartWeekRecordAdapter.update(res.mMonitorRecordsOfWeekList);
                }
            } else if (result instanceof JbDeleteMonitorRecordsRequest.Result) {
                setLoadingVisible(false);
                JbDeleteMonitorRecordsRequest.Result res = (JbDeleteMonitorRecordsRequest.Result) result;
                if (res.ret_code == 0) {
                    // Runs only after the server confirms the delete. The row is removed, and then
                    // the matching local audio is deleted, keyed by user id, member user id,
                    // pregnancy id and monitor id.
                    MonitorRecordsOfWeek monitorRecordsOfWeek = (MonitorRecordsOfWeek) res.getTag();
                    mFetalHeartWeekRecordAdapter.removeItem(monitorRecordsOfWeek);
                    PregnancyAudioManager.deleteAudioRecord(this, mFamilyExtra.user_id, mFamilyExtra.member_user_id, mPregnancyId,monitorRecordsOfWeek.getMonitor_id());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
