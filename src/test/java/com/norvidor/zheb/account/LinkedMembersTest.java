/*
 * Robolectric tests drive the linked insured persons screen, which linkedMembers reaches through
 * the insurance tab's menu grid on the main screen. The activity hosts a navigation fragment, and
 * screen returns the view of its current destination. Each step therefore reads screen again as
 * the add or correction form replaces the list. Some tests fill the add form with fillChild,
 * confirm it, and then read what the server stored in card_family and files. Others put a prepared
 * application into card_family and open its correction form from the list. pick and shown work on
 * that form's LinkedMemberMediaAdapter rows: pick fills the empty photo row of a section, and
 * shown counts the picked photos in a section.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.zheb.newarch.data.entity.EmptyPhotoEntity;
import com.norvidor.zheb.newarch.data.entity.PhotoVo;
import com.norvidor.zheb.newarch.mvvm.adapter.LinkedMemberMediaAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/** The card's linked insured persons (the "my insurance" tab's 连带被保险人, newarch linkedmember). */
@RunWith(RobolectricTestRunner.class)
public class LinkedMembersTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its server before logging in; the store edits made before a screen opens
        // are what that screen later fetches.
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void aChildIsAppliedForAsALinkedInsuredPersonOfTheCard() throws Exception {
        StandInSession.logIn(server, PHONE);
        NewLinkedMemberActivity linked = linkedMembers();
        // The list's add button navigates to the add form; the waitFor below returns a screen only
        // once edt_name exists on it, meaning the form is current.
        screen(linked).findViewById(R.id.btn_add_family).performClick();

        View add = waitFor(() -> screen(linked).findViewById(R.id.edt_name) != null ? screen(linked) : null);
        // Submitting before any name is typed must stop at the name check with its toast.
        add.findViewById(R.id.btn_add_family).performClick();
        assertEquals("请输入姓名", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) add.findViewById(R.id.edt_name)).setText("林小雨");
        fillChild(add);
        add.findViewById(R.id.btn_add_family).performClick();
        // Submitting opens a confirmation; only its 确认并提交 sends EbAddFamily to the server.
        click(linked.getWindow().getDecorView(), "确认并提交");
        answered(server, "EbAddFamily");
        assertEquals("添加成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        JsonObject applied = server.store().list("card_family").get(0);
        assertEquals("林小雨", applied.get("memberName").getAsString());
        // The 子女 entry chosen in fillChild reaches the server as relationship 3.
        assertEquals(3, applied.get("relationship").getAsInt());

        // Back on the list, the application (waiting for the insurer's audit) shows.
        answered(server, "EbGetFamilyList");
        waitFor(() -> shows(screen(linked), "林小雨"));
    }

    @Test
    public void aPolicysInsuredPersonIsPickedOnTheFormAndAppliedFor() throws Exception {
        StandInSession.logIn(server, PHONE);
        // The insurer's record: the card's policy can take the child as an insured person.
        JsonObject status = server.store().find("insured_status", "policyNo", "P2025000123");
        status.addProperty("addUserName", "林小雨");
        status.addProperty("isSelf", 0);
        status.addProperty("constantNameVal", "子女");
        NewLinkedMemberActivity linked = linkedMembers();
        screen(linked).findViewById(R.id.btn_add_family).performClick();
        answered(server, "GET /facade/jbt-api/getAddInsuredStatus");
        View add = waitFor(() -> shows(screen(linked), "林小雨") ? screen(linked) : null);
        // Tapping the offered name fills the form's name field; the next line waits for that,
        // since it may not happen at once.
        click(add, "林小雨");
        waitFor(() -> "林小雨".equals(((TextView) add.findViewById(R.id.edt_name)).getText().toString()));
        fillChild(add);

        // The finish button is looked up through waitFor, which keeps trying until the lookup is
        // non-null.
        waitFor(() -> (View) add.findViewById(R.id.btn_add_family)).performClick();
        click(linked.getWindow().getDecorView(), "确认并提交");
        answered(server, "EbAddFamily");
        JsonObject applied = server.store().list("card_family").get(0);
        assertEquals("林小雨", applied.get("memberName").getAsString());
        assertEquals(3, applied.get("relationship").getAsInt());
    }

    @Test
    public void theIdPhotoPickedFromTheAlbumIsUploadedWithTheApplication() throws Exception {
        StandInSession.logIn(server, PHONE);
        // The card's settings ask for the linked person's ID photos.
        server.store().find("cards", "mcNO", "8800100200300401")
                .addProperty("other_attrs", "{\"add_family_identity_img\": true}");
        NewLinkedMemberActivity linked = linkedMembers();
        screen(linked).findViewById(R.id.btn_add_family).performClick();
        View add = waitFor(() -> screen(linked).findViewById(R.id.edt_name) != null ? screen(linked) : null);
        ((TextView) add.findViewById(R.id.edt_name)).setText("林小雨");
        fillChild(add);

        // File access is allowed before the album is opened, so the picker can start.
        StandInSession.allowAllFilesAccess();
        RecyclerView photos = add.findViewById(R.id.rv_photos);
        // A RecyclerView has views only for rows it has laid out, so the list scrolls to its last
        // row to bring the add-photo cell into reach of findViewById.
        photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        waitFor(() -> (View) photos.findViewById(R.id.iv_photo_add)).performClick();
        waitFor(() -> (View) linked.getWindow().getDecorView().findViewById(R.id.btn_album)).performClick();
        ShadowActivity.IntentForResult album = waitFor(() -> shadowOf(linked).getNextStartedActivityForResult());
        // The ID card's front and back, picked in the album.
        int rows = photos.getAdapter().getItemCount();
        // albumResult("front", "back") hands back two pictures, for the ID card's front and back.
        shadowOf(linked).receiveResult(album.intent, Activity.RESULT_OK, StandInSession.albumResult("front", "back"));
        // The form takes the picked photos on a background thread: they show before the form is sent.
        waitFor(() -> photos.getAdapter().getItemCount() != rows);
        add.findViewById(R.id.btn_add_family).performClick();
        click(linked.getWindow().getDecorView(), "确认并提交");
        answered(server, "EbAddFamily");
        JsonObject applied = server.store().list("card_family").get(0);
        List<JsonObject> uploaded = server.store().list("files");
        // The first uploaded file must be the application's img_src1 and the second its img_src2,
        // in the order the photos were picked.
        assertEquals(uploaded.get(0).get("url").getAsString(), applied.get("img_src1").getAsString());
        assertEquals(uploaded.get(1).get("url").getAsString(), applied.get("img_src2").getAsString());
    }

    @Test
    public void anApplicationIsCorrectedFromTheList() throws Exception {
        // The user's id, as a string, is the memberId under which the prepared application is
        // stored for this user.
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        // Applied for on the phone before (as EbAddFamily keeps it), not audited yet.
        JsonObject applied = childsApplication();
        // newCanDelete is added on top of the correction flags from childsApplication.
        applied.addProperty("newCanDelete", true);
        server.store().add("card_family", applied, "memberId", me);

        // 我的保险 tab → 连带被保险人; a tap on the application opens its form.
        NewLinkedMemberActivity linked = linkedMembers();
        RecyclerView people = waitFor(() -> screen(linked).findViewById(R.id.rv_people));
        View row = waitFor(() -> StandInSession.find(people, "林小雨"));
        // The matched view may sit deep inside a row, so the loop climbs to the list's direct
        // child. Its left and top are then in the list's own coordinates, where the touch below is
        // aimed.
        while (row.getParent() != people) {
            row = (View) row.getParent();
        }
        // For example, a row at left 0 and top 120 with width 1080 and height 200 is touched at
        // 540, 220.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // A DOWN and an UP at the same point, 50 milliseconds apart, make a tap for the list's
        // item handling.
        long at = SystemClock.uptimeMillis();
        people.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        people.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));

        // The correction form is recognised by its rv_member_info list; the name is then read once
        // the field is there.
        View form = waitFor(() -> screen(linked).findViewById(R.id.rv_member_info) != null ? screen(linked) : null);
        TextView name = waitFor(() -> form.findViewById(R.id.edt_name));
        assertEquals("林小雨", name.getText().toString());
        name.setText("林小语");
        // The button whose shown text starts with 修改 submits the correction, which again goes
        // through the confirmation.
        StandInSession.tap(waitFor(() -> StandInSession.findShowing(form, text -> text.startsWith("修改"))));
        click(linked.getWindow().getDecorView(), "确认并提交");
        answered(server, "EbModifyFamily");
        // The corrected name must reach the stored application's memberName.
        assertEquals("林小语", Store.text(applied, "memberName"));

        // Back on the list, the corrected application shows.
        answered(server, "EbGetFamilyList");
        waitFor(() -> shows(screen(linked), "林小语"));
    }

    @Test
    public void photosPickedOnTheCorrectionFormShowInTheirSections() throws Exception {
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        // The card's settings ask for the linked person's ID photos and a proof of the relationship.
        server.store().find("cards", "mcNO", "8800100200300401").addProperty("other_attrs",
                "{\"add_family_identity_img\": true, \"add_family_relation_img\": true}");
        JsonObject applied = childsApplication();
        server.store().add("card_family", applied, "memberId", me);
        NewLinkedMemberActivity linked = linkedMembers();
        RecyclerView people = waitFor(() -> screen(linked).findViewById(R.id.rv_people));
        // A finger on the row opens the correction form, whose photo sections live in
        // rv_member_info.
        StandInSession.fingerOn(waitFor(() -> StandInSession.find(people, "林小雨")));
        RecyclerView photos = waitFor(() -> screen(linked).findViewById(R.id.rv_member_info));

        StandInSession.allowAllFilesAccess();
        // Both sections are filled in turn, and each count is then checked separately to show the
        // pictures landed in their own sections.
        pick(linked, photos, "关系证明影像", "proof");
        pick(linked, photos, "证件影像", "front", "back");
        assertEquals(2, shown(photos, "证件影像"));
        assertEquals(1, shown(photos, "关系证明影像"));
    }

    /** Picks the photos in the album for the form's empty section of the type; waits for the section to show some. */
    private static void pick(Activity linked, RecyclerView photos, String type, String... picked) throws Exception {
        // The adapter's data has no header rows, so an index found here is shifted by the header
        // count below.
        List<MultiItemEntity> rows = ((LinkedMemberMediaAdapter) photos.getAdapter()).getData();
        int empty = 0;
        // The search takes the first empty-photo row whose image type matches; with no such row it
        // runs past the list and throws IndexOutOfBoundsException.
        while (!(rows.get(empty) instanceof EmptyPhotoEntity && type.equals(((EmptyPhotoEntity) rows.get(empty)).getImageType()))) {
            empty++;
        }
        // For example, data index 4 with one header row is adapter position 5.
        int at = empty + ((LinkedMemberMediaAdapter) photos.getAdapter()).getHeaderLayoutCount();
        photos.scrollToPosition(at);
        // After the scroll, the view holder is waited for, because it exists only once that row is
        // bound.
        waitFor(() -> photos.findViewHolderForAdapterPosition(at)).itemView.findViewById(R.id.iv_photo_add).performClick();
        waitFor(() -> (View) linked.getWindow().getDecorView().findViewById(R.id.btn_album)).performClick();
        ShadowActivity.IntentForResult album = waitFor(() -> shadowOf(linked).getNextStartedActivityForResult());
        shadowOf(linked).receiveResult(album.intent, Activity.RESULT_OK, StandInSession.albumResult(picked));
        // The wait ends once at least one photo of the type shows, so a partly shown batch is
        // enough to return.
        waitFor(() -> shown(photos, type) > 0);
    }

    /** The photos that the form's list shows in the section of the type. */
    private static int shown(RecyclerView photos, String type) {
        int count = 0;
        for (MultiItemEntity row : ((LinkedMemberMediaAdapter) photos.getAdapter()).getData()) {
            // Only PhotoVo rows count here, and only those that are not the add cell and whose
            // classification equals the type.
            if (row instanceof PhotoVo && !((PhotoVo) row).isAdd() && type.equals(((PhotoVo) row).getImageClassification())) {
                count++;
            }
        }
        return count;
    }

    /** An application for the child 林小雨 on card 8800100200300401, not audited yet and open to correction. */
    private static JsonObject childsApplication() {
        // The record carries the fields the correction form reads back, such as name, gender,
        // relationship 3 and ID data. newCheckState -1 and newCanModify true are set as stored
        // flags.
        JsonObject applied = new JsonObject();
        applied.addProperty("mcNO", "8800100200300401");
        applied.addProperty("memberName", "林小雨");
        applied.addProperty("gender", 2);
        applied.addProperty("relationship", 3);
        applied.addProperty("idType", 1);
        applied.addProperty("identityNo", "110101201506010029");
        applied.addProperty("birthday", "2015-06-01 00:00:00");
        applied.addProperty("newCheckState", -1);
        applied.addProperty("newCanModify", true);
        return applied;
    }

    /** The add form's birthday, gender, relationship (child) and ID number of the child. */
    private static void fillChild(View add) {
        ((TextView) add.findViewById(R.id.btn_birthday)).setText("2015-06-01");
        // The ID number typed below has the birthday typed above, 20150601, in its seventh to
        // fourteenth digits.
        add.findViewById(R.id.rb_female).performClick();
        Spinner relationship = add.findViewById(R.id.sp_relationship);
        // Every entry equal to 子女 is selected in turn, so the last match wins; with no match the
        // spinner keeps its selection.
        for (int i = 0; i < relationship.getCount(); i++) {
            if ("子女".equals(relationship.getItemAtPosition(i))) {
                relationship.setSelection(i);
            }
        }
        ((TextView) add.findViewById(R.id.edt_certificate_no)).setText("110101201506010029");
    }

    /** 我的保险 tab → 连带被保险人: the list of the card's linked insured persons. */
    private NewLinkedMemberActivity linkedMembers() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The card info is waited for before the tab is opened, so the menu grid has its items
        // when it is read.
        answered(server, "EbGetMcartInfo");
        main.findViewById(R.id.main_tabview_second).performClick();
        RecyclerView grid = main.findViewById(R.id.gridview_menu);
        List<MenuItem> items = ((InsuranceMenuAdapter) grid.getAdapter()).getData();
        int position = 0;
        // The entry is found by the pinyin of ZhebFunctionKeyValue.LDBBXR; if the grid lacks it,
        // the loop runs off the list and throws.
        while (!ZhebFunctionKeyValue.LDBBXR.getPinyin().equals(items.get(position).getPinyin())) {
            position++;
        }
        int entry = position;
        grid.scrollToPosition(entry);
        // The grid first scrolls to the entry, and its view holder is waited for before the click,
        // since an unbound position has no holder.
        waitFor(() -> grid.findViewHolderForAdapterPosition(entry)).itemView.performClick();
        NewLinkedMemberActivity linked = started(NewLinkedMemberActivity.class);
        answered(server, "EbGetFamilyList");
        // The list is ready once its family list has been answered and the add button is visible.
        waitFor(() -> screen(linked).findViewById(R.id.btn_add_family).getVisibility() == View.VISIBLE);
        return linked;
    }

    /** The screen that the activity's navigation shows now. */
    private static View screen(NewLinkedMemberActivity linked) {
        Fragment host = linked.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        // The navigation host's primary navigation fragment is the current destination;
        // requireView throws if its view has not been created yet.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }
}
