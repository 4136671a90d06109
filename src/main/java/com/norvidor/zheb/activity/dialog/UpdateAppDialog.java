/*
 * Shows an app-update prompt built from an XUpdate UpdateEntity and then drives the download and
 * install. The Builder or the setters supply the entity and an IPrompterProxy, and initManager
 * fills in the version name and notes from the entity. Pressing OK first asks for the
 * install-packages permission. It then either installs an APK that is already downloaded or has
 * the proxy download it, and download events come back through the IDownloadEventHandler methods,
 * which switch the dialog to a progress view and close it on completion or error. Show, dismiss,
 * attach and detach keep XUpdate's per-URL prompter-showing flag in step and release the proxy on
 * close.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.norvidor.base_utils.utils.SystemHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.utils.UpdateUtils;
import com.xuexiang.xupdate.widget.IDownloadEventHandler;
import com.xuexiang.xupdate.widget.WeakFileDownloadListener;

import java.io.File;
import java.util.List;

public class UpdateAppDialog extends YiBaoDialog
    implements View.OnClickListener, IDownloadEventHandler {

  /**
   * Supplies the version name, notes, force flag and downloaded state; while it is null,
   * initManager sets no text and the cancel icon simply dismisses.
   */
  private UpdateEntity mUpdateEntity;
  /**
   * Gives the URL used as the key for the showing flag and performs downloads; clearIPrompterProxy
   * recycles and nulls it on dismiss or detach, after which OK can no longer start a download.
   */
  private IPrompterProxy mPrompterProxy;
  private TextView mTextAlertCode;
  private TextView mTextAlertMsg;
  private TextView mTextDownloadMsg;
  private ImageView mBtnCancel;
  private TextView mBtnOK;
  private View mViewAlert;
  private View mViewDownload;
  private TextView mTvUpdateTitle;
  private ProgressBar mProgressBar;

  public UpdateAppDialog(Context context) {
    super(context, R.layout.dialog_versionupdate, com.norvidor.base_ui.R.style.hkwbasedialog);
  }

  @Override
  public void initState() {
    // initManager sets both of these again from the entity's force flag, so whichever of the two
    // runs last decides.
    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  @Override
  public void initUI() {

    mTvUpdateTitle = findViewById(R.id.tv_update_tip);
    mViewAlert = findViewById(R.id.versionupdate_alert_area);
    mTextAlertMsg = findViewById(R.id.versionupdate_message);
    mTextAlertCode = findViewById(R.id.versionupdate_code);
    mBtnCancel = findViewById(R.id.iv_cancel);
    mBtnOK = findViewById(R.id.versionupdate_ok);

    mViewDownload = findViewById(R.id.versionupdate_download_area);
    mTextDownloadMsg = findViewById(R.id.versionupdate_download_message);
    mProgressBar = findViewById(R.id.versionupdate_download_progressbar);

    mBtnCancel.setOnClickListener(this);
    mBtnOK.setOnClickListener(this);
  }

  /**
   * Returns the proxy's URL, which is the key XUpdate uses for its showing flag, or an empty
   * string once the proxy has been cleared.
   */
  private String getUrl() {
    if (mPrompterProxy != null) {
      return mPrompterProxy.getUrl();
    }
    return "";
  }

  /**
   * The null check makes the second call, from dismiss and then onDetachedFromWindow, do nothing.
   */
  private void clearIPrompterProxy() {
    if (mPrompterProxy != null) {
      mPrompterProxy.recycle();
      mPrompterProxy = null;
    }
  }

  public void setUpdateEntity(UpdateEntity updateEntity) {
    mUpdateEntity = updateEntity;
  }

  public void setPrompterProxy(IPrompterProxy prompterProxy) {
    mPrompterProxy = prompterProxy;
  }

  @Override
  public void onClick(View v) {

    if (v == mBtnCancel) {
      // A forced update in a release build cannot be skipped, so cancel ends the process instead
      // of closing; in every other case, including when no entity is set, it only dismisses.
      if (mUpdateEntity != null && mUpdateEntity.isForce() && SystemHelper.isReleaseType()) {
        System.exit(0);
      } else {
        dismiss();
      }
    } else if (v == mBtnOK) {
      // Installing an APK needs REQUEST_INSTALL_PACKAGES, so the real work waits for the
      // XXPermissions callback.
      XXPermissions.with(v.getContext())
          // 想要申请的权限
          .permission("android.permission.REQUEST_INSTALL_PACKAGES")
          .request((permissions, allGranted) -> onConfirm(permissions, allGranted));
    }
  }

  @Override
  public void show() {
    // Marks the prompter for this URL as showing before the window appears; onAttachedToWindow
    // sets the same flag again.
    _XUpdate.setIsPrompterShow(getUrl(), true);
    super.show();
  }

  @Override
  public void dismiss() {
    // The flag is cleared while the proxy still exists, because clearIPrompterProxy nulls it next
    // and getUrl would then no longer return its URL.
    _XUpdate.setIsPrompterShow(getUrl(), false);
    clearIPrompterProxy();
    super.dismiss();
  }

  @Override
  public void initManager() {

    if (mUpdateEntity != null) {
      mTextAlertCode.setVisibility(View.VISIBLE);
      mTextAlertCode.setText(mUpdateEntity.getVersionName());
      mTextAlertMsg.setText(mUpdateEntity.getUpdateContent());

      // A forced update can be closed neither by touching outside nor by back.
      this.setCanceledOnTouchOutside(!mUpdateEntity.isForce());
      this.setCancelable(!mUpdateEntity.isForce());
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    _XUpdate.setIsPrompterShow(getUrl(), true);
  }

  @Override
  public void onDetachedFromWindow() {
    // As in dismiss, the flag is cleared before the proxy is released so that the same URL is
    // used.
    _XUpdate.setIsPrompterShow(getUrl(), false);
    clearIPrompterProxy();
    super.onDetachedFromWindow();
  }

  /**
   * Swaps the alert area for the download area and hides the cancel icon while the download runs.
   */
  private void doStart() {

    mViewDownload.setVisibility(View.VISIBLE);
    mViewAlert.setVisibility(View.GONE);
    mBtnCancel.setVisibility(View.GONE);

    mTvUpdateTitle.setText("更新进度");
  }

  private void installApp() {
    // An APK already on disk for this entity is installed at once and the dialog closes; otherwise
    // the proxy downloads it and reports back to the handle methods below through a
    // WeakFileDownloadListener that wraps this dialog.
    if (UpdateUtils.isApkDownloaded(mUpdateEntity)) {
      onInstallApk();
      dismiss();
    } else {
      // Once the proxy has been cleared, OK starts nothing.
      if (mPrompterProxy != null) {
        mPrompterProxy.startDownload(mUpdateEntity, new WeakFileDownloadListener(this));
      }
    }
  }

  private void onConfirm(List<String> permissions, boolean allGranted) {
    // A refused permission leaves the dialog open and takes no further action.
    if (allGranted) {
      installApp();
    }
  }

  private void onInstallApk() {
    _XUpdate.startInstallApk(getContext(), mUpdateEntity);
  }

  //==========================IDownloadEventHandler=========================//

  @Override
  public void handleProgress(float progress) {

    // The text rounds progress*100 while the bar truncates it: 0.426 shows 43% in the text and
    // sets the bar to 42.
    mTextDownloadMsg.setText(String.format("下载进度%.0f", progress * 100) + "%");

    mProgressBar.setProgress((int) (progress * 100));
  }

  @Override
  public boolean handleCompleted(File file) {

    // Only closes the dialog; no install is started here.
    if (isShowing()) {
      dismiss();
    }
    return true;
  }

  @Override
  public void handleError(Throwable throwable) {
    // Errors close the dialog without showing any message.
    if (isShowing()) {
      dismiss();
    }
  }

  @Override
  public void handleStart() {
    // Switches to the progress layout only while the dialog is still on screen.
    if (isShowing()) {
      doStart();
    }
  }

  /**
   * Collects the entity and proxy and passes both to a new dialog in build; every build creates a
   * fresh dialog holding the same two references.
   */
  public static class Builder {
    private UpdateEntity mUpdateEntity;
    private IPrompterProxy mPrompterProxy;

    public Builder setUpdateEntity(UpdateEntity updateEntity) {
      this.mUpdateEntity = updateEntity;
      return this;
    }

    public Builder setPrompterProxy(IPrompterProxy promtProxy) {
      mPrompterProxy = promtProxy;
      return this;
    }

    public UpdateAppDialog build(Context context) {
      UpdateAppDialog dialog = new UpdateAppDialog(context);
      dialog.setUpdateEntity(mUpdateEntity);
      dialog.setPrompterProxy(mPrompterProxy);
      return dialog;
    }
  }
}
