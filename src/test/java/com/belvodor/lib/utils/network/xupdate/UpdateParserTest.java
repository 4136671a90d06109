/*
 * Checks UpdateParser, which decides from the server's version answer and the installed version
 * code whether an update is offered and whether it is forced. It also checks FileCallback, which
 * writes the downloaded package to a file and reports completion or failure.
 */
package com.belvodor.lib.utils.network.xupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.xuexiang.xupdate.entity.UpdateEntity;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/** Whether the version answer of the server offers an update, and whether it must be installed. */
public class UpdateParserTest {

    /**
     * Builds the server answer. versioncode is the offered version, lowestVersion is the oldest
     * one still supported, and isForceUpdate and isAutoUpdate are the server's flags.
     */
    private static String answer(int versionCode, int lowestVersion, boolean force, boolean auto) {
        return "{\"appname\":\"app\",\"appurl\":\"https://download.example/app.apk\",\"desc\":\"fixes\","
                + "\"isForceUpdate\":" + force + ",\"lowestVersion\":" + lowestVersion + ","
                + "\"versioncode\":" + versionCode + ",\"versionname\":\"7.2.0\","
                + "\"isAutoUpdate\":" + auto + ",\"apkSize\":2048}";
    }

    @Test
    public void newerAutoUpdateIsOfferedWithIgnoredUrlMarker() {
        // Installed 100 against offered 101, with auto update on, gives an update. It is not
        // forced, since 100 is not below 90. The download URL gets "#url_ignore" appended.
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
        // No update when the versions are equal (even with force set), when the server does not
        // push it (auto false), or when the answer is null.
        assertFalse(new UpdateParser(101).parseJson(answer(101, 90, true, true)).isHasUpdate());
        assertFalse(new UpdateParser(100).parseJson(answer(101, 90, false, false)).isHasUpdate());
        assertFalse(new UpdateParser(100).parseJson(null).isHasUpdate());
        // A manual check shows the update even when the server does not push it.
        assertTrue(new UpdateParser(100, true).parseJson(answer(101, 90, false, false)).isHasUpdate());
    }

    @Test
    public void versionBelowLowestSupportedIsForced() {
        // Installed 80 is below the lowest supported 90, so the update is forced even though the
        // server's force flag is false. At 95 the flag alone forces it, and at exactly 90 with no
        // flag it is not forced.
        assertTrue(new UpdateParser(80).parseJson(answer(101, 90, false, true)).isForce());
        assertTrue(new UpdateParser(95).parseJson(answer(101, 90, true, true)).isForce());
        assertFalse(new UpdateParser(90).parseJson(answer(101, 90, false, true)).isForce());
    }

    /** The download of the update: its end, or its failure, reaches the caller. */
    private static String download(int code, ResponseBody body) throws Exception {
        Request request = new Request.Builder().url("https://download.example/app.apk").build();
        // The callback writes its result into this array, since the anonymous class can't assign a
        // local variable.
        String[] outcome = {"nothing"};
        // onResponse is called directly with a built Response. newCall only creates the Call, so
        // no request goes over the network.
        new FileCallback(Files.createTempDirectory("apk").toString(), "app.apk") {
            @Override
            public void onFailure(Call call, IOException e) {
                outcome[0] = e.getMessage();
            }

            @Override
            public void onComplete(File file) {
                outcome[0] = "saved " + file.length();
            }
        }.onResponse(new OkHttpClient().newCall(request), new Response.Builder().request(request)
                .protocol(Protocol.HTTP_1_1).code(code).message("-").body(body).build());
        return outcome[0];
    }

    @Test
    public void aChunkedDownloadCompletesAndARefusedOneFails() throws Exception {
        // A length of -1 means the length is unknown, as with a chunked body. The three bytes must
        // still be saved and reported, while a 404 reaches onFailure with "HTTP 404".
        assertEquals("saved 3", download(200, ResponseBody.create(null, -1L, new Buffer().writeUtf8("apk"))));
        assertEquals("HTTP 404", download(404, ResponseBody.create(null, "")));
    }
}
