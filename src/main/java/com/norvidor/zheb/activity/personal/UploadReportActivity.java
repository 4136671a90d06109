/*
 * Report upload screen in which the user picks several images in the grid inherited from
 * BaseUploadActivity. The save menu then uploads the local files, replaces the request's image
 * list with the returned URLs and submits a multi request. initState registers the save menu as
 * item 0 but starts it hidden. The server's answer arrives in onDataResonse, which hides the
 * loading view and shows success or failure. On success it may also show the points earned, then
 * opens the home doctor screen and closes this one.
 */
package com.norvidor.zheb.activity.personal;

import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.request.SaveCheckupMultiRequest;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 上传报告
 * 上传报告支持多张
 */
public class UploadReportActivity extends BaseUploadActivity {

    private TextView mTvDesc;
    /**
     * A single use-case instance is shared by every save tap on this screen.
     */
    private FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();

    @Override
    public void initState() {
        setTitle("上传报告");
        setTitleBarVisible(true);
        setTitleMenu(0, "保存");
        setTitleBarMenuVisible(false);
    }

    @Override
    public void initUI() {
        super.initUI();
        mTvDesc = findViewById(R.id.tv_desc);
        mTvDesc.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only the multi-request save result is handled; for any other result the loading view is
        // left as it is.
        if ((result != null) && result instanceof SaveCheckupMultiRequest.MultiRequestResult) {
            setLoadingVisible(false);
            SaveCheckupMultiRequest.MultiRequestResult result1 = (SaveCheckupMultiRequest.MultiRequestResult) result;
            if (result1.ret_code == 0) {
                ModuleZhebAppInit.showToastCenter("保存成功");
                // The points toast appears only when points are not hidden and task_score is
                // positive; for example, task_score 5 shows the points message, while 0 shows only
                // the save message.
                if (!EcardListHelper.getInstance().isHideTaskScore() && result1.task_score > 0) {
                    ModuleZhebAppInit.showToastCenter("恭喜,收获" + result1.task_score + "积分～");
                }
                ActivityUtils.gotoHomeDoctor(this);
                finish();
            } else {
                ModuleZhebAppInit.showToastCenter("保存失败");
            }
        }
    }

    @Override
    public void onMenuClick(int menu) {
        super.onMenuClick(menu);
        switch (menu) {
            case 0:
                // An empty grid stops the save before any request is built or any upload starts.
                if (mPicGridViewAdapter.getImgList().size() == 0) {
                    ModuleZhebAppInit.showToastCenter("请上传报告");
                    return;
                }
                SaveCheckupMultiRequest request = new SaveCheckupMultiRequest();

                // When mPhysicalReport equals physical, the report is saved under the family
                // member from mFamilyExtra; otherwise it is saved under the logged-in user.
                if (mPhysicalReport.equals("physical")) {
                    request.member_user_id = mFamilyExtra.member_user_id;
                } else {
                    request.member_user_id = UserStateHelper.getInstance().getUserId();
                }
                // Filled from the grid here, but overwritten in onSuccess with the uploaded URLs
                // before the request is sent.
                request.img_list = mPicGridViewAdapter.getImgList();
                request.checkup_date = TimeUtil.getDateYmdHms(new Date());

                setLoadingVisible(true);

                // Uploads the grid's file paths to the HEALTH_RECORD bucket. While it runs, the
                // loading view shows a current/total counter such as 2/5, and it stays visible
                // until onError or onDataResonse hides it.
                UseCaseHandler.getInstance().execute(fileUploadUseCase,
                        new FileUploadUseCase.RequestValues(mPicGridViewAdapter.getPathList(), Bucket.HEALTH_RECORD, true),
                        new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                            @Override
                            public void onSuccess(FileUploadUseCase.ResponseValue response) {
                                List<ImgUrl> listImg = new ArrayList<ImgUrl>();
                                List<FileUpload> listUpload = response.getUploadList();

                                for (int i = 0, length = listUpload.size(); i < length; i++) {
                                    FileUpload upload = listUpload.get(i);
                                    // Entries whose original path already starts with http are
                                    // kept as they are, while local files take the URL returned by
                                    // the upload, so every entry in listImg ends up as a remote
                                    // address.
                                    if (upload.getOriginalPath().startsWith("http")) {
                                        ImgUrl url = new ImgUrl();
                                        url.setImg_src(upload.getOriginalPath());
                                        listImg.add(url);
                                    } else {
                                        ImgUrl url = new ImgUrl();
                                        url.setImg_src(upload.getUrl());
                                        listImg.add(url);
                                    }

                                }
                                request.img_list = listImg;
                                // The request is queued only after all uploads have succeeded; its
                                // reply comes back through onDataResonse.
                                addMultiRequest(request);
                            }

                            @Override
                            public void onError(String msg) {
                                showMessage(msg);
                                setLoadingVisible(false);
                            }

                            @Override
                            public void onProgress(int current, int total) {
                                setLoadingVisible(true, current + "/" + total);
                            }
                        });
                break;
        }
    }
}
