/*
 * Stand-in for Baidu's location SDK (com.baidu.location, a device service, not served here): the device's location, which is
 * the one a test or a try gives abhsLocationManager (deviceLocation). start() reports it once, on
 * the main thread, to each listener; while the device has none, nothing is reported.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrovio.manager.abhsLocationManager;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        final abhsLocationManager.DeviceLocation device = abhsLocationManager.getInstance().deviceLocation;
        if (device == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location = new BDLocation(device.latitude, device.longitude, device.city, device.cityCode,
                        option.isNeedAddress ? device.address : null);
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
