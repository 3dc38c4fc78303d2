/*
 * View callback a presenter fires once the application has started.
 */
package app.bratelor.mvp.views;

public interface ApplicationView  extends View {
    void onStartApplication();
}
