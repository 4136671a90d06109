/*
 * Converts QNUser objects to the scale's BleUser and back, and checks the gender code, the height
 * and age bounds, and that the gender name must match exactly.
 */
package com.qn.device.out;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.dravanex.scale.model.BleUser;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.Date;

/** A user as the scale receives it (QNUser.toBleUser / fromBleUser). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QNUserTest {

    /**
     * Going back one extra day means the birthday has already passed this year, so the age is
     * exactly the count given: yearsAgo(30) gives 30.
     */
    private static Date yearsAgo(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTime();
    }

    /**
     * Only the id, gender, height and birthday vary between tests; the other arguments are the
     * same for every test.
     */
    private static QNUser user(String gender, int height, Date birthDay) {
        return new QNUser().populate("u1", height, gender, birthDay, 0,
                UserShape.SHAPE_NONE, UserGoal.GOAL_NONE, 0.5, 2, 1234, null);
    }

    @Test
    public void userIsSentWithGenderCodeHeightAndAge() {
        QNUser qnUser = user("female", 165, yearsAgo(30));

        BleUser bleUser = qnUser.toBleUser(qnUser, false);

        assertEquals(0, bleUser.getGender());
        assertEquals(165, bleUser.getHeight());
        assertEquals(30, bleUser.calcAge());
        assertEquals("u1", bleUser.getUserId());
    }

    @Test
    public void heightAndAgeAreKeptInTheScaleRange() {
        // A height of 250 comes back as 240 and a 1-year-old as age 3, and below, 20 becomes 40
        // and 95 becomes 80, so out-of-range values are pulled to the range's ends.
        QNUser tall = user("male", 250, yearsAgo(1));
        BleUser bleUser = tall.toBleUser(tall, false);
        assertEquals(240, bleUser.getHeight());
        assertEquals(3, bleUser.calcAge());

        QNUser old = user("male", 20, yearsAgo(95));
        BleUser oldBle = old.toBleUser(old, false);
        assertEquals(40, oldBle.getHeight());
        assertEquals(80, oldBle.calcAge());
    }

    @Test
    public void unknownGenderGivesNoScaleUser() {
        // "Male" with a capital letter is not recognised, so the gender match is case-sensitive.
        QNUser qnUser = user("Male", 170, yearsAgo(30));

        assertNull(qnUser.toBleUser(qnUser, false));
    }

    @Test
    public void scaleUserComesBackWithGenderName() {
        QNUser qnUser = user("male", 180, yearsAgo(40));
        BleUser bleUser = qnUser.toBleUser(qnUser, false);

        // fromBleUser maps the numeric gender code back to its name.
        QNUser back = new QNUser().fromBleUser(bleUser);

        assertEquals("male", back.getGender());
        assertEquals(180, back.getHeight());
    }
}
