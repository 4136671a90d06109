/*
 * Shows the medication reminders of one family member in a swipe list and lets the user toggle,
 * delete, add or open reminders. initData reads the member from the fragment arguments and sends a
 * list query. Each reply arrives in onDataResponse, which branches on the result type and updates
 * the adapter created in initUI. Toggle replies carry the changed reminder back through request
 * tags. Successful deletes, and add or edit screens that return RESULT_OK, trigger a fresh list
 * query.
 */
package com.norvidor.zheb.activity.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvidor.protocal.model.DoseRemind;
import com.norvidor.protocal.user.request.JbuDeleteDoseRemindRequest;
import com.norvidor.protocal.user.request.JbuQueryDoseRemindListRequest;
import com.norvidor.protocal.user.request.JbuUpdateDoseRemindEnableRequest;
import com.norvidor.protocal.user.request.entity.JbuDeleteDoseRemindEntity;
import com.norvidor.protocal.user.request.entity.JbuQueryDoseRemindListEntity;
import com.norvidor.protocal.user.request.entity.JbuUpdateDoseRemindEnableEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.MedicationReminderAddActivity;
import com.norvidor.zheb.activity.personal.adapter.MedicationReminderAdapter;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

public class MedicationRemindersFragment extends BaseAutoSizeFragment {

    /**
     * Tag keys attach the toggled DoseRemind and the requested state to the enable request, so
     * onDataResponse can read them back from the result.
     */
    private static final int KEY_DOSE_REMIND = 1;
    private static final int KEY_ENABLE_STAET = 2;
    public static final String EXTRA_FAMILY_INFO = "family";

    /**
     * One request code is shared by the add button and item taps, so either screen returning
     * RESULT_OK reloads the list.
     */
    private static final int REQUEST_OPTION = 801;

    private SwipeMenuListView mLvMedicationList;
    private View mLayoutAddMedication;

    private MedicationReminderAdapter mReminderAdapter;
    private FamilyExtra mFamilyExtra;

