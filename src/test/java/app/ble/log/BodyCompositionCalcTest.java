/*
 * Checks the extra body-composition values BodyCompositionCalc derives from one scale reading and
 * the user's gender and height. Each test builds a user and a reading, asks buildScaleItem for one
 * item type (the third argument, as numbered by the calculator), and compares the returned item's
 * value.
 */
package app.ble.log;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dravanex.scale.model.BleScaleData;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;
import com.qn.device.out.QNScaleItemData;
import com.qn.device.out.QNUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;

/** The extra body-composition items derived from one reading (BodyCompositionCalc). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BodyCompositionCalcTest {

    /**
     * Only height and gender vary here; the other profile fields are fixed neutral values.
     */
    private static QNUser user(String gender, int height) {
        return new QNUser().populate("u1", height, gender, new Date(0), 0,
                UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0, 0, 0, null);
    }

    private static BleScaleData reading(double weight, double bodyfat) {
        BleScaleData data = new BleScaleData();
        data.setWeight(weight);
        data.setBodyfat(bodyfat);
        return data;
    }

    @Test
    public void fatMassIsWeightTimesBodyFatRate() {
        // Item 21 with an 80 kg reading at 25 % body fat: 80 × 0.25 gives 20.0 kg.
        QNScaleItemData item = BodyCompositionCalc.buildScaleItem(user("male", 175), reading(80, 25), 21);

        assertEquals("fat mass", item.getName());
        assertEquals(20.0, item.getValue(), 1e-9);
    }

    @Test
    public void standardWeightDependsOnGender() {
        // Item 27 is the standard weight: 66.5 kg for a 175 cm man and 49.14 kg for a 160 cm
        // woman. The reading's own weight does not enter it.
        assertEquals(66.5, BodyCompositionCalc.buildScaleItem(user("male", 175), reading(70, 20), 27).getValue(), 1e-4);
        assertEquals(49.14, BodyCompositionCalc.buildScaleItem(user("female", 160), reading(55, 28), 27).getValue(), 1e-4);
    }

    @Test
    public void obesityDegreeIsLimitedToZeroThroughHundred() {
        // 175 cm male: standard weight 66.5 kg; 80 kg is 20.3 % above it, 60 kg is below it.
        assertEquals(20.30, BodyCompositionCalc.buildScaleItem(user("male", 175), reading(80, 25), 22).getValue(), 0.01);
        // Item 22 compares weight with the 66.5 kg standard: (80 - 66.5) / 66.5 × 100 ≈ 20.30. At
        // 60 kg the result would be negative and is expected as 0.
        assertEquals(0.0, BodyCompositionCalc.buildScaleItem(user("male", 175), reading(60, 15), 22).getValue(), 1e-9);
    }

    @Test
    public void visceralFatBandsGiveFattyLiverRisk() {
        BleScaleData data = reading(80, 25);
        // Item 32 maps the visceral-fat value to a risk band: 7 gives 0, 12 gives 2 and 15 gives
        // 4. The same reading object is changed between calls.
        data.setVisfat(7);
        assertEquals(0.0, BodyCompositionCalc.buildScaleItem(user("male", 175), data, 32).getValue(), 1e-9);
        data.setVisfat(12);
        assertEquals(2.0, BodyCompositionCalc.buildScaleItem(user("male", 175), data, 32).getValue(), 1e-9);
        data.setVisfat(15);
        assertEquals(4.0, BodyCompositionCalc.buildScaleItem(user("male", 175), data, 32).getValue(), 1e-9);
    }

    @Test
    public void mineralSaltLevelUsesWeightBandsPerGender() {
        // 70 kg male: bone (kg) inside 2.7..3.1 is level 1, below is 2, above is 0.
        BleScaleData data = reading(70, 20);
        // Item 25 compares bone mass against a band chosen by weight and gender.
        data.setBone(2.9);
        assertEquals(1.0, BodyCompositionCalc.buildScaleItem(user("male", 175), data, 25).getValue(), 1e-9);
        data.setBone(2.0);
        assertEquals(2.0, BodyCompositionCalc.buildScaleItem(user("male", 175), data, 25).getValue(), 1e-9);
        data.setBone(3.5);
        assertEquals(0.0, BodyCompositionCalc.buildScaleItem(user("male", 175), data, 25).getValue(), 1e-9);
    }

    @Test
    public void readingWithoutBodyFatGivesZeroItems() {
        // With body fat 0, the reading is treated as having no composition data, and item 27 comes
        // back as 0 instead of a standard weight.
        QNScaleItemData item = BodyCompositionCalc.buildScaleItem(user("male", 175), reading(80, 0), 27);

        assertEquals(0.0, item.getValue(), 1e-9);
    }
}
