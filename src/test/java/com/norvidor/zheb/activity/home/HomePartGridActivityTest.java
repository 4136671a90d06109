/*
 * Drives the all-functions grid through one edit session, with a single default card seeded into
 * EcardListHelper, and tracks the own-apps grid by the marks of its ItemInfo items. The expected
 * marks list is the shared record: each step (a tap that removes a tile, a tap that adds one from
 * a group grid, and a drag) changes it the way the adapter should, and it is compared after the
 * main looper has idled. After 完成, a freshly built MainActivity must begin its own grid with the
 * same marks in the same order.
 */
package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Adapter;
import android.widget.GridView;

import com.belvodor.lib.utils.GsonHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.adapter.HomePartGridAdapter;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.DragEventBuilder;

import server.Store;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** "全部功能" in edit mode: remove, add and drag the own apps, save, and the home page shows that order. */
@RunWith(RobolectricTestRunner.class)
public class HomePartGridActivityTest {

    /**
     * Stops Koin's global context, so the next test's Robolectric application can start it again.
     */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void editedOwnAppsAreSavedAndShownOnTheHomePage() throws Exception {
        // a card as the server sends it (every screen that lists the cards may read any of its fields)
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(
                System.getProperty("standin.dir", "stubs/server"), "seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        // The seed's first card goes through Store.out and Gson into an MCard, so any field a card
        // screen reads is set; the three setters then fix its number, its default flag and its
        // agent name.
        MCard card = GsonHelper.INSTANCE.stringToBean(
                Store.out(seed.getAsJsonArray("cards").get(0).getAsJsonObject()).toString(), MCard.class);
        card.setMcNO("C100");
        card.setIs_default(1);
        card.setAgtName("健康保险");
        EcardListHelper.getInstance().setEcardList(new ArrayList<>(Collections.singletonList(card)));
        HomePartGridActivity activity = Robolectric.buildActivity(HomePartGridActivity.class).setup().get();
        idle();
        GridView mine = activity.findViewById(R.id.grid_group_mine);
        List<Integer> before = marks(mine.getAdapter());
        // At least three own tiles are needed: one is removed, and the drag later moves the first
        // tile onto the third.
        assertTrue(before.toString(), before.size() >= 3);

        activity.findViewById(R.id.titlebar_text_menu_1).performClick(); // 编辑
        idle();
        // a tap shrinks the first tile away
        View first = tile(mine, 0);
        // The tap only starts the shrink; the two getTransformation calls, the second 10 seconds
        // later, run the animation past its end, so the removal that follows it is done before the
        // check.
        first.performClick();
        Animation shrink = first.getAnimation();
        long now = AnimationUtils.currentAnimationTimeMillis();
        shrink.getTransformation(now, new Transformation());
        shrink.getTransformation(now + 10_000, new Transformation());
        idle();
        // Removing the first tile shifts the rest up, for example marks [a, b, c] become [b, c].
        List<Integer> expected = new ArrayList<>(before.subList(1, before.size()));
        assertEquals(expected, marks(mine.getAdapter()));

        // a group's "+" tile is added at the end
        GridView group = null;
        int position = -1;
        ViewGroup groups = activity.findViewById(R.id.layout_container);
        // Scans each group's grid for the first unselected tile whose mark is neither in the own
        // grid nor the one just removed; both loops stop once position is set, which leaves group
        // on that grid.
        for (int g = 0; g < groups.getChildCount() && position < 0; g++) {
            group = groups.getChildAt(g).findViewById(R.id.grid_group_four);
            for (int i = 0; i < group.getAdapter().getCount() && position < 0; i++) {
                HomeGridManager.ItemInfo item = (HomeGridManager.ItemInfo) group.getAdapter().getItem(i);
                if (item.state == HomeGridManager.STATE_NO_SELECT && !expected.contains(item.mark) && item.mark != before.get(0)) {
                    position = i;
                    expected.add(item.mark);
                }
            }
        }
        assertTrue("nothing to add", position >= 0);
        tile(group, position).performClick();
        idle();
        assertEquals(expected, marks(mine.getAdapter()));
        // Once added, the tapped group tile turns to STAET_SELECT.
        assertEquals(HomeGridManager.STAET_SELECT, ((HomeGridManager.ItemInfo) group.getAdapter().getItem(position)).state);

        // the first tile is dragged onto the third (the window's drag events, the last hop from the window to the tile)
        assertTrue(tile(mine, 0).performLongClick());
        View window = activity.getWindow().getDecorView();
        View third = tile(mine, 2);
        // The drag is fed as the window would pass it on: the start and end events reach the decor
        // view, and only the location event goes straight to the third tile, at its centre.
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        third.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                .setX(third.getWidth() / 2f).setY(third.getHeight() / 2f).build());
        window.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).build());
        idle();
        // The first mark is removed and inserted at index 2, so [a, b, c, d] becomes [b, c, a, d].
        expected.add(2, expected.remove(0));
        assertEquals(expected, marks(mine.getAdapter()));

        activity.findViewById(R.id.titlebar_text_menu_1).performClick(); // 完成
        // After 完成, the adapter's show-image tag must no longer be 1.
        assertFalse(HomePartGridAdapter.getAdapterShowImageTag((HomePartGridAdapter) mine.getAdapter()) == 1);

        // A new MainActivity builds its grid afresh, so matching marks there show that the edit
        // lasts beyond the edit screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        GridView home = main.findViewById(R.id.grid_group_mine);
        assertNotNull(home);
        assertEquals(expected, marks(home.getAdapter()).subList(0, expected.size())); // then its "全部功能" tile
    }

    private static View tile(GridView grid, int position) {
        idle();
        // GridView children exist only for visible rows, so the position is offset by the first
        // visible one; the tile is the item's gridview_itembg view.
        return grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.gridview_itembg);
    }

    private static List<Integer> marks(Adapter adapter) {
        List<Integer> marks = new ArrayList<>();
        // Marks are read from the adapter, not from the child views, so items that are off screen
        // count too.
        for (int i = 0; i < adapter.getCount(); i++) {
            marks.add(((HomeGridManager.ItemInfo) adapter.getItem(i)).mark);
        }
        return marks;
    }

    private static void idle() {
        // Advances the main looper's clock by 50 ms and runs the tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
