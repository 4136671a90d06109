/*
 * Lists one family member's checkup reports and lets the user delete them with a swipe or add new
 * ones. The intent must carry a FamilyExtra, and initState and initManager both use views that
 * initUI binds. Every load is a single request for page 1, up to 200 entries, for the member's
 * user id. onDataResponse handles both kinds of result: a list result refills the adapter and
 * toggles the empty-state view, and a successful delete triggers a full reload. Adding a report
 * goes through UploadReportActivity, and the list reloads only when that screen returns RESULT_OK.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbDeleteCheckupRequest;
import com.norvidor.protocal.foreground.request.JbGetCheckupListRequest;
import com.norvidor.protocal.model.CheckUp;
import com.norvidor.protocal.model.CheckUpListExt;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.DeleteDialog;
import com.norvidor.zheb.activity.personal.adapter.PhysicalReportAdapter;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 体检报告列表
 *
 */
public class PhysicalEReportActivity extends YiBaoBaseAutoSizeActivity {
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_parameter = "physical";

    /**
     * Created on the first delete and then reused; the row to delete is stored in the dialog and
     * read back when the user confirms.
     */
    private DeleteDialog mDeleteDialog;

    TextView mTvAdd;
    View mLayoutAdd;

    private SwipeMenuListView mListView;
    private PhysicalReportAdapter mCheckupAdapter;
    private View mShowNoData;
    private FamilyExtra mFamilyExtra;
    /**
     * Request code that onActivityResult matches to tell the upload screen's result apart from
     * others.
     */
    private final int REQUEST_OP = 296;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // Without a member there is nothing to query, so the screen closes before inflating its
        // layout.
        if (mFamilyExtra == null){
            finish();
            return;
        }
        setContentView(R.layout.activity_medical_report);
    }

    @Override
    public void initUI() {
        mListView = findViewById(R.id.report_listview);
        mShowNoData = findViewById(R.id.nodata_image_layout);

        mLayoutAdd = findViewById(R.id.layout_add);
        mTvAdd = findViewById(R.id.tv_add);

        mLayoutAdd.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setTitle("体检报告");
        setTitleBarVisible(true);

        // The add button and the swipe-to-delete menu appear only for an old member or for the
        // logged-in user's own record; for anyone else the list is read-only and has no swipe
        // menu.
        if (mFamilyExtra.is_old_member || Objects.equals(mFamilyExtra.member_user_id, UserStateHelper.getInstance().getUserId())){
            mLayoutAdd.setVisibility(View.VISIBLE);
            initListMenu();
        }else {
            mLayoutAdd.setVisibility(View.GONE);
        }

        // Starting marker of 0, which the list handler may switch to 1 exactly once.
        mListView.setTag(0);
    }

    @Override
    public void initManager(){
        mCheckupAdapter = new PhysicalReportAdapter(this);
        mListView.setAdapter(mCheckupAdapter);

        getCheckupList();

        // A retry sends the same list request as the first load.
        setRequestRetryListener(new RequestRetryListener() {
            @Override
            public void performRetry() {
                getCheckupList();
            }
        });
    }

    @Override
    public void onDataResponse(BaseHttpResult dataResult) {
        if (dataResult == null){
            return;
        }

        // The loading indicator is hidden whether or not ret_code reports success.
        if (dataResult instanceof JbGetCheckupListRequest.Result){
            setLoadingVisible(false);
            JbGetCheckupListRequest.Result result = (JbGetCheckupListRequest.Result) dataResult;
            if (result.ret_code == 0){
                int tag = (int) mListView.getTag();
                // Switches the tag only on a successful, non-empty response while it is still 0,
                // and only when the last entry has more than four images; for example, a last
                // entry with 5 images sets it to 1, and later responses never set it back.
                if (result.mCheckUpListExtList.size() > 0 && tag == 0 && result.mCheckUpListExtList.get(result.mCheckUpListExtList.size()-1).getImg_list().size() > 4){
                    mListView.setTag(1);
                }

                mCheckupAdapter.update(result.mCheckUpListExtList);
                mCheckupAdapter.notifyDataSetChanged();
            }

            // The empty image follows the adapter's count, not the response, so after a failed
            // reload the earlier rows stay visible and the image stays hidden.
            int count = mCheckupAdapter.getCount();
            mShowNoData.setVisibility(count == 0?View.VISIBLE:View.GONE);
        }

        if (dataResult instanceof JbDeleteCheckupRequest.Result){
            setLoadingVisible(false);
            JbDeleteCheckupRequest.Result result = (JbDeleteCheckupRequest.Result) dataResult;
            // On success the whole list is fetched again instead of the row being removed locally.
            if (result.ret_code == 0){
                Toaster.show("删除成功");
                getCheckupList();
            }else {
                Toaster.show("删除失败");
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutAdd){
            Intent intnet = new Intent(this, UploadReportActivity.class);
            intnet.putExtra(EXTRA_FAMILY, mFamilyExtra);
            intnet.putExtra(EXTRA_parameter, EXTRA_parameter);
            startActivityForResult(intnet, REQUEST_OP);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed upload leaves the list as it is.
        if (requestCode == REQUEST_OP && resultCode == RESULT_OK){
            getCheckupList();
        }
    }

    /**
     * 获取体检报告
     */
    private void getCheckupList(){
        JbGetCheckupListRequest jbGetCheckupListRequest = new JbGetCheckupListRequest();
        // Only the first page is requested, so a member with more than 200 reports sees just the
        // first 200.
        jbGetCheckupListRequest.setPage_no(1);
        jbGetCheckupListRequest.setPage_size(200);
        jbGetCheckupListRequest.setGet_user_id(mFamilyExtra.member_user_id);
        JSONObject postData = new PostDataCreator().getPostData(jbGetCheckupListRequest);
        addRequest(jbGetCheckupListRequest, postData);
        // Shown after the request is queued and hidden by onDataResponse when the list result
        // arrives.
        setLoadingVisible(true);
    }

    private void initListMenu(){
        mListView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                openItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                // Width and text size are fixed base values multiplied by the screen scale
                // factors; with a factor of 1.5 the width becomes 150 and the title size truncates
                // from 37.5 to 37.
                openItem.setWidth((int) (ResolutionUtils.getScaleWidth()*100));
                openItem.setTitle("删除");
                openItem.setTitleSize((int) (ResolutionUtils.getScaleHeight()*25));
                openItem.setTitleColor(Color.WHITE);

                menu.addMenuItem(openItem);
            }
        });
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The creator adds a single item, so index 0 is the only case that acts.
                switch (index) {
                    // 删除
                    case 0:
                        showDeleteDialog(position);
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    private void showDeleteDialog(int pos){
        if (mDeleteDialog == null) {
            mDeleteDialog = new DeleteDialog(this);
            mDeleteDialog.setMessage("确定删除这条记录吗？");
            // The listener is attached only once, which is why it reads the position from the
            // dialog at confirm time instead of capturing pos.
            mDeleteDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    CheckUp item = mCheckupAdapter.getItem(mDeleteDialog.getPosition());
                    // If the adapter returns no item for the stored position, no request is sent.
                    if (item != null) {
                        JbDeleteCheckupRequest record = new JbDeleteCheckupRequest();
                        record.setCheckup_id(item.getCheckup_id());
                        JSONObject postData = new PostDataCreator<JbDeleteCheckupRequest>().getPostData(record);
                        addRequest(record, postData);
                    }
                }
            });

        }

        // Updated on every show so that a reused dialog deletes the row the user just swiped.
        mDeleteDialog.setPosition(pos);
        mDeleteDialog.show();
    }
}
