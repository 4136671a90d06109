/*
 * Runs a camera QR-code scanner screen. The preview surface drives camera start-up, and a
 * CaptureActivityHandler passes decoded results back into handleDecode, which either returns the
 * text to the caller or routes it by its form. onResume builds a new CameraManager and opens the
 * camera at once if the surface already exists; otherwise it waits for surfaceCreated. onPause
 * stops the handler, timer, beep and camera driver in that order. initCrop maps the on-screen crop
 * view into camera-preview coordinates, exposed through getCropRect. The timer and beep manager
 * are created in initManager and are used unguarded in onResume and onPause.
 */
package com.norvidor.zheb.old.zxing.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.google.zxing.Result;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ScanLoginActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.old.zxing.camera.CameraManager;
import com.norvidor.zheb.old.zxing.decode.DecodeThread;
import com.norvidor.zheb.old.zxing.utils.BeepManager;
import com.norvidor.zheb.old.zxing.utils.InactivityTimer;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.LOG;

import java.io.IOException;
import java.lang.reflect.Field;

import per.goweii.layer.core.Layer;

/**
 * 带扫描功能的activity
 */
public final class CaptureActivity extends YiBaoBaseActivity implements
        SurfaceHolder.Callback {
    private static final String TAG = CaptureActivity.class.getName();
    /**
     * The same extra key carries the boolean request flag into this screen and the scanned text
     * back out in the result intent.
     */
    public static final String EXTRA_CALL_PARAMS = "call_params";
    private CaptureActivityHandler mCaptureActivityHandler;
    private boolean needCallback = false;
    private CameraManager mCameraManager;
    private SurfaceView mScanPreview = null;
    private ImageView mScanLine;
    private RelativeLayout mScanCropView;
    private RelativeLayout mScanContainer;
    /**
     * Null until initCrop runs after the camera opens, so getCropRect returns null before then.
     */
    private Rect mCropRect = null;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; tells onResume whether it can open
     * the camera now or must wait for the surface callback.
     */
    private boolean isHasSurface = false;
    private InactivityTimer mInactivityTimer;
    private BeepManager mBeepManager;
    /**
     * With needCallback true, handleDecode does not open the scanned text; it hands the text back
     * through setResult for the caller's activity result.
     */
    public static Intent getLaunch(Context context, boolean needCallback) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra(EXTRA_CALL_PARAMS, needCallback);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);
    }


    @Override
    public void onDestroy() {
        // Null check covers destruction before initManager has created the timer.
        if (mInactivityTimer != null) {
            mInactivityTimer.shutdown();
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        // The handler is stopped and dropped before the camera driver is closed; while the field
        // is null, restartPreviewAfterDelay does nothing.
        if (mCaptureActivityHandler != null) {
            mCaptureActivityHandler.quitSynchronously();
            mCaptureActivityHandler = null;
        }
        mInactivityTimer.onPause();
        mBeepManager.close();
        mCameraManager.closeDriver();
        // Without a surface, onResume registered this activity as a surface callback, so that
        // registration is removed here.
        if (!isHasSurface) {
            mScanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new CameraManager on every resume pairs with closeDriver in onPause; the handler is
        // rebuilt by initCamera against it.
        mCameraManager = new CameraManager(this);
        mCaptureActivityHandler = null;
        if (isHasSurface) {
            initCamera(mScanPreview.getHolder());
        } else {
            mScanPreview.getHolder().addCallback(this);
        }
        mInactivityTimer.onResume();
    }

    /**
     * 返回扫描结果
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        // 振动
        mInactivityTimer.onActivity();
        mBeepManager.playBeepSoundAndVibrate();

        final String content = rawResult.getText();
        LOG.i(TAG, "content=" + content);
        if (needCallback) {
            //扫码成功之后直接返回
            Intent intent = getIntent();
            intent.putExtra(EXTRA_CALL_PARAMS, content);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Lower-casing only affects the prefix tests; the original content is what gets parsed
            // and opened.
            if (content.toLowerCase().startsWith("http://") || content.toLowerCase().startsWith("https://")) {
                // 弹起系统默认浏览器显示网页
                try {
                    Uri uri = Uri.parse(content);
                    //判断二维码
                    if (content.toLowerCase().startsWith("https://qr.scanapp.example")) {
                        String act = uri.getQueryParameter("act");
                        if (!TextUtils.isEmpty(act) && act.equals("1")) {
                            String pre = uri.getQueryParameter("pre");
                            if (!TextUtils.isEmpty(pre)) {
                                Intent mIntent = ActivityUtils.getStartPayOrderIntent(this, new String(Base64.decode(pre, Base64.NO_WRAP)),1);
                                startActivity(mIntent);
                                finish();
                                return;
                            }
                        } else if (!TextUtils.isEmpty(act) && act.equals("2")) {
                            String securityId = uri.getQueryParameter("securityId");
                            if (!TextUtils.isEmpty(securityId)) {
                                Intent intent = new Intent(this, ScanLoginActivity.class);
                                intent.putExtra("security_id", securityId);
                                startActivity(intent);
                                finish();
                                return;
                            }
                        }
                        //不是下单的二维码就延迟3秒
                        restartPreviewAfterDelay(3000L);
                    } else if (content.contains("/web/qrcode/order/redirect/dheSmart/goodsList/q")) {
                        // This path opens the special URL without finishing, so the scanner stays
                        // in the back stack.
                        ActivityUtils.openSpecialQrCodeURl(this, content);
                    } else {
                        ActivityUtils.goToWebpage(this, content);
                        finish();
                    }
                } catch (Exception e) {
                    // Any failure above, such as Base64.decode rejecting a malformed pre value,
                    // falls back to opening the content as a web page.
                    e.printStackTrace();
                    ActivityUtils.goToWebpage(this, content);
                    finish();
                }
            } else if (content.contains("app://scanapp.example")) {
                // app跳转
                ActivityUtils.startLocalActivity(this, content);
            }  else {
                //err code
                StringBuilder errorMessage = new StringBuilder();
                // Text that is neither a web link nor an app link is shown raw; confirming copies
                // it to the clipboard and closes, while cancelling resumes scanning after 3000 ms.
                errorMessage.append(rawResult.getText());

                NormalDialog scanErrorDialog = new NormalDialog(this);
                scanErrorDialog.setCancelTitle("取消");
                scanErrorDialog.setConfirmTitle(getResources().getString(R.string.copy));
                scanErrorDialog.setTitle(errorMessage.toString());
                scanErrorDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
                    @Override
                    public void onClickYes(@NonNull Layer layer) {

                        layer.dismiss();
                        //复制内容
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("错误信息", errorMessage.toString()));
                        finish();
                    }

                    @Override
                    public void onClickNo(@NonNull Layer layer) {

                        layer.dismiss();
                        restartPreviewAfterDelay(3000L);
                    }
                });
                scanErrorDialog.show();
            }
        }
    }

    /**
     * Posts the restart-preview message to the decode handler after the delay; with no handler,
     * for example after onPause, the request is dropped.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (mCaptureActivityHandler != null) {
            mCaptureActivityHandler.sendEmptyMessageDelayed(com.norvidor.base_ui.R.id.capture_restart_preview, delayMS);
        }
    }

    /**
     * 获取二维码识别区域
     */
    public Rect getCropRect() {
        return mCropRect;
    }

    /**
     * 初始化相机
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Prevents a second open when onResume and a late surfaceCreated both reach this method.
        if (mCameraManager.isOpen()) {
            Log.w(TAG,
                    "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            mCameraManager.openDriver(surfaceHolder);
            // The handler is created only after openDriver succeeds, so a failed open leaves it
            // null.
            if (mCaptureActivityHandler == null) {
                mCaptureActivityHandler = new CaptureActivityHandler(this, mCameraManager, DecodeThread.ALL_MODE);
            }
            // initCrop needs the camera resolution, so it must run after the driver is open.
            initCrop();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            // I/O and runtime failures both end in the same dialog, which offers the app settings
            // page.
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }

    /**
     * 展示无法打开相机提示
     */
    private void displayFrameworkBugMessageAndExit() {
        // 相机打开出错，弹出对话框提示用户
        AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this, androidx.appcompat.R.style.Theme_AppCompat_Dialog);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.camera_error));
        builder.setPositiveButton(getString(R.string.confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getAppDetailSettingIntent(CaptureActivity.this);
                    }
                });
        //如果用户不愿意开启相机，就回退到上个界面
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * 通过申请相机权限
     */
    private void getAppDetailSettingIntent(Context context) {
        try {
            Intent intent = new Intent();
            // Opens this app's system details page, where the camera permission can be granted; if
            // that cannot start, the scanner closes instead.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged here; it still reaches initCamera, which throws
        // IllegalStateException for it.
        if (holder == null) {
            Log.e(TAG,
                    "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }

    /**
     * 初始化截取的矩形区域
     */
    @SuppressWarnings("deprecation")
    private void initCrop() {
        // The resolution's axes are swapped so that width and height match the portrait container.
        int cameraPreviewWidth = mCameraManager.getCameraResolution().y;
        int cameraPreviewHeight = mCameraManager.getCameraResolution().x;

        int[] location = new int[2];
        mScanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // getLocationInWindow measures from the window top, so the status bar height is subtracted
        // from the vertical offset.
        int cropTop = location[1] - getStatusBarHeight(this);

        int cropWidth = mScanCropView.getWidth();
        int cropHeight = mScanCropView.getHeight();

        int containerWidth = mScanContainer.getWidth();
        int containerHeight = mScanContainer.getHeight();

        // Example: resolution 1920x1080 gives preview width 1080 and height 1920; with a 720x1280
        // container and a 600x600 crop at (240, 400), x=240*1080/720=360, y=400*1920/1280=600, and
        // width and height are both 900, giving Rect(360, 600, 1260, 1500).
        int x = cropLeft * cameraPreviewWidth / containerWidth;
        int y = cropTop * cameraPreviewHeight / containerHeight;

        int width = cropWidth * cameraPreviewWidth / containerWidth;
        int height = cropHeight * cameraPreviewHeight / containerHeight;

        mCropRect = new Rect(x, y, width + x, height + y);
    }


    /**
     * Reads the status bar dimension id by reflection from the platform's internal R$dimen class
     * and resolves it to pixels; any failure is printed and 0 is returned, so cropTop is left
     * uncorrected.
     */
    private static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 0;
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The next onResume will then wait for surfaceCreated instead of opening the camera
        // directly.
        isHasSurface = false;
    }


    /**
     * 初始化一些资源
     */
    @Override
    public void initState() {
        setTitle(getResources().getString(R.string.qr_code));
        setTitleBarVisible(true);
        Intent intent = getIntent();
        // Missing extra defaults to false, so handleDecode routes the content itself instead of
        // returning it.
        needCallback = intent.getBooleanExtra(EXTRA_CALL_PARAMS, false);
    }

    @Override
    public void initUI() {
        mScanPreview = findViewById(R.id.capture_preview);
        mScanContainer = findViewById(R.id.capture_container);
        mScanCropView = findViewById(R.id.capture_crop_view);
        mScanLine = findViewById(R.id.capture_scan_line);
    }

    @Override
    public void initManager() {
        mInactivityTimer = new InactivityTimer(this);
        mBeepManager = new BeepManager(this);
        //添加扫描线的效果
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        mScanLine.startAnimation(animation);
    }

    /**
     * Both the camera manager and the handler are replaced on every resume, and the handler is
     * null while paused, so callers should not cache them.
     */
    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    public Handler getHandler() {
        return mCaptureActivityHandler;
    }

    @Override
    public void onClick(View v) {

    }
}
