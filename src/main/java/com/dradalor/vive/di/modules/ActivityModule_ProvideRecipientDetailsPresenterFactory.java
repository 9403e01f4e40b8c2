/*
 * Provides the recipient-details presenter to Dagger. get() takes a RecipientDetailsPresenter from
 * the stored provider and forwards it to ActivityModule.provideRecipientDetailsPresenter. The
 * return value is checked for null and then handed out as the contract-typed presenter.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsContract;
import com.dradalor.vive.ui.projects.projectDetails.recipientDetails.RecipientDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRecipientDetailsPresenterFactory implements Factory<RecipientDetailsContract.Presenter<RecipientDetailsContract.View>> {
    private final ActivityModule module;

    private final Provider<RecipientDetailsPresenter<RecipientDetailsContract.View>> presenterProvider;

    /**
     * Arguments are stored as given, so a null module is only detected when get() calls into it.
     */
    public ActivityModule_ProvideRecipientDetailsPresenterFactory(ActivityModule module, Provider<RecipientDetailsPresenter<RecipientDetailsContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public RecipientDetailsContract.Presenter<RecipientDetailsContract.View> get() {
        // Calls the static helper so that get() and direct callers share one null-checked path.
        return provideRecipientDetailsPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideRecipientDetailsPresenterFactory create(ActivityModule module, Provider<RecipientDetailsPresenter<RecipientDetailsContract.View>> presenterProvider) {
        return new ActivityModule_ProvideRecipientDetailsPresenterFactory(module, presenterProvider);
    }

    public static RecipientDetailsContract.Presenter<RecipientDetailsContract.View> provideRecipientDetailsPresenter(ActivityModule instance, RecipientDetailsPresenter<RecipientDetailsContract.View> recipientDetailsPresenter) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying this
        // message instead of returning it.
        return Preconditions.checkNotNull(instance.provideRecipientDetailsPresenter(recipientDetailsPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
