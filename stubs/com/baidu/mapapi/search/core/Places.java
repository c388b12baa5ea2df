/*
 * Stand-in for Baidu's search SDK (com.baidu.mapapi.search, an outside server, not served here): the places the stand-in knows,
 * the centres of a few cities with Baidu's city codes, from which the geocoder and the suggestion
 * search compute their answers.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class Places {
    public static class City {
        public final String province;
        public final String name;
        public final int code;
        public final LatLng centre;

        City(String province, String name, int code, double lat, double lon) {
            this.province = province;
            this.name = name;
            this.code = code;
            this.centre = new LatLng(lat, lon);
        }
    }

    public static final City[] CITIES = {
            new City("北京市", "北京市", 131, 39.915, 116.404),
            new City("上海市", "上海市", 289, 31.230, 121.474),
            new City("浙江省", "杭州市", 179, 30.274, 120.155),
            new City("河南省", "郑州市", 268, 34.747, 113.625),
            new City("广东省", "广州市", 257, 23.129, 113.264),
            new City("广东省", "深圳市", 340, 22.543, 114.058),
    };

    /** How far a city reaches from its centre, in km. */
    public static final double CITY_RADIUS_KM = 60;

    public static double distanceKm(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** @return the nearest city that reaches the point, or null */
    public static City cityAt(LatLng point) {
        City found = null;
        double best = CITY_RADIUS_KM;
        for (City city : CITIES) {
            double d = distanceKm(city.centre, point);
            if (d <= best) {
                best = d;
                found = city;
            }
        }
        return found;
    }

    /** "浙江省杭州市中心东北1234米" for a point in a city; "…市中心" within a metre of its centre. */
    public static String addressOf(City city, LatLng point) {
        double km = distanceKm(city.centre, point);
        String prefix = (city.province.equals(city.name) ? "" : city.province) + city.name + "中心";
        long metres = Math.round(km * 1000);
        if (metres < 1) {
            return prefix;
        }
        String ns = point.latitude > city.centre.latitude + 1e-6 ? "北" : point.latitude < city.centre.latitude - 1e-6 ? "南" : "";
        String ew = point.longitude > city.centre.longitude + 1e-6 ? "东" : point.longitude < city.centre.longitude - 1e-6 ? "西" : "";
        String direction = ns.isEmpty() || ew.isEmpty() ? ns + ew : ew + ns;
        return prefix + direction + metres + "米";
    }
}
