package com.belvodor.lib.utils.network.xupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.Test;

/** Whether the version answer of the server offers an update, and whether it must be installed. */
public class UpdateParserTest {

    private static String answer(int versionCode, int lowestVersion, boolean force, boolean auto) {
        return "{\"appname\":\"app\",\"appurl\":\"https://download.example/app.apk\",\"desc\":\"fixes\","
                + "\"isForceUpdate\":" + force + ",\"lowestVersion\":" + lowestVersion + ","
                + "\"versioncode\":" + versionCode + ",\"versionname\":\"7.2.0\","
                + "\"isAutoUpdate\":" + auto + ",\"apkSize\":2048}";
    }

    @Test
    public void newerAutoUpdateIsOfferedWithIgnoredUrlMarker() {
        UpdateEntity entity = new UpdateParser(100).parseJson(answer(101, 90, false, true));
        assertTrue(entity.isHasUpdate());
        assertFalse(entity.isForce());
        assertEquals(101, entity.getVersionCode());
        assertEquals("7.2.0", entity.getVersionName());
        assertEquals("fixes", entity.getUpdateContent());
        assertEquals("https://download.example/app.apk#url_ignore", entity.getDownloadUrl());
        assertEquals(2048L, entity.getSize());
    }

    @Test
    public void noUpdateForSameVersionNonAutoOrEmptyAnswer() {
        assertFalse(new UpdateParser(101).parseJson(answer(101, 90, true, true)).isHasUpdate());
        assertFalse(new UpdateParser(100).parseJson(answer(101, 90, false, false)).isHasUpdate());
        assertFalse(new UpdateParser(100).parseJson(null).isHasUpdate());
        // A manual check shows the update even when the server does not push it.
        assertTrue(new UpdateParser(100, true).parseJson(answer(101, 90, false, false)).isHasUpdate());
    }

    @Test
    public void versionBelowLowestSupportedIsForced() {
        assertTrue(new UpdateParser(80).parseJson(answer(101, 90, false, true)).isForce());
        assertTrue(new UpdateParser(95).parseJson(answer(101, 90, true, true)).isForce());
        assertFalse(new UpdateParser(90).parseJson(answer(101, 90, false, true)).isForce());
    }
}
