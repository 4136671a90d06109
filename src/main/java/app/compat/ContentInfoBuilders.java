package app.compat;

import android.view.ContentInfo;

/**
 * Simple wrapper around platform API calls.
 */
public final class ContentInfoBuilders {

    public static ContentInfo.Builder contentInfoBuilderFrom(ContentInfo payload) {
        // Copies the payload's fields into a new builder.
        return new ContentInfo.Builder(payload);
    }
}
