/*
 * Shows a pushed notification as a confirm dialog. onCreate reads the title and description extras
 * from the launching intent, and showNotifyDialog displays them. The activity closes on a click on
 * the dialog layer. The custom content extra is only printed to standard output here.
 */
package com.norvidor.zheb.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvodor.lib.ui.dialog.AlertDialog;
import com.norvidor.base_utils.ARouterHelper;

import per.goweii.layer.core.Layer;

/**
 * 推送通知弹窗
 *
 */
public class NotifyActivity extends AppCompatActivity {
    public static final String EXTRA_CUSTOM_CONTENT = "content";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 26 the orientation is left unspecified; older versions are locked to portrait.
        if (Build.VERSION.SDK_INT >= 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent intent = getIntent();
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        System.out.println("NotifyActivity.onCreate = " + customContent);
        showNotifyDialog(intent);
    }

    // 处理推送的跳转
    private void handleNoLoginOrQuitApp(String customContent) {
        // Passes the custom content to the splash screen through ARouterHelper, then closes this
        // activity.
        ARouterHelper.APP.gotoSplashActivity(this,customContent);
        finish();
    }

    private void showNotifyDialog(Intent intent) {
        String title = intent.getStringExtra(EXTRA_TITLE);
        String description = intent.getStringExtra(EXTRA_DESCRIPTION);
        AlertDialog dialog = new AlertDialog(this);
        dialog.setConfirmTitle("确定");
        dialog.showDescription(true);
        dialog.setTitle(title);
        dialog.setDescription(description);
        // A click on the dialog layer finishes the activity, so this screen lasts only as long as
        // its dialog.
        dialog.setOnLayerClickListener(layer -> {
            finish();
        });
        dialog.show();
    }

}
