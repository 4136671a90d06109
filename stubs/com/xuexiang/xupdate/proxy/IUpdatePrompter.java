/* Stand-in for com.github.xuexiangjys:XUpdate (proxy.IUpdatePrompter): shows the user that a new version exists. */
package com.xuexiang.xupdate.proxy;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdatePrompter {
    void showPrompt(@NonNull UpdateEntity updateEntity, @NonNull IUpdateProxy updateProxy, @NonNull PromptEntity promptEntity);
}
