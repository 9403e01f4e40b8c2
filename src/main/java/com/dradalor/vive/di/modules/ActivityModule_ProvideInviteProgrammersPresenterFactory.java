/*
 * Resolves the InviteProgrammersContract.Presenter binding. get() obtains an
 * InviteProgrammersPresenter from the provider and passes it through
 * ActivityModule.provideInviteProgrammersPresenter. It returns the module's answer after a null
 * check, and the static helper does the last two steps for a presenter the caller already has.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersContract;
import com.dradalor.vive.ui.projects.projectDetails.inviteProgrammers.InviteProgrammersPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideInviteProgrammersPresenterFactory implements Factory<InviteProgrammersContract.Presenter<InviteProgrammersContract.View>> {
  /**
   * Held for the factory's lifetime and called on every get().
   */
  private final ActivityModule module;

  /**
   * Its get() is invoked once per call to this factory's get().
   */
  private final Provider<InviteProgrammersPresenter<InviteProgrammersContract.View>> presenterProvider;

  public ActivityModule_ProvideInviteProgrammersPresenterFactory(ActivityModule module,
      Provider<InviteProgrammersPresenter<InviteProgrammersContract.View>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InviteProgrammersContract.Presenter<InviteProgrammersContract.View> get(
      ) {
    return provideInviteProgrammersPresenter(module, presenterProvider.get());
  }

  public static ActivityModule_ProvideInviteProgrammersPresenterFactory create(
      ActivityModule module,
      Provider<InviteProgrammersPresenter<InviteProgrammersContract.View>> presenterProvider) {
    return new ActivityModule_ProvideInviteProgrammersPresenterFactory(module, presenterProvider);
  }

  public static InviteProgrammersContract.Presenter<InviteProgrammersContract.View> provideInviteProgrammersPresenter(
      ActivityModule instance,
      InviteProgrammersPresenter<InviteProgrammersContract.View> presenter) {
    // Because the provides method is not nullable, a null from ActivityModule ends in an exception
    // carrying this message rather than a null presenter.
    return Preconditions.checkNotNull(instance.provideInviteProgrammersPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
