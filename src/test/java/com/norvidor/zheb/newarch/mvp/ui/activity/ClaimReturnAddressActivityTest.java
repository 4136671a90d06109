/*
 * Opens the return-address screen through getEditLauncher, passing an address entity and a card,
 * and checks that the name and address fields show the entity's values. Koin is stopped after each
 * test so the next screen's application can start it again.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.data.entity.ClaimReturnAddressEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The claim's return-address screen, opened from a claim's photo upload, shows that claim's address. */
@RunWith(RobolectricTestRunner.class)
public class ClaimReturnAddressActivityTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void showsTheAddressThatTheClaimHands() {
        MCard card = new MCard();
        card.setMcId("5001");
        // The entity carries the address, an empty second value and the name; the card with mcId
        // 5001 goes along with it, and false is passed through as given.
        Intent edit = ClaimReturnAddressActivity.getEditLauncher(RuntimeEnvironment.getApplication(), false,
                new ClaimReturnAddressEntity("示例路1号", "", "林晓明"), card);
        // setup takes the activity through create, start and resume, so the fields are filled
        // before they are read.
        ClaimReturnAddressActivity activity = Robolectric.buildActivity(ClaimReturnAddressActivity.class, edit)
                .setup().get();
        // The name must land in edit_name and the address in edit_address, each read as a
        // TextView.
        assertEquals("林晓明", ((TextView) activity.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("示例路1号", ((TextView) activity.findViewById(R.id.edit_address)).getText().toString());
    }
}
