// Stand-in for the Google-Directions-Android library (not served by any registry): receives the outcome of a Routing request.
package com.directions.route;

import java.util.ArrayList;

public interface RoutingListener {
    void onRoutingFailure(RouteException e);

    void onRoutingStart();

    void onRoutingSuccess(ArrayList<Route> route, int shortestRouteIndex);

    void onRoutingCancelled();
}
