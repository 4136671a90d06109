package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.protocal.foreground.model.SearchValue;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.health.DiseaseDetailActivity;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;
import com.norvidor.zheb.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home page's search box finds a disease of the stand-in's catalogue, and its entry opens the disease. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeSearchTest {

    private StandInSession session;

    @Before
    public void start() throws Exception {
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void searchFindsTheDiseaseAndOpensIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view(main, R.id.home_search).performClick();
        GlobalSearchActivity search = session.started(GlobalSearchActivity.class);
        EditText box = (EditText) view(search, R.id.search_msg_edit);
        box.setText("高血压");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        session.answered("JbSearchKnowledgeList");

        // The "all" page (the first result page) lists the catalogues' groups; diseases come first.
        ListView results = ((PullDownView) view(search, R.id.search_pulldownview)).getListView();
        int position = StandInSession.waitFor(() -> {
            for (int i = 0; i < results.getCount(); i++) {
                if (results.getItemAtPosition(i) instanceof SearchValue) {
                    return i;
                }
            }
            return null;
        });
        SearchValue diseases = (SearchValue) results.getItemAtPosition(position);
        assertEquals(Integer.valueOf(0), diseases.getType());
        assertEquals("高血压", diseases.getSub_list().get(0).getName());

        View group = results.getAdapter().getView(position, null, results);
        ListView entries = group.findViewById(R.id.search_item_content);
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        DiseaseDetailActivity disease = session.started(DiseaseDetailActivity.class);
        session.answered("JbGetDiseaseDetail");
        assertTrue(((TextView) view(disease, R.id.view_introduction_text)).getText().toString().contains("慢性病"));
    }
}
