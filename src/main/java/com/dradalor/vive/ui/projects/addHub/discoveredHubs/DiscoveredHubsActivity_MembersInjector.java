/*
 * Fills an injected `DiscoveredHubsActivity`: `injectMembers` sets the inherited app-preferences
 * field through the base activity's injector, then sets `mPresenter` from its provider. The
 * activity triggers this through `getActivityComponent().inject(this)` in its `onCreate`, before
 * anything reads the presenter.
 */
package com.dradalor.vive.ui.projects.addHub.discoveredHubs;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DiscoveredHubsActivity_MembersInjector
    implements MembersInjector<DiscoveredHubsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View>>
      mPresenterProvider;

  public DiscoveredHubsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DiscoveredHubsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View>> mPresenterProvider) {
    return new DiscoveredHubsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  /**
   * Each call asks both providers for a value, and the base-class field is set before the subclass
   * field.
   */
  @Override
  public void injectMembers(DiscoveredHubsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature(
      "com.dradalor.vive.ui.projects.addHub.discoveredHubs.DiscoveredHubsActivity.mPresenter")
  public static void injectMPresenter(
      DiscoveredHubsActivity instance,
      DiscoveredHubsContract.Presenter<DiscoveredHubsContract.View> mPresenter) {
    // A direct assignment works because `mPresenter` has no access modifier, making it
    // package-private, and this class is in the same package.
    instance.mPresenter = mPresenter;
  }
}
