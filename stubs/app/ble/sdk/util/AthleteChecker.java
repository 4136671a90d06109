package app.ble.sdk.util;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

/**
 * Stands in for the scale SDK's athlete check (the class is not in the first commit): only the
 * "none" shape and goal exist here, and they do not mark an athlete.
 */
public class AthleteChecker {
    public static boolean isAthlete(UserShape shape, UserGoal goal) {
        return false;
    }
}
