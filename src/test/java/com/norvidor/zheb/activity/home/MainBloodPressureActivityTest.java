package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The blood-pressure home screen builds through its measuring base: the family header, with its reminder and video
 * entries, goes into the header container; its video entry opens the measuring video with its player controls.
 */
@RunWith(RobolectricTestRunner.class)
public class MainBloodPressureActivityTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void headerIsBuilt() {
        MainBloodPressureActivity activity = Robolectric.buildActivity(MainBloodPressureActivity.class).setup().get();
        ViewGroup header = activity.findViewById(R.id.measure_header_container);
        assertEquals(1, header.getChildCount());
        assertNotNull(header.findViewById(R.id.view_remind_setting));
        assertNotNull(header.findViewById(R.id.view_play_video));
    }

    @Test
    public void videoEntryOpensTheGuideVideoWithItsControls() {
        MainBloodPressureActivity activity = Robolectric.buildActivity(MainBloodPressureActivity.class).setup().get();
        activity.findViewById(R.id.view_play_video).performClick();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertNotNull(guide.findViewById(R.id.layout_top).findViewById(R.id.btn_back));
        assertNotNull(guide.findViewById(R.id.layout_bottom).findViewById(R.id.mediacontroller_progress));
    }
}
