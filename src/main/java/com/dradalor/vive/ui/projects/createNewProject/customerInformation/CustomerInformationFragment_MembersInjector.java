/*
 * Dagger member injector for CustomerInformationFragment. create pairs it with two providers, and
 * each injectMembers call takes one value from each provider and writes it into the fragment.
 */
package com.dradalor.vive.ui.projects.createNewProject.customerInformation;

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
public final class CustomerInformationFragment_MembersInjector implements MembersInjector<CustomerInformationFragment> {
  private final Provider<AppPreferences> mAppPreferencesProvider;

  private final Provider<ValidationHandler> mValidationHandlerProvider;

  public CustomerInformationFragment_MembersInjector(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    this.mAppPreferencesProvider = mAppPreferencesProvider;
    this.mValidationHandlerProvider = mValidationHandlerProvider;
  }

  public static MembersInjector<CustomerInformationFragment> create(
      Provider<AppPreferences> mAppPreferencesProvider,
      Provider<ValidationHandler> mValidationHandlerProvider) {
    return new CustomerInformationFragment_MembersInjector(mAppPreferencesProvider, mValidationHandlerProvider);
  }

  @Override
  public void injectMembers(CustomerInformationFragment instance) {
    // The superclass field is set first, through BaseFragment's own injector, then the fragment's
    // own field. Each get may return a new or a shared instance, depending on how the provider is
    // bound.
    BaseFragment_MembersInjector.injectMAppPreferences(instance, mAppPreferencesProvider.get());
    injectMValidationHandler(instance, mValidationHandlerProvider.get());
  }

  /**
   * Public and static so other injectors, such as one for a subclass, can set this field directly.
   * It writes the package-visible field with no check, so a null value is stored as given.
   */
  @InjectedFieldSignature("com.dradalor.vive.ui.projects.createNewProject.customerInformation.CustomerInformationFragment.mValidationHandler")
  public static void injectMValidationHandler(CustomerInformationFragment instance,
      ValidationHandler mValidationHandler) {
    instance.mValidationHandler = mValidationHandler;
  }
}
