/*
 * Each test builds a bare Activity and fills a Weight with one value in its standard band. It then
 * has a row content update from that Weight and compares the resource its icon was created from
 * with the row's normal drawable. Koin is stopped after each test.
 */
package com.norvidor.zheb.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.content.ItemBMIContent;
import com.norvidor.zheb.activity.home.content.ItemBaseContent;
import com.norvidor.zheb.activity.home.content.ItemFatContent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The weight report's rows: a reading in the standard band shows the row's normal (not red) icon. */
@RunWith(RobolectricTestRunner.class)
public class WeightReportItemsTest {

    @After
    public void stopKoin() {
        // Stops the global Koin context, so the next test's application start can create it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    private static int icon(ItemBaseContent item) {
        // Robolectric's drawable shadow records which resource id the drawable was created from;
        // that id is what the tests compare.
        return shadowOf(((ImageView) item.getView().findViewById(R.id.weight_item_icon)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void aStandardBmiShowsTheNormalIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Weight weight = new Weight();
        weight.setBmi_value(new BigDecimal("22.0"));
        ItemBMIContent bmi = new ItemBMIContent(activity, new FrameLayout(activity));
        // The row is given no first argument; the Weight carries the value it updates from.
        bmi.update(null, weight);
        assertEquals(R.drawable.weightreport_bmi, icon(bmi));
    }

    @Test
    public void aStandardFatShowsTheNormalIcon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Weight weight = new Weight();
        // Sex is set alongside the fat percent, since the fat row is given both.
        weight.setUser_sex(1);
        weight.setFat_percent(new BigDecimal("18.0"));
        ItemFatContent fat = new ItemFatContent(activity, new FrameLayout(activity));
        fat.update(null, weight);
        assertEquals(R.drawable.weightreport_fatrate, icon(fat));
    }
}
