/*
 * Drives the "智能评估" flow through a StandInSession: it opens home grid entries, waits for a screen
 * the app started and waits for a named server request to be answered. Each step waits for the
 * request its screen makes, in this order: the list (JbGetEvaluationList), the questionnaire
 * (JbGetQuestionResult), the upload (JbUploadQuestionResult), then the result (JbGetEvaluation).
 * The evaluation helper repeats that path for a given row and submits without filling answers. A
 * new session is made before each test and closed after it.
 */
package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.health.HealthEstimateActivity;
import com.norvidor.zheb.activity.health.HealthQuestionResultActivity;
import com.norvidor.zheb.activity.health.QuestionnaireCardiovascularActivity;
import com.norvidor.zheb.activity.health.QuestionnaireHighbloodPressureActivity;
import com.norvidor.zheb.activity.health.QuestionnaireMetabolicSyndromeActivity;
import com.norvidor.zheb.activity.health.QuestionnaireSugarDiabetesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home grid's "智能评估": the blood pressure assessment answered with a high pressure is evaluated, the result
 * screen shows the evaluation, and the assessments list, opened again, shows it done with its risk; the assessments
 * that also ask the family history (C1.2) are evaluated as well.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    /**
     * One session per test, closed in stop().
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
    public void answeredAssessmentIsEvaluatedAndListed() throws Exception {
        session.openFromHomeGrid("智能评估");
        HealthEstimateActivity estimates = session.started(HealthEstimateActivity.class);
        // The list rows come from this reply, so the click waits until it has been answered.
        session.answered("JbGetEvaluationList");
        ListView list = (ListView) view(estimates, R.id.estimate_listview);
        // getView builds row 1's view to pass to the click, at position 1.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);

        QuestionnaireHighbloodPressureActivity questions = session.started(QuestionnaireHighbloodPressureActivity.class);
        session.answered("JbGetQuestionResult");
        ViewGroup group = (ViewGroup) view(questions, R.id.question_groupview);
        // 提交 comes after the questions, at a finger's size
        View ok = view(questions, R.id.btn_ok);
        // Screen positions show that the submit button sits below the question group's bottom
        // edge.
        int[] okAt = new int[2], groupAt = new int[2];
        ok.getLocationInWindow(okAt);
        group.getLocationInWindow(groupAt);
        assertTrue(group.getHeight() > 0 && okAt[1] >= groupAt[1] + group.getHeight());
        // 48 dp converted to pixels with the display density; at density 2.0 the button must be at
        // least 96 px tall.
        assertTrue(ok.getHeight() >= 48 * ok.getResources().getDisplayMetrics().density);
        String[] answers = {"170", "65", "95", "150"}; // height, weight, diastolic, systolic
        for (int i = 0; i < answers.length; i++) {
            // Question rows 3 to 6 take height, weight, diastolic and systolic in that order;
            // edit() picks the first EditText in each row.
            edit(group.getChildAt(3 + i)).setText(answers[i]);
        }
        view(questions, R.id.btn_ok).performClick();
        session.answered("JbUploadQuestionResult");
        // Question F1 keeps "150", the systolic value entered last.
        assertEquals("150", session.server.store().find("question_results", "question_no", "F1")
                .get("user_answer").getAsString());

        HealthQuestionResultActivity result = session.started(HealthQuestionResultActivity.class);
        session.answered("JbGetEvaluation");
        String text = ((TextView) view(result, R.id.result_content)).getText().toString();
        assertTrue(text, text.startsWith("高血压评估：血压超出正常范围"));

        session.openFromHomeGrid("智能评估");
        HealthEstimateActivity again = session.started(HealthEstimateActivity.class);
        session.answered("JbGetEvaluationList");
        ListView done = (ListView) view(again, R.id.estimate_listview);
        // The adapter is refilled after the reply, so this waits until row 1 exists before reading
        // it.
        StandInSession.waitFor(() -> done.getAdapter().getCount() > 1);
        TextView state = done.getAdapter().getView(1, null, done).findViewById(R.id.estimate_state);
        // Row 1's state now shows the risk "高血压" instead of the unanswered state.
        assertEquals("高血压", state.getText().toString());
    }

    @Test
    public void assessmentsAskingTheFamilyHistoryAreEvaluated() throws Exception {
        // Rows 0, 2 and 4 open the metabolic syndrome, diabetes and cardiovascular questionnaires;
        // each result text starts with its own heading.
        assertTrue(evaluation(0, QuestionnaireMetabolicSyndromeActivity.class).startsWith("代谢综合症评估："));
        assertTrue(evaluation(2, QuestionnaireSugarDiabetesActivity.class).startsWith("糖尿病评估："));
        assertTrue(evaluation(4, QuestionnaireCardiovascularActivity.class).startsWith("心血管评估："));
    }

    /** The assessments list's row opens its questionnaire, sent as it stands; the result screen's text. */
    private String evaluation(int row, Class<? extends Activity> questionnaire) throws Exception {
        session.openFromHomeGrid("智能评估");
        ListView list = (ListView) view(session.started(HealthEstimateActivity.class), R.id.estimate_listview);
        session.answered("JbGetEvaluationList");
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Activity questions = session.started(questionnaire);
        session.answered("JbGetQuestionResult");
        // Submits the questionnaire with its default answers.
        view(questions, R.id.btn_ok).performClick();
        session.answered("JbUploadQuestionResult");
        HealthQuestionResultActivity result = session.started(HealthQuestionResultActivity.class);
        session.answered("JbGetEvaluation");
        return ((TextView) view(result, R.id.result_content)).getText().toString();
    }

    private static EditText edit(View question) {
        ViewGroup row = (ViewGroup) question;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                return (EditText) row.getChildAt(i);
            }
        }
        // Thrown when a question row holds no EditText.
        throw new AssertionError("no input");
    }
}
