// Stand-in for Google Maps' Marker (not served by any registry): a marker kept by the stand-in GoogleMap, which lists it.
package com.google.android.gms.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;
    private final Runnable onChange;
    private Object tag;
    private boolean infoWindowShown;

    /** onChange: run when the marker's shown state changes, so its map shows it again. */
    public Marker(MarkerOptions options, Runnable onChange) {
        position = options.position;
        title = options.title;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        onChange.run();
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
        onChange.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }
}
