/* Stand-in for me.shouheng.compress (naming.CacheNameFactory): names the compressed file inside the target folder. */
package me.shouheng.compress.naming;

import android.graphics.Bitmap;

public interface CacheNameFactory {

    String getFileName(Bitmap.CompressFormat format);
}
