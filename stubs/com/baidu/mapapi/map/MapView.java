/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): the map's view. It draws a plain
 * area (no tiles) with its markers where their points are, and reports a tap at the point under
 * the finger to the map's click listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BitmapDescriptorFactory.context = context.getApplicationContext();
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * This is empty here, whereas Baidu's MapView pauses and resumes its drawing through these
     * calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled here, so drags and pinches do not pan or zoom as Baidu's map does.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                    map.tap(event.getX(), event.getY(), getWidth(), getHeight());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE ? Color.rgb(60, 80, 60) : Color.rgb(236, 232, 224));
        for (Marker marker : map.getMarkers()) {
            float[] at = map.toScreen(marker.position, getWidth(), getHeight());
            Bitmap bitmap = marker.icon == null ? null : marker.icon.bitmap;
            if (bitmap != null) {
                // The picture's bottom centre is on the point.
                canvas.drawBitmap(bitmap, at[0] - bitmap.getWidth() / 2f, at[1] - bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(at[0], at[1], 12, paint);
            }
        }
    }
}
