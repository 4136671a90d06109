/*
 * Pins WeightUnitUtils' conversion from kilograms into each scale unit code and the display
 * strings built from it. roundToUnit returns the number in the target unit. formatWithUnit returns
 * text with the unit suffix.
 */
package app.ble.log;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** Weight conversion and display in the scales' units (WeightUnitUtils). */
public class WeightUnitUtilsTest {

    @Test
    public void kilogramsConvertToPoundsAndJin() {
        // Unit 2 gives 154.4 lb for 70 kg, unit 4 doubles the value (140 for 70 kg), and unit 1
        // returns the kilograms unchanged.
        assertEquals(154.4, WeightUnitUtils.roundToUnit(70.0, 2), 1e-9);
        assertEquals(140.0, WeightUnitUtils.roundToUnit(70.0, 4), 1e-9);
        assertEquals(70.25, WeightUnitUtils.roundToUnit(70.25, 1), 1e-9);
    }

    @Test
    public void stoneIsShownWithPoundsOrAsDecimal() {
        // Unit 8 splits into stone and pounds: 70 kg is "11st0.4lb", a whole stone drops the pound
        // part ("2st"), and less than one stone shows pounds only. Unit 16 shows decimal stone.
        assertEquals("11st0.4lb", WeightUnitUtils.formatWithUnit(70.0, 8));
        assertEquals("2st", WeightUnitUtils.formatWithUnit(12.7, 8));
        assertEquals("12.2lb", WeightUnitUtils.formatWithUnit(5.5, 8));
        assertEquals("11.03st", WeightUnitUtils.formatWithUnit(70.0, 16));
    }

    @Test
    public void kitchenUnitsShowGramsOuncesAndMilk() {
        assertEquals("250.00g", WeightUnitUtils.formatWithUnit(250, 10));
        assertEquals("2lb:3.3oz", WeightUnitUtils.formatWithUnit(1000, 13));
        // Unit 14 turns 103 g of milk into 100 ml.
        assertEquals("100.00ml(milk)", WeightUnitUtils.formatWithUnit(103, 14));
    }

    @Test
    public void ouncesWorkWhereTheDecimalSeparatorIsAComma() {
        Locale old = Locale.getDefault();
        // The default locale is switched to one with a comma decimal separator, and restored in
        // finally so later tests see the original locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(35.3, WeightUnitUtils.roundToUnit(1000, 12), 1e-9);
        } finally {
            Locale.setDefault(old);
        }
    }
}
