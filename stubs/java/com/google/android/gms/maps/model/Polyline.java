// Stand-in for Google Maps' Polyline (not served by any registry): a line kept by the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.List;

public class Polyline {
    private final PolylineOptions options;
    private final Runnable onChange;
    private boolean removed;

    /** onChange: run when the line is removed, so its map drops it. */
    public Polyline(PolylineOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public List<LatLng> getPoints() {
        return options.points;
    }

    public int getColor() {
        return options.color;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
        onChange.run();
    }
}
