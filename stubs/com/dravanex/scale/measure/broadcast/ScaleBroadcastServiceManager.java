package com.dravanex.scale.measure.broadcast;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the scale SDK's broadcast-scale bookkeeping (its jar is not in the first commit):
 * the last measurement serial number seen per scale address.
 */
public class ScaleBroadcastServiceManager {
    public static final Map<String, Integer> measureCountMap = new ConcurrentHashMap<>();
}
