/* Stand-in for com.github.xuexiangjys:XUpdate (listener.OnUpdateFailureListener): hears every check, download and install failure. */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
