/*
 * Exercises the HeaderCreator singleton: token and user are set through chained setters, then
 * createHeader and initHeadersMap are read back. The tests check the login and device fields, the
 * source type, and that later setters reach getHeaders. initHeadersMap(true) omits dev_no and
 * dev_model, which makes leakKeyInfo true. The last test builds a new instance through the private
 * constructor to check the first-request headers.
 */
package com.norvidor.base_utils.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norvidor.base_utils.config.BaseAppInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.util.Map;

/** The shared request headers: what they carry, and when they count as missing key info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderCreatorTest {

    @Before
    public void setUp() {
        // Gives BaseAppInit the Robolectric application before each test, so device info can be
        // read from it.
        BaseAppInit.setMApplication(RuntimeEnvironment.getApplication());
    }

    @Test
    public void headersCarryLoginAndDeviceInfo() {
        // Each setter returns the same creator, so the calls chain.
        HeaderCreator creator = HeaderCreator.getInstance().setTokenId("tok").setUserId("42");

        NewRequestHeader header = creator.createHeader();
        assertEquals("tok", header.getToken_id());
        assertEquals("42", header.getUser_id());
        assertEquals("ANDROID", header.getDev_plat());
        assertEquals("4.2.72", header.getSoft_ver());
        assertFalse(header.getDev_no().isEmpty());

        // The map is built from the creator's current state; getHeaderMap reads it afterwards.
        creator.initHeadersMap();
        Map<String, String> map = creator.getHeaderMap();
        assertEquals("tok", map.get("token_id"));
        assertEquals("4", map.get("source_type"));
        // createHeader and getHeaders report the same device number.
        assertEquals(header.getDev_no(), creator.getHeaders().get("dev_no"));
        assertFalse(creator.leakKeyInfo());

        // a later login (after a logout in the same process) is what the next request carries
        creator.setUserId("43").setTokenId("tok2");
        // The new login appears in getHeaders with no second initHeadersMap call.
        assertEquals("tok2", creator.getHeaders().get("token_id"));
        assertEquals("43", creator.getHeaders().get("user_id"));
    }

    @Test
    public void headersWithoutDeviceInfoLeakKeyInfo() {
        // getInstance is shared with the other tests, so the login is set again here.
        HeaderCreator creator = HeaderCreator.getInstance().setTokenId("tok").setUserId("42");
        creator.initHeadersMap(true);

        assertFalse(creator.getHeaderMap().containsKey("dev_no"));
        assertFalse(creator.getHeaderMap().containsKey("dev_model"));
        assertTrue(creator.leakKeyInfo());
    }

    @Test
    public void aLoginBeforeTheFirstRequestStillSendsTheDeviceAndSourceHeaders() throws Exception {
        // The no-arg constructor is private; reflection gives an instance that is separate from
        // the shared singleton.
        Constructor<HeaderCreator> fresh = HeaderCreator.class.getDeclaredConstructor(); // a new process's headers
        fresh.setAccessible(true);
        // getHeaderMap is called without initHeadersMap, yet it still holds the source and device
        // headers.
        Map<String, String> map = fresh.newInstance().setTokenId("tok").getHeaderMap();
        assertEquals("tok", map.get("token_id"));
        assertEquals("4", map.get("source_type"));
        assertFalse(map.get("dev_no").isEmpty());
    }
}
