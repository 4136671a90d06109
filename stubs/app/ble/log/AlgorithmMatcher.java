package app.ble.log;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

/**
 * Stands in for the scale SDK's choice of a body-composition algorithm (the class is not in the
 * first commit). Only the "none" shape and goal exist here; they map to 0, which the callers read
 * as "use the device's own method". convert keeps the chosen algorithm: the athlete variants of the
 * vendor's algorithms are shown by no file.
 */
public class AlgorithmMatcher {

    public static int match(UserShape shape, UserGoal goal) {
        return shape == UserShape.SHAPE_NONE && goal == UserGoal.GOAL_NONE ? 0 : -1;
    }

    public static int matchAlgorithm(UserShape shape, UserGoal goal) {
        return match(shape, goal);
    }

    public static int convert(int athleteType, int algorithm) {
        return algorithm;
    }
}
