package app.bratelor.interfaces;

/**
 * App login/logout mode interface
 */
public interface AppMode {

    /**
     * Trigger when user doesn't login
     */
    void onLoginMode();

    /**
     * Trigger when user is login
     */
    void onLogoutMode();
}
