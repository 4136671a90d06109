/*
 * Provides a cache-clearing entry point whose body is empty, so it does nothing.
 */
package app.resources;

public final class ResourcesCache {

    public static void clearCache() {
    }
}
