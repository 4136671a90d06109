/*
 * Drives the scan screen end to end under Robolectric with a synthetic camera frame. open() builds
 * the activity, lets the main looper run briefly, then fires every preview-surface callback so the
 * camera opens and a crop rectangle exists. showToCamera draws a QR code for the given text into
 * the luminance plane of an NV21 frame, turned to the sensor's landscape layout and centred in the
 * crop. It hands the frame to the camera's preview callback and pumps the main looper until a
 * screen starts or the text appears. The tests then read the started intent or search the view
 * tree.
 */
package com.norvidor.zheb.old.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvidor.base_utils.ARouterHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.ScanLoginActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The scan screen: the camera's preview frame showing a QR code is decoded on the decode thread and
 * routed by its content (a web page through ARouter, a scan-login code, plain text in a dialog).
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @After
    public void stopKoin() {
        // GlobalContext is process-wide, so the Koin context started with each activity's
        // application is ended before the next test builds its own.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void aScannedWebAddressOpensTheWebPage() throws Exception {
        Intent next = scan("https://example.org/news?id=7");
        // A web address is routed to CommonWebActivity, with the whole scanned text carried
        // unchanged in the EXTRA_WEB_URL extra.
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/news?id=7", next.getStringExtra(ARouterHelper.ZHEB.EXTRA_WEB_URL));
    }

    @Test
    public void aScanLoginCodeOpensTheScanLogin() throws Exception {
        // Only the securityId query value travels on, in the security_id extra, so "s-42" is
        // expected rather than the full text.
        Intent next = scan("https://qr.scanapp.example/login?act=2&securityId=s-42");
        assertEquals(ScanLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s-42", next.getStringExtra("security_id"));
    }

    @Test
    public void plainTextIsShownToCopy() throws Exception {
        // Plain text starts no screen, so this test looks for a TextView whose text equals the
        // scanned content instead of an intent.
        CaptureActivity activity = open();
        showToCamera(activity, "just some text");
        assertNotNull(findText(activity.getWindow().getDecorView(), "just some text"));
    }

    private Intent scan(String content) throws Exception {
        CaptureActivity activity = open();
        showToCamera(activity, content);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The message names the content, so a failing case shows which scan produced no intent.
        assertNotNull("nothing started for " + content, next);
        return next;
    }

    private static CaptureActivity open() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        // The 100 ms idle lets work posted during setup run before the surface callbacks fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // the preview surface comes up: the camera opens and the scan area is measured
        SurfaceView preview = activity.findViewById(R.id.capture_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The callbacks are copied to an array first, so a callback that registers or removes
        // callbacks cannot disturb the loop.
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        // The crop rectangle only exists once the surface is created; null here means the camera
        // never came up.
        assertNotNull("no scan area", activity.getCropRect());
        return activity;
    }

    /** The camera delivers one NV21 frame whose scan area shows the code (the sensor lies landscape). */
    public static void showToCamera(CaptureActivity activity, String content) throws Exception {
        Camera.Size size = activity.getCameraManager().getPreviewSize();
        int w = size.width, h = size.height;
        Rect crop = activity.getCropRect();
        // The code fills four fifths of the crop's shorter side, leaving a quiet margin: a 600 x
        // 400 crop gives 400 * 4 / 5 = 320, multiplied before dividing to keep integer precision.
        int side = Math.min(crop.width(), crop.height()) * 4 / 5;
        BitMatrix code = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, side, side);
        // the decoder turns the frame upright: upright (col, row) is sensor pixel (x = row, y = h - 1 - col)
        byte[] frame = new byte[w * h * 3 / 2];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // The upright column is measured from the crop's left edge plus half the spare
                // width. With h = 480, crop.left = 40, crop width 400 and side 320, col is 0 at y
                // = 399 and 319 at y = 80.
                int col = h - 1 - y - crop.left - (crop.width() - side) / 2;
                // The upright row comes from the sensor x, offset by the crop's top and half the
                // spare height, which centres the code vertically.
                int row = x - crop.top - (crop.height() - side) / 2;
                // Pixels outside the side x side square are light; inside, the matrix is read with
                // col as x and row as y.
                boolean dark = col >= 0 && row >= 0 && col < side && row < side && code.get(col, row);
                // Luminance is stored row-major at x + y * w; 0 is black and 255 white (the cast
                // keeps the low eight bits).
                frame[x + y * w] = (byte) (dark ? 0 : 255);
            }
        }
        // The CameraManager keeps its Camera in a private field named camera, which is read by
        // reflection to reach Robolectric's shadow.
        Camera camera = ReflectionHelpers.getField(activity.getCameraManager(), "camera");
        // The frame goes to the preview callback that the camera currently has registered, which
        // is where decoding begins.
        shadowOf(camera).invokePreviewCallback(frame);
        // the decode thread answers on the main looper
        long end = System.currentTimeMillis() + 10_000;
        // The wait is capped at 10 s. peekNextStartedActivity leaves the intent in place so scan()
        // can still take it, and each pass idles the main looper so replies posted there are
        // handled.
        while (System.currentTimeMillis() < end && shadowOf(activity).peekNextStartedActivity() == null
                && findText(activity.getWindow().getDecorView(), content) == null) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text with the same
        // characters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Children are searched depth-first in order, and the first match is returned; null means
        // no TextView in the tree has exactly this text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
