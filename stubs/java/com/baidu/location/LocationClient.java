// Stands in for the Baidu location SDK's LocationClient: while started, start() and requestLocation() post a BDLocation at -Dlocation.lat / -Dlocation.lng (default 39.9, 116.4) to the listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    public LocationClient(Context context) {}

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void setLocOption(LocationClientOption option) {}

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public void requestLocation() {
        if (!started) return;
        BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("location.lat", "39.9")),
                Double.parseDouble(System.getProperty("location.lng", "116.4")));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started) for (BDLocationListener l : listeners) l.onReceiveLocation(location);
        });
    }
}
