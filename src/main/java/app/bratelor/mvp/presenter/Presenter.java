/*
 * Contract for presenters that bind to and release a view of type V.
 */
package app.bratelor.mvp.presenter;

import app.bratelor.mvp.views.View;

public interface Presenter <V extends View> {
    void attachView(V view);
    void detachView();
}
