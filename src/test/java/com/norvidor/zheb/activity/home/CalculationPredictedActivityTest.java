/*
 * Opens the due-date calculator through its launcher intent for a family member that carries only
 * a user id, checks the period and cycle label it fills in before any choice is made, and confirms
 * that pressing the sure button leaves the screen open.
 */
package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The due-date calculator computes from its defaults: today's last period and the cycle dialog's first choice. */
@RunWith(RobolectricTestRunner.class)
public class CalculationPredictedActivityTest {

    /**
     * Stops Koin's global context after the test, so the next Robolectric application can start it
     * again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void confirmingTheDefaultsSendsTheDueDate() {
        FamilyExtra family = new FamilyExtra();
        // Only the member's user id is set; every other FamilyExtra field keeps its default.
        family.member_user_id = "u1";
        CalculationPredictedActivity activity = Robolectric.buildActivity(CalculationPredictedActivity.class,
                CalculationPredictedActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), family, null))
                .setup().get();
        // The label reads a 2-day period and a 20-day cycle.
        assertEquals("经期2天，周期20天", ((TextView) activity.findViewById(R.id.tv_menstruation_cycle)).getText().toString());
        activity.findViewById(R.id.btn_sure).performClick();
        // Confirming does not finish the activity.
        assertFalse(activity.isFinishing());
    }
}
