/*
 * Creates a platform ContentInfo builder, passing the clip and source constant to it unchanged.
 */
package app.compat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Simple wrapper around platform API calls.
 */
public final class ContentInfoFactory {

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }
}
