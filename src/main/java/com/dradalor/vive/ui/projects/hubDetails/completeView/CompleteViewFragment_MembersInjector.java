/*
 * Sets the fragment's injected fields from three providers. injectMembers first fills the
 * AppPreferences field inherited from BaseFragment through BaseFragment_MembersInjector, then the
 * fragment's own AppPreferences field, then the presenter. Each provider's get is called once per
 * injection. The static inject methods each assign a single field directly and can be called on
 * their own.
 */
package com.dradalor.vive.ui.projects.hubDetails.completeView;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CompleteViewFragment_MembersInjector implements MembersInjector<CompleteViewFragment> {
  /**
   * Supplies the inherited BaseFragment field; because it is separate from the next provider, the
   * two AppPreferences fields receive whatever instance each binding returns.
   */
  private final Provider<AppPreferences> baseAppPreferencesProvider;

  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<CompleteViewContract.Presenter<CompleteViewContract.View>> mPresenterProvider;

  public CompleteViewFragment_MembersInjector(Provider<AppPreferences> baseAppPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CompleteViewContract.Presenter<CompleteViewContract.View>> mPresenterProvider) {
    this.baseAppPreferencesProvider = baseAppPreferencesProvider;
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as the constructor; the three providers are passed on in the same order.
   */
  public static MembersInjector<CompleteViewFragment> create(
      Provider<AppPreferences> baseAppPreferencesProvider,
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<CompleteViewContract.Presenter<CompleteViewContract.View>> mPresenterProvider) {
    return new CompleteViewFragment_MembersInjector(baseAppPreferencesProvider, mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CompleteViewFragment instance) {
    BaseFragment_MembersInjector.injectMAppPreferences(instance, baseAppPreferencesProvider.get());
    injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment.mAppPreferences")
  public static void injectMAppPreferences(CompleteViewFragment instance,
      AppPreferences mAppPreferences) {
    instance.mAppPreferences = mAppPreferences;
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.hubDetails.completeView.CompleteViewFragment.mPresenter")
  public static void injectMPresenter(CompleteViewFragment instance,
      CompleteViewContract.Presenter<CompleteViewContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
