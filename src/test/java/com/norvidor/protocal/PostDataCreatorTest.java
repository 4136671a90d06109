/*
 * Checks the JSON that PostDataCreator builds around a JbuOpDoseRemindEntity. The three-argument
 * getPostData with false wraps the entity's fields as "body", next to the request "key" and a
 * "header" of platform fields. The two-argument form returns only the entity's fields, and a null
 * entity gives an empty object.
 */
package com.norvidor.protocal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.protocal.user.request.entity.JbuOpDoseRemindEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The request envelope {"key","header","body"} and its body-only forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostDataCreatorTest {

    @Before
    public void setUp() {
        // Runs before each test, so the shared application holder is filled before any
        // PostDataCreator is built.
        BaseAppInit.setMApplication(RuntimeEnvironment.getApplication());
    }

    /**
     * Builds a fresh entity for each call with only the product name and dose count set, so every
     * other field keeps the entity's default.
     */
    private static JbuOpDoseRemindEntity entity() {
        JbuOpDoseRemindEntity entity = new JbuOpDoseRemindEntity();
        entity.setProduct_name("阿莫西林");
        entity.setDose_num(2);
        return entity;
    }

    @Test
    public void fullEnvelopeCarriesKeyHeaderAndBody() throws Exception {
        JSONObject data = new PostDataCreator<JbuOpDoseRemindEntity>()
                .getPostData("JbuOpDoseRemind", entity(), false);

        assertEquals("JbuOpDoseRemind", data.getString("key"));
        JSONObject header = data.getJSONObject("header");
        assertEquals("ANDROID", header.getString("dev_plat"));
        assertEquals("4", header.getString("source_type"));
        JSONObject body = data.getJSONObject("body");
        assertEquals("阿莫西林", body.getString("product_name"));
        assertEquals(2, body.getInt("dose_num"));
        // entity() never sets family_id, so this "0" is what the serialized body carries for an
        // unset family.
        assertEquals("0", body.getString("family_id"));
    }

    @Test
    public void keyFormAndNullBodySendOnlyTheBody() throws Exception {
        JSONObject data = new PostDataCreator<JbuOpDoseRemindEntity>().getPostData("JbuOpDoseRemind", entity());
        assertFalse(data.has("key"));
        assertFalse(data.has("header"));
        assertEquals("阿莫西林", data.getString("product_name"));

        // The cast decides which getPostData overload receives the null.
        JSONObject empty = new PostDataCreator<JbuOpDoseRemindEntity>().getPostData((JbuOpDoseRemindEntity) null);
        assertEquals(0, empty.length());
    }
}
