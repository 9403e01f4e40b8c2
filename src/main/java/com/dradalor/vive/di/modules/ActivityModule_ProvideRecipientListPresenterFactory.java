/*
 * Supplies the recipient-list presenter. Each get() pulls a RecipientListPresenter from
 * presenterProvider and hands it to ActivityModule.provideRecipientListPresenter. It returns the
 * module's answer typed as RecipientListContract.Presenter and throws if that answer is null.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientList.RecipientListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRecipientListPresenterFactory implements Factory<RecipientListContract.Presenter<RecipientListContract.View>> {
    private final ActivityModule module;

    /**
     * The provider decides whether repeated get() calls see one presenter or several, since this
     * factory keeps no instance of its own.
     */
    private final Provider<RecipientListPresenter<RecipientListContract.View>> presenterProvider;

    public ActivityModule_ProvideRecipientListPresenterFactory(ActivityModule module, Provider<RecipientListPresenter<RecipientListContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RecipientListContract.Presenter<RecipientListContract.View> get() {
        return provideRecipientListPresenter(module, presenterProvider.get());
    }

    /**
     * A static entry point that wraps the constructor; no checks are made on module or
     * presenterProvider.
     */
    public static ActivityModule_ProvideRecipientListPresenterFactory create(ActivityModule module, Provider<RecipientListPresenter<RecipientListContract.View>> presenterProvider) {
        return new ActivityModule_ProvideRecipientListPresenterFactory(module, presenterProvider);
    }

    public static RecipientListContract.Presenter<RecipientListContract.View> provideRecipientListPresenter(ActivityModule instance, RecipientListPresenter<RecipientListContract.View> presenter) {
        // The module call happens first, and its result is then validated.
        return Preconditions.checkNotNull(instance.provideRecipientListPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
