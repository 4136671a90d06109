/*
 * Exercises the reminder screens under Robolectric, one StandInSession per test. The test first
 * toggles the two radio tabs and uses listShown to check that only the matching list's page is on
 * screen. It then checks the add form's labels and hints through formWords. It saves once without
 * a medicine name and once with one, and reads the new record from "dose_reminds". Last, it passes
 * a result to the medication fragment so the list reloads, and unwraps the list's adapter to read
 * the saved product name.
 */
package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.personal.MedicationReminderAddActivity;
import com.norvidor.zheb.activity.personal.MineRemindersActivity;
import com.norvidor.zheb.activity.personal.adapter.MedicationReminderAdapter;
import com.norvidor.zheb.activity.personal.fragment.MedicationRemindersFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A dose reminder from the home grid's "用药提醒": the add form refuses a missing medicine name with its message,
 * then saves the reminder for the user, and the reminders list shows it; the reminders' tabs switch the lists.
 */
@RunWith(RobolectricTestRunner.class)
public class DoseReminderTest {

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
    public void reminderIsAddedAndListed() throws Exception {
        session.openFromHomeGrid("用药提醒");
        MineRemindersActivity reminders = session.started(MineRemindersActivity.class);
        session.answered("JbuQueryDoseRemindList");
        // the tabs switch the lists
        view(reminders, R.id.rb_measure).performClick();
        // idle runs between each click and the visibility checks, so the page switch has happened
        // before it is read.
        StandInSession.idle();
        assertTrue(listShown(reminders, R.id.lv_measure_reminder_list));
        assertFalse(listShown(reminders, R.id.lv_medication_reminder_list));
        view(reminders, R.id.rb_medication).performClick();
        StandInSession.idle();
        assertTrue(listShown(reminders, R.id.lv_medication_reminder_list));
        assertFalse(listShown(reminders, R.id.lv_measure_reminder_list));
        view(reminders, R.id.layout_add_medication_reminder).performClick();
        MedicationReminderAddActivity add = session.started(MedicationReminderAddActivity.class);
        // Expected in child order: an EditText's hint, or the first text of a row group.
        assertEquals(Arrays.asList("家人", "请输入药品名称", "每次用量", "用药说明", "用药周期", "用药时间", "开始日期"), formWords(add));

        view(add, R.id.titlebar_text_menu_1).performClick();
        // An empty name blocks the save, and the toast reuses the field's hint text.
        assertEquals("请输入药品名称", ShadowToast.getTextOfLatestToast());

        ((EditText) view(add, R.id.edit_drug_name)).setText("阿司匹林肠溶片");
        view(add, R.id.titlebar_text_menu_1).performClick();
        session.answered("JbuOpDoseRemind");
        // The toast and the finishing screen confirm the save before the store is read.
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        JsonObject kept = session.server.store().list("dose_reminds").get(0);
        assertEquals(session.user.getUser_id(), kept.get("user_id").getAsString());
        // No time was picked on the form, yet one dose time, 08:00, is kept.
        assertEquals("08:00", kept.getAsJsonArray("dose_time").get(0).getAsString());

        // Only the MedicationRemindersFragment is sent the result, with code 801 passed as is, so
        // only its list reloads.
        for (Fragment fragment : reminders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MedicationRemindersFragment) {
                fragment.onActivityResult(801, Activity.RESULT_OK, null);
            }
        }
        ListView list = (ListView) view(reminders, R.id.lv_medication_reminder_list);
        MedicationReminderAdapter shown = StandInSession.waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            // A ListView can wrap its adapter, for example in a HeaderViewListAdapter once headers
            // or footers are added; unwrapping loops until the inner adapter is reached.
            while (adapter instanceof WrapperListAdapter) {
                adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
            }
            // Returning null while the count is not one keeps waitFor polling; at one row the
            // unwrapped adapter itself comes back.
            return adapter.getCount() == 1 ? (MedicationReminderAdapter) adapter : null;
        });
        // Items are ItemWrapper objects, and mDoseRemind holds the reminder behind the row.
        assertEquals("阿司匹林肠溶片", ((MedicationReminderAdapter.ItemWrapper) shown.getItem(0)).mDoseRemind.getProduct_name());
    }

    /** The add form's labels and hints in the order its views stand, each label's value just after its row. */
    private static List<String> formWords(Activity add) {
        // The form is taken to be the name field's parent; labels outside that one group are not
        // seen.
        ViewGroup form = (ViewGroup) view(add, R.id.edit_drug_name).getParent();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            if (child instanceof EditText) {
                words.add(((EditText) child).getHint().toString());
            } else if (child instanceof ViewGroup) {
                words.add(((TextView) ((ViewGroup) child).getChildAt(0)).getText().toString());
                // A row group must be followed by a TextView; if a group were the last child,
                // getChildAt would return null and the assertion would fail.
                assertTrue(form.getChildAt(i + 1) instanceof TextView);
            }
        }
        return words;
    }

    /** Whether the page (fragment) holding this list is shown; the list itself hides while empty. */
    private static boolean listShown(Activity activity, int list) {
        // isShown is true only if the view and every ancestor are visible, so a hidden page makes
        // this false even when the list is set visible.
        return ((View) view(activity, list).getParent()).isShown();
    }
}
