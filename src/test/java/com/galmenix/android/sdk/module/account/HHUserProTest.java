/*
 * Checks how HHUserPro masks real-name details and when it asks for more profile data. A
 * three-character name keeps only its last character, an 18-character ID keeps two characters at
 * each end, a one-character guardian name is shown unchanged, and a 10-character guardian ID comes
 * back empty. needAddInfo is true while birthday or sex is missing.
 */
package com.galmenix.android.sdk.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The real-name details the SDK shows of a member are masked (HHUserPro). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HHUserProTest {

    @Test
    public void nameAndIdNumberAreMasked() {
        HHUserPro user = new HHUserPro();
        user.realName = "张小明";
        user.cardInfo = "110101199003071234";
        // Three characters become two asterisks followed by the last character.
        assertEquals("**明", user.getVerifyName());
        // 18 characters: the first two, 14 asterisks, then the last two.
        assertEquals("11**************34", user.getVerifyIdCard());

        user.userExtra = new HHUserExtra();
        user.userExtra.guardianName = "李";
        user.userExtra.guardianCardInfo = "1101011990";
        assertEquals("李", user.getGuardianName());
        assertEquals("", user.getGuardianCardInfo());
    }

    @Test
    public void missingBirthdayOrSexAsksForMoreInfo() {
        HHUserPro user = new HHUserPro();
        user.sex = "男";
        assertTrue(user.needAddInfo());
        user.birthday = 631152000000L;
        // With both birthday and sex set no more info is asked for; blanking sex again brings the
        // request back.
        assertFalse(user.needAddInfo());
        user.sex = "";
        assertTrue(user.needAddInfo());
    }
}
