/*
 * Answers requests for IContactsInteractor by resolving a ContactsInteractor from its Provider and
 * passing it through ApplicationModule.provideContactsInteractor. The module reference and the
 * Provider are fixed at construction and shared by every get() call, and the static helper
 * performs the actual module call and the null check.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IContactsInteractor;
import com.dradalor.vive.core.interactor.ContactsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContactsInteractorFactory
    implements Factory<IContactsInteractor> {
  private final ApplicationModule module;

  private final Provider<ContactsInteractor> interactorProvider;

  public ApplicationModule_ProvideContactsInteractorFactory(
      ApplicationModule module, Provider<ContactsInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IContactsInteractor get() {
    // The Provider lookup happens on each call, so any reuse of instances depends on how that
    // Provider was bound.
    return provideContactsInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideContactsInteractorFactory create(
      ApplicationModule module, Provider<ContactsInteractor> interactorProvider) {
    return new ApplicationModule_ProvideContactsInteractorFactory(module, interactorProvider);
  }

  public static IContactsInteractor provideContactsInteractor(
      ApplicationModule instance, ContactsInteractor interactor) {
    // checkNotNull passes a non-null result through and throws NullPointerException on null.
    return Preconditions.checkNotNull(
        instance.provideContactsInteractor(interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
