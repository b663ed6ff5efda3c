/*
 * Builds PaymentViewModel instances for Dagger from one APIRepository provider kept since
 * construction. Each get() pulls a repository from that provider and passes it to newInstance,
 * which calls the constructor. Nothing is cached, so every call yields a new view model.
 */
package com.altarel.hdm.ui.payment_option;

import com.altarel.hdm.data.repository.APIRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<APIRepository> apiRepositoryProvider;

  public PaymentViewModel_Factory(Provider<APIRepository> apiRepositoryProvider) {
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public PaymentViewModel get() {
    return newInstance(apiRepositoryProvider.get());
  }

  public static PaymentViewModel_Factory create(Provider<APIRepository> apiRepositoryProvider) {
    return new PaymentViewModel_Factory(apiRepositoryProvider);
  }

  public static PaymentViewModel newInstance(APIRepository apiRepository) {
    return new PaymentViewModel(apiRepository);
  }
}
