/*
 * Fills the injectable fields of a LimitedViewFragment from two providers. It first sets the
 * inherited app preferences field through the base fragment injector, then the presenter field.
 * Each injectMembers call asks both providers for a value again.
 */
package com.dradalor.vive.ui.projects.hubDetails.limitedView;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LimitedViewFragment_MembersInjector implements MembersInjector<LimitedViewFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<LimitedViewContract.Presenter<LimitedViewContract.View>> mPresenterProvider;

  public LimitedViewFragment_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<LimitedViewContract.Presenter<LimitedViewContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LimitedViewFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<LimitedViewContract.Presenter<LimitedViewContract.View>> mPresenterProvider) {
    return new LimitedViewFragment_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(LimitedViewFragment instance) {
    // The superclass field is set first, so base fragment state is in place before the presenter
    // is assigned.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static setter that lets the presenter be assigned on its own. The annotation records the exact
   * field it writes.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.hubDetails.limitedView.LimitedViewFragment.mPresenter")
  public static void injectMPresenter(LimitedViewFragment instance,
      LimitedViewContract.Presenter<LimitedViewContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
