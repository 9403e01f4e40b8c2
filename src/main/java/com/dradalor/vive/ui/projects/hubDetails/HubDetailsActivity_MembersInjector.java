/*
 * Fills the injected fields of a hub details activity. injectMembers draws one value from each
 * provider it was built with and hands it to a static setter: the base activity's setter for the
 * preferences, and this class's own setter for the presenter.
 */
package com.dradalor.vive.ui.projects.hubDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base activity's preferences first, then the presenter, taking one fresh value from
 * each provider per call.
 */
public final class HubDetailsActivity_MembersInjector implements MembersInjector<HubDetailsActivity> {
  /**
   * Supplies the preferences field that the base activity declares, not a field of the hub details
   * activity itself.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<HubDetailsContract.Presenter<HubDetailsContract.View>> mPresenterProvider;

  public HubDetailsActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HubDetailsContract.Presenter<HubDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as the constructor; injection code builds the injector through this static method.
   */
  public static MembersInjector<HubDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HubDetailsContract.Presenter<HubDetailsContract.View>> mPresenterProvider) {
    return new HubDetailsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HubDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation names the one field this setter writes. It is public and static, like the base
   * setter called above, so it can run without an injector instance. It assigns whatever it is
   * given, null included.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.hubDetails.HubDetailsActivity.mPresenter")
  public static void injectMPresenter(HubDetailsActivity instance,
      HubDetailsContract.Presenter<HubDetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
