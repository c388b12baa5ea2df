/*
 * Lets the user pick a location on a map, from the device's own position fix, from a map tap, or
 * from a keyword search list, then publishes the choice. The location client and map taps both
 * send coordinates to the reverse geocoder. The geocoder's result, like the raw fix, goes through
 * applySelectedLocation, which keeps the current choice in cityCode, address, selectedLongitude
 * and selectedLatitude and shows the address in editText. The confirm button copies those four
 * fields into abhsAppConstants.UserLocation, posts abhsCheckedLocation and closes the page.
 * Tapping a search suggestion writes UserLocation directly and closes the page.
 */
package com.drasavio.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.belrovio.BaseActivity;
import com.belrovio.entity.eventbus.abhsCheckedLocation;
import com.belrovio.manager.abhsEventBusManager;
import com.belrovio.manager.abhsStatisticsManager;
import com.belrovio.util.KeyboardUtils;
import com.belrovio.util.ToastUtils;
import com.belrovio.widget.TitleBar;
import com.drasavio.R;
import com.drasavio.WQPluginUtil;
import com.drasavio.abhsAppConstants;
import com.drasavio.ui.location.adapter.abhsLocationResultAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 定位界面
 */
public class abhsLocationActivity extends BaseActivity {

    /**
     * Passed to the statistics manager in onPause and onResume so page time is recorded under this
     * name.
     */
    public static final String PAGE_NAME = "LocationActivity";//页面名称统计

    @BindView(R.id.mytitlebar)
    public TitleBar titleBar;
    @BindView(R.id.location_mapview)
    public MapView mapview;
    @BindView(R.id.location_et)
    public EditText editText;
    @BindView(R.id.location_sure)
    public TextView sure;
    @BindView(R.id.location_search_layout)
    public LinearLayout location_search_layout;
    @BindView(R.id.location_et_search)
    public EditText location_et_search;
    @BindView(R.id.location_search_list)
    public RecyclerView location_search_list;
    public BaiduMap baiduMap;
    public LocationClient locationClient;
    /**
     * Set from the first position fix only; later fixes in MyLocationListenner reuse this value
     * for the map center and marker.
     */
    public LatLng currentLatLng;
    public BitmapDescriptor markerIcon;//标注图标

    /**
     * Read by the search box's text watcher as the suggestion city; when it is empty a fixed
     * fallback city name is sent instead.
     */
    public String city = "";//定位城市

    /**
     * These four fields hold the current selection. They are written only through
     * applySelectedLocation and read only by the confirm button, so confirming before any result
     * arrives publishes "" and 0.0.
     */
    public String cityCode = "";
    public String address = "";
    public double selectedLongitude;
    public double selectedLatitude;

    public SuggestionSearch suggestionSearch;
    /**
     * Handed to the search adapter when it is built in initSearch.
     */
    public List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<>();
    public GeoCoder geoCoder = null;

    @Override
    public int getLayoutId() {
        return R.layout.abhsactivity_location;
    }

