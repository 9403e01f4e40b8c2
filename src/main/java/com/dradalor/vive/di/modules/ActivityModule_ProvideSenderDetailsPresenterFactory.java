/*
 * Resolves the sender-details presenter for Dagger through the SenderDetailsContact types. get()
 * takes a SenderDetailsPresenter from its provider and passes it to
 * ActivityModule.provideSenderDetailsPresenter. The result must be non-null and is returned as
 * SenderDetailsContact.Presenter.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsContact;
import com.dradalor.vive.ui.projects.projectDetails.senderDetails.SenderDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSenderDetailsPresenterFactory implements Factory<SenderDetailsContact.Presenter<SenderDetailsContact.View>> {
    private final ActivityModule module;

    private final Provider<SenderDetailsPresenter<SenderDetailsContact.View>> presenterProvider;

    /**
     * Stores the module and provider without validation, so problems with either appear on the
     * first get().
     */
    public ActivityModule_ProvideSenderDetailsPresenterFactory(ActivityModule module,
                                                               Provider<SenderDetailsPresenter<SenderDetailsContact.View>> presenterProvider)
    {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SenderDetailsContact.Presenter<SenderDetailsContact.View> get() {
        // Each call requests a presenter from the provider afresh, and any caching belongs to the
        // provider.
        return provideSenderDetailsPresenter(module, presenterProvider.get());
    }

    public static ActivityModule_ProvideSenderDetailsPresenterFactory create(ActivityModule module ,
                                                                             Provider<SenderDetailsPresenter<SenderDetailsContact.View>> presenterProvider) {
        return new ActivityModule_ProvideSenderDetailsPresenterFactory(module, presenterProvider);
    }

    public static SenderDetailsContact.Presenter<SenderDetailsContact.View> provideSenderDetailsPresenter(ActivityModule instance, SenderDetailsPresenter<SenderDetailsContact.View> presenter) {
        // A null from the module method is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideSenderDetailsPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
