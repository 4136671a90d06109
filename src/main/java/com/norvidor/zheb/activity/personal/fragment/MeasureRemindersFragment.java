/*
 * Lists the measurement reminders of one family member, or of the current user when no member is
 * given. The user can open, add, delete, or switch each reminder on and off. Every change goes out
 * through addRequest, and all three kinds of response come back through onDataResponse, told apart
 * by their Result type. Requests carry tags so the response knows its context: a delete carries
 * the reminder id, and an on/off change carries the reminder object and the requested state. The
 * add and edit screens return through onActivityResult with REQUEST_OPTION, which reloads the
 * whole list.
 */
package com.norvidor.zheb.activity.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeFragment;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MeasureRemind;
import com.norvidor.protocal.user.request.JbuDeleteMeasureRemindsRequest;
import com.norvidor.protocal.user.request.JbuQueryMeasureRemindsListRequest;
import com.norvidor.protocal.user.request.JbuUpdateMeasureRemindsEnableRequest;
import com.norvidor.protocal.user.request.entity.JbuDeleteMeasureRemindsEntity;
import com.norvidor.protocal.user.request.entity.JbuQueryMeasureRemindsListEntity;
import com.norvidor.protocal.user.request.entity.JbuUpdateMeasureRemindsEnableEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.logic.AddGuideDialogManager;
import com.norvidor.zheb.activity.personal.MeasureReminderAddActivity;
import com.norvidor.zheb.activity.personal.adapter.MeasureReminderListAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.layer.core.Layer;

public class MeasureRemindersFragment extends BaseAutoSizeFragment {

