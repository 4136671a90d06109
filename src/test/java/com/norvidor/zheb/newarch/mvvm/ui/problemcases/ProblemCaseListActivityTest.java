/*
 * Launches the problem case list screen for a card with mcId 1 and reads the data binding attached
 * to its content root. The test checks the binding's class, that its RecyclerView holds a
 * ProblemCasesAdapter, that this is the same object as the binding's adapter variable, and that a
 * ProblemCasesViewModel is bound.
 */
package com.norvidor.zheb.newarch.mvvm.ui.problemcases;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.databinding.ActivityProblemCaseListBinding;
import com.norvidor.zheb.databinding.ActivityProblemCaseListBindingImpl;
import com.norvidor.zheb.newarch.mvvm.adapter.ProblemCasesAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The case list screen sets its data-binding layout and binds its list adapter and view model into it. */
@RunWith(RobolectricTestRunner.class)
public class ProblemCaseListActivityTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void screenBindsItsLayout() {
        MCard card = new MCard();
        card.setMcId("1");
        // getLaunch builds the intent carrying the card; setup runs the activity through resume.
        ProblemCaseListActivity activity = Robolectric.buildActivity(ProblemCaseListActivity.class,
                ProblemCaseListActivity.getLaunch(RuntimeEnvironment.getApplication(), card)).setup().get();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the inflated layout's root, and getBinding
        // returns the binding attached to it. If the screen did not set its layout through data
        // binding, the result is null and the next line throws.
        ActivityProblemCaseListBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        assertSame(ActivityProblemCaseListBindingImpl.class, binding.getClass());
        assertTrue(binding.rvProblemCases.getAdapter() instanceof ProblemCasesAdapter);
        // assertSame checks identity, so the RecyclerView must hold the very adapter stored in the
        // binding's variable, not another instance.
        assertSame(binding.getAdapter(), binding.rvProblemCases.getAdapter());
        assertTrue(binding.getViewModel() instanceof ProblemCasesViewModel);
    }
}
