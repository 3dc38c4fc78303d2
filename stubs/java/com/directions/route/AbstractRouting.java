// Stand-in for the Google-Directions-Android library (not served by any registry): the background task type of a route request.
package com.directions.route;

import android.os.AsyncTask;

import java.util.ArrayList;

public abstract class AbstractRouting extends AsyncTask<Void, Void, ArrayList<Route>> {
    public enum TravelMode {
        WALKING(1.4); // metres per second, about 5 km/h

        final double speed;

        TravelMode(double speed) {
            this.speed = speed;
        }
    }
}