    public static final String EXTRA_MEASURE_TYPE = "measure_type";
    /**
     * Read from the arguments with a default of 1. The list query sends measure type 0 and does
     * not use this value; it is only passed on to the add screen.
     */
    private int mMeasureType;
    private View mLayoutAddMedication;
    private SwipeMenuListView mSwipeMenuListView;
    public static final String EXTRA_FAMILY_INFO = "family";
    /**
     * Request code for the add and edit screen; a RESULT_OK return reloads the list.
     */
    private static final int REQUEST_OPTION = 801;
    private MeasureReminderListAdapter mMeasureReminderAdapter;
    /**
     * The family member whose reminders are shown. Null means the current user, and that affects
     * the query filter, the member given to the add screen, and the is_self extra.
     */
    private FamilyExtra mFamilyExtra;
    public static final String TAG = MeasureRemindersFragment.class.getName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_measure_reminder_list;
    }

    @Override
    public void initData() {
        mFamilyExtra = (FamilyExtra) getArguments().getSerializable(EXTRA_FAMILY_INFO);
        mMeasureType = getArguments().getInt(EXTRA_MEASURE_TYPE, 1);
        getMeasureRemindList();
    }

    private void getMeasureRemindList() {
        JbuQueryMeasureRemindsListRequest request = new JbuQueryMeasureRemindsListRequest();
        JbuQueryMeasureRemindsListEntity entity = new JbuQueryMeasureRemindsListEntity();
        // A single page of up to 100 reminders is fetched, with no paging beyond it.
        entity.setPage_no(1);
        entity.setPage_size(100);
        entity.setMeasure_type(0);
        // Without a family member, the family user id is left unset on the entity.
        if(mFamilyExtra!=null) {
            entity.setFamily_user_id(mFamilyExtra.member_user_id);
        }
        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
        // The spinner is hidden when the query result reaches onDataResponse, whatever its
        // ret_code.
        setLoadingVisible(true);
    }

    /**
     * Static accessors let the anonymous listeners below read the fragment's private fields.
     */
    public static FamilyExtra getFamilyExtra(MeasureRemindersFragment fragment) {
        return fragment.mFamilyExtra;
    }

    public static MeasureReminderListAdapter getMeasureReminderAdapter(MeasureRemindersFragment fragment) {
        return fragment.mMeasureReminderAdapter;
    }

    public static MeasureRemindersFragment newInstance(FamilyExtra familyExtra, int measureType) {
        MeasureRemindersFragment fragment = new MeasureRemindersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_FAMILY_INFO, familyExtra);
        bundle.putInt(EXTRA_MEASURE_TYPE, measureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initUI() {
        mSwipeMenuListView = (SwipeMenuListView) findViewById(R.id.lv_measure_reminder_list);
        mLayoutAddMedication = findViewById(R.id.layout_add_medication_reminder);
        mLayoutAddMedication.setOnClickListener(this);
        mSwipeMenuListView.setEmptyView(findViewById(R.id.layout_empty));

        // A blank 20-pixel header gives top spacing. It is added before setAdapter, which older
        // ListView versions require, and it shifts every list position by one.
        View headerView = new View(getActivity());
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                20);
        headerView.setLayoutParams(param);
        mSwipeMenuListView.addHeaderView(headerView);

        mMeasureReminderAdapter = new MeasureReminderListAdapter(getActivity());
        mSwipeMenuListView.setAdapter(mMeasureReminderAdapter);
        mMeasureReminderAdapter.setRemindToggleListener(new MeasureReminderListAdapter.RemindToggleListener() {
            @Override
            public void onRemind(MeasureRemind measureRemind, int remind) {
                callUpdateMeasureReminderEnable(MeasureRemindersFragment.this, measureRemind, remind);
            }
        });

        mSwipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // HeaderView
                int realIndex = position - 1;
                // Position 0 is the header and maps to -1, so it is ignored. For example, tapping
                // the third reminder row gives position 3 and adapter index 2.
                if (realIndex < 0) return;
                MeasureReminderListAdapter.ItemWrapper itemWrapper = (MeasureReminderListAdapter.ItemWrapper) getMeasureReminderAdapter(MeasureRemindersFragment.this).getItem(realIndex);
                // Only rows that were paired with a family member open the editor.
                if (itemWrapper != null && itemWrapper.mFamilyExtra != null) {
                    Intent intent = new Intent(getActivity(), MeasureReminderAddActivity.class);
                    intent.putExtra(EXTRA_FAMILY_INFO, itemWrapper.mFamilyExtra);
                    intent.putExtra("measure_type_name", itemWrapper.mMeasureRemind.getMeasure_name());
                    intent.putExtra("measure_type", itemWrapper.mMeasureRemind.getMeasure_type());
                    intent.putExtra("remind_id",itemWrapper.mMeasureRemind.getMeasure_remind_id());
                    // is_self follows the fragment's member, not the row's member. It is true when
                    // no member was given or when that member is the user.
                    intent.putExtra("is_self", getFamilyExtra(MeasureRemindersFragment.this) == null || getFamilyExtra(MeasureRemindersFragment.this).is_self);
                    startActivityForResult(intent, REQUEST_OPTION);
                }
            }
        });

        initListMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens leave the list unchanged; only RESULT_OK for REQUEST_OPTION triggers a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_OPTION) {
                getMeasureRemindList();
            }
        }
    }

    private void initListMenu() {
        // Every row gets the same single red delete button, so menu index 0 is the only case
        // handled below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
                openItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                openItem.setWidth(CommAppUtils.dip2px(getContext(), 50.0F));
                openItem.setTitle("删除");
                openItem.setTitleSize(CommAppUtils.dip2px(getContext(), 13.0F));
                openItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(openItem);
            }
        };
        mSwipeMenuListView.setMenuCreator(creator);
        mSwipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        MeasureReminderListAdapter.ItemWrapper item = (MeasureReminderListAdapter.ItemWrapper) getMeasureReminderAdapter(MeasureRemindersFragment.this).getItem(position);
                        // Nothing is deleted yet; the request is sent only after the user confirms
                        // in the dialog.
                        callShowDeleteDialog(MeasureRemindersFragment.this, item.mMeasureRemind.getMeasure_remind_id());
                        break;
                }
                return true;
            }
        });
    }

    public static void callShowDeleteDialog(MeasureRemindersFragment fragment, String measureRemindId) {
        fragment.showDeleteDialog(measureRemindId);
    }

    private void showDeleteDialog(String measureRemindId) {
        NormalDialog deleteDialog = new com.belvodor.lib.ui.dialog.NormalDialog(requireContext());
        deleteDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                // The dialog is dismissed before the delete request is sent; "No" only dismisses
                // it.
                layer.dismiss();
                callDeleteMeasureRemind(MeasureRemindersFragment.this, measureRemindId);
            }
        });
        deleteDialog.setConfirmTitle("确定");
        deleteDialog.setCancelTitle("取消");
        deleteDialog.showDescription(true);
        deleteDialog.show();
        deleteDialog.setDescriptionText("确定要删除该条测量提醒吗？");
    }

    public static void callDeleteMeasureRemind(MeasureRemindersFragment fragment, String measureRemindId) {
        fragment.deleteMeasureRemind(measureRemindId);
    }

    private void deleteMeasureRemind(String measureRemindId) {
        JbuDeleteMeasureRemindsRequest request = new JbuDeleteMeasureRemindsRequest();
        JbuDeleteMeasureRemindsEntity entity = new JbuDeleteMeasureRemindsEntity();
        entity.setMeasure_remind_id(measureRemindId);
        // The id is tagged on the request so the response can remove that one row locally without
        // reloading the list.
        request.setTag(measureRemindId);
        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAddMedication) {
            FamilyExtra familyExtra = mFamilyExtra;
            // With no member given, the add screen gets the current user from FcFamilyListHelper.
            // is_self below still checks the fragment's own field, so it is true in that case.
            if (familyExtra == null) {
                familyExtra = FcFamilyListHelper.getInstance().getMySelf();
            }
            Intent intent = new Intent(getActivity(), MeasureReminderAddActivity.class);
            intent.putExtra(EXTRA_FAMILY_INFO, familyExtra);
            intent.putExtra("measure_type", mMeasureType);
            intent.putExtra("is_self", mFamilyExtra == null || mFamilyExtra.is_self);
            startActivityForResult(intent, REQUEST_OPTION);
        }
    }

    @Override
    public void onDataResponse(BaseHttpResult baseHttpResult) {
        if (baseHttpResult != null) {
            if (baseHttpResult instanceof JbuQueryMeasureRemindsListRequest.Result) {
                setLoadingVisible(false);
                JbuQueryMeasureRemindsListRequest.Result queryReulst = (JbuQueryMeasureRemindsListRequest.Result) baseHttpResult;
                // A failed query leaves the current rows untouched.
                if (queryReulst.ret_code == 0) {
                    getFamilyDose(queryReulst.getMeasureRemindList());
                }
            } else if (baseHttpResult instanceof JbuDeleteMeasureRemindsRequest.Result) {
                setLoadingVisible(false);
                JbuDeleteMeasureRemindsRequest.Result deleteResult = (JbuDeleteMeasureRemindsRequest.Result) baseHttpResult;
                if (deleteResult.ret_code == 0) {
                    String measureRemindId = (String) deleteResult.getTag();
                    // On success the row is removed by its tagged id, and the reminder count kept
                    // by AddGuideDialogManager is lowered by one.
                    mMeasureReminderAdapter.removeMeasureId(measureRemindId);
                    AddGuideDialogManager.getInstance().minusRemindMeasureCount();
                } else {
                    Toaster.show("删除失败");
                }
            } else if (baseHttpResult instanceof JbuUpdateMeasureRemindsEnableRequest.Result) {
                setLoadingVisible(false);
                JbuUpdateMeasureRemindsEnableRequest.Result updateReulst = (JbuUpdateMeasureRemindsEnableRequest.Result) baseHttpResult;
                // Tags 0 and 1 were set in updateMeasureReminderEnable: the reminder object and
                // the requested state.
                MeasureRemind measureRemind = (MeasureRemind) updateReulst.getTag(0);
                int isRemind = (Integer) updateReulst.getTag(1);
                // On success the state becomes the requested value; on failure it becomes the
                // opposite. Asking for 1 gives 1 on success and 0 on failure. Any requested value
                // other than 1 counts as off, so a failed request for 0 ends at 1.
                if (updateReulst.ret_code == 0) {
                    measureRemind.setState(isRemind == 1 ? 1 : 0);
                } else {
                    measureRemind.setState(isRemind == 1 ? 0 : 1);
                }
                mMeasureReminderAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the list rows by pairing each reminder with its family member. The candidates are the
     * converted list from FamilyListHelper followed by the list from FcFamilyListHelper. The first
     * member whose family_id equals the reminder's jbfc family id is used, and reminders with no
     * match are dropped. A null reminder list produces an empty list, which clears the rows. Each
     * reminder's family id must be non-null, because equals is called on it.
     */
    private void getFamilyDose(List<MeasureRemind> allMeasureRemindList) {
        List<FamilyExtra> familyExtraList = new ArrayList<>();
        familyExtraList.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        familyExtraList.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        List<MeasureReminderListAdapter.ItemWrapper> wrapperList = new ArrayList<>();
        if (allMeasureRemindList != null) {
            for (MeasureRemind measureRemind : allMeasureRemindList) {
                for (FamilyExtra familyExtra : familyExtraList) {
                    if (measureRemind.getJbfc_family_id().equals(familyExtra.family_id)) {
                        wrapperList.add(new MeasureReminderListAdapter.ItemWrapper(familyExtra, measureRemind));
                        break;
                    }
                }
            }
        }
        mMeasureReminderAdapter.updateItems(wrapperList);
    }

    /**
     * This static bridge lets the adapter's toggle callback reach the private method.
     */
    public static void callUpdateMeasureReminderEnable(MeasureRemindersFragment measureRemindersFragment, MeasureRemind measureRemind, int isOpen) {
        measureRemindersFragment.updateMeasureReminderEnable(measureRemind, isOpen);
    }

    /**
     * isOpen is sent as the new state, with 1 meaning on. The reminder and isOpen ride along as
     * tags so the response can apply or reverse the change, and the spinner stays up until that
     * response arrives.
     */
    private void updateMeasureReminderEnable(MeasureRemind measureRemind, int isOpen) {
        JbuUpdateMeasureRemindsEnableRequest request = new JbuUpdateMeasureRemindsEnableRequest();
        JbuUpdateMeasureRemindsEnableEntity entity = new JbuUpdateMeasureRemindsEnableEntity();
        entity.setMeasure_remind_id(measureRemind.getMeasure_remind_id());
        entity.setState(isOpen);
        request.setTag(0, measureRemind);
        request.setTag(1, isOpen);
        addRequest(request, new PostDataCreator<>().getPostData(request.getKey(), entity));
        setLoadingVisible(true);
    }
}
