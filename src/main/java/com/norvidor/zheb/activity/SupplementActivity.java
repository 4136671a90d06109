/*
 * A WebActivity subclass whose methods serve the loaded page through jsbridge Callbacks:
 * getActiveInfo returns launch extras as JSON, updateActiveInfo stores an edited registration form
 * and closes, and updateSignature captures, saves and uploads a signature image, then returns its
 * URL. Back and close both pass through goBack, which notifies the page and waits 500 ms; if the
 * page calls doNotGoBack in that window, mExitFlag is cleared and the exit is skipped, otherwise
 * appGoBack acts after another 200 ms. Signature disposables collect in mCompositeSubscription,
 * which exists between onCreate and onDestroy.
 */
package com.norvidor.zheb.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;

import com.norvidor.base_utils.usecase.UseCase;
import com.norvidor.base_utils.usecase.UseCaseHandler;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.model.entity.RegForm;
import com.norvidor.zheb.activity.dialog.SignatureDialog;
import com.norvidor.zheb.activity.home.WebActivity;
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

import usecase.UseCaseCallbackDefaults;

import org.json.JSONObject;

public class SupplementActivity extends WebActivity {

    public static final String EXTRA_NEED_SIGNATURE = "need_signature";

    public static final String EXTRA_REGFORM = "reg_form";

    public static final String OPT_BACK = "back";

    public static final String OPT_CLOSE = "close";

    /**
     * Set to true by goBack and cleared by doNotGoBack; it is read once, 500 ms after goBack, to
     * decide whether to leave.
     */
    boolean mExitFlag = true;

    private CompositeDisposable mCompositeSubscription;

    private FileUploadUseCase fileUploadUseCase = new FileUploadUseCase();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeSubscription = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mCompositeSubscription) {
            mCompositeSubscription.dispose();
            mCompositeSubscription = null;
        }
    }

    @Override
    public synchronized void appGoBack(final String opType) {
        // Runs 200 ms later; with OPT_BACK it steps back in the web history when it can and
        // otherwise finishes, and any other opType, including OPT_CLOSE, always finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (OPT_BACK.equals(opType)) {
                    if (mWebManager.canGoBack()) {
                        mWebManager.goBack();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        }, 200);
    }

    @Override
    public void close() {
        // Takes the same notify-then-wait path as back, but with "close", so appGoBack finishes
        // regardless of web history.
        goBack(OPT_CLOSE);
    }

    @Override
    public void doNotGoBack() {
        // Works only within goBack's 500 ms window; once appGoBack has been scheduled, the flag is
        // no longer read.
        mExitFlag = false;
    }

    public void getActiveInfo(Callback callBack) {
        RegForm regForm = getIntent().getParcelableExtra(EXTRA_REGFORM);
        // need_sign defaults to true when the extra is absent.
        boolean isNeedSign = getIntent().getBooleanExtra(EXTRA_NEED_SIGNATURE, true);
        // The JSON is built by concatenation, so need_sign false and a form serialized as {...}
        // give {"need_sign":false,"reg_form":{...}}.
        callBack.apply("{\"need_sign\":" + isNeedSign + ",\"reg_form\":" + GsonHelper.beanToString(regForm) + "}");
    }

    public void updateActiveInfo(JSONObject objFront) {
        // The page's JSON is mapped onto RegForm and saved to both EcardListHelper and
        // TempDataStore before the screen closes.
        RegForm regForm = GsonHelper.stringToBean(objFront.toString(), RegForm.class);
        EcardListHelper.getInstance().saveRegForm(regForm);
        TempDataStore.updateRegForm(regForm);
        finish();
    }

    public void updateSignature(final Callback callBack) {
        final SignatureDialog dialog = new SignatureDialog(this);
        dialog.show();
        dialog.setCallback(bitmap -> {
            dialog.dismiss();
            // savePicPng runs on the io scheduler, and the upload is then started from the main
            // thread with the saved file.
            final Disposable disposable = Observable.just(bitmap)
                    .map(BitmapUtils::savePicPng)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable1 -> setLoadingVisible(true))
                    .doFinally(() -> setLoadingVisible(false))
                    .subscribe(
                            photoFile -> {
                                UseCaseHandler.getInstance()
                                        .execute(fileUploadUseCase, new FileUploadUseCase.RequestValues(photoFile, Bucket.SIGNATURE_IMG, false),
                                                new UseCase.UseCaseCallback<FileUploadUseCase.ResponseValue>() {
                                                    @Override
                                                    public void onSuccess(FileUploadUseCase.ResponseValue response) {
                                                        setLoadingVisible(false);
                                                        // Only the first upload entry's URL is used; it is
                                                        // returned wrapped in quotes as a JSON string, so
                                                        // abc goes back as "abc".
                                                        String url = response.getUploadList().get(0).getUrl();
                                                        callBack.apply("\"" + url + "\"");
                                                        EcardListHelper.getInstance().setActivateCardSignPicture(url);
                                                        TempDataStore.updateSignatureUrl(url);
                                                    }

                                                    @Override
                                                    public void onError(String message) {
                                                        setLoadingVisible(false);
                                                        // On upload failure the callback is never applied,
                                                        // so the page gets no result, only the message.
                                                        showMessage("签名上传失败，请退出重试");
                                                    }

                                                    @Override
                                                    public void onProgress(int currentSize, int totalSize) {
                                                        UseCaseCallbackDefaults.onProgress(this, currentSize, totalSize);
                                                    }
                                                });
                            },
                            throwable -> showMessage("签名上传失败，请退出重试"));

            // Added so that onDestroy disposes the save step; the upload started through
            // UseCaseHandler is not part of this container.
            mCompositeSubscription.add(disposable);
        });
    }

    @Override
    public void viewBack() {
        goBack(OPT_BACK);
    }

    @Override
    public void goBack(String opType) {
        try {
            // Reset on every call so that a doNotGoBack from an earlier round cannot block this
            // exit.
            mExitFlag = true;
            JSONObject obj = new JSONObject();
            obj.put("OPType", opType);
            // 退出前通知回调
            final Callback callBack = new Callback(mWebView, "0");
            // Tells the page about the exit with {"OPType": opType} before anything closes.
            callBack.callH5("goBack", obj);
            // The 500 ms gives the page time to call doNotGoBack; with appGoBack's own 200 ms, an
            // exit that is not blocked happens about 700 ms after goBack.
            mWebView.postDelayed(() -> {
                if (mExitFlag) {
                    appGoBack(opType);
                }
            }, 500);
        } catch (Exception e) {
            // If building the JSON fails, the error is printed and no exit is scheduled.
            e.printStackTrace();
        }
    }
}
