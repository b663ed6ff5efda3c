/*
 * Wires the app's object graph out of nested components. A root component holds app-wide shared
 * objects: preferences, JSON, the HTTP client, Retrofit, the two API services, the repositories
 * and helpers. It passes its own reference to builders for retained-activity, activity, fragment,
 * view, view-model and service components. Each shared object sits behind a lazily caching
 * provider whose int-keyed switch calls a factory method, and that method pulls its own
 * dependencies from other providers, so the first request builds a whole chain and later requests
 * return the cached objects. Child components read the root's providers directly to fill fields of
 * activities, fragments and a messaging service, and to build view models. The root is made
 * through Builder with an ApplicationContextModule, and each child only through its builder, which
 * demands its Android object before build.
 */
package com.altarel.hdm;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.altarel.hdm.data.handler.ResponseHandler;
import com.altarel.hdm.data.local.pref.PreferencesUtil;
import com.altarel.hdm.data.network.ApiInterceptor;
import com.altarel.hdm.data.network.api.APIService;
import com.altarel.hdm.data.network.api.RestAPIService;
import com.altarel.hdm.data.repository.APIRepository;
import com.altarel.hdm.data.repository.RestAPIRepository;
import com.altarel.hdm.di.ActivityModule_ProvideFirebaseUtilFactory;
import com.altarel.hdm.di.ActivityModule_ProvideLocationUtilFactory;
import com.altarel.hdm.di.DataModule;
import com.altarel.hdm.di.DataModule_ProvideJustUtilsFactory;
import com.altarel.hdm.di.DataModule_ProvidePreferencesUtilFactory;
import com.altarel.hdm.di.DataModule_ProvideSharedPrefFactory;
import com.altarel.hdm.di.NetworkModule;
import com.altarel.hdm.di.NetworkModule_ProvideAPIServiceFactory;
import com.altarel.hdm.di.NetworkModule_ProvideApiInterceptorFactory;
import com.altarel.hdm.di.NetworkModule_ProvideGsonFactory;
import com.altarel.hdm.di.NetworkModule_ProvideOkkHttpInterceptorFactory;
import com.altarel.hdm.di.NetworkModule_ProvideRestAPIServiceFactory;
import com.altarel.hdm.di.NetworkModule_ProvideRetrofitFactory;
import com.altarel.hdm.ui.coupon.CouponFragment;
import com.altarel.hdm.ui.coupon.CouponViewModel;
import com.altarel.hdm.ui.coupon.CouponViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.favorite.FavoriteFragment;
import com.altarel.hdm.ui.favorite.FavoriteFragment_MembersInjector;
import com.altarel.hdm.ui.favorite.FavoriteViewModel;
import com.altarel.hdm.ui.favorite.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.home.HomeFragment;
import com.altarel.hdm.ui.home.HomeFragment_MembersInjector;
import com.altarel.hdm.ui.home.HomeViewModel;
import com.altarel.hdm.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.home.payment_dialog.HomeBottomSheetDialog;
import com.altarel.hdm.ui.map.MapFragment;
import com.altarel.hdm.ui.map.MapFragment_MembersInjector;
import com.altarel.hdm.ui.map.MapViewModel;
import com.altarel.hdm.ui.map.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.map.map_commands.MapCommands;
import com.altarel.hdm.ui.new_home.NewHomeFragment;
import com.altarel.hdm.ui.new_home.NewHomeFragment_MembersInjector;
import com.altarel.hdm.ui.new_home.NewHomeViewModel;
import com.altarel.hdm.ui.new_home.NewHomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.payment_option.PaymentFragment;
import com.altarel.hdm.ui.payment_option.PaymentViewModel;
import com.altarel.hdm.ui.payment_option.PaymentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.search.SearchLocationFragment;
import com.altarel.hdm.ui.search.SearchLocationFragment_MembersInjector;
import com.altarel.hdm.ui.search.SearchLocationViewModel;
import com.altarel.hdm.ui.search.SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapFragment;
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapFragment_MembersInjector;
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapViewModel;
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.splash.SplashFragment;
import com.altarel.hdm.ui.splash.SplashFragment_MembersInjector;
import com.altarel.hdm.ui.splash.SplashViewModel;
import com.altarel.hdm.ui.splash.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragment;
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragment_MembersInjector;
import com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel;
import com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.altarel.hdm.ui.web.WebFragment;
import com.altarel.hdm.ui.web.WebFragment_MembersInjector;
import com.altarel.hdm.utils.JustUtils;
import com.altarel.hdm.utils.data.APIDataUtil;
import com.altarel.hdm.utils.data.GsonUtil;
import com.altarel.hdm.utils.firebase.FirebaseUtil;
import com.altarel.hdm.utils.firebase.MyFirebaseMessagingService;
import com.altarel.hdm.utils.firebase.MyFirebaseMessagingService_MembersInjector;
import com.altarel.hdm.utils.location.LocationUtil;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component. Every child component and builder keeps a reference to this object and reads its
 * provider fields, so all of them share the same cached instances for as long as this object
 * lives.
 */
