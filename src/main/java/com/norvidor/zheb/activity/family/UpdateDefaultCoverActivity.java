package com.norvidor.zheb.activity.family;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.familycircle.request.JbfcSetFamilyBgImgRequest;
import com.norvidor.protocal.familycircle.request.entity.JbfcSetFamilyBgImgEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.belvodor.common.pictureSeletor.engine.GlideEngine;
import com.belvodor.common.pictureSeletor.engine.ImageCropEngine;
import com.norvidor.zheb.utils.pictureselector.engine.ImageFileCompressEngine;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;

import java.util.List;

import permission.UpdateDefaultCoverPermissionCallback;

/**
 * Changes the cover picture of the user's family circle: the user picks (and crops) a picture
 * from the album, it is uploaded and set as the cover. Returns RESULT_OK once the cover changed.
 */
public class UpdateDefaultCoverActivity extends YiBaoBaseActivity {

    private static final int REQUEST_ALBUM = 188;

    private final FileUploadUseCase mFileUploadUseCase = new FileUploadUseCase();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_transparent_layout);
    }

    @Override
    public void initUI() {
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        XXPermissions.with(this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("更换封面", "用于调用相册获取图片"))
                .request(new UpdateDefaultCoverPermissionCallback(this));
    }

    /**
     * Opens the album for one picture once the storage permission is granted; without it the
     * screen closes.
     */
    public static void openImagePicker(UpdateDefaultCoverActivity activity, List<String> permissions, boolean all) {
        if (!all) {
            activity.finish();
            return;
        }
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(new ImageCropEngine())
                .setCompressEngine(new ImageFileCompressEngine())
                .isDisplayCamera(false)
                .isGif(false)
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                        call.onCall(permissionArray, true);
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        return true;
                    }
                })
                .forResult(REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ALBUM) {
            return;
        }
        List<LocalMedia> result = resultCode == RESULT_OK ? PictureSelector.obtainSelectorList(data) : null;
        if (result == null || result.isEmpty()) {
            finish();
            return;
        }
        LocalMedia media = result.get(0);
        String path = media.getCompressPath() != null ? media.getCompressPath() : media.getRealPath();
        uploadCover(path);
    }

    private void uploadCover(String path) {
        setLoadingVisible(true);
        UseCaseHandler.getInstance().execute(mFileUploadUseCase, new FileUploadUseCase.RequestValues(path, Bucket.ZHEB),
                new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                    @Override
                    public void onSuccess(FileUploadUseCase.ResponseValue response) {
                        if (response.getUploadList().isEmpty()) {
                            onError("");
                            return;
                        }
                        runOnUiThread(() -> setCover(response.getUploadList().get(0).getUrl()));
                    }

                    @Override
                    public void onError(String source) {
                        runOnUiThread(() -> {
                            setLoadingVisible(false);
                            Toaster.show("图片上传失败，请重试！");
                            finish();
                        });
                    }

                    @Override
                    public void onProgress(int progress, int max) {
                    }
                });
    }

    private void setCover(String url) {
        JbfcSetFamilyBgImgRequest request = new JbfcSetFamilyBgImgRequest();
        JbfcSetFamilyBgImgEntity entity = new JbfcSetFamilyBgImgEntity();
        entity.setFamilyBgImg(url);
        request.setTag(url);
        addRequest(request, new PostDataCreator<>().getPostData(entity));
    }

    @Override
    public void onDataError() {
        finish();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result instanceof JbfcSetFamilyBgImgRequest.Result) {
            setLoadingVisible(false);
            JbfcSetFamilyBgImgRequest.Result r = (JbfcSetFamilyBgImgRequest.Result) result;
            if (r.ret_code == 0) {
                String url = (String) r.getTag();
                FcFamilyListHelper helper = FcFamilyListHelper.getInstance();
                helper.saveFamilyCircleInfo(helper.getMineMeasureCount(), helper.getFamilyMeasureCount(), url);
                helper.updateDefaultCover(url);
                setResult(RESULT_OK);
            } else {
                Toaster.show(r.ret_msg);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
