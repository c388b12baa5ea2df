package com.belrovio.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the location device and its geocoder: it reports the location that a test or a
 * try sets in deviceLocation, and none by default (a request then gets no answer). An address is
 * turned into that location only when it names its city or address.
 */
public class abhsLocationManager {

    private static final abhsLocationManager INSTANCE = new abhsLocationManager();

    /**
     * Bound to the main looper, so listeners run on the main thread whatever thread calls.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Where the device is; null: the device has no fix.
     */
    public DeviceLocation deviceLocation;

    public static abhsLocationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Answers on the main thread with the device's location; gives no answer while it has none.
     */
    public void getLocation(Context context, final LocationListener listener) {
        // Read once, so the answer uses the value at call time even if the field changes before
        // the post runs.
        final DeviceLocation location = deviceLocation;
        if (location == null) {
            return;
        }
        // One posted task calls onLocation and then onLocationDetail. Both take longitude first,
        // then latitude.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocation(location.longitude, location.latitude, location.city, location.address, location.cityCode);
                listener.onLocationDetail(location.longitude, location.latitude, location.area, location.city, location.address, location.cityCode);
            }
        });
    }

    /**
     * Answers on the main thread: the device's location when the address names its city or
     * address, else an error.
     */
    public void addressToLocation(final String address, final Address2LoactionListener listener) {
        // Read at call time. Unlike getLocation(), this always answers, with an error when there
        // is no location.
        final DeviceLocation location = deviceLocation;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A match needs a non-empty city contained in the address, or an exact address.
                // For example, city "杭州市" matches "杭州市西湖区". An empty address always fails.
                if (location != null && !TextUtils.isEmpty(address)
                        && ((!TextUtils.isEmpty(location.city) && address.contains(location.city))
                        || TextUtils.equals(address, location.address))) {
                    listener.onSuccess(location.longitude, location.latitude, location.cityCode);
                } else {
                    listener.error("地址解析失败");
                }
            }
        });
    }

    public static class DeviceLocation {
        public double longitude;
        public double latitude;
        public String area;
        public String city;
        public String address;
        public String cityCode;

        public DeviceLocation(double longitude, double latitude, String area, String city, String address, String cityCode) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.area = area;
            this.city = city;
            this.address = address;
            this.cityCode = cityCode;
        }
    }

    public interface LocationListener {
        void onLocation(double lon, double lat, String city, String address, String code);

        void onLocationDetail(double lon, double lat, String area, String city, String address, String code);
    }

    public interface Address2LoactionListener {
        void onSuccess(double lon, double lat, String code);

        void error(String msg);
    }
}
