/*
 * Checks how getBestImage picks, from the source and crop image maps left by the liveness check,
 * the entry with the highest score, and how it shows the result to the view. The Rx io and
 * main-thread schedulers are replaced so the whole chain runs on the test thread.
 */
package com.belvodor.lib.facecheck.ui.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.baidu.idl.face.platform.model.ImageInfo;
import com.belvodor.lib.facecheck.network.entity.FaceCaptureResult;
import com.belvodor.lib.facecheck.ui.presenters.contract.RealTimeFaceRecognitionContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** After the liveness check, the captured images with the highest quality score are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealTimeFaceRecognitionPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private FaceCaptureResult result;

    @Before
    public void setUp() {
        // The trampoline scheduler runs work at once on the calling thread, so getBestImage has
        // finished and called the view before the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Reset so that other tests get the normal schedulers back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The two strings stand for an image and its second encoding.
     */
    private static ImageInfo image(String base64, String secBase64) {
        ImageInfo info = new ImageInfo();
        info.base64 = base64;
        info.secBase64 = secBase64;
        return info;
    }

    @Test
    public void bestScoredCropAndSourceImagesAreShown() {
        RealTimeFaceRecognitionContract.View view = new RealTimeFaceRecognitionContract.View() {
            @Override
            public void showBestImage(FaceCaptureResult faceCaptureResult) {
                calls.add("show");
                result = faceCaptureResult;
            }

            @Override
            public void showProgress(String progressText) {
                calls.add("progress");
            }

            @Override
            public void hideProgress() {
                calls.add("hide");
            }
        };
        HashMap<String, ImageInfo> src = new HashMap<>();
        // The score is the number at the end of each key: among 0.61, 0.93 and 0.75 the source
        // winner is 0.93, and among the crops 0.88 beats 0.40. HashMap order plays no part.
        src.put("Eye_src_0.61", image("src-low", "src-low-2"));
        src.put("Eye_src_0.93", image("src-best", "src-best-2"));
        src.put("Eye_src_0.75", image("src-mid", "src-mid-2"));
        HashMap<String, ImageInfo> crop = new HashMap<>();
        crop.put("Eye_crop_0.88", image("crop-best", "crop-best-2"));
        crop.put("Eye_crop_0.40", image("crop-low", "crop-low-2"));

        new RealTimeFaceRecognitionPresenter(view).getBestImage(src, crop);

        assertNotNull(result);
        // Both encodings of the winning entry are copied, so the result holds the pair from a
        // single image and does not mix entries.
        assertEquals("crop-best", result.getCropBmpStr());
        assertEquals("crop-best-2", result.getCropSecBmpStr());
        assertEquals("src-best", result.getSrcBmpStr());
        assertEquals("src-best-2", result.getSrcSecBmpStr());
        // The view must see the progress first, then the result, then the hide, all in one call
        // because of the synchronous schedulers.
        assertEquals("[progress, show, hide]", calls.toString());
    }

    @Test
    public void aMissingCropMapStillShowsTheBestSourceImage() {
        // With no crop map at all, a result is still delivered: the best source image is filled in
        // and the crop fields stay null.
        HashMap<String, ImageInfo> src = new HashMap<>();
        src.put("Eye_src_0.93", image("src-best", "src-best-2"));
        new RealTimeFaceRecognitionPresenter(new RealTimeFaceRecognitionContract.View() {
            @Override
            public void showBestImage(FaceCaptureResult faceCaptureResult) {
                result = faceCaptureResult;
            }

            @Override
            public void showProgress(String progressText) {
            }

            @Override
            public void hideProgress() {
            }
        }).getBestImage(src, null);

        assertEquals("src-best", result.getSrcBmpStr());
        assertNull(result.getCropBmpStr());
    }
}
