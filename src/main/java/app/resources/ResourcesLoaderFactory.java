/*
 * Creates a new ResourcesLoader with no providers attached on each call.
 */
package app.resources;

import android.content.res.loader.ResourcesLoader;

public final class ResourcesLoaderFactory {

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }
}
