/*
 * Declares how the scopes nest, through the builder entry points each component implements. The
 * singleton component exposes builders for activity-retained and service components. The
 * activity-retained component exposes the activity builder. The activity component exposes the
 * fragment and view builders. The fragment component exposes the builder for views inside
 * fragments. Each nested Builder extends the matching Hilt builder type, so the runtime managers
 * can create that component as a child of its parent.
 */
package com.altarel.hdm;

import com.altarel.hdm.ui.coupon.CouponFragment_GeneratedInjector;
import com.altarel.hdm.ui.favorite.FavoriteFragment_GeneratedInjector;
import com.altarel.hdm.ui.home.HomeFragment_GeneratedInjector;
import com.altarel.hdm.ui.home.payment_dialog.HomeBottomSheetDialog_GeneratedInjector;
import com.altarel.hdm.ui.map.MapFragment_GeneratedInjector;
import com.altarel.hdm.ui.new_home.NewHomeFragment_GeneratedInjector;
import com.altarel.hdm.ui.payment_option.PaymentFragment_GeneratedInjector;
import com.altarel.hdm.ui.search.SearchLocationFragment_GeneratedInjector;
import com.altarel.hdm.ui.search.search_detail.SearchLocationOnMapFragment_GeneratedInjector;
import com.altarel.hdm.ui.splash.SplashFragment_GeneratedInjector;
import com.altarel.hdm.ui.standard_pricing.StandardPriceFragment_GeneratedInjector;
import com.altarel.hdm.ui.web.WebFragment_GeneratedInjector;
import com.altarel.hdm.utils.firebase.MyFirebaseMessagingService_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy that DaggerApplication_HiltComponents_SingletonC implements: each nested
 * class names the Hilt component, the injectors of the classes it injects and the entry points the
 * Hilt runtime reads from it.
 */
public final class Application_HiltComponents {
  /**
   * Never instantiated; only the nested types are used.
   */
  private Application_HiltComponents() {
  }

  /**
   * Root component, built once in Hilt_Application through
   * DaggerApplication_HiltComponents_SingletonC. It injects the Application itself and hands out
   * builders for the activity-retained and service components.
   */
  public abstract static class SingletonC implements Application_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Its entry points provide the builder for ActivityC and the retained lifecycle object used by
   * the activity-retained component manager.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Extending the Hilt builder type is what lets the component manager create this component.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Hilt_AppActivity.inject casts this component to AppActivity_GeneratedInjector. It also
   * supplies the view-model factory entry points used by getDefaultViewModelProviderFactory, and
   * the builders for fragment and view components.
   */
  public abstract static class ActivityC implements AppActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A single component type implements the injectors of all twelve fragments listed. A fragment
   * can only be cast to its injector here if that injector is in this list, so a newly injected
   * fragment needs its injector added.
   */
  public abstract static class FragmentC implements CouponFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeBottomSheetDialog_GeneratedInjector,
      MapFragment_GeneratedInjector,
      NewHomeFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      SearchLocationFragment_GeneratedInjector,
      SearchLocationOnMapFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      StandardPriceFragment_GeneratedInjector,
      WebFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no injector interface, so nothing is field-injected through this component.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Same as ViewC, but for views inside a fragment; FragmentC exposes its builder.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * The factories entry point is how HiltViewModelFactory reaches the view-model bindings,
   * including the map entry AppViewModel_HiltModules.BindsModule adds.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Built through the service builder entry point on SingletonC; injects
   * MyFirebaseMessagingService.
   */
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
