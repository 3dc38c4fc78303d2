/*
 * View callbacks for a request: finished, cancelled, or data delivered as a response entity.
 */
package app.bratelor.mvp.views;

import app.bratelor.entities.HelloWordEntityResponse;

public interface HomeView extends View {
    void onRequestFinished();
    void onRequestCancel();
    void onDataAvailable(HelloWordEntityResponse helloWordEntityResponse);
}
