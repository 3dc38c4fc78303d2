/*
 * Registers and unregisters listeners that wait for the provider's stop callback.
 */
package app.bratelor.tools;

public interface LifecycleProvider {
    void addLifecycleListener(LifecycleListener lifecycleListener);
    void removeLifecycleListener(LifecycleListener lifecycleListener);
}
