/*
 * Drives the hospital-visit screens through a StandInSession, checking both the views and the
 * records in the session's server store. Screens are reached by clicking and picked up with
 * session.started. Each request is awaited by its name with session.answered before anything that
 * depends on its answer is read. Results from child screens, the picture picker and a field's
 * input screen, are handed back by calling onActivityResult directly. The helpers visits and type
 * wrap the navigation and field entry that the tests repeat.
 */
package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.protocal.model.HospitalizeListExt;
import com.norvidor.protocal.model.ImgUrl;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.HospitalizeActivity;
import com.norvidor.zheb.activity.personal.HospitalizeAddActivity;
import com.norvidor.zheb.activity.personal.InputTreamentInfoActivity;
import com.norvidor.zheb.activity.personal.MineHealthCloundActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import server.Store;

/**
 * A hospital visit from the home grid's "健康档案" -> 就医记录: added with a picture (uploaded, the record keeps its
 * URL), listed, opened (the detail shows it), edited and deleted from the list's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HospitalStayTest {

    /**
     * A new session is created before each test and closed after it, so each test starts from its
     * own session.
     */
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
    public void visitIsAddedListedEditedAndDeleted() throws Exception {
        // This is the same navigation as visits(), done inline so that the list screen stays in
        // hand for the reload and the delete further down.
        session.openFromHomeGrid("健康档案");
        view(session.started(MineHealthCloundActivity.class), R.id.layout_jyjl).performClick();
        HospitalizeActivity visits = session.started(HospitalizeActivity.class);
        session.answered("JbGetHospitalizeList");

        view(visits, R.id.layout_add).performClick();
        HospitalizeAddActivity add = session.started(HospitalizeAddActivity.class);
        // Saving with the form still empty must be refused with a toast that asks for the
        // hospital, and no request is awaited for it.
        view(add, R.id.titlebar_text_menu_1).performClick();
        assertEquals("请输入就诊医院", ShadowToast.getTextOfLatestToast());
        type(add, R.id.layout_treament_hospital, "市第一医院");
        type(add, R.id.layout_treament_depart, "心内科");
        type(add, R.id.layout_treament_name, "高血压");
        // A real 8x8 PNG is written to a temp file, so the upload has an actual image file to
        // send, and the picked list carries that file's local path.
        File picture = File.createTempFile("visit", ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", picture);
        ArrayList<ImgUrl> picked = new ArrayList<>();
        picked.add(new ImgUrl(picture.getPath()));
        // The picker's result is fed straight to the form under REQUEST_PIC, with the picture list
        // under the img_urls extra.
        add.onActivityResult(HospitalizeAddActivity.REQUEST_PIC, Activity.RESULT_OK, new Intent().putExtra("img_urls", picked));
        view(add, R.id.titlebar_text_menu_1).performClick();
        // After JbAddHospitalize, the stored visit must belong to the logged-in user, and its
        // first picture must be an http URL rather than the local path that was picked.
        session.answered("JbAddHospitalize");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // get(0) relies on this being the only stored visit. The same kept object is checked again
        // after the edit, so those later assertions expect the store to update it in place.
        JsonObject kept = session.server.store().list("hospitalize").get(0);
        assertEquals(session.user.getUser_id(), kept.get("member_user_id").getAsString());
        String url = kept.getAsJsonArray("img_list").get(0).getAsJsonObject().get("img_src").getAsString();
        assertTrue(url, url.startsWith("http"));

        // The list screen gets an OK result directly, and the answered call below shows that it
        // then requests the list again, now holding the one saved visit.
        visits.onActivityResult(324, Activity.RESULT_OK, null);
        session.answered("JbGetHospitalizeList");
        ListView list = (ListView) view(visits, R.id.records_listview);
        assertEquals(1, list.getAdapter().getCount());
        // Clicking the row opens the same form class as a detail screen, which loads the visit
        // through JbGetHospitalizeDetail.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        HospitalizeAddActivity detail = session.started(HospitalizeAddActivity.class);
        session.answered("JbGetHospitalizeDetail");
        assertEquals("市第一医院", ((TextView) view(detail, R.id.treament_hospital)).getText().toString());
        // Only the disease name is changed, so the picture URL must come through the modify
        // request unchanged.
        type(detail, R.id.layout_treament_name, "高血压二级");
        view(detail, R.id.titlebar_text_menu_1).performClick();
        session.answered("JbModifyHospitalize");
        assertEquals("高血压二级", kept.get("disease_name").getAsString());
        assertEquals(url, kept.getAsJsonArray("img_list").get(0).getAsJsonObject().get("img_src").getAsString());

        // A fresh row view is taken from the adapter and scrolled 100 px to expose its swipe menu.
        // The row's second child holds the menu, and its first button is clicked, then confirmed
        // in the dialog on the list screen's window.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        row.scrollTo(100, 0); // swiped open
        ((ViewGroup) row.getChildAt(1)).getChildAt(0).performClick();
        visits.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes).performClick();
        session.answered("JbDeleteHospitalize");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The delete must leave the store with no visits at all.
        assertTrue(session.server.store().list("hospitalize").isEmpty());
    }

    /** A picture picked for a new visit: a long press on it offers to delete it, and the delete leaves the add cell. */
    @Test
    public void pictureIsDeletedOnLongPress() throws Exception {
        view(visits(), R.id.layout_add).performClick();
        HospitalizeAddActivity add = session.started(HospitalizeAddActivity.class);
        ArrayList<ImgUrl> picked = new ArrayList<>();
        picked.add(new ImgUrl("http://localhost/visit.png"));
        add.onActivityResult(HospitalizeAddActivity.REQUEST_PIC, Activity.RESULT_OK, new Intent().putExtra("img_urls", picked));
        GridView grid = (GridView) view(add, R.id.treament_pic_gridview);
        // The test waits until the grid has laid out two cells, the picked picture and the add
        // cell, before it touches child 0.
        StandInSession.waitFor(() -> grid.getChildCount() == 2);
        // A long press on the picture cell, then OK in its dialog, must leave the adapter with one
        // item.
        grid.getChildAt(0).findViewById(R.id.gridview_pic).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** A visit without pictures, bound to a list row that showed another visit's picture, shows no picture. */
    @Test
    public void visitWithoutPicturesShowsNoneInARecycledRow() throws Exception {
        // Two visits are stored for the user, and only the first one gets a picture, so exactly
        // one of the two rows has a picture.
        for (String hospital : new String[]{"市第一医院", "市第二医院"}) {
            JsonObject visit = new JsonObject();
            visit.addProperty("member_user_id", session.user.getUser_id());
            visit.addProperty("hospital_name", hospital);
            visit.addProperty("hos_date", Store.now());
            visit.add("img_list", new JsonArray());
            if (hospital.equals("市第一医院")) {
                visit.getAsJsonArray("img_list").add(new JsonObject());
                visit.getAsJsonArray("img_list").get(0).getAsJsonObject().addProperty("img_src", "http://localhost/visit.png");
            }
            session.server.store().add("hospitalize", visit, "hospitalize_id", session.user.getUser_id());
        }
        ListView list = (ListView) view(visits(), R.id.records_listview);
        // The list order comes from the server, so this finds where the pictured visit sits. If
        // item 0 has no pictures, pictured is 1 and the other visit is at 1 - 1 = 0.
        int pictured = ((HospitalizeListExt) list.getAdapter().getItem(0)).getImg_list().isEmpty() ? 1 : 0;
        // A row is built for the pictured visit, and that same view is then passed back as
        // convertView for the other visit, as a ListView does when it recycles rows.
        View row = list.getAdapter().getView(pictured, null, list);
        list.getAdapter().getView(1 - pictured, row, list);
        GridView grid = row.findViewById(R.id.treament_pic_gridview);
        // The recycled row's grid must have no adapter or an empty one, because cells left over
        // from the pictured visit would fail this check.
        assertTrue(grid.getAdapter() == null || grid.getAdapter().getCount() == 0);
    }

    /** The home grid's "健康档案" -> 就医记录, once it has listed the visits. */
    private HospitalizeActivity visits() throws Exception {
        session.openFromHomeGrid("健康档案");
        view(session.started(MineHealthCloundActivity.class), R.id.layout_jyjl).performClick();
        HospitalizeActivity visits = session.started(HospitalizeActivity.class);
        // The helper waits for the list answer, so the screen it returns is already filled.
        session.answered("JbGetHospitalizeList");
        return visits;
    }

    /** A field of the form: its input screen, the text typed and saved, and the form takes the result. */
    private void type(HospitalizeAddActivity form, int row, String text) throws Exception {
        // Opens the field's input screen from its row, types and saves there, then passes that
        // screen's result intent to the form directly under REQUEST_TREAM_INFO.
        view(form, row).performClick();
        InputTreamentInfoActivity input = session.started(InputTreamentInfoActivity.class);
        ((EditText) view(input, R.id.edit_treament_info)).setText(text);
        view(input, R.id.titlebar_text_menu_1).performClick();
        form.onActivityResult(HospitalizeAddActivity.REQUEST_TREAM_INFO, Activity.RESULT_OK, shadowOf(input).getResultIntent());
    }
}
