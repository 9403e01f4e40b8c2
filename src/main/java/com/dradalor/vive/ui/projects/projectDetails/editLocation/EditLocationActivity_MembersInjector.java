/*
 * Fills the injected fields of an edit-location activity. Each injectMembers call takes one value
 * from each of the two providers and writes it through a static setter, the base activity's setter
 * for the preferences and this class's own for the presenter.
 */
package com.dradalor.vive.ui.projects.projectDetails.editLocation;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Injects the base activity's preferences first, then the presenter, taking one fresh value from
 * each provider per call.
 */
public final class EditLocationActivity_MembersInjector implements MembersInjector<EditLocationActivity> {
  /**
   * Backs the preferences field that the base activity declares.
   */
  private final Provider<AppPreferences> mAppPreferencesProvider;

  /**
   * Backs the presenter that onCreate uses right after calling inject.
   */
  private final Provider<EditLocationContract.Presenter<EditLocationContract.View>> mPresenterProvider;

  public EditLocationActivity_MembersInjector(Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditLocationContract.Presenter<EditLocationContract.View>> mPresenterProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same result as the constructor, offered as a static entry point for injection code.
   */
  public static MembersInjector<EditLocationActivity> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<EditLocationContract.Presenter<EditLocationContract.View>> mPresenterProvider) {
    return new EditLocationActivity_MembersInjector(mAppPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(EditLocationActivity instance) {
    // The base class field is written before this class's field.
    BaseActivity_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * The annotation records which field the setter fills. The write is a plain assignment with no
   * null check, so the activity relies on the provider to supply a presenter.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.projectDetails.editLocation.EditLocationActivity.mPresenter")
  public static void injectMPresenter(EditLocationActivity instance,
      EditLocationContract.Presenter<EditLocationContract.View> mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
