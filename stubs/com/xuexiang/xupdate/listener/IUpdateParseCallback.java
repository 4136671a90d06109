/* Stand-in for com.github.xuexiangjys:XUpdate (listener.IUpdateParseCallback): receives what an asynchronous parser made of the answer. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParseCallback {
    void onParseResult(UpdateEntity updateEntity);
}
