/*
 * Supplies an IProjectInteractor by taking a ProjectInteractor from an injected Provider and
 * passing it to ApplicationModule.provideProjectInteractor, which decides what is returned. The
 * constructor or create() stores the module and the Provider, get() resolves the Provider and
 * calls the static helper, and a null from the module method becomes an exception instead of a
 * result.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.core.IProjectInteractor;
import com.dradalor.vive.core.interactor.ProjectInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideProjectInteractorFactory implements Factory<IProjectInteractor> {
  private final ApplicationModule module;

  /**
   * This Provider is resolved again on each get() call, so whether callers share one
   * ProjectInteractor depends on the Provider passed in, not on this class.
   */
  private final Provider<ProjectInteractor> interactorProvider;

  public ApplicationModule_ProvideProjectInteractorFactory(ApplicationModule module,
      Provider<ProjectInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public IProjectInteractor get() {
    return provideProjectInteractor(module, interactorProvider.get());
  }

  public static ApplicationModule_ProvideProjectInteractorFactory create(ApplicationModule module,
      Provider<ProjectInteractor> interactorProvider) {
    return new ApplicationModule_ProvideProjectInteractorFactory(module, interactorProvider);
  }

  public static IProjectInteractor provideProjectInteractor(ApplicationModule module,
      ProjectInteractor interactor) {
    return Preconditions.checkNotNull(module.provideProjectInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
