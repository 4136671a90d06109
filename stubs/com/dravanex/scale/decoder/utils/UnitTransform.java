package com.dravanex.scale.decoder.utils;

/**
 * Stands in for the scale SDK's unit mapping between broadcast scales and Bluetooth scales (its jar
 * is not in the first commit). Broadcast scales send 1 for kg and 3 for jin (as
 * BroadcastOkOkHealthDecoderImpl reads them); here 2 is lb and 4 is st:lb. The Bluetooth codes are
 * kg 1, lb 2, jin 4, st:lb 8. An unknown code is taken as kg.
 */
public class UnitTransform {

    public static int broadcastToBle(int broadcastUnit) {
        switch (broadcastUnit) {
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            default:
                return 1;
        }
    }

    public static int bleToBroadcast(int bleUnit) {
        switch (bleUnit) {
            case 2:
                return 2;
            case 4:
                return 3;
            case 8:
            case 16:
                return 4;
            default:
                return 1;
        }
    }
}
