// Stand-in for the location SDK's listener base (com.baidu.location.BDAbstractLocationListener).
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
