/*
 * Checks that validateFaceConfig copies the console settings from ConsoleConfigManager into the
 * FaceSDKManager's FaceConfig and then reports to the view. The view stub records each callback in
 * calls, so the test can tell validation from an error toast.
 */
package com.belvodor.lib.facecheck.ui.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.belvodor.lib.facecheck.ui.presenters.contract.FaceCheckMainContract;
import com.belvodor.lib.facecheck.utils.ConsoleConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The console settings shipped with the app become the face SDK's capture configuration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FaceCheckMainPresenterTest {

    /**
     * Names of view callbacks, in the order they arrived.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void consoleConfigIsCopiedIntoSdkConfig() {
        FaceCheckMainContract.View view = new FaceCheckMainContract.View() {
            @Override
            public void initLicenseResult(boolean success) {
            }

            @Override
            public void faceConfigValidation() {
                calls.add("validated");
            }

            @Override
            public void showToast(String message) {
                calls.add("toast");
            }
        };
        // The SDK manager is a singleton, so the presenter and the assertions below see the same
        // FaceConfig.
        FaceSDKManager sdk = FaceSDKManager.getInstance();

        new FaceCheckMainPresenter(view).validateFaceConfig(
                ConsoleConfigManager.getInstance(RuntimeEnvironment.getApplication()), sdk);

        FaceConfig config = sdk.getFaceConfig();
        // Only the validation callback is expected; a "toast" entry would mean the settings were
        // rejected.
        assertEquals("[validated]", calls.toString());
        // The expected values are the ones ConsoleConfigManager supplies for the test application:
        // blur, brightness, head-yaw limit, the eye-then-mouth liveness actions, sound on, a 15000
        // ms detect timeout and a 480 px crop width.
        assertEquals(0.5f, config.blurnessValue, 0f);
        assertEquals(220f, config.brightnessMaxValue, 0f);
        assertEquals(18, config.headYawValue);
        assertEquals(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth), config.livenessTypeList);
        assertTrue(config.isSound);
        assertEquals(15000L, config.timeDetectModule);
        assertEquals(480, config.cropWidth);
    }
}
