/*
 * Searches the health knowledge catalogue from the home page and follows the results into disease,
 * medicine and symptom detail screens, checking names and texts loaded from the session's server.
 * Each test builds MainActivity, clicks its search field, types a term and fires the keyboard's
 * search action, then waits for JbSearchKnowledgeList. Detail screens are opened by item clicks on
 * adapter views and picked up with session.started. Most tab clicks are followed by
 * session.answered for the request they send. symptomList walks the view tree to find the symptom
 * result list once the pager has laid it out.
 */
package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norvidor.protocal.foreground.model.SearchValue;
import com.norvidor.protocal.foreground.request.Knowledge;
import com.norvidor.protocal.model.Disease;
import com.norvidor.protocal.model.MedicineInfo;
import com.norvidor.protocal.model.Symptom;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.health.DiseaseDetailActivity;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;
import com.norvidor.zheb.activity.health.MedicationDetailActivity;
import com.norvidor.zheb.activity.health.SymptomDetailActivity;
import com.norvidor.zheb.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The home page's search box finds a disease of the stand-in's catalogue, and its entry opens the disease, whose
 * tabs list its symptoms and medicines (a medicine opens); the symptom tab lists the symptoms found, and an entry
 * opens the symptom, whose tabs list its diseases and medicines.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeSearchTest {

    /**
     * A new session is created for each test and closed in stop.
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
    public void searchFindsTheDiseaseAndOpensIt() throws Exception {
        // MainActivity is built directly, and setup brings it to resumed so that its search field
        // can be clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view(main, R.id.home_search).performClick();
        GlobalSearchActivity search = session.started(GlobalSearchActivity.class);
        EditText box = (EditText) view(search, R.id.search_msg_edit);
        box.setText("糖尿病");
        // Calling onEditorAction with IME_ACTION_SEARCH plays the keyboard's search key, which
        // starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        session.answered("JbSearchKnowledgeList");

        // The "all" page (the first result page) lists the catalogues' groups; diseases come first.
        ListView results = ((PullDownView) view(search, R.id.search_pulldownview)).getListView();
        // The lambda yields the position of the first SearchValue group row, or null while no such
        // row is listed yet.
        int position = StandInSession.waitFor(() -> {
            for (int i = 0; i < results.getCount(); i++) {
                if (results.getItemAtPosition(i) instanceof SearchValue) {
                    return i;
                }
            }
            return null;
        });
        SearchValue diseases = (SearchValue) results.getItemAtPosition(position);
        // The disease group, which is listed first, is expected to carry type 0.
        assertEquals(Integer.valueOf(0), diseases.getType());
        assertEquals("2型糖尿病", diseases.getSub_list().get(0).getName());

        // The group row holds its own nested list of entries, and clicking that list's first view
        // opens the disease.
        View group = results.getAdapter().getView(position, null, results);
        ListView entries = group.findViewById(R.id.search_item_content);
        entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
        DiseaseDetailActivity disease = session.started(DiseaseDetailActivity.class);
        session.answered("JbGetDiseaseDetail");
        assertTrue(((TextView) view(disease, R.id.view_introduction_text)).getText().toString().contains("代谢性疾病"));

        // The typical tab sends a detail request, and its three symptoms must come back in exactly
        // the order asserted.
        view(disease, R.id.disease_typical).performClick();
        session.answered("JbGetSingleDiseaseDetail");
        ListView symptoms = (ListView) view(disease, R.id.typical_listview); // the symptoms its text names
        assertEquals(3, symptoms.getCount());
        assertEquals("多饮", ((Symptom) symptoms.getItemAtPosition(0)).getSym_name());
        assertEquals("多尿", ((Symptom) symptoms.getItemAtPosition(1)).getSym_name());
        assertEquals("体重下降", ((Symptom) symptoms.getItemAtPosition(2)).getSym_name());
        // No request is awaited for the medicine tab before its first entry is clicked. The
        // medicine screen then loads through the med_id route.
        view(disease, R.id.disease_medical).performClick();
        ListView medicines = (ListView) view(disease, R.id.medical_listview);
        medicines.performItemClick(medicines.getAdapter().getView(0, null, medicines), 0, 0);
        MedicationDetailActivity medicine = session.started(MedicationDetailActivity.class);
        session.answered("GET /facade/jbt-api/medicine/{med_id}");
        assertEquals("盐酸二甲双胍片", ((TextView) view(medicine, R.id.product_name)).getText().toString());
    }

    @Test
    public void symptomTabOpensTheSymptom() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view(main, R.id.home_search).performClick();
        GlobalSearchActivity search = session.started(GlobalSearchActivity.class);
        EditText box = (EditText) view(search, R.id.search_msg_edit);
        box.setText("头晕");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        session.answered("JbSearchKnowledgeList");

        TabLayout tabs = (TabLayout) view(search, R.id.search_tab_cloumn);
        // Tab index 4 must be the symptom tab, and selecting it brings that page into the pager.
        assertEquals("症状", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        View pager = view(search, R.id.search_pager);
        ListView symptoms = StandInSession.waitFor(() -> {
            // Each poll advances the main looper by 20 ms so the pager can lay out and fill the
            // shown page, then searches the page for the symptom list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the pager lays out the page shown
            return symptomList(pager);
        });
        // Row 0 is the pull list's header; the first symptom is row 1.
        Knowledge first = (Knowledge) symptoms.getItemAtPosition(1);
        assertEquals("头晕", first.getName());
        // Position 1 is passed as both the position and the id, which skips the header row.
        symptoms.performItemClick(symptoms.getAdapter().getView(1, null, symptoms), 1, 1);
        SymptomDetailActivity symptom = session.started(SymptomDetailActivity.class);
        session.answered("JbGetSymptomDetail");
        assertTrue(((TextView) view(symptom, R.id.view_summarize_text)).getText().toString().startsWith("头晕是"));

        // The disease tab waits for its own request, while the medicine tab waits for the
        // sym_medicines route.
        view(symptom, R.id.detail_disease).performClick();
        session.answered("JbGetSingleSymptomDetail");
        ListView diseases = (ListView) view(symptom, R.id.disease_listview);
        assertEquals("高血压", ((Disease) diseases.getItemAtPosition(0)).getDis_name());
        view(symptom, R.id.detail_medical).performClick();
        session.answered("GET /facade/jbt-api/sym_medicines/{sym_id}");
        ListView medicines = (ListView) view(symptom, R.id.medical_listview);
        assertEquals("硝苯地平控释片", ((MedicineInfo) medicines.getItemAtPosition(0)).getMed_name());
    }

    /** The result page's list that holds symptoms, once the pager shows it and its answer came. */
    private static ListView symptomList(View view) {
        // A PullDownView counts only when its row 1, past the header, is a Knowledge of type 3. A
        // list holding just the header (count 1) is not ready yet.
        if (view instanceof PullDownView) {
            ListView list = ((PullDownView) view).getListView();
            Object item = list.getCount() > 1 ? list.getItemAtPosition(1) : null;
            return item instanceof Knowledge && Integer.valueOf(3).equals(((Knowledge) item).getType()) ? list : null;
        }
        // Otherwise the children are searched depth first and the first match is returned, with
        // null for leaves and for groups that hold no match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = symptomList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
