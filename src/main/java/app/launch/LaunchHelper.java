/*
 * Provides a launch-preparation entry point whose body is empty, so it does nothing.
 */
package app.launch;

public final class LaunchHelper {

    public static void prepareLaunch() {
    }
}
