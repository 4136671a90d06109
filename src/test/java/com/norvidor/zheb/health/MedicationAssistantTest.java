package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.health.MedicationAssistantActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** 用药助手: each tab's list is filled by the reply to that tab's request, whichever tab is shown when it comes. */
@RunWith(RobolectricTestRunner.class)
public class MedicationAssistantTest {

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
    public void aReplyFillsTheListOfTheTabThatAskedForIt() throws Exception {
        // The stored list is cleared and refilled, so both requests are answered from this single
        // record, 药品 with one child, and the expected counts are 1.
        List<JsonObject> types = session.server.store().list("medicine_types");
        types.clear();
        types.add(JsonParser.parseString("{\"strId\": \"1\", \"med_type_id\": \"1\", \"type_name\": \"药品\", "
                + "\"child_list\": [{\"strId\": \"11\", \"med_type_id\": \"11\", \"type_name\": \"心血管系统用药\"}]}")
                .getAsJsonObject());
        MedicationAssistantActivity screen = Robolectric.buildActivity(MedicationAssistantActivity.class).setup().get();
        // the herb tab is chosen while the western tab's request is still on its way
        view(screen, R.id.chinese_medicine).performClick();
        // answered waits for a new answer each time, counting from the last one seen, so the
        // second call waits for the second tab's reply and not the first one again.
        session.answered("JbGetMedicineTypeList");
        session.answered("JbGetMedicineTypeList");
        // The western list is expandable, and its one group is the top-level type; the herb list
        // is a plain list with one row.
        assertEquals(1, ((ExpandableListView) view(screen, R.id.medicine_listview)).getExpandableListAdapter().getGroupCount());
        assertEquals(1, ((ListView) view(screen, R.id.herb_listview)).getAdapter().getCount());
    }
}
