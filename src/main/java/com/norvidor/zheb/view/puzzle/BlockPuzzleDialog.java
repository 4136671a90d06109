/*
 * Shows a slider-captcha dialog at nine tenths of the screen width and checks the user's drag
 * against a target supplied by the server. loadCaptcha fetches the images and the encrypted target
 * x, and decodes them off the main thread. On the main thread it then loads them into dragView and
 * attaches the drag check through initEvent. That check reports a correct and fast enough drop to
 * OnResultsListener. Otherwise it counts down tryTime and reloads the captcha when the drop was
 * too slow or the attempts are used up. response, tryTime and userName are shared by these steps.
 */
package com.norvidor.zheb.view.puzzle;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.R;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.old.respone.SliderImageResponse;
import com.norvidor.zheb.newarch.data.request.GetSliderImageRequest;
import com.norvidor.zheb.utils.BitmapUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 弹出滑块
 */
public class BlockPuzzleDialog extends Dialog {
    private Context mContext;
    private TextView tvDelete;
    private ImageView tvRefresh;
    private DragImageView dragView;
    /**
     * Remaining misses before a forced reload. It is reset to 5 on dismiss, on refresh and on each
     * reload triggered by the drag check.
     */
    private int tryTime = 5;
    /**
     * Latest captcha from the server. It is written in loadCaptcha's map step and read by the drag
     * listener for the target x and y.
     */
    private SliderImageResponse response;
    private String userName;
    private OnResultsListener mOnResultsListener;
    private ProgressDialog progressDialog;

    public BlockPuzzleDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        progressDialog = new ProgressDialog(context, R.style.dialog);
        this.mContext = context;
        setContentView(com.norvidor.zheb.R.layout.dialog_block_puzzle);
        getWindow().setGravity(Gravity.CENTER);
        // The width set here is replaced just below, so only the wrap_content height stays in
        // effect.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//去除边距
        // The context must be an Activity, because the screen width is read from its
        // WindowManager.
        Display d = (((Activity) mContext).getWindowManager().getDefaultDisplay()); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // On a 1080-pixel-wide display this gives 1080 * 9 / 10 = 972 pixels.
        p.width = d.getWidth() * 9 / 10;    //宽度为屏幕宽度*9/10
        getWindow().setAttributes(p); // 设置生效
        setCanceledOnTouchOutside(false);
    }

    /**
     * Puts a bundled placeholder image in both layers of dragView, with setSBUnMove(false), until
     * a captcha arrives. Resetting tryTime on dismiss gives each showing five attempts.
     */
    private void initView() {
        tvDelete = findViewById(com.norvidor.zheb.R.id.tv_delete);
        tvRefresh = findViewById(com.norvidor.zheb.R.id.tv_refresh);
        dragView = findViewById(com.norvidor.zheb.R.id.dragView);
        Bitmap srcBitmap = BitmapUtils.getBitmap(getContext(), R.drawable.bg_default);
        dragView.setUp(srcBitmap, srcBitmap);
        dragView.setSBUnMove(false);
        setOnDismissListener(dialog -> tryTime = 5);

    }

    @Override
    public void dismiss() {
        // Any exception from the base dismiss is swallowed, so callers can dismiss without
        // guarding the call.
        try {
            super.dismiss();
        } catch (Exception ignore) {
        }
    }

    /**
     * 加载滑块验证
     * */
    public void loadCaptcha(String userName) {
        // Kept so that refresh and automatic reloads request a new captcha for the same user.
        this.userName = userName;
        GetSliderImageRequest getSliderImageRequest = new GetSliderImageRequest();
        getSliderImageRequest.setUser_name(userName);
        RetrofitManager.getInstance()
                .getApiService().getSliderImage(getSliderImageRequest.generateSignHeader(), getSliderImageRequest)
                .map(baseResponse -> {
                    if (baseResponse.isSuccessful()) {
                        response = baseResponse.getBody();
                        if (null != response) {
                            Bitmap srcBitmap = BitmapUtils.base64ToBitmap(response.getSrcImageEncrypt());
                            response.setSrcBitmap(srcBitmap);
                            Bitmap markBitmap = BitmapUtils.base64ToBitmap(response.getMarkImageEncrypt());
                            response.setMarkBitmap(markBitmap);
                            String decrypt = DES3Utils.decrypt(response.getXEncrypt());
                            int x = Integer.parseInt(decrypt);
                            response.setX(x);
                            return response;
                        }
                    }
                    throw new Exception(baseResponse.getMsg());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> progressDialog.show())
                .doFinally(() -> progressDialog.cancel())
                .subscribe(new SingleObserver<SliderImageResponse>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NotNull SliderImageResponse sliderImageResponse) {
                        dragView.setBlockY(sliderImageResponse.getY());
                        // If either bitmap is null the load stops with a toast, so dragView keeps
                        // its previous images and initEvent is not called.
                        if (sliderImageResponse.getSrcBitmap() == null) {
                            Toaster.show("获取滑块失败");
                            return;
                        }
                        if (sliderImageResponse.getMarkBitmap() == null) {
                            Toaster.show("获取滑块失败");
                            return;
                        }
                        // The slider is enabled and the drag check attached only after response
                        // has been filled in by the map step.
                        dragView.setUp(sliderImageResponse.getSrcBitmap(), sliderImageResponse.getMarkBitmap());
                        dragView.setSBUnMove(true);
                        initEvent();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Any failure, whether from the network, the server result or decoding,
                        // shows a toast suggesting SMS login.
                        Toaster.show("登录异常，可尝试使用短信登录");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        tvDelete.setOnClickListener(v -> dismiss());
        // Refresh requests a new captcha and restores the full five attempts.
        tvRefresh.setOnClickListener(v -> {

            loadCaptcha(userName);
            tryTime = 5;
        });
    }


    /**
     * A drop counts as correct when it lands within one tenth of the target x, truncated to an
     * int, and the timer is below 12. For x = 200 the tolerance is 20, so a drag of 185 (off by
     * 15) passes.
     */
    private void initEvent() {

        dragView.setDragListener((moveXDistance, timer) -> {
            int x = response.getX();
            int error = (int) (x / 10f);
            double abs = Math.abs(x - moveXDistance);
            // check: reload a new captcha after reporting the failure
            boolean check = false;
            String message = "验证失败，请拖拽滑块到正确的位置!";
            if (abs <= error) {
                if (timer < 12) {
                    dragView.ok();
                    // Success is reported with the server's x and y, so setOnResultsListener must
                    // have been called before the user completes a drag.
                    mOnResultsListener.onResultsClick(x, response.getY());
                    return;
                }
                message = "验证时间过长，请重试！";
                check = true;
            }
            // Each miss spends one attempt. Starting from 5, misses one to five count tryTime down
            // to 0; the sixth sees 0, gets the too-many-failures message and forces a reload.
            if (tryTime > 0) {
                tryTime--;
            } else {
                message = "验证失败次数过多，请重试！";
                check = true;
            }
            // The reload is asynchronous, so fail shows its message right away while the new
            // captcha is still loading.
            if (check) {
                tryTime = 5;
                loadCaptcha(userName);
            }
            dragView.fail(message);
        });
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        this.mOnResultsListener = onResultsListener;
    }

    public interface OnResultsListener {
        /**
         * 结果回调
         *
         * @param x 水平坐标
         * @param y 垂直坐标
         */
        void onResultsClick(int x, int y);
    }
}
