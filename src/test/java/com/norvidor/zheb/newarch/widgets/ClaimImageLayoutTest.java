/*
 * Builds a ClaimImageLayout from an attribute set whose cil_first_pic points at a drawable. It
 * then checks that the image in the first slot was created from that drawable's resource id.
 */
package com.norvidor.zheb.newarch.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The claim image slots show the pictures that the layout gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClaimImageLayoutTest {

    @Test
    public void theFirstSlotShowsTheLayoutsFirstPicture() {
        // Only cil_first_pic is set, so the other slots are left to the layout's defaults.
        ClaimImageLayout layout = new ClaimImageLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(com.norvidor.base_ui.R.attr.cil_first_pic, "@drawable/claim_image_delete")
                        .build());
        // The first slot is found by cil_id_front, and its picture is the idl_pic view inside that
        // slot.
        ImageView first = layout.findViewById(com.norvidor.base_ui.R.id.cil_id_front)
                .findViewById(com.norvidor.base_ui.R.id.idl_pic);

        // The drawable's shadow records the resource id it was created from, which must equal the
        // app's id for claim_image_delete.
        assertEquals(com.norvidor.zheb.R.drawable.claim_image_delete,
                shadowOf(first.getDrawable()).getCreatedFromResId());
    }
}
