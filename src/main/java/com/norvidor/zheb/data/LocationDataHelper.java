/*
 * A lazily created single cache instance whose save override does nothing, so it writes no data of
 * its own.
 */
package com.norvidor.zheb.data;

import com.norvidor.base_utils.data.DataCache;

public class LocationDataHelper extends DataCache {

    private static LocationDataHelper mLocationDataHelper;

    public static LocationDataHelper getInstance() {
        if (mLocationDataHelper == null) {
            mLocationDataHelper = new LocationDataHelper();
        }
        return mLocationDataHelper;
    }

    @Override
    public void save() {

    }

}
