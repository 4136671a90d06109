package com.belvodor.lib.ui.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.belvodor.lib.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shared dialogs of the UI library inflate with the views their bindings look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UiLayoutsTest {

    @Test
    public void allBindingsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light));

        assertNotNull(UiDialogLayerAlertBinding.inflate(inflater).btnDialogYes);
        assertNotNull(UiDialogLayerNormalBinding.inflate(inflater).flDialogNo);
        assertNotNull(UiDialogLoadingBinding.inflate(inflater).lavIcon);
        UiLayerDesignMaterialNotificationBinding notification =
                UiLayerDesignMaterialNotificationBinding.inflate(inflater);
        assertNotNull(notification.layerDesignMaterialNotificationTitle);
        // The notification layer finds its card by id.
        assertSame(notification.getRoot(), notification.getRoot().findViewById(R.id.root_view));
    }
}
