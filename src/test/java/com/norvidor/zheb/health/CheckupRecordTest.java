/*
 * Walks from the health record pages to the report upload screen and back, with one StandInSession
 * per test. The first test saves once with no picture to get the refusal toast. It then writes a
 * real PNG to a temp file, hands it to UploadReportActivity as a picker result and saves again.
 * The "checkups" collection must then hold the report with an http image URL, and the reopened
 * reports list must get a row. The second test only checks where the title bar's right menu leads.
 */
package com.norvidor.zheb.health;

import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.MineHealthCloundActivity;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;
import com.norvidor.zheb.activity.personal.PhysicalEReportActivity;
import com.norvidor.zheb.activity.personal.UploadReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * A check-up report from the home grid's "健康档案": saving without a picture is refused with its message; with a
 * picture from the album, the picture is uploaded, the report is kept with its URL and the reports list, opened again, shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckupRecordTest {

    private StandInSession session;

    @Before
    public void start() throws Exception {
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    @Test
    public void reportWithItsPictureIsSavedAndListed() throws Exception {
        session.openFromHomeGrid("健康档案");
        MineHealthCloundActivity cloud = session.started(MineHealthCloundActivity.class);
        // The 体检报告 card on the cloud screen opens the reports list.
        view(cloud, R.id.layout_tjbg).performClick();
        PhysicalEReportActivity reports = session.started(PhysicalEReportActivity.class);
        session.answered("JbGetCheckupList");
        view(reports, R.id.layout_add).performClick();
        UploadReportActivity upload = session.started(UploadReportActivity.class);

        view(upload, R.id.titlebar_text_menu_1).performClick();
        // Saving with no picture is refused, and the toast carries the reason.
        assertEquals("请上传报告", ShadowToast.getTextOfLatestToast());

        // A readable image file is needed, so ImageIO writes an 8×8 RGB PNG, all black since a new
        // BufferedImage is zero-filled.
        File picture = File.createTempFile("report", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        LocalMedia media = LocalMedia.generateLocalMedia(upload, picture.getPath());
        // Setting the compress path as well makes both of the media's paths name this same file.
        media.setCompressPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the list into an Intent shaped like the picker's reply, and it
        // goes straight to onActivityResult with request code 188.
        upload.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The same save button now passes the picture check; the JbAddCheckup answer completes the
        // save.
        view(upload, R.id.titlebar_text_menu_1).performClick();
        session.answered("JbAddCheckup");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JsonObject kept = session.server.store().list("checkups").get(0);
        assertEquals(session.user.getUser_id(), kept.get("member_user_id").getAsString());
        // The URL sits in the first entry of img_list, under img_src.
        String url = kept.getAsJsonArray("img_list").get(0).getAsJsonObject().get("img_src").getAsString();
        // The URL is the failure message; an http prefix shows the kept address is a remote one,
        // not the local file path, which starts with "/".
        assertTrue(url, url.startsWith("http"));

        // The cloud screen is still open, so the same card starts a second reports screen that
        // loads from the store.
        view(cloud, R.id.layout_tjbg).performClick();
        ListView list = (ListView) view(session.started(PhysicalEReportActivity.class), R.id.report_listview);
        // waitFor polls until the adapter reports at least one row.
        StandInSession.waitFor(() -> list.getAdapter().getCount() > 0);
    }

    /** The title bar's right menu of "健康档案" reads "我的家人" and opens the family members' list. */
    @Test
    public void rightMenuOpensMyFamilies() throws Exception {
        session.openFromHomeGrid("健康档案");
        MineHealthCloundActivity cloud = session.started(MineHealthCloundActivity.class);
        // The menu is reached through its visible text rather than a view id.
        click(cloud.getWindow().getDecorView(), "我的家人");
        // No further assertion: reaching MyFamiliesActivity through started is the whole check.
        session.started(MyFamiliesActivity.class);
    }
}
