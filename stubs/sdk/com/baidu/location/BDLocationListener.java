/* Stand-in for the Baidu location SDK's listener: it gets each fix that a LocationClient finds. */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
