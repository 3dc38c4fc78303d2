/*
 * Assembles the app's object graph from a single ApplicationModule and hands out its shared
 * objects. A caller gets a Builder from builder(), supplies the module and calls build(). The
 * constructor then runs initialize once. It wraps the module's three factories in caching
 * providers and creates a members injector for each inject overload, each fed the same JobManager
 * provider. After that the accessor methods return the cached JobManager, Context and
 * ApplicationPresenter, and each inject overload passes its argument to the matching injector.
 * Fields are written only during initialize and only read afterwards.
 */
package app.bratelor.injection.componentes;

import android.content.Context;

import app.bratelor.injection.modules.ApiModule;
import app.bratelor.injection.modules.ApplicationModule;
import app.bratelor.injection.modules.ApplicationModule_AppContextFactory;
import app.bratelor.injection.modules.ApplicationModule_JobManagerFactory;
import app.bratelor.injection.modules.ApplicationModule_ServicesPresenterFactory;
import app.bratelor.mvp.presenter.ApplicationPresenter;
import app.bratelor.mvp.presenter.ApplicationPresenter_MembersInjector;
import app.bratelor.ui.adapters.MenuAdapter;
import app.bratelor.ui.adapters.MenuAdapter_MembersInjector;
import app.bratelor.ui.fragments.AboutFragment;
import app.bratelor.ui.fragments.AboutFragment_MembersInjector;
import app.bratelor.ui.fragments.BookAddressFragment;
import app.bratelor.ui.fragments.BookAddressFragment_MembersInjector;
import app.bratelor.ui.fragments.ChannelsFragment;
import app.bratelor.ui.fragments.ChannelsFragment_MembersInjector;
import app.bratelor.ui.fragments.CongestionPlacesFragment;
import app.bratelor.ui.fragments.CongestionPlacesFragment_MembersInjector;
import app.bratelor.ui.fragments.ContactUsFragment;
import app.bratelor.ui.fragments.ContactUsFragment_MembersInjector;
import app.bratelor.ui.fragments.DaysFragment;
import app.bratelor.ui.fragments.DaysFragment_MembersInjector;
import app.bratelor.ui.fragments.HomeFragment;
import app.bratelor.ui.fragments.HomeFragment_MembersInjector;
import app.bratelor.ui.fragments.MinskFragment;
import app.bratelor.ui.fragments.MinskFragment_MembersInjector;
import app.bratelor.ui.fragments.MotaoefFragment;
import app.bratelor.ui.fragments.MotaoefFragment_MembersInjector;
import app.bratelor.ui.fragments.QuestionsFragment;
import app.bratelor.ui.fragments.QuestionsFragment_MembersInjector;
import app.bratelor.ui.fragments.SettingsFragment;
import app.bratelor.ui.fragments.SettingsFragment_MembersInjector;
import app.bratelor.ui.fragments.SplashFragment;
import app.bratelor.ui.fragments.SplashFragment_MembersInjector;
import app.bratelor.ui.fragments.TimesFragment;
import app.bratelor.ui.fragments.TimesFragment_MembersInjector;
import app.bratelor.ui.fragments.doaa.InvocationsFragment;
import app.bratelor.ui.fragments.doaa.InvocationsFragment_MembersInjector;
import app.bratelor.ui.fragments.events.EventsFragment;
import app.bratelor.ui.fragments.events.EventsFragment_MembersInjector;
import app.bratelor.ui.fragments.events.SubEventsFragment;
import app.bratelor.ui.fragments.events.SubEventsFragment_MembersInjector;
import app.bratelor.ui.fragments.fatawa.FatawaDetailsFragment;
import app.bratelor.ui.fragments.fatawa.FatawaDetailsFragment_MembersInjector;
import app.bratelor.ui.fragments.fatawa.FatawaFragment;
import app.bratelor.ui.fragments.fatawa.FatawaFragment_MembersInjector;
import app.bratelor.ui.fragments.hadiths.HadithFragment;
import app.bratelor.ui.fragments.hadiths.HadithFragment_MembersInjector;
import app.bratelor.ui.fragments.hadiths.SubHadithsFragment;
import app.bratelor.ui.fragments.hadiths.SubHadithsFragment_MembersInjector;
import app.bratelor.ui.fragments.health.HealthFragment;
import app.bratelor.ui.fragments.health.HealthFragment_MembersInjector;
import app.bratelor.ui.fragments.health.SubHealthFragment;
import app.bratelor.ui.fragments.health.SubHealthFragment_MembersInjector;
import app.bratelor.ui.fragments.hospitals.HospitalsFragment;
import app.bratelor.ui.fragments.hospitals.HospitalsFragment_MembersInjector;
import app.bratelor.ui.fragments.locations.MainMapMenuFragment;
import app.bratelor.ui.fragments.locations.MainMapMenuFragment_MembersInjector;
import app.bratelor.ui.fragments.locations.MapFragment;
import app.bratelor.ui.fragments.locations.MapFragment_MembersInjector;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached JobManager source read by jobManager() and handed to every members injector in
   * initialize, so all of them hold this one provider.
   */
  private Provider<JobManager> jobManagerProvider;

  /**
   * Each injector field like this one serves exactly one inject overload below; it is set once in
   * initialize and gets jobManagerProvider as its only dependency.
   */
  private MembersInjector<MotaoefFragment> motaoefFragmentMembersInjector;

  private MembersInjector<ChannelsFragment> channelsFragmentMembersInjector;

  private MembersInjector<MinskFragment> minskFragmentMembersInjector;

  private MembersInjector<TimesFragment> timesFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<SplashFragment> splashFragmentMembersInjector;

  private MembersInjector<BookAddressFragment> bookAddressFragmentMembersInjector;

  private MembersInjector<ContactUsFragment> contactUsFragmentMembersInjector;

  private MembersInjector<QuestionsFragment> questionsFragmentMembersInjector;

  private MembersInjector<FatawaFragment> fatawaFragmentMembersInjector;

  /**
   * Cached Context source; only appContext() reads it, and no injector is given it.
   */
  private Provider<Context> appContextProvider;

  private MembersInjector<InvocationsFragment> invocationsFragmentMembersInjector;

  /**
   * Cached source for the presenter made by the module's services-presenter factory; app() returns
   * its value. It is a separate field from the ApplicationPresenter members injector further down.
   */
  private Provider<ApplicationPresenter> servicesPresenterProvider;

  private MembersInjector<SubHadithsFragment> subHadithsFragmentMembersInjector;

  private MembersInjector<DaysFragment> daysFragmentMembersInjector;

  private MembersInjector<FatawaDetailsFragment> fatawaDetailsFragmentMembersInjector;

  private MembersInjector<MapFragment> mapFragmentMembersInjector;

  private MembersInjector<SubHealthFragment> subHealthFragmentMembersInjector;

  private MembersInjector<MainMapMenuFragment> mainMapMenuFragmentMembersInjector;

  private MembersInjector<HadithFragment> hadithFragmentMembersInjector;

  private MembersInjector<HealthFragment> healthFragmentMembersInjector;

  private MembersInjector<AboutFragment> aboutFragmentMembersInjector;

  private MembersInjector<SubEventsFragment> subEventsFragmentMembersInjector;

  private MembersInjector<CongestionPlacesFragment> congestionPlacesFragmentMembersInjector;

  private MembersInjector<MenuAdapter> menuAdapterMembersInjector;

  private MembersInjector<HospitalsFragment> hospitalsFragmentMembersInjector;

  private MembersInjector<EventsFragment> eventsFragmentMembersInjector;

  /**
   * Fills an ApplicationPresenter's members from jobManagerProvider when
   * inject(ApplicationPresenter) is called; no code here passes the presenter from app() through
   * it.
   */
  private MembersInjector<ApplicationPresenter> applicationPresenterMembersInjector;

  /**
   * Private, so a component can only be made through Builder.build(), which has already rejected a
   * missing module; the assert repeats a null check only when Java assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh, empty Builder, so separate builds yield separate components, each
   * with its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per component, from the constructor. The providers must be assigned before the
   * injectors, because each create call receives the current value of jobManagerProvider. An
   * injector line moved above its assignment would be handed null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider wraps the module factory so the first get() calls the factory and later
    // calls return that same object, with locking so concurrent first calls still yield one
    // instance. The cache lives in this component, so two components from two builds hold two
    // JobManagers.
    this.jobManagerProvider =
        DoubleCheck.provider(ApplicationModule_JobManagerFactory.create(builder.applicationModule));

    this.appContextProvider =
        DoubleCheck.provider(ApplicationModule_AppContextFactory.create(builder.applicationModule));

    this.servicesPresenterProvider =
        DoubleCheck.provider(
            ApplicationModule_ServicesPresenterFactory.create(builder.applicationModule));

    // Every injector from here on is created with the same jobManagerProvider, so all objects
    // injected by one component draw on the one JobManager it caches.
    this.motaoefFragmentMembersInjector =
        MotaoefFragment_MembersInjector.create(jobManagerProvider);

    this.channelsFragmentMembersInjector =
        ChannelsFragment_MembersInjector.create(jobManagerProvider);

    this.minskFragmentMembersInjector = MinskFragment_MembersInjector.create(jobManagerProvider);

    this.timesFragmentMembersInjector = TimesFragment_MembersInjector.create(jobManagerProvider);

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(jobManagerProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(jobManagerProvider);

    this.splashFragmentMembersInjector = SplashFragment_MembersInjector.create(jobManagerProvider);

    this.bookAddressFragmentMembersInjector =
        BookAddressFragment_MembersInjector.create(jobManagerProvider);

    this.contactUsFragmentMembersInjector =
        ContactUsFragment_MembersInjector.create(jobManagerProvider);

    this.questionsFragmentMembersInjector =
        QuestionsFragment_MembersInjector.create(jobManagerProvider);

    this.fatawaFragmentMembersInjector = FatawaFragment_MembersInjector.create(jobManagerProvider);

    this.invocationsFragmentMembersInjector =
        InvocationsFragment_MembersInjector.create(jobManagerProvider);

    this.subHadithsFragmentMembersInjector =
        SubHadithsFragment_MembersInjector.create(jobManagerProvider);

    this.daysFragmentMembersInjector = DaysFragment_MembersInjector.create(jobManagerProvider);

    this.fatawaDetailsFragmentMembersInjector =
        FatawaDetailsFragment_MembersInjector.create(jobManagerProvider);

    this.mapFragmentMembersInjector = MapFragment_MembersInjector.create(jobManagerProvider);

    this.subHealthFragmentMembersInjector =
        SubHealthFragment_MembersInjector.create(jobManagerProvider);

    this.mainMapMenuFragmentMembersInjector =
        MainMapMenuFragment_MembersInjector.create(jobManagerProvider);

    this.hadithFragmentMembersInjector = HadithFragment_MembersInjector.create(jobManagerProvider);

    this.healthFragmentMembersInjector = HealthFragment_MembersInjector.create(jobManagerProvider);

    this.aboutFragmentMembersInjector = AboutFragment_MembersInjector.create(jobManagerProvider);

    this.subEventsFragmentMembersInjector =
        SubEventsFragment_MembersInjector.create(jobManagerProvider);

    this.congestionPlacesFragmentMembersInjector =
        CongestionPlacesFragment_MembersInjector.create(jobManagerProvider);

    this.menuAdapterMembersInjector = MenuAdapter_MembersInjector.create(jobManagerProvider);

    this.hospitalsFragmentMembersInjector =
        HospitalsFragment_MembersInjector.create(jobManagerProvider);

    this.eventsFragmentMembersInjector = EventsFragment_MembersInjector.create(jobManagerProvider);

    this.applicationPresenterMembersInjector =
        ApplicationPresenter_MembersInjector.create(jobManagerProvider);
  }

  @Override
  public JobManager jobManager() {
    // The first get() on this provider runs the module's factory; every later call, from here or
    // elsewhere, returns that same object.
    return jobManagerProvider.get();
  }

  @Override
  public Context appContext() {
    // Returns the same cached Context on every call for this component.
    return appContextProvider.get();
  }

  @Override
  public ApplicationPresenter app() {
    // Returns the presenter from the module's services-presenter factory, built on the first call
    // and reused after.
    return servicesPresenterProvider.get();
  }

  /**
   * Each inject overload only forwards its argument to the injector of the same type; the method
   * itself creates nothing and keeps no reference. What a null argument does is up to that
   * injector.
   */
  @Override
  public void inject(MotaoefFragment motaoefFragment) {
    motaoefFragmentMembersInjector.injectMembers(motaoefFragment);
  }

  @Override
  public void inject(ChannelsFragment channelsFragment) {
    channelsFragmentMembersInjector.injectMembers(channelsFragment);
  }

  @Override
  public void inject(MinskFragment minskFragment) {
    minskFragmentMembersInjector.injectMembers(minskFragment);
  }

  @Override
  public void inject(TimesFragment timesFragment) {
    timesFragmentMembersInjector.injectMembers(timesFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    splashFragmentMembersInjector.injectMembers(splashFragment);
  }

  @Override
  public void inject(BookAddressFragment bookAddressFragment) {
    bookAddressFragmentMembersInjector.injectMembers(bookAddressFragment);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    contactUsFragmentMembersInjector.injectMembers(contactUsFragment);
  }

  @Override
  public void inject(QuestionsFragment questionsFragment) {
    questionsFragmentMembersInjector.injectMembers(questionsFragment);
  }

  @Override
  public void inject(FatawaFragment fatawaFragment) {
    fatawaFragmentMembersInjector.injectMembers(fatawaFragment);
  }

  @Override
  public void inject(InvocationsFragment invocationsFragment) {
    invocationsFragmentMembersInjector.injectMembers(invocationsFragment);
  }

  @Override
  public void inject(SubHadithsFragment subHadithsFragment) {
    subHadithsFragmentMembersInjector.injectMembers(subHadithsFragment);
  }

  @Override
  public void inject(DaysFragment daysFragment) {
    daysFragmentMembersInjector.injectMembers(daysFragment);
  }

  @Override
  public void inject(FatawaDetailsFragment fatawaDetailsFragment) {
    fatawaDetailsFragmentMembersInjector.injectMembers(fatawaDetailsFragment);
  }

  @Override
  public void inject(MapFragment mapFragment) {
    mapFragmentMembersInjector.injectMembers(mapFragment);
  }

  @Override
  public void inject(SubHealthFragment subHealthFragment) {
    subHealthFragmentMembersInjector.injectMembers(subHealthFragment);
  }

  @Override
  public void inject(MainMapMenuFragment mainMapMenuFragment) {
    mainMapMenuFragmentMembersInjector.injectMembers(mainMapMenuFragment);
  }

  @Override
  public void inject(HadithFragment hadithFragment) {
    hadithFragmentMembersInjector.injectMembers(hadithFragment);
  }

  @Override
  public void inject(HealthFragment healthFragment) {
    healthFragmentMembersInjector.injectMembers(healthFragment);
  }

  @Override
  public void inject(AboutFragment aboutFragment) {
    aboutFragmentMembersInjector.injectMembers(aboutFragment);
  }

  @Override
  public void inject(SubEventsFragment subEventsFragment) {
    subEventsFragmentMembersInjector.injectMembers(subEventsFragment);
  }

  @Override
  public void inject(CongestionPlacesFragment congestionPlacesFragment) {
    congestionPlacesFragmentMembersInjector.injectMembers(congestionPlacesFragment);
  }

  /**
   * Works like the fragment overloads, only for MenuAdapter: it forwards to the MenuAdapter
   * injector.
   */
  @Override
  public void inject(MenuAdapter adapter) {
    menuAdapterMembersInjector.injectMembers(adapter);
  }

  @Override
  public void inject(HospitalsFragment hospitalsFragment) {
    hospitalsFragmentMembersInjector.injectMembers(hospitalsFragment);
  }

  @Override
  public void inject(EventsFragment eventsFragment) {
    eventsFragmentMembersInjector.injectMembers(eventsFragment);
  }

  @Override
  public void inject(ApplicationPresenter applicationPresenter) {
    // Injects into whatever presenter the caller supplies, which need not be the cached one from
    // app().
    applicationPresenterMembersInjector.injectMembers(applicationPresenter);
  }

  /**
   * Holds the one module the component needs. build() reads the field at call time, so setting a
   * new module and calling build() again makes a second, independent component from the new
   * module.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called, and build() refuses to proceed while it
     * is null.
     */
    private ApplicationModule applicationModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    public AppComponent build() {
      // Example: builder().build() with no module throws IllegalStateException whose message is
      // the module's canonical class name followed by " must be set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Preconditions.checkNotNull throws on null, so a null module fails here rather than later
      // in build(); a second call replaces the earlier module.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Accepts an ApiModule only to check that it is not null. The value is neither stored nor
     * read, so calling this changes nothing in the built component; it returns the same builder
     * for chaining.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
