/*
 * Supplies EmailInfoPresenter, which has no dependencies. One shared factory, created lazily in
 * the holder class, serves every view type, and each get() builds a new presenter.
 */
package com.dradalor.vive.ui.createAccount.emailInfo;

import dagger.internal.Factory;

public final class EmailInfoPresenter_Factory<V extends EmailInfoContract.View>
    implements Factory<EmailInfoPresenter<V>> {
  @Override
  public EmailInfoPresenter<V> get() {
    return newInstance();
  }

  public static <V extends EmailInfoContract.View> EmailInfoPresenter_Factory<V> create() {
    return InstanceHolder.INSTANCE;
  }

  public static <V extends EmailInfoContract.View> EmailInfoPresenter<V> newInstance() {
    return new EmailInfoPresenter<V>();
  }

  private static final class InstanceHolder {
    private static final EmailInfoPresenter_Factory INSTANCE = new EmailInfoPresenter_Factory<>();
  }
}
