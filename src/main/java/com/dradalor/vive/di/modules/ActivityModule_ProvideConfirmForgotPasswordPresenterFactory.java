/*
 * Provides an EmailResendConfirmationContract.Presenter to Dagger under the
 * provideConfirmForgotPasswordPresenter binding. Each get() pulls a concrete
 * EmailResendConfirmationPresenter from the stored Provider, routes it through that ActivityModule
 * method, and returns the null-checked result as the contract interface.
 */
package com.dradalor.vive.di.modules;

import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationContract;
import com.dradalor.vive.ui.emailResendConfirmation.EmailResendConfirmationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideConfirmForgotPasswordPresenterFactory implements Factory<EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View>> {
    private final ActivityModule module;

    /**
     * Supplies the concrete presenter; it is asked again on every get(), so repeated calls repeat
     * the whole chain.
     */
    private final Provider<EmailResendConfirmationPresenter<EmailResendConfirmationContract.View>> presenterProvider;

    public ActivityModule_ProvideConfirmForgotPasswordPresenterFactory(ActivityModule module, Provider<EmailResendConfirmationPresenter<EmailResendConfirmationContract.View>> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View> get() {
        // Provider first, module second: the argument is fully resolved before
        // provideConfirmForgotPasswordPresenter is entered.
        return provideConfirmForgotPasswordPresenter(module, presenterProvider.get());
    }

    /**
     * Builds the same object as the constructor, without validating either argument.
     */
    public static ActivityModule_ProvideConfirmForgotPasswordPresenterFactory create(ActivityModule module, Provider<EmailResendConfirmationPresenter<EmailResendConfirmationContract.View>> presenterProvider) {
        return new ActivityModule_ProvideConfirmForgotPasswordPresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies  {@link ActivityModule#provideConfirmForgotPasswordPresenter(EmailResendConfirmationPresenter<V>)}.
     */
    public static EmailResendConfirmationContract.Presenter<EmailResendConfirmationContract.View> provideConfirmForgotPasswordPresenter(ActivityModule instance, EmailResendConfirmationPresenter<EmailResendConfirmationContract.View> presenter) {
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // rather than returning it.
        return Preconditions.checkNotNull(instance.provideConfirmForgotPasswordPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
