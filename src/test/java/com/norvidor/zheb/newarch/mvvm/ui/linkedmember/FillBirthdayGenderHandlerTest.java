package com.norvidor.zheb.newarch.mvvm.ui.linkedmember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import kotlin.Unit;

/** The ID number typed for a family member fills birthday and gender only when its check digit is right. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FillBirthdayGenderHandlerTest {

    private String filled;

    private void type(String idCardNo) {
        filled = null;
        FillBirthdayGenderHandler handler = new FillBirthdayGenderHandler((birthDay, gender) -> {
            filled = birthDay + "/" + gender;
            return Unit.INSTANCE;
        });
        Message msg = Message.obtain();
        msg.obj = idCardNo;
        handler.handleMessage(msg);
    }

    @Test
    public void validNumberFillsBirthdayAndGender() {
        // Check digit X (10); sequence digit 2 is even: female.
        type("11010519491231002X");
        assertEquals("1949-12-31/2", filled);
        // Sequence digit 1 is odd: male.
        type("440304199001010011");
        assertEquals("1990-01-01/1", filled);
        // The old 15-digit form has no check digit; its last digit gives the gender.
        type("110105491231002");
        assertEquals("1949-12-31/2", filled);
    }

    @Test
    public void wrongCheckDigitOrDateIsRejected() {
        type("110105194912310021");
        assertNull(filled);
        // 31 November does not exist, although the check digit matches the other 17 digits.
        type("110105194911310028");
        assertNull(filled);
    }
}
