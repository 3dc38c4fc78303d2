/*
 * Defines the singleton-scoped root component built from ApplicationModule and ApiModule. Its
 * three provision methods expose a JobManager, the application Context and the
 * ApplicationPresenter to components that depend on it. Its inject methods fill the fields of the
 * presenter, MenuAdapter and the listed fragment classes. ActivityComponent extends this
 * interface, so any method added here must also be implemented by DaggerActivityComponent, which
 * answers each of these calls by going back to an AppComponent instance.
 */
package app.bratelor.injection.componentes;

import android.content.Context;

import app.bratelor.injection.modules.ApiModule;
import app.bratelor.injection.modules.ApplicationModule;
import app.bratelor.mvp.presenter.ApplicationPresenter;
import app.bratelor.ui.adapters.MenuAdapter;
import app.bratelor.ui.fragments.AboutFragment;
import app.bratelor.ui.fragments.BookAddressFragment;
import app.bratelor.ui.fragments.ChannelsFragment;
import app.bratelor.ui.fragments.CongestionPlacesFragment;
import app.bratelor.ui.fragments.ContactUsFragment;
import app.bratelor.ui.fragments.DaysFragment;
import app.bratelor.ui.fragments.HomeFragment;
import app.bratelor.ui.fragments.MinskFragment;
import app.bratelor.ui.fragments.MotaoefFragment;
import app.bratelor.ui.fragments.QuestionsFragment;
import app.bratelor.ui.fragments.SettingsFragment;
import app.bratelor.ui.fragments.SplashFragment;
import app.bratelor.ui.fragments.TimesFragment;
import app.bratelor.ui.fragments.doaa.InvocationsFragment;
import app.bratelor.ui.fragments.events.EventsFragment;
import app.bratelor.ui.fragments.events.SubEventsFragment;
import app.bratelor.ui.fragments.fatawa.FatawaDetailsFragment;
import app.bratelor.ui.fragments.fatawa.FatawaFragment;
import app.bratelor.ui.fragments.hadiths.HadithFragment;
import app.bratelor.ui.fragments.hadiths.SubHadithsFragment;
import app.bratelor.ui.fragments.health.HealthFragment;
import app.bratelor.ui.fragments.health.SubHealthFragment;
import app.bratelor.ui.fragments.hospitals.HospitalsFragment;
import app.bratelor.ui.fragments.locations.MainMapMenuFragment;
import app.bratelor.ui.fragments.locations.MapFragment;

import com.birbit.android.jobqueue.JobManager;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings from the two modules get one instance per component instance;
 * ActivityComponent, which depends on this one, carries its own ActivityScope instead.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface AppComponent {

    // Provision methods are the only bindings a dependent component can see.
    // DaggerActivityComponent reaches JobManager, Context and ApplicationPresenter solely through
    // these three calls, and it rejects a null result from any of them.
    JobManager jobManager();
    Context appContext();
    ApplicationPresenter app();

    // Members-injection methods work on the exact parameter type: passing a subclass instance
    // fills only the fields declared on the parameter type and its supertypes. The overload is
    // picked from the argument's static type at compile time. To make a new class injectable, add
    // a method here; DaggerActivityComponent then has to implement it with a matching injector.
    void inject(ApplicationPresenter target);
    void inject(MenuAdapter target);
    void inject(MotaoefFragment target);
    void inject(ChannelsFragment target);
    void inject(MinskFragment target);
    void inject(TimesFragment targret);
    void inject(SettingsFragment target);
    void inject(HomeFragment target);
    void inject(SplashFragment target);
    void inject(BookAddressFragment target);
    void inject(ContactUsFragment target);
    void inject(QuestionsFragment target);
    void inject(FatawaFragment target);
    void inject(InvocationsFragment target);
    void inject(SubHadithsFragment target);
    void inject(DaysFragment target);
    void inject(FatawaDetailsFragment target);
    void inject(MapFragment target);
    void inject(SubHealthFragment target);
    void inject(MainMapMenuFragment target);
    void inject(HadithFragment target);
    void inject(HealthFragment target);
    void inject(AboutFragment target);
    void inject(SubEventsFragment target);
    void inject(CongestionPlacesFragment target);
    void inject(HospitalsFragment target);
    void inject(EventsFragment target);
}
