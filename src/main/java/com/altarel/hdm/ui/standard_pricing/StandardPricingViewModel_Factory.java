/*
 * Produces StandardPricingViewModel objects. get() resolves an APIRepository from the stored
 * provider and passes it to newInstance, which calls the constructor. The static create builds a
 * factory around a provider.
 */
package com.altarel.hdm.ui.standard_pricing;

import com.altarel.hdm.data.repository.APIRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StandardPricingViewModel_Factory implements Factory<StandardPricingViewModel> {
  private final Provider<APIRepository> apiRepositoryProvider;

  public StandardPricingViewModel_Factory(Provider<APIRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public StandardPricingViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static StandardPricingViewModel_Factory create(
      Provider<APIRepository> apiRepositoryProvider) {
    return new StandardPricingViewModel_Factory(apiRepositoryProvider);
  }

  /**
   * This can be used without any provider when the repository is already in hand.
   */
  public static StandardPricingViewModel newInstance(APIRepository apiRepository) {
    return new StandardPricingViewModel(apiRepository);
  }
}