public final class DaggerApplication_HiltComponents_SingletonC extends Application_HiltComponents.SingletonC {
  /**
   * Source of the Context and Application handed to factories. Several methods below read it on
   * every call instead of caching the Context, so each factory gets whatever the module returns at
   * that moment.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference passed to every SwitchingProvider and child builder so they can call this
   * class's private factory methods and read its provider fields.
   */
  private final DaggerApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Each provider field below is assigned once in initialize and wraps a SwitchingProvider in
   * DoubleCheck. The first get() runs the matching factory method and stores the result, and every
   * later get() returns that same object. Factory methods dereference these fields, so all of them
   * must be assigned before any get() runs.
   */
  private Provider<SharedPreferences> provideSharedPrefProvider;

  private Provider<PreferencesUtil> providePreferencesUtilProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<JustUtils> provideJustUtilsProvider;

  private Provider<MapCommands> mapCommandsProvider;

  private Provider<ApiInterceptor> provideApiInterceptorProvider;

  /**
   * Holds the one OkHttpClient, which okHttpClient() builds around the cached ApiInterceptor.
   * Retrofit is built on top of it, so every request made through either API service passes
   * through that single interceptor.
   */
  private Provider<OkHttpClient> provideOkkHttpInterceptorProvider;

  /**
   * Shared by APIService and RestAPIService alike: both factory methods read this provider, so the
   * two services sit on one Retrofit and one HTTP client.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<APIService> provideAPIServiceProvider;

  private Provider<ResponseHandler> responseHandlerProvider;

  private Provider<APIDataUtil> aPIDataUtilProvider;

  private Provider<APIRepository> aPIRepositoryProvider;

  private Provider<RestAPIService> provideRestAPIServiceProvider;

  private Provider<RestAPIRepository> restAPIRepositoryProvider;

  /**
   * Private, so the only way in is Builder.build, which has already checked that the module is
   * present. initialize runs here, which means the component is fully wired, though nothing is
   * built yet, by the time the caller gets it.
   */
  private DaggerApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached by itself; it is reached only through provideSharedPrefProvider (id 1), which keeps
   * the result. The Context is read fresh from the module on each call.
   */
  private SharedPreferences sharedPreferences() {
    return DataModule_ProvideSharedPrefFactory.provideSharedPref(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Needs SharedPreferences first, so the first PreferencesUtil request also triggers id 1 and
   * caches both.
   */
  private PreferencesUtil preferencesUtil() {
    return DataModule_ProvidePreferencesUtilFactory.providePreferencesUtil(provideSharedPrefProvider.get());
  }

  /**
   * Pulls three things: the Context, PreferencesUtil (which in turn pulls SharedPreferences) and
   * Gson. The cached JustUtils is then reused by fragments, the activity, the view models, the
   * interceptor and the messaging service.
   */
  private JustUtils justUtils() {
    return DataModule_ProvideJustUtilsFactory.provideJustUtils(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providePreferencesUtilProvider.get(), provideGsonProvider.get());
  }

  /**
   * The interceptor depends on JustUtils. Building the HTTP stack therefore also builds JustUtils
   * and its preference chain, even when no screen has asked for JustUtils yet.
   */
  private ApiInterceptor apiInterceptor() {
    return NetworkModule_ProvideApiInterceptorFactory.provideApiInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideJustUtilsProvider.get());
  }

  /**
   * Both the interceptor and this client are cached, so the app ends up with exactly one of each
   * no matter how many services ask for them.
   */
  private OkHttpClient okHttpClient() {
    return NetworkModule_ProvideOkkHttpInterceptorFactory.provideOkkHttpInterceptor(provideApiInterceptorProvider.get());
  }

  private Retrofit retrofit() {
    return NetworkModule_ProvideRetrofitFactory.provideRetrofit(provideOkkHttpInterceptorProvider.get());
  }

  /**
   * Retrofit comes from its provider rather than being rebuilt, so this service and
   * restAPIService() below share the same instance.
   */
  private APIService aPIService() {
    return NetworkModule_ProvideAPIServiceFactory.provideAPIService(provideRetrofitProvider.get());
  }

  /**
   * Makes a new ResponseHandler on each call, but it is only called through
   * responseHandlerProvider (id 10), so both repositories receive the same one.
   */
  private ResponseHandler responseHandler() {
    return new ResponseHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * GsonUtil has no provider of its own: each call wraps the shared Gson in a new GsonUtil. It
   * runs inside aPIDataUtil(), which is cached, so in practice one GsonUtil exists.
   */
  private GsonUtil gsonUtil() {
    return new GsonUtil(provideGsonProvider.get());
  }

  private APIDataUtil aPIDataUtil() {
    return new APIDataUtil(gsonUtil());
  }

  /**
   * Trace of the first request through id 5. APIService (6) needs Retrofit (7), which needs
   * OkHttpClient (8), which needs ApiInterceptor (9), which needs JustUtils (2), which needs
   * PreferencesUtil (0), SharedPreferences (1) and Gson (3). ResponseHandler (10) and APIDataUtil
   * (11) follow, since arguments are evaluated left to right. Eleven cached objects result, so a
   * later RestAPIRepository request builds only ids 13 and 12.
   */
  private APIRepository aPIRepository() {
    return new APIRepository(provideAPIServiceProvider.get(), responseHandlerProvider.get(), aPIDataUtilProvider.get());
  }

  private RestAPIService restAPIService() {
    return NetworkModule_ProvideRestAPIServiceFactory.provideRestAPIService(provideRetrofitProvider.get());
  }

  /**
   * Shares ResponseHandler and APIDataUtil with APIRepository through the same cached providers;
   * only the service argument differs.
   */
  private RestAPIRepository restAPIRepository() {
    return new RestAPIRepository(provideRestAPIServiceProvider.get(), responseHandlerProvider.get(), aPIDataUtilProvider.get());
  }

  /**
   * The ids passed here are keys into SwitchingProvider.get's switch, not an order of creation.
   * Nothing is built during this method, because DoubleCheck defers all work to the first get(). A
   * new binding needs a field, a case in the switch and an id no other field uses; an id with no
   * case throws AssertionError on first use.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.provideSharedPrefProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 1));
    this.providePreferencesUtilProvider = DoubleCheck.provider(new SwitchingProvider<PreferencesUtil>(singletonC, 0));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 3));
    this.provideJustUtilsProvider = DoubleCheck.provider(new SwitchingProvider<JustUtils>(singletonC, 2));
    this.mapCommandsProvider = DoubleCheck.provider(new SwitchingProvider<MapCommands>(singletonC, 4));
    this.provideApiInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ApiInterceptor>(singletonC, 9));
    this.provideOkkHttpInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 8));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 7));
    this.provideAPIServiceProvider = DoubleCheck.provider(new SwitchingProvider<APIService>(singletonC, 6));
    this.responseHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ResponseHandler>(singletonC, 10));
    this.aPIDataUtilProvider = DoubleCheck.provider(new SwitchingProvider<APIDataUtil>(singletonC, 11));
    this.aPIRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<APIRepository>(singletonC, 5));
    this.provideRestAPIServiceProvider = DoubleCheck.provider(new SwitchingProvider<RestAPIService>(singletonC, 13));
    this.restAPIRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<RestAPIRepository>(singletonC, 12));
  }

  @Override
  public void injectApplication(Application application) {
  }

  /**
   * Each call returns a fresh builder, and each build() yields a new retained component with its
   * own lifecycle, while the root providers stay shared across all of them.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  /**
   * The returned builder needs a Service set before build(), or build() throws.
   */
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  /**
   * One class stands in for every root binding: the id chosen at construction selects a factory
   * method, so no separate provider class per type is needed. The unchecked cast holds only
   * because each field in initialize pairs its declared type with the id whose case returns that
   * type. For example, a Provider<Retrofit> built with id 7 returns singletonC.retrofit().
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    SwitchingProvider(DaggerApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.altarel.hdm.data.local.pref.PreferencesUtil 
        return (T) singletonC.preferencesUtil();

        case 1: // android.content.SharedPreferences 
        return (T) singletonC.sharedPreferences();

        case 2: // com.altarel.hdm.utils.JustUtils 
        return (T) singletonC.justUtils();

        // Gson and MapCommands (case 4) need no other binding, so their cases call a factory or
        // constructor directly instead of a method on the component.
        case 3: // com.google.gson.Gson 
        return (T) NetworkModule_ProvideGsonFactory.provideGson();

        // MapCommands is cached, so every fragment injected with it gets the same object. Any
        // state it holds is shared across FavoriteFragment, HomeFragment, MapFragment,
        // NewHomeFragment, SearchLocationOnMapFragment and StandardPriceFragment.
        case 4: // com.altarel.hdm.ui.map.map_commands.MapCommands 
        return (T) new MapCommands();

        case 5: // com.altarel.hdm.data.repository.APIRepository 
        return (T) singletonC.aPIRepository();

        case 6: // com.altarel.hdm.data.network.api.APIService 
        return (T) singletonC.aPIService();

        case 7: // retrofit2.Retrofit 
        return (T) singletonC.retrofit();

        case 8: // okhttp3.OkHttpClient 
        return (T) singletonC.okHttpClient();

        case 9: // com.altarel.hdm.data.network.ApiInterceptor 
        return (T) singletonC.apiInterceptor();

        case 10: // com.altarel.hdm.data.handler.ResponseHandler 
        return (T) singletonC.responseHandler();

        case 11: // com.altarel.hdm.utils.data.APIDataUtil 
        return (T) singletonC.aPIDataUtil();

        case 12: // com.altarel.hdm.data.repository.RestAPIRepository 
        return (T) singletonC.restAPIRepository();

        case 13: // com.altarel.hdm.data.network.api.RestAPIService 
        return (T) singletonC.restAPIService();

        // Reached only when a provider was constructed with an id that has no case above.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no input; each build() makes a separate retained component.
   */
  private static final class ActivityRetainedCBuilder implements Application_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public Application_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  private static final class ServiceCBuilder implements Application_HiltComponents.ServiceC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull rejects a null Service here, when it is set, rather than later at build.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Application_HiltComponents.ServiceC build() {
      // Throws if service(...) was never called, so a ServiceCImpl is never built without a
      // Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Middle layer between the root and the activity components. It owns only the retained lifecycle
   * and passes itself to the activity builder, and through ActivityCImpl to the view-model
   * builders.
   */
  private static final class ActivityRetainedCImpl extends Application_HiltComponents.ActivityRetainedC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle a single object per retained component, so every call to
      // getActivityRetainedLifecycle on this instance returns the same one.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder on each call. Every activity built from it shares this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the root's, scoped to this component; only id 0 is handled, and any
     * other id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-fragment component. It fills fields of fragment classes from the root's cached providers
   * and relies on its activity component for view-model factories.
   */
  private static final class FragmentCImpl extends Application_HiltComponents.FragmentC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectCouponFragment(CouponFragment couponFragment) {
    }

    /**
     * Each public inject method forwards to a private helper below, which sets fields through that
     * fragment's MembersInjector and returns the same instance.
     */
    @Override
    public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
      injectFavoriteFragment2(favoriteFragment);
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
      injectHomeFragment2(homeFragment);
    }

    @Override
    public void injectMapFragment(MapFragment mapFragment) {
      injectMapFragment2(mapFragment);
    }

    @Override
    public void injectNewHomeFragment(NewHomeFragment newHomeFragment) {
      injectNewHomeFragment2(newHomeFragment);
    }

    @Override
    public void injectPaymentFragment(PaymentFragment paymentFragment) {
    }

    @Override
    public void injectSearchLocationFragment(SearchLocationFragment searchLocationFragment) {
      injectSearchLocationFragment2(searchLocationFragment);
    }

    @Override
    public void injectSearchLocationOnMapFragment(
        SearchLocationOnMapFragment searchLocationOnMapFragment) {
      injectSearchLocationOnMapFragment2(searchLocationOnMapFragment);
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
      injectSplashFragment2(splashFragment);
    }

    @Override
    public void injectStandardPriceFragment(StandardPriceFragment standardPriceFragment) {
      injectStandardPriceFragment2(standardPriceFragment);
    }

    @Override
    public void injectWebFragment(WebFragment webFragment) {
      injectWebFragment2(webFragment);
    }

    @Override
    public void injectHomeBottomSheetDialog(HomeBottomSheetDialog homeBottomSheetDialog) {
    }

    /**
     * Delegates to the activity component, so a fragment uses the same Application and view-model
     * key set as its host activity. A new factory object is still made on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this component along with its parents, so view components built here can reach the
     * fragment, activity, retained and root components.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * JustUtils and MapCommands come from root providers, so this fragment shares both objects
     * with the other fragments injected below.
     */
    private FavoriteFragment injectFavoriteFragment2(FavoriteFragment instance) {
      FavoriteFragment_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      FavoriteFragment_MembersInjector.injectMapCommands(instance, singletonC.mapCommandsProvider.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      HomeFragment_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      HomeFragment_MembersInjector.injectMapCommands(instance, singletonC.mapCommandsProvider.get());
      return instance;
    }

    /**
     * MapFragment receives only MapCommands, the same cached instance the home and search-on-map
     * fragments get.
     */
    private MapFragment injectMapFragment2(MapFragment instance) {
      MapFragment_MembersInjector.injectMapCommands(instance, singletonC.mapCommandsProvider.get());
      return instance;
    }

    private NewHomeFragment injectNewHomeFragment2(NewHomeFragment instance) {
      NewHomeFragment_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      NewHomeFragment_MembersInjector.injectMapCommands(instance, singletonC.mapCommandsProvider.get());
      return instance;
    }

    /**
     * SearchLocationFragment receives only the shared JustUtils.
     */
    private SearchLocationFragment injectSearchLocationFragment2(SearchLocationFragment instance) {
      SearchLocationFragment_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      return instance;
    }

    private SearchLocationOnMapFragment injectSearchLocationOnMapFragment2(
        SearchLocationOnMapFragment instance) {
      SearchLocationOnMapFragment_MembersInjector.injectMapCommands(instance, singletonC.mapCommandsProvider.get());
      return instance;
    }

    private SplashFragment injectSplashFragment2(SplashFragment instance) {
      SplashFragment_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      return instance;
    }

    private StandardPriceFragment injectStandardPriceFragment2(StandardPriceFragment instance) {
      StandardPriceFragment_MembersInjector.injectMapCommands(instance, singletonC.mapCommandsProvider.get());
      return instance;
    }

    /**
     * WebFragment is the only fragment handed a Context. It is the application Context from the
     * module, read fresh on each injection, not the host activity.
     */
    private WebFragment injectWebFragment2(WebFragment instance) {
      WebFragment_MembersInjector.injectAppContext(instance, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
      WebFragment_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      return instance;
    }
  }

  /**
   * View component under a fragment. It keeps references to all four enclosing components so they
   * remain reachable from it.
   */
  private static final class ViewWithFragmentCImpl extends Application_HiltComponents.ViewWithFragmentC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * View component placed under an activity but not under a fragment. It keeps references to the
   * enclosing root, retained and activity components.
   */
  private static final class ViewCImpl extends Application_HiltComponents.ViewC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It injects AppActivity, creates fragment and view builders, and
   * supplies the factory that Hilt's view-model support uses to build view models.
   */
  private static final class ActivityCImpl extends Application_HiltComponents.ActivityC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity given to the builder. FirebaseUtil and LocationUtil are built from it, so both
     * belong to this activity and not to the app.
     */
    private final Activity activity;

    private ActivityCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;

    }

    @Override
    public void injectAppActivity(AppActivity appActivity) {
      injectAppActivity2(appActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the Application, the key set below and a fresh ViewModelCBuilder. The builder
      // lets each view-model request get its own ViewModelC with a SavedStateHandle, and the keys
      // name the view models this factory handles.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Eleven keys, one per view model in ViewModelCImpl.getHiltViewModelMap, and the set builder
      // is sized for exactly that many. Adding a view model means adding a key here and a provider
      // and map entry there.
      return SetBuilder.<String>newSetBuilder(11).add(AppViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CouponViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NewHomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(PaymentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchLocationOnMapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchLocationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StandardPricingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on each call, bound to this activity's retained component.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Not cached: each call builds a FirebaseUtil for this activity, together with the shared
     * PreferencesUtil.
     */
    private FirebaseUtil firebaseUtil() {
      return ActivityModule_ProvideFirebaseUtilFactory.provideFirebaseUtil(activity, singletonC.providePreferencesUtilProvider.get());
    }

    /**
     * Also uncached, and built from the activity alone.
     */
    private LocationUtil locationUtil() {
      return ActivityModule_ProvideLocationUtilFactory.provideLocationUtil(activity);
    }

    /**
     * Fields are set in this order: FirebaseUtil, LocationUtil, then JustUtils. The first two are
     * new on each injection, while JustUtils is the shared root instance.
     */
    private AppActivity injectAppActivity2(AppActivity instance) {
      AppActivity_MembersInjector.injectFirebaseUtil(instance, firebaseUtil());
      AppActivity_MembersInjector.injectLocationUtil(instance, locationUtil());
      AppActivity_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Built once per view-model request with a SavedStateHandle. It maps view-model class names to
   * providers that build each view model from the root's cached repositories and JustUtils.
   */
  private static final class ViewModelCImpl extends Application_HiltComponents.ViewModelC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<AppViewModel> appViewModelProvider;

    private Provider<CouponViewModel> couponViewModelProvider;

    private Provider<FavoriteViewModel> favoriteViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<NewHomeViewModel> newHomeViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<SearchLocationOnMapViewModel> searchLocationOnMapViewModelProvider;

    private Provider<SearchLocationViewModel> searchLocationViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<StandardPricingViewModel> standardPricingViewModelProvider;

    private ViewModelCImpl(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Every view model takes its repositories from root providers. All view models therefore share
     * one APIRepository and one RestAPIRepository, along with any state those objects hold.
     */
    private CouponViewModel couponViewModel() {
      return new CouponViewModel(singletonC.aPIRepositoryProvider.get());
    }

    private FavoriteViewModel favoriteViewModel() {
      return new FavoriteViewModel(singletonC.provideJustUtilsProvider.get());
    }

    private HomeViewModel homeViewModel() {
      return new HomeViewModel(singletonC.aPIRepositoryProvider.get(), singletonC.provideJustUtilsProvider.get());
    }

    private MapViewModel mapViewModel() {
      return new MapViewModel(singletonC.restAPIRepositoryProvider.get(), singletonC.provideJustUtilsProvider.get());
    }

    private NewHomeViewModel newHomeViewModel() {
      // The only view model given both repositories as well as JustUtils. MapViewModel and
      // SearchLocationViewModel get only RestAPIRepository plus JustUtils, in differing argument
      // order.
      return new NewHomeViewModel(singletonC.aPIRepositoryProvider.get(), singletonC.restAPIRepositoryProvider.get(), singletonC.provideJustUtilsProvider.get());
    }

    private PaymentViewModel paymentViewModel() {
      return new PaymentViewModel(singletonC.aPIRepositoryProvider.get());
    }

    private SearchLocationOnMapViewModel searchLocationOnMapViewModel() {
      return new SearchLocationOnMapViewModel(singletonC.restAPIRepositoryProvider.get());
    }

    private SearchLocationViewModel searchLocationViewModel() {
      return new SearchLocationViewModel(singletonC.provideJustUtilsProvider.get(), singletonC.restAPIRepositoryProvider.get());
    }

    private SplashViewModel splashViewModel() {
      return new SplashViewModel(singletonC.aPIRepositoryProvider.get(), singletonC.provideJustUtilsProvider.get());
    }

    private StandardPricingViewModel standardPricingViewModel() {
      return new StandardPricingViewModel(singletonC.aPIRepositoryProvider.get());
    }

    /**
     * These providers are plain SwitchingProviders without DoubleCheck. Every get() returns a new
     * view model, and this component keeps none of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.appViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.couponViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.favoriteViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.newHomeViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.searchLocationOnMapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.searchLocationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.standardPricingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are written out as fully qualified class names and must stay equal to the names of
      // the view-model classes they point to. The raw Provider casts let each typed provider sit
      // in one map of Provider<ViewModel>, and the map builder is sized for these eleven entries.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(11).put("com.altarel.hdm.AppViewModel", ((Provider) appViewModelProvider)).put("com.altarel.hdm.ui.coupon.CouponViewModel", ((Provider) couponViewModelProvider)).put("com.altarel.hdm.ui.favorite.FavoriteViewModel", ((Provider) favoriteViewModelProvider)).put("com.altarel.hdm.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.altarel.hdm.ui.map.MapViewModel", ((Provider) mapViewModelProvider)).put("com.altarel.hdm.ui.new_home.NewHomeViewModel", ((Provider) newHomeViewModelProvider)).put("com.altarel.hdm.ui.payment_option.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapViewModel", ((Provider) searchLocationOnMapViewModelProvider)).put("com.altarel.hdm.ui.search.SearchLocationViewModel", ((Provider) searchLocationViewModelProvider)).put("com.altarel.hdm.ui.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel", ((Provider) standardPricingViewModelProvider)).build();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // AppViewModel takes no dependencies, so its case constructs it directly instead of
          // going through a component method.
          case 0: // com.altarel.hdm.AppViewModel 
          return (T) new AppViewModel();

          case 1: // com.altarel.hdm.ui.coupon.CouponViewModel 
          return (T) viewModelCImpl.couponViewModel();

          case 2: // com.altarel.hdm.ui.favorite.FavoriteViewModel 
          return (T) viewModelCImpl.favoriteViewModel();

          case 3: // com.altarel.hdm.ui.home.HomeViewModel 
          return (T) viewModelCImpl.homeViewModel();

          case 4: // com.altarel.hdm.ui.map.MapViewModel 
          return (T) viewModelCImpl.mapViewModel();

          case 5: // com.altarel.hdm.ui.new_home.NewHomeViewModel 
          return (T) viewModelCImpl.newHomeViewModel();

          case 6: // com.altarel.hdm.ui.payment_option.PaymentViewModel 
          return (T) viewModelCImpl.paymentViewModel();

          case 7: // com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapViewModel 
          return (T) viewModelCImpl.searchLocationOnMapViewModel();

          case 8: // com.altarel.hdm.ui.search.SearchLocationViewModel 
          return (T) viewModelCImpl.searchLocationViewModel();

          case 9: // com.altarel.hdm.ui.splash.SplashViewModel 
          return (T) viewModelCImpl.splashViewModel();

          case 10: // com.altarel.hdm.ui.standard_pricing.StandardPricingViewModel 
          return (T) viewModelCImpl.standardPricingViewModel();

          // Thrown only for an id outside 0 to 10, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a SavedStateHandle before build: a null handle throws when it is set, and a missing
   * one throws in build.
   */
  private static final class ViewModelCBuilder implements Application_HiltComponents.ViewModelC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Requires a View before build. Each build gives that view a ViewCImpl under the same activity
   * component.
   */
  private static final class ViewCBuilder implements Application_HiltComponents.ViewC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Requires a View before build. Each build creates a component tied to the fragment component
   * that made this builder.
   */
  private static final class ViewWithFragmentCBuilder implements Application_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public Application_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Service component. It injects the messaging service from root providers only.
   */
  private static final class ServiceCImpl extends Application_HiltComponents.ServiceC {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerApplication_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }

    @Override
    public void injectMyFirebaseMessagingService(
        MyFirebaseMessagingService myFirebaseMessagingService) {
      injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(
        MyFirebaseMessagingService instance) {
      // The messaging service gets the root JustUtils, the same instance the activity, fragments
      // and view models use.
      MyFirebaseMessagingService_MembersInjector.injectJustUtils(instance, singletonC.provideJustUtilsProvider.get());
      return instance;
    }
  }

  /**
   * Entry point for the root component; applicationContextModule is the only setting build()
   * requires.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(
        ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModuleParam);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder dataModule(DataModule dataModule) {
      // Still rejects null, but the module object is dropped, because the root reaches
      // DataModule's provider methods statically through their factory classes.
      Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Throws if applicationContextModule was never set. The constructor then wires all providers
     * without creating any of the objects they provide.
     */
    public Application_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }

  /**
   * Requires an Activity before build. Each build gives that activity its own ActivityCImpl under
   * the shared retained component.
   */
  private static final class ActivityCBuilder implements Application_HiltComponents.ActivityC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Application_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Requires a Fragment before build. Each build gives that fragment its own FragmentCImpl under
   * this activity component.
   */
  private static final class FragmentCBuilder implements Application_HiltComponents.FragmentC.Builder {
    private final DaggerApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public Application_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }
}
