/*
 * Shows one pregnancy's fetal-heart monitoring records grouped by week, lets the user open a week
 * or swipe to delete it, and uploads local audio recordings that have not been uploaded yet. The
 * launch intent supplies mFamilyExtra and mPregnancyId, which every request reads. Each onResume
 * fetches the week list again. All server replies come back through onDataResonse, which picks a
 * handler by result class and uses the request tag to find what the reply refers to. An upload
 * runs from title menu 0 through the storage permission, realUpload, the file upload use case, and
 * a batch request that stores the remote URLs.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.MonitorWeek;
import com.norvidor.protocal.foreground.request.JbDeleteMonitorRecordsByDateRequest;
import com.norvidor.protocal.foreground.request.JbGetMonitorWeekListRequest;
import com.norvidor.protocal.foreground.request.JbModifyMonitorRecordsBatchRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetMonitorWeekListEntity;
import com.norvidor.protocal.foreground.request.entity.JbModifyMonitorRecordsBatchEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.FetalHeartRecordUploadSuccessDialog;
import com.norvidor.zheb.activity.dialog.FetalHeartUploadGuideDialog;
import com.norvidor.zheb.activity.home.adapter.MyFetalHeartRecordAdapter;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.provider.PregnancyAudioManager;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;
import com.norvidor.zheb.view.swipemenu.SwipeMenu;
import com.norvidor.zheb.view.swipemenu.SwipeMenuCreator;
import com.norvidor.zheb.view.swipemenu.SwipeMenuItem;
import com.norvidor.zheb.view.swipemenu.SwipeMenuListView;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import per.goweii.layer.core.Layer;

public class MyFetalHeartRecordActivity extends YiBaoBaseActivity
{
    public static final String EXTRA_FAMILY = "family";
    /**
     * The key is spelled as it stands; getLaunchIntent and onCreate both use this constant, so the
     * spelling matters only to code that builds the intent by hand.
     */
    public static final String EXTRA_PREGNANCY_ID = "preganancy_id";
    FamilyExtra mFamilyExtra;
    MyFetalHeartRecordAdapter mMyFetalHeartRecordAdapter;
    /**
     * Read in onCreate with a default of 0 when the extra is missing; the week list, delete and
     * pending-record lookups all send it.
     */
    private Integer mPregnancyId;
    private View mLayoutNothing;
    private SwipeMenuListView mListView;
    private Button mBtnMeasure;
    /**
     * A single use case instance is reused for every upload started from this screen.
     */
    private FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();
    private HashMap<String, Double> mUploadProcessMap;
    /**
     * Created in onCreate. It is shown on the first progress callback and dismissed on error, so
     * it must exist before any upload starts.
     */
    FetalHeartRecordUploadSuccessDialog mFetalHeartRecordUploadSuccessDialog;

    /**
     * Deletes all records of one week by its start and end dates. The week object is stored as the
     * request tag, so onDataResonse can remove that same object from the adapter once the server
     * answers with ret_code 0.
     */
    private void deleteMonitorRecordsByDate(MonitorWeek monitorWeek)
    {
        JbDeleteMonitorRecordsByDateRequest request = new JbDeleteMonitorRecordsByDateRequest();
        request.setTag(monitorWeek);
        request.setPregnancy_id(mPregnancyId);
        request.setStart_date(monitorWeek.getStart_date());
        request.setEnd_date(monitorWeek.getEnd_date());
        // Unlike the week list request, this one is serialized itself as the post body rather than
        // through a separate entity.
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * Callers should use this intent, because onCreate reads both extras back; without the
     * pregnancy id the screen would query with 0.
     */
    public static Intent getLaunchIntent(Context context, int pregnancyId, FamilyExtra familyExtra)
    {
        Intent intent = new Intent(context, MyFetalHeartRecordActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        intent.putExtra(EXTRA_PREGNANCY_ID, pregnancyId);
        return intent;
    }

    /**
     * Asks for the week summaries of mPregnancyId. The reply goes to onDataResonse, which hides
     * the loading view and fills the adapter.
     */
    private void getMonitorWeekList()
    {
        JbGetMonitorWeekListRequest request = new JbGetMonitorWeekListRequest();
        JbGetMonitorWeekListEntity entity = new JbGetMonitorWeekListEntity();
        entity.setPregnancy_id(mPregnancyId);
        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }

    private void initListMenu()
    {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator()
        {
            @Override
            public void create(SwipeMenu menu)
            {
                // create "删除" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.parseColor("#FF0000")));
                // set item width
                deleteItem.setWidth((int) (100 * ResolutionUtils.getScaleWidth()));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize((int) (25 * ResolutionUtils.getScaleHeight()));
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);

            }
        };
        // set creator
        mListView.setMenuCreator(creator);
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index)
            {
                // The index is the item's position within the menu. The creator adds only the
                // delete item, so 0 is the only index handled.
                switch (index)
                {
                    case 0:
                        showDeleteDialog(position);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * The storage permission's answer for an upload (FetalHeartPermissionCallback).
     */
    public static void onStoragePermissionResult(MyFetalHeartRecordActivity activity, List permissions, boolean allGranted)
    {
        // Forwards to the private handler, so code outside this class can hand in a permission
        // result for a specific activity.
        activity.onStoragePermissionResult(permissions, allGranted);
    }

    private void onStoragePermissionResult(List permissions, boolean allGranted)
    {
        // A partial grant does nothing and shows no message; the upload starts only when every
        // requested permission was granted.
        if (allGranted)
        {
            realUpload();
        }
    }

    /**
     * Sends the server the remote URL and size of each uploaded record. The local records travel
     * as the request tag, so the success branch of onDataResonse can write them back through
     * PregnancyAudioManager.
     */
    private void modifyMonitorRecordsBatch(List<PregnancyAudioManager.PregnancyAudioRecord> pregnancyAudioRecords, List<JbModifyMonitorRecordsBatchEntity.JbModifyMonitorRecordsBatchItem> items)
    {
        BaseHttpRequest request = new JbModifyMonitorRecordsBatchRequest();
        request.setTag(pregnancyAudioRecords);
        JbModifyMonitorRecordsBatchEntity entity = new JbModifyMonitorRecordsBatchEntity();
        entity.setList(items);
        addRequest(request, new PostDataCreator().getPostData(entity));
    }

    /**
     * Collects this member's pending records and keeps only those whose local path names an
     * existing regular file. For example, three pending records where one file was deleted lead to
     * an upload of two. With none left, only a message is shown.
     */
    private void realUpload()
    {
        FamilyExtra familyExtra = mFamilyExtra;
        List<PregnancyAudioManager.PregnancyAudioRecord> pregnancyAudioRecords = PregnancyAudioManager.findNoUploadRecords(this, familyExtra.user_id, familyExtra.member_user_id, mPregnancyId);
        List<PregnancyAudioManager.PregnancyAudioRecord> finalPregnancyAudioRecords = new ArrayList<>();
        for (PregnancyAudioManager.PregnancyAudioRecord pregnancyAudioRecord : pregnancyAudioRecords)
        {
            String path = pregnancyAudioRecord.getLocal_file_path();
            if (!TextUtils.isEmpty(path))
            {
                File file = new File(path);
                if (file.exists() && file.isFile())
                {
                    finalPregnancyAudioRecords.add(pregnancyAudioRecord);
                }
            }
        }
        if (finalPregnancyAudioRecords.size() > 0)
        {
            uploadAudioFile(finalPregnancyAudioRecords);
        }
        else
        {
            showMessage("暂无需要同步的数据");
        }
    }

    /**
     * Asks for confirmation before deleting the week at the given list position. The cancel button
     * carries the confirming label and onClickNo performs the deletion, while onClickYes only
     * closes the dialog.
     */
    private void showDeleteDialog(int position)
    {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setCancelTitle("确定");
        normalDialog.setConfirmTitle("考虑考虑");
        normalDialog.setTitle("确定删除这周记录吗");
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener()
        {
            @Override
            public void onClickNo(@NonNull Layer layer)
            {
                layer.dismiss();
                FamilyExtra familyExtra = mFamilyExtra;
                // Deletion goes ahead only for the user's own data or an is_old_member family
                // member; otherwise a message is shown and no request is sent.
                if (familyExtra.is_self || familyExtra.is_old_member)
                {
                    deleteMonitorRecordsByDate(mMyFetalHeartRecordAdapter.getItem(position));
                }
                else
                {
                    showMessage("您没有权限操作家人");
                }
            }

            @Override
            public void onClickYes(@NonNull Layer layer)
            {
                layer.dismiss();
            }
        });
        normalDialog.show();
    }

    /**
     * Shows the upload guide only the first time. The preference defaults to true and is set to
     * false right after the first showing.
     */
    private void showGuideDialog()
    {
        if (PreferenceUtils.getBoolean(this, "first_fetal_heart_upload_guide", true))
        {
            new FetalHeartUploadGuideDialog(this).show();
            PreferenceUtils.putBoolean(this,"first_fetal_heart_upload_guide",false);
        }
    }

    /**
     * Uploads the files to the audio bucket in list order. The progress and error callbacks post
     * their work to the UI thread, while onSuccess builds and sends the batch request on whatever
     * thread the handler calls it from.
     */
    private void uploadAudioFile(List<PregnancyAudioManager.PregnancyAudioRecord> pregnancyAudioRecords)
    {
        List<String> paths = new ArrayList<>();
        for (PregnancyAudioManager.PregnancyAudioRecord pregnancyAudioRecord : pregnancyAudioRecords)
        {
            paths.add(pregnancyAudioRecord.getLocal_file_path());
        }
        UseCaseHandler.getInstance().execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(paths, Bucket.AUDIO, true), new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>()
        {
            @Override
            public void onProgress(int progress, int total)
            {
                runOnUiThread(() -> {
                    if (!mFetalHeartRecordUploadSuccessDialog.isShowing())
                    {
                        mFetalHeartRecordUploadSuccessDialog.show();
                    }
                    // Progress is the fraction done; for example, 3 of 4 gives 0.75. The float
                    // cast avoids integer division, which would yield 0 until the end.
                    mFetalHeartRecordUploadSuccessDialog.setProgress((float) progress / total);
                });
            }

            @Override
            public void onSuccess(FileUploadUseCase.ResponseValue response)
            {
                List<JbModifyMonitorRecordsBatchEntity.JbModifyMonitorRecordsBatchItem> items = new ArrayList<>();
                List<FileUpload> fileUploads = response.getUploadList();
                // Upload results are paired with records by index, so this relies on the use case
                // returning URLs in the same order as the paths list.
                for (int i = 0; i < fileUploads.size(); i++)
                {
                    FileUpload fileUpload = fileUploads.get(i);
                    PregnancyAudioManager.PregnancyAudioRecord pregnancyAudioRecord = pregnancyAudioRecords.get(i);
                    pregnancyAudioRecord.setRemote_file_path(fileUpload.getUrl());
                    JbModifyMonitorRecordsBatchEntity.JbModifyMonitorRecordsBatchItem item = new JbModifyMonitorRecordsBatchEntity.JbModifyMonitorRecordsBatchItem();
                    item.setMonitor_id(pregnancyAudioRecord.getMonitor_id());
                    item.setFile_url(fileUpload.getUrl());
                    if (pregnancyAudioRecord.getLocal_file_path()!=null)
                    {
                        File file = new File(pregnancyAudioRecord.getLocal_file_path());
                        if (file.exists()&&file.isFile())
                        {
                            // Size in kilobytes, rounded half-up to two decimals; for example,
                            // 1536 bytes gives 1.50. If the file is gone by now, no size is set on
                            // the item.
                            BigDecimal size = BigDecimal.valueOf((float) file.length() * 1.0f / 1024);
                            item.setFile_size(size.setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                    }
                    items.add(item);
                }
                modifyMonitorRecordsBatch(pregnancyAudioRecords, items);
            }

            @Override
            public void onError(String msg)
            {
                runOnUiThread(() -> {
                    if (mFetalHeartRecordUploadSuccessDialog.isShowing())
                    {
                        mFetalHeartRecordUploadSuccessDialog.dismiss();
                    }
                    // Falls back to a generic failure text when the use case supplies no message.
                    showMessage(TextUtils.isEmpty(msg) ? "上传失败" : msg);
                });
            }
        });
    }

    /**
     * Attaches the adapter and the empty view to the list that initUI looked up, so initUI must
     * run first. A tap opens the detail screen for the tapped week, and the one-time guide may
     * show here.
     */
    @Override
    public void initManager()
    {
        mMyFetalHeartRecordAdapter = new MyFetalHeartRecordAdapter(this);
        mListView.setAdapter(mMyFetalHeartRecordAdapter);
        mListView.setEmptyView(mLayoutNothing);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(MyFetalHeartWeekRecordActivity.getLauncherIntent(this, mFamilyExtra, mPregnancyId, mMyFetalHeartRecordAdapter.getItem(position)));
        });
        initListMenu();
        showGuideDialog();
    }

    @Override
    public void initState()
    {
        setTitle("胎心记录");
        setTitleBarVisible(true);
        // Title menu 0 is the upload icon; onMenuClick reacts to that index.
        setTitleMenu(0, R.drawable.fetalheart_upload);
        setTitleBarMenuVisible(true);
    }

    @Override
    public void initUI()
    {
        mLayoutNothing = findViewById(R.id.layout_nothing);
        mBtnMeasure = (Button) findViewById(R.id.btn_measure);
        mBtnMeasure.setOnClickListener(this);
        mListView = (SwipeMenuListView) findViewById(R.id.lv_my_fetal_heart_record);
    }

    @Override
    public void onClick(View v)
    {
        if (v == mBtnMeasure)
        {
            // Starts a new measurement for the same family member, passing null as the third
            // argument.
            startActivity(FetalHeartMonitorActivity.getLancherIntent(this, mFamilyExtra,null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mPregnancyId = getIntent().getIntExtra(EXTRA_PREGNANCY_ID, 0);
        // The upload dialog is built before setContentView, so it is ready for any later upload
        // callback.
        mFetalHeartRecordUploadSuccessDialog=new FetalHeartRecordUploadSuccessDialog(this);
        setContentView(R.layout.activity_my_fetal_heart_record);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult)
    {
        // Each branch hides the loading view for its reply type, but only ret_code 0 changes data;
        // a failed reply leaves the list and the local records as they were.
        if (baseHttpResult != null)
        {
            if (baseHttpResult instanceof JbGetMonitorWeekListRequest.Result)
            {
                setLoadingVisible(false);
                JbGetMonitorWeekListRequest.Result tResult = (JbGetMonitorWeekListRequest.Result) baseHttpResult;
                if (tResult.ret_code == 0)
                {
                    mMyFetalHeartRecordAdapter.update(tResult.mMonitorWeek);
                }
            }
            else if (baseHttpResult instanceof JbDeleteMonitorRecordsByDateRequest.Result)
            {
                setLoadingVisible(false);
                JbDeleteMonitorRecordsByDateRequest.Result tResult = (JbDeleteMonitorRecordsByDateRequest.Result) baseHttpResult;
                if (tResult.ret_code == 0)
                {
                    // The tag is the MonitorWeek passed to deleteMonitorRecordsByDate, so the
                    // adapter removes that exact object.
                    MonitorWeek monitorWeek = (MonitorWeek) tResult.getTag();
                    mMyFetalHeartRecordAdapter.removeItem(monitorWeek);
                }
            }
            else if (baseHttpResult instanceof JbModifyMonitorRecordsBatchRequest.Result)
            {
                setLoadingVisible(false);
                JbModifyMonitorRecordsBatchRequest.Result tRsult = (JbModifyMonitorRecordsBatchRequest.Result) baseHttpResult;
                if (tRsult.ret_code == 0)
                {
                    // Writes back the records that received their remote paths in onSuccess.
                    PregnancyAudioManager.update(this, (List<PregnancyAudioManager.PregnancyAudioRecord>) tRsult.getTag());
                }
            }
        }
    }

    @Override
    public void onMenuClick(int menu)
    {
        super.onMenuClick(menu);
        if (menu == 0)
        {
            // Requests MANAGE_EXTERNAL_STORAGE through an interceptor that explains the purpose.
            // The result goes to onStoragePermissionResult, which starts the upload only on a full
            // grant.
            XXPermissions.with(this)
                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                    .interceptor(PermissionInterceptorFactory.newInterceptorBlue("上传文件", "用于从您存储空间中选择文件进行上传"))
                    .request((permissions, allGranted) -> onStoragePermissionResult(permissions, allGranted));
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Fetching on every resume keeps the list current after returning from a measurement or
        // from the week detail screen.
        getMonitorWeekList();
    }
}