    @Override
    public void initView() {
        titleBar.setFinishActivity(this);
        titleBar.setTitle("定位");
        //创建标注的图标实例
        markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.abhsicon_location);
        // 地图初始化
        baiduMap = mapview.getMap();
        //普通图
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Starting zoom of 10, used until the first position fix recenters and zooms the map.
        MapStatus mapStatusgz = new MapStatus.Builder()
                .zoom(10).build();
        //改变地图状态
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatusgz));
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 定位初始化
        locationClient = new LocationClient(mContext);
        // Fixes reach MyLocationListenner only after locationClient.start() below.
        locationClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // Requests coordinates in the bd09ll system, the form the marker and reverse-geocode calls
        // in the listener receive.
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Without the address flag, getAddrStr and getCityCode on each fix would carry no address
        // data.
        option.setIsNeedAddress(true);
        // 设置locationClientOption
        locationClient.setLocOption(option);
        // 开始定位
        locationClient.start();

        // 初始化搜索模块，注册事件监听
        geoCoder = GeoCoder.newInstance();
        // Must be registered before any reverseGeoCode call; both map taps and position fixes send
        // requests to this geocoder.
        geoCoder.setOnGetGeoCodeResultListener(reverseGeoCodeListener);

        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // Clearing first keeps a single marker on the map, so an earlier tap's or fix's
                // marker is removed.
                baiduMap.clear();
                //在地图上标注图标，使用Marker类
                MarkerOptions options = new MarkerOptions().position(latLng).icon(markerIcon);
                baiduMap.addOverlay(options);
                //反向解析
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // Runs after the title bar is set up, because initSearch replaces its action text and
        // action listener.
        initSearch();

        WQPluginUtil.invoke();
    }

    /**
     * 地址反向解析服务
     */
    public OnGetGeoCoderResultListener reverseGeoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            // A missing result or missing location is dropped without a message; only a failed
            // search shows the no-result toast, and either way the previous selection stays.
            if (reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null) {
                return;
            }
            LatLng location = reverseGeoCodeResult.getLocation();
            if (reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.show(mContext, "没有结果");
                return;
            }
            // Appending "" turns the city code into a String; a code of 268, for example, is
            // stored as "268".
            applySelectedLocation(
                    reverseGeoCodeResult.getCityCode() + "",
                    reverseGeoCodeResult.getAddress(),
                    location.longitude,
                    location.latitude);
        }
    };

    /**
     * Common sink for geocoder results and raw position fixes. It overwrites all four selection
     * fields together and replaces the text in editText.
     */
    public final void applySelectedLocation(String cityCode,
                                            String address,
                                            double longitude,
                                            double latitude) {
        this.cityCode = cityCode;
        this.address = address;
        selectedLongitude = longitude;
        selectedLatitude = latitude;
        editText.setText(address);
        // Moves the caret to the end of the new text; for an address of 12 characters, the
        // selection is set to 12.
        editText.setSelection(editText.getText().toString().length());
        WQPluginUtil.invoke();
    }

    @Override
    public void initData() {
        WQPluginUtil.invoke();
    }

    @OnClick({R.id.location_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.location_sure:
                // Publishes whatever applySelectedLocation stored last, so the most recent fix or
                // geocoder result wins.
                abhsAppConstants.UserLocation.cityCode = cityCode;
                abhsAppConstants.UserLocation.address = address;
                abhsAppConstants.UserLocation.longitude = selectedLongitude;
                abhsAppConstants.UserLocation.latitude = selectedLatitude;
                // 发送通知定位成功
                abhsEventBusManager.getInstance().post(new abhsCheckedLocation(true));
                finish();
                break;
        }
    }

    public int listHeight = 195 + 45 + 48;

    /**
     * 初始化搜索信息
     */
    public final void initSearch() {
        // Sets up the toggleable search panel: the title-bar action shows or hides it, typing
        // requests suggestions, and tapping a suggestion confirms it.
        titleBar.setActionText("搜索");
        suggestionSearch = SuggestionSearch.newInstance();
        final LinearLayoutManager category_layoutManager = new LinearLayoutManager(mContext);
        category_layoutManager.setOrientation(RecyclerView.VERTICAL);
        location_search_list.setLayoutManager(category_layoutManager);
        // A one-element final array lets the anonymous click and suggestion listeners below refer
        // to the same adapter instance.
        final abhsLocationResultAdapter[] searchResultAdapter =
                {new abhsLocationResultAdapter(mContext, suggestions)};
        location_search_list.setAdapter(searchResultAdapter[0]);
        searchResultAdapter[0].setAdapterItemClickListener(new abhsLocationResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SuggestionResult.SuggestionInfo suggestionInfo) {
                // A suggestion without a point cannot be placed, so the tap is ignored and the
                // page stays open.
                if (suggestionInfo.getPt() == null) {
                    return;
                }
                // Tapping a suggestion bypasses the selection fields and the confirm button: it
                // writes UserLocation directly with an empty city code, then posts the same event.
                abhsAppConstants.UserLocation.cityCode = "";
                abhsAppConstants.UserLocation.address = suggestionInfo.getAddress();
                abhsAppConstants.UserLocation.longitude = suggestionInfo.getPt().longitude;
                abhsAppConstants.UserLocation.latitude = suggestionInfo.getPt().latitude;
                // 发送通知定位成功
                abhsEventBusManager.getInstance().post(new abhsCheckedLocation(true));
                finish();
            }
        });

        //搜索事件监听
        final OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            public void onGetSuggestionResult(SuggestionResult res) {
                List<SuggestionResult.SuggestionInfo> data = res.getAllSuggestions();
                // A null suggestion list leaves the previously shown results in place; a non-null
                // list replaces them in the adapter.
                if (data != null) {
                    searchResultAdapter[0].setData(data);
                }
            }
        };
        suggestionSearch.setOnGetSuggestionResultListener(listener);

        titleBar.setOnActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the panel: VISIBLE becomes GONE and anything else becomes VISIBLE. The
                // branch below then sets the matching title, action text, focus and keyboard
                // state.
                int visibility = location_search_layout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
                location_search_layout.setVisibility(visibility);

                if (visibility == View.VISIBLE) {
                    titleBar.setTitle("搜索");
                    titleBar.setActionText("关闭搜索");
                    location_et_search.requestFocus(location_et_search.getText().length());
                    KeyboardUtils.showSoftInput(location_et_search);
                } else {
                    titleBar.setTitle("定位");
                    titleBar.setActionText("搜索");

                    location_et_search.clearFocus();//失去焦点
                    KeyboardUtils.hideSoftInput(location_et_search);
                }
            }
        });

        location_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change sends a new request with the trimmed text; "  park " is sent as
                // "park", and a cleared box sends an empty keyword.
                String keyword = s.toString().trim();
                String cityName = city;
                if (TextUtils.isEmpty(cityName)) {
                    cityName = "郑州";
                }
                suggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(cityName).keyword(keyword));
            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops the location client and destroys the search objects before the activity is torn
        // down, so no further callbacks are triggered from them; the map view is destroyed last.
        if (locationClient != null) {
            locationClient.stop();
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        super.onDestroy();
        // mapview may already be null here once the view binding has been unbound.
        if (mapview != null) {
            mapview.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapview != null) {
            mapview.onPause();
        }
        // Paired with onPageResume in onResume under the same PAGE_NAME.
        abhsStatisticsManager.onPagePause(mContext, PAGE_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        if (mapview != null) {
            mapview.onResume();
        }
        abhsStatisticsManager.onPageResume(mContext, PAGE_NAME);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mapview == null) {
                return;
            }
            // Only the first fix sets the center; later fixes redraw the marker at that same
            // point.
            if (currentLatLng == null) {
                currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
            // Clearing also removes any marker placed by a map tap before this fix.
            baiduMap.clear();
            //设置当前位置为中心点
            MapStatusUpdate centerUpdate = MapStatusUpdateFactory.newLatLng(currentLatLng);
            // zoomBy is relative: it raises the current zoom level by 10, and it is animated after
            // the instant recenter below.
            MapStatusUpdate zoom = MapStatusUpdateFactory.zoomBy(10);
            //在地图上标注图标，使用Marker类
            MarkerOptions options = new MarkerOptions().position(currentLatLng).icon(markerIcon);
            //反向解析
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().
                    location(currentLatLng));
            baiduMap.addOverlay(options);//设置标志；
            //改变地图状态
            baiduMap.setMapStatus(centerUpdate);
            //缩放地图
            baiduMap.animateMapStatus(zoom);
            // Uses the fix's own coordinates and address string, not currentLatLng, so the
            // selection follows the newest fix even though the marker does not move.
            applySelectedLocation(
                    location.getCityCode() + "",
                    location.getAddrStr(),
                    location.getLongitude(),
                    location.getLatitude());
        }
    }
}
