/*
 * Callback a listener gets when its lifecycle provider stops.
 */
package app.bratelor.tools;

public interface LifecycleListener {
    void onProviderStopped();
}
