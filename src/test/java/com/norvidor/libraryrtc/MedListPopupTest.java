/*
 * Opens a MedListPopup over two prescriptions: one with drug-plan ids and a shop url, one with
 * none. It checks the count header and the first row's name. Clicking a row's icon and buy buttons
 * passes either the formatted drug-plan url or the shop url to the child click listener, which
 * records them in opened in click order. The second row's clicks add nothing.
 */
package com.norvidor.libraryrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.libraryrtc.data.Constant;
import com.norvidor.libraryrtc.data.entity.OrderRx;
import com.norvidor.libraryrtc.mvp.ui.popup.MedListPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The prescription panel of a call lists the prescriptions and hands out the url a row's buttons open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MedListPopupTest {

    /**
     * Receives each url the popup hands out, in click order.
     */
    private final List<String> opened = new ArrayList<>();

    private View row(MedListPopup popup, int position) {
        View root = popup.getContentView();
        // The content view is never attached to a window, so the RecyclerView creates no rows
        // until it is measured and laid out here at phone size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // getChildAt counts laid-out children, which matches adapter position only because the
        // list is unscrolled and both rows fit.
        return list.getChildAt(position);
    }

    @Test
    public void listsPrescriptionsAndOpensDrugPlanOrShop() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The theme wrapper lets the popup's views inflate with the base app theme.
        MedListPopup popup = new MedListPopup(new ContextThemeWrapper(activity, com.norvidor.base_ui.R.style.AppTheme));
        popup.setItemChildClickListener(opened::add);
        popup.updateData(List.of(
                new OrderRx("张三", 0L, "C1", "P1", "https://shop.example/buy/1"),
                new OrderRx("李四", 0L, null, null, null)));

        TextView count = popup.getContentView().findViewById(R.id.tv_med_list_count);
        // The header shows the item count in brackets: two prescriptions give "(2)".
        assertEquals("(2)", count.getText().toString());

        View first = row(popup, 0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // The icon opens the drug-plan url template filled with "C1" and "P1"; buy opens the shop
        // url as given.
        first.findViewById(R.id.iv_icon).performClick();
        first.findViewById(R.id.tv_buy).performClick();
        assertEquals(List.of(String.format(Constant.Companion.getURL_LB_DRUG_PLAN(), "C1", "P1"),
                "https://shop.example/buy/1"), opened);

        // a prescription without ids or shop url opens nothing
        View second = row(popup, 1);
        second.findViewById(R.id.iv_icon).performClick();
        second.findViewById(R.id.tv_buy).performClick();
        // Still two entries: the second row's clicks add nothing.
        assertEquals(2, opened.size());
        // The divider is not shown on this second row, the last one in the list.
        assertTrue(second.findViewById(R.id.view_line).getVisibility() != View.VISIBLE);
    }
}
