/*
 * Checks that DataAdjustorAdapter's eight-electrode hook still runs the reading's own
 * calcEightData and returns the bean it was given.
 */
package app.scale.adjust;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The eight-electrode visitor hook of the scale SDK (DataAdjustorAdapter). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataAdjustorAdapterTest {

    @Test
    public void readingWithoutLastHmacStillGetsTheBaseCalculation() {
        // A one-element array lets the anonymous subclass record the call, because the
        // lambda-style capture needs an effectively final local.
        boolean[] calculated = new boolean[1];
        ScaleMeasuredBean bean = new ScaleMeasuredBean();
        // calcEightData is overridden only to record that the base calculation was reached.
        bean.setData(new BleScaleData() {
            @Override
            public void calcEightData(BleUser user, boolean useLastWeight) {
                calculated[0] = true;
            }
        });

        // The bean carries no previous HMAC and the adapter gets null. The test expects the same
        // bean object back, with the base calculation done.
        ScaleMeasuredBean result = new DataAdjustorAdapter(null).calcEightVisitorData("C4:7C:8D:00:00:01", bean, true);

        assertSame(bean, result);
        assertTrue(calculated[0]);
    }
}
