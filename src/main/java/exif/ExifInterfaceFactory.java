/*
 * Reads EXIF metadata by handing the stream to the platform constructor; an IOException from that
 * read reaches the caller.
 */
package exif;

import android.media.ExifInterface;

import java.io.IOException;
import java.io.InputStream;

public final class ExifInterfaceFactory {
    public static ExifInterface create(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }
}
