/*
 * Keeps the attached view between attachView and detachView. getMvpView returns null before
 * attaching and after detaching, so callers must check for null.
 */
package app.bratelor.mvp.presenter;

import app.bratelor.mvp.views.View;

public class BasePresenter<V extends View> implements Presenter<V> {
    private V mvpView;

    @Override
    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public V getMvpView() {
        return mvpView;
    }
}
