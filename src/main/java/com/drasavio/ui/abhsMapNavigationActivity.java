/*
 * Shows a single fixed point on the map with its address drawn as the marker, and offers a button
 * that opens a navigation dialog. The caller passes the latitude, longitude and address as intent
 * extras under the constants below. initView reads the extras once into fields, and the button
 * later passes those same fields to the dialog manager.
 */
package com.drasavio.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belrovio.BaseActivity;
import com.belrovio.manager.abhsDialogManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;

public class abhsMapNavigationActivity extends BaseActivity {

    /**
     * Intent extra keys the caller must use. Coordinates are read as doubles and the address as a
     * String.
     */
    public static final String LONGITUDE_EXTRA = "lon";
    public static final String LATITUDE_EXTRA = "lat";
    public static final String ADDRESS_EXTRA = "address";
    public static final String PAGE_NAME = "MapNavigationActivity";//页面名称统计

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.location_mapview)
    public MapView mapview;

    public BaiduMap baiduMap;
    public double latitude;
    public double longitude;
    public String address;


    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_map_navigation;
    }

    @Override
    public void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("导航");
        baiduMap = mapview.getMap();
        //普通图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // A missing coordinate extra defaults to 0.0, so without extras the map centers on
        // latitude 0, longitude 0.
        latitude = getIntent().getDoubleExtra(LATITUDE_EXTRA, 0d);
        longitude = getIntent().getDoubleExtra(LONGITUDE_EXTRA, 0d);
        address = getIntent().getStringExtra(ADDRESS_EXTRA);


        // The inflated layout's text is set to the address, then the view is rendered into a
        // bitmap that serves as the marker icon.
        View map_location_info = View.inflate(mContext, R.layout.abhslayout_map_location, null);
        TextView locationInfo = map_location_info.findViewById(R.id.map_location_info);
        locationInfo.setText(address);
        BitmapDescriptor locationDescriptor = BitmapDescriptorFactory.fromView(map_location_info);
        LatLng cenpt = new LatLng(latitude, longitude);
        //改变地图状态
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(cenpt));
        // zoomBy is relative: it animates the zoom up by 14 levels from the current level after
        // the instant recenter.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomBy(14));
        //定义Maker坐标点
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().position(cenpt).icon(locationDescriptor);

        baiduMap.addOverlay(option);
        WQPluginUtil.invoke();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();
        abhsStatisticsManager.onPagePause(mContext, PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
        abhsStatisticsManager.onPageResume(mContext, PAGE_NAME);
    }

    @Override
    public void onDestroy() {
        // The map view is destroyed before super.onDestroy(), while the mapview field is still
        // set.
        mapview.onDestroy();
        super.onDestroy();
    }


    public int mapHeight = 288;

    @OnClick({R.id.map_navigation_openMap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_navigation_openMap:
                // Passes the values read from the intent extras unchanged, including a null
                // address if none was supplied.
                abhsDialogManager.getInstance(mContext).showMapNavigation(latitude, longitude, address);
                break;
        }
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }
}
