/*
 * Dagger member injector for ViewCustomerDetailsActivity. On injectMembers it puts an
 * AppPreferences instance into the base activity's field and a presenter into the activity's
 * mPresenter field, both taken from the providers given at construction. The activity component
 * runs it when the activity calls inject(this) in onCreate, before the presenter is first used.
 */
package com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ViewCustomerDetailsActivity_MembersInjector implements MembersInjector<ViewCustomerDetailsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View>> mPresenterProvider;

  public ViewCustomerDetailsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ViewCustomerDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View>> mPresenterProvider) {
    return new ViewCustomerDetailsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(ViewCustomerDetailsActivity instance) {
    // The base-class field comes first, then the subclass field, and each call asks the providers
    // again.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A static single-field setter, used the same way as the base activity's injector setter above;
   * the direct write works because mPresenter is package-private and this class shares its
   * package.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.viewCustomerDetails.ViewCustomerDetailsActivity.mPresenter")
  public static void injectMPresenter(ViewCustomerDetailsActivity instance,
      ViewCustomerDetailsContract.Presenter<ViewCustomerDetailsContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
