/*
 * Supplies Dagger with the ApplicationPresenter from ApplicationModule.servicesPresenter(): get()
 * calls the module method on every request and rejects a null result, and create() wraps a module
 * in a new factory.
 */
package app.bratelor.injection.modules;

import app.bratelor.mvp.presenter.ApplicationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ServicesPresenterFactory implements Factory<ApplicationPresenter> {
    private final ApplicationModule module;

    public ApplicationModule_ServicesPresenterFactory(ApplicationModule module) {
        // The module must be non-null, but this is checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public ApplicationPresenter get() {
        return Preconditions.checkNotNull(
                module.servicesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ApplicationPresenter> create(ApplicationModule module) {
        return new ApplicationModule_ServicesPresenterFactory(module);
    }
}
