// Stand-in for Baidu LocSDK (not served): LocationClientOption. Only scanSpan, openGps and isNeedAddress act here;
// the other setters are accepted as the callers set them.
package com.baidu.location;

public class LocationClientOption {

    int scanSpan;
    boolean openGps;
    boolean isNeedAddress;

    public void setCoorType(String coorType) {
    }

    /** Below 1000 ms: one fix only; else a fix at about this interval. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
    }
}
