/*
 * Produces a SubscriptionHandler through the module's
 * provideBackupFileDownloadSubscriptionHandler. The handler it feeds into that method is a
 * BackupRequestSubscriptionHandler obtained from subscriptionHandlerProvider on each get call, and
 * the module's result is null-checked before it is returned.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.webUI.subscriptionHandlers.BackupRequestSubscriptionHandler;
import com.dradalor.vive.ui.webUI.subscriptionHandlers.SubscriptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory implements Factory<SubscriptionHandler> {
  private final ActivityModule module;

  /**
   * The element type here is BackupRequestSubscriptionHandler, and that is what the module method
   * is given as its argument.
   */
  private final Provider<BackupRequestSubscriptionHandler> subscriptionHandlerProvider;

  public ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory(ActivityModule module,
      Provider<BackupRequestSubscriptionHandler> subscriptionHandlerProvider) {
    this.module = module;
    this.subscriptionHandlerProvider = subscriptionHandlerProvider;
  }

  @Override
  public SubscriptionHandler get() {
    // The provider is resolved before the module method runs, because that method needs the
    // concrete handler as its argument.
    return provideBackupFileDownloadSubscriptionHandler(module, subscriptionHandlerProvider.get());
  }

  public static ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory create(
      ActivityModule module,
      Provider<BackupRequestSubscriptionHandler> subscriptionHandlerProvider) {
    return new ActivityModule_ProvideBackupFileDownloadSubscriptionHandlerFactory(module, subscriptionHandlerProvider);
  }

  public static SubscriptionHandler provideBackupFileDownloadSubscriptionHandler(
      ActivityModule instance, BackupRequestSubscriptionHandler subscriptionHandler) {
    // checkNotNull throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(instance.provideBackupFileDownloadSubscriptionHandler(subscriptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
