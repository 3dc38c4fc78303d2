/*
 * Declares an activity-scoped component that depends on AppComponent, inherits all of its
 * provision and inject methods, and adds members injection for ApplicationActivity and
 * SplashActivity.
 */
package app.bratelor.injection.componentes;

import app.bratelor.injection.scope.ActivityScope;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent extends AppComponent{

    void inject(ApplicationActivity target);
    void inject(SplashActivity target);

}
