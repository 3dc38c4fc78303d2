// Stand-in for the Google-Directions-Android library (not served by any registry): why a route could not be computed.
package com.directions.route;

public class RouteException extends Exception {
    public RouteException(String message) {
        super(message);
    }
}
