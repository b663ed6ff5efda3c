/*
 * Builds CouponViewModel objects for Dagger. Each call to get pulls an APIRepository from the
 * stored provider and passes it to newInstance, which calls the constructor. The static create
 * wraps a provider, and newInstance can be called directly when a repository is already at hand.
 */
package com.altarel.hdm.ui.coupon;

import com.altarel.hdm.data.repository.APIRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  private final Provider<APIRepository> apiRepositoryProvider;

  public CouponViewModel_Factory(Provider<APIRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public CouponViewModel get() {
    // Whether repeated calls share one repository depends on how the provider is scoped, not on
    // this factory.
    return newInstance(apiRepositoryProvider.get());
  }

  public static CouponViewModel_Factory create(Provider<APIRepository> apiRepositoryProvider) {
    return new CouponViewModel_Factory(apiRepositoryProvider);
  }

  public static CouponViewModel newInstance(APIRepository apiRepository) {
    return new CouponViewModel(apiRepository);
  }
}
