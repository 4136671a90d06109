/*
 * Checks two personal-centre flows in Robolectric against a StandInServer. The first is the
 * settings' version screen, which shows the installed version and, after asking the server, offers
 * a newer one in a dialog. The second is the favourites menu entry, which opens a web page. Each
 * test logs the user in, taps from the main screen, waits for each screen to start and for
 * replies, and then reads views, dialogs or the WebView's loaded address.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.page.adapter.PersonalCenterMenuAdapter;
import com.norvidor.zheb.activity.personal.SettingActivity;
import com.norvidor.zheb.activity.personal.VersionInfoActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Personal-centre jobs on the stand-in: the settings' version screen and its update check; my favourites. */
@RunWith(RobolectricTestRunner.class)
public class SettingsVersionAndFavouritesTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void theVersionScreenShowsTheVersionAndOffersTheNewerOne() throws Exception {
        // The insurer publishes a newer version of the app.
        JsonObject version = new JsonObject();
        version.addProperty("file", "app_android.json");
        // The version code is one above the installed one, so this release is newer than the app.
        version.addProperty("versioncode", GlobalManager.getVersionCode() + 1);
        version.addProperty("versionname", "9.9.9");
        version.addProperty("desc", "修复已知问题");
        version.addProperty("appurl", "https://dl.vendor.example/app/app.apk");
        version.addProperty("lowestVersion", 0);
        // The release is stored under its file name, which the version request carries in its
        // path.
        server.store().add("app_versions", version, "id", null);
        StandInSession.logIn(server, PHONE);
        ModuleZhebAppInit.Companion.initXupdate(); // as the start does once the terms are accepted

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = started(SettingActivity.class);
        // The settings row shows v plus the version name with its build type, while the version
        // screen shows the bare version name.
        assertEquals("v" + GlobalManager.getVersionNameWithBuildType(),
                ((TextView) settings.findViewById(R.id.setting_version)).getText().toString());
        settings.findViewById(R.id.setting_versionview).performClick();
        VersionInfoActivity info = started(VersionInfoActivity.class);
        assertEquals(GlobalManager.getVersionName(), ((TextView) info.findViewById(R.id.text_version)).getText().toString());
        // The server's log names the route by its pattern, with {file} as written, not the file
        // that was asked for.
        answered(server, "GET /app/version/{file}");
        // The latest dialog may be another one or not yet showing; only a showing dialog that has
        // the version field ends the wait.
        Dialog offer = waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && latest.findViewById(R.id.versionupdate_code) != null ? latest : null;
        });
        assertEquals("9.9.9", ((TextView) offer.findViewById(R.id.versionupdate_code)).getText().toString());
        assertTrue(shows(offer.findViewById(R.id.versionupdate_message), "修复已知问题"));
        // Declines the offer.
        offer.findViewById(R.id.iv_cancel).performClick();
    }

    @Test
    public void myFavouritesOpenTheInsurersPage() throws Exception {
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        RecyclerView menu = main.findViewById(R.id.recycleview_01); // "我的收藏", scrolled to as a user does
        // The menu is rebuilt as the card and the settings arrive, so its row is looked up in the list as it is now.
        RecyclerView.ViewHolder row = waitFor(() -> {
            List<PersonalCenterMenuAdapter.MenuItem> items = ((PersonalCenterMenuAdapter) menu.getAdapter()).getMenuItemList();
            for (int i = 0; i < items.size(); i++) {
                // The entry is matched by its menu code against WDSC. Scrolling first lets the
                // RecyclerView lay the row out, and findViewHolderForAdapterPosition returns null
                // until it has, which keeps the wait going on the next turn.
                if (ZhebFunctionKeyValue.WDSC.isEqualToPinyin(items.get(i).getMenuCode())) {
                    menu.scrollToPosition(i);
                    return menu.findViewHolderForAdapterPosition(i);
                }
            }
            return null;
        });
        row.itemView.performClick();
        // The tap starts the web screen, which loads the favourites page.
        CommonWebActivity web = started(CommonWebActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The URL is the assertion's message, so a failure shows what was loaded; only its start
        // is compared with MY_HEADLINE_FAVORITE.
        assertTrue(url, url != null && url.startsWith(ActivityUtils.MY_HEADLINE_FAVORITE));
    }
}
