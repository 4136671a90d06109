/* Stand-in for me.shouheng.compress (listener.CompressListener): hears how a compression went. */
package me.shouheng.compress.listener;

import java.io.File;

public interface CompressListener {

    void onStart();

    void onSuccess(File result);

    void onError(Throwable throwable);
}
