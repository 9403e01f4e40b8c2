/*
 * Dagger member injector for JobSiteDetailsFragment. Its create method binds two providers, and
 * each injectMembers call draws one value from each and stores it on the given fragment.
 */
package com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails;

import com.dradalor.vive.data.prefs.AppPreferences;
import com.dradalor.vive.ui.base.BaseFragment_MembersInjector;
import com.dradalor.vive.ui.base.ValidationHandler;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the fragment's injected fields, including the AppPreferences field declared on
 * BaseFragment.
 */
public final class JobSiteDetailsFragment_MembersInjector implements MembersInjector<JobSiteDetailsFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ValidationHandler> mValidationHandlerProvider;

  public JobSiteDetailsFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mValidationHandlerProvider = mValidationHandlerProvider;
  }

  public static MembersInjector<JobSiteDetailsFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    return new JobSiteDetailsFragment_MembersInjector(mAppPreferencesProvider, mValidationHandlerProvider);
  }

  @Override
  public void injectMembers(JobSiteDetailsFragment instance) {
    // The inherited field goes through BaseFragment's injector before the fragment's own field is
    // set. Whether get yields a fresh or a shared object depends on the provider's binding.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMValidationHandler(instance, mValidationHandlerProvider.get());
  }

  /**
   * Kept public and static so another injector, for example one for a subclass, can reuse it. It
   * assigns the package-visible field without any check, so a null passes straight through.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.createNewProject.jobSiteDetails.JobSiteDetailsFragment.mValidationHandler")
  public static void injectMValidationHandler(JobSiteDetailsFragment instance,
      ValidationHandler mValidationHandler) {
    instance.mValidationHandler = mValidationHandler;
  }
}
