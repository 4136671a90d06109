/*
 * Configures the shared RtcEngine through Builder and build(), and reads back the carried-over
 * fields. Without an event callback, onHangUp returns true and the engine closes the room itself;
 * with one, the callback gets the context and onHangUp returns false. createRoom throws a distinct
 * message for a missing user id and for dialog type 2.
 */
package com.norvidor.libraryrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The call settings of RtcEngine: what build() takes over, who handles a hang-up, what createRoom refuses. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RtcEngineTest {

    @Test
    public void hangUpGoesToTheCallbackElseTheEngineClosesTheRoom() {
        // getInstance returns one engine for both tests, so each build sets the fields that test
        // relies on.
        RtcEngine engine = RtcEngine.getInstance();
        engine.build(new RtcEngine.Builder().userId("u1").ruleType(1).dialogType(0));
        assertEquals("u1", engine.getUser_id());
        assertEquals(1, engine.getRule_type());
        // With no callback set, onHangUp returns true to say the engine handles the hang-up.
        assertTrue("no callback: the engine closes the room itself", engine.onHangUp(RuntimeEnvironment.getApplication()));

        List<Context> hungUp = new ArrayList<>();
        // A later build replaces the configuration; the callback records the context it is handed.
        engine.build(new RtcEngine.Builder().userId("u1").eventCallback(hungUp::add));
        assertFalse(engine.onHangUp(RuntimeEnvironment.getApplication()));
        // The callback ran exactly once for the one hang-up.
        assertEquals(1, hungUp.size());
    }

    @Test
    public void createRoomRefusesMissingUserOrWrongDialogType() {
        RtcEngine engine = RtcEngine.getInstance();
        // No userId is given, so createRoom throws, and its message is checked.
        engine.build(new RtcEngine.Builder().dialogType(0));
        try {
            engine.createRoom();
            fail("no user id");
        } catch (Exception e) {
            assertEquals("userId 不能为空", e.getMessage());
        }
        // With a user set, dialog type 2 is refused with its own message.
        engine.build(new RtcEngine.Builder().userId("u1").dialogType(2));
        try {
            engine.createRoom();
            fail("dialog type 2");
        } catch (Exception e) {
            assertEquals("通话类型不正确", e.getMessage());
        }
    }
}
