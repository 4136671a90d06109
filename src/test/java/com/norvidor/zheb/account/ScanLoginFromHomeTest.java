package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.ScanLoginActivity;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;
import com.norvidor.zheb.old.zxing.activity.CaptureActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

import server.StandInServer;

/** Scan login from the home page's scan button: the camera reads a web page's login code, the user confirms it. */
@RunWith(RobolectricTestRunner.class)
public class ScanLoginFromHomeTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void theHomePagesScanReadsAPagesLoginCodeAndConfirmsIt() throws Exception {
        StandInSession.logIn(server, PHONE);
        // The web page waiting for its login code (the insurer's web login keeps it).
        JsonObject page = new JsonObject();
        page.addProperty("securityId", "a1b2c3d4");
        page.addProperty("state", 0);
        server.store().list("scan_logins").add(page);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.home_right_scan).performClick();
        CaptureActivity capture = started(CaptureActivity.class);
        // The preview surface comes up: the camera opens; it then sees the page's code.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.capture_preview))
                .getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks().toArray(new SurfaceHolder.Callback[0])) {
            callback.surfaceCreated(holder);
        }
        CaptureActivityTest.showToCamera(capture, "https://qr.scanapp.example/login?act=2&securityId=a1b2c3d4");

        ScanLoginActivity scan = started(ScanLoginActivity.class);
        waitFor(() -> scan.findViewById(R.id.text_ok).getVisibility() == View.VISIBLE);
        scan.findViewById(R.id.text_ok).performClick();
        answered(server, "JbuScanLogin");
        assertTrue(scan.isFinishing());
        assertEquals("2", page.get("state").getAsString());
    }
}
