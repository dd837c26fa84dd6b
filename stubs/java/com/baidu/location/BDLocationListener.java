// Stand-in for Baidu LocSDK (not served): BDLocationListener, told of each fix on the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
