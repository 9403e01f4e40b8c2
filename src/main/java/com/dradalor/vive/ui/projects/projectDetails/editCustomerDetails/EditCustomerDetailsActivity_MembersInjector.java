/*
 * Fills the injected fields of an EditCustomerDetailsActivity. injectMembers takes one value from
 * each of its two providers, hands the app preferences to the BaseActivity injector, and writes
 * the presenter into the activity's mPresenter field. The activity calls setView on mPresenter
 * right after its component's inject call, so the presenter has to be in place by then.
 */
package com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditCustomerDetailsActivity_MembersInjector implements MembersInjector<EditCustomerDetailsActivity> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>> mPresenterProvider;

  public EditCustomerDetailsActivity_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditCustomerDetailsActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View>> mPresenterProvider) {
    return new EditCustomerDetailsActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditCustomerDetailsActivity instance) {
    // The base-class field is set before the subclass field. Whether get returns a new or a shared
    // object depends on how each provider is scoped.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.editCustomerDetails.EditCustomerDetailsActivity.mPresenter")
  public static void injectMPresenter(EditCustomerDetailsActivity instance,
      EditCustomerDetailsContract.Presenter<EditCustomerDetailsContract.View> mPresenter) {
    // A direct field write. It compiles because mPresenter has package access in the activity, and
    // this class is in the same package.
    instance.mPresenter = mPresenter;
  }
}
