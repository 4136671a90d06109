package com.belvodor.lib.facecheck.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every face-check screen and dialog inflates with the views its binding looks up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FaceCheckLayoutsTest {

    @Test
    public void allBindingsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));

        assertNotNull(FcActivityFaceCheckMainBinding.inflate(inflater).fcvMain);
        FcActivityWebBinding web = FcActivityWebBinding.inflate(inflater);
        assertNotNull(web.fRoot);
        assertNotNull(web.uploadTitlebar.btnBack);
        assertNotNull(web.uploadTitlebar.gClose);
        assertNotNull(FcDialogLoadingBinding.inflate(inflater).pbPhoto);
        assertNotNull(FcDialogTimeOutBinding.inflate(inflater).btnDialogRecollect);
        assertNotNull(FcFragmentCollectVerifyBinding.inflate(inflater).tvCustomerService);
        assertNotNull(FcFragmentLicenseBinding.inflate(inflater).cbReadAgree);
        FcFragmentRealTimeFaceRecognitionBinding live = FcFragmentRealTimeFaceRecognitionBinding.inflate(inflater);
        assertNotNull(live.fdrBaidu);
        assertSame(live.getRoot(), live.ivFace.getParent());
    }
}
