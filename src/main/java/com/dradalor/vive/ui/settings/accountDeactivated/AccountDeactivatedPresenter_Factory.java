package com.dradalor.vive.ui.settings.accountDeactivated;

import dagger.internal.Factory;

/**
 * This class can be used directly or via Dagger. To access an instance of this class via Dagger,
 * use {@code @Inject AccountDeactivatedPresenter<V>}. The injected constructor will be invoked to
 * create the instance.
 */
public final class AccountDeactivatedPresenter_Factory<V extends AccountDeactivatedContract.View>
    implements Factory<AccountDeactivatedPresenter<V>> {
  @Override
  public AccountDeactivatedPresenter<V> get() {
    return newInstance();
  }

  /**
   * Hands back one shared, type-erased factory for every V; this is sound because the factory
   * holds no state.
   */
  @SuppressWarnings("unchecked")
  public static <V extends AccountDeactivatedContract.View> AccountDeactivatedPresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends AccountDeactivatedContract.View> AccountDeactivatedPresenter<V> newInstance() {
    return new AccountDeactivatedPresenter<V>();
  }

  private static final class InstanceHolder {
    private static final AccountDeactivatedPresenter_Factory INSTANCE =
        new AccountDeactivatedPresenter_Factory<>();
  }
}
