/*
 * Crash screen: reads the CustomActivityOnCrash config and error details from the launching
 * intent, shows the details in a scrollable text view, and at once offers a dialog to copy them.
 * The restart button passes the activity to ProcessPhoenix.triggerRebirth.
 */
package com.norvidor.zheb.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.base_utils.utils.ProcessPhoenix;
import com.norvidor.zheb.R;

import per.goweii.layer.core.Layer;

public class CustomErrorAutoSizeActivity extends AppCompatActivity implements View.OnClickListener{
  private AppCompatButton mRestartButton;
  private CaocConfig config;
  private AppCompatTextView mTvError;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_custom_error);
    mRestartButton = this.findViewById(R.id.restart_button);
    mTvError = this.findViewById(R.id.tv_error);
    // Scrolling movement lets a long stack trace scroll inside the text view itself.
    mTvError.setMovementMethod(ScrollingMovementMethod.getInstance());
    config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
    // An intent without crash config closes the screen before any listener or dialog is set up.
    if (config == null) {
      finish();
      return;
    }
    mRestartButton.setOnClickListener(this);
    mTvError.setText(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
    NormalDialog dialog = new NormalDialog(this);
    dialog.setTitle("是否复制错误信息");
    dialog.setDescriptionText("请重启 App 打开客服粘贴错误详情发送给客服，给您带来的不便请谅解，我们会尽快处理该问题。");
    dialog.showDescription(true);
    // "No" only dismisses the dialog; "Yes" dismisses it and then copies the error details.
    dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
      @Override
      public void onClickNo(@NonNull Layer layer) {
        layer.dismiss();
      }

      @Override
      public void onClickYes(@NonNull Layer layer) {
        layer.dismiss();
        copyErrorToClipboard();
      }
    });
    dialog.show();
  }

  private void copyErrorToClipboard(){
    // The details are rebuilt from the intent rather than read back from the text view, so the
    // copied text matches what was shown.
    String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());

    ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // With no clipboard service nothing is copied and no toast appears.
    if (manager != null) {
      ClipData clipData = ClipData.newPlainText("错误信息", errorInformation);
      manager.setPrimaryClip(clipData);
      Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onClick(View v) {
    // Only the restart button is wired to this listener, but the identity check keeps other views
    // from restarting the app.
    if (v == mRestartButton) {
      ProcessPhoenix.triggerRebirth(this);
    }
  }
}
