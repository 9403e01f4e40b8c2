package com.dradalor.vive.ui.projects.myprojects.hasnoproject;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills the injected fields of a NoProjectFragment from two providers. The preferences field
 * declared in BaseFragment is set through that class's injector, then the fragment's own presenter
 * field is set. Each injectMembers call takes fresh values from both providers.
 */
public final class NoProjectFragment_MembersInjector implements MembersInjector<NoProjectFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<NoProjectContract.Presenter<NoProjectContract.View>> mPresenterProvider;

  public NoProjectFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NoProjectContract.Presenter<NoProjectContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NoProjectFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<NoProjectContract.Presenter<NoProjectContract.View>> mPresenterProvider) {
    return new NoProjectFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(NoProjectFragment instance) {
    // The base class field goes through BaseFragment's own injector, because the field is declared
    // there.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because mPresenter is not private and this class shares
   * its package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.myprojects.hasnoproject.NoProjectFragment.mPresenter")
  public static void injectMPresenter(
      NoProjectFragment instance, NoProjectContract.Presenter<NoProjectContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
