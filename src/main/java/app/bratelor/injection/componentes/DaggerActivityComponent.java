/*
 * Implements ActivityComponent by sending every binding back to an AppComponent supplied through
 * its Builder. Construction copies that AppComponent into three providers wrapping its
 * jobManager(), appContext() and app() methods. It then builds one MembersInjector for each
 * injectable class from those providers. Each inject(...) call hands its target to the matching
 * injector, and each provision method calls straight through to the parent. A caller must first
 * obtain an instance with builder().appComponent(parent).build(), for example during an activity's
 * setup.
 */
package app.bratelor.injection.componentes;

import android.content.Context;

import app.bratelor.mvp.presenter.ApplicationPresenter;
import app.bratelor.mvp.presenter.ApplicationPresenter_MembersInjector;
import app.bratelor.ui.activities.ApplicationActivity;
import app.bratelor.ui.activities.ApplicationActivity_MembersInjector;
import app.bratelor.ui.activities.SplashActivity;
import app.bratelor.ui.activities.SplashActivity_MembersInjector;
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
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no objects of its own: everything it hands out comes from the parent AppComponent at the
 * moment a provider's get() runs. Any scoping or reuse of instances is therefore whatever the
 * parent applies.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Passed to every injector built in initialize(). Each get() calls the parent's jobManager()
   * again rather than reusing an earlier result.
   */
  private Provider<JobManager> jobManagerProvider;

  /**
   * One injector per class accepted by inject(...). Each is created once in initialize() and
   * reused for every later call with that type, so repeated injections share no state beyond the
   * providers.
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

  private MembersInjector<InvocationsFragment> invocationsFragmentMembersInjector;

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

  /**
   * MenuAdapter is filled through the same JobManager provider as the fragments, even though it is
   * an adapter rather than a fragment.
   */
  private MembersInjector<MenuAdapter> menuAdapterMembersInjector;

  private MembersInjector<HospitalsFragment> hospitalsFragmentMembersInjector;

  private MembersInjector<EventsFragment> eventsFragmentMembersInjector;

  /**
   * Backs appContext() only; no injector built in initialize() receives it.
   */
  private Provider<Context> appContextProvider;

  /**
   * Backs app() and is also handed, along with jobManagerProvider, to the ApplicationActivity and
   * SplashActivity injectors. These are the only injectors built from two providers.
   */
  private Provider<ApplicationPresenter> appProvider;

  private MembersInjector<ApplicationPresenter> applicationPresenterMembersInjector;

  private MembersInjector<ApplicationActivity> applicationActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Private so that build() is the only caller, which guarantees a non-null AppComponent has been
   * set before initialize() reads it.
   */
  private DaggerActivityComponent(Builder builder) {
    // The assert only runs when assertions are enabled. The effective null guard is the check in
    // Builder.build().
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh, empty Builder; appComponent(...) has to be called on it before build() or
   * build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. The three parent-backed providers are assigned first because each create(...)
   * call below receives the current value of the provider field. A provider that was still null at
   * that point would be passed in as null and stay null inside that injector.
   */
  private void initialize(final Builder builder) {
    // Each anonymous Factory copies builder.appComponent into its own final field when it is
    // created. A later appComponent(...) call on the same Builder therefore does not change this
    // component.
    this.jobManagerProvider =
        new Factory<JobManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public JobManager get() {
            // Asks the parent on every get() and caches nothing. A null from the parent throws
            // NullPointerException with this message instead of being handed on to a caller or
            // injector.
            return Preconditions.checkNotNull(
                appComponent.jobManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same delegation pattern as above, for the application Context that appContext() returns.
    this.appContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.appContext(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Same pattern for ApplicationPresenter. Both app() and the two activity injectors read
    // through this provider.
    this.appProvider =
        new Factory<ApplicationPresenter>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApplicationPresenter get() {
            return Preconditions.checkNotNull(
                appComponent.app(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every injector from here down to the ApplicationPresenter one is built from
    // jobManagerProvider alone. Adding a new fragment means creating its injector here after the
    // providers are assigned.
    this.motaoefFragmentMembersInjector =
        MotaoefFragment_MembersInjector.create(jobManagerProvider);
    this.channelsFragmentMembersInjector =
        ChannelsFragment_MembersInjector.create(jobManagerProvider);
    this.minskFragmentMembersInjector =
        MinskFragment_MembersInjector.create(jobManagerProvider);
    this.timesFragmentMembersInjector =
        TimesFragment_MembersInjector.create(jobManagerProvider);
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(jobManagerProvider);
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(jobManagerProvider);
    this.splashFragmentMembersInjector =
        SplashFragment_MembersInjector.create(jobManagerProvider);
    this.bookAddressFragmentMembersInjector =
        BookAddressFragment_MembersInjector.create(jobManagerProvider);
    this.contactUsFragmentMembersInjector =
        ContactUsFragment_MembersInjector.create(jobManagerProvider);
    this.questionsFragmentMembersInjector =
        QuestionsFragment_MembersInjector.create(jobManagerProvider);
    this.fatawaFragmentMembersInjector =
        FatawaFragment_MembersInjector.create(jobManagerProvider);
    this.invocationsFragmentMembersInjector =
        InvocationsFragment_MembersInjector.create(jobManagerProvider);
    this.subHadithsFragmentMembersInjector =
        SubHadithsFragment_MembersInjector.create(jobManagerProvider);
    this.daysFragmentMembersInjector =
        DaysFragment_MembersInjector.create(jobManagerProvider);
    this.fatawaDetailsFragmentMembersInjector =
        FatawaDetailsFragment_MembersInjector.create(jobManagerProvider);
    this.mapFragmentMembersInjector =
        MapFragment_MembersInjector.create(jobManagerProvider);
    this.subHealthFragmentMembersInjector =
        SubHealthFragment_MembersInjector.create(jobManagerProvider);
    this.mainMapMenuFragmentMembersInjector =
        MainMapMenuFragment_MembersInjector.create(jobManagerProvider);
    this.hadithFragmentMembersInjector =
        HadithFragment_MembersInjector.create(jobManagerProvider);
    this.healthFragmentMembersInjector =
        HealthFragment_MembersInjector.create(jobManagerProvider);
    this.aboutFragmentMembersInjector =
        AboutFragment_MembersInjector.create(jobManagerProvider);
    this.subEventsFragmentMembersInjector =
        SubEventsFragment_MembersInjector.create(jobManagerProvider);
    this.congestionPlacesFragmentMembersInjector =
        CongestionPlacesFragment_MembersInjector.create(jobManagerProvider);
    this.menuAdapterMembersInjector =
        MenuAdapter_MembersInjector.create(jobManagerProvider);
    this.hospitalsFragmentMembersInjector =
        HospitalsFragment_MembersInjector.create(jobManagerProvider);
    this.eventsFragmentMembersInjector =
        EventsFragment_MembersInjector.create(jobManagerProvider);
    // Filling an ApplicationPresenter's fields needs only jobManagerProvider, so this injector
    // does not depend on appProvider.
    this.applicationPresenterMembersInjector =
        ApplicationPresenter_MembersInjector.create(jobManagerProvider);
    // The two activity injectors are the only ones that also take appProvider, which is already
    // assigned above when these create(...) calls run.
    this.applicationActivityMembersInjector =
        ApplicationActivity_MembersInjector.create(jobManagerProvider, appProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(jobManagerProvider, appProvider);
  }

  /**
   * Calling this is the same as calling jobManager() on the parent, plus the null check. For
   * example, a parent returning null makes this throw NullPointerException rather than return
   * null.
   */
  @Override
  public JobManager jobManager() {
    return jobManagerProvider.get();
  }

  /**
   * Passes through to the parent's appContext() on each call, with the same null check.
   */
  @Override
  public Context appContext() {
    return appContextProvider.get();
  }

  /**
   * Passes through to the parent's app() on each call; whether the same presenter comes back each
   * time depends only on the parent.
   */
  @Override
  public ApplicationPresenter app() {
    return appProvider.get();
  }

  /**
   * Each inject(...) forwards to the injector made for that exact type in initialize(). Because
   * overloads are chosen from the argument's static type, a variable typed as a supertype picks
   * that supertype's method or fails to compile.
   */
  @Override
  public void inject(MotaoefFragment target) {
    motaoefFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChannelsFragment target) {
    channelsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MinskFragment target) {
    minskFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TimesFragment targret) {
    timesFragmentMembersInjector.injectMembers(targret);
  }

  @Override
  public void inject(SettingsFragment target) {
    settingsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HomeFragment target) {
    homeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SplashFragment target) {
    splashFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BookAddressFragment target) {
    bookAddressFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ContactUsFragment target) {
    contactUsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(QuestionsFragment target) {
    questionsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FatawaFragment target) {
    fatawaFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(InvocationsFragment target) {
    invocationsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubHadithsFragment target) {
    subHadithsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DaysFragment target) {
    daysFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FatawaDetailsFragment target) {
    fatawaDetailsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MapFragment target) {
    mapFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubHealthFragment target) {
    subHealthFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MainMapMenuFragment target) {
    mainMapMenuFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HadithFragment target) {
    hadithFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HealthFragment target) {
    healthFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AboutFragment target) {
    aboutFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubEventsFragment target) {
    subEventsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CongestionPlacesFragment target) {
    congestionPlacesFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MenuAdapter target) {
    menuAdapterMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HospitalsFragment target) {
    hospitalsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EventsFragment target) {
    eventsFragmentMembersInjector.injectMembers(target);
  }

  /**
   * Fills the fields of whichever presenter the caller passes. It does not touch the instance
   * app() returns unless that same object is passed in.
   */
  @Override
  public void inject(ApplicationPresenter target) {
    applicationPresenterMembersInjector.injectMembers(target);
  }

  /**
   * Uses the injector built from both jobManagerProvider and appProvider. A null from the parent's
   * jobManager() or app() therefore surfaces as NullPointerException here whenever that injector
   * asks for it.
   */
  @Override
  public void inject(ApplicationActivity target) {
    applicationActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SplashActivity target) {
    splashActivityMembersInjector.injectMembers(target);
  }

  /**
   * Gathers the single required dependency. It can be reused: each build() creates a separate
   * component with fresh injectors, copying whatever AppComponent is set at that moment.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called, and build() refuses to continue while it is
     * null.
     */
    private AppComponent appComponent;

    /**
     * Private so that instances only come from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Fails fast when appComponent(...) was never called, throwing IllegalStateException with
     * "app.bratelor.injection.componentes.AppComponent must be set".
     */
    public ActivityComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the whole Builder so initialize() can read appComponent. Calling build() twice
      // gives two independent components that share only the parent AppComponent.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null right away with NullPointerException, so a missing parent is caught here rather
     * than at first injection. Calling it again replaces the earlier value, and it returns this
     * for chaining, as in builder().appComponent(parent).build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
