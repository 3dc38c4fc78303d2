// Stand-in for the Google-Directions-Android library (not served by any registry): no directions service is reachable, so
// routes are computed offline from the waypoints: the direct path and, for alternatives, the two paths that go first along
// one axis then the other (as on a street grid), each with points every 25 m, its length and its walking time. Runs on an
// AsyncTask thread and reports to the listener on the main thread.
package com.directions.route;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Routing extends AbstractRouting {
    private static final double STEP_METRES = 25;
    private static final int MAX_STEPS_PER_LEG = 400;

    private final Builder builder;
    private RouteException failure;

    private Routing(Builder builder) {
        this.builder = builder;
    }

    @Override
    protected void onPreExecute() {
        builder.listener.onRoutingStart();
    }

    @Override
    protected ArrayList<Route> doInBackground(Void... params) {
        List<LatLng> w = builder.waypoints;
        if (w.size() < 2) {
            failure = new RouteException("A route needs at least two waypoints");
            return null;
        }
        ArrayList<Route> routes = new ArrayList<>();
        routes.add(route(w));
        LatLng a = w.get(0), b = w.get(w.size() - 1);
        if (builder.alternatives && w.size() == 2 && a.latitude != b.latitude && a.longitude != b.longitude) {
            routes.add(route(Arrays.asList(a, new LatLng(b.latitude, a.longitude), b)));
            routes.add(route(Arrays.asList(a, new LatLng(a.latitude, b.longitude), b)));
        }
        return routes;
    }

    @Override
    protected void onPostExecute(ArrayList<Route> routes) {
        if (routes == null) {
            builder.listener.onRoutingFailure(failure);
            return;
        }
        int shortest = 0;
        for (int i = 1; i < routes.size(); i++)
            if (routes.get(i).getDistanceValue() < routes.get(shortest).getDistanceValue()) shortest = i;
        builder.listener.onRoutingSuccess(routes, shortest);
    }

    @Override
    protected void onCancelled() {
        builder.listener.onRoutingCancelled();
    }

    /** Points every STEP_METRES along straight legs between the given corners, with the total length and time. */
    private Route route(List<LatLng> corners) {
        List<LatLng> points = new ArrayList<>();
        points.add(corners.get(0));
        double metres = 0;
        float[] result = new float[1];
        for (int i = 1; i < corners.size(); i++) {
            LatLng from = corners.get(i - 1), to = corners.get(i);
            Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
            metres += result[0];
            int steps = (int) Math.min(MAX_STEPS_PER_LEG, Math.max(1, Math.ceil(result[0] / STEP_METRES)));
            for (int s = 1; s <= steps; s++) {
                double f = (double) s / steps;
                points.add(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                        from.longitude + (to.longitude - from.longitude) * f));
            }
        }
        return new Route(points, (int) Math.round(metres), (int) Math.round(metres / builder.travelMode.speed));
    }

    public static class Builder {
        private TravelMode travelMode = TravelMode.WALKING;
        private RoutingListener listener;
        private List<LatLng> waypoints = new ArrayList<>();
        private boolean alternatives;

        public Builder travelMode(TravelMode travelMode) {
            this.travelMode = travelMode;
            return this;
        }

        public Builder withListener(RoutingListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder waypoints(LatLng... points) {
            waypoints = Arrays.asList(points);
            return this;
        }

        public Builder alternativeRoutes(boolean alternatives) {
            this.alternatives = alternatives;
            return this;
        }

        /** Only an online directions service would need the key. */
        public Builder key(String key) {
            return this;
        }

        public Routing build() {
            return new Routing(this);
        }
    }
}
