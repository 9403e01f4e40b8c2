/*
 * A dependency-injection factory that builds a new AccountDeactivatedPresenter on every get();
 * only the factory itself is shared.
 */
package com.dradalor.vive.ui.settings.accountDeactivated;

import dagger.internal.Factory;

/**
 * With no constructor arguments, one cached factory is reused for all callers.
 */
public final class AccountDeactivatedPresenter_Factory<V extends AccountDeactivatedContract.View> implements Factory<AccountDeactivatedPresenter<V>> {
  @Override
  public AccountDeactivatedPresenter<V> get() {
    return newInstance();
  }

  public static <V extends AccountDeactivatedContract.View> AccountDeactivatedPresenter_Factory<V> create() {
    // Returns the one raw instance typed for any V. The factory holds no value of type V, so the
    // unchecked conversion has nothing to mismatch.
    return InstanceHolder.INSTANCE;
  }

  public static <V extends AccountDeactivatedContract.View> AccountDeactivatedPresenter<V> newInstance() {
    return new AccountDeactivatedPresenter<>();
  }

  /**
   * Lazily created singleton; the raw type is shared across all type arguments.
   */
  private static final class InstanceHolder {
    /**
     * Built once, when the holder class is first loaded by create, under the class-initialization
     * lock.
     */
    private static final AccountDeactivatedPresenter_Factory INSTANCE = new AccountDeactivatedPresenter_Factory();
  }
}
