// Stand-in for Google Maps' GoogleMap (not served by any registry): no renderer; it keeps what the code sets and shows it
// as rows of text: map type and camera, one row per route (points, length), one clickable row per marker (its title;
// the marker with its info window open is highlighted). Tapping a marker row is a tap on that marker.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every change rebuilds all rows at once, and there are no tiles, gestures or zoom buttons, unlike
 * the Maps SDK, which draws an interactive map.
 */
public class GoogleMap {
    public static final int MAP_TYPE_NONE = 0, MAP_TYPE_NORMAL = 1, MAP_TYPE_SATELLITE = 2, MAP_TYPE_TERRAIN = 3, MAP_TYPE_HYBRID = 4;
    private static final String[] TYPE_NAMES = {"Blank", "Street", "Satellite", "Terrain", "Hybrid"};

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2;
    private Marker infoWindowMarker;
    private OnMarkerClickListener markerClickListener;
    private LinearLayout content;

    GoogleMap() {
    }

    void showIn(LinearLayout content) {
        this.content = content;
        render();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::render);
        markers.add(marker);
        render();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, this::render);
        polylines.add(polyline);
        render();
        return polyline;
    }

    /**
     * Moves straight to the new target and zoom, unlike the Maps SDK, which animates the camera
     * there over time.
     */
    public void animateCamera(CameraUpdate update) {
        cameraTarget = update.target;
        zoom = update.zoom;
        render();
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        infoWindowMarker = null;
        render();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        render();
    }

    /**
     * Takes the flag without any check, unlike the Maps SDK, which throws a SecurityException when
     * the app lacks location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        render();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** A tap on a marker: the listener first; unless it consumes the tap, the map opens the info window and centres it. */
    private void click(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        cameraTarget = marker.getPosition();
        marker.showInfoWindow();
    }

    private void render() {
        // Only one info window is open at a time: a newly opened one closes the previous (which renders again).
        for (Marker marker : markers) {
            if (marker.isInfoWindowShown() && marker != infoWindowMarker) {
                Marker previous = infoWindowMarker;
                infoWindowMarker = marker;
                if (previous != null && previous.isInfoWindowShown()) {
                    previous.hideInfoWindow();
                    return;
                }
            }
        }
        for (Iterator<Polyline> it = polylines.iterator(); it.hasNext(); ) if (it.next().isRemoved()) it.remove();
        if (content == null) return;
        boolean dark = mapType == MAP_TYPE_SATELLITE || mapType == MAP_TYPE_HYBRID;
        int textColor = dark ? Color.WHITE : Color.BLACK;
        content.setBackgroundColor(dark ? Color.rgb(46, 74, 46) : Color.rgb(232, 238, 224));
        content.removeAllViews();
        row(TYPE_NAMES[mapType] + " map at " + String.format(java.util.Locale.US, "%.6f, %.6f", cameraTarget.latitude, cameraTarget.longitude)
                + ", zoom " + Math.round(zoom) + (myLocationEnabled ? ", my location on" : ""), textColor).setTypeface(Typeface.DEFAULT_BOLD);
        for (Polyline polyline : polylines) {
            TextView row = row("Route: " + polyline.getPoints().size() + " points, " + length(polyline.getPoints()) + " m", textColor);
            ColorDrawable swatch = new ColorDrawable(polyline.getColor());
            swatch.setBounds(0, 0, 24, 24);
            row.setCompoundDrawables(swatch, null, null, null);
            row.setCompoundDrawablePadding(12);
        }
        for (final Marker marker : markers) {
            TextView row = row(marker.getTitle() != null ? marker.getTitle() : "Marker " + marker.getPosition(), textColor);
            if (marker.isInfoWindowShown()) {
                row.setBackgroundColor(Color.rgb(255, 235, 130));
                row.setTextColor(Color.BLACK);
            }
            row.setOnClickListener(v -> click(marker));
        }
    }

    private TextView row(String text, int color) {
        TextView row = new TextView(content.getContext());
        row.setText(text);
        row.setTextColor(color);
        row.setPadding(24, 16, 24, 16);
        content.addView(row);
        return row;
    }

    private static long length(List<LatLng> points) {
        float[] result = new float[1];
        double metres = 0;
        for (int i = 1; i < points.size(); i++) {
            Location.distanceBetween(points.get(i - 1).latitude, points.get(i - 1).longitude, points.get(i).latitude, points.get(i).longitude, result);
            metres += result[0];
        }
        return Math.round(metres);
    }
}
