/*
 * Offers static counterparts of the LocationListenerCompat callbacks, each taking the listener as
 * its first argument. Only the batch method does any work: it replays a list of locations as
 * single-location callbacks. The flush, provider and status methods have empty bodies and ignore
 * their arguments.
 */
package location;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.location.LocationListenerCompat;

import java.util.List;

public final class LocationListenerHelper {
    public static void onFlushComplete(LocationListenerCompat locationListenerCompat, int requestCode) {
    }

    /**
     * Calls onLocationChanged once per element in list order, so three locations give three calls
     * and an empty list gives none.
     */
    public static void notifyLocationsChanged(LocationListenerCompat locationListenerCompat, @NonNull List<Location> locations) {
        int size = locations.size();
        for (int index = 0; index < size; ++index) {
            locationListenerCompat.onLocationChanged(locations.get(index));
        }
    }

    public static void onProviderEnabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void onProviderDisabled(LocationListenerCompat locationListenerCompat, @NonNull String provider) {
    }

    public static void onStatusChanged(LocationListenerCompat locationListenerCompat, @NonNull String provider, int status, @Nullable Bundle extras) {
    }
}