    /**
     * The member is stored as a Serializable argument under EXTRA_FAMILY_INFO, and initData reads
     * it back from there; a null member makes the fragment act for the user themself.
     */
    public static MedicationRemindersFragment newInstance(FamilyExtra familyExtra) {
        MedicationRemindersFragment fragment = new MedicationRemindersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_FAMILY_INFO, familyExtra);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_medication_reminder_list;
    }

    @Override
    public void initData() {
        // This relies on arguments set through newInstance.
        Bundle bundle = getArguments();
        mFamilyExtra = (FamilyExtra) bundle.getSerializable(EXTRA_FAMILY_INFO);
        getDoseList();
    }

    @Override
    public void initUI() {
        mLvMedicationList = (SwipeMenuListView) findViewById(R.id.lv_medication_reminder_list);
        mLayoutAddMedication = findViewById(R.id.layout_add_medication_reminder);
        mLayoutAddMedication.setOnClickListener(this);
        mLvMedicationList.setEmptyView(findViewById(R.id.layout_empty));
        // The header is a blank 20-pixel spacer (raw pixels, not dp), and it shifts every adapter
        // position by one in the item click handler.
        View headView = new View(getActivity());
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20);
        headView.setLayoutParams(layoutParams);
        mLvMedicationList.addHeaderView(headView);
        mReminderAdapter = new MedicationReminderAdapter(getActivity());
        mLvMedicationList.setAdapter(mReminderAdapter);
        // A toggle switched in a row goes straight to the server; the row's final state is set
        // only when the reply arrives.
        mReminderAdapter.setRemindToggleListener(new MedicationReminderAdapter.RemindToggleListener() {
            @Override
            public void onRemind(DoseRemind doseRemind, int state) {
                setDoseEnable(doseRemind, state);
            }
        });

        mLvMedicationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header view occupies the first list position
                position = position - 1;
                // A negative position means the spacer header itself was tapped.
                if(position < 0) {
                    return;
                }
                final MedicationReminderAdapter.ItemWrapper item = (MedicationReminderAdapter.ItemWrapper) mReminderAdapter.getItem(position);
                if(item == null || item.mFamilyExtra == null){
                    return;
                }
                // Reminders can be edited only when no member was given or the member is the user
                // themself. Opening another member's reminder passes false.
                boolean editFlag = true;
                if(mFamilyExtra != null && !mFamilyExtra.is_self) {
                    editFlag = false;
                }
                // The real reminder id is passed here, while the add button passes "0".
                startActivityForResult(MedicationReminderAddActivity.getLaunchIntent(getActivity(),
                        item.mFamilyExtra, item.mDoseRemind.getDose_remind_id(), editFlag), REQUEST_OPTION);
            }
        });
        initListMenu();
    }

    private void initListMenu() {
        mLvMedicationList.setMenuCreator(new SwipeMenuCreator() {
                                             @Override
                                             public void create(SwipeMenu menu) {
                                                 // One red delete button, 50dp wide, is added to
                                                 // every row. The title size also goes through
                                                 // dip2px, so it is given in pixels.
                                                 SwipeMenuItem openItem2 = new SwipeMenuItem(getContext());
                                                 openItem2.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                                                 openItem2.setWidth(CommAppUtils.dip2px(getContext(), 50));
                                                 openItem2.setTitle("删除");
                                                 openItem2.setTitleSize(CommAppUtils.dip2px(getContext(), 13));
                                                 openItem2.setTitleColor(Color.WHITE);
                                                 menu.addMenuItem(openItem2);
                                             }
                                         }
        );

        mLvMedicationList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the only menu item, delete. Nothing is removed until the user
                // confirms in the dialog.
                if (index == 0) {
                    MedicationReminderAdapter.ItemWrapper item = (MedicationReminderAdapter.ItemWrapper) mReminderAdapter.getItem(position);
                    if (item.mDoseRemind != null) {
                        showDeleteDialog(item.mDoseRemind.getDose_remind_id());
                    }
                }
                return true;
            }
        });
    }


    private void getDoseList() {
        JbuQueryDoseRemindListRequest request = new JbuQueryDoseRemindListRequest();
        JbuQueryDoseRemindListEntity requestEntity = new JbuQueryDoseRemindListEntity();
        // Only the first page of up to 100 reminders is requested, so any beyond that are not
        // listed.
        requestEntity.setPage_no(1);
        requestEntity.setPage_size(100);
        // Without a member, no family_user_id is set in the query.
        if(mFamilyExtra != null) {
            requestEntity.setFamily_user_id(mFamilyExtra.member_user_id);
        }
        JSONObject requestParams = new PostDataCreator<JbuQueryDoseRemindListEntity>().getPostData(requestEntity);
        addRequest(request, requestParams);
        // The query branch of onDataResponse hides the loading indicator again, whether or not the
        // query succeeded.
        setLoadingVisible(true);
    }

    private void setDoseEnable(DoseRemind doseRemind, int state) {
        JbuUpdateDoseRemindEnableRequest request = new JbuUpdateDoseRemindEnableRequest();
        // The tags travel with the request, and onDataResponse later reads the same keys from the
        // result.
        request.setTag(KEY_DOSE_REMIND, doseRemind);
        request.setTag(KEY_ENABLE_STAET, state);
        JbuUpdateDoseRemindEnableEntity requestEntity = new JbuUpdateDoseRemindEnableEntity();
        requestEntity.setDose_remind_id(doseRemind.getDose_remind_id());
        requestEntity.setIs_enable(state);
        // Unlike the list query, this call and the delete call pass the request key to
        // getPostData.
        JSONObject requestParams = new PostDataCreator<JbuUpdateDoseRemindEnableEntity>().getPostData(request.getKey(), requestEntity);
        addRequest(request, requestParams);
        setLoadingVisible(true);
    }


    @Override
    public void onClick(View v) {
        if(v == mLayoutAddMedication) {
            // With no member given, the new reminder is created for the current user from
            // FcFamilyListHelper.
            FamilyExtra addExtra = mFamilyExtra;
            if(addExtra == null) {
                addExtra = FcFamilyListHelper.getInstance().getMySelf();
            }
            boolean editFlag  = mFamilyExtra == null || mFamilyExtra.is_self;
            startActivityForResult(MedicationReminderAddActivity.getLaunchIntent(getActivity(), addExtra, "0", editFlag), REQUEST_OPTION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed add or edit screen leaves the list as it is.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_OPTION) {
                getDoseList();
            }
        }
    }

    @Override
    public void onDataResponse(BaseHttpResult data) {
        // A null reply is ignored, and the loading indicator stays as it is.
        if (data != null) {
            if (data instanceof JbuQueryDoseRemindListRequest.Result) {
                setLoadingVisible(false);
                JbuQueryDoseRemindListRequest.Result dataResult = (JbuQueryDoseRemindListRequest.Result) data;
                // A non-zero ret_code keeps the rows already shown.
                if (dataResult.ret_code == 0) {
                    getFamilyDose(dataResult.mDoseRemindList);
                }
            } else if (data instanceof JbuUpdateDoseRemindEnableRequest.Result) {
                JbuUpdateDoseRemindEnableRequest.Result dataResult = (JbuUpdateDoseRemindEnableRequest.Result) data;
                // Both tags are unboxed without checks, so every enable request must be built by
                // setDoseEnable.
                DoseRemind selDoseRemind = (DoseRemind) dataResult.getTag(KEY_DOSE_REMIND);
                int state = (Integer) dataResult.getTag(KEY_ENABLE_STAET);
                // On success the reminder takes the requested state; on failure it takes the
                // opposite. For example, switching on (state 1) with a failed reply sets is_enable
                // to 0, so the row reverts. Any state other than 1 counts as off.
                if (dataResult.ret_code == 0) {
                    if (state == 1) {
                        selDoseRemind.setIs_enable((short) 1);
                    } else {
                        selDoseRemind.setIs_enable((short) 0);
                    }
                } else {
                    if (state == 1) {
                        selDoseRemind.setIs_enable((short) 0);
                    } else {
                        selDoseRemind.setIs_enable((short) 1);
                    }
                }

                // The reminder object is shared with the adapter rows, so a redraw is enough to
                // show the new state.
                mReminderAdapter.notifyDataSetChanged();
                setLoadingVisible(false);
            } else if (data instanceof JbuDeleteDoseRemindRequest.Result) {
                setLoadingVisible(false);

                JbuDeleteDoseRemindRequest.Result dataResult = (JbuDeleteDoseRemindRequest.Result) data;
                // A successful delete re-queries the whole list instead of removing the row
                // locally. A failure shows a toast and keeps the list.
                if (dataResult.ret_code == 0) {
                    getDoseList();
                } else {
                    Toaster.show("删除失败");
                }
            }
        }
    }


    /**
     * Joins the reminders with the family entries from both helpers. Each reminder is listed with
     * the first entry whose family_id matches and whose dose_remind is 1, and reminders with no
     * such entry are dropped. Example: reminders for families 7 and 9, where entry 7 has
     * dose_remind 1 and entry 9 has 0, give a single row for family 7.
     */
    private void getFamilyDose(List<DoseRemind> doseRemindList) {
        List<FamilyExtra> familyExtraList = new ArrayList<>();
        familyExtraList.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
        familyExtraList.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
        List<MedicationReminderAdapter.ItemWrapper> data = new ArrayList<>();
        if (doseRemindList != null) {
            for (DoseRemind doseRemind : doseRemindList) {
                for (FamilyExtra item : familyExtraList) {
                    if (item != null && item.dose_remind == 1 && doseRemind.getFamily_id().equals(item.family_id)) {
                        data.add(new MedicationReminderAdapter.ItemWrapper(item, doseRemind));
                        // The break keeps a reminder to one row even when both helpers hold an
                        // entry for the same family.
                        break;
                    }
                }
            }
        }
        mReminderAdapter.updateItems(data);
    }

    /**
     * The delete request is sent only from the confirm button, and its reply is handled in
     * onDataResponse.
     */
    private void showDeleteDialog(String doseId) {
        NormalDialog doseTipDialog = new NormalDialog(requireContext());
        doseTipDialog.setCancelTitle("取消");
        doseTipDialog.setConfirmTitle("确定");
        doseTipDialog.setTitle("确定要删除该条用药提醒吗?");
        doseTipDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                // Cancelling just closes the dialog and sends no request.
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                JbuDeleteDoseRemindRequest request = new JbuDeleteDoseRemindRequest();
                JbuDeleteDoseRemindEntity requestEntity = new JbuDeleteDoseRemindEntity();
                requestEntity.setDose_remind_id(doseId);
                JSONObject requestParams = new PostDataCreator<JbuDeleteDoseRemindEntity>().getPostData(request.getKey(), requestEntity);
                addRequest(request, requestParams);
                setLoadingVisible(true);
            }
        });

        doseTipDialog.show();
    }
}
