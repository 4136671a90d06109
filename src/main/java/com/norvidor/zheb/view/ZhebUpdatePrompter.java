/*
 * Implements XUpdate's prompter. showPrompt first checks that the update proxy has a context, then
 * applies the forced-update rule in beforeShowPrompt. It then waits until the main thread is idle
 * before building and showing UpdateAppDialog with the update entity. The dialog is wired to a
 * JamboPrompterProxyImpl wrapping the same proxy.
 */
package com.norvidor.zheb.view;

import androidx.annotation.NonNull;

import com.belvodor.lib.utils.network.xupdate.JamboPrompterProxyImpl;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.zheb.activity.dialog.UpdateAppDialog;
import com.orhanobut.logger.Logger;
import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IPrompterProxy;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

public class ZhebUpdatePrompter implements IUpdatePrompter {

  public void beforeShowPrompt(@NonNull UpdateEntity updateEntity, @NonNull PromptEntity promptEntity) {
    // For a forced update, the prompt entity is told to ignore download errors; other updates
    // leave that setting unchanged.
    if (updateEntity.isForce()) {
      promptEntity.setIgnoreDownloadError(true);
    }
  }

  public IPrompterProxy getPrompterProxy(@NonNull IUpdateProxy iUpdateProxy) {
    return new JamboPrompterProxyImpl(iUpdateProxy);
  }

  @Override
  public void showPrompt(@NonNull final UpdateEntity updateEntity, @NonNull final IUpdateProxy updateProxy, @NonNull final
  PromptEntity promptEntity) {
    // The dialog is built from this context, so without one the prompt is logged and dropped.
    if (updateProxy.getContext() == null) {
      Logger.e("showPrompt failed, context is null!");
      return;
    }
    beforeShowPrompt(updateEntity, promptEntity);
    Logger.d("[DefaultUpdatePrompter] showPrompt, " + promptEntity);

    // Building the dialog is deferred until the main thread is idle, rather than done inside this
    // call.
    ExtensionKt.doOnMainThreadIdle(() -> {
      new UpdateAppDialog.Builder()
          .setUpdateEntity(updateEntity)
          .setPrompterProxy(new JamboPrompterProxyImpl(updateProxy))
          .build(updateProxy.getContext())
          .show();
      return null;
    });
  }
}
