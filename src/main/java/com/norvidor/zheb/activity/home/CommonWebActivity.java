/*
 * Adds to a web page activity a refresh menu button, a share-success report and two ways to upload
 * a handwritten signature. newShareSuccessBack posts an authenticated event and shows any message
 * the server returns; ShareActionCallback triggers it when a share completes. updateSignature
 * takes a bitmap drawn in a dialog, saves it as PNG and uploads it, then hands the quoted URL to a
 * bridge callback. uploadSignPicture does the same starting from a Base64 string, and every
 * outcome path in it ends with finish(). Both Rx pipelines are registered in one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.norvidor.zheb.activity.home;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.DoShareSuccessRequestBody;
import com.norvidor.protocal.base.restful.response.ShareSuccessResponse;
import com.norvidor.zheb.activity.dialog.SignatureDialog;
import com.norvidor.zheb.jsbridge.Callback;
import com.norvidor.zheb.newarch.data.entity.FileUpload;
import com.norvidor.zheb.newarch.utils.TempDataStore;
import com.norvidor.zheb.utils.BitmapUtils;
import com.norvidor.zheb.utils.uploadusecase.Bucket;
import com.norvidor.zheb.utils.uploadusecase.FileUploadUseCase;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

@Route(path = "/zheb/CommonWebActivity")
public class CommonWebActivity extends WebActivity {

    /**
     * Holds the Rx subscriptions from both signature flows so onDestroy can dispose them and stop
     * their main-thread subscribers from running after teardown.
     */
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    /**
     * One use case instance serves both upload flows.
     */
    private FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();

    @Override
    public void initState() {
        super.initState();
        setMenuLayoutVisibility(View.VISIBLE);
        setMenu1Visibility(View.VISIBLE);
        if (isDark()) {
            setMenu1Drawable(com.norvidor.zheb.R.drawable.btn_refresh);
        } else {
            setMenu1Drawable(com.norvidor.zheb.R.drawable.ic_refresh_dark);
        }
    }

    /**
     * @param eventName 分享场景：
     *                  medal_share 勋章
     */
    public void newShareSuccessBack(String eventName) {
        DoShareSuccessRequestBody requestBody = new DoShareSuccessRequestBody();
        // The token is sent as "Bearer <token>" in the Authorization header.
        requestBody.putHeader("Authorization", String.format("Bearer %s", UserStateHelper.getInstance().getTokenId()));
        requestBody.setEvent_name(eventName);
        RestfulRequest<ShareSuccessResponse> request = new RestfulRequest<>(
                Request.Method.POST,
                requestBody,
                new RestfulResponseListener<ShareSuccessResponse>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        handleError(error);
                    }

                    @Override
                    public void onResponse(ShareSuccessResponse response) {
                        // A message appears only when the call succeeds and the data is non-empty;
                        // otherwise the response is ignored.
                        if (response.isSuccess() && !TextUtils.isEmpty(response.getData())) {
                            showMessage(response.getData());
                        }
                    }
                });
        addRequest(request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mIvMenu1) {
            mProgressBar.setVisibility(View.VISIBLE);
            mWebManager.reload();
        }
    }

    @Override
    public void onDestroy() {
        // Disposal happens before super.onDestroy, while the activity is still intact.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.dispose();
        }
        super.onDestroy();
    }

    public void updateSignature(Callback callback1) {
        SignatureDialog signatureDialog = new SignatureDialog(this);
        signatureDialog.show();
        // Runs once the user confirms a drawing; the dialog is dismissed before the work starts.
        signatureDialog.setCallback(signImageBitmap -> {
            signatureDialog.dismiss();
            Disposable disposable = Observable.just(signImageBitmap)
                    .map(bitmap -> {
                        return BitmapUtils.savePicPng(bitmap);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> {
                        setLoadingVisible(true);
                    })
                    .doFinally(() -> {
                        setLoadingVisible(false);
                    })
                    .subscribe(picPath -> {
                        FileUploadUseCase.RequestValues requestValues = new FileUploadUseCase.RequestValues(
                                picPath, Bucket.SIGNATURE_IMG, false);
                        UseCaseHandler.getInstance().execute(
                                fileUploadUseCase,
                                requestValues,
                                new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                                    @Override
                                    public void onError(String msg) {
                                        showMessage("签名上传失败,请重试");
                                    }

                                    @Override
                                    public void onSuccess(FileUploadUseCase.ResponseValue responseValue) {
                                        showMessage("签名上传成功");
                                        List<FileUpload> fileUploads = responseValue.getUploadList();
                                        // Only the first upload entry is used, and get(0) needs
                                        // the list to hold at least one item.
                                        String url = fileUploads.get(0).getUrl();
                                        // The URL is wrapped in double quotes so the callback
                                        // receives it as a string literal; for example, abc
                                        // becomes "abc".
                                        callback1.apply("\"" + url + "\"");
                                        // The same URL is recorded in both the card helper and
                                        // TempDataStore.
                                        EcardListHelper.getInstance().setActivateCardSignPicture(url);
                                        TempDataStore.updateSignatureUrl(url);
                                    }
                                });

                    }, error -> {
                        showMessage("签名上传失败，请退出重试");
                    });

            mCompositeSubscription.add(disposable);
        });
    }

    public void uploadSignPicture(String base64) {
        // Empty or null input closes the activity at once, without starting any work.
        if (TextUtils.isEmpty(base64)) {
            showMessage("Base64 为空，请重试");
            finish();
            return;
        }
        Disposable disposable = Observable.just(base64)
                .map(s -> {
                    // Decoding runs on the io scheduler; the lambda reads the captured base64,
                    // which is the same value as s.
                    return BitmapUtils.base64ToBitmap(base64);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                    setLoadingVisible(true);
                })
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .subscribe(bitmap -> {

                    // A null bitmap counts as a decode failure and gets the same message as a
                    // thrown error.
                    if (bitmap != null) {
                        // Unlike in updateSignature, savePicPng here runs on the main thread,
                        // because this subscriber is observed there.
                        String picPath = BitmapUtils.savePicPng(bitmap);
                        FileUploadUseCase.RequestValues requestValues = new FileUploadUseCase.RequestValues(
                                picPath, Bucket.SIGNATURE_IMG, false);
                        UseCaseHandler.getInstance().execute(
                                fileUploadUseCase,
                                requestValues,
                                new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                                    @Override
                                    public void onError(String msg) {
                                        showMessage("签名上传失败,请重试");
                                        finish();
                                    }

                                    @Override
                                    public void onSuccess(FileUploadUseCase.ResponseValue responseValue) {
                                        showMessage("签名上传成功");
                                        List<FileUpload> fileUploads = responseValue.getUploadList();
                                        String url = fileUploads.get(0).getUrl();
                                        EcardListHelper.getInstance().setActivateCardSignPicture(url);
                                        TempDataStore.updateSignatureUrl(url);
                                        finish();
                                    }
                                });
                    } else {
                        showMessage("Base64 解码失败,请重试");
                        finish();
                    }
                }, error -> {
                    showMessage("Base64 解码失败,请重试");
                    finish();
                });

        mCompositeSubscription.add(disposable);
    }

    /**
     * Static, holding only a WeakReference, so a pending share callback does not keep the activity
     * alive; if the activity has been collected, nothing is reported.
     */
    public static class ShareActionCallback implements PlatformActionListener {

        private WeakReference<CommonWebActivity> mWeakReference;

        public ShareActionCallback(CommonWebActivity commonWebActivity) {
            mWeakReference = new WeakReference<>(commonWebActivity);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
            CommonWebActivity commonWebActivity = mWeakReference.get();
            if (commonWebActivity != null) {
                // Every completed share is reported with the fixed event name "medal_share".
                commonWebActivity.newShareSuccessBack("medal_share");
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int action) {

        }
    }
}
