/*
 * Wraps a WZMap view and a location button, inflated from a layout, into one widget whose host
 * forwards its lifecycle calls to the map. Button taps and map readiness go to a single
 * MapListener. The end of each map drag reports the map's centre to a MoveListener. The ready
 * callback is only registered in onCreate, so the host must call onCreate with its saved bundle
 * before readiness can be reported. Marker, polyline and camera calls pass straight through to the
 * WZMap.
 */
package com.soltezo.fix.server.ui.view_2176;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.bean.entity.LatLng;
import com.wz.location.map.Map;
import com.wz.location.map.model.Marker;
import com.wz.location.map.model.MarkerOptions;
import com.wz.location.map.model.PolylineOptions;
import com.wz.location.map.view.WZMap;

import java.util.List;

public class MapView extends LinearLayout{

    /**
     * Kept so init, which runs after the super constructor, can inflate the layout.
     */
    private Context context;
    private WZMap wzMap;
    private ImageButton btn;
    private View baseView;
    private MapListener mapListener;
    private MoveListener moveListener;

    public MapView(Context context) {
        super(context);
        this.context =  context;
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init(){
        // With attachToRoot true the layout becomes this view's content, and the map and button
        // are looked up inside it.
        baseView = LayoutInflater.from(context).inflate(R.layout.v_map,this,true);
        wzMap = (WZMap) baseView.findViewById(R.id.map);
        btn = (ImageButton) baseView.findViewById(R.id.location);
        // The listener is read at click time, so setMapListener may be called at any point after
        // construction; taps before then are dropped.
        btn.setOnClickListener(v -> {
            if(mapListener!=null){
                mapListener.onLocationClick();
            }
        });
        // Only the end of a move is forwarded; begin and in-progress events are ignored.
        wzMap.onAddMoveListener(new Map.OnMoveListener() {
            @Override
            public void onMoveBegin() {

            }

            @Override
            public void onMove() {

            }

            @Override
            public void onMoveEnd() {
                if(moveListener!=null){
                    moveListener.onMoveFinish(wzMap.getCenterLocation());
                }
            }
        });
    }

    /**
     * The map gets the saved state first, and only then is the ready listener registered.
     */
    public void onCreate(Bundle bundle){
        wzMap.onCreate(bundle);
        wzMap.setMapReadyListener(() -> {
            if(mapListener!=null){
                mapListener.onMapReady();
            }
        });
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLocBtn(int show){
        btn.setVisibility(show);
    }

    public void addPolyline(PolylineOptions polylineOptions){
        wzMap.addPolyline(polylineOptions);
    }

    public void onStart(){
        wzMap.onStart();
    }

    public void onResume(){
        wzMap.onResume();
    }

    public void onPause(){
        wzMap.onPause();
    }

    public void onDestroyView(){
        if(wzMap!=null)
       wzMap.onDestroy();
    }

    public void clear(){
    }

    public void onDestroy(){
    }

    /**
     * 地图准备完成及定位按钮点击的监听
     */
    public interface MapListener{
        void onMapReady();
        void onLocationClick();
    }

    public interface MoveListener{
        void onMoveFinish(com.wz.location.map.model.LatLng latLng);
    }

    /**
     * Two or more markers go to the map's own setMarkersAndMove; exactly one passes that marker's
     * position to moveCamera with 14 and 100 as the last two arguments; null or an empty list does
     * nothing.
     */
    public void setMarkersAndMove(List<Marker> markList){
        if(markList!=null){
            if(markList.size()>1){
                wzMap.setMarkersAndMove(markList);
            }else if(!markList.isEmpty()){
                moveCamera(markList.get(0).getPosition().lat,markList.get(0).getPosition().lon,14,100);
            }
        }

    }

    /**
     * Passes the entity's longitude before its latitude, with sit unchanged.
     */
    public void showLocationView(LatLng start,int sit){
        wzMap.showLocationView(start.getLon(),start.getLat(),sit);
    }

    public Marker addMarker(MarkerOptions options){
        return wzMap.addMarker(options);
    }

    public Marker addMarker(MarkerOptions options,int width,int height){
        return wzMap.addMarker(options,width,height);
    }

    public void moveCamera(double lon,double lat,int sit,int numocc){
        wzMap.moveCamera(lon,lat,sit,numocc);
    }

    /**
     * 移动mark
     * @param marker
     * @param lon
     * @param lat
     */
    public void moveMarker(Marker marker , double lon, double lat){
        wzMap.moveMarker(marker,lon,lat);
    }


    public void setMapListener(MapListener mapListener) {
        this.mapListener = mapListener;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }
}
