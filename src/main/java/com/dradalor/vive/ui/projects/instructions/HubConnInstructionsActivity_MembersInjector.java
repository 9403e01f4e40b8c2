/*
 * Assigns the activity's injected fields from two providers. The base activity's preferences field
 * is filled through BaseActivity_MembersInjector first, then the presenter field. Each
 * injectMembers call asks each provider for an instance, so whether the activity receives a shared
 * or new presenter depends on how the provider is bound.
 */
package com.dradalor.vive.ui.projects.instructions;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HubConnInstructionsActivity_MembersInjector implements MembersInjector<HubConnInstructionsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View>> mPresenterProvider;

  public HubConnInstructionsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HubConnInstructionsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View>> mPresenterProvider) {
    return new HubConnInstructionsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(HubConnInstructionsActivity instance) {
    // Superclass fields are injected before the subclass's own field.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.instructions.HubConnInstructionsActivity.mPresenter")
  public static void injectMPresenter(HubConnInstructionsActivity instance,
      HubConnInstructionsContract.Presenter<HubConnInstructionsContract.View> mPresenter) {
    // Direct assignment works only because mPresenter is package-private and this class sits in
    // the same package.
    instance.mPresenter = mPresenter;
  }
}
