// Stand-in for the Baidu location SDK (not served by the registry): the request options. Only the
// scan span changes what the stand-in does (see LocationClient).
package com.baidu.location;

public class LocationClientOption {
    public boolean mIsNeedDeviceDirect;
    int scanSpan;

    /**
     * Ignored here; in the SDK it turns GPS use on or off.
     */
    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 a single fix is reported. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
