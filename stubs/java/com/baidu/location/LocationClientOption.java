// Stands in for the Baidu location SDK's LocationClientOption: takes the settings the code passes; the stand-in client ignores them.
package com.baidu.location;

public class LocationClientOption {
    public static final int NetWorkFirst = 2;

    public enum LocationMode { Hight_Accuracy }

    public void setLocationMode(LocationMode mode) {}

    public void setCoorType(String coorType) {}

    public void setPriority(int priority) {}

    public void setScanSpan(int scanSpan) {}

    public void setIsNeedAddress(boolean need) {}

    public void setOpenGps(boolean open) {}

    public void setLocationNotify(boolean notify) {}

    public void setIsNeedLocationDescribe(boolean need) {}

    public void setIsNeedLocationPoiList(boolean need) {}

    public void setIgnoreKillProcess(boolean ignore) {}

    public void SetIgnoreCacheException(boolean ignore) {}

    public void setEnableSimulateGps(boolean enable) {}

    public void setAddrType(String addrType) {}
}
