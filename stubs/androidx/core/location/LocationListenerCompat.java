/*
 * Stand-in for androidx.core.location.LocationListenerCompat (androidx.core:core 1.7.0+, which
 * can't be linked here; the build pins core 1.6.0): a LocationListener whose callbacks other than
 * onLocationChanged(Location) have empty defaults on every API level, and whose batch callback
 * delivers the locations one at a time.
 */
package androidx.core.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface LocationListenerCompat extends LocationListener {

    @Override
    default void onStatusChanged(@NonNull String provider, int status, @Nullable Bundle extras) {
    }

    @Override
    default void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    default void onProviderDisabled(@NonNull String provider) {
    }

    @Override
    default void onLocationChanged(@NonNull List<Location> locations) {
        for (int i = 0; i < locations.size(); i++) {
            onLocationChanged(locations.get(i));
        }
    }

    @Override
    default void onFlushComplete(int requestCode) {
    }
}
